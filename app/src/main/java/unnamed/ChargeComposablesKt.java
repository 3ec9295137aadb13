package unnamed;

import java.util.Objects;

/** The renamer's facade name for kotlin.jvm.internal.Intrinsics.areEqual (equality that takes nulls). */
public final class ChargeComposablesKt {
    public static boolean nullSafeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
