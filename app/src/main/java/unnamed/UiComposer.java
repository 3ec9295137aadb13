/*
 * Wraps a Compose runtime Composer so that code written against the app's own call forms can drive
 * the real composition. Every Composer method forwards to the wrapped instance. The extra methods
 * swap argument order, wrap the current local map, or pick a typed changed overload. Each call
 * that moves the group or node cursor is followed by sync(), which copies inserting and the
 * compound key hash into public fields that callers read directly. The static of() never wraps a
 * UiComposer again, so a wrapper handed down the tree keeps the one pair of cached fields.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * AppComposeUtils: the composer as the first commit's Java reads it. It forwards every call to the
 * runtime's composer and keeps {@code inserting} and {@code compoundKeyHash} as fields, refreshed after each call
 * that opens or closes a group or node (a nested composable leaves both as it found them). endRestartGroup gives a
 * RestartScope whose {@code updateBlock} field the recomposition reads.
 */
public final class UiComposer implements Composer {
    /**
     * All calls go to this composer. The wrapper holds no group state of its own beyond the two
     * cached fields, so the runtime's own state is the source of truth.
     */
    public final Composer real;
    /**
     * A copy of real.getInserting() taken at the last sync(). It does not change on calls that
     * skip sync, such as changed or rememberedValue.
     */
    public boolean inserting;
    /** The int hash zero-extended, so that Long.hashCode gives it back. */
    public long compoundKeyHash;
    /** The coroutine context effects launched from here run in. */
    public final CompositionScopeRef parentContext;

    /**
     * Private, so instances come only through of(), which reuses an existing wrapper instead of
     * stacking a new one on top of it.
     */
    private UiComposer(Composer real) {
        this.real = real;
        // The apply coroutine context is read once, at construction, and is not refreshed by
        // sync().
        this.parentContext = new CompositionScopeRef(real.getApplyCoroutineContext());
        // Syncing here makes both fields valid before any group call, so a caller that reads them
        // first still sees the runtime's current state.
        sync();
    }

    public static UiComposer of(Object composer) {
        // A UiComposer comes back unchanged. Any other object is cast to Composer, which throws
        // ClassCastException when it is not one.
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer((Composer) composer);
    }

    /**
     * Called after every call that opens, closes or skips a group or node. Both fields are
     * overwritten together, so they always describe the same cursor position.
     */
    private void sync() {
        inserting = real.getInserting();
        // Example: a runtime hash of -1 is stored as 4294967295L. Its high half is zero, so
        // Long.hashCode computes (int)(v ^ (v >>> 32)) = (int)v = -1.
        compoundKeyHash = real.getCompoundKeyHash() & 0xFFFFFFFFL;
    }

    // the first commit's forms
    public boolean shouldExecute(int flags, boolean run) { return real.shouldExecute(run, flags); }
    /**
     * Builds a new LocalMap on every call around whatever map the runtime currently returns.
     */
    public LocalMap currentLocalMap() { return new LocalMap(real.getCurrentCompositionLocalMap()); }
    /** A local read through its key: the key's wrap of the local's value (TextStyles, SchemeColors, ...). */
    @SuppressWarnings("unchecked")
    public Object consume(CompositionLocalKey key) { return key.wrap.invoke(real.consume((CompositionLocal<Object>) key.local)); }
    /**
     * Same value as getDefaultsInvalid below, kept under the shorter call form.
     */
    public boolean defaultsInvalid() { return real.getDefaultsInvalid(); }
    /**
     * Both branches go through this class's own overrides, so the cached fields are synced
     * whichever kind of group is closed.
     */
    public void endGroup(boolean node) { if (node) endNode(); else endReplaceGroup(); }
    /**
     * Each typed form selects the matching primitive overload of the runtime's changed, so the
     * value is compared without boxing.
     */
    public boolean changedInt(int value) { return real.changed(value); }
    public boolean changedBoolean(boolean value) { return real.changed(value); }
    public boolean changedLong(long value) { return real.changed(value); }
    public boolean changedFloat(float value) { return real.changed(value); }

    /**
     * The returned wrapper is what callers set an update block on, so that the runtime can replay
     * the composable later.
     */
    @Override public RestartScope endRestartGroup() {
        // Closing the restart group moves the cursor, so the fields are synced before the scope is
        // handed back.
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        // A null from the runtime means there is no scope to restart. It stays null rather than
        // being wrapped, so callers must check before setting an update block.
        return scope == null ? null : new RestartScope(scope);
    }

    /**
     * Returns this wrapper rather than the runtime composer, so the caller keeps reading the
     * synced fields.
     */
    @Override public Composer startRestartGroup(int key) { real.startRestartGroup(key); sync(); return this; }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    /**
     * dataKey lets the runtime match the group by identity when siblings move, on top of the int
     * key.
     */
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    /**
     * Skipping moves the cursor past the group's children. The sync keeps the cached fields in
     * line with the new position.
     */
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    /**
     * Each node call below is followed by sync(), since opening or closing a node changes where
     * the cursor stands.
     */
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); sync(); }
    @Override public void useNode() { real.useNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); sync(); }
    /**
     * Opening and closing providers opens and closes groups in the runtime, so the provider calls
     * sync like the other group calls.
     */
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }

    @Override public Applier<?> getApplier() { return real.getApplier(); }
    /**
     * Reads the runtime live. The inserting field can differ from this until the next sync.
     */
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    /**
     * Returns the signed int exactly as the runtime gives it. The compoundKeyHash field holds the
     * same 32 bits, zero-extended.
     */
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String info) { real.sourceInformation(info); }
    @Override public void sourceInformationMarkerStart(int key, String info) { real.sourceInformationMarkerStart(key, info); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    /**
     * No sync follows this call or the value and slot calls around it, so the cached fields keep
     * the state of the last group boundary.
     */
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    /**
     * This is the runtime's own argument order. Both shouldExecute(flags, run) and shouldRun swap
     * their arguments into it.
     */
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return real.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }

    // CarImageComposables: end(true) closes a node, end(false) a replace group
    public void end(boolean node) { endGroup(node); }
    // TripSummaryContent3: the locals map under the first commit's other name
    public LocalsMap currentLocalsMap() { return new LocalsMap(real.getCurrentCompositionLocalMap()); }
    // ScreenLambda: shouldRun(flags, run) is the first commit's form of shouldExecute(run, flags); a local read
    // through a LocalKey (a CompositionLocalKey) gives the key's wrap of the value
    public boolean shouldRun(int flags, boolean run) { return real.shouldExecute(run, flags); }
    /**
     * Builds a new LocalsMap on each call, the same as currentLocalsMap, over the runtime's
     * current map.
     */
    public LocalsMap currentLocals() { return new LocalsMap(real.getCurrentCompositionLocalMap()); }
    /**
     * The cast requires the key to be a CompositionLocalKey at run time; any other LocalKey throws
     * ClassCastException. The key's wrap is then applied exactly as in the consume overload above.
     */
    public Object consume(LocalKey key) { return consume((CompositionLocalKey) key); }
    // UiComposablesKt: changedDouble; the locals a node is given
    public boolean changedDouble(double value) { return real.changed(value); }
    /**
     * A third wrapper type over the same runtime map, built fresh on each call.
     */
    public CompositionRef currentCompositionLocalMap() { return new CompositionRef(real.getCurrentCompositionLocalMap()); }
}
