/*
 * Compose names of the first commit, settled here for every screen. The decompiler gave one library class
 * several names (per file) and R8 an obfuscated one (one R8 name is one class everywhere; member names too). How the
 * build holds them: Java files rename the composer at its use sites (it is the runtime's own object; a cast needs the
 * real type) and call real members, while static facades, function-type names and value-class accessors get a class
 * under the used name here, in ObfuscatedLibraryClasses.kt (R8 and renamer facades) or a small Java file; Kotlin files add
 * `import real.Name as UsedName` (no line changes) and may add extension functions for obfuscated members.
 *
 *   Composer, UiComposer, ComposeContext, d70   androidx.compose.runtime.Composer. Java: rename the type at its use
 *                                               sites; composer.shouldRun(f & 1, x) -> composer.shouldExecute(x, f & 1);
 *                                               composer.inserting -> getInserting(), endGroup(true) -> endNode(),
 *                                               endGroup(false) -> endReplaceGroup(), scope.observer = b ->
 *                                               scope.updateScope(b). R8 members of d70: P shouldExecute, M
 *                                               rememberedValue, k0 updateRememberedValue, S() skipToGroupEnd, S
 *                                               inserting, Z startReplaceGroup, q(false) endReplaceGroup, q(true)
 *                                               endNode, i/g changed/changedInstance, k consume, m currentLocalMap
 *   SuspendFunction2, ComposeFunction2          kotlin.jvm.functions.Function2: a composable () -> Unit is a
 *                                               Function2(Composer, Int); SuspendFunction2 is the interface below, so
 *                                               the app's Java lambdas keep their declared type
 *   b71, e50                                    R8 Function2 (invoke is named c); e50 is the ComposableLambda that
 *                                               vw1.E(key, block, composer) (= ComposableLambdas.create) returns
 *   ComposableFunction, ComposableContent       Function3 (composable content with a receiver; layout measure blocks)
 *   ComposeFunction1, x61                       Function1 (one-argument callbacks, graphicsLayer blocks)
 *   ComposeFunction4                            Function4 (NavHost destination bodies: scope, entry, composer, flags)
 *   m61, ComposeAction, NullaryCallback         Function0 (plain callbacks)
 *   DensityValue, ComposableBlock               ComposableLambda (androidx.compose.runtime.internal), made by
 *                                               ComposableLambdas.create; ColorScheme.java's DensityValue.same and
 *                                               defaultKey are Color helpers instead (ObfuscatedLibraryClasses.kt)
 *   UnitValue, p24, UnitResult                  kotlin.Unit (Java: `Unit unit = Unit.INSTANCE;`; p24.a is the instance)
 *   ThemeScope (cast of LocalColorScheme)       material3 ColorScheme: `((ThemeScope) x).name` -> `ThemeScope.name(x)`
 *   ColorRoles.localColors                      material3 LocalColorScheme (ColorRoles.java)
 *   ComposableLambdas.create(key, block, c)     ComposableLambdaKt.composableLambda(c, key, true, block), typed as the
 *                                               caller's target (ComposableLambdas.java)
 *   SurfaceContainer.surface(...)               material3 Surface (the caller leaves its border parameter out)
 *   SizeModifiers.fillMaxSize                   Modifier.fillMaxSize()
 *   AlignmentValue (a type)                     androidx.compose.ui.text.TextStyle; AlignmentValue.copy(style, color,
 *                                               size, weight, family, tracking, lineHeight, _, _, mask) = style.copy(..)
 *   TypeScale, TypographyDefaults.baseStyle     material3's type scale tokens and DefaultTextStyle (Java files); a
 *                                               cast `(TypeScale) composer.consume(LocalTypeScale...)` elsewhere is
 *                                               material3 Typography (rename at the use site)
 *   eu1.G(entry, routeClass)                    NavBackStackEntry.toRoute() for a route given as a KClass
 *   AppTheme, NavigationHost, MainActivity      the app's own (AppTheme.java, NavigationHost.kt, com.fentevel.MainActivity)
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A composable lambda of the app's own Java classes: invoke(composer, changed), or any two-argument function. */
interface SuspendFunction2 : Function2<Any?, Any?, Any?>

/** Colours are passed as the raw bits of androidx.compose.ui.graphics.Color, elevations as dp values. */
object SurfaceContainer {
    @Composable
    @JvmStatic
    fun surface(
        modifier: Modifier,
        shape: Shape? = RectangleShape,
        color: Long,
        contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
        tonalElevation: Float = 0f,
        shadowElevation: Float = 0f,
        content: @Composable () -> Unit,
    ) {
        Surface(modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, null, content)
    }
}

object ThemeScope {
    // ChargeComposables
    @JvmStatic
    fun outlineColor(colors: ColorScheme): Long = colors.outline.value.toLong()

