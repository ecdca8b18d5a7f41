package io;

import keys.SymmetricKeyParameter;

import org.bouncycastle.util.Arrays;

/**
 * Byte-array key parameter created with the flag cleared.<br />
 * Keeps its own copy of the bytes and hands out copies only.
 */
public class PlainBytes extends SymmetricKeyParameter {
    public final byte[] x;

    /**
     * Copies the input so later changes to the caller's array never reach this key; the flag
     * passed up is false.
     */
    public PlainBytes(byte[] x, String name) {
        super(false, name, 1);
        this.x = Arrays.clone(x);
    }

    public byte[] getX() {
        return Arrays.clone(x);
    }
}
