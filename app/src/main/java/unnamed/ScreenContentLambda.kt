/*
 * Renders one of fourteen composable bodies chosen by tag, each reading its inputs from the five
 * captured fields. Most tags cast the fields and hand them, with the composer from p1, to another
 * composable; tags 3, 9, 10 and 12 build their layout inline and read a change mask from p2.
 * Constructors store arguments in differing field orders, so each body must cast each field as its
 * constructor wrote it. Inline bodies reuse lambdas cached in the composer and build new ones only
 * in the cases their branches check.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import unnamed.SizeChangedModifier as c8
import unnamed.BoxAlignmentPolicies as fn
import unnamed.ColorBits as hc4
import unnamed.RoundedCornerShapes as jw2
import unnamed.BackgroundModifier as kc4
import unnamed.ColorSchemeLocalHolder as o20
import unnamed.CardColumnPolicies as w20
import unnamed.FlowCollectWithLambda as nl1
import unnamed.IntRangeCalls as zp1
import unnamed.ScopeCalls as zv2
import unnamed.MutableStateOfAny as i62
import unnamed.ContinuationOfAny as qa0
import unnamed.KotC71 as c71
import unnamed.KotUu3 as uu3
import unnamed.AnyFunction1 as x61
import com.fentevel.R
import com.fentevel.data.api.models.CarStatus
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.CountryRecord
import com.fentevel.domain.model.UnitFormatter
import java.time.YearMonth
import androidx.compose.material3.TooltipState as mt3
import androidx.compose.material3.Typography as c14
import androidx.compose.runtime.Composer as d70
import androidx.compose.ui.Modifier as a32
import kotlinx.coroutines.CoroutineScope as wb0
import androidx.compose.material3.ColorScheme as m20
import androidx.compose.runtime.internal.ComposableLambda as e50
import unnamed.ScopeLaunchAction as bk

/**
 * Composable content shared by several screens; [tag] selects which body is rendered
 * from the captured values.
 */
class ScreenContentLambda : b71 {
	/**
	 * Set by each constructor, either fixed (10, 11) or passed in; any value outside 0 to 12 takes
	 * the else branch in c.
	 */
	@JvmField val tag: Int
	@JvmField val first: Any?
	@JvmField val second: Any?
	@JvmField val third: Any?
	@JvmField val fourth: Any?
	@JvmField val fifth: Any?

	constructor(onClick: x61, entry: ListEntry, title: String, subtitle: String, value: String) {
		// Field order matches body 10, which reads the click callback from fourth and the entry
		// from first.
		tag = 10
		fourth = onClick
		first = entry
		second = title
		third = subtitle
		fifth = value
	}

	/**
	 * Body 11 reads fourth as Units and third as DrawingSpec, so units and spec are stored swapped
	 * against argument order; count stays nullable.
	 */
	constructor(summary: ChargeSummary, count: Int?, units: Units, spec: DrawingSpec, action: m61, flags: Int) {
		tag = 11
		first = summary
		second = count
		fourth = units
		third = spec
		fifth = action
	}

	/**
	 * spec always lands in third, the field most bodies cast to DrawingSpec; the tag comes last as
	 * an argument.
	 */
	constructor(first: Any?, second: Any?, fourth: Any?, fifth: Any?, spec: DrawingSpec, flags: Int, tag: Int) {
		this.tag = tag
		this.first = first
		this.second = second
		this.fourth = fourth
		this.fifth = fifth
		third = spec
	}

