/*
 * Immutable auth token value holding the token and its creation and expiration times. It compares
 * equal to any TokenResult with the same three values, and its hash combines all three fields.
 */
package data.installations;

public final class InstallationTokenResult extends TokenResult {

    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    /**
     * The constructor is private, so only this class can create instances.
     */
    private InstallationTokenResult(
            String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    @Override
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenResult) {
            TokenResult that = (TokenResult) o;
            // The token is compared with equals, so a null token here would throw
            // NullPointerException.
            return this.token.equals(that.getToken())
                    && this.expirationTimestamp == that.getExpirationTimestamp()
                    && this.creationTimestamp == that.getCreationTimestamp();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing. For longs, the high
        // and low 32 bits are folded together first: an expirationTimestamp of (1L << 32) | 5
        // contributes 1 ^ 5 = 4.
        int h = 1;
        h *= 1000003;
        h ^= token.hashCode();
        h *= 1000003;
        // needed to factor in expirationTimestamp into hashcode
        h ^= (int) (expirationTimestamp >>> 32) ^ (int) expirationTimestamp;
        h *= 1000003;
        // similarly for creationTimestamp. Both of these are 64 bit long, so we need to
        // explicitly do the `(int) (x >>> 32) ^ (int) x` to collapse to 32 bit values.
        h ^= (int) (creationTimestamp >>> 32) ^ (int) creationTimestamp;
        return h;
    }

    @Override
    public String toString() {
        return "InstallationTokenResult{"
                + "token="
                + token
                + ", tokenExpirationTimestamp="
                + expirationTimestamp
                + ", tokenCreationTimestamp="
                + creationTimestamp
                + "}";
    }

}
