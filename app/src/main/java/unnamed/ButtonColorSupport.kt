/*
 * ButtonDefaults' library names.
 *   ColorRole    material3's colour-scheme roles (ColorSchemeKeyTokens, internal there); of(scheme) = the scheme's colour
 *   ProgressKt   defaultSize = the button icon size in dp
 *   ButtonColorBits  material3 ButtonColors made from / read as raw colour bits (Java cannot name its value-class getters)
 */
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

enum class ColorRole {
    Primary, OnPrimary, OnSurface, SurfaceVariant, SurfaceContainerHighest,
    /** UiComposablesKt */
    Scrim;

    fun of(scheme: ColorScheme): Long = when (this) {
        Primary -> scheme.primary
        OnPrimary -> scheme.onPrimary
        OnSurface -> scheme.onSurface
        SurfaceVariant -> scheme.surfaceVariant
        SurfaceContainerHighest -> scheme.surfaceContainerHighest
        Scrim -> scheme.scrim
    }.value.toLong()
}

object ProgressKt {
    // ScreenContentLambda2's destination (NavDestinations.kt)
    @androidx.compose.runtime.Composable @JvmStatic
    fun progressSection(onBack: ComposeAction, other: ComposeAction, viewModel: Any?) = SimpleDestinationScreen("Progress", null, onBack)

    @JvmField val defaultSize: Float = 18f
}

object ButtonColorBits {
    /** new ButtonColors(container, content, disabledContainer, disabledContent) from raw colour bits. */
    @JvmStatic fun create(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        ButtonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))
    @JvmStatic fun containerColor(colors: ButtonColors): Long = colors.containerColor.value.toLong()
    @JvmStatic fun contentColor(colors: ButtonColors): Long = colors.contentColor.value.toLong()
    @JvmStatic fun disabledContainerColor(colors: ButtonColors): Long = colors.disabledContainerColor.value.toLong()
    @JvmStatic fun disabledContentColor(colors: ButtonColors): Long = colors.disabledContentColor.value.toLong()
}
