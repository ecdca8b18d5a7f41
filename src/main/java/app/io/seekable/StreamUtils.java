/*
 * Copies a stream to its end in 4096-byte chunks. copy returns the byte count and leaves both
 * streams open, and toByteArray gathers the whole input in memory, giving an empty array for empty
 * input.
 */
package app.io.seekable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    public static byte[] toByteArray(InputStream in) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static long copy(InputStream from, OutputStream to)
            throws IOException {

        byte[] buf = new byte[0x1000]; // 4K
        long total = 0;

        for (int r = 0; true; ) {
            r = from.read(buf);

            if (-1 == r) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
        }
        return total;
    }
}
