/*
 * Dispatches to one of six composable bodies, chosen by the index fixed at construction, and each
 * body reads the single data object as a different type. Index 0 lays out a padded full-width row
 * that holds a column with a car's display name and, when one exists, its model line. Index 1
 * draws a progress indicator, 2 runs a stored composable lambda, and 3 and 4 draw an icon from a
 * Drawable or from a RemoteAction. Any other index builds and returns an animated Modifier. Each
 * branch casts data to its own type, so a wrong index and data pairing throws ClassCastException.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.CarDetails;

public final class CarDetailsContent implements ComposableFunction {
    /**
     * Payload whose required type follows from index: CarData for 0, ProgressInfo for 1, Function2
     * for 2, Drawable for 3, RemoteAction for 4, and TransitionState for any other value.
     */
    public final Object data;
    /**
     * Picks the branch that invoke runs; it is fixed for the life of the instance.
     */
    public final int index;

    public CarDetailsContent(int index, Object data) {
        this.index = index;
        this.data = data;
    }

    /**
     * Returns Unit for indices 0 to 4, which act only through the composer. The default branch
     * returns the Modifier it built, so only its callers use the result.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;

        switch (index) {
            case 0: {
                ColumnScope composeScope = (ColumnScope) scope;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                // getClass serves as a null check and throws NullPointerException when no scope is
                // passed.
                composeScope.getClass();

                // Runs the body unless the flags mark it skippable. With changed = 16, 16 & 17 is
                // 16, so the first argument is false and the else branch skips to the group end,
                // keeping the composer in step. With changed = 17 or 0 the body runs.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    final Modifier modifier = Modifier.Companion;
                    Modifier carModifier = Modifiers.fillMaxWidth(modifier, 1.0f);
                    Modifier padded = CommonExtensions.padding(carModifier, 16.0f);

                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    CarData carData = (CarData) data;
                    // The row starts its children at the start edge and centres them vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
                    // The key hash is captured before the node opens, and the row node stores it
                    // further down.
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();

                    Modifier rowModifier = CoroutineUtilsKt.materializeModifier(composer, padded);

                    NodeFactory factory = ComposeNode.factory;
                    NodeDefaults.instance.getClass();
                    // Opens a reusable node. On first composition (inserting) the factory creates
                    // it; otherwise the node already at this position is reused. Each open is
                    // matched by an endNode at the end of the branch, in reverse order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    // Pushes the measure policy, composition locals, key hash and modifier into
                    // the row node, setting the modifier last after the skip-pass reset.
                    TripMerger.set(composer, setMeasurePolicy, rowPolicy);

                    NodeSetter setDensity = ComposeNode.setDensity;
                    TripMerger.set(composer, setDensity, density);

                    NodeSetter setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                    TripMerger.update(composer, hashCode, setCompositeKeyHash);

                    NodeCallback skipPass = ComposeNode.skipPass;
                    TripMerger.reset(composer, skipPass);

                    NodeSetter setModifier = ComposeNode.setModifier;
                    TripMerger.set(composer, setModifier, rowModifier);

                    // columns
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The column gets its own hash and locals, read after the row opened, so they
                    // belong to the nested position.
                    int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = CoroutineUtilsKt.materializeModifier(composer, modifier);

                    // The second node is nested inside the row; the first endNode below closes it
                    // and the second closes the row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    TripMerger.set(composer, setMeasurePolicy, columnMeasurePolicy);
                    TripMerger.set(composer, setDensity, columnDensity);
                    // Stores the column's key hash with the same setter and skip callback the row
                    // used.
                    StringBuilderUtils.setCompositeKeyHash(columnHash, composer, setCompositeKeyHash, composer, skipPass);
                    TripMerger.set(composer, setModifier, columnModifier);

                    String carName = carData.getDisplayName();
                    ProvidableCompositionLocal localTypeScale = LocalTypeScale.current;

                    // The display name is drawn in the titleLarge style taken from LocalTypeScale,
                    // and every other text argument is left at zero or null.
                    ContentBlock.text(carName, null, 0L, null, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, ((Typography) composer.consume(localTypeScale)).getTitleLarge(), composer, 0, 0, 131070);

                    // car details
                    CarDetails carDetails = carData.getCarDetails();
                    // model is null either when there are no details or when the details carry no
                    // model, and both cases take the same path.
                    String model = carDetails != null ? carDetails.getModel() : null;

                    // Both outcomes open a replaceable group under different keys. The composer
                    // can then tell the layout with the model line from the one without it across
                    // recompositions, and the empty group keeps the slot structure when no model
                    // exists.
                    if (model == null) {
                        composer.startReplaceableGroup(-745928516);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-745928515);
                        // For a model "S" the line reads "Model S".
                        String modelText = "Model " + model;
                        TextStyle bodyStyle = ((Typography) composer.consume(localTypeScale)).getBodyMedium();

                        // The model line uses the bodyMedium style and the secondary colour from
                        // the local colour roles.
                        ContentBlock.text(modelText, null, DashColors.secondary(composer.consume(ColorRoles.localColors)), null, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);

                        composer.endReplaceableGroup();
                    }

                    // Closes the column node, then the row node, matching the two opens.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                // The colour is decoded from the scope argument as a packed long.
                long color = DashColors.bits(scope);
                Composer composer = (Composer) composerObj;
                int flags = ((Number) changedObj).intValue();

                // When the two bits in mask 6 are zero, the caller gave no change information for
                // the colour, so the composer is asked directly: changed gives 4 and unchanged
                // gives 2. For example, flags 0 with a changed colour become 4.
                if ((flags & 6) == 0) {
                    int colorFlags = composer.changed(color) ? 4 : 2;
                    flags |= colorFlags;
                }

                // The body is skipped only when flags & 19 equals 18. For example, flags 18 gives
                // 18 and is skipped, while flags 4 gives 4 and runs.
                if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                    // Moves the colour's change bits up three places before passing them on; for
                    // example, 4 becomes 32, and masking with 112 drops all other bits.
                    ProgressIndicatorKt.progressIndicator(((ProgressInfo) data).progress, color, composer, (flags << 3) & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();

                // Runs the stored lambda with change flags 0.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ((Function2) data).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                long color = DashColors.bits(scope);
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();

                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Draws the Drawable payload, passing flags 48.
                    IconDefaults.Default.drawIcon((Drawable) data, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                long color = DashColors.bits(scope);
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();

                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Draws the Android Icon held by the RemoteAction, passing flags 48.
                    IconDefaults.Default.drawAndroidIcon(((RemoteAction) data).getIcon(), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                // In this branch the scope argument is the incoming Modifier that gets extended.
                Modifier modifier = (Modifier) scope;
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();

                // The outer replaceable group stays open until just before the return.
                composer.startReplaceableGroup(-1498516085);

                // Size uses the fast spatial motion spec and alpha uses the fast effects spec.
                AnimationSpec sizeAnim = DashMotion.themeShapeFor(MotionTokens.FastSpatial, composer);
                AnimationSpec alphaAnim = DashMotion.themeShapeFor(MotionTokens.FastEffects, composer);

                TransitionState state = (TransitionState) data;
                TransitionPair shape = SwFunctions.floatConverter;

                ReadOnlyState visibleTarget = state.visible;
                ObservableValue transition = state.transition;

                // The start value comes from visible and the end value from transition. For size,
                // true maps to 1.0 and false to 0.8.
                boolean isVisible = (Boolean) visibleTarget.read();
                composer.startReplaceableGroup(-1553362193);
                float sizeStart = isVisible ? 1.0f : 0.8f;
                composer.endReplaceableGroup();

                Float sizeFrom = sizeStart;
                isVisible = (Boolean) transition.getValue();
                composer.startReplaceableGroup(-1553362193);
                float sizeEnd = isVisible ? 1.0f : 0.8f;
                composer.endReplaceableGroup();

                Float sizeTo = sizeEnd;
                state.updateIfNeeded();
                composer.startReplaceableGroup(386845748);
                composer.endReplaceableGroup();

                // For example, hiding animates the size from 1.0 to 0.8.
                TransitionAnimation sizeComposite = TransitionAnimations.animate(
                        state, sizeFrom, sizeTo, sizeAnim, shape, composer, 196608);

                isVisible = (Boolean) state.visible.read();
                composer.startReplaceableGroup(2073045083);
                // Alpha follows the same two sources but maps false to 0.0, so a hide fades from
                // 1.0 to 0.0.
                float alphaStart = isVisible ? 1.0f : 0.0f;
                composer.endReplaceableGroup();

                Float alphaFrom = alphaStart;
                isVisible = (Boolean) transition.getValue();
                composer.startReplaceableGroup(2073045083);
                float alphaEnd = isVisible ? 1.0f : 0.0f;
                composer.endReplaceableGroup();

                Float alphaTo = alphaEnd;
                state.updateIfNeeded();
                composer.startReplaceableGroup(-281714272);
                composer.endReplaceableGroup();

                TransitionAnimation alphaComposite = TransitionAnimations.animate(
                        state, alphaFrom, alphaTo, alphaAnim, shape, composer, 196608);

                // The animated size fills the first two float arguments and the animated alpha the
                // third. At the end of a hide they read 0.8, 0.8 and 0.0.
                Modifier sized = ModifierDefaults.sized(modifier,
                        ((Number) sizeComposite.animatedValue.getValue()).floatValue(),
                        ((Number) sizeComposite.animatedValue.getValue()).floatValue(),
                        ((Number) alphaComposite.animatedValue.getValue()).floatValue(),
                        0.0f, null, 131064);

                composer.endReplaceableGroup();
                return sized;
            }
        }
    }
}
