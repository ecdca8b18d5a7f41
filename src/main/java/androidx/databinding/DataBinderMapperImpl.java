package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: it hands each layout to the app's
 * mapper (com.zenvonor.accounting.app.DataBinderMapperImpl), which builds the bindings of the
 * app's data-binding layouts. The Android build writes this class; here it is kept as source.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenvonor.accounting.app.DataBinderMapperImpl());
    }
}
