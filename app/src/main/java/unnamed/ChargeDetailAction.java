/*
 * Defers one of two composable calls until the Compose runtime invokes it with a Composer. The
 * constructor that is used sets kind: kind 0 renders ChargeDetailScreen.ChargeDetailContent, and
 * any other kind renders RouteComponents.RouteOverlay. Both variants keep their arguments in the
 * same generic slots, and invoke casts those slots back to their types. The slot order in each
 * constructor must therefore match the casts in the matching branch.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.fentevel.data.api.models.ChargeDetail;

import java.util.List;

public final class ChargeDetailAction implements BiCallable {

    /**
     * 0 from the charge detail constructor, 1 from the route constructor; invoke treats every
     * nonzero value as the route case.
     */
    public final int kind;

    @Nullable
    public final Object first;

    @Nullable
    public final Object second;
    public final boolean flag1;

    @Nullable
    public final Object third;

    @Nullable
    public final Object fourth;
    public final boolean flag2;

    @Nullable
    public final Object fifth;
    /**
     * The caller's changed flags, forwarded on each invoke after the lowest bit is forced on.
     */
    public final int bits;

    /**
     * Slot mapping: ChargeDetail into first, the ChargeStats parameter into second, the boolean
     * parameter into flag1, the String into third, the DrawingSpec into fourth, the ComposeAction
     * into fifth.
     */
    public ChargeDetailAction(@NonNull ChargeDetail chargeDetail, @Nullable ChargeStats first, boolean second, @NonNull String third, @Nullable DrawingSpec fourth, boolean flag2, @NonNull ComposeAction fifth, int bits) {
        this.kind = 0;
        this.first = chargeDetail;
        this.second = first;
        this.flag1 = second;
        this.third = third;
        this.fourth = fourth;
        this.flag2 = flag2;
        this.fifth = fifth;
        this.bits = bits;
    }

    /**
     * Slot mapping: route into first, the list into second, options into third, callback into
     * fourth, the Modifier into fifth.
     */
    public ChargeDetailAction(@Nullable PreparedRoute route, @Nullable List family, @Nullable RouteOptions options, boolean flag1, boolean flag2, @NonNull ComposeCallback callback, @Nullable Modifier metrics, int bits) {
        this.kind = 1;
        this.first = route;
        this.second = family;
        this.third = options;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.fourth = callback;
        this.fifth = metrics;
        this.bits = bits;
    }

    @Override // unnamed.BiCallable
    public final Object invoke(Object composer, Object p1) {
        int kind = this.kind;
        Object unit = UnitResult.INSTANCE;
        int bits = this.bits;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ChargeDetail chargeDetail = (ChargeDetail) first;
                ChargeStats first2 = (ChargeStats) second;
                String second2 = (String) third;
                DrawingSpec third2 = (DrawingSpec) fourth;
                ComposeAction fourth2 = (ComposeAction) fifth;
                Composer composer2 = (Composer) composer;
                ((Integer) p1).getClass();
                // The stored bits OR 1 go through updateChangedFlags, and the result is passed on
                // as the target's changed argument.
                int changed = CoroutineFlagsKt.updateChangedFlags(bits | 1);
                ChargeDetailScreen.ChargeDetailContent(chargeDetail, first2, this.flag1, second2, third2, this.flag2, fourth2, composer2, changed);
                return unit;
            // Reached for kind 1; the second invoke argument must still be a non-null Integer, or
            // the cast or getClass throws.
            default:
                PreparedRoute route = (PreparedRoute) first;
                List family = (List) second;
                RouteOptions options = (RouteOptions) third;
                ComposeCallback callback = (ComposeCallback) fourth;
                Modifier metrics = (Modifier) fifth;
                Composer composer3 = (Composer) composer;
                ((Integer) p1).getClass();
                int changed2 = CoroutineFlagsKt.updateChangedFlags(bits | 1);
                RouteComponents.RouteOverlay(route, family, options, this.flag1, this.flag2, callback, metrics, composer3, changed2);
                return unit;
        }
    }
}
