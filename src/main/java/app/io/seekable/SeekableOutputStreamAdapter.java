/*
 * Forwards OutputStream writes to the target, which every method casts to BufferedSeekableOutput,
 * so any other RandomAccessStream fails with ClassCastException on the first write.
 */
package app.io.seekable;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class SeekableOutputStreamAdapter extends OutputStream {

    public final RandomAccessStream target;

    public SeekableOutputStreamAdapter(RandomAccessStream target) {
        this.target = target;
    }

    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        ((BufferedSeekableOutput) this.target).writeBytes(buffer, offset, len);
    }

    @Override
    public void write(byte[] buffer) throws IOException {

        BufferedSeekableOutput out = (BufferedSeekableOutput) this.target;
        Objects.requireNonNull(out);
        out.writeBytes(buffer, 0, buffer.length);
    }

    /**
     * Stores one byte directly in the target's buffer after ensureOpen and prepareBuffer(true),
     * instead of going through writeBytes.
     */
    @Override
    public void write(int b) throws IOException {
        BufferedSeekableOutput out = (BufferedSeekableOutput) this.target;
        out.ensureOpen();
        out.prepareBuffer(true);
        out.buffer[out.bufferPosition++] = (byte) b;
        out.bufferModified = true;
        // Запись за текущим концом увеличивает длину
        long end = out.bufferPosition + out.bufferOffset;
        if (end > out.fileLength) {
            out.fileLength = end;
        }
    }
}
