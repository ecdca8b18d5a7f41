/*
 * Serves byte reads from a read-only file through 4096-byte blocks aligned to block-size
 * multiples, so most reads copy from an in-memory array instead of the file. Every read path
 * shares position, blockPos and currentBlock. seek maps an offset to its block, takes that block
 * from blockCache or loads it from disk, and sets blockPos to the offset inside it. read, skip,
 * peek and readFully then advance within that block and call seek again only when blockPos reaches
 * the block end. The constructor's seek(0) makes block 0 current before any read.
 */
package app.io.seekable;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Реализация SeekableInput, которая кэширует блоки данных
 * из RandomAccessFile. CachedSeekableFile использует Least Recently Used
 * алгоритм, чтобы сохранить до 1000 уникальных блоков по 4 КБ в памяти.
 */
public class CachedSeekableFile extends InputStream implements SeekableInput {

    public int blockSize  = 4096;
    /**
     * With blockSize 4096 the mask is ~4095, so ANDing an offset clears its low 12 bits and gives
     * its block start; this holds only while blockSize is a power of two.
     */
    public long blockMask = ~(blockSize - 1);

    public int     maxCachedBlocks = 1000;
    /**
     * Holds the array of the last evicted block; seek takes it for the next load and sets the
     * field back to null.
     */
    public byte[]  spareBlock = null;
    /**
     * The constructor argument true orders entries by access, so get and put move a block to the
     * newest end and eviction drops the least recently touched one.
     */
    public final Map<Long, byte[]> blockCache = new LinkedHashMap<Long, byte[]>(maxCachedBlocks, 0.75F, true) {
                @Override
                public boolean removeEldestEntry(
                        Map.Entry<Long, byte[]> eldest) {

                    boolean doRemove = size() > maxCachedBlocks;

                    if (doRemove) {
                        spareBlock = eldest.getValue();
                    }
                    return doRemove; // true. => удалить самый старый
                }
            };
    
    /**
     * -1 never equals a masked non-negative offset, so the constructor's seek(0) always loads
     * block 0.
     */
    public long  currentBlockOffset = -1;
    public byte[] currentBlock = new byte[blockSize];
    public int blockPos = 0;
    public long position = 0;

    public final RandomAccessFile file;
    public final long fileLength;

    public CachedSeekableFile(File file) throws IOException {

        this.file = new RandomAccessFile(file, "r");
        this.fileLength = file.length();
        seek(0);
    }

    @Override
    public long getPosition() {

        return position;
    }

    @Override
    public void rewind(int i) throws IOException {

        seek(position - i);
    }

    // Read entire buffer.
    @Override
    public byte[] readFully(int len) throws IOException {

        byte[] buffer = new byte[len];

        // Each read returns at most what is left of the current block, so several calls may be
        // needed; EOFException means the file ended before len bytes arrived.
        for (int n = 0; n < len; ) {
            int r = read(buffer, n, len - n);

            if (r < 0) {
                throw new EOFException();
            }
            n += r;
        }
        return buffer;
    }

    // Проверить, находимся ли мы в конце потока.
    @Override
    public boolean isEof() throws IOException {

        return peek() == -1;
    }

    // InputStream
    @Override
    public int available() throws IOException {

        return (int) Math.min(fileLength - position, Integer.MAX_VALUE);
    }

    @Override
    public void close() throws IOException {

        file.close();
        blockCache.clear();
    }

    @Override
    public long length() throws IOException {

        return fileLength;
    }

    @Override
    public int peek() throws IOException {

        int b = read();

        if (b != -1) {
            // Steps back only after a real byte, so peeking at end of file leaves the position
            // unchanged.
            rewind(1);
        }
        return b;
    }

    @Override
    public int read() throws IOException {

        if (position >= fileLength) {
            return -1;
        }

        // blockPos equals blockSize once a block's last byte was consumed, and position then
        // already holds the next block start, e.g. 4096, so seek(4096) makes that block current
        // with blockPos 0.
        if (blockPos == blockSize) {
            seek(position);
        }

        position += 1;
        return ((int) currentBlock[blockPos++]) & 0xFF;
    }

    @Override
    public void seek(long offset) throws IOException {

        long newBlockOffset = offset & blockMask;

        if (newBlockOffset != currentBlockOffset) {
            byte[] newBlock = (byte[]) blockCache.get(newBlockOffset);

            if (newBlock == null) {
                file.seek(newBlockOffset);

                if (spareBlock != null) {
                    newBlock = spareBlock;
                    spareBlock = null;
                } else {
                    newBlock = new byte[blockSize];
                }

                // Fills the block until it is full or the file ends; on a short last block the
                // rest of the array keeps older contents, which the read methods never return
                // because they stop at fileLength.
                for (int i = 0; i < blockSize; ) {
                    int n = file.read(newBlock, i, blockSize - i);

                    if (n < 0) {
                        break;
                    }
                    i += n;
                }
                blockCache.put(newBlockOffset, newBlock);
            }
            currentBlockOffset = newBlockOffset;
            currentBlock = newBlock;
        }
        // Example: offset 5000 gives block start 4096 and blockPos 904.
        blockPos = (int) (offset - currentBlockOffset);
        position = offset;
    }

    @Override
    public long skip(long n) throws IOException {

        if ((fileLength - position) < n) {
            n = fileLength - position;
        }

        // Stays in the current block without a seek when the target is at most its end: blockPos
        // 4000 and n 96 give blockPos 4096, which the next read turns into a block load, while n
        // 200 falls through to seek.
        if ((n < blockSize) && ((blockPos + n) <= blockSize)) {
            blockPos += n;
            position += n;
            return n;
        }

        seek(position + n);
        return n;
    }

    // InputStream
    @Override
    public int read(byte[] buf) throws IOException {

        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {

        if (position >= fileLength) {
            return -1;
        }

        if (blockPos == blockSize) {
            seek(position);
        }
        // Copies only up to the end of the current block, so callers may get fewer bytes than
        // asked.
        len = Math.min(blockSize - blockPos, len);

        // Example: fileLength 5000 and position 4096 leave 904 bytes, so at most 904 are copied.
        if ((fileLength - position) < blockSize) {
            len = Math.min(len, (int) (fileLength - position));
        }
        System.arraycopy(currentBlock, blockPos, buf, off, len);
        blockPos += len;
        position += len;
        return len;
    }
 }
