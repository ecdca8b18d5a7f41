package app.data;

/**
 * Holds the extension schemas for the lite runtime and, when it can be loaded, the full runtime.
 */
public final class ExtensionSchemas {
    public static final ExtensionSchema<?> liteSchema = new LiteExtensionSchema();
    public static final ExtensionSchema<?> fullSchema;

    static {
        // Stays null when the full protobuf runtime is not on the classpath.
        ExtensionSchema<?> schema = null;
        try {
            // Loaded by name and constructed reflectively, so there is no compile-time dependency
            // on the full runtime; any failure leaves the field null.
            schema = (ExtensionSchema<?>) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        fullSchema = schema;
    }
}
