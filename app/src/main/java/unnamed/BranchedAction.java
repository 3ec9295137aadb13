/*
 * Packs twenty-three small UI and networking callbacks into one class. The constructor stores a
 * branch number and up to three captured arguments, and invoke casts those arguments to the types
 * its branch expects and runs that branch's body. Most branches act on Compose state: they call a
 * callback and then set a visibility flag to false, turn a selected epoch-millisecond value into a
 * date, or build a result object. Two branches hand a certificate pinner, a certificate list and a
 * host to a shared helper. Any branch number outside 0 to 21 runs the final default branch, and
 * every throwable raised inside invoke is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarDetails;
import com.fentevel.data.api.models.CarExterior;
import com.fentevel.data.api.models.DrivePosition;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import kotlinx.coroutines.CoroutineScope;

/**
 * The arguments are typed Object, so a branch id paired with the wrong argument types shows up
 * only as a ClassCastException when invoke runs.
 */
public final class BranchedAction implements ComposeAction {
    /**
     * Selects the case that invoke runs; it is fixed for the life of the instance.
     */
    public final int branchId;
    /**
     * The three captured values. Each branch reads arg1 and arg2 directly and arg3 through a
     * local, casting them to its own types.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds the branch-6 action from a composer, a scope handle and a locals map; the token
     * parameter is not stored.
     */
    public BranchedAction(ComposerScopeState composer, ScopeHandle scope, CompositionLocalMap locals, CompositionToken token) {
        this.branchId = 6;
        this.arg1 = composer;
        this.arg2 = scope;
        this.arg3 = locals;
    }

