package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Compose names of the drives files, as ComposeForwarding.kt's table maps them:
//   BiCallback                    a composable lambda body: invoke(composer, changed)
//   ContentBlock.render/text(...) material3 Text; the callers' $default mask leaves every argument between the
//                                 text and the style to its default (the style has no default, so the mask
//                                 can't drop it)
//   ResourceStrings.formatString  stringResource(id, *args), given the composer

interface BiCallback : Function2<Any?, Any?, Any?>, BinaryCallback, FunctionRef

object ContentBlock {
    /**
     * AppComposeUtils: material3 Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign,
     * lineHeight, overflow, softWrap, maxLines, minLines, style) with the composer passed in; 0 colours and sizes are
     * unspecified, a defaults bit (per argument, from bit 0) leaves that argument at its default.
     */
    @JvmStatic
    @JvmName("Text")
    fun materialText(
        text: String, modifier: Modifier?, color: androidx.compose.ui.graphics.Color, fontStyle: Any?, fontSize: androidx.compose.ui.unit.TextUnit,
        fontWeight: FontWeightValue?, letterSpacing: androidx.compose.ui.unit.TextUnit, textAlign: TextAlignValue?,
        lineHeight: androidx.compose.ui.unit.TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = ChargeCardCompose.run(composer) {
        Text(
            text, modifier ?: Modifier,
            color = if (color.value == 0UL) androidx.compose.ui.graphics.Color.Unspecified else color,
            fontSize = fontSize,
            fontWeight = fontWeight?.weight,
            letterSpacing = letterSpacing,
            textAlign = textAlign?.let { TextStyleCodes.align(it.value) },
            lineHeight = lineHeight,
            overflow = if (defaults and 512 != 0 || overflow == 0) androidx.compose.ui.text.style.TextOverflow.Clip else TextStyleCodes.overflow(overflow),
            softWrap = defaults and 1024 != 0 || softWrap,
            maxLines = if (defaults and 2048 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (defaults and 4096 != 0 || minLines <= 0) 1 else minLines,
            style = style?.style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }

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
        // the colour given (raw bits; 0 is unspecified) is kept
        Text(text, modifier ?: Modifier, color = if (color == 0L) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.toULong()),
            fontWeight = fontWeight, style = style ?: LocalTextStyle.current)
    }
}

object ResourceStrings {
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun formatString(id: Int, args: Array<Any?>, composer: Composer): String =
        (composer.consume(LocalContext) as android.content.Context).resources.getString(id, *args)
}
