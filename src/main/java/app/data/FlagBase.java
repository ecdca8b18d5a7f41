package app.data;

/**
 * The base of the flags whose values FilterPreferenceStore.get() can override from the hermetic
 * overrides file; DEFAULT stands for a flag that keeps its default value.
 */
public abstract class FlagBase<T> {
    public static final Object DEFAULT = new Object();
}
