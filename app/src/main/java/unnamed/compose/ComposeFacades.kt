package unnamed.compose

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

/*
 * R8-named facades the files of package unnamed.compose call (where the same R8 name in
 * package unnamed stands for another class or lacks the member). A Constraints or IntSize is a Long on the JVM.
 */

/** Compose's Constraints factory and helpers. */
object o90 {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight); a set bit in [defaults] (1, 2, 4, 8) keeps that bound's default (0 or Infinity). */
    @JvmStatic
    @JvmName("b")
    fun b(minWidth: Int, minHeight: Int, defaults: Int): Constraints = Constraints(
        if (defaults and 1 != 0) 0 else minWidth, Constraints.Infinity,
        if (defaults and 4 != 0) 0 else minHeight, Constraints.Infinity)

    /** Constraints.constrain(size): the size coerced into the constraints. */
    @JvmStatic
    @JvmName("d")
    fun d(constraints: Constraints, size: Long): Long = constraints.constrain(IntSize((size shr 32).toInt(), size.toInt())).let {
        (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL)
    }

    /** A row's child constraints: main axis from [mainMin] to [mainMax], cross axis from [crossMin] to [crossMax]. */
    @JvmStatic
    @JvmName("a")
    fun a(mainMin: Int, mainMax: Int, crossMin: Int, crossMax: Int): Constraints = Constraints(mainMin, mainMax, crossMin, crossMax)
}

/** Constraints with explicit bounds (kc4.t), and coerceIn (zp1.i). */
object kc4 {
    @JvmStatic
    @JvmName("t")
    fun t(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints = Constraints(minWidth, maxWidth, minHeight, maxHeight)
}

object zp1 {
    @JvmStatic
    fun i(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
