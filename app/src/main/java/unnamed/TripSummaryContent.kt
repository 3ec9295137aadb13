/*
 * Draws one statistics card in one of three layouts chosen by kind, all inside the override b. The
 * two constructors fill the same five fields, but primary, secondary, text and value mean
 * different things per layout. b casts them back by kind, so the stored kind must match the
 * constructor arguments. Every layout element is emitted the same way: compute a policy, read a
 * hash, locals and modifier, open the node, apply the shared setters, then emit its children. The
 * period and month layouts show distance, efficiency, count and cost, while the range layout shows
 * a day count with start and end dates.
 */
package unnamed

import com.fentevel.R
import com.fentevel.data.api.models.Units
import com.fentevel.domain.model.UnitFormatter
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.material3.ColorScheme as m20
import androidx.compose.material3.Typography as c14
import androidx.compose.runtime.Composer as d70
import unnamed.SummaryArrangements as a20
import unnamed.DriveCountIcon as b14
import unnamed.DetailsChevronIcon as bw
import unnamed.SummaryAlignments as e5
import unnamed.EfficiencyIconTint as h20
import unnamed.DistanceIcon as le0
import unnamed.DistanceIconTint as r12
import unnamed.SummaryNodeOps as re2
import unnamed.StringResourceLookup as sq1
import unnamed.SummaryModifierAndIcon as uz1

/**
 * Card content for the statistics screens. [kind] 0 shows a period summary, 1 a date range
 * with its length in days, any other value a month summary.
 */
class TripSummaryContent : c71 {
    /**
     * Selects the branch in b. The range constructor always stores 1, while the other constructor
     * stores whatever it is given. Passing 1 there makes b cast primary to RangeColors and
     * secondary to String, which throws a ClassCastException during composition.
     */
    @JvmField
    val kind: Int

    /**
     * In the range layout this is the day count handed to R.string.format_days. In the other
     * layouts it is the efficiency figure passed to UnitFormatter.formatEfficiency, so efficiency
     * never comes from the stats object itself.
     */
    @JvmField
    val value: Double

    /**
     * Holds RangeColors for kind 1, PeriodStats for kind 0 and MonthStats for any other kind. It
     * is typed Any because one field serves all three, and b casts it before use.
     */
    @JvmField
    val primary: Any

    /**
     * For kind 1 this is the start date, passed through ph3.Y with 10 before it is shown. For the
     * other kinds it is the second argument of every UnitFormatter.formatCost call.
     */
    @JvmField
    val text: String

    /**
     * End date String for kind 1. For the other kinds it is the Units value that the distance and
     * efficiency formatters receive.
     */
    @JvmField
    val secondary: Any

    /**
     * Builds the range card with kind fixed to 1, so the casts in b's kind 1 branch always match
     * these parameter types.
     */
    constructor(value: Double, colors: RangeColors, startDate: String, endDate: String) {
        kind = 1
        this.value = value
        this.primary = colors
        this.text = startDate
        this.secondary = endDate
    }

    /**
     * Builds the period card (kind 0) or the month card (any kind but 1). primary must be a
     * PeriodStats for 0 and a MonthStats otherwise, and units lands in secondary; any mismatch
     * only surfaces as a cast failure when b runs.
     */
    constructor(primary: Any, units: Units, value: Double, text: String, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = units
        this.value = value
        this.text = text
    }

