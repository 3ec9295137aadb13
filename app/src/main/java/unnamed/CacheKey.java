/*
 * Value key pairing a name with a KeyKind. Two keys are equal only when they are the same class,
 * their names are equal (null-safe through areEqual) and their kinds are the same constant.
 */
package unnamed;

public final class CacheKey {
    public final String name;
    public final KeyKind kind;

    public CacheKey(String str, KeyKind keyKind) {
        this.name = str;
        this.kind = keyKind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CacheKey key = (CacheKey) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, key.name) && this.kind == key.kind;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so keys that are equal also hash alike. Here name and kind
        // must be non-null.
        return this.kind.hashCode() + HashHelpers.hashBoolean(this.name.hashCode() * 961, 31, false);
    }
}
