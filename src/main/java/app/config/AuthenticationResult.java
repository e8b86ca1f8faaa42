/*
 * Immutable pair of flags telling whether access was granted and whether a refresh is wanted, with
 * value equality, hashing and a readable toString over both flags.
 */
package app.config;


public final class AuthenticationResult {
    public final boolean authorized;
    public final boolean shouldRefresh;

    public AuthenticationResult(boolean authorized, boolean shouldRefresh) {
        this.authorized = authorized;
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public boolean equals(Object o) {
        // Two results are equal only when both flags match, so there are exactly four distinct
        // values.
        if (this == o) {
            return true;
        } else if (!(o instanceof AuthenticationResult)) {
            return false;
        } else {
            AuthenticationResult other = (AuthenticationResult) o;
            if (authorized != other.authorized) {
                return false;
            }
            if (shouldRefresh != other.shouldRefresh) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each flag becomes 0 or 1, so the four possible results hash to 0, 1, 31 and 32; for
        // example authorized true with shouldRefresh false gives 1 * 31 + 0 = 31.
        int authorized_hash = this.authorized ? 1 : 0;
        int should_refresh_hash = this.shouldRefresh ? 1 : 0;
        return authorized_hash * 31 + should_refresh_hash;
    }

    @Override
    public String toString() {
        return new StringBuilder("AuthenticationResult(authorized=").append(authorized).append(", shouldRefresh=")
                .append(shouldRefresh).append(')').toString();
    }
}
