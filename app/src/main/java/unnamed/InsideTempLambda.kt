/*
 * Stores the arguments for one of two composable bodies and runs the matching one when c is
 * invoked, choosing by variant. Variant 0 comes from the title/label constructor and forwards its
 * values to a20.m. Variant 1 comes from the scope/tooltip-state constructor and lays out a
 * clickable row with a label, an icon and the car's formatted inside temperature. Both variants
 * share the same Any? fields, so a field's meaning depends on which constructor filled it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import com.fentevel.R
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.UnitFormatter
import androidx.compose.material3.TooltipState as mt3
import androidx.compose.material3.Typography as c14
import androidx.compose.runtime.Composer as d70
import androidx.compose.ui.Modifier as a32
import kotlinx.coroutines.CoroutineScope as wb0

class InsideTempLambda : b71 {
    /**
     * Set to 1 by the scope/state constructor and 0 by the title/label one; c treats any non-zero
     * value as the temperature row.
     */
    val variant: Int
    /**
     * These Any? fields hold different types in each variant and are cast back in c, so a
     * constructor and its branch must agree on what goes where, or the casts throw
     * ClassCastException.
     */
    val titleOrScope: Any?
    val labelOrState: Any?
    val color: Long
    /**
     * In variant 1 this chooses g51.j over g51.g as the font weight for both texts; variant 0
     * passes it on unchanged.
     */
    val highlighted: Boolean
    val actionOrStatus: Any?
    val modifierOrUnits: Any?

    constructor(scope: wb0, state: mt3, highlighted: Boolean, color: Long, status: CarStatus, units: Units) {
        variant = 1
        titleOrScope = scope
        labelOrState = state
        this.highlighted = highlighted
        this.color = color
        actionOrStatus = status
        modifierOrUnits = units
    }

    constructor(title: String, label: String, color: Long, highlighted: Boolean, onClick: m61, modifier: a32, changed: Int) {
        variant = 0
        titleOrScope = title
        labelOrState = label
        this.color = color
        this.highlighted = highlighted
        actionOrStatus = onClick
        modifierOrUnits = modifier
    }

    /**
     * composerArg is always cast to the Compose Composer; changedArg is read only in variant 1,
     * where it must be an Int.
     */
    override fun c(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                // Restarts the composable with the captured arguments
                val title = titleOrScope as String
                val label = labelOrState as String
                val onClick = actionOrStatus as m61
                val modifier = modifierOrUnits as a32
                val composer = composerArg as d70
                // Variant 0 never reads changedArg and passes a flags value from cq1.t(24577)
                // instead.
                val flags = cq1.t(24577)
                a20.m(title, label, color, highlighted, onClick, modifier, composer, flags)
                return Unit
            }
            else -> {
                val scope = titleOrScope as wb0
                val state = labelOrState as mt3
                val status = actionOrStatus as CarStatus
                val units = modifierOrUnits as Units
                val composer = composerArg as d70
                val changed = changedArg as Int
                // Only the two low bits of changed are tested: with changed = 2, (changed and 3)
                // != 2 is false, while 0, 1 or 3 make it true. When composer.P returns false, only
                // composer.S runs and nothing below is built.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val alignment = e5.p
                    val invalid = composer.i(scope) or composer.i(state)
                    var remembered = composer.M()
                    // A new ScopeLaunchAction is made and passed to composer.k0 when composer.i
                    // flags scope or state, or when composer.M gives x60.a; otherwise the earlier
                    // object is reused as onClick.
                    if (invalid || remembered === x60.a) {
                        remembered = ScopeLaunchAction(scope, state, 1)
                        composer.k0(remembered)
                    }
                    val onClick = remembered as m61
                    val modifier = x22.a
                    val clickableModifier = o71.L(modifier, false, null, onClick, 15)
                    val measurePolicy = tw2.a(a20.a, alignment, composer, 48)
                    // keyHash, localMap and materialized are computed before the node starts and
                    // then written to it by the ar1 calls below.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val materialized = uz1.N(composer, clickableModifier)
                    val factory = t60.b
                    // Emits the row layout node
                    composer.d0()
                    // composer.S decides whether the node is created from factory or composer.n0
                    // is called instead.
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, t60.f, measurePolicy)
                    ar1.y(composer, t60.e, localMap)
                    ar1.n(composer, keyHash, t60.g)
                    ar1.v(composer, t60.h)
                    ar1.y(composer, t60.d, materialized)
                    val label = sq1.x(R.string.temp_int_label, composer)
                    val typography = e14.a
                    val labelStyle = (composer.k(typography) as c14).n
                    val weight = if (highlighted) g51.j else g51.g
                    op3.b(label, null, color, null, 0L, weight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131002)
                    ir1.d(composer, gb3.o(modifier, 2.0f))
                    val icon = sq1.q()
                    val description = sq1.x(R.string.inside_temp, composer)
                    be1.a(384, 0, color, composer, icon, gb3.k(modifier, 14.0f), description)
                    ir1.d(composer, gb3.o(modifier, 2.0f))
                    // A null insideTemp shows "--"; otherwise the value is widened to Double and
                    // formatted in the given units.
                    val temp = status.insideTemp?.let {
                        UnitFormatter.formatTemperature(it.toDouble(), units)
                    } ?: "--"
                    // The value text uses the same typography style and weight rule as the label,
                    // so both texts change weight together.
                    val valueStyle = (composer.k(typography) as c14).n
                    op3.b(temp, null, color, null, 0L, if (highlighted) g51.j else g51.g, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131002)
                    composer.q(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}
