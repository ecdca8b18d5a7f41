package app.data;

/**
 * The Optional that holds nothing (no hermetic overrides file, or none read).
 */
public final class Absent extends Optional<Object> {
    public static final Absent INSTANCE = new Absent();

    private Absent() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