    /**
     * Only composerArg and changedArg are read; scope is ignored. Each branch casts its fields
     * before anything else, so a mismatched kind fails before any node is opened.
     */
    override fun b(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // x22.a is the base value from which every modifier in this method is derived, in all
        // three branches.
        val modifier = x22.a
        when (kind) {
            0 -> {
                val stats = primary as PeriodStats
                val units = secondary as Units
                val composer = composerArg as d70
                val changed = changedArg as Int
                // Worked bits: 0x11 is 17, so the mask keeps bits 0 and 4. changed = 16 gives 16,
                // making the second argument false; changed = 17 gives 17 and changed = 0 gives 0,
                // both making it true. The first argument is just bit 0.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The header is built from gb3.c with 1.0f and then o71.l0 with 8.0f and
                    // 16.0f. The other two layouts use o71.k0 with a single 16.0f instead.
                    val headerRowModifier = o71.l0(gb3.c(modifier, 1.0f), 8.0f, 16.0f)
                    val spacedArrangement = a20.f_2
                    val rowAlignment = e5.p
                    // The int passed last to tw2.a and w20.a varies per call site (54, 48, 6, 0).
                    // Each site keeps its own value, so copying a block means copying that number
                    // with it.
                    val headerPolicy = tw2.a(spacedArrangement, rowAlignment, composer, 54)
                    // The hash, locals and modifier are read before d0 opens the node and are
                    // applied afterwards through the setters below. This order repeats for every
                    // element in the method.
                    val headerHash = composer.T.hashCode()
                    val headerLocals = composer.m()
                    val headerModifier = uz1.N(composer, headerRowModifier)
                    // createNode, like the setters fetched below, is read once here and reused by
                    // every nested element of this branch.
                    val createNode = t60.b
                    composer.d0()
                    // When the composer's S property is true, the node is created from createNode
                    // through l; otherwise n0 runs. Every element below repeats this exact choice.
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    // The measure-policy, locals, key-hash, node-check and modifier setters are
                    // applied in this fixed order for each element in the branch.
                    val setMeasurePolicy = t60.f
                    ar1.y(composer, setMeasurePolicy, headerPolicy)
                    val setLocals = t60.e
                    ar1.y(composer, setLocals, headerLocals)
                    val setKeyHash = t60.g
                    // Only the outermost element applies the hash with ar1.n and the check with
                    // ar1.v. Nested elements do both steps through a single re2.s call taking the
                    // same hash, setKeyHash and nodeCheck.
                    ar1.n(composer, headerHash, setKeyHash)
                    val nodeCheck = t60.h
                    ar1.v(composer, nodeCheck)
                    val setModifier = t60.d
                    ar1.y(composer, setModifier, headerModifier)
                    val typographyLocal = e14.a
                    // The title style is field g of the Typography read from typographyLocal
                    // through composer.k. The cast to the material3 Typography type throws if that
                    // local holds anything else.
                    val titleStyle = (composer.k(typographyLocal) as c14).g
                    // The title goes through toString, so any title type is accepted; g51.j is
                    // passed in the weight position.
                    op3.b(stats.title.toString(), null, 0L, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composer, 1572864, 0, 131006)
                    // A 16.0f element is placed between the header title and the stats row that
                    // follows.
                    ir1.d(composer, gb3.o(modifier, 16.0f))

                    val startArrangement = a20.a
                    val statsRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val statsRowHash = composer.T.hashCode()
                    val statsRowLocals = composer.m()
                    val statsRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, statsRowPolicy)
                    ar1.y(composer, setLocals, statsRowLocals)
                    re2.s(statsRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, statsRowModifier)

                    // The left and right stats columns are both built from vw2.a(1.0f), so they
                    // are treated alike. Changing one value without the other makes the two
                    // columns differ.
                    val leftColumnWeight = vw2.a(1.0f)
                    val columnAlignment = e5.t
                    val topArrangement = a20.c
                    val leftColumnPolicy = w20.a(topArrangement, columnAlignment, composer, 48)
                    val leftColumnHash = composer.T.hashCode()
                    val leftColumnLocals = composer.m()
                    val leftColumnModifier = uz1.N(composer, leftColumnWeight)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, leftColumnPolicy)
                    ar1.y(composer, setLocals, leftColumnLocals)
                    re2.s(leftColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, leftColumnModifier)

                    val distanceRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val distanceRowHash = composer.T.hashCode()
                    val distanceRowLocals = composer.m()
                    val distanceRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, distanceRowPolicy)
                    ar1.y(composer, setLocals, distanceRowLocals)
                    re2.s(distanceRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, distanceRowModifier)
                    // The distance icon comes from DistanceIcon with DistanceIconTint, is built
                    // with 16.0f and has no label. The first int, 3504, is shared with the
                    // efficiency icon.
                    val distanceIcon = le0.a()
                    be1.a(3504, 0, r12.a, composer, distanceIcon, gb3.k(modifier, 16.0f), null)
                    ir1.d(composer, gb3.o(modifier, 4.0f))
                    // formatDistance receives the stats distance, the card's Units and 0. The
                    // month branch makes the identical call.
                    op3.b(UnitFormatter.formatDistance(stats.distance, units, 0), null, 0L, null, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, (composer.k(typographyLocal) as c14).k, composer, 0, 0, 131070)
                    // re2.t with 8.0f sits between the distance and efficiency rows; the same call
                    // separates the count and cost rows.
                    re2.t(composer, true, modifier, 8.0f, composer)

