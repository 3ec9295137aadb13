/*
 * Fills a lazy list in a fixed order: a date-range section, a distance filter row, a summary, a
 * chart for primaryItems when there are any, a header, and then either an empty placeholder or one
 * row per secondary item. Every composable built here shares the same DrawingSpec and Units, each
 * read once from the fields.
 */
package unnamed;

import com.fentevel.data.api.models.Units;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class LazyListContent implements ComposeFunction1 {
    public final List primaryItems;
    public final List secondaryItems;
    public final DatePreset preset;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final DrawingSpec spec;
    public final ComposeFunction1 onSelect;
    public final SuspendFunction2 content;
    public final DistanceFilter filter;
    public final Units units;
    public final ComposeFunction1 onClear;
    public final ChartSummary summary;
    public final ChartGranularity granularity;
    public final ComposeFunction1 onItemClick;

    public LazyListContent(List list, List list2, DatePreset datePreset, LocalDate localDate, LocalDate localDate2, DrawingSpec drawingSpec, ComposeFunction1 function1, SuspendFunction2 function2, DistanceFilter distanceFilter, Units units, ComposeFunction1 function12, ChartSummary chartSummary, ChartGranularity chartGranularity, ComposeFunction1 function13) {
        this.primaryItems = list;
        this.secondaryItems = list2;
        this.preset = datePreset;
        this.startDate = localDate;
        this.endDate = localDate2;
        this.spec = drawingSpec;
        this.onSelect = function1;
        this.content = function2;
        this.filter = distanceFilter;
        this.units = units;
        this.onClear = function12;
        this.summary = chartSummary;
        this.granularity = chartGranularity;
        this.onItemClick = function13;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyItemsScope lazyListScope = LazyItemsScope.of(obj);
        // getClass() throws NullPointerException for a null scope before any item is added.
        lazyListScope.getClass();
        DrawingSpec spec;
        // spec is captured by the assignment inside the argument list and reused by every later
        // item.
        ItemsSection itemsSection = new ItemsSection(this.preset, this.startDate, this.endDate, spec = this.spec, this.onSelect, this.content);
        LazyItemsScope.addItem(lazyListScope, null, new ComposableLambda(itemsSection, true, -800185425), 3);
        Units units;
        ScreenLambda x = new ScreenLambda(this.filter, units = this.units, spec, this.onClear, 10);
        LazyItemsScope.addItem(lazyListScope, null, new ComposableLambda(x, true, -842079258), 3);
        SummaryRenderer summaryRenderer = new SummaryRenderer(this.summary, units, spec);
        LazyItemsScope.addItem(lazyListScope, null, new ComposableLambda(summaryRenderer, true, -9148697), 3);
        Collection list = this.primaryItems;
        // When primaryItems is empty, no chart item is added and the header follows the summary
        // directly.
        if (!list.isEmpty()) {
            ScreenLambda x1 = new ScreenLambda(list, this.granularity, units, spec, 11);
            LazyItemsScope.addItem(lazyListScope, null, new ComposableLambda(x1, true, -87262710), 3);
        }
        LazyItemsScope.addItem(lazyListScope, null, ColorHelper.headerItem, 3);
        List f = this.secondaryItems;
        // When secondaryItems is empty, the single shared empty item is added instead of any rows,
        // so something always follows the header.
        if (f.isEmpty()) {
            LazyItemsScope.addItem(lazyListScope, null, ColorHelper.emptyItem, 3);
        } else {
            IndexKeyFn c = new IndexKeyFn(20);
            IndexKeyFn c2 = new IndexKeyFn(21);
            // The count passed to addItems is read here once, and the two ItemLambda objects and
            // the row renderer all read the same list f.
            int size = f.size();
            ItemLambda e = new ItemLambda(8, c, f);
            ItemLambda e2 = new ItemLambda(9, c2, f);
            // Each row is rendered with the shared units and spec, and clicks go to onItemClick.
            DriveItemsFunction nu = new DriveItemsFunction(f, units, spec, this.onItemClick);
            lazyListScope.addItems(size, e, e2, new ComposableLambda(nu, true, 802480018));
        }
        return Unit.INSTANCE;
    }
}