	/**
	 * Stores arguments in field order; the overload with an extra flags parameter stores the same
	 * fields in the same order.
	 */
	constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, tag: Int) {
		this.tag = tag
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, flags: Int, tag: Int) {
		this.tag = tag
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	override fun c(
		p1: Any?,
		p2: Any?,
	): Any? {
		// empty is the sentinel that cached slot values are compared with; unit is what c returns
		// for every tag.
		val modifier = x22.a
		val empty = x60.a
		val unit = p24.a
		when (tag) {
			0 -> {
				ChargeCardsKt.CarCardSection(
					first as List<*>,
					second as Set<*>,
					third as DrawingSpec,
					fourth as x61,
					fifth as m61,
					p1 as d70,
					cq1.t(1),
				)
			}

			1 -> {
				ChargeCardsKt.ListSection(
					first as List<*>,
					second as SectionData,
					fourth as SectionStyle,
					fifth as String,
					third as DrawingSpec,
					p1 as d70,
					cq1.t(1),
				)
			}

			2 -> {
				ChargeCardsKt.CountryRecordCard(
					first as CountryRecord,
					second as String,
					third as DrawingSpec,
					fourth as Units,
					fifth as m61,
					p1 as d70,
					cq1.t(1),
				)
			}

			3 -> {
				val firstList = first as List<*>
				val secondList = second as List<*>
				val thirdList = third as List<*>
				val onChange = fourth as x61
				val state = fifth as i62
				val d = p1 as d70
				val changed = p2 as Int
				// When the low two bits of changed equal 2, the second argument to d.P is false,
				// e.g. changed = 2 or 6; if d.P returns false only d.S() runs.
				if (d.P(changed and 1, (changed and 3) != 2)) {
					// The chart needs at least two points in each series.
					if (firstList.size >= 2 && secondList.size >= 2) {
						// Each branch pairs its own d.Z key with a closing d.q(false), including
						// the branch that draws nothing.
						d.Z(686498553)
						val firstColor = hc4.j(4294944550L)
						val secondColor = hc4.j(4282557941L)
						// The cast allows null, so the chart can receive no selected value when
						// state holds null.
						val selected = state.value as Float?
						val fullWidth = gb3.c(modifier, 1.0f)
						// onSelect is built by cc(state, 13) only while the slot read here is the
						// empty sentinel; after d.k0 stores it, later passes reuse it.
						var onSelect = d.M()
						if (onSelect === empty) {
							onSelect = cc(state, 13)
							d.k0(onSelect)
						}
						ChargeCardsKt.DualLineChart(
							firstList,
							secondList,
							fullWidth,
							firstColor,
							secondColor,
							thirdList,
							selected,
							onSelect as x61,
							onChange,
							d,
							807103872,
						)
						d.q(false)
					} else {
						d.Z(687131449)
						d.q(false)
					}
				} else {
					d.S()
				}
			}

			4 -> {
				DayDataKt.DayHeader(
					first as TripStats,
					second as String,
					fourth as String,
					fifth as Units,
					third as DrawingSpec,
					p1 as d70,
					cq1.t(1),
				)
			}

			5 -> {
				hc4.EntriesCard(
					first as List<*>,
					second as SectionData,
					fourth as EntryFormatter,
					fifth as Units,
					third as DrawingSpec,
					p1 as d70,
					cq1.t(1),
				)
			}

			6 -> {
				SummaryCards.SummaryList(
					first as List<*>,
					second as Units,
					third as DrawingSpec,
					fourth as b71,
					fifth as m61,
					p1 as d70,
					cq1.t(1),
				)
			}

			7 -> {
				MonthCards.MonthSummary(
					first as YearMonth,
					second as MonthStats,
					third as DrawingSpec,
					fourth as String,
					fifth as Units,
					p1 as d70,
					cq1.t(1),
				)
			}

			8 -> {
				ChargeComposablesKt.CarImage(
					first as String,
					second as String,
					third as String,
					fourth as String,
					fifth as a32,
					p1 as d70,
					cq1.t(24577),
				)
			}

			9 -> {
				val baseModifier = first as a32
				val state = second as i62
				val content = third as e50
				val overlay = fourth as mj
				val action = fifth as m61
				val d = p1 as d70
				val changed = p2 as Int
				if (d.P(changed and 1, (changed and 3) != 2)) {
					// Same caching as body 3 but with cc(state, 24); the result goes into c8.F
					// with baseModifier.
					var callback = d.M()
					if (callback === empty) {
						callback = cc(state, 24)
						d.k0(callback)
					}
					val observed = c8.F(baseModifier, callback as x61)
					val measurePolicy = fn.d(e5.f, true)
					val keyHash = d.T.hashCode()
					val locals = d.m()
					val materialized = uz1.N(d, observed)
					val factory = t60.b
					// Emit the layout node, then apply its policy, locals, key and modifier.
					d.d0()
					// d.S here is a property, separate from the d.S() call that ends the body when
					// d.P returns false.
					if (d.S) {
						d.l(factory)
					} else {
						d.n0()
					}
					ar1.y(d, t60.f, measurePolicy)
					ar1.y(d, t60.e, locals)
					ar1.n(d, keyHash, t60.g)
					ar1.v(d, t60.h)
					ar1.y(d, t60.d, materialized)
					// content is drawn before the overlay, which receives action; d.q(true) then
					// pairs with d.d0() above.
					content.c(d, 0)
					overlay.b(action, d, 6)
					d.q(true)
				} else {
					d.S()
				}
			}

			10 -> {
				val onClick = fourth as x61
				val entry = first as ListEntry
				val title = second as String
				val subtitle = third as String
				val value = fifth as String
				val d = p1 as d70
				val changed = p2 as Int
				if (d.P(changed and 1, (changed and 3) != 2)) {
					val colorScheme = o20.a
					val background = kc4.k(modifier, (d.k(colorScheme) as m20).u, jw2.a(8.0f))
					// `or` does not short-circuit, so both d.g(onClick) and d.i(entry) run on
					// every pass.
					val clickChanged = d.g(onClick) or d.i(entry)
					var click = d.M()
					// The click handler is rebuilt when onClick or entry changed, so it never keeps a stale
					// callback or entry.
					if (clickChanged || click === empty) {
						click = ja2(7, onClick, entry)
						d.k0(click)
					}
					// The background, built from the color scheme's u field with an 8-unit rounded
					// shape, is wrapped with the cached click handler and then passed to o71.l0
					// with 16 and 8.
					val padded = o71.l0(o71.L(background, false, null, click as m61, 15), 16.0f, 8.0f)
					val measurePolicy = w20.a(a20.c, e5.r, d, 0)
					val keyHash = d.T.hashCode()
					val locals = d.m()
					val materialized = uz1.N(d, padded)
					val factory = t60.b
					// Emit the layout node, then apply its policy, locals, key and modifier.
					d.d0()
					if (d.S) {
						d.l(factory)
					} else {
						d.n0()
					}
					ar1.y(d, t60.f, measurePolicy)
					ar1.y(d, t60.e, locals)
					ar1.n(d, keyHash, t60.g)
					ar1.v(d, t60.h)
					ar1.y(d, t60.d, materialized)
					val typography = e14.a
					val titleStyle = (d.k(typography) as c14).o
					// Title and subtitle share style o and color v; only the value uses style n,
					// weight g51.j and its own flag arguments.
					op3.b(title, null, (d.k(colorScheme) as m20).v, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, titleStyle, d, 0, 24576,
						114682)
					val subtitleStyle = (d.k(typography) as c14).o
					op3.b(subtitle, null, (d.k(colorScheme) as m20).v, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, subtitleStyle, d, 0,
						24576, 114682)
					val valueStyle = (d.k(typography) as c14).n
					val weight = g51.j
					op3.b(value, null, (d.k(colorScheme) as m20).v, null, 0L, weight, 0L, null, 0L, 0, false, 1, 0, valueStyle, d, 1572864,
						24576, 114618)
					d.q(true)
				} else {
					d.S()
				}
			}

			11 -> {
				ar1.CarStatusScreen(
					first as ChargeSummary,
					second as Int?,
					fourth as Units,
					third as DrawingSpec,
					fifth as m61,
					p1 as d70,
					cq1.t(1),
				)
			}

			12 -> {
				val scope = first as wb0
				val state = second as mt3
				val spec = third as DrawingSpec
				val status = fourth as CarStatus
				val units = fifth as Units
				val d = p1 as d70
				val changed = p2 as Int
				if (d.P(changed and 1, (changed and 3) != 2)) {
					val vertical = e5.p
					// As in body 10, `or` evaluates both checks, and the handler from bk(scope,
					// state, 3) is rebuilt when either capture changed.
					val capturesChanged = d.i(scope) or d.i(state)
					var click = d.M()
					if (capturesChanged || click === empty) {
						click = bk(scope, state, 3)
						d.k0(click)
					}
					val clickable = o71.L(modifier, false, null, click as m61, 15)
					val measurePolicy = tw2.a(a20.a, vertical, d, 48)
					val keyHash = d.T.hashCode()
					val locals = d.m()
					val materialized = uz1.N(d, clickable)
					val factory = t60.b
					// Emit the layout node, then apply its policy, locals, key and modifier.
					d.d0()
					if (d.S) {
						d.l(factory)
					} else {
						d.n0()
					}
					ar1.y(d, t60.f, measurePolicy)
					ar1.y(d, t60.e, locals)
					ar1.n(d, keyHash, t60.g)
					ar1.v(d, t60.h)
					ar1.y(d, t60.d, materialized)
					val label = sq1.x(R.string.temp_ext_label, d)
					val typography = e14.a
					val labelStyle = (d.k(typography) as c14).n
					op3.b(label, null, spec.contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, d, 0, 0, 131066)
					// gb3.o(modifier, 2.0f) is emitted between the label and the icon, and again
					// between the icon and the value.
					ir1.d(d, gb3.o(modifier, 2.0f))
					val icon = sq1.q()
					val outsideTemp = sq1.x(R.string.outside_temp, d)
					val iconSize = gb3.k(modifier, 14.0f)
					be1.a(384, 0, spec.contentColor, d, icon, iconSize, outsideTemp)
					ir1.d(d, gb3.o(modifier, 2.0f))

					// A null outsideTemp shows "--"; otherwise the value is widened to Double,
					// e.g. 21 becomes 21.0, before formatting with units.
					val formattedTemp =
						status.outsideTemp?.let {
							UnitFormatter.formatTemperature(
								it.toDouble(),
								units,
							)
						} ?: "--"
					val valueStyle = (d.k(typography) as c14).n
					op3.b(formattedTemp, null, spec.contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, d, 0, 0, 131066)
					d.q(true)
				} else {
					d.S()
				}
			}

			else -> {
				// Reached for any tag without its own branch, such as 13 or a negative value.
				ChargeComposablesKt.ChargeTimelineCard(
					first as List<*>,
					second as List<*>,
					third as DrawingSpec,
					fourth as String,
					fifth as a32,
					p1 as d70,
					cq1.t(1),
				)
			}
		}
		return unit
	}
}
