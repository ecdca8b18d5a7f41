package androidx.databinding;

/**
 * The component that the Android build generates for the app's data bindings: it would hand out
 * the instances of non-static binding adapters, and the app has none, so it has no members.
 */
public interface DataBindingComponent {
}
