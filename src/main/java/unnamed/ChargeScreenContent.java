package unnamed;

import com.fentevel.R;
import com.fentevel.data.api.models.ChargeDetail;

/**
 * Composable body with two variants chosen by kind. Kind 0 draws the charge screen for the current
 * ChargeUiState. Any other kind draws a fullscreen icon action that is bound to the same state
 * holder.
 */
public final class ChargeScreenContent implements ComposableFunction {
    public final int kind;
    public final i62 chargeState;

    public ChargeScreenContent(i62 chargeState, int kind) {
        this.kind = kind;
        this.chargeState = chargeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        p24 unit = p24.a;
        int changedFlags = 2;
        boolean processing = false;
        i62 state = this.chargeState;
        switch (kind) {
            case 0: {
                PainterSpec paddingValues = (PainterSpec) obj;
                d70 composer = (d70) obj2;
                int intValue = (Integer) obj3;
                paddingValues.getClass();
                // The caller left the changed bits for this parameter unset, so they are filled in
                // here: 4 when the composer sees a change, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(paddingValues) ? 4 : changedFlags;
                }
                // The body runs only when P returns true. Otherwise composer.S() is called, and
                // nothing below is emitted.
                if (composer.P(intValue & 1, (intValue & 19) != 18)) {
                    boolean loading = ((ChargeUiState) state.getValue()).isLoading;
                    Modifier3 modifier = Modifier3.INSTANCE;
                    // Picks the content that matches the current charge state
                    if (loading) {
                        // Each branch opens a group with its own key and closes it with q(false)
                        // before leaving. This keeps starts and ends balanced on every path,
                        // including the empty one.
                        composer.Z(-1031186431);
                        UiComposablesKt.progressIndicator(0L, 0L, AsyncKt.padding(modifier, paddingValues), composer, 0, 3);
                        composer.q(false);
                    } else if (((ChargeUiState) state.getValue()).isStarting && ((ChargeUiState) state.getValue()).chargeDetail == null) {
                        composer.Z(-1030995347);
                        LayoutSpec paddedModifier = AsyncKt.padding(modifier, paddingValues);
                        BoxPolicy boxPolicy = BoxLayouts.boxPolicy(TransitionConstants.CENTER, false);
                        int keyHash = Long.hashCode(composer.T);
                        LocalValueMap locals = composer.m();
                        LayoutSpec materialized = CoroutineUtilsKt.materialize(composer, paddedModifier);
                        NodeFactory.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // d0 starts a layout node. When S is set, the node is built with the
                        // constructor; otherwise n0 is called. The matching q(true) closes the
                        // node.
                        composer.d0();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.n0();
                        }
                        // The measure policy, locals, key hash and modifier are set on the node
                        // just opened, before any child is emitted.
                        TripMerger.set(composer, NodeSetters.SET_MEASURE_POLICY, boxPolicy);
                        TripMerger.set(composer, NodeSetters.SET_LOCALS, locals);
                        TripMerger.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        TripMerger.apply(composer, NodeSetters.APPLY_KEY_HASH);
                        TripMerger.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        UiComposablesKt.progressIndicator(0L, 0L, null, composer, 0, 7);
                        String text = ContentModifier.stringResource(R.string.current_charge_starting, composer);
                        TextStyleSpec style = ((TypeScale) composer.k(TypographyLocal.LOCAL)).bodyText;
                        long color = ((ThemeScope) composer.k(ColorRoles.LOCAL)).onSurfaceVariant;
                        AlignmentSpec alignment = TransitionConstants.BOTTOM_CENTER;
                        TextField2.text(text, AsyncKt.paddingSymmetric(BoxScopeInstance.INSTANCE.align(modifier, alignment), 32.0F, 96.0F), color, null, 0L, null, 0L, new TextAlignValue(3), 0L, 0,
                                false, 0, 0, style, composer, 0, 0, 130040);
                        // The box node is closed first, then the branch group, in the reverse of
                        // the order they were opened.
                        composer.q(true);
                        composer.q(false);
                    } else if (((ChargeUiState) state.getValue()).isUnsupported) {
                        composer.Z(-1030159308);
                        AsyncKt.messageText(ContentModifier.stringResource(R.string.current_charge_unsupported, composer), AsyncKt.padding(modifier, paddingValues), composer, 0);
                        composer.q(false);
                    } else if (((ChargeUiState) state.getValue()).isNotCharging) {
                        composer.Z(-1029917229);
                        AsyncKt.messageText(ContentModifier.stringResource(R.string.current_charge_not_charging, composer), AsyncKt.padding(modifier, paddingValues), composer, 0);
                        composer.q(false);
                    } else if (((ChargeUiState) state.getValue()).autoRefreshEnabled && ((ChargeUiState) state.getValue()).chargeDetail == null) {
                        composer.Z(-1029626015);
                        LayoutSpec paddedModifier = AsyncKt.paddingAll(AsyncKt.padding(SizeModifiers.FILL_MAX_SIZE, paddingValues), 16.0F);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(16.0F, true, new wg(1)), TransitionConstants.START, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        LocalValueMap locals = composer.m();
                        LayoutSpec materialized = CoroutineUtilsKt.materialize(composer, paddedModifier);
                        NodeFactory.COMPANION.getClass();
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.d0();
                        if (composer.S) {
                            composer.l(constructor);
                        } else {
                            composer.n0();
                        }
                        TripMerger.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        TripMerger.set(composer, NodeSetters.SET_LOCALS, locals);
                        TripMerger.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH);
                        TripMerger.apply(composer, NodeSetters.APPLY_KEY_HASH);
                        TripMerger.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        AsyncKt.autoRefreshContent(((ChargeUiState) state.getValue()).followActiveChartView, composer, 0);
                        composer.q(true);
                        composer.q(false);
                    } else if (((ChargeUiState) state.getValue()).chargeDetail != null) {
                        composer.Z(-1029101495);
                        ChargeDetail chargeData = ((ChargeUiState) state.getValue()).chargeDetail;
                        // The detail is read again from state after the null test. getClass()
                        // throws right away if it is null.
                        chargeData.getClass();
                        AsyncKt.chargeDetailContent(chargeData, ((ChargeUiState) state.getValue()).actualEfficiencyEnabled, ((ChargeUiState) state.getValue()).autoRefreshEnabled,
                                ((ChargeUiState) state.getValue()).followActiveChartView, ((ChargeUiState) state.getValue()).powerView,
                                ((ChargeUiState) state.getValue()).autoFollowX, ((ChargeUiState) state.getValue()).followMode,
                                AsyncKt.padding(modifier, paddingValues), composer, 0);
                        composer.q(false);
                    } else {
                        composer.Z(-1028544766);
                        composer.q(false);
                    }
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                // Fullscreen action variant. Its parameter bits are handled the same way as in
                // kind 0.
                ContentBlock contentBlock = (ContentBlock) obj;
                d70 composer = (d70) obj2;
                int intValue = (Integer) obj3;
                contentBlock.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(contentBlock) ? 4 : changedFlags;
                }
                if (composer.P(intValue & 1, (intValue & 19) != 18 ? true : processing)) {
                    StateRef icon = mj1.H();
                    String label = ContentModifier.stringResource(R.string.fullscreen, composer);
                    boolean changed = composer.g(state);
                    Object rememberedValue = composer.M();
                    // The click action is rebuilt only when the state holder changes or the slot
                    // is still empty. Otherwise the remembered instance is reused across
                    // recompositions.
                    if (changed || rememberedValue == Markers.EMPTY) {
                        rememberedValue = new StateActionLambda(state, 26);
                        composer.k0(rememberedValue);
                    }
                    // intValue & 14 forwards only the changed bits that belong to contentBlock.
                    ProfileKt.iconAction(contentBlock, icon, label, (ComposeAction) rememberedValue, composer, intValue & 14);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }
}
