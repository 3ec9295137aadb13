/*
 * Value pairing a saved trip id with a fingerprint string; equality, hashing and text form all use
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTripConsumedFingerprint {

    public final long savedTripId;
    public final String fingerprint;

    public SavedTripConsumedFingerprint(String fingerprint, long savedTripId) {
        // getClass() rejects a null fingerprint with NullPointerException, so hashCode can call
        // fingerprint.hashCode() without a null check.
        fingerprint.getClass();
        this.savedTripId = savedTripId;
        this.fingerprint = fingerprint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SavedTripConsumedFingerprint)) return false;
        SavedTripConsumedFingerprint that = (SavedTripConsumedFingerprint) other;
        if (savedTripId != that.savedTripId) return false;
        // areEqual compares the two strings with equals, so two distinct instances holding the
        // same text are equal.
        if (!Intrinsics.areEqual(fingerprint, that.fingerprint)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields that equals compares, so equal objects always produce equal hashes.
        int result = Long.hashCode(savedTripId);
        result = 31 * result + fingerprint.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SavedTripConsumedFingerprint(" +
                "savedTripId=" + savedTripId + ", " +
                "fingerprint=" + fingerprint + ")";
    }
}
