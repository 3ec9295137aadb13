/*
 * Collects static helpers in one companion: Compose pieces for a weather list (header row, data
 * rows, card, icon-and-text row, button pair, small label), host and spec provider wiring, a
 * coroutine yield, cursor and alignment-line math, the int-array trie behind byte-string option
 * sets, network-request building, serializer lookup and a cached vector icon. Every composable
 * here opens a restart group, folds each parameter's change state into a bitmask, then either
 * emits nodes or skips to the group end, and finally registers a restart lambda with the same
 * arguments. buildOptions sorts and prunes its byte strings, then calls buildTrie recursively to
 * flatten them into ints. The serializer helpers try constructAdapter first and fall back to
 * built-in tables or hard-coded collection, map and tuple adapters. The only mutable state is two
 * nullable StateRef fields, one of which caches filledSecurityIcon's result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import android.net.NetworkRequest
import android.text.Spanned
import android.util.Log
import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.UnitFormatter
import java.util.Arrays
import java.util.Objects

import androidx.compose.runtime.Composer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException as InvalidDataException
import androidx.glance.GlanceModifier as ChainableElement
import unnamed.glanceWidthOf as PrimaryElement
import unnamed.glanceHeightOf as SecondaryElement
import unnamed.FixedGlanceDimension as FixedSpec
import unnamed.WrapContentDimension as DefaultSpec
import unnamed.AnyContinuation as TaskContinuation
import unnamed.JobActiveChecks as JobChecks
import unnamed.InterceptAndModifierHelpers as CoreHelpers
import unnamed.DispatchedContinuationRef as DispatchedTask
import unnamed.WeatherUiExtensions.pendingState
import unnamed.CoroutineSuspendMarker as SuspendMarker
import unnamed.UnitValueHolder as UnitValue
import unnamed.YieldContextElement as DispatchLambda
import unnamed.SpUnits as TextUnits
import unnamed.MaterialTextRenderer as TextRenderer
import unnamed.TextSizeSpec as TextStyleSpec
import unnamed.WeatherUiExtensions.block
import unnamed.WeatherUiExtensions.end
import unnamed.WeatherUiExtensions.changedBoolean
import unnamed.WeatherUiExtensions.isImperial
import unnamed.WeatherUiExtensions.byteCount
import unnamed.WeatherUiExtensions.byteAt
import unnamed.WeatherUiExtensions.rangeEquals
import unnamed.WeatherUiExtensions.writeAll
import unnamed.WeatherUiExtensions.cursorRect
import unnamed.WeatherUiExtensions.roundToPx
import unnamed.SmallLabelRestart as StringIntAction
import unnamed.HostContent as CachedLazyProvider
import unnamed.HostContextLocals as LocalKeys
import unnamed.SaveableHostContext as HostContext
import unnamed.SaveableRegistries as Registries
import unnamed.HostControllerSave as IndexedSaveAction
import unnamed.HostControllerRestore as IndexedSaverAction
import unnamed.hostStateSaver as StateSaver
import unnamed.HostControllerFactory as IndexedFactoryAction
import unnamed.RememberSaveableHelpers as SaveableHelpers
import unnamed.SaveableHostController as SavedController
import unnamed.LocalProviderHelpers as ProviderHelpers
import unnamed.ComposableLambdaFactory as LambdaFactory
import unnamed.SavedHostContent as IndexedContentAction
import unnamed.ParsedContentRestart as ContentIntAction
import androidx.compose.ui.Modifier as Modifier2
import unnamed.mutableStateWithPolicy as StateHolder
import unnamed.AlignmentConstants as TransitionConstants
import unnamed.AnyMutableState as MutableStateRef
import unnamed.HostReadyAction as StateIndexedAction
import unnamed.AnyProvidedValue as ProvidedValue
import unnamed.HostOnlyLayouts as ProviderLayouts
import unnamed.SpecRememberer as SpecRemember
import unnamed.HostComposeExtras as ComposeExtras
import unnamed.HostPaneLocals as PaneLocals
import unnamed.HostBoxContent as HostContentAction
import unnamed.ModifierContentRestart as ModifierContentAction
import unnamed.WeatherBoxPolicies as BoxPolicies
import unnamed.LayoutNodeSetters as NodeSetters
import unnamed.ComposeNodeUpdaters as Updaters
import unnamed.IconRowColors as RangeDetails
import unnamed.DpPaddingModifiers as PaddingModifiers
import unnamed.WeatherRowPolicies as RowPolicies
import unnamed.WeatherColumnPolicies as ColumnPolicies
import unnamed.ArrangementListUtils as ListUtils
import unnamed.EmptyModifierDefault as Modifier3
import unnamed.DpSizeModifiers as SizeModifiers
import unnamed.SpacerComposables as Spacers
import unnamed.MaterialIconRenderer as IconRenderer
import unnamed.ComposerGroupHelpers as ComposeHelpers
import unnamed.WeatherTypographyLocals as TypographyLocals
import unnamed.WeatherRowTypography as AppTypography
import unnamed.WeatherFontWeights as TextWeight
import unnamed.IconTextRowRestart as IconTextRowAction
import unnamed.SpacedByArrangement as SpacedArrangement
import unnamed.AlignmentKind as AlignmentFn
import unnamed.MaterialButtons as Buttons
import unnamed.RowWeightModifiers as WeightModifiers
import unnamed.ActionButtonsRowRestart as ActionPairAction
import unnamed.TripWeatherPoint as ChargeTempPoint
import unnamed.OutlinedCards as Cards
import unnamed.BorderStrokeFactory as StrokeFactory
import unnamed.ColorAlphaHelpers as ColorHelpers
import unnamed.WeatherColorLocals as ColorLocals
import unnamed.WeatherRowColors as AppColors
import unnamed.WeatherCardContent as PointsContentAction
import unnamed.WeatherCardRestart as PointsRestartAction
import unnamed.StringResourceHelpers as ResourceHelpers
import unnamed.TextAlignCode as TextAlignment
import unnamed.WeatherHeaderRestart as IntIntAction
import unnamed.WeatherStateIcons as WeatherIcons
import unnamed.PreconditionErrors as Errors
import unnamed.ReplaceGroupErrors as GroupErrors
import unnamed.WeatherRowRestart as PointRestartAction
import unnamed.AlignmentMeasureScope as LayoutScope
import unnamed.TextFieldLayout as TextLayout
import androidx.compose.ui.text.TextLayoutResult as LayoutResult
import androidx.compose.ui.unit.IntRect
import unnamed.PixelBounds as Bounds
import unnamed.WeatherUiExtensions.ZERO
import unnamed.WeatherUiExtensions.verticalLineRelative
import unnamed.WeatherUiExtensions.horizontalLineRelative
import unnamed.WeatherUiExtensions.lineRelative
import unnamed.WeatherUiExtensions.curveRelative
import androidx.compose.ui.layout.AlignmentLine as AlignmentKey
import okio.Buffer as DataBuffer
import okio.ByteString as Bytes
import unnamed.WorkLoggerCompat as WorkLogger
import unnamed.NetworkRequestCompatHolder as NetworkRequestHolder
import unnamed.NetworkCapabilityDefaults as NetworkDefaults
import unnamed.IntArrayHelpers as ArrayHelpers
import unnamed.WeatherIconBuilder as IconBuilder
import unnamed.PathFillDefaults as PathDefaults
import unnamed.solidFillOf as SolidFill
import androidx.compose.ui.graphics.vector.PathBuilder as PathCommands
import unnamed.ByteStringOptions as OptionSet
import unnamed.arrayAsCollection as ArrayCollection
import unnamed.SortHelpers as CollectionHelpers
import unnamed.ArgumentFailures as Failures
import unnamed.AnyKClass as TypeClass
import unnamed.AnySerializer as SerialAdapter
import unnamed.KClassLookup as TypeClasses
import unnamed.collectionSerializerOf as CollectionAdapter
import unnamed.mapSerializerOf as MapAdapter
import unnamed.entrySerializerOf as EntryAdapter
import kotlin.Pair as PairValue
import kotlin.Triple as TripleValue
import unnamed.tripleSerializerOf as TripleAdapter
import unnamed.SerializerTypeHelpers as TypeHelpers
import unnamed.arraySerializerOf as ArrayAdapter
import unnamed.SerializerLookup as AdapterLookup
import unnamed.BuiltinSerializers as BuiltinAdapters
import kotlinx.serialization.modules.SerializersModule as AdapterModule
import kotlin.reflect.KType as TypeRef
import unnamed.ShapeSizeKey as ShapeSize
import androidx.compose.ui.graphics.Shape as ShapeValue
import unnamed.ShapeSchemeLocals as ShapeLocals
import unnamed.AppShapeScheme as ShapeScheme

abstract class WeatherUiUtils {

    @Throws(InvalidDataException::class)
    abstract fun decodeString(bytes: ByteArray, index: Int, size: Int): String

    /**
     * Encodes text into out, given an offset and a length; each subclass decides what the returned
     * Int means.
     */
    abstract fun encodeInto(text: String, out: ByteArray, offset: Int, length: Int): Int

    companion object {

        @JvmField
        var fallbackIcon: StateRef? = null

        const val NONE = 0

        /**
         * Cache for filledSecurityIcon: null until that method first runs, then the built icon,
         * which every later call returns; setting it back to null makes the next call build the
         * icon again.
         */
        @JvmField
        var securityIcon: StateRef? = null

        @JvmStatic
        fun fixedElement(value: Float): ChainableElement {
            // Wraps value in a FixedSpec and hands it to PrimaryElement; withDefault builds the
            // same kind of element from DefaultSpec.INSTANCE instead.
            return PrimaryElement(FixedSpec(value))
        }

        // Suspends once so that other tasks on the same dispatcher can run.
        @JvmStatic
        fun yieldNow(continuation: TaskContinuation): Any {
            val co = continuation.context
            // Checks the caller's job before anything else, so a coroutine that is no longer
            // active stops here instead of yielding.
            JobChecks.ensureActive(co)
            val intercepted = CoreHelpers.intercepted(continuation)
            var value: DispatchedTask? = null
            if (intercepted is DispatchedTask) value = intercepted
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val unit = UnitValue.INSTANCE
            val x: Any
            // Without a dispatched continuation there is nothing to re-dispatch, so the call
            // returns Unit at once and never suspends.
            if (value == null) {
                x = unit
            } else {
                val handler = value.dispatcher
                // If the dispatcher wants to dispatch, the continuation is queued with Unit as its
                // pending result and resume mode 1, so it resumes with Unit once other queued work
                // has run.
                if (handler.isDispatchNeeded(co)) {
                    value.pendingState = unit
                    value.resumeMode = 1
                    handler.dispatch(co, value)
                } else {
                    // If isDispatchNeeded says no, a DispatchLambda element is added to the
                    // context and dispatch is still called with it. The continuation's pending
                    // state and resume mode are set the same way in both branches.
                    val willContinue = co.plus(DispatchLambda(DispatchLambda.KEY))
                    value.pendingState = unit
                    value.resumeMode = 1
                    handler.dispatch(willContinue, value)
                }
                // Both dispatching branches end with COROUTINE_SUSPENDED, which tells the caller
                // that the coroutine resumes later through the queued dispatch.
                x = suspended
            }
            // x is only ever Unit or the suspension marker, so this returns x in both cases.
            return if (x === suspended) x else unit
        }

        @JvmStatic
        fun smallLabel(str: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(270101455)
            // Bits 1 to 3 hold str's change state: 4 if composer.changed reports a new value, 2 if
            // not. Example: changed = 0 and the same str give actual = 2, so (actual and 3) == 2
            // and the body is skipped unless bit 0 asks for it.
            val actual = changed or (if (composer.changed(str)) 4 else 2)
            if (composer.shouldExecute(actual and 1, (actual and 3) != 2)) {
                // Fixed metrics: 9 sp font size, 14 sp line height and 0.5 sp letter spacing,
                // whatever the surrounding theme is.
                val fontSize = TextUnits.spOf(9)
                val lineHeight = TextUnits.spOf(14)
                val letterSpacing = TextUnits.spOfDouble(0.5)
                // Only str's three change bits (actual and 0xe) go on to the renderer; the
                // trailing ints are the renderer's own flag arguments and must stay in step with
                // its parameter list.
                TextRenderer.text(str, null, 0L, TextStyleSpec(fontSize, lineHeight, letterSpacing), 0L, null, 0L, null,
                    0L, 0, false, 1, 0, null, composer, actual and 0xe, 24576, 245750)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart lambda captures str and the original changed value, so recomposing just
            // this group reruns smallLabel with the same inputs; endRestartGroup returns null when
            // nothing needs it, hence the safe call.
            composer.endRestartGroup()?.block = StringIntAction(str, changed, 21)
        }

        @JvmStatic
        fun parsed(t: CachedLazyProvider, composer: Composer, changed: Int) {
            composer.startRestartGroup(-709502251)
            // There is no per-parameter check here: the body runs unless the low two bits of
            // changed equal 2, or bit 0 calls for it anyway.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // inputs holds the current host context and is passed to rememberSaveable, so the
                // saved controller is keyed on that context.
                val inputs = arrayOfNulls<Any>(1)
                val hostLocal = LocalKeys.LOCAL_HOST_CONTEXT
                val hostContext = composer.consume(hostLocal) as HostContext
                inputs[0] = hostContext
                val registry = Registries.rememberRegistry(composer)
                // The saver pairs a save action with a restore action, and the restore action
                // needs the current host context and registry to rebuild a controller.
                val save = IndexedSaveAction(18)
                val restore = IndexedSaverAction(28, hostContext, registry)
                val saver = StateSaver(save, restore)
                // The init factory is remembered and rebuilt when the host context or the registry
                // is a different instance, or when the slot is still EMPTY on first composition.
                val invalid = composer.changedInstance(hostContext) or composer.changedInstance(registry)
                var init = composer.rememberedValue()
                if (invalid || init === Markers.EMPTY) {
                    init = IndexedFactoryAction(22, hostContext, registry)
                    composer.updateRememberedValue(init)
                }
                val controller = SaveableHelpers.rememberSaveable(inputs, saver, init as ComposeAction, composer, 0) as SavedController
                // Inside this provide, LOCAL_HOST_CONTEXT resolves to the controller instead of
                // the outer host context, and t is composed through IndexedContentAction with that
                // controller.
                ProviderHelpers.provide(hostLocal.provides(controller),
                    LambdaFactory.composableLambda(-412824043, IndexedContentAction(16, t, controller), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            // Restart lambda with the original changed value, so a later recomposition of this
            // group alone calls parsed again with t.
            composer.endRestartGroup()?.block = ContentIntAction(t, changed, 1)
        }

        @JvmStatic
        fun utils(modifier: Modifier2, t: CachedLazyProvider, composer: Composer, changed: Int) {
            composer.startRestartGroup(790527681)
            // Slot 0 (bits 1 to 3) tracks modifier by equality and slot 1 (bits 4 to 6) tracks t
            // by instance; a slot is only filled here when the caller left it zero. Example:
            // changed = 0, modifier equal and t the same instance give 2 or 16 = 18.
            var actual = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                actual = actual or (if (composer.changedInstance(t)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the 'unchanged' bit of both slots; the body is skipped only
            // when that masked value is exactly 18.
            if (composer.shouldExecute(actual and 1, (actual and 0x13) != 18)) {
                // The two rememberedValue reads fill two slots in a fixed order, so the order must
                // stay the same on every composition, or the state and the action would be read
                // from each other's slot.
                var state = composer.rememberedValue()
                val empty = Markers.EMPTY
                if (state === empty) {
                    // The shared state starts as null and is created once for this point in the
                    // composition, then reused on every recomposition.
                    val holder = StateHolder(null, TransitionConstants.DEFAULT_POLICY)
                    composer.updateRememberedValue(holder)
                    state = holder
                }
                val stateRef = state as MutableStateRef
                var action = composer.rememberedValue()
                if (action === empty) {
                    // The remembered action wraps the same state object that the content lambda
                    // gets, so the host callback and the content work on one value.
                    action = StateIndexedAction(stateRef, 15)
                    composer.updateRememberedValue(action)
                }
                val provided = arrayOfNulls<ProvidedValue>(2)
                val onHost = action as ComposeAction
                val defaults = ProviderLayouts.DEFAULTS
                val spec = SpecRemember.remember(ProviderHelpers.DEFAULT_SPEC, composer, 6)
                val host = ComposeExtras.rememberHost(onHost, composer, 2)
                // LOCAL_HOST and LOCAL_SPEC are provided together; apply tests for exactly these
                // two, so content composed under here takes apply's branch that builds the box
                // directly.
                provided[0] = PaneLocals.LOCAL_HOST.provides(host)
                provided[1] = PaneLocals.LOCAL_SPEC.provides(spec)
                ProviderHelpers.provideAll(provided,
                    LambdaFactory.composableLambda(1070596993, HostContentAction(modifier, stateRef, t, spec, onHost, 9), composer),
                    composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            // Restart lambda that reruns utils with the same modifier, t and original changed
            // flags.
            composer.endRestartGroup()?.block = ModifierContentAction(modifier, t, changed, 4)
        }

        // Uses the spec and host locals that are already provided and provides the missing ones.
        @JvmStatic
        fun apply(modifier: Modifier2, t: CachedLazyProvider, composer: Composer, changed: Int) {
            composer.startRestartGroup(155925518)
            // Same slot layout as utils: modifier in bits 1 to 3 compared by equality, t in bits 4
            // to 6 compared by instance.
            var actual = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                actual = actual or (if (composer.changedInstance(t)) 32 else 16)
            }
            if (composer.shouldExecute(actual and 1, (actual and 0x13) != 18)) {
                // Which of the two locals are present picks one of four layouts. Each branch has
                // its own replaceable group key, so when the choice changes between compositions
                // the old branch's slots are dropped and not reused.
                val hasSpec = composer.consume(PaneLocals.LOCAL_SPEC) != null
                val hasHost = composer.consume(PaneLocals.LOCAL_HOST) != null
                if (hasSpec && hasHost) {
                    composer.startReplaceableGroup(-1977187922)
                    // Both locals present: build a box node with top-start alignment here and
                    // render t inside it, with no further providers.
                    val policy = BoxPolicies.boxPolicy(TransitionConstants.TOP_START, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = CoreHelpers.materializeModifier(composer, modifier)
                    val factory = NodeSetters.CONSTRUCTOR
                    // startReusableNode, then createNode on first insertion or useNode on
                    // recomposition; the setters that follow apply measure policy, locals, key
                    // hash, init and modifier to that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, policy)
                    Updaters.set(composer, NodeSetters.SET_LOCALS, locals)
                    Updaters.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    Updaters.initialize(composer, NodeSetters.SET_INIT)
                    Updaters.set(composer, NodeSetters.SET_MODIFIER, materialized)
                    // (actual shr 3) and 0xe moves t's change bits from slot 1 down to slot 0,
                    // where render expects its own flags. Example: t unchanged sets 16; shifted
                    // right by 3 this becomes 2.
                    t.render(composer, (actual shr 3) and 0xe)
                    // end(true) closes the node started above and end(false) closes the
                    // replaceable group; leaving out either one leaves the group structure
                    // unbalanced.
                    composer.end(true)
                    composer.end(false)
                } else if (hasSpec) {
                    composer.startReplaceableGroup(-1976997706)
                    // actual and 0x7e forwards both parameter slots (bits 1 to 6) but clears bit
                    // 0.
                    ComposeExtras.specOnlyLayout(modifier, t, composer, actual and 0x7e)
                    composer.end(false)
                } else if (hasHost) {
                    composer.startReplaceableGroup(-1976846922)
                    ProviderLayouts.hostOnlyLayout(modifier, t, composer, actual and 0x7e)
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(-1976716505)
                    // Neither local is present: utils provides both and composes t under them.
                    utils(modifier, t, composer, actual and 0x7e)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            // Restart lambda for apply, built from the caller's original changed value instead of
            // the computed one.
            composer.endRestartGroup()?.block = ModifierContentAction(modifier, t, changed, 3)
        }

        @JvmStatic
        fun iconTextRow(
            forecastIcon: StateRef, city: String, streetAddress: String,
            formattedPeakLevel: RangeDetails, twoPane: Modifier2,
            composer: Composer, changed: Int,
        ) {
            composer.startRestartGroup(-1556786041)
            // Five parameters fill slots 0 to 4 at bit offsets 1, 4, 7, 10 and 13; each adds 4·8ⁿ
            // when changed and 2·8ⁿ when not. Example: only city changed gives 2 + 32 + 128 + 1024
            // + 8192.
            val actual = changed or (if (composer.changed(forecastIcon)) 4 else 2) or
                (if (composer.changed(city)) 32 else 16) or
                (if (composer.changed(streetAddress)) 256 else 128) or
                (if (composer.changed(formattedPeakLevel)) 2048 else 1024) or
                (if (composer.changed(twoPane)) 16384 else 8192)
            // 0x2493 keeps bit 0 plus each slot's 'unchanged' bit; 9362 = 2+16+128+1024+8192 is
            // the only value that skips, when all five are unchanged and bit 0 is clear.
            if (composer.shouldExecute(actual and 1, (actual and 0x2493) != 9362)) {
                val verticalAlignment = TransitionConstants.CENTER_VERTICALLY
                // The caller's twoPane modifier is padded by 4 and becomes the outer row's
                // modifier; the row's children are vertically centred.
                val padded = PaddingModifiers.padding(twoPane, 4.0f)
                val rowPolicy = RowPolicies.rowPolicy(ListUtils.ROW_START, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = CoreHelpers.materializeModifier(composer, padded)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, setPolicy, rowPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Updaters.set(composer, setLocals, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                Updaters.setKeyHash(composer, keyHash, setKeyHash)
                val setInit = NodeSetters.SET_INIT
                Updaters.initialize(composer, setInit)
                val setModifier = NodeSetters.SET_MODIFIER
                Updaters.set(composer, setModifier, materialized)
                val base = Modifier3.DEFAULT
                val modifierK = SizeModifiers.size(base, 20.0f)
                // The icon is sized 20, tinted with iconTint from formattedPeakLevel, and gets
                // forecastIcon's change bits from slot 0 with 0x1b0 added.
                IconRenderer.icon((actual and 0xe) or 0x1b0, 0, formattedPeakLevel.iconTint, composer, forecastIcon, modifierK, null)
                // An 8-wide spacer separates the icon from the text column.
                Spacers.spacer(composer, SizeModifiers.width(base, 8.0f))
                // Inner column of two texts, top-aligned and start-aligned, built on a fresh
                // default modifier.
                val columnPolicy = ColumnPolicies.columnPolicy(ListUtils.COLUMN_TOP, TransitionConstants.START, composer, 0)
                val keyHash1 = composer.compoundKeyHash.hashCode()
                val locals1 = composer.currentLocals()
                val materialized1 = CoreHelpers.materializeModifier(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setPolicy, columnPolicy)
                Updaters.set(composer, setLocals, locals1)
                // applyKeyHash does the key-hash and init steps that the outer row does with two
                // separate Updaters calls.
                ComposeHelpers.applyKeyHash(keyHash1, composer, setKeyHash, composer, setInit)
                Updaters.set(composer, setModifier, materialized1)
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                // The first line of text uses the smallLabel style and titleColor; (actual shr 3)
                // and 0xe passes city's bits from slot 1.
                val titleStyle = (composer.consume(typographyLocal) as AppTypography).smallLabel
                TextRenderer.text(city, null, formattedPeakLevel.titleColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, (actual shr 3) and 0xe, 0, 131066)
                val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).body
                val weight = TextWeight.BOLD
                // The second line is bold, uses the body style and subtitleColor, and gets
                // streetAddress's bits from slot 2 through shr 6.
                TextRenderer.text(streetAddress, null, formattedPeakLevel.subtitleColor, null, 0L, weight, 0L, null, 0L, 0,
                    false, 0, 0, subtitleStyle, composer, ((actual shr 6) and 0xe) or 0x180000, 0, 131002)
                // The first end(true) closes the column node and the second the outer row node;
                // they must mirror the two startReusableNode calls.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // Restart lambda that captures all five arguments and the original changed value.
            composer.endRestartGroup()?.block =
                IconTextRowAction(forecastIcon, city, streetAddress, formattedPeakLevel, twoPane, changed, 1)
        }

        @JvmStatic
        fun actionButtonsRow(twoPane: ComposeAction, multiPane: ComposeAction, modifier: Modifier2, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1818357971)
            // twoPane and multiPane take slots 0 and 1, both compared by instance. 0x180 sets both
            // bits of slot 2, so the modifier slot always counts as unchanged in the skip test.
            val flags = if ((changed and 6) == 0) changed or (if (composer.changedInstance(twoPane)) 4 else 2) else changed
            val actual = (if ((changed and 0x30) == 0) flags or (if (composer.changedInstance(multiPane)) 32 else 16) else flags) or 0x180
            val usedModifier: Modifier2
            // 0x93 keeps bit 0 and the 'unchanged' bit of the three slots; 146 = 2 + 16 + 128
            // means nothing changed.
            if (composer.shouldExecute(actual and 1, (actual and 0x93) != 146)) {
                val byKey = Modifier3.DEFAULT
                val rowModifier = SizeModifiers.fillMaxWidth(byKey, 1.0f)
                // Full-width row whose children are spaced 12 apart and aligned to the top.
                val rowPolicy = RowPolicies.rowPolicy(SpacedArrangement(12.0f, true, AlignmentFn(1)), TransitionConstants.TOP, composer, 6)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = CoreHelpers.materializeModifier(composer, rowModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy)
                Updaters.set(composer, NodeSetters.SET_LOCALS, locals)
                Updaters.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                Updaters.initialize(composer, NodeSetters.SET_INIT)
                Updaters.set(composer, NodeSetters.SET_MODIFIER, materialized)
                // Each button has weight 1, so the two share the row equally; twoPane goes as the
                // first argument of the CANCEL_CONTENT button and multiPane as the first argument
                // of the CONFIRM_CONTENT button.
                Buttons.button(twoPane, WeightModifiers.weight(1.0f), false, null, null, null, null,
                    ProviderHelpers.CANCEL_CONTENT, composer, (actual and 0xe) or 0x30000000, 508)
                Buttons.button(multiPane, WeightModifiers.weight(1.0f), false, null, null, null, null,
                    ProviderHelpers.CONFIRM_CONTENT, composer, ((actual shr 3) and 0xe) or 0x30000000, 508)
                composer.end(true)
                // The restart lambda gets the modifier in effect for this pass: the default one
                // when the body ran, the caller's one when it was skipped.
                usedModifier = byKey
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            composer.endRestartGroup()?.block = ActionPairAction(twoPane, multiPane, usedModifier, changed, 26)
        }

        @JvmStatic
        fun weatherCard(
            points: List<ChargeTempPoint>, units: Units?, isCharging: Boolean,
            modifier: Modifier2, composer: Composer, changed: Int,
        ) {
            composer.startRestartGroup(-1059680674)
            // points (by instance), units and isCharging fill slots 0 to 2; 0xc00 fills slot 3 so
            // the modifier never counts as changed.
            var flags = if ((changed and 6) == 0) (if (composer.changedInstance(points)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changed(units)) 32 else 16)
            }
            val actual = (if ((changed and 0x180) == 0) flags or (if (composer.changedBoolean(isCharging)) 256 else 128) else flags) or 0xc00
            val usedModifier: Modifier2
            // Skips only when the bits under 0x493 equal 1170 = 2+16+128+1024, meaning none of the
            // three data slots changed and bit 0 is clear.
            if (composer.shouldExecute(actual and 1, (actual and 0x493) != 1170)) {
                val base = Modifier3.DEFAULT
                // Full-width outlined card whose border stroke is the theme's border color at
                // alpha 0.5; its content lambda lays out the rows from isCharging, points and
                // units.
                Cards.outlinedCard(SizeModifiers.fillMaxWidth(base, 1.0f), null,
                    StrokeFactory.rememberStroke(ColorHelpers.withAlpha((composer.consume(ColorLocals.LOCAL_COLORS) as AppColors).border,
                        0.5f, 0.0f, 0.0f, 0.0f, 14), composer, 0),
                    null, LambdaFactory.composableLambda(1005836844, PointsContentAction(isCharging, points, units, 4), composer),
                    composer, 196608, 26)
                usedModifier = base
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            composer.endRestartGroup()?.block = PointsRestartAction(points, units, isCharging, usedModifier, changed)
        }

        @JvmStatic
        fun path(changed: Int, composer: Composer) {
            composer.startRestartGroup(1399208686)
            // With no parameters to compare, the decision depends on bit 0 and on whether changed
            // is zero at all.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val rowModifier = SizeModifiers.fillMaxWidth(Modifier3.DEFAULT, 1.0f)
                // Header row with three labels weighted 1, 1 and 1.5: the same weights weatherRow
                // gives its time, distance and weather cells, so the headers line up with the rows
                // below. A change on one side needs the same change on the other.
                val rowPolicy = RowPolicies.rowPolicy(ListUtils.ROW_SPREAD, TransitionConstants.TOP, composer, 6)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = CoreHelpers.materializeModifier(composer, rowModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeSetters.SET_MEASURE_POLICY, rowPolicy)
                Updaters.set(composer, NodeSetters.SET_LOCALS, locals)
                Updaters.setKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                Updaters.initialize(composer, NodeSetters.SET_INIT)
                Updaters.set(composer, NodeSetters.SET_MODIFIER, materialized)
                val timeLabel = ResourceHelpers.stringResource(R.string.weather_time, composer)
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                val timeStyle = (composer.consume(typographyLocal) as AppTypography).mediumLabel
                val weight = TextWeight.SEMI_BOLD
                val colorsLocal = ColorLocals.LOCAL_COLORS
                // Every label uses mutedText at alpha 0.7 with the semi-bold mediumLabel style;
                // the style and color are read again for each label.
                val timeColor = ColorHelpers.withAlpha((composer.consume(colorsLocal) as AppColors).mutedText, 0.7f, 0.0f, 0.0f, 0.0f, 14)
                TextRenderer.text(timeLabel, WeightModifiers.weight(1.0f), timeColor, null, 0L, weight, 0L, null, 0L, 0, false,
                    0, 0, timeStyle, composer, 1572864, 0, 131000)
                val distanceLabel = ResourceHelpers.stringResource(R.string.weather_distance, composer)
                val distanceStyle = (composer.consume(typographyLocal) as AppTypography).mediumLabel
                val distanceColor = ColorHelpers.withAlpha((composer.consume(colorsLocal) as AppColors).mutedText, 0.7f, 0.0f, 0.0f, 0.0f, 14)
                // The distance header uses TextAlignment(3), the same alignment weatherRow gives
                // its distance cell.
                TextRenderer.text(distanceLabel, WeightModifiers.weight(1.0f), distanceColor, null, 0L, weight, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, distanceStyle, composer, 1572864, 0, 129976)
                val weatherLabel = ResourceHelpers.stringResource(R.string.weather_weather, composer)
                val weatherStyle = (composer.consume(typographyLocal) as AppTypography).mediumLabel
                val weatherColor = ColorHelpers.withAlpha((composer.consume(colorsLocal) as AppColors).mutedText, 0.7f, 0.0f, 0.0f, 0.0f, 14)
                // The weather label takes the wider weight of 1.5 and TextAlignment(6).
                TextRenderer.text(weatherLabel, WeightModifiers.weight(1.5f), weatherColor, null, 0L, weight, 0L,
                    TextAlignment(6), 0L, 0, false, 0, 0, weatherStyle, composer, 1572864, 0, 129976)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // Restart lambda that reruns path with the original changed value.
            composer.endRestartGroup()?.block = IntIntAction(changed, 17)
        }

        @JvmStatic
        fun weatherRow(point: ChargeTempPoint, units: Units?, isCharging: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(1099869164)
            // point and units are compared by equality in slots 0 and 1, and isCharging through
            // changedBoolean in slot 2.
            val actual = changed or (if (composer.changed(point)) 4 else 2) or
                (if (composer.changed(units)) 32 else 16) or
                (if (composer.changedBoolean(isCharging)) 256 else 128)
            if (composer.shouldExecute(actual and 1, (actual and 0x93) != 146)) {
                var temperature = point.temperature
                val condition = point.condition
                // Temperatures are converted only when unitOfTemperature equals "F", using the
                // Celsius-to-Fahrenheit formula: 20.0 becomes 20 × 1.8 + 32 = 68.0. Null units or
                // any other unit leave the value as it is.
                if (Equality.areEqual(units?.unitOfTemperature, "F")) {
                    temperature = temperature * 1.8 + 32.0
                }
                val base = Modifier3.DEFAULT
                val rowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val verticalAlignment = TransitionConstants.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.rowPolicy(ListUtils.ROW_SPREAD, verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = CoreHelpers.materializeModifier(composer, rowModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.SET_MEASURE_POLICY
                Updaters.set(composer, setPolicy, rowPolicy)
                val setLocals = NodeSetters.SET_LOCALS
                Updaters.set(composer, setLocals, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                Updaters.setKeyHash(composer, keyHash, setKeyHash)
                val setInit = NodeSetters.SET_INIT
                Updaters.initialize(composer, setInit)
                val setModifier = NodeSetters.SET_MODIFIER
                Updaters.set(composer, setModifier, materialized)
                val time = point.time
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                val timeStyle = (composer.consume(typographyLocal) as AppTypography).body
                val timeWeight = TextWeight.MEDIUM
                // The time cell has weight 1 and medium font weight, and shows point.time as
                // given.
                TextRenderer.text(time, WeightModifiers.weight(1.0f), 0L, null, 0L, timeWeight, 0L, null, 0L, 0, false, 0, 0,
                    timeStyle, composer, 1572864, 0, 131004)
                val distance = point.distance
                // This opens one replaceable group for the distance cell; each branch below ends
                // it exactly once, after closing any inner group it opened.
                composer.startReplaceableGroup(230491874)
                val rowItem: String
                // While charging, the cell shows the weather_end string, whatever the distance is.
                if (isCharging) {
                    rowItem = ComposeHelpers.groupString(composer, -1069173051, R.string.weather_end, composer, false)
                    composer.end(false)
                } else {
                    composer.startReplaceableGroup(-1069116352)
                    composer.end(false)
                    // Distances under 0.1 show weather_start. The test is written as !(distance <
                    // 0.1), so a NaN distance goes to the formatted branch.
                    if (!(distance < 0.1)) {
                        composer.startReplaceableGroup(-1069028064)
                        composer.end(false)
                        // Imperial units turn km into miles with the factor 0.621371: 12.5 becomes
                        // "7.8 mi". %,.1f uses the default locale's grouping and decimal marks, so
                        // 1234.56 can print as "1,234.6 km".
                        rowItem = if (units != null && units.isImperial()) {
                            String.format("%,.1f mi", *Arrays.copyOf(arrayOf<Any?>(distance * 0.621371), 1))
                        } else {
                            String.format("%,.1f km", *Arrays.copyOf(arrayOf<Any?>(distance), 1))
                        }
                        composer.end(false)
                    } else {
                        rowItem = ComposeHelpers.groupString(composer, -1069086685, R.string.weather_start, composer, false)
                        composer.end(false)
                    }
                }
                val distanceStyle = (composer.consume(typographyLocal) as AppTypography).body
                // The distance cell has weight 1 and TextAlignment(3), matching the distance
                // header in path.
                TextRenderer.text(rowItem, WeightModifiers.weight(1.0f), 0L, null, 0L, null, 0L, TextAlignment(3), 0L, 0, false,
                    0, 0, distanceStyle, composer, 0, 0, 130044)
                // The weather cell is a nested row with weight 1.5, centred both ways, holding the
                // temperature, a spacer and the condition icon.
                val weatherModifier = WeightModifiers.weight(1.5f)
                val innerPolicy = RowPolicies.rowPolicy(ListUtils.ROW_CENTER, verticalAlignment, composer, 54)
                val keyHash1 = composer.compoundKeyHash.hashCode()
                val locals1 = composer.currentLocals()
                val materialized1 = CoreHelpers.materializeModifier(composer, weatherModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setPolicy, innerPolicy)
                Updaters.set(composer, setLocals, locals1)
                ComposeHelpers.applyKeyHash(keyHash1, composer, setKeyHash, composer, setInit)
                Updaters.set(composer, setModifier, materialized1)
                // UnitFormatter gets the temperature after any Fahrenheit conversion, together
                // with units.
                val temperatureText = UnitFormatter.formatTemperature(temperature, units)
                val temperatureStyle = (composer.consume(typographyLocal) as AppTypography).body
                TextRenderer.text(temperatureText, null, 0L, null, 0L, TextWeight.BOLD, 0L, null, 0L, 0, false, 0, 0,
                    temperatureStyle, composer, 1572864, 0, 131006)
                Spacers.spacer(composer, SizeModifiers.width(base, 8.0f))
                // Three when blocks map condition.ordinal 0 to 6 onto icon, description and tint.
                // They must stay in the same order, and a new condition needs a case in all three.
                val stateRef: StateRef = when (condition.ordinal) {
                    0 -> WeatherIcons.clear.value as StateRef
                    1 -> WeatherIcons.partlyCloudy.value as StateRef
                    2 -> WeatherIcons.fog.value as StateRef
                    3 -> WeatherIcons.drizzle.value as StateRef
                    4 -> WeatherIcons.rain.value as StateRef
                    5 -> WeatherIcons.snow.value as StateRef
                    6 -> WeatherIcons.thunderstorm.value as StateRef
                    else -> {
                        Errors.noWhenBranch()
                        return
                    }
                }
                // Each description is read in its own group key, so a row whose condition changes
                // drops the old string's slot instead of reusing it.
                val description: String = when (condition.ordinal) {
                    0 -> ComposeHelpers.groupString(composer, 2091974355, R.string.weather_clear, composer, false)
                    1 -> ComposeHelpers.groupString(composer, 2091976955, R.string.weather_partly_cloudy, composer, false)
                    2 -> ComposeHelpers.groupString(composer, 2091979473, R.string.weather_fog, composer, false)
                    3 -> ComposeHelpers.groupString(composer, 2091981813, R.string.weather_drizzle, composer, false)
                    4 -> ComposeHelpers.groupString(composer, 2091984178, R.string.weather_rain, composer, false)
                    5 -> ComposeHelpers.groupString(composer, 2091986450, R.string.weather_snow, composer, false)
                    6 -> ComposeHelpers.groupString(composer, 2091988986, R.string.weather_thunderstorm, composer, false)
                    else -> throw GroupErrors.unmatchedBranch(2091973182, composer, false)
                }
                val modifierK = SizeModifiers.size(base, 24.0f)
                // Tints are literal color values for each condition, not theme colors, so they do
                // not follow the app's color scheme.
                val tint: Long = when (condition.ordinal) {
                    0 -> ComposeExtras.color(4294951175L)
                    1 -> ComposeExtras.color(4286091420L)
                    2 -> ComposeExtras.color(4287669422L)
                    3 -> ComposeExtras.color(4284790262L)
                    4 -> ComposeExtras.color(4280191205L)
                    5 -> ComposeExtras.color(4282557941L)
                    6 -> ComposeExtras.color(4286470082L)
                    else -> {
                        Errors.noWhenBranch()
                        return
                    }
                }
                // The icon is 24 in size; the description string read above is passed along with
                // it.
                IconRenderer.icon(384, 0, tint, composer, stateRef, modifierK, description)
                // These two end(true) calls close the inner weather row and then the outer row
                // node.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // Restart lambda with point, units, isCharging and the original changed value.
            composer.endRestartGroup()?.block = PointRestartAction(point, units, isCharging, changed)
        }

        // Cursor bounds of the given offset; in right-to-left layouts they are mirrored against the width.
        @JvmStatic
        fun cursorBounds(scope: LayoutScope, offset: Int, layout: TextLayout, result: LayoutResult?, rtl: Boolean, width: Int): Bounds {
            // The offset is mapped through offsetMapping first, because the layout result measures
            // the transformed text. With no layout result the cursor collapses to ZERO bounds.
            val cursor = if (result != null) {
                result.cursorRect(layout.offsetMapping.originalToTransformed(offset))
            } else {
                Bounds.ZERO
            }
            val left = cursor.left
            // The cursor is 2 dp wide, rounded to whole pixels by the scope's density.
            val thickness = scope.roundToPx(2.0f)
            // In right-to-left layouts the bar is mirrored against width. Example: width 100, left
            // 30, thickness 5 give 65..70 in RTL and 30..35 in LTR; top and bottom come from the
            // cursor unchanged.
            val start = if (rtl) width - left - thickness else left
            val end = if (rtl) width - left else thickness + left
            val top = cursor.top
            val bottom = cursor.bottom
            return Bounds(start, top, end, bottom)
        }

        // Largest (max = true) or smallest value among the keys, or the fallback if none has a value.
        @JvmStatic
        fun extremeValue(scope: LayoutScope, max: Boolean, keys: Array<AlignmentKey>, fallback: Float): Float {
            // NaN stands for 'nothing yet', so the first key is always taken.
            var best = Float.NaN
            for (key in keys) {
                val value = scope.valueOf(key)
                // max == (value > best): with max the value replaces best only when strictly
                // larger; with min it replaces whenever it is not larger, so ties replace too.
                // Example: 3, 7, 5 give 7 for max and 3 for min.
                if (best.isNaN() || max == (value > best)) {
                    best = value
                }
            }
            // An empty keys array leaves best as NaN, so fallback is returned.
            if (best.isNaN()) {
                return fallback
            }
            return best
        }

        // Writes the trie node for byteStrings[fromIndex, toIndex) starting at byteIndex into node.
        @JvmStatic
        fun buildTrie(
            nodeOffset: Long, node: DataBuffer, byteIndex: Int, byteStrings: ArrayList<*>,
            fromIndex: Int, toIndex: Int, indexes: ArrayList<*>,
        ) {
            // Layout in ints: a select node is [count, prefixIndex, count bytes, count refs] and a
            // scan node is [-prefixLength, prefixIndex, prefixLength bytes, one ref]. A ref of 0
            // or more is a result index; a negative ref is minus a child's absolute int position.
            // nodeOffset is where node's first int lands.
            var index = byteIndex
            var from = fromIndex
            if (from < toIndex) {
                // Each string in the range must be at least index bytes long. byteStrings must be
                // sorted, so strings that share a prefix sit next to each other.
                for (k in from until toIndex) {
                    if ((byteStrings[k] as Bytes).byteCount() < index) {
                        Errors.requireFailed("Failed requirement.")
                        return
                    }
                }
                var first = byteStrings[from] as Bytes
                val last = byteStrings[toIndex - 1] as Bytes
                val prefixIndex: Int
                // The first string ends exactly at this depth, so it is a match in its own right:
                // its index becomes prefixIndex and it leaves the range. Sorting puts such a
                // prefix first.
                if (index == first.byteCount()) {
                    prefixIndex = (indexes[from] as Number).toInt()
                    from++
                    first = byteStrings[from] as Bytes
                } else {
                    prefixIndex = -1
                }
                // If first and last differ at byte index, the range splits here and becomes a
                // select node; otherwise it becomes a scan node below.
                if (first.byteAt(index) != last.byteAt(index)) {
                    // Because the range is sorted, counting changes between neighbours counts the
                    // distinct bytes: a, a, b, c gives 3.
                    var selectChoiceCount = 1
                    for (k in from + 1 until toIndex) {
                        if ((byteStrings[k - 1] as Bytes).byteAt(index) != (byteStrings[k] as Bytes).byteAt(index)) {
                            selectChoiceCount++
                        }
                    }
                    // Children start right after this node: its header of 2 ints, count bytes and
                    // count refs. node.size / 4 counts the ints already in node, since each
                    // writeInt adds 4 bytes.
                    val childNodesOffset = node.size / 4L + nodeOffset + 2L + selectChoiceCount * 2
                    node.writeInt(selectChoiceCount)
                    node.writeInt(prefixIndex)
                    // The distinct bytes are written once each, in sorted order, as unsigned
                    // values from 0 to 255.
                    for (k in from until toIndex) {
                        val rangeByte = (byteStrings[k] as Bytes).byteAt(index)
                        if (k == from || rangeByte != (byteStrings[k - 1] as Bytes).byteAt(index)) {
                            node.writeInt(rangeByte.toInt() and 0xff)
                        }
                    }
                    // Children go into their own buffer and are appended after all refs, so each
                    // child's absolute position is its offset in childNodes plus childNodesOffset.
                    val childNodes = DataBuffer()
                    var rangeStart = from
                    while (rangeStart < toIndex) {
                        val rangeByte = (byteStrings[rangeStart] as Bytes).byteAt(index)
                        var rangeEnd = rangeStart + 1
                        val next = rangeEnd
                        while (true) {
                            if (rangeEnd >= toIndex) {
                                rangeEnd = toIndex
                                break
                            }
                            if (rangeByte != (byteStrings[rangeEnd] as Bytes).byteAt(index)) {
                                break
                            }
                            rangeEnd++
                        }
                        // A run of one string that ends at the next byte needs no child node, so
                        // its result index becomes the ref directly.
                        if (next == rangeEnd && index + 1 == (byteStrings[rangeStart] as Bytes).byteCount()) {
                            node.writeInt((indexes[rangeStart] as Number).toInt())
                        } else {
                            // Otherwise the ref is minus the child's absolute position, and the
                            // child is built for bytes after index over just this run.
                            node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                            buildTrie(childNodesOffset, childNodes, index + 1, byteStrings, rangeStart, rangeEnd, indexes)
                        }
                        rangeStart = rangeEnd
                    }
                    node.writeAll(childNodes)
                    return
                }
                // Every string shares byte index: the prefix of first and last is extended as far
                // as they agree, and in a sorted range that prefix is shared by all.
                val min = Math.min(first.byteCount(), last.byteCount())
                var prefixLength = 0
                var k = index
                while (k < min && first.byteAt(k) == last.byteAt(k)) {
                    prefixLength++
                    k++
                }
                // The scan node's child comes after 2 header ints, prefixLength bytes and 1 ref.
                val childNodesOffset = node.size / 4L + nodeOffset + 2L + prefixLength + 1L
                node.writeInt(-prefixLength)
                node.writeInt(prefixIndex)
                val end = index + prefixLength
                while (index < end) {
                    node.writeInt(first.byteAt(index).toInt() and 0xff)
                    index++
                }
                // A single remaining string must end exactly at end, and its index becomes the
                // scan node's ref; if it is longer, the check fails.
                if (from + 1 == toIndex) {
                    if (end == (byteStrings[from] as Bytes).byteCount()) {
                        node.writeInt((indexes[from] as Number).toInt())
                        return
                    }
                    Errors.checkFailed("Check failed.")
                    return
                }
                val childNodes = DataBuffer()
                // With several strings left, the scan continues into one child built at depth end
                // and appended after this node.
                node.writeInt((childNodes.size / 4L + childNodesOffset).toInt() * -1)
                buildTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
                node.writeAll(childNodes)
                return
            }
            // An empty range (fromIndex not below toIndex) is rejected.
            Errors.requireFailed("Failed requirement.")
        }

        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequestHolder {
            // Builds a platform NetworkRequest from capability and transport constants; the order
            // is add capabilities, remove unrequested defaults, add transports.
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                // The platform may reject a capability with IllegalArgumentException; it is then
                // skipped, with a warning logged when the logger's level is 5 or lower.
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = WorkLogger.get()
                    val tag = NetworkRequestHolder.TAG
                    val message = "Ignoring adding capability '$capability'"
                    if (logger.level <= 5) {
                        Log.w(tag, message, e)
                    }
                }
            }
            val defaults = NetworkDefaults.DEFAULT_CAPABILITIES
            // Only the first three DEFAULT_CAPABILITIES are checked, and each that is missing from
            // capabilities is removed from the builder; a rejected removal is logged the same way.
            for (i in 0 until 3) {
                val capability = defaults[i]
                if (!ArrayHelpers.contains(capabilities, capability)) {
                    try {
                        builder.removeCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        val logger = WorkLogger.get()
                        val tag = NetworkRequestHolder.TAG
                        val message = "Ignoring removing default capability '$capability'"
                        if (logger.level <= 5) {
                            Log.w(tag, message, e)
                        }
                    }
                }
            }
            // Transports are added without a catch, so an exception from addTransportType leaves
            // this call.
            for (transport in transports) {
                builder.addTransportType(transport)
            }
            val request = builder.build()
            // The built request is checked for null before wrapping.
            return NetworkRequestHolder(Objects.requireNonNull(request))
        }

        @JvmStatic
        fun withBothDefaults(element: ChainableElement): ChainableElement {
            // Applies withDefault first, then chains SecondaryElement with the same DefaultSpec.
            return withDefault(element).then(SecondaryElement(DefaultSpec.INSTANCE))
        }

        @JvmStatic
        fun withDefault(element: ChainableElement): ChainableElement {
            // Chains PrimaryElement built from DefaultSpec.INSTANCE after element.
            return element.then(PrimaryElement(DefaultSpec.INSTANCE))
        }

        @JvmStatic
        fun filledSecurityIcon(): StateRef {
            // Built on the first call and then served from securityIcon every time after.
            val cached = securityIcon
            if (cached != null) {
                return cached
            }
            // Every path coordinate below lies between 1 and 24.
            val builder = IconBuilder("Filled.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = PathDefaults.FILL_TYPE
            val fill = SolidFill(ColorHelpers.BLACK)
            val path = PathCommands()
            // Two closed subpaths are drawn: the outer outline from (12, 1), then an inner region
            // from (12, 11.99). Both go into one path with a solid black fill.
            path.moveTo(12.0f, 1.0f)
            path.lineTo(3.0f, 5.0f)
            path.verticalLineRelative(6.0f)
            path.curveRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
            path.curveRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
            path.lineTo(21.0f, 5.0f)
            path.lineRelative(-9.0f, -4.0f)
            path.close()
            path.moveTo(12.0f, 11.99f)
            path.horizontalLineRelative(7.0f)
            path.curveRelative(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f)
            path.lineTo(12.0f, 12.0f)
            path.lineTo(5.0f, 12.0f)
            path.lineTo(5.0f, 6.3f)
            path.lineRelative(7.0f, -3.11f)
            path.verticalLineRelative(8.8f)
            path.close()
            // Adds the path with full fill alpha and stroke width 1; IconBuilder.addPath takes the
            // path nodes together with the fill.
            IconBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, 2, 1.0f)
            val icon = builder.build()
            // Stores the result so later calls skip the path building.
            securityIcon = icon
            return icon
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, type: Class<*>): Boolean {
            // nextSpanTransition returns its limit, here spanned.length, when no span of type
            // starts or ends after -1 and before that limit. Any smaller result means such a span
            // exists. Empty text always gives false.
            return spanned.nextSpanTransition(-1, spanned.length, type) != spanned.length
        }

        @JvmStatic
        fun buildOptions(vararg byteStrings: Bytes): OptionSet? {
            val length = byteStrings.size
            var i = 0
            // With no options, the result is an OptionSet with trie [0, -1]: a select node with no
            // choices and no prefix match.
            if (length == 0) {
                return OptionSet(arrayOf<Bytes>(), intArrayOf(0, -1))
            }
            val list = ArrayList(ArrayCollection(byteStrings, false))
            // Sorting places strings that share a prefix next to each other, which both the
            // pruning below and buildTrie need.
            CollectionHelpers.sortInPlace(list)
            val size = list.size
            val indexes = ArrayList<Int>(size)
            // indexes[k] will hold the original position of the k-th sorted string; -1 fills the
            // list first so set() can index into it.
            for (k in 0 until size) {
                indexes.add(-1)
            }
            var index = 0
            for (byteString in byteStrings) {
                // binarySearch on the sorted list finds each option's sorted position, and the
                // loop index records where the caller listed it.
                indexes[ListUtils.binarySearch(list, byteString)] = index
                index++
            }
            // Sorting puts the shortest string first, so an empty option would be list[0]; it is
            // rejected at the end.
            if (list[0].byteCount() > 0) {
                var a = 0
                // For each string at a, the strings after it that start with it are checked: equal
                // length means a duplicate.
                while (a < list.size) {
                    val prefix = list[a]
                    var b = a + 1
                    val nextA = b
                    while (b < list.size) {
                        val candidate = list[b]
                        if (!candidate.rangeEquals(0, prefix, prefix.byteCount())) {
                            break
                        }
                        // Two equal strings cannot both be options, so this reports a duplicate
                        // and returns null.
                        if (candidate.byteCount() == prefix.byteCount()) {
                            Failures.illegalArgument("duplicate option: ", candidate)
                            return null
                        }
                        // A longer option that was listed later can never match; drop it.
                        if (indexes[b] > indexes[a]) {
                            list.removeAt(b)
                            indexes.removeAt(b)
                            continue
                        }
                        b++
                    }
                    // nextA is fixed before any removal; removals only happen at positions after
                    // a, so a + 1 is still the next unchecked entry.
                    a = nextA
                }
                val buffer = DataBuffer()
                // Example: "abc", "abd" give [-2, -1, 'a', 'b', -5, 2, -1, 'c', 'd', 0, 1], with
                // bytes shown as characters: a scan node for "ab" whose ref -5 points at position
                // 5, then a select node on 'c' and 'd' whose refs are the original indexes 0 and
                // 1.
                buildTrie(0L, buffer, 0, list, 0, list.size, indexes)
                // The buffer holds only whole ints, so size / 4 is the trie's length, and readInt
                // reads them back in order.
                val count = (buffer.size / 4L).toInt()
                val trie = IntArray(count)
                while (i < count) {
                    trie[i] = buffer.readInt()
                    i++
                }
                // The set keeps the caller's original order, and that order is what the result
                // indexes in the trie refer to.
                return OptionSet(Arrays.copyOf(byteStrings, byteStrings.size), trie)
            }
            Errors.requireFailed("the empty byte string is not a supported option")
            return null
        }

        @JvmStatic
        fun builtinAdapter(type: TypeClass, adapters: ArrayList<*>, elementType: ComposeAction): SerialAdapter? {
            val adapter: SerialAdapter?
            if (type == TypeClasses.of(Collection::class.java) || type == TypeClasses.of(List::class.java) ||
                type == TypeClasses.of(List::class.java) || type == TypeClasses.of(ArrayList::class.java)
            ) {
                // adapters must hold as many entries as the matched type reads: one for
                // collections and arrays, two for maps, entries and pairs, three for Triple.
                // Collection, List and ArrayList use kind 0.
                adapter = CollectionAdapter(adapters[0] as SerialAdapter, 0)
            } else if (type == TypeClasses.of(HashSet::class.java)) {
                // HashSet gets kind 1 with the single element adapter.
                adapter = CollectionAdapter(adapters[0] as SerialAdapter, 1)
            } else if (type == TypeClasses.of(Set::class.java) || type == TypeClasses.of(Set::class.java) ||
                type == TypeClasses.of(LinkedHashSet::class.java)
            ) {
                // Set and LinkedHashSet get kind 2.
                adapter = CollectionAdapter(adapters[0] as SerialAdapter, 2)
            } else if (type == TypeClasses.of(HashMap::class.java)) {
                // HashMap takes key and value adapters with kind 0; Map and LinkedHashMap use kind
                // 1.
                adapter = MapAdapter(adapters[0] as SerialAdapter, adapters[1] as SerialAdapter, 0)
            } else if (type == TypeClasses.of(Map::class.java) || type == TypeClasses.of(Map::class.java) ||
                type == TypeClasses.of(LinkedHashMap::class.java)
            ) {
                adapter = MapAdapter(adapters[0] as SerialAdapter, adapters[1] as SerialAdapter, 1)
            } else if (type == TypeClasses.of(Map.Entry::class.java)) {
                // Map.Entry and Pair share the two-adapter entry form, told apart by kind 0 and 1.
                adapter = EntryAdapter(adapters[0] as SerialAdapter, adapters[1] as SerialAdapter, 0)
            } else if (type == TypeClasses.of(PairValue::class.java)) {
                adapter = EntryAdapter(adapters[0] as SerialAdapter, adapters[1] as SerialAdapter, 1)
            } else if (type == TypeClasses.of(TripleValue::class.java)) {
                adapter = TripleAdapter(adapters[0] as SerialAdapter, adapters[1] as SerialAdapter, adapters[2] as SerialAdapter)
            } else if (TypeHelpers.javaClass(type).isArray) {
                val element = elementType.invoke() as TypeClass
                // elementType is called only for arrays, to get the element class that the array
                // adapter needs.
                adapter = ArrayAdapter(element, adapters[0] as SerialAdapter)
            } else {
                adapter = null
            }
            // Any other type goes to constructAdapter, with the argument adapters copied into an
            // array.
            if (adapter == null) {
                val array = adapters.toArray(arrayOfNulls<SerialAdapter>(0))
                return AdapterLookup.constructAdapter(type, *Arrays.copyOf(array, array.size))
            }
            return adapter
        }

        @JvmStatic
        fun adapterFor(type: TypeClass): SerialAdapter {
            // Same lookup as adapterOrNull, but a missing adapter goes to adapterNotFound instead
            // of returning null.
            return adapterOrNull(type) ?: TypeHelpers.adapterNotFound(type)
        }

        @JvmStatic
        fun adapterOrNull(type: TypeClass): SerialAdapter? {
            // constructAdapter takes priority; BuiltinAdapters.MAP is consulted only when it
            // returns null.
            val adapter = AdapterLookup.constructAdapter(type)
            if (adapter == null) {
                return BuiltinAdapters.MAP[type] as SerialAdapter?
            }
            return adapter
        }

        @JvmStatic
        fun typeAdapterOrNull(module: AdapterModule, type: TypeRef): SerialAdapter? {
            // Looks up the adapter for a full type through the module, passing false as
            // adapterForType's flag.
            return AdapterLookup.adapterForType(module, type, false)
        }

        @JvmStatic
        fun typeAdapters(module: AdapterModule, types: List<TypeRef>, failOnMissing: Boolean): ArrayList<SerialAdapter>? {
            // With failOnMissing, every type must resolve; the first one that fails goes to
            // adapterNotFound with its class.
            if (failOnMissing) {
                // The list starts at types' size when known, or 10 otherwise.
                val result = ArrayList<SerialAdapter>(ListUtils.collectionSizeOrDefault(types, 10))
                for (type in types) {
                    val adapter = AdapterLookup.adapterForType(module, type, true)
                        ?: TypeHelpers.adapterNotFound(TypeHelpers.typeClassOf(type))
                    result.add(adapter)
                }
                return result
            }
            // Without failOnMissing, a single unresolved type makes the whole result null; an
            // empty types list gives an empty list.
            val result = ArrayList<SerialAdapter>(ListUtils.collectionSizeOrDefault(types, 10))
            val iterator = types.iterator()
            while (iterator.hasNext()) {
                val adapter = typeAdapterOrNull(module, iterator.next()) ?: return null
                result.add(adapter)
            }
            return result
        }

        @JvmStatic
        fun shapeFor(size: ShapeSize, composer: Composer): ShapeValue? {
            val scheme = composer.consume(ShapeLocals.LOCAL_SHAPES) as ShapeScheme
            // Ordinals 0 to 5 map in order to the scheme constants from NONE up to EXTRA_LARGE;
            // any other ordinal calls noWhenBranch and gives null.
            return when (size.ordinal) {
                0 -> ShapeScheme.NONE
                1 -> ShapeScheme.EXTRA_SMALL
                2 -> ShapeScheme.SMALL
                3 -> ShapeScheme.MEDIUM
                4 -> ShapeScheme.LARGE
                5 -> ShapeScheme.EXTRA_LARGE
                else -> {
                    Errors.noWhenBranch()
                    null
                }
            }
        }
    }
}
