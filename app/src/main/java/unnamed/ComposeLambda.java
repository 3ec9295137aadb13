/*
 * Packs many small Compose callbacks into one class. Each instance stores an integer kind and up
 * to four captured objects, and invoke(arg) switches on the kind to run one of fifteen bodies.
 * Several bodies fill a LazyListScope with header rows, item runs and empty-state rows. Others
 * position a popup from measured sizes, start a text input session on focus, step frame-driven
 * animations, sum lane sizes, track drag deltas, or navigate. The constructors store their
 * arguments into first, second, third and fourth in differing orders, so each body's casts depend
 * on which constructor built that kind.
 */
package unnamed;

import android.os.Bundle;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import unnamed.compose.StateHolder3;
import unnamed.compose.TextInputSessions;

import com.fentevel.data.api.models.Units;
import com.fentevel.domain.model.YearFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ComposeLambda implements ComposeFunction1 {
    /**
     * Selects the branch of invoke. Any value outside 0x00 to 0x0D, including a negative one,
     * takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Object invoke(Object arg) {
        int k = this.kind;
        Unit unit = Unit.INSTANCE;
        // f1 reads third and f2 reads second, crossing the field names. The casts in every case
        // are written against this mapping, not against the field order.
        Object f0 = this.first, f1 = this.third, f2 = this.second, f3 = this.fourth;
        switch (k) {
            case 0x00: {
                ComposeAction a0 = (ComposeAction) f0;
                ComposeFunction1 cb = (ComposeFunction1) f1;
                MutableState newVal = (MutableState) f2;
                MutableState oldVal = (MutableState) f3;
                String text = (String) arg;
                // Text equal to the value already held in newVal fires cb with a RenameRequest
                // built from oldVal's value and the text, then runs a0. Any other text only
                // replaces newVal, so the rename fires only when the submitted text already
                // matches newVal.
                if (Equality.areEqual((String) newVal.getValue(), text)) {
                    cb.invoke(new RenameRequest((String) oldVal.getValue(), text));
                    a0.invoke();
                } else {
                    newVal.setValue(text);
                }
                return unit;
            }
            case 0x01: {
                ComposeAction a0 = (ComposeAction) f0;
                ComposeAction aboveY = (ComposeAction) f3;
                MutableState ref = (MutableState) f2;
                ComposeAction a1 = (ComposeAction) f1;
                Density d = (Density) arg;
                float n_y;
                float n_left;
                // The content is centred on the anchor value and clamped into the popup width. For
                // popupWidth 300, anchorWidth 100 and content width 80, rawLeft is 60 and maxLeft
                // is 220, so left stays 60. With anchorWidth 20, rawLeft is -20 and clamps to 0.
                float popupWidth = ((Number) a0.invoke()).floatValue();
                float anchorWidth = ((Number) a1.invoke()).floatValue();
                // The high 32 bits of the packed size hold the content width and the low 32 bits
                // hold its height.
                float contentWidth = (float) (int) (((IntOffsetValue) ref.getValue()).packedValue >> 32);
                float halfW = contentWidth / 2.0f;
                float rawLeft = anchorWidth - halfW;
                float maxLeft = popupWidth - contentWidth;
                // Content wider than the popup would make maxLeft negative. Flooring it at 0 keeps
                // coerceIn's range valid and pins the content to the left edge.
                if (maxLeft < 0.0f) maxLeft = 0.0f;
                n_left = CarStatusComposables.coerceIn(rawLeft, 0.0f, maxLeft);
                // With an aboveY action, the content sits its own height plus 24 above that value,
                // floored at 0: aboveY 200 and height 50 give 126. Without one, the vertical
                // offset is 4 times the density.
                if (aboveY != null) {
                    float raw_y = ((Number) aboveY.invoke()).floatValue() - (float) (int) (((IntOffsetValue) ref.getValue()).packedValue & 0xFFFFFFFFL) - 24.0f;
                    n_y = raw_y < 0.0f ? 0.0f : raw_y;
                } else {
                    n_y = d.getDensity() * 4.0f;
                }
                int il = CoroutineUtilsKt.roundToInt(n_left);
                int it = CoroutineUtilsKt.roundToInt(n_y);
                // The rounded left goes in the high word and the top in the low word. Masking the
                // low word keeps a sign-extended int from overwriting the high bits.
                long packed = ((long) il << 32) | ((long) it & 0xFFFFFFFFL);
                return new FloatOffsetValue(packed);
            }
            case 0x02: {
                RequestHolder holder = (RequestHolder) f0;
                StateHolder3 state3 = (StateHolder3) f1;
                TextFieldValue textValue = (TextFieldValue) f2;
                ViewState viewState = (ViewState) f3;
                StateHolder stateHolder = (StateHolder) arg;
                // A session starts only while state3 is focused. Otherwise nothing is registered
                // and only the ResultValue is returned.
                if (state3.isFocused()) {
                    Object sortState = state3.dataFlow;
                    ListenerRef listenerA = TextInputSessions.left(state3);
                    ListenerRef listenerB = TextInputSessions.right(state3);
                    ValueHolder ref = new ValueHolder();
                    // ref goes into the callback empty. It is set to the registered handle only
                    // after startInput returns, so it stays empty while startInput runs.
                    Callback cb = new Callback(sortState, listenerA, ref, 22);
                    InputService handle = (InputService) holder.request;
                    handle.startInput(textValue, viewState, cb, listenerB);
                    TextInputHandle registered = new TextInputHandle(holder, handle);
                    holder.pending.set(registered);
                    ref.value = registered;
                    TextInputSessions.attach(state3, registered);
                }
                return new ResultValue(1);
            }
            case 0x03: {
                DistanceFilter filter = (DistanceFilter) f0;
                ComposeFunction1 cb = (ComposeFunction1) f1;
                DrawingSpec nodeKey = (DrawingSpec) f2;
                Units units = (Units) f3;
                LazyListScope scope = (LazyListScope) arg;
                // Builds one row per DistanceFilter entry. With a null key the lazy list
                // identifies rows by position, so reordering the entries changes which row state
                // follows which entry.
                List items = ListUtils.toList(DistanceFilter.getEntries());
                int size = items.size();
                ChargeStatusLambda deco = new ChargeStatusLambda(items, filter, cb, nodeKey, units, 0);
                scope.items(size, null, new KeyedSpec(5, items), new CachedLazyProvider(deco, true, 802480018));
                return unit;
            }
            case 0x04: {
                MutableState stateRef = (MutableState) f2;
                TimerHolder holder = (TimerHolder) f1;
                FloatHolder animState = (FloatHolder) f0;
                CoroutineScope3 attempt = (CoroutineScope3) f3;
                // arg is the frame time in nanoseconds. When stateRef holds a State, that State's
                // long value replaces the frame time as the clock the animations read.
                long frameNanos = ((Long) arg).longValue();
                State remaining = (State) stateRef.getValue();
                long localTime = remaining != null ? ((Number) remaining.getValue()).longValue() : frameNanos;
                NodeVector names = holder.entries;
                long startTime = holder.startTime;
                // On the first frame (startTime still Long.MIN_VALUE), or whenever the duration
                // scale from the coroutine context differs from the stored one, the clock restarts
                // at this frame. Every item is then flagged to restart, so each item's playtime
                // counts again from zero under the new scale.
                if (startTime == Long.MIN_VALUE || animState.value != StatsUiState.durationScale(attempt.getContext())) {
                    holder.startTime = frameNanos;
                    Object[] entries = names.items;
                    int size = names.size;
                    for (int i = 0; i < size; i++) {
                        ItemState item = (ItemState) entries[i];
                        item.needsRestart = true;
                    }
                    animState.value = StatsUiState.durationScale(attempt.getContext());
                }
                float reserved = animState.value;
                // A scale of 0 skips animation: each item jumps to its animation's end value and
                // stays flagged for restart. isRunning is left unchanged on this path.
                if (reserved == 0.0f) {
                    Object[] entries = names.items;
                    int size = names.size;
                    for (int i = 0; i < size; i++) {
                        ItemState item = (ItemState) entries[i];
                        Object resolved = item.animation.endValue;
                        item.value.setValue(resolved);
                        item.needsRestart = true;
                    }
                } else {
                    long absElapsed = (localTime - holder.startTime);
                    // Playtime is elapsed clock time divided by the scale, truncated toward zero.
                    // For example, 1_000_000 ns elapsed at scale 2.0 gives 500_000.
                    long completionTime = (long) (absElapsed / reserved);
                    Object[] entries = names.items;
                    int size = names.size;
                    boolean allFinished = true;
                    for (int i = 0; i < size; i++) {
                        ItemState item = (ItemState) entries[i];
                        if (!item.isFinished) {
                            item.parent.pendingState.setValue(Boolean.FALSE);
                            // A flagged item takes the current playtime as its own start, so its t
                            // is 0 on this frame.
                            if (item.needsRestart) {
                                item.needsRestart = false;
                                item.startTime = completionTime;
                            }
                            long t = completionTime - item.startTime;
                            Object newVal = item.animation.valueAt(t);
                            item.value.setValue(newVal);
                            item.isFinished = item.animation.isFinishedAt(t);
                        }
                        // Items that finished on an earlier frame are skipped but still counted.
                        // isRunning is true while at least one item is unfinished, and false once
                        // all are, including when there are no items.
                        if (!item.isFinished) allFinished = false;
                    }
                    holder.isRunning.setValue(!allFinished);
                }
                return unit;
            }
            case 0x05: {
                ArrayScope scopeArr = (ArrayScope) f0;
                List items = (List) f2;
                Orientation orientation = (Orientation) f3;
                List offsets = (List) f1;
                ItemRow row = (ItemRow) arg;
                LaneSizeList offs = row.sizes;
                // With no sizes the loop does not run, so the sum is 0 and that 0 is still
                // appended to offsets.
                int maxOffset = offs != null ? offs.size() : 0;
                int sum = 0;
                for (int i = 0; i < maxOffset; i++) {
                    Axis axis = orientation.axis;
                    LaneSizeList sizes = row.sizes;
                    long packedValue = 0L;
                    int axisSize;
                    // A vertical axis reads the low 32 bits of each packed size; any other axis
                    // reads the high 32 bits. For packed values with high words 100 and 60 and low
                    // words 40 and 20, the vertical sum is 60 and the horizontal sum is 160.
                    if (axis == Axis.Vertical) {
                        if (sizes != null) {
                            packedValue = sizes.get(i);
                        }
                        axisSize = (int) (packedValue & 0xFFFFFFFFL);
                    } else {
                        if (sizes != null) {
                            packedValue = sizes.get(i);
                        }
                        axisSize = (int) (packedValue >> 32);
                    }
                    sum += axisSize;
                }
                if (offsets != null) {
                    offsets.add(Integer.valueOf(sum));
                }
                // The counter rises by one per row until it equals the number of items.
                if (scopeArr.value != items.size()) {
                    scopeArr.value++;
                }
                return unit;
            }
            case 0x06: {
                DataHolder dataRef = (DataHolder) f1;
                SourceHolder sources = (SourceHolder) f0;
                KeyedSource keyedSource = (KeyedSource) f2;
                ModelHolder model = (ModelHolder) f3;
                StateHolder sh = (StateHolder) arg;
                // A fresh ModelValueSource replaces dataRef.source on every call, and the returned
                // result carries dataRef itself. arg is not read.
                dataRef.source = new ModelValueSource(sources, keyedSource, model);
                return new ResultData(10, dataRef);
            }
            case 0x07: {
                List sessions = (List) f0;
                MileageUiState uiState = (MileageUiState) f2;
                DrawingSpec spec = (DrawingSpec) f3;
                ComposeFunction1 eph = (ComposeFunction1) f1;
                LazyListScope scope = (LazyListScope) arg;
                // Emission order fixes the list order. Quick stats come first, then deep stats
                // only when sessions is non-empty, then one row per yearly entry, then an
                // empty-state row only when the yearly data is empty and not loading.
                QuickStatsLambda deco = new QuickStatsLambda(uiState, spec, 0);
                DriveItemsScope.item(scope, null, new CachedLazyProvider(deco, true, 710783673), 3);
                if (!sessions.isEmpty()) {
                    DeepStatsLambda deepStats = new DeepStatsLambda(sessions, spec, uiState, 0);
                    DriveItemsScope.item(scope, null, new CachedLazyProvider(deepStats, true, 699297812), 3);
                }
                List entries = uiState.yearlyData;
                // Both selectors wrap the same entries list: tabKey supplies each row's key and
                // deleteKey its content type, and the lazy list calls both with the row index.
                KeySelector ks1 = new KeySelector(20);
                KeySelector ks2 = new KeySelector(21);
                int size = entries.size();
                ItemSpec tabKey = new ItemSpec(13, ks1, entries);
                ItemSpec deleteKey = new ItemSpec(14, ks2, entries);
                SummaryLambda summaryArgs = new SummaryLambda(entries, uiState, eph, 0);
                scope.items(size, tabKey, deleteKey, new CachedLazyProvider(summaryArgs, true, 802480018));
                if (uiState.yearlyData.isEmpty() && !uiState.isLoading) {
                    DriveItemsScope.item(scope, null, Dimens.emptyStateItem, 3);
                }
                return unit;
            }
            case 0x08: {
                FloatHolder stateCall = (FloatHolder) f1;
                ViewProvider dragState = (ViewProvider) f0;
                ChangeState animRef = (ChangeState) f2;
                IndexFunction cb = (IndexFunction) f3;
                ScrollEvent info = (ScrollEvent) arg;
                // delta is the change since the last accepted value, and consume reports how much
                // of it was taken. For stored 10 and current 15, delta is 5. If consume returns 5,
                // the stored value becomes 15; if it returns 3, the leftover 2 stops the event and
                // the stored value stays 10.
                float delta = ((Number) info.valueState.getValue()).floatValue() - stateCall.value;
                if (!HitTestUtils.isNegligible(delta)) {
                    float reversed = dragState.consume(animRef, delta);
                    if (!HitTestUtils.isNegligible(delta - reversed)) {
                        info.stop();
                        return unit;
                    }
                    stateCall.value += delta;
                }
                // cb runs with the stored value even when delta was negligible. A true result
                // stops the event.
                boolean dragged = (Boolean) cb.invoke(stateCall.value);
                if (dragged) {
                    info.stop();
                }
                return unit;
            }
            case 0x09: {
                FlagHolder placement = (FlagHolder) f1;
                Host positionChanged = (Host) f0;
                LayoutInfo orientationEntry = (LayoutInfo) f2;
                Bundle slot = (Bundle) f3;
                ChildScope scopeArg = (ChildScope) arg;
                // The flag is raised before navigate runs, so it is already true during the
                // navigation call.
                placement.flag.setValue(true);
                positionChanged.navigate(orientationEntry, slot, scopeArg, EmptyList.EMPTY);
                return unit;
            }
            case 0x0A: {
                List items = (List) f0;
                Integer idx = (Integer) f2;
                ComposeFunction1 isActive = (ComposeFunction1) f1;
                DrawingSpec spec = (DrawingSpec) f3;
                LazyListScope scope = (LazyListScope) arg;
                // A single header row comes first. Then comes one row per item, identified by
                // position because no key is given.
                ContentLambda4 dlgFlag = new ContentLambda4(idx, isActive, spec, 7);
                DriveItemsScope.item(scope, null, new CachedLazyProvider(dlgFlag, true, 2139896087), 3);
                int size = items.size();
                KeyedSpec entry = new KeyedSpec(8, items);
                ItemLambda deleteFlag = new ItemLambda(items, idx, isActive, spec, 1);
                scope.items(size, null, entry, new CachedLazyProvider(deleteFlag, true, 802480018));
                return unit;
            }
            case 0x0B: {
                DrawingSpec yearStats = (DrawingSpec) f1;
                State yearChartRef = (State) f0;
                CoroutineScope3 tabRef = (CoroutineScope3) f2;
                ChartModel chart = (ChartModel) f3;
                LazyListScope scope = (LazyListScope) arg;
                HeatmapLambda heatmaps = new HeatmapLambda(yearStats, yearChartRef, tabRef, chart);
                // Only the heatmap row and the per-day headers carry explicit keys. The lazy list
                // rejects a key used twice, so the dayEntry.day values must be distinct across
                // dayGroups.
                DriveItemsScope.item(scope, "heatmap", new CachedLazyProvider(heatmaps, true, 715098927), 2);
                DayListLambda summaryItem = new DayListLambda(yearStats, 0);
                DriveItemsScope.item(scope, null, new CachedLazyProvider(summaryItem, true, 753489062), 3);
                List months = ((ChargeHistory) yearChartRef.getValue()).items;
                // Rows follow in this order: heatmap, summary, then either an empty-state row or
                // one row per item, then the day groups, then the trailing row, which is always
                // added.
                if (months.isEmpty()) {
                    DayListLambda emptyState = new DayListLambda(yearStats, 1);
                    DriveItemsScope.item(scope, null, new CachedLazyProvider(emptyState, true, 202638794), 3);
                } else {
                    List items = ((ChargeHistory) yearChartRef.getValue()).items;
                    KeyProvider expandKey = new KeyProvider(11);
                    int size = items.size();
                    ItemSpec barKey = new ItemSpec(18, expandKey, items);
                    KeyedSpec dayKey = new KeyedSpec(9, items);
                    DayItemsLambda dayItems = new DayItemsLambda(items, yearStats, 0);
                    scope.items(size, barKey, dayKey, new CachedLazyProvider(dayItems, true, 802480018));
                }
                List dayStats = ((ChargeHistory) yearChartRef.getValue()).dayGroups;
                // Each day group adds a header keyed day_ plus its day, followed by its trips.
                // When there are no day groups and items is also empty, the empty-state variant 3
                // is added after variant 1.
                if (!dayStats.isEmpty()) {
                    DayListLambda yearHeader = new DayListLambda(yearStats, 2);
                    DriveItemsScope.item(scope, null, new CachedLazyProvider(yearHeader, true, -2094427007), 3);
                    for (java.util.Iterator it = ((ChargeHistory) yearChartRef.getValue()).dayGroups.iterator(); it.hasNext(); ) {
                        DayEntry dayEntry = (DayEntry) it.next();
                        String dayName = CommonHelpers.concat("day_", dayEntry.day);
                        ContentLambda3 mayDateRange = new ContentLambda3(12, dayEntry, yearStats);
                        DriveItemsScope.item(scope, dayName, new CachedLazyProvider(mayDateRange, true, 892733729), 2);
                        List trips = dayEntry.entries;
                        KeyProvider dayNumber = new KeyProvider(12);
                        int size = trips.size();
                        ItemSpec tripKey = new ItemSpec(19, dayNumber, trips);
                        KeyedSpec tripKey2 = new KeyedSpec(10, trips);
                        DayItemsLambda tripItems = new DayItemsLambda(trips, yearStats, 1);
                        scope.items(size, tripKey, tripKey2, new CachedLazyProvider(tripItems, true, 802480018));
                    }
                } else if (((ChargeHistory) yearChartRef.getValue()).items.isEmpty()) {
                    DayListLambda emptyState2 = new DayListLambda(yearStats, 3);
                    DriveItemsScope.item(scope, null, new CachedLazyProvider(emptyState2, true, -75305558), 3);
                }
                DriveItemsScope.item(scope, null, NodeChainUtils.trailingItemContent, 3);
                return unit;
            }
            case 0x0C: {
                TripListState booking = (TripListState) f0;
                ScopeHolder scope = (ScopeHolder) f2;
                ComposeFunction1 refreshY = (ComposeFunction1) f1;
                DrawingSpec spec = (DrawingSpec) f3;
                LazyListScope scope2 = (LazyListScope) arg;
                // Rows follow in this order: a top header, the summary, a date header only when
                // dates is non-empty, a fixed header, then either a fixed empty row or one row per
                // trip.
                ContentLambda4 headerKey = new ContentLambda4(scope, spec, refreshY, 10);
                DriveItemsScope.item(scope2, null, new CachedLazyProvider(headerKey, true, 969326229), 3);
                TripListHeaderLambda summaryHeader = new TripListHeaderLambda(booking, spec, 0);
                DriveItemsScope.item(scope2, null, new CachedLazyProvider(summaryHeader, true, 2057177086), 3);
                Collection dates = booking.dates;
                List trips = booking.trips;
                if (!dates.isEmpty()) {
                    TripListHeaderLambda dateHeader = new TripListHeaderLambda(booking, spec, 1);
                    DriveItemsScope.item(scope2, null, new CachedLazyProvider(dateHeader, true, 2005789530), 3);
                }
                DriveItemsScope.item(scope2, null, ListDefaults.headerItem, 3);
                if (trips.isEmpty()) {
                    DriveItemsScope.item(scope2, null, ListDefaults.emptyItem, 3);
                } else {
                    KeyProvider keyProvider = new KeyProvider(18);
                    int size = trips.size();
                    ItemSpec tripKey = new ItemSpec(20, keyProvider, trips);
                    KeyedSpec groupKey = new KeyedSpec(12, trips);
                    ItemsLambda items = new ItemsLambda(trips, booking, spec, 3);
                    scope2.items(size, tripKey, groupKey, new CachedLazyProvider(items, true, 802480018));
                }
                return unit;
            }
            case 0x0D: {
                List items = (List) f0;
                DrawingSpec spec = (DrawingSpec) f2;
                Units units = (Units) f3;
                ComposeFunction1 cb = (ComposeFunction1) f1;
                LazyListScope scope = (LazyListScope) arg;
                KeyProvider keyProvider = new KeyProvider(19);
                int size = items.size();
                ItemSpec itemKey = new ItemSpec(21, keyProvider, items);
                KeyedSpec listKey = new KeyedSpec(13, items);
                // cb is adapted to the x61 interface by method reference so the item content can
                // call it.
                DriveItemsFunction deco = new DriveItemsFunction(items, spec, units, (x61) cb::invoke);
                scope.items(size, itemKey, listKey, new CachedLazyProvider(deco, true, 802480018));
                return unit;
            }
            default: {
                // Any kind not matched above lands here and casts its fields as a period list, a
                // year filter, a callback and a spec.
                List periods = (List) f0;
                YearFilter filter = (YearFilter) f2;
                ComposeFunction1 cb = (ComposeFunction1) f1;
                DrawingSpec spec = (DrawingSpec) f3;
                LazyListScope scope = (LazyListScope) arg;
                ContentLambda4 chipFlag = new ContentLambda4(filter, cb, spec, 15);
                DriveItemsScope.item(scope, null, new CachedLazyProvider(chipFlag, true, 1796443373), 3);
                int size = periods.size();
                KeyedSpec periodKey = new KeyedSpec(14, periods);
                ItemLambda deleteKey = new ItemLambda(periods, filter, cb, spec, 3);
                scope.items(size, null, periodKey, new CachedLazyProvider(deleteKey, true, 802480018));
                return unit;
            }
        }
    }

    /**
     * Stores o3 in fourth and the function o4 in third, the slot invoke reads as f1. k must name a
     * case whose casts fit these types.
     */
    public ComposeLambda(Object o1, Object o2, Object o3, ComposeFunction1 o4, int k) {
        this.kind = k;
        this.first = o1;
        this.second = o2;
        this.fourth = o3;
        this.third = o4;
    }

    /**
     * Kind 0x01: a supplies the popup width, b the anchor value and c the optional aboveY, where
     * null falls back to the density offset. d holds the packed content size.
     */
    public ComposeLambda(ComposeAction a, ComposeAction b, ComposeAction c, MutableState d) {
        this.kind = 0x01;
        this.first = a;
        this.third = b;
        this.fourth = c;
        this.second = d;
    }

    /**
     * Kind 0x04: session holds the stored scale, loading holds the clock and items, and config
     * supplies the coroutine context the scale is read from.
     */
    public ComposeLambda(MutableState ns, TimerHolder loading, FloatHolder session, CoroutineScope3 config) {
        this.kind = 0x04;
        this.second = ns;
        this.third = loading;
        this.first = session;
        this.fourth = config;
    }

    public ComposeLambda(DistanceFilter fd, ComposeFunction1 inListState, DrawingSpec topPaddingDp, Units dismissPopup) {
        this.kind = 3;
        this.first = fd;
        this.third = inListState;
        this.second = topPaddingDp;
        this.fourth = dismissPopup;
    }

    /**
     * Unlike the first five-argument constructor, this one puts its first argument in third, which
     * invoke reads as f1.
     */
    public ComposeLambda(Object fp, Object canvasParentNode, Object sensors, Object unitSystem, int k) {
        this.kind = k;
        this.third = fp;
        this.first = canvasParentNode;
        this.second = sensors;
        this.fourth = unitSystem;
    }

    /**
     * Kind 0x05: offsets may be null, in which case the sums are computed but not stored.
     */
    public ComposeLambda(ArrayList offsets, ArrayScope counter, List sizes, int lane, Orientation orientation) {
        this.kind = 5;
        this.third = offsets;
        this.first = counter;
        this.second = sizes;
        this.fourth = orientation;
    }

    /**
     * Stores its arguments in declared field order, so invoke reads onSessionClick as f1 and
     * scopeProvider as f2.
     */
    public ComposeLambda(List sessions, Object scopeProvider, ComposeFunction1 onSessionClick, DrawingSpec scrollConnection, int k) {
        this.kind = k;
        this.first = sessions;
        this.second = scopeProvider;
        this.third = onSessionClick;
        this.fourth = scrollConnection;
    }

}