    @Override
    public final Object invoke() {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            Object obj = this.arg3;
            // Each case ends in a return or a throw, so no case falls into the next.
            switch (this.branchId) {
                case 0: {
                    Releasable releasable = (Releasable) this.arg1;
                    CountedResource resource = (CountedResource) this.arg2;
                    CountToken token = (CountToken) obj;
                    // The resource is released before the counter is touched.
                    releasable.release();
                    AtomicInteger counter = (StateCounter) resource.counter;
                    int tag = token.tag;
                    int current;
                    // Compare-and-set retry loop: the counter is re-read on each pass, so a
                    // concurrent change between get and compareAndSet forces another attempt
                    // instead of being overwritten. When the tags differ, next equals current and
                    // the loop only confirms the unchanged value. Example: with the tag bits
                    // holding 3 and token.tag 3, lower bits of 5 become 4; with token.tag 2 they
                    // stay 5.
                    int next;
                    do {
                        current = counter.get();
                        // bits 27..30 hold a tag; the count only drops while the tag matches
                        int storedTag = (current >>> 27) & 15;
                        next = storedTag == tag ? current - 1 : current;
                    } while (!counter.compareAndSet(current, next));
                    return unit;
                }
                case 1: {
                    TransientState state = (TransientState) this.arg1;
                    CoroutineScope scope = (CoroutineScope) this.arg2;
                    MutableState visible = (MutableState) obj;
                    // Nothing happens unless the state reports it is shown. The dismiss job is
                    // launched before the flag is cleared, and clearing the flag does not wait for
                    // the job.
                    if (state.isShown()) {
                        Launchers.launchJob(scope, null, null, new DismissTask(state, null, 0), 3);
                        visible.setValue(Boolean.FALSE);
                    }
                    return unit;
                }
                case 2: {
                    ViewRequestNode node = (ViewRequestNode) this.arg1;
                    LayoutTarget target = (LayoutTarget) this.arg2;
                    BoundsSource source = (BoundsSource) obj;
                    // A null bounds result skips the viewport work and makes this branch return
                    // null.
                    BoundsRect bounds = ViewRequestNode.resolveBounds(node, target, source);
                    Object result = null;
                    if (bounds != null) {
                        ViewportNode viewport = node.viewport;
                        // A packed viewport size equal to 0L is reported through StateChecks.fail
                        // with the message below.
                        if (SizeUtil.sizeEquals(viewport.viewportSize, 0L)) {
                            StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // xor flips the sign bits of both packed coordinates
                        result = bounds.translate(viewport.computeOffset(bounds, viewport.viewportSize, 0L) ^ -9223372034707292160L);
                    }
                    return result;
                }
                case 3: {
                    CertificatePinner pinner = (CertificatePinner) this.arg1;
                    List list = (List) this.arg2;
                    // Delegates to the shared helper with the pinner, the certificate list and the
                    // host string.
                    return OkHttpChains.clean(pinner, list, (String) obj);
                }
                case 4: {
                    QueryFunction callback = (QueryFunction) this.arg1;
                    SelectionEntry entry = (SelectionEntry) this.arg2;
                    MutableState visible = (MutableState) obj;
                    // The callback runs first and the visibility flag is cleared afterwards;
                    // branches 5, 14 and 20 keep this order, while branch 13 reverses it.
                    callback.invoke(entry);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
                case 5: {
                    QueryFunction callback = (QueryFunction) this.arg1;
                    FilterEntry entry = (FilterEntry) this.arg2;
                    MutableState visible = (MutableState) obj;
                    callback.invoke(entry);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
                case 6: {
                    ComposerScopeState composer = (ComposerScopeState) this.arg1;
                    ScopeHandle scope = (ScopeHandle) this.arg2;
                    CompositionLocalMap locals = (CompositionLocalMap) obj;
                    ScopeTracker tracker = composer.tracker;
                    ScopeHandle previousScope = tracker.currentScope;
                    // Nested try/finally blocks save the tracker scope, the composer's locals,
                    // indices and pending table, and the tracker's enabled flag. They restore them
                    // in reverse order however the inner block exits.
                    try {
                        tracker.currentScope = scope;
                        CompositionLocalMap previousLocals = composer.locals;
                        int[] previousIndices = composer.indices;
                        PendingTable previousPending = composer.pending;
                        // Indices and pending are cleared to null together with the scope switch;
                        // the saved copies are put back in the finally below.
                        composer.indices = null;
                        composer.pending = null;
                        try {
                            composer.locals = locals;
                            boolean previousEnabled = tracker.enabled;
                            try {
                                tracker.enabled = false;
                                throw null;
                            } finally {
                                tracker.enabled = previousEnabled;
                            }
                        } finally {
                            composer.locals = previousLocals;
                            composer.indices = previousIndices;
                            composer.pending = previousPending;
                        }
                    } finally {
                        tracker.currentScope = previousScope;
                    }
                }
                case 7:
                    // Same helper as branch 3, with the certificate list taken from the
                    // handshake's peer certificates and the host from the address URL.
                    return OkHttpChains.clean((CertificatePinner) this.arg1, ((Handshake) this.arg2).peerCertificates(), ((Address) obj).url().host());
                case 8: {
                    ViewportNode viewport = (ViewportNode) this.arg1;
                    ValueRef targetRef = (ValueRef) this.arg2;
                    ScrollTarget scrollTarget = (ScrollTarget) obj;
                    RequestQueue queue = viewport.requests;
                    // Drains queued view requests from the end of the vector. Each request whose
                    // bounds are null or already visible is removed and its continuation resumed
                    // with unit. The loop stops when the queue is empty or at the first request,
                    // counted from the end, whose bounds are not visible.
                    while (true) {
                        ItemVector items = queue.items;
                        int size = items.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            VectorErrors.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        // The last item is only read here; it is removed further down once its
                        // bounds pass the visibility check.
                        BoundsRect bounds = (BoundsRect) ((ViewRequest) items.content[size]).boundsProvider.invoke();
                        // stop at the last request whose bounds are not yet visible
                        if (bounds != null && !ViewportNode.isVisible(viewport, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        ItemVector current = queue.items;
                        ((ViewRequest) current.removeAt(current.size - 1)).continuation.resumeWith(unit);
                    }
                    // Focus tracking is switched off once the focused bounds are visible; null
                    // focused bounds leave it on.
                    if (viewport.trackFocused) {
                        BoundsRect focused = (BoundsRect) viewport.focusedBounds.invoke();
                        if (focused != null && ViewportNode.isVisible(viewport, focused, 0L, 0L, 3)) {
                            viewport.trackFocused = false;
                        }
                    }
                    // The new scroll target is written into the shared reference for the caller to
                    // read.
                    targetRef.value = ViewportNode.computeTarget(viewport, scrollTarget, 0L);
                    return unit;
                }
                case 9: {
                    DateSelection selection = (DateSelection) this.arg1;
                    QueryFunction onDate = (QueryFunction) this.arg2;
                    ComposeAction onEmpty = (ComposeAction) obj;
                    Long millis = selection.getSelectedMillis();
                    if (millis != null) {
                        // The millis are read as a UTC instant, so 0 becomes 1970-01-01 whatever
                        // the device zone; a null selection runs onEmpty instead.
                        LocalDate date = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate();
                        onDate.invoke(date);
                    } else {
                        onEmpty.invoke();
                    }
                    return unit;
                }
                case 10: {
                    MutableState dialogVisible = (MutableState) this.arg1;
                    State state = (State) this.arg2;
                    TriFunction onSave = (TriFunction) obj;
                    // The dialog is hidden even when there is no car id, and in that case onSave
                    // is never called.
                    StateSetters.setFlag(dialogVisible, false);
                    Number carId = ((CarScreenState) state.getValue()).carId;
                    if (carId != null) {
                        // The id is narrowed with intValue, so a Number with a fraction loses it.
                        Integer id = carId.intValue();
                        CarData data = ((CarScreenState) state.getValue()).getCarData();
                        CarDetails carDetails;
                        Double efficiency;
                        // Efficiency falls back to null when either the car data or its details
                        // are missing; the exterior colour likewise falls back to null when there
                        // is no exterior.
                        if (data != null && (carDetails = data.getCarDetails()) != null) {
                            efficiency = carDetails.getEfficiency();
                        } else {
                            efficiency = null;
                        }
                        CarExterior exterior = ((CarScreenState) state.getValue()).getExterior();
                        onSave.invoke(id, efficiency, exterior != null ? exterior.getExteriorColor() : null);
                    }
                    return unit;
                }
                case 11: {
                    DateSelection selection = (DateSelection) this.arg1;
                    MutableState date = (MutableState) this.arg2;
                    IndexHolder step = (IndexHolder) obj;
                    Number millis = selection.getSelectedMillis();
                    // With no selection, neither the date nor the step index changes; otherwise
                    // the step moves to index 1 after the date is stored.
                    if (millis != null) {
                        date.setValue(Instant.ofEpochMilli(millis.longValue()).atZone(ZoneOffset.UTC).toLocalDate());
                        step.setIndex(1);
                    }
                    return unit;
                }
                case 12: {
                    DateSelection selection = (DateSelection) this.arg1;
                    SuspendFunction2 onRange = (SuspendFunction2) this.arg2;
                    State start = (State) obj;
                    Number millis = selection.getSelectedMillis();
                    if (millis != null) {
                        LocalDate end = Instant.ofEpochMilli(millis.longValue()).atZone(ZoneOffset.UTC)
                                .toLocalDate();
                        // The start date is read from state at invoke time, so it reflects the
                        // latest value held there.
                        LocalDate first = (LocalDate) start.getValue();
                        onRange.invoke(first, end);
                    }
                    return unit;
                }
                case 13: {
                    QueryFunction onSelect = (QueryFunction) this.arg1;
                    OptionEntry option = (OptionEntry) this.arg2;
                    ((MutableState) obj).setValue(Boolean.FALSE);
                    onSelect.invoke(option);
                    return unit;
                }
                case 14: {
                    QueryFunction onSelect = (QueryFunction) this.arg1;
                    WrappedOption option = (WrappedOption) this.arg2;
                    MutableState visible = (MutableState) obj;
                    // The callback receives the wrapped value, not the wrapper.
                    onSelect.invoke(option.value);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
                case 15: {
                    DrivePosition start = (DrivePosition) this.arg1;
                    DrivePosition end = (DrivePosition) this.arg2;
                    Context context = (Context) obj;
                    // If either position is null, nothing is launched. Otherwise a
                    // driving-directions URL is opened through an ACTION_VIEW intent; for example,
                    // origin 1.5,2.0 and destination 3.0,4.5 put
                    // origin=1.5,2.0&destination=3.0,4.5 in the query.
                    if (start != null && end != null) {
                        Double latitude = start.getLatitude();
                        Double longitude = start.getLongitude();
                        Double endLatitude = end.getLatitude();
                        Double endLongitude = end.getLongitude();
                        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + latitude + ","
                                + longitude + "&destination=" + endLatitude + "," + endLongitude + "&travelmode=driving");
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    return unit;
                }
                case 16: {
                    State content = (State) this.arg1;
                    State onClick = (State) this.arg2;
                    ComposeAction count = (ComposeAction) obj;
                    // Both states are read and count is invoked once, so the page content is a
                    // snapshot of those values at invoke time.
                    return new PageContent((QuadFunction) content.getValue(), (QueryFunction) onClick.getValue(),
                            ((Number) count.invoke()).intValue());
                }
                case 17: {
                    State source = (State) this.arg1;
                    ChartScope chartModel = (ChartScope) this.arg2;
                    ChartStyle style = (ChartStyle) obj;
                    ChartData data = (ChartData) source.getValue();
                    // The layout combines the chart context's current metrics with the data read
                    // from source, and the same data object goes into the rendering.
                    ChartLayout layout = new ChartLayout((ChartMetrics) chartModel.context.metrics.getValue(), data);
                    return new ChartRendering(chartModel, data, style, layout);
                }
                case 18: {
                    SheetController sheet = (SheetController) this.arg1;
                    CoroutineScope scope = (CoroutineScope) this.arg2;
                    SheetController target = (SheetController) obj;
                    // The sheet task is launched only when the anchors' confirmChange callback
                    // accepts the Expanded position; the branch returns TRUE either way.
                    if ((Boolean) ((QueryFunction) sheet.anchors.confirmChange).invoke(SheetPosition.Expanded)) {
                        Launchers.launchJob(scope, null, null, new SheetTask(target, null, 6), 3);
                    }
                    return Boolean.TRUE;
                }
                case 19: {
                    Anchor anchor = (Anchor) this.arg1;
                    SegmentCursor cursor = (SegmentCursor) this.arg2;
                    SegmentProvider provider = (SegmentProvider) obj;
                    if (anchor != null) {
                        // Moves the cursor by the distance from its current position to the
                        // anchor's position; for example, position 4 with the anchor at 10
                        // advances by 6.
                        cursor.advance(cursor.positionOf(anchor) - cursor.position);
                    }
                    // Segments are read from wherever the cursor now stands.
                    List read = SegmentReader.read(cursor, null, cursor.position, null);
                    Segment last = (Segment) CollectionUtils.lastOrNull(read);
                    Integer group;
                    if (last != null) {
                        group = last.group;
                    } else {
                        group = null;
                    }
                    // The group is null when nothing was read, and the provider is still asked for
                    // segments in that case.
                    List following = provider.segmentsFor(group);
                    if (group != null && !following.isEmpty()) {
                        // the first following segment is re-tagged with the current group
                        Segment first = (Segment) CollectionUtils.first(following);
                        List rest = CollectionUtils.drop(1, following);
                        int start = first.start;
                        // Example: if the read list ends in group 2 and the provider returns
                        // segments starting at 40 and 55, the result holds a new segment (40,
                        // null, 2) followed by the one at 55. Only the start of the replaced
                        // segment is kept.
                        following = CollectionUtils.plus(ListFactory.listOf(new Segment(start, null, group)), rest);
                    }
                    return new SegmentList(CollectionUtils.plus(read, following));
                }
                case 20: {
                    QueryFunction callback = (QueryFunction) this.arg1;
                    MutableState visible = (MutableState) obj;
                    callback.invoke(this.arg2);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
                case 21: {
                    PositionedItem item = (PositionedItem) this.arg1;
                    PxDensity density = (PxDensity) this.arg2;
                    State bounds = (State) obj;
                    // The offset is packed as two floats, x in the high 32 bits and y in the low
                    // 32 bits. Each half is converted with density.toPx and repacked the same way
                    // before the hit test against the current bounds.
                    long position = PositionUtil.offsetOf(item);
                    float x = density.toPx(Float.intBitsToFloat((int) (position >> 32)));
                    float y = density.toPx(Float.intBitsToFloat((int) (position & 0xffffffffL)));
                    long high = Float.floatToRawIntBits(x);
                    long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
                    return ((BoundsRect) bounds.getValue()).contains(packed);
                }
                default: {
                    DateSelection selection = (DateSelection) this.arg1;
                    TimeSelection time = (TimeSelection) this.arg2;
                    QueryFunction onPicked = (QueryFunction) obj;
                    Long millis = selection.getSelectedMillis();
                    if (millis != null) {
                        // The selected day is taken in UTC, combined with the chosen hour and
                        // minute, then placed in the device's default zone. For example, day
                        // 1970-01-01 at 9:30 in a UTC+2 zone yields "1970-01-01T09:30+02:00".
                        // Nothing is reported when no day is selected.
                        String value = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                                .atTime(time.getHour(), time.getMinute()).atZone(ZoneId.systemDefault())
                                .toOffsetDateTime().toString();
                        onPicked.invoke(value);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor used for every branch; note the order here is arg1, arg2, arg3, then the
     * branch id.
     */
    public BranchedAction(Object arg1, Object arg2, Object arg3, int branchId) {
        this.branchId = branchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * T is erased, so the cast does no check at run time and the original throwable is thrown as
     * is. The RuntimeException return type only lets callers write throw before the call; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