    @JvmStatic
    fun subtitleColor(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun backgroundColor(colors: ColorScheme): Long = colors.background.value.toLong()

    @JvmStatic
    fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

    /** A card's content colour (trips). */
    @JvmStatic
    fun contentColor(colors: ColorScheme): Long = colors.onSurface.value.toLong()

    /** LabeledItemRow: the primary colour. */
    @JvmStatic
    fun primaryColor(colors: ColorScheme): Long = colors.primary.value.toLong()
}

object SizeModifiers {
    // UiComposablesKt
    @JvmField val FillWidth = FillModifier(Modifier.fillMaxWidth())
    @JvmField val FillHeight = FillModifier(Modifier.fillMaxHeight())
    /** Modifier.heightIn(min) (ElevationChartKt) */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float): LayoutSpec = LayoutSpec.of(modifier.heightIn(min = min.dp))

    /** Modifier.fillMaxWidth(fraction) as a LayoutSpec (ElevationChartKt) */
    @JvmStatic
    fun fillMaxFraction(modifier: Modifier, fraction: Float): LayoutSpec = LayoutSpec.of(modifier.fillMaxWidth(fraction))
    /** Row weight (fill) after the modifier (ChargeComposables). */
    @JvmStatic
    fun withWeight(modifier: Modifier, weight: Float): Modifier = modifier.then(WeightModifier(weight, true))

    // LabeledItemRow: size, width, height and fillMaxWidth are the ones below

    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    // fillMaxWidth(fraction), size and width in dp (SoftwareInfoContent; LayoutSpec is BatteryNames.kt's)
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): LayoutSpec = LayoutSpec.of(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun size(modifier: Modifier, size: Float): LayoutSpec = LayoutSpec.of(modifier.size(size.dp))

    @JvmStatic
    fun width(modifier: Modifier, width: Float): LayoutSpec = LayoutSpec.of(modifier.width(width.dp))

    @JvmField
    val FILL_MAX_SIZE = FillModifier(fillMaxSize)
    /** Modifier.fillMaxWidth(fraction) (settings: ToggleContentLambda). */
    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmField
    val fillHeight: Modifier = Modifier.fillMaxHeight()

    /** TripSummaryContent3: Modifier.fillMaxWidth() */
    @JvmField
    val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()
    // ScreenLambda
    @JvmField
    val fillSize = FillModifier(Modifier.fillMaxSize())

    @JvmStatic
    fun setWidth(modifier: Modifier, width: Float): UiModifier = LayoutSpec.of(modifier.width(width.dp))

    @JvmStatic
    fun setHeight(modifier: Modifier, height: Float): UiModifier = LayoutSpec.of(modifier.height(height.dp))

    @JvmStatic
    fun setSize(modifier: Modifier, size: Float): UiModifier = LayoutSpec.of(modifier.size(size.dp))

    @JvmStatic
    fun limitWidth(modifier: Modifier, max: Float): UiModifier = LayoutSpec.of(modifier.widthIn(max = max.dp))
}

/** The app's light and dark colour schemes (Material 3 defaults) for AppTheme. */
object ThemeColors {
    @JvmStatic
    fun light(): ColorScheme = androidx.compose.material3.lightColorScheme()

    @JvmStatic
    fun dark(): ColorScheme = androidx.compose.material3.darkColorScheme()
}

/**
 * TextUnit values of a TextStyle as packed longs, for TypeScale.java. An instance is the theme's Typography as
 * AppComposeUtils reads it (`((TextStyles) composer.consume(TypographyLocals.LOCAL)).titleMedium`).
 */
class TextStyles(typography: Typography) {
    @JvmField val titleLarge = TextStyleSpec(typography.titleLarge)
    @JvmField val titleMedium = TextStyleSpec(typography.titleMedium)
    @JvmField val bodyLarge = TextStyleSpec(typography.bodyLarge)
    @JvmField val bodyMedium = TextStyleSpec(typography.bodyMedium)
    @JvmField val bodySmall = TextStyleSpec(typography.bodySmall)
    @JvmField val labelMedium = TextStyleSpec(typography.labelMedium)
    @JvmField val labelSmall = TextStyleSpec(typography.labelSmall)

    companion object {
    @JvmStatic
    fun defaultTypography(): Typography = Typography()

    @JvmStatic
    @JvmName("fontSize")
    fun fontSize(style: TextStyle): TextUnit = style.fontSize

    @JvmStatic
    @JvmName("letterSpacing")
    fun letterSpacing(style: TextStyle): TextUnit = style.letterSpacing

    @JvmStatic
    @JvmName("lineHeight")
    fun lineHeight(style: TextStyle): TextUnit = style.lineHeight
    }
}

/** TextStyle.copy as Typography.java calls it: mask bits set for the arguments left as they are (bit 0 the colour). */
object AlignmentValue {
    @JvmStatic
    @JvmName("copy")
    fun copy(
        style: TextStyle,
        color: Color,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        lineHeight: TextUnit,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        fontStyle = fontStyle ?: style.fontStyle,
        fontSynthesis = fontSynthesis ?: style.fontSynthesis,
    )
}

/** R8's Function2 whose invoke is named c: a composable body invoked with (composer, changed). */
interface b71 : Function2<Any?, Any?, Any?> {
    /** Java lambdas implement either c or invoke; each forwards to the other. */
    fun c(p1: Any?, p2: Any?): Any? = invoke(p1, p2)

    override fun invoke(p1: Any?, p2: Any?): Any? = c(p1, p2)
}
