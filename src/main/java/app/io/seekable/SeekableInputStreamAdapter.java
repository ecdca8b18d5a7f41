/*
 * Presents a SeekableInput as a plain InputStream that keeps its own read offset and seeks the
 * source to it at the start of every call. Whatever position the source was left at, each read
 * therefore continues where this stream stopped. The offset then advances by the count each read
 * returns, and skip advances it by exactly n.
 */
package app.io.seekable;

import java.io.IOException;
import java.io.InputStream;

public class SeekableInputStreamAdapter extends InputStream {

    public final SeekableInput source;
    public long offset;

    public SeekableInputStreamAdapter(SeekableInput source) {
        this.source = source;
        this.offset = 0;
    }

    public void syncPosition() throws IOException {
        source.seek(offset);
    }

    @Override
    public int available() throws IOException {

        syncPosition();
        long len = source.length() - source.getPosition();

        return len > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) len;
    }

    @Override
    public int read() throws IOException {

        syncPosition();

        if (source.isEof()) {
            return -1;
        }

        int ret = source.read();
        offset += 1;

        return ret;
    }

    @Override
    public long skip(long n) throws IOException {

        syncPosition();
        source.seek(offset + n);
        offset += n;

        return n;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {

        syncPosition();

        if (source.isEof()) {
            return -1;
        }

        int ret = source.read(buffer, offset, len);
        // this.offset is required because the parameter named offset hides the field.
        this.offset += ret;

        return ret;
    }
}