                    val efficiencyRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val efficiencyRowHash = composer.T.hashCode()
                    val efficiencyRowLocals = composer.m()
                    val efficiencyRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, efficiencyRowPolicy)
                    ar1.y(composer, setLocals, efficiencyRowLocals)
                    re2.s(efficiencyRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, efficiencyRowModifier)
                    // The efficiency icon comes from uz1.E and is tinted with EfficiencyIconTint,
                    // unlike the distance icon.
                    val efficiencyIcon = uz1.E()
                    be1.a(3504, 0, h20.a, composer, efficiencyIcon, gb3.k(modifier, 16.0f), null)
                    ir1.d(composer, gb3.o(modifier, 4.0f))
                    // Efficiency is formatted from value rather than from stats, so the caller
                    // must pass a figure that matches units.
                    op3.b(UnitFormatter.formatEfficiency(value, units), null, 0L, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, (composer.k(typographyLocal) as c14).k, composer, 0, 0, 131070)
                    // Two q(true) calls follow the efficiency text. The same pair follows the cost
                    // text, so the left and right columns end in the same way.
                    composer.q(true)
                    composer.q(true)

                    // The right column repeats the left column's policy arguments (topArrangement,
                    // columnAlignment, 48), so both stack their rows identically.
                    val rightColumnWeight = vw2.a(1.0f)
                    val rightColumnPolicy = w20.a(topArrangement, columnAlignment, composer, 48)
                    val rightColumnHash = composer.T.hashCode()
                    val rightColumnLocals = composer.m()
                    val rightColumnModifier = uz1.N(composer, rightColumnWeight)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, rightColumnPolicy)
                    ar1.y(composer, setLocals, rightColumnLocals)
                    re2.s(rightColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, rightColumnModifier)

                    val countRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val countRowHash = composer.T.hashCode()
                    val countRowLocals = composer.m()
                    val countRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, countRowPolicy)
                    ar1.y(composer, setLocals, countRowLocals)
                    re2.s(countRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, countRowModifier)
                    // The count icon comes from DriveCountIcon, tinted with field s of the
                    // ColorScheme read from colorSchemeLocal. It passes 432 where the distance and
                    // efficiency icons pass 3504.
                    val countIcon = b14.v()
                    val colorSchemeLocal = o20.a
                    be1.a(432, 0, (composer.k(colorSchemeLocal) as m20).s, composer, countIcon,
                            gb3.k(modifier, 16.0f), null)
                    ir1.d(composer, gb3.o(modifier, 4.0f))
                    // The "%,d" format groups digits using the default locale, for example 12345
                    // becomes "12,345" under an English locale. count must be an integer type, or
                    // format throws IllegalFormatConversionException.
                    op3.b("%,d".format(stats.count), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typographyLocal) as c14).k, composer, 0, 0, 131070)
                    re2.t(composer, true, modifier, 8.0f, composer)

                    val costRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val costRowHash = composer.T.hashCode()
                    val costRowLocals = composer.m()
                    val costRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, costRowPolicy)
                    ar1.y(composer, setLocals, costRowLocals)
                    re2.s(costRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, costRowModifier)
                    // cost is read once into a local. A null cost is shown as formatCost(0.0,
                    // text) rather than leaving the row empty.
                    val cost = stats.cost
                    op3.b(UnitFormatter.formatCost(cost ?: 0.0, text), null, 0L, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, (composer.k(typographyLocal) as c14).k, composer, 0, 0, 131070)
                    composer.q(true)
                    composer.q(true)
                    // A 24.0f element separates the stats block from the details icon, and the
                    // month branch uses the same value.
                    ir1.d(composer, gb3.o(modifier, 24.0f))

                    val detailsColumnPolicy = w20.a(topArrangement, columnAlignment, composer, 48)
                    val detailsColumnHash = composer.T.hashCode()
                    val detailsColumnLocals = composer.m()
                    val detailsColumnModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, detailsColumnPolicy)
                    ar1.y(composer, setLocals, detailsColumnLocals)
                    re2.s(detailsColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, detailsColumnModifier)
                    // The details icon is DetailsChevronIcon built with 24.0f, where the stat
                    // icons use 16.0f. It is the only icon given a non-null last argument: the
                    // R.string.view_details label read here.
                    val detailsIcon = bw.G()
                    val detailsLabel = sq1.x(R.string.view_details, composer)
                    be1.a(384, 0, (composer.k(colorSchemeLocal) as m20).s, composer, detailsIcon,
                            gb3.k(modifier, 24.0f), detailsLabel)
                    // This branch ends with u71.x(composer, true, true, true) after the details
                    // column. The month branch, which gives the details icon no column of its own,
                    // ends with q(true) calls instead.
                    u71.x(composer, true, true, true)
                } else {
                    // When composer.P returns false, nothing is emitted for this card and
                    // composer.S() is called instead. The other two branches do the same.
                    composer.S()
                }
            }
            1 -> {
                // Range branch: primary must be RangeColors and secondary the end-date String,
                // matching the first constructor.
                val colors = primary as RangeColors
                val endDate = secondary as String
                val composer = composerArg as d70
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The whole range card is built from o71.k0 with 16.0f, start arrangement
                    // a20.c and alignment e5.r, with last argument 0.
                    val layoutPaddingModifier = o71.k0(modifier, 16.0f)
                    val topArrangement = a20.c
                    val startAlignment = e5.r
                    val layoutPolicy = w20.a(topArrangement, startAlignment, composer, 0)
                    val layoutHash = composer.T.hashCode()
                    val layoutLocals = composer.m()
                    val layoutModifier = uz1.N(composer, layoutPaddingModifier)
                    val createNode = t60.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = t60.f
                    ar1.y(composer, setMeasurePolicy, layoutPolicy)
                    val setLocals = t60.e
                    ar1.y(composer, setLocals, layoutLocals)
                    val setKeyHash = t60.g
                    ar1.n(composer, layoutHash, setKeyHash)
                    val nodeCheck = t60.h
                    ar1.v(composer, nodeCheck)
                    val setModifier = t60.d
                    ar1.y(composer, setModifier, layoutModifier)

                    val titleRowWidth = gb3.c(modifier, 1.0f)
                    val titleArrangement = a20.d
                    val rowAlignment = e5.o
                    // The title row spans gb3.c(modifier, 1.0f) and uses arrangement a20.d with
                    // alignment e5.o. The dates row below keeps the same alignment.
                    val titleRowPolicy = tw2.a(titleArrangement, rowAlignment, composer, 6)
                    val titleRowHash = composer.T.hashCode()
                    val titleRowLocals = composer.m()
                    val titleRowModifier = uz1.N(composer, titleRowWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, titleRowPolicy)
                    ar1.y(composer, setLocals, titleRowLocals)
                    re2.s(titleRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, titleRowModifier)
                    // value is boxed into an Any array, for example 7.0 becomes arrayOf(7.0). The
                    // placeholder in R.string.format_days must therefore accept a floating-point
                    // argument.
                    val daysText = sq1.y(R.string.format_days, arrayOf<Any>(value), composer)
                    val typographyLocal = e14.a
                    val daysStyle = (composer.k(typographyLocal) as c14).e
                    val titleWeight = g51.j
                    // The day count is the only text here using colors.titleColor, with weight
                    // g51.j and Typography field e.
                    op3.b(daysText, null, colors.titleColor, null, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                            daysStyle, composer, 1572864, 0, 131002)
                    // re2.t with 16.0f runs after the day-count text, before the dates row opens.
                    re2.t(composer, true, modifier, 16.0f, composer)

                    val datesRowWidth = gb3.c(modifier, 1.0f)
                    // The dates row spans the full width with a20.f_2, the same arrangement the
                    // period and month headers use.
                    val datesRowPolicy = tw2.a(a20.f_2, rowAlignment, composer, 6)
                    val datesRowHash = composer.T.hashCode()
                    val datesRowLocals = composer.m()
                    val datesRowModifier = uz1.N(composer, datesRowWidth)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, datesRowPolicy)
                    ar1.y(composer, setLocals, datesRowLocals)
                    re2.s(datesRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, datesRowModifier)

                    // The start column reuses the outer column's alignment e5.r with last argument
                    // 0.
                    val startColumnPolicy = w20.a(topArrangement, startAlignment, composer, 0)
                    val startColumnHash = composer.T.hashCode()
                    val startColumnLocals = composer.m()
                    val startColumnModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, startColumnPolicy)
                    ar1.y(composer, setLocals, startColumnLocals)
                    re2.s(startColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, startColumnModifier)
                    // The "started" and "ended" labels share colors.labelColor and Typography
                    // field o, so restyling one means restyling both.
                    val startedLabel = sq1.x(R.string.started, composer)
                    val startedStyle = (composer.k(typographyLocal) as c14).o
                    op3.b(startedLabel, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            startedStyle, composer, 0, 0, 131066)
                    // The start date is passed through ph3.Y with 10 and drawn in
                    // colors.valueColor with Typography field j.
                    val startText = ph3.Y(10, text)
                    val startStyle = (composer.k(typographyLocal) as c14).j
                    // dateWeight (g51.h) is read once and used for both dates.
                    val dateWeight = g51.h
                    op3.b(startText, null, colors.valueColor, null, 0L, dateWeight, 0L, null, 0L, 0, false, 0, 0,
                            startStyle, composer, 1572864, 0, 131002)
                    // This single q(true) comes between the start column and the end column.
                    composer.q(true)

                    // The end column uses e5.t with 48, unlike the start column's e5.r with 0, so
                    // the two date columns are aligned differently.
                    val endColumnPolicy = w20.a(topArrangement, e5.t, composer, 48)
                    val endColumnHash = composer.T.hashCode()
                    val endColumnLocals = composer.m()
                    val endColumnModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, endColumnPolicy)
                    ar1.y(composer, setLocals, endColumnLocals)
                    re2.s(endColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, endColumnModifier)
                    val endedLabel = sq1.x(R.string.ended, composer)
                    val endedStyle = (composer.k(typographyLocal) as c14).o
                    op3.b(endedLabel, null, colors.labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            endedStyle, composer, 0, 0, 131066)
                    // endDate goes through the same ph3.Y(10, …) as the start date, so both dates
                    // are shown with the same treatment.
                    val endText = ph3.Y(10, endDate)
                    val endStyle = (composer.k(typographyLocal) as c14).j
                    op3.b(endText, null, colors.valueColor, null, 0L, dateWeight, 0L, null, 0L, 0, false, 0, 0,
                            endStyle, composer, 1572864, 0, 131002)
                    // The range branch ends with the same u71.x(composer, true, true, true) call
                    // as the period branch.
                    u71.x(composer, true, true, true)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Month branch, reached by every kind other than 0 and 1. primary must be a
                // MonthStats here.
                val stats = primary as MonthStats
                val units = secondary as Units
                val composer = composerArg as d70
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The card is built from gb3.c with 1.0f wrapped in o71.k0 with 16.0f, and
                    // uses the spaced arrangement a20.f_2.
                    val cardRowModifier = o71.k0(gb3.c(modifier, 1.0f), 16.0f)
                    val spacedArrangement = a20.f_2
                    val rowAlignment = e5.p
                    val cardPolicy = tw2.a(spacedArrangement, rowAlignment, composer, 54)
                    val cardHash = composer.T.hashCode()
                    val cardLocals = composer.m()
                    val cardModifier = uz1.N(composer, cardRowModifier)
                    val createNode = t60.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = t60.f
                    ar1.y(composer, setMeasurePolicy, cardPolicy)
                    val setLocals = t60.e
                    ar1.y(composer, setLocals, cardLocals)
                    val setKeyHash = t60.g
                    ar1.n(composer, cardHash, setKeyHash)
                    val nodeCheck = t60.h
                    ar1.v(composer, nodeCheck)
                    val setModifier = t60.d
                    ar1.y(composer, setModifier, cardModifier)

                    val topArrangement = a20.c
                    // The month column stacks the month name over the year, using alignment e5.r
                    // and last argument 0.
                    val monthColumnPolicy = w20.a(topArrangement, e5.r, composer, 0)
                    val monthColumnHash = composer.T.hashCode()
                    val monthColumnLocals = composer.m()
                    val monthColumnModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, monthColumnPolicy)
                    ar1.y(composer, setLocals, monthColumnLocals)
                    re2.s(monthColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, monthColumnModifier)
                    // java.time gives the full month name in the device's default locale. For
                    // example, a MARCH period reads "March" in English and "mars" in French.
                    val monthName = stats.period.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
                    // Styles in this branch come from s34.u(composer) and colors from
                    // s34.r(composer), not from composer.k reads as in the period branch.
                    val monthStyle = s34.u(composer).h
                    op3.b(monthName, null, 0L, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, monthStyle, composer,
                            1572864, 0, 131006)
                    // The year is shown with plain toString, so no grouping separator is added,
                    // unlike the count's "%,d".
                    val yearText = stats.period.year.toString()
                    val yearStyle = s34.u(composer).o
                    // The year is tinted with field s of s34.r(composer), the same field used for
                    // the count icon and the details icon in this branch.
                    op3.b(yearText, null, s34.r(composer).s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, yearStyle,
                            composer, 0, 0, 131066)
                    composer.q(true)

                    // The stats row here is built from vw2.a(1.0f), whereas the period layout
                    // builds its stats row from the plain modifier.
                    val statsRowWeight = vw2.a(1.0f)
                    val startArrangement = a20.a
                    val statsRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val statsRowHash = composer.T.hashCode()
                    val statsRowLocals = composer.m()
                    val statsRowModifier = uz1.N(composer, statsRowWeight)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, statsRowPolicy)
                    ar1.y(composer, setLocals, statsRowLocals)
                    re2.s(statsRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, statsRowModifier)
                    // An 8.0f element opens the stats row, ahead of the left column. The period
                    // layout has no counterpart to it.
                    ir1.d(composer, gb3.o(modifier, 8.0f))

                    val leftColumnWeight = vw2.a(1.0f)
                    val columnAlignment = e5.t
                    val leftColumnPolicy = w20.a(topArrangement, columnAlignment, composer, 48)
                    val leftColumnHash = composer.T.hashCode()
                    val leftColumnLocals = composer.m()
                    val leftColumnModifier = uz1.N(composer, leftColumnWeight)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, leftColumnPolicy)
                    ar1.y(composer, setLocals, leftColumnLocals)
                    re2.s(leftColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, leftColumnModifier)

                    // The distance and efficiency rows use a20.b with 54, while the count and cost
                    // rows keep a20.a with 48. The period layout uses a20.a with 48 for all four.
                    val endArrangement = a20.b
                    val distanceRowPolicy = tw2.a(endArrangement, rowAlignment, composer, 54)
                    val distanceRowHash = composer.T.hashCode()
                    val distanceRowLocals = composer.m()
                    val distanceRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, distanceRowPolicy)
                    ar1.y(composer, setLocals, distanceRowLocals)
                    re2.s(distanceRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, distanceRowModifier)
                    val distanceIcon = le0.a()
                    be1.a(3504, 0, r12.a, composer, distanceIcon, gb3.k(modifier, 16.0f), null)
                    ir1.d(composer, gb3.o(modifier, 4.0f))
                    // The distance call matches the period branch, but its style is field k from
                    // s34.u(composer).
                    op3.b(UnitFormatter.formatDistance(stats.distance, units, 0), null, 0L, null, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, s34.u(composer).k, composer, 0, 0, 131070)
                    // re2.t with 8.0f separates the distance and efficiency rows, mirroring the
                    // period layout.
                    re2.t(composer, true, modifier, 8.0f, composer)

                    val efficiencyRowPolicy = tw2.a(endArrangement, rowAlignment, composer, 54)
                    val efficiencyRowHash = composer.T.hashCode()
                    val efficiencyRowLocals = composer.m()
                    val efficiencyRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, efficiencyRowPolicy)
                    ar1.y(composer, setLocals, efficiencyRowLocals)
                    re2.s(efficiencyRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, efficiencyRowModifier)
                    val efficiencyIcon = uz1.E()
                    be1.a(3504, 0, h20.a, composer, efficiencyIcon, gb3.k(modifier, 16.0f), null)
                    ir1.d(composer, gb3.o(modifier, 4.0f))
                    // As in the period branch, efficiency comes from value rather than from
                    // MonthStats.
                    op3.b(UnitFormatter.formatEfficiency(value, units), null, 0L, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, s34.u(composer).k, composer, 0, 0, 131070)
                    // The same pair of q(true) calls follows the efficiency text here as in the
                    // period layout.
                    composer.q(true)
                    composer.q(true)

                    val rightColumnWeight = vw2.a(1.0f)
                    val rightColumnPolicy = w20.a(topArrangement, columnAlignment, composer, 48)
                    val rightColumnHash = composer.T.hashCode()
                    val rightColumnLocals = composer.m()
                    val rightColumnModifier = uz1.N(composer, rightColumnWeight)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, rightColumnPolicy)
                    ar1.y(composer, setLocals, rightColumnLocals)
                    re2.s(rightColumnHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, rightColumnModifier)

                    val countRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val countRowHash = composer.T.hashCode()
                    val countRowLocals = composer.m()
                    val countRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, countRowPolicy)
                    ar1.y(composer, setLocals, countRowLocals)
                    re2.s(countRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, countRowModifier)
                    val countIcon = b14.v()
                    // The count icon keeps 432 and takes its tint from s34.r(composer).s.
                    be1.a(432, 0, s34.r(composer).s, composer, countIcon, gb3.k(modifier, 16.0f), null)
                    ir1.d(composer, gb3.o(modifier, 4.0f))
                    // This uses the same "%,d" grouping as the period layout and the same
                    // integer-type requirement on count.
                    op3.b("%,d".format(stats.count), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            s34.u(composer).k, composer, 0, 0, 131070)
                    re2.t(composer, true, modifier, 8.0f, composer)

                    val costRowPolicy = tw2.a(startArrangement, rowAlignment, composer, 48)
                    val costRowHash = composer.T.hashCode()
                    val costRowLocals = composer.m()
                    val costRowModifier = uz1.N(composer, modifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(createNode)
                    } else {
                        composer.n0()
                    }
                    ar1.y(composer, setMeasurePolicy, costRowPolicy)
                    ar1.y(composer, setLocals, costRowLocals)
                    re2.s(costRowHash, composer, setKeyHash, composer, nodeCheck)
                    ar1.y(composer, setModifier, costRowModifier)
                    val cost = stats.cost
                    // A null cost again falls back to 0.0, and text is passed as formatCost's
                    // second argument.
                    op3.b(UnitFormatter.formatCost(cost ?: 0.0, text), null, 0L, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, s34.u(composer).k, composer, 0, 0, 131070)
                    composer.q(true)
                    composer.q(true)
                    // The 24.0f element precedes the details icon, matching the period layout.
                    ir1.d(composer, gb3.o(modifier, 24.0f))
                    // Unlike the period branch, the details icon is emitted directly, without a
                    // column of its own. This is why the branch ends with q(true) calls instead of
                    // u71.x.
                    val detailsIcon = bw.G()
                    val detailsLabel = sq1.x(R.string.view_details, composer)
                    // The details icon keeps the view_details label, 384 as its first int and
                    // 24.0f.
                    be1.a(384, 0, s34.r(composer).s, composer, detailsIcon, gb3.k(modifier, 24.0f), detailsLabel)
                    composer.q(true)
                    composer.q(true)
                } else {
                    // When composer.P is false, nothing is emitted and composer.S() is called.
                    composer.S()
                }
            }
        }
        // Every path returns p24.a, whatever the kind and whether or not composer.P was true.
        return p24.a
    }
}
