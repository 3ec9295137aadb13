/*
 * Runs as a composable body that receives a scaffold scope, a Composer and an int of change flags.
 * When the composer reports that the group must run, it reads quick and deep stats from carStats
 * and builds or reuses a remembered action from yearFilter and filterSlot. It then hands
 * everything to statsCards; otherwise it skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.CarStats;
import com.fentevel.domain.model.DeepStats;
import com.fentevel.domain.model.QuickStats;
import com.fentevel.domain.model.YearFilter;

/**
 * Scaffold content that splits carStats into quick and deep stats and forwards them, with the
 * stored slots and settings, to CardsKt.statsCards.
 */
public final class StatsContent2 implements ComposableFunction {
    /**
     * All thirteen fields are set once in the constructor and only read in invoke. yearFilter and
     * filterSlot feed the remembered action, carStats is split first, and the rest pass straight
     * to statsCards.
     */
    public final CarStats carStats;
    public final DrawingSpec dataSource;
    public final String title;
    public final Units units;
    public final String subtitle;
    public final QueryFunction headerSlot;
    public final QueryFunction footerSlot;
    public final QueryFunction leadingSlot;
    public final QueryFunction trailingSlot;
    public final YearFilter yearFilter;
    public final QueryFunction filterSlot;
    public final QueryFunction emptySlot;
    public final ComposeFunction4 layoutState;
    
    public StatsContent2(CarStats carStats, DrawingSpec dataSource, String title, Units units, String subtitle, QueryFunction headerSlot, QueryFunction footerSlot, QueryFunction leadingSlot, QueryFunction trailingSlot, YearFilter yearFilter, QueryFunction filterSlot, QueryFunction emptySlot, ComposeFunction4 layoutState) {
        super();
        this.carStats = carStats;
        this.dataSource = dataSource;
        this.title = title;
        this.units = units;
        this.subtitle = subtitle;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.yearFilter = yearFilter;
        this.filterSlot = filterSlot;
        this.emptySlot = emptySlot;
        this.layoutState = layoutState;
    }
    
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        final StatsScaffoldScope $this$StatsScaffold = (StatsScaffoldScope) p0;
        final Composer composer = (Composer) p1;
        // Unboxing p2 throws NullPointerException if it is null.
        final int changed = (Integer) p2;
        $this$StatsScaffold.getClass();
        // The first argument is false only when bit 0x10 is set and bit 0x1 is clear. For example,
        // changed 0x10 gives false, while 0x11 or 0 gives true.
        if (composer.shouldExecute((changed & 0x11) != 0x10, changed & 0x1)) {
            final CarStats carStats = this.carStats;
            final QuickStats quickStats = carStats.getQuickStats();
            final DeepStats deepStats = carStats.getDeepStats();
            final YearFilter yearFilter = this.yearFilter;
            boolean invalid = composer.changedInstance(yearFilter);
            final QueryFunction filterSlot = this.filterSlot;
            // The non-short-circuit |= runs changedInstance for filterSlot even when yearFilter
            // already tested true, so both checks are made on every executed call.
            invalid |= composer.changedInstance(filterSlot);
            Object remembered = composer.rememberedValue();
            // The action is rebuilt only when yearFilter or filterSlot tests true above, or when
            // the stored value is x60.a. Otherwise the stored instance is reused, so statsCards
            // gets the same action object on later calls.
            if (invalid || remembered == x60.a) {
                remembered = new TaggedLambda(11, yearFilter, filterSlot);
                composer.updateRememberedValue(remembered);
            }
            final ComposeAction composeAction = (ComposeAction) remembered;
            CardsKt.statsCards(quickStats, deepStats, this.dataSource, this.title, this.units, this.subtitle, this.headerSlot, this.footerSlot, this.leadingSlot, this.trailingSlot, composeAction, this.emptySlot, this.layoutState, composer, 0);
        }
        else {
            // On this path statsCards is not called and the remembered action is left untouched.
            composer.skipToGroupEnd();
        }
        return p24.a;
    }
}
