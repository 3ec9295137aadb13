/*
 * Compose names of the first commit, settled here for every screen (issue 4). The decompiler gave one library
 * class several names (per file) and R8 gave it an obfuscated one; each row says what the name stands for and how
 * the build holds it. Java files: the composer is renamed at its use sites (it is the runtime's object), function
 * types are interfaces below (so lambdas the app's own Java classes build keep their type), and static calls go to
 * objects under the used name; Kotlin files: `import real.Name as UsedName` (no line changes).
 *
 *   Composer, UiComposer, ComposeContext, d70   androidx.compose.runtime.Composer (Java: rename at use sites;
 *                                               composer.shouldRun(f & 1, x) -> composer.shouldExecute(x, f & 1))
 *   SuspendFunction2, ComposeFunction2, b71     kotlin.jvm.functions.Function2 (a composable () -> Unit is a
 *                                               Function2(Composer, Int)); SuspendFunction2 is the interface below
 *   ComposableFunction, e50                     Function3 (composable content with a receiver/argument, layout
 *                                               measure blocks)
 *   ComposeFunction1, x61                       Function1 (callbacks with one argument)
 *   ComposeFunction4                            Function4 (NavHost destination bodies: scope, entry, composer, flags)
 *   m61, ComposeAction, NullaryCallback         Function0 (plain callbacks)
 *   DensityValue, ComposableBlock               androidx.compose.runtime.internal.ComposableLambda (made by
 *                                               ComposableLambdas.create below)
 *   UnitValue, p24, UnitResult                  kotlin.Unit (Java: `Unit unit = Unit.INSTANCE;`; p24.a is the instance)
 *   ThemeScope (cast of LocalColorScheme)       material3 ColorScheme: `((ThemeScope) x).name` -> `ThemeScope.name(x)`
 *   ColorRoles.localColors                      material3 LocalColorScheme (ColorRoles.java)
 *   ComposableLambdas.create(key, block, c)     ComposableLambdaKt.composableLambda(c, key, true, block)
 *                                               (ComposableLambdas.java)
 *   SurfaceContainer.surface(...)               material3 Surface (its border parameter left out by the caller)
 *   SizeModifiers.fillMaxSize                   Modifier.fillMaxSize()
 *   AppTheme, NavigationHost, MainActivity      the app's own (AppTheme.java, NavigationHost.kt, com.fentevel.MainActivity)
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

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
    @JvmStatic
    fun backgroundColor(colors: ColorScheme): Long = colors.background.value.toLong()
}

object SizeModifiers {
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()
}

/** The app's light and dark colour schemes (Material 3 defaults) for AppTheme. */
object ThemeColors {
    @JvmStatic
    fun light(): ColorScheme = androidx.compose.material3.lightColorScheme()

    @JvmStatic
    fun dark(): ColorScheme = androidx.compose.material3.darkColorScheme()
}
