@file:JvmName("GradientBrushes")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Compose's LinearGradient for Java callers, which can't reach its constructor: start and end are packed Offsets
 * (x in the high 32 bits, y in the low), stops pair with the colours index for index, the tile mode is clamp.
 */
fun linearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush {
    val from = Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
    val to = Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
    return if (stops == null) Brush.linearGradient(colors, from, to) else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = from, end = to)
}
