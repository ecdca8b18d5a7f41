package app.data;

public final class ZigZag {

    /**
     * Decodes a ZigZag-encoded 32-bit value.
     */
    public static int decodeInt(int i) {
        // Maps 0,1,2,3 back to 0,-1,1,-2; e.g. 3 gives 1 ^ -1 = -2.
        return (i >>> 1) ^ -(i & 1);
    }

    /**
     * Decodes a ZigZag-encoded 64-bit value.
     */
    public static long decodeLong(long i) {
        // Same mapping as decodeInt over 64 bits; the unsigned shift keeps the high bit clear.
        return (i >>> 1) ^ -(i & 1);
    }
}
