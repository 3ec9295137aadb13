/*
 * Composable lambda with two bodies, and kind selects which one runs. Kind 0 draws the charge
 * screen inside the given padding. It reads the ChargeUiState from chargeState and emits exactly
 * one of these: a loading spinner, a starting spinner with a message, an unsupported or
 * not-charging message, an auto-refresh column, the charge detail, or an empty group. Any other
 * kind draws a fullscreen icon action on a ContentBlock, using an action that is remembered across
 * compositions. Both bodies first fold the argument's change status into the flags and skip their
 * work when the composer allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import com.fentevel.R;
import com.fentevel.data.api.models.ChargeDetail;

public final class ChargeScreenContent implements ComposableFunction {
    /**
     * 0 runs the charge screen body; any other value runs the fullscreen action body.
     */
    public final int kind;
    /**
     * Read as a ChargeUiState by kind 0, and captured in the remembered action by the other kind.
     */
    public final State chargeState;

    public ChargeScreenContent(State chargeState, int kind) {
        this.kind = kind;
        this.chargeState = chargeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        p24 unit = p24.a;
        // Bit value OR-ed into the flags when the composer reports the argument unchanged; 4 is
        // used when it reports a change.
        int changedFlags = 2;
        boolean processing = false;
        State state = this.chargeState;
        switch (kind) {
            case 0: {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                paddingValues.getClass();
                // Bits 1-2 clear means the caller supplied no change status for the padding, so
                // the composer is asked and the answer is stored there.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : changedFlags;
                }
                // The body runs unless the flags masked with 19 read 18, a pattern that includes
                // the unchanged value 2; bit 0 is passed along as the second argument.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // The branches are tested in order, so an earlier flag wins: isLoading true
                    // together with a non-null chargeDetail still shows only the spinner.
                    boolean loading = ((ChargeUiState) state.getValue()).isLoading;
                    Modifier modifier = Modifier.Companion;
                    // Picks the content that matches the current charge state
                    if (loading) {
                        // Each branch opens a replace group under its own key, so switching
                        // branches replaces the previous content rather than reusing its slots.
                        composer.startReplaceGroup(-1031186431);
                        ProgressIndicators.progressIndicator(0L, 0L, AsyncKt.padding(modifier, paddingValues), composer, 0, 3);
                        composer.endReplaceGroup();
                    } else if (((ChargeUiState) state.getValue()).isStarting && ((ChargeUiState) state.getValue()).chargeDetail == null) {
                        composer.startReplaceGroup(-1030995347);
                        Modifier paddedModifier = AsyncKt.padding(modifier, paddingValues);
                        // The box centers its children, so the spinner sits in the middle and the
                        // text is aligned separately below.
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(TransitionConstants.CENTER, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = CoroutineUtilsKt.materialize(composer, paddedModifier);
                        NodeFactory.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // A layout node is created on first insertion and reused otherwise, then
                        // its measure policy, locals, key hash and modifier are set in that order.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TripMerger.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                        TripMerger.set(composer, NodeSetters.SET_LOCALS, locals);
                        TripMerger.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        TripMerger.apply(composer, NodeSetters.APPLY_KEY_HASH);
                        TripMerger.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        ProgressIndicators.progressIndicator(0L, 0L, null, composer, 0, 7);
                        String text = ContentModifier.stringResource(R.string.current_charge_starting, composer);
                        TextStyle style = TypographyLocal.bodyText(composer, 0);
                        long color = ThemeScope.onSurfaceVariant((ColorScheme) composer.consume(ColorRoles.localColors));
                        Alignment alignment = TransitionConstants.BOTTOM_CENTER;
                        // The text is aligned to the box's bottom center and padded through
                        // paddingSymmetric with 32 and 96.
                        TextField2.text(text, AsyncKt.paddingSymmetric(BoxScopeInstance.INSTANCE.align(modifier, alignment), 32.0F, 96.0F), color, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0,
                                false, 0, 0, style, composer, 0, 0, 130040);
                        // The node must be closed before its replace group, mirroring the start
                        // order.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (((ChargeUiState) state.getValue()).isUnsupported) {
                        composer.startReplaceGroup(-1030159308);
                        AsyncKt.messageText(ContentModifier.stringResource(R.string.current_charge_unsupported, composer), AsyncKt.padding(modifier, paddingValues), composer, 0);
                        composer.endReplaceGroup();
                    } else if (((ChargeUiState) state.getValue()).isNotCharging) {
                        composer.startReplaceGroup(-1029917229);
                        AsyncKt.messageText(ContentModifier.stringResource(R.string.current_charge_not_charging, composer), AsyncKt.padding(modifier, paddingValues), composer, 0);
                        composer.endReplaceGroup();
                    } else if (((ChargeUiState) state.getValue()).autoRefreshEnabled && ((ChargeUiState) state.getValue()).chargeDetail == null) {
                        composer.startReplaceGroup(-1029626015);
                        Modifier paddedModifier = AsyncKt.paddingAll(AsyncKt.padding(SizeModifiers.FILL_MAX_SIZE, paddingValues), 16.0F);
                        MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(16.0F, true, new wg(1)), TransitionConstants.START, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = CoroutineUtilsKt.materialize(composer, paddedModifier);
                        NodeFactory.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        TripMerger.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        TripMerger.set(composer, NodeSetters.SET_LOCALS, locals);
                        TripMerger.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        TripMerger.apply(composer, NodeSetters.APPLY_KEY_HASH);
                        TripMerger.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        AsyncKt.autoRefreshContent(((ChargeUiState) state.getValue()).followActiveChartView, composer, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (((ChargeUiState) state.getValue()).chargeDetail != null) {
                        composer.startReplaceGroup(-1029101495);
                        ChargeDetail chargeData = ((ChargeUiState) state.getValue()).chargeDetail;
                        // getClass serves as a null check here; the branch condition has already
                        // excluded null.
                        chargeData.getClass();
                        // Each display option is read from the state again at this point and
                        // passed with the padded modifier.
                        AsyncKt.chargeDetailContent(chargeData, ((ChargeUiState) state.getValue()).actualEfficiencyEnabled, ((ChargeUiState) state.getValue()).autoRefreshEnabled,
                                ((ChargeUiState) state.getValue()).followActiveChartView, ((ChargeUiState) state.getValue()).powerView,
                                ((ChargeUiState) state.getValue()).autoFollowX, ((ChargeUiState) state.getValue()).followMode,
                                AsyncKt.padding(modifier, paddingValues), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // When no condition matches, an empty group is emitted, so nothing is
                        // drawn while the group structure stays consistent.
                        composer.startReplaceGroup(-1028544766);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skipping keeps the content composed last time.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ContentBlock contentBlock = (ContentBlock) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                contentBlock.getClass();
                // Same change-flag step as kind 0, applied to the ContentBlock.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentBlock) ? 4 : changedFlags;
                }
                // Because processing is false, this test matches the one used by kind 0.
                if (composer.shouldExecute((intValue & 19) != 18 ? true : processing, intValue & 1)) {
                    ImageVector icon = mj1.H();
                    String label = ContentModifier.stringResource(R.string.fullscreen, composer);
                    // The action is rebuilt on first composition (the EMPTY marker) or when the
                    // state object changes; otherwise iconAction gets the same remembered
                    // instance.
                    boolean changed = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Markers.EMPTY) {
                        rememberedValue = new StateActionLambda(state, 26);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // intValue & 14 forwards only the ContentBlock's change bits 1-3.
                    ProfileKt.iconAction(contentBlock, icon, label, (ComposeAction) rememberedValue, composer, intValue & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
