/*
 * Joins SeekableInput and Closeable into one type for seekable, closable streams.
 */
package app.io.seekable;

import java.io.Closeable;

public interface RandomAccessStream extends SeekableInput, Closeable {}
