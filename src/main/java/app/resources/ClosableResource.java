/*
 * A Closeable type that adds no methods and nests an empty Marker interface.
 */
package app.resources;

import java.io.Closeable;

public interface ClosableResource extends Closeable {

    interface Marker {

    }
}
