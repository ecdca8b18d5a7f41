/*
 * Exposes two MapSchemaOps: fullSchema, loaded reflectively by class name and null if loading,
 * casting or constructing it throws, and liteSchema, a plain instance.
 */
package app.data;

public final class MapSchemas {
    public static final MapSchemaOps fullSchema = loadSchemaForFullRuntime();
    public static final MapSchemaOps liteSchema = new MapSchemaOps();

    private static MapSchemaOps loadSchemaForFullRuntime() {
        try {
            return (MapSchemaOps) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
