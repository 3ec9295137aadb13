package unnamed

import androidx.compose.ui.semantics.Role

/*
 * Shims for the renamed Compose internals brought in here. The Java-only shims are
 * Java files of their used names (BaseCheckboxNode, SemanticsProperties, ...); unnamed/compose holds the files whose
 * names stand for other classes in package unnamed.
 */

/** Compose's semantics roles, boxed (a Role is an inline class Java cannot build), as set under the role key. */
object SemanticsRoles {
    @JvmField
    val SWITCH: Any = Role.Switch
}

// ChartDrawScope (a draw scope under R8 member names, which Java cannot take from Compose's DrawScope): the types
// its drawing calls take, as the app's own.

/** The density scope a draw scope extends. */
interface UnitScope

/** How a shape is painted: filled (FillStyle) or outlined (StrokeStyle). */
abstract class PaintStyle

class FillStyle private constructor() : PaintStyle() {
    companion object {
        @JvmField
        val instance = FillStyle()
    }
}

class StrokeStyle(@JvmField val width: Float) : PaintStyle()

/** A brush that paints a shape (solid colour or gradient). */
interface PaintBrush

/** An image drawn by a draw scope. */
interface DrawableImage

/** A colour filter applied when drawing an image. */
class ColorAdjust

/** A path effect (dash, corner) applied to a line. */
class LineEffect

/** A path drawn by a draw scope. */
interface PathShape

/** The canvas and size a draw scope draws into. */
interface CanvasWrapper {
    fun getSize(): Long
}

enum class LayoutDirectionValue { Ltr, Rtl }

/** A drawer over a draw scope that paints brush shapes. */
abstract class LayeredDrawer(@JvmField val scope: ChartDrawScope) {
    abstract fun drawBrushRoundRect(brush: PaintBrush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: PaintStyle)

    abstract fun drawBrushOval(brush: PaintBrush, topLeft: Long, size: Long, alpha: Float, style: PaintStyle)
}


object ConstraintsOps {
    @JvmStatic
    @JvmName("maxWidth")
    fun maxWidth(constraints: androidx.compose.ui.unit.Constraints): Int = constraints.maxWidth

    @JvmStatic
    @JvmName("maxHeight")
    fun maxHeight(constraints: androidx.compose.ui.unit.Constraints): Int = constraints.maxHeight
}
