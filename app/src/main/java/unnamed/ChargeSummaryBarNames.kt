/*
 * Names of ChargeSummaryBar.java.
 *
 *   h20.c   androidx.compose.ui.graphics.Color.Gray (raw bits; R8 order of the Color companion: a Black, b DarkGray, c Gray)
 *   kn.a    the BoxScope of a Box (kn.a.a(modifier, alignment) = Modifier.align(alignment))
 *   ChargeBarDrawing  the app's own draw block of the trip's charge bar (from its one caller, ChargeSummaryBar)
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

object h20 {
    @JvmField
    val c: Long = Color.Gray.value.toLong()
}

class kn private constructor() {
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    companion object {
        @JvmField
        val a = kn()
    }
}

/**
 * The charge bar: the bar's outline in the charged colour, the used part (top of the bar down to usedLevel) and the
 * remaining part (usedLevel down to the bottom) filled when their energy is above zero, a small cap on top, leader
 * lines from the middle of each part to its label at the left, and the total's line from the bar's right edge.
 */
class ChargeBarDrawing(
    private val barLeft: Float, private val width: Float, private val barRight: Float, private val kwhUsed: Double,
    private val kwhRemaining: Double, private val centerY: Float, private val inset: Float, private val barTop: Float,
    private val usedLevel: Float, private val usedColor: Long, private val barBottom: Float, private val remainingColor: Long,
    private val chargedColor: Long, private val barWidth: Float, private val barHeight: Float, private val insetLarge: Float,
    private val insetSmall: Float, private val totalColor: Long,
) : x61 {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val stroke = inset / 3f
        if (kwhUsed > 0.0) {
            scope.drawRect(Color(usedColor.toULong()), Offset(barLeft, barTop), Size(barWidth, usedLevel - barTop))
            scope.drawLine(Color(usedColor.toULong()), Offset(inset, barTop + insetSmall), Offset(barLeft, (barTop + usedLevel) / 2f), stroke)
        }
        if (kwhRemaining > 0.0) {
            scope.drawRect(Color(remainingColor.toULong()), Offset(barLeft, usedLevel), Size(barWidth, barBottom - usedLevel))
            scope.drawLine(Color(remainingColor.toULong()), Offset(inset, barBottom - insetSmall), Offset(barLeft, (usedLevel + barBottom) / 2f), stroke)
        }
        scope.drawRect(Color(chargedColor.toULong()), Offset(barLeft, barTop), Size(barWidth, barHeight), style = Stroke(stroke))
        scope.drawRect(Color(chargedColor.toULong()), Offset(barLeft + barWidth / 3f, barTop - inset), Size(barWidth / 3f, inset))
        scope.drawLine(Color(totalColor.toULong()), Offset(barRight, centerY), Offset(width - insetLarge, centerY), stroke)
        return Unit
    }
}
