/*
 * Provides two shared accessors that copy or clear an object field located by its memory offset.
 */
package app.data;

public abstract class MemoryAccessor {
    public static final MemoryAccessor unsafeImpl = new UnsafeMemoryAccessor();
    public static final MemoryAccessor safeImpl = new SafeMemoryAccessor();

    public abstract <L> void copyField(Object src, Object dest, long offset);

    public abstract void clearField(Object target, long offset);
}
