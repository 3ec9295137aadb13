package unnamed

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * Names CursorAnchorInfoController (Compose's text-input cursor anchor controller,
 * renamed) uses, with only the members it calls.
 *   TextFieldOwner, ViewHolder      the text field whose layout coordinates the controller reads, and the view
 *                                   it reports to (its input method manager)
 *   TransformSource                 the text field's LayoutCoordinates: attached, and its transform to the screen
 *   MatrixUtils, EditorBoundsInfoApi, RectConverter, VisibleLineHelper
 *                                   Compose Matrix -> android Matrix, EditorBoundsInfo.Builder, Rect2 -> RectF,
 *                                   CursorAnchorInfo.Builder.addVisibleLineBounds
 *   TextFieldAccessors                         TextFieldValue / TextLayoutResult / TextRange members Java cannot name
 *                                   (their names are mangled for inline classes)
 */

/** The text field: [delegate]'s state flow holds its current TransformSource (null before layout). */
class TextFieldOwner(@JvmField val delegate: Delegate) {
    class Delegate(@JvmField val stateFlow: MutableStateFlow<TransformSource?>)
}

/** The view the input method serves. */
class ViewHolder(@JvmField val view: View) {
    fun inputMethodManager(): InputMethodManager =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

/** A text field's layout coordinates; [applyTo] multiplies [values] (a 4x4 Compose matrix) by their transform to the screen. */
class TransformSource(private val coordinates: LayoutCoordinates) {
    fun isAttached(): Boolean = coordinates.isAttached

    fun applyTo(values: FloatArray) = coordinates.transformToScreen(Matrix(values))
}

object MatrixUtils {
    @JvmStatic
    fun setValues(matrix: android.graphics.Matrix, values: FloatArray) = matrix.setFrom(Matrix(values))
}

object EditorBoundsInfoApi {
    @JvmStatic
    fun createBuilder(): EditorBoundsInfo.Builder = EditorBoundsInfo.Builder()
}

object RectConverter {
    @JvmStatic
    fun toRectF(rect: Rect2): RectF = RectF(rect.left, rect.top, rect.right, rect.bottom)
}

object VisibleLineHelper {
    @JvmStatic
    fun addVisibleLine(builder: CursorAnchorInfo.Builder, top: Float, start: Float, bottom: Float, end: Float): CursorAnchorInfo.Builder =
        builder.addVisibleLineBounds(start, top, end, bottom)
}

object TextFieldAccessors {
    @JvmStatic
    fun selection(value: TextFieldValue): Long =
        (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    @JvmName("composition")
    fun composition(value: TextFieldValue): TextRange? = value.composition

    /** A (boxed) TextRange packed as [start] and [end] read it. */
    @JvmStatic
    @JvmName("packed")
    fun packed(range: TextRange?): Long = (range!!.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    /** TextRange packs start into the high 32 bits and end into the low 32. */
    fun start(packed: Long): Int = (packed shr 32).toInt()

    @JvmStatic
    fun end(packed: Long): Int = packed.toInt()

    /** The layout's size as IntSize's packed bits (width in the high 32). */
    @JvmStatic
    fun size(result: TextLayoutResult): Long =
        (result.size.width.toLong() shl 32) or (result.size.height.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun boundingBox(result: TextLayoutResult, offset: Int): Rect2 =
        result.getBoundingBox(offset).let { Rect2(it.left, it.top, it.right, it.bottom) }

    @JvmStatic
    fun fillBoundingBoxes(paragraph: MultiParagraph, start: Int, end: Int, array: FloatArray) {
        paragraph.fillBoundingBoxes(TextRange(start, end), array, 0)
    }
}
