/*
 * A value type pairing an optional message with an optional numeric code. Equality, hashing and
 * the text form all use both fields.
 */
package com.dailymotion.player.android.sdk.tracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

public final class TrackerError {

    public TrackerError(@Nullable String message, @Nullable Integer errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    @Nullable
    public final String message;

    @Nullable
    public final Integer errorCode;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackerError)) {
            return false;
        }
        TrackerError error = (TrackerError) other;
        // Objects.equals treats two nulls as equal, so two errors with null message and null code
        // match.
        if (!Objects.equals(message, error.message)) {
            return false;
        }
        if (!Objects.equals(errorCode, error.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a null message with code 5 gives 0*31 + 5 = 5, which is consistent with
        // equals because both use the same fields.
        int result = (message == null ? 0 : message.hashCode()) * 31;
        return result + (errorCode != null ? errorCode.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        // The text form prints as Error(...), not TrackerError(...), and null fields appear as
        // null.
        return "Error(message=" + message + ", errorCode=" + errorCode + ")";
    }
}
