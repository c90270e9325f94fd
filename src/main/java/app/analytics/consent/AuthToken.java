/*
 * Wraps one token string as an immutable value, with equality, hash code and string form all based
 * only on that token.
 */
package app.analytics.consent;

import java.util.Arrays;

import objects.ObjectHelper;
import text.ToStringHelper;

public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        // An argument that is not an AuthToken, null included, is unequal; otherwise only the
        // token fields are compared.
        return ObjectHelper.equal(this.token, ((AuthToken) obj).token);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array of the token keeps the hash consistent with equals.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(this);
        toStringHelper.add(this.token, "token");
        return toStringHelper.toString();
    }
}
