package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Compose names of the drives files (issue 7), as ComposeForwarding.kt's table maps them:
//   BiCallback                    a composable lambda body: invoke(composer, changed)
//   ContentBlock.render/text(...) material3 Text; the callers' $default mask leaves every argument between the
//                                 text and the style to its default (the style has no default, so the mask
//                                 can't drop it)
//   ResourceStrings.formatString  stringResource(id, *args), given the composer

interface BiCallback : Function2<Any?, Any?, Any?>

object ContentBlock {
    @Composable
    @JvmStatic
    fun render(
        text: String,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontStyle: Any? = null,
        fontSize: Long = 0L,
        fontWeight: Any? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        style: TextStyle?,
    ) {
        Text(text, modifier ?: Modifier, style = style ?: LocalTextStyle.current)
    }

    /** The same Text with its font weight (RouteMapContent's title). */
    @Composable
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier? = null,
        color: Long = 0L,
        fontStyle: Any? = null,
        fontSize: Long = 0L,
        fontWeight: FontWeight? = null,
        letterSpacing: Long = 0L,
        textDecoration: Any? = null,
        lineHeight: Long = 0L,
        overflow: Int = 0,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        style: TextStyle?,
    ) {
        Text(text, modifier ?: Modifier, fontWeight = fontWeight, style = style ?: LocalTextStyle.current)
    }
}

object ResourceStrings {
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun formatString(id: Int, args: Array<Any?>, composer: Composer): String =
        (composer.consume(LocalContext) as android.content.Context).resources.getString(id, *args)
}
