package data.installations;

/**
 * InstallationTokenResult treats any subclass with equal token and timestamps as equal.
 */
public abstract class TokenResult {

    /**
     * @return the Authentication token.
     */
    public abstract String getToken();

    /**
     * @return the creation time of the token.
     */
    public abstract long getCreationTimestamp();

    /**
     * @return the expiration time of the token.
     */
    public abstract long getExpirationTimestamp();

}
