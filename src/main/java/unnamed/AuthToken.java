/*
 * Immutable pair of a token string and its expiry time, both set at construction.
 */
package unnamed;

/**
 * 授权令牌及其有效期
 */
public class AuthToken {

    private final String token;
    private final long expiryTime;

    public AuthToken(String token, long expiryTime) {
        this.token = token;
        this.expiryTime = expiryTime;
    }

    public String getToken() {
        return token;
    }
}
