/*
 * Renders a charging-session card through the Compose runtime by emitting layout nodes directly on
 * a Composer. The constructor sets the session's readings once as final public fields. The single
 * method b reads those fields on each call and builds nested columns and rows: state-of-charge
 * values with a progress bar, then start and estimated end times, then instant power and energy
 * added, then an optional voltage and current line. Each optional part is wrapped in its own
 * replace group, so the composer can tell the present and absent branches apart across
 * recompositions. b returns p24.a whether it composes or skips.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.fentevel.R;
import com.fentevel.data.api.models.ChargeDetail;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Locale;

/**
 * Card content for an ongoing charge: start/current/target state of charge, start time,
 * estimated end time, instant power and energy added.
 */
public final class ChargingStatusContent implements c71 {
    /**
     * State of charge percentages are shown as given with a "%" sign. Nothing here clamps them to
     * 0..100.
     */
    public final int currentSoc;
    /**
     * Shown in the left column and subtracted from currentSoc for the energy-added percentage. A
     * start above current gives a negative figure, for example start 70 and current 65 print
     * "+-5%".
     */
    public final int startSoc;
    /**
     * Shown in the right column and passed as the third value to o71.s after current and start.
     * Nothing here compares it with the other two values.
     */
    public final int targetSoc;
    /**
     * Used for the current SOC icon, its value and label, the progress bar and the energy-added
     * value.
     */
    public final long accentColor;
    /**
     * When true, the V · A line never shows, even when both readings are present. The flag is also
     * passed to zv2.a in the power row.
     */
    public final boolean fastCharging;
    /**
     * An Integer, so the V reading never has decimals. It is printed only when current is also
     * non-null and fastCharging is false.
     */
    public final Integer voltage;
    /**
     * Paired with voltage on one line. A null here hides the voltage too, because the line needs
     * both values.
     */
    public final Integer current;
    /**
     * Null, zero or negative hides the estimated end column. A positive value is converted to
     * minutes from now.
     */
    public final Double hoursRemaining;
    /**
     * Caption drawn above the start date in the start-time column, in the dimmed 0.7F colour.
     */
    public final String startedLabel;
    /**
     * Must not be null, because its start date and energy added are read without a check. A null
     * energy added shows as 0.00 kWh.
     */
    public final ChargeDetail chargeDetail;
    /**
     * Passed to o71.o with the start date from chargeDetail. The estimated end time does not use
     * it; that time goes through kc4.B instead.
     */
    public final String dateFormat;
    /**
     * Caption over the estimated end text. It is composed only when hoursRemaining is positive.
     */
    public final String endTimeLabel;
    /**
     * Boxed and handed to kc4.B together with Locale.getDefault() to format the end time.
     */
    public final boolean use24HourFormat;
    /**
     * Null drops only the kW value text. The instant power label and the zv2.a item still render.
     */
    public final Integer powerKw;

    /**
     * Stores every value as given, with no checks or defaults.
     */
    public ChargingStatusContent(int currentSoc, int startSoc, int targetSoc, long accentColor, boolean fastCharging,
            Integer voltage, Integer current, Double hoursRemaining, String startedLabel, ChargeDetail chargeDetail,
            String dateFormat, String endTimeLabel, boolean use24HourFormat, Integer powerKw) {
        // All fields are final, so showing changed readings needs a new instance. b reads the
        // fields fresh on each call.
        this.currentSoc = currentSoc;
        this.startSoc = startSoc;
        this.targetSoc = targetSoc;
        this.accentColor = accentColor;
        this.fastCharging = fastCharging;
        this.voltage = voltage;
        this.current = current;
        this.hoursRemaining = hoursRemaining;
        this.startedLabel = startedLabel;
        this.chargeDetail = chargeDetail;
        this.dateFormat = dateFormat;
        this.endTimeLabel = endTimeLabel;
        this.use24HourFormat = use24HourFormat;
        this.powerKw = powerKw;
    }

    /**
     * Builds the card in one pass: the SOC row and bar, a divider, the start/end time row, a
     * divider, the power and energy row, then the optional V · A line. Fields are read on every
     * call, so the end time is recomputed each time.
     */
    @Override
    public final Object b(Object scope, Object composerObject, Object changedObject) {
        // The composer and change flags arrive as Object because b implements the generic c71
        // signature. The scope argument is never read.
        Composer composer = (Composer) composerObject;
        // A null here would throw on unboxing, before anything is composed.
        int changed = (Integer) changedObject;
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // changed 16 gives false and lets the composer skip, while 17 or 0 gives true and the card
        // is built.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Outer column of the card
            Modifier modifier = x22.a;
            // The card gets 16.0F of padding through o71.k0. x22.a is the base modifier that every
            // later modifier in b starts from.
            Modifier paddedModifier = o71.k0(modifier, 16.0F);
            // The 12.0F value given to ah feeds the outer column's measure policy, which holds the
            // SOC row, bar, dividers and the remaining rows.
            ah cardSpacing = new ah(12.0F, true, new wg(1));
            Alignment.Horizontal alignStart = e5.r;
            MeasurePolicy cardPolicy = w20.a(cardSpacing, alignStart, composer, 6);
            // The compound key hash is read before the node starts, and it is set on the node
            // later through setKeyHash.
            int cardHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            // uz1.N combines the composer with the padded modifier. setModifier applies the result
            // to the node as the last step of setup.
            Modifier cardModifier = uz1.N(composer, paddedModifier);
            // t60.b is kept in a local and reused as the node constructor for every container
            // below, including the conditional end-time column.
            Function0 nodeConstructor = t60.b;
            // Every container below repeats this sequence: d0, then l with the node constructor or
            // n0 depending on composer.S, then measure policy, locals, key hash and modifier. New
            // containers should follow the same shape.
            composer.startReusableNode();
            // getInserting is true on the first composition of this position, when a node must be
            // created. On later runs useNode reuses the existing node, so the same setup calls
            // work for both cases.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // These t60 setters are fetched once and reused by all nested containers. Later blocks
            // pass the same setKeyHash and keyHashUpdate to re2.s in place of the ar1.n and ar1.v
            // pair used here.
            Function2 setMeasurePolicy = t60.f;
            ar1.y(composer, setMeasurePolicy, cardPolicy);
            Function2 setLocals = t60.e;
            ar1.y(composer, setLocals, cardLocals);
            Integer cardHashValue = cardHash;
            Function2 setKeyHash = t60.g;
            ar1.n(composer, cardHashValue, setKeyHash);
            Function1 keyHashUpdate = t60.h;
            ar1.v(composer, keyHashUpdate);
            Function2 setModifier = t60.d;
            // The modifier is applied after policy, locals and key hash. Every container below
            // keeps this same order.
            ar1.y(composer, setModifier, cardModifier);

            // Row with start, current and target SOC
            Modifier fullWidth = gb3.c(modifier, 1.0F);
            // The SOC row uses a20.f_2 with e5.p and flag 54. The time and power rows reuse
            // a20.f_2 but align with e5.o.
            Arrangement.HorizontalOrVertical spaceBetween = a20.f_2;
            Alignment.Vertical centerVertically = e5.p;
            MeasurePolicy socRowPolicy = tw2.a(spaceBetween, centerVertically, composer, 54);
            int socRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap socRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier socRowModifier = uz1.N(composer, fullWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, socRowPolicy);
            ar1.y(composer, setLocals, socRowLocals);
            re2.s(socRowHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, socRowModifier);

            // The side columns use 1.0F and the middle one 2.0F, so start and target stay the same
            // width.
            Modifier startWeight = vw2.a(1.0F);
            // a20.c is shared by every column in the card. The inner rows use a20.a instead.
            Arrangement.Vertical columnArrangement = a20.c;
            MeasurePolicy startColumnPolicy = w20.a(columnArrangement, alignStart, composer, 48);
            int startColumnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap startColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier startColumnModifier = uz1.N(composer, startWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, startColumnPolicy);
            ar1.y(composer, setLocals, startColumnLocals);
            re2.s(startColumnHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, startColumnModifier);
            int startPercent = this.startSoc;
            // Example: 20 shows as "20%".
            String startText = startPercent + "%";
            // Style h is used for the start and target values, while the current value uses the
            // larger-slot style c.
            TextStyle startStyle = s34.u(composer).h;
            // g51.h is reused for the target value and the estimated end text. The current value
            // uses g51.k, and the power and energy values use g51.j.
            FontWeight valueWeight = g51.h;
            op3.b(startText, null, s34.r(composer).d, null, 0L, valueWeight, 0L, null, 0L, 0, false, 0, 0, startStyle,
                    composer, 1572864, 0, 131002);
            // Captions come from R.string ids through sq1.x, while the numeric values are built as
            // strings in code.
            String startLabel = sq1.x(R.string.soc_start, composer);
            TextStyle startLabelStyle = s34.u(composer).o;
            // e20.b with 0.7F gives the dimmed colour used by every caption. The value above uses
            // s34.r(composer).d unchanged.
            op3.b(startLabel, null, e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14), null, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, startLabelStyle, composer, 0, 0, 131066);
            // Each endNode must match one startReusableNode. Moving or dropping one would attach
            // later children to the wrong container.
            composer.endNode();

            Alignment.Horizontal alignCenter = e5.s;
            Modifier middleWeight = vw2.a(2.0F);
            // Center alignment keeps the icon, value and "now" caption centred in the wider middle
            // column.
            MeasurePolicy middleColumnPolicy = w20.a(columnArrangement, alignCenter, composer, 48);
            int middleColumnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap middleColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier middleColumnModifier = uz1.N(composer, middleWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, middleColumnPolicy);
            ar1.y(composer, setLocals, middleColumnLocals);
            re2.s(middleColumnHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, middleColumnModifier);
            // This inner row puts the icon and current value side by side. The caption is added
            // after the row closes, so it goes below them in the middle column.
            Arrangement.Horizontal rowArrangement = a20.a;
            MeasurePolicy currentRowPolicy = tw2.a(rowArrangement, centerVertically, composer, 48);
            int currentRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier currentRowModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, currentRowPolicy);
            ar1.y(composer, setLocals, currentRowLocals);
            re2.s(currentRowHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, currentRowModifier);
            // hc4.Y supplies the icon, drawn at 28.0F and tinted with accentColor, the same colour
            // as the value beside it.
            ImageVector currentIcon = hc4.Y();
            Modifier currentIconSize = gb3.k(modifier, 28.0F);
            long color = this.accentColor;
            be1.a(432, 0, color, composer, currentIcon, currentIconSize, null);
            int currentPercent = this.currentSoc;
            // The start and target texts are built by concatenation, but the current text is built
            // by u71.z from the number and "%".
            String currentText = u71.z(currentPercent, "%");
            TextStyle currentStyle = s34.u(composer).c;
            op3.b(currentText, null, color, null, 0L, g51.k, 0L, null, 0L, 0, false, 0, 0, currentStyle, composer,
                    1572864, 0, 131002);
            // Ends the icon and value row; the following caption belongs to the middle column.
            composer.endNode();
            op3.b(sq1.x(R.string.soc_now, composer), null, color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    s34.u(composer).o, composer, 0, 0, 131066);
            composer.endNode();

            Alignment.Horizontal alignEnd = e5.t;
            Modifier targetWeight = vw2.a(1.0F);
            // The target column is end-aligned, mirroring the start column's start alignment.
            MeasurePolicy targetColumnPolicy = w20.a(columnArrangement, alignEnd, composer, 48);
            int targetColumnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap targetColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier targetColumnModifier = uz1.N(composer, targetWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, targetColumnPolicy);
            ar1.y(composer, setLocals, targetColumnLocals);
            re2.s(targetColumnHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, targetColumnModifier);
            int targetPercent = this.targetSoc;
            String targetText = targetPercent + "%";
            TextStyle targetStyle = s34.u(composer).h;
            op3.b(targetText, null, s34.r(composer).d, null, 0L, valueWeight, 0L, null, 0L, 0, false, 0, 0, targetStyle,
                    composer, 1572864, 0, 131002);
            String targetLabel = sq1.x(R.string.soc_target, composer);
            TextStyle targetLabelStyle = s34.u(composer).o;
            op3.b(targetLabel, null, e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14), null, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, targetLabelStyle, composer, 0, 0, 131066);
            composer.endNode();
            // The second endNode closes the SOC row, so the bar below is a child of the card
            // column rather than of the row.
            composer.endNode();
            // Arguments go in the order current, start, target, which differs from the constructor
            // order.
            o71.s(currentPercent, startPercent, targetPercent, color, gb3.c(modifier, 1.0F), composer, 24576);
            // The 0.2F colour variant is shared with the second divider, while labels use the 0.7F
            // variant.
            nr2.b(null, 0.0F, e20.b(s34.r(composer).d, 0.2F, 0.0F, 0.0F, 0.0F, 14), composer, 0, 3);

            // Row with start time and estimated end time
            Modifier startRowWidth = gb3.c(modifier, 1.0F);
            Alignment.Vertical rowAlignment = e5.o;
            MeasurePolicy startRowPolicy = tw2.a(spaceBetween, rowAlignment, composer, 54);
            int startRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap startRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier startRowModifier = uz1.N(composer, startRowWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, startRowPolicy);
            ar1.y(composer, setLocals, startRowLocals);
            re2.s(startRowHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, startRowModifier);
            // This inner row holds the start icon, a spacer and the text column.
            MeasurePolicy startInfoPolicy = tw2.a(rowArrangement, centerVertically, composer, 48);
            int startInfoHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap startInfoLocals = composer.getCurrentCompositionLocalMap();
            Modifier startInfoModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, startInfoPolicy);
            ar1.y(composer, setLocals, startInfoLocals);
            re2.s(startInfoHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, startInfoModifier);
            // The start icon is 24.0F and tinted with the dimmed 0.7F colour, unlike the 28.0F
            // accent-tinted current icon.
            ImageVector startIcon = gs1.y();
            Modifier startIconSize = gb3.k(modifier, 24.0F);
            be1.a(432, 0, e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14), composer, startIcon, startIconSize, null);
            // ir1.d receives gb3.o(modifier, 12.0F) between the icon and the text column. The
            // power row uses 6.0F in a similar place after the kW text.
            ir1.d(composer, gb3.o(modifier, 12.0F));
            MeasurePolicy startTextPolicy = w20.a(columnArrangement, alignStart, composer, 0);
            int startTextHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap startTextLocals = composer.getCurrentCompositionLocalMap();
            Modifier startTextModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, startTextPolicy);
            ar1.y(composer, setLocals, startTextLocals);
            re2.s(startTextHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, startTextModifier);
            TextStyle startedStyle = s34.u(composer).o;
            long dimmedColor = e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14);
            op3.b(startedLabel, null, dimmedColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, startedStyle, composer, 0,
                    0, 131066);
            // Kept in a local because the energy row reads it again for energy added.
            ChargeDetail detail = this.chargeDetail;
            // The start date is formatted with dateFormat as given.
            o71.o(detail.getStartDate(), this.dateFormat, null, composer, 0, 4);
            composer.endNode();
            // The start info row closes here. The optional end column below is its sibling inside
            // the same time row.
            composer.endNode();
            // Read once into a local, so the null check and doubleValue see the same value.
            Number remaining = this.hoursRemaining;
            // Fallback for a missing energy added value, which gives "0.00 kWh" in the text below.
            double noEnergy = 0.0;
            // Null hoursRemaining renders nothing in the end-time slot. Each branch passes its own
            // constant to composer.Z.
            if (remaining == null) {
                // Even this empty group keeps the null branch structurally distinct from the value
                // branch. Switching between null and a number then replaces content instead of
                // mismatching slots.
                composer.startReplaceGroup(702210233);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(702210234);
                double remainingHours = remaining.doubleValue();
                // Zero or negative remaining time is treated like null, so no end column is drawn.
                if (remainingHours > 0.0) {
                    // The nested branches use different keys, so a change from a positive value to
                    // zero drops the column through the empty else group.
                    composer.startReplaceGroup(2123066720);
                    MeasurePolicy endColumnPolicy = w20.a(columnArrangement, alignEnd, composer, 48);
                    int endColumnHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap endColumnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier endColumnModifier = uz1.N(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    ar1.y(composer, setMeasurePolicy, endColumnPolicy);
                    ar1.y(composer, setLocals, endColumnLocals);
                    re2.s(endColumnHash, composer, setKeyHash, composer, keyHashUpdate);
                    ar1.y(composer, setModifier, endColumnModifier);
                    TextStyle endLabelStyle = s34.u(composer).o;
                    long endLabelColor = e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14);
                    op3.b(this.endTimeLabel, null, endLabelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            endLabelStyle, composer, 0, 0, 131066);
                    // This Context only supplies the resources for the duration text.
                    Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
                    // Boxed here because kc4.B receives a Boolean.
                    Boolean use24Hour = use24HourFormat;
                    // Example: 1.5 hours gives 90.0 before uz1.P turns it into an int minute
                    // count.
                    int minutes = uz1.P(remainingHours * 60.0);
                    // Uses the device clock at call time, so with an unchanged hoursRemaining the
                    // shown end time moves forward on every rebuild.
                    LocalDateTime endTime = LocalDateTime.now().plusMinutes(minutes);
                    // kc4.v gets the same minute count used for endTime, so the clock time and the
                    // duration text come from one value. For example, 0.25 hours gives 15 minutes
                    // to both.
                    String duration = kc4.v(resources, minutes);
                    // Locale.getDefault() is read on each call, so a locale change shows on the
                    // next rebuild.
                    Locale locale = Locale.getDefault();
                    // Reads as "<clock time> (<duration>)". The clock part follows the default
                    // locale and use24HourFormat, and the duration comes from app resources.
                    String endText = kc4.B(endTime, locale, use24Hour) + " (" + duration + ")";
                    // Style k is also used by the voltage and current line at the end.
                    TextStyle endStyle = s34.u(composer).k;
                    op3.b(endText, null, s34.r(composer).d, null, 0L, valueWeight, 0L, null, 0L, 0, false, 0, 0,
                            endStyle, composer, 1572864, 0, 131002);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2123854740);
                    composer.endReplaceGroup();
                }
                // Closes the outer group opened for a non-null hoursRemaining.
                composer.endReplaceGroup();
            }
            // Ends the time row. The divider after it uses the same 0.2F colour as the first
            // divider.
            composer.endNode();
            nr2.b(null, 0.0F, e20.b(s34.r(composer).d, 0.2F, 0.0F, 0.0F, 0.0F, 14), composer, 0, 3);

            // Row with instant power and energy added
            Modifier powerRowWidth = gb3.c(modifier, 1.0F);
            MeasurePolicy powerRowPolicy = tw2.a(spaceBetween, rowAlignment, composer, 54);
            int powerRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap powerRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier powerRowModifier = uz1.N(composer, powerRowWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, powerRowPolicy);
            ar1.y(composer, setLocals, powerRowLocals);
            re2.s(powerRowHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, powerRowModifier);
            // The power block nests three levels: an info row, a column holding a value row and a
            // caption, and the value row holding the kW text and the zv2.a item.
            MeasurePolicy powerInfoPolicy = tw2.a(rowArrangement, centerVertically, composer, 48);
            int powerInfoHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap powerInfoLocals = composer.getCurrentCompositionLocalMap();
            Modifier powerInfoModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, powerInfoPolicy);
            ar1.y(composer, setLocals, powerInfoLocals);
            re2.s(powerInfoHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, powerInfoModifier);
            MeasurePolicy powerColumnPolicy = w20.a(columnArrangement, alignStart, composer, 0);
            int powerColumnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap powerColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier powerColumnModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, powerColumnPolicy);
            ar1.y(composer, setLocals, powerColumnLocals);
            re2.s(powerColumnHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, powerColumnModifier);
            MeasurePolicy powerValuePolicy = tw2.a(rowArrangement, centerVertically, composer, 48);
            int powerValueHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap powerValueLocals = composer.getCurrentCompositionLocalMap();
            Modifier powerValueModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, powerValuePolicy);
            ar1.y(composer, setLocals, powerValueLocals);
            re2.s(powerValueHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, powerValueModifier);
            // Copied to a local so the null check and the string build read one value.
            Integer power = this.powerKw;
            if (power != null) {
                composer.startReplaceGroup(-290966122);
                // Example: 11 shows as "11 kW".
                String powerText = power + " kW";
                TextStyle powerStyle = s34.u(composer).h;
                FontWeight powerWeight = g51.j;
                op3.b(powerText, null, s34.r(composer).d, null, 0L, powerWeight, 0L, null, 0L, 0, false, 0, 0, powerStyle,
                        composer, 1572864, 0, 131002);
                // The 6.0F spacer appears only with the kW text, so when power is null no spacer
                // comes before zv2.a.
                ir1.d(composer, gb3.o(modifier, 6.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-290509647);
                composer.endReplaceGroup();
            }
            // Read once and used both for zv2.a here and for the voltage condition at the end of
            // b.
            boolean fast = this.fastCharging;
            zv2.a(fast, null, 0L, 0L, 0.0F, 0.0F, composer, 0, 62);
            // Ends the value row, so the instant power caption goes below it in the column.
            composer.endNode();
            String powerLabel = sq1.x(R.string.soc_instant_power, composer);
            TextStyle powerLabelStyle = s34.u(composer).o;
            op3.b(powerLabel, null, e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14), null, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, powerLabelStyle, composer, 0, 0, 131066);
            // This call and the next close the power column and the power info row. The energy
            // block below is the second child of the power row.
            composer.endNode();
            composer.endNode();
            MeasurePolicy energyRowPolicy = tw2.a(rowArrangement, centerVertically, composer, 48);
            int energyRowHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap energyRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier energyRowModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, energyRowPolicy);
            ar1.y(composer, setLocals, energyRowLocals);
            re2.s(energyRowHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, energyRowModifier);
            // The energy column is end-aligned like the target column.
            MeasurePolicy energyColumnPolicy = w20.a(columnArrangement, alignEnd, composer, 48);
            int energyColumnHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap energyColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier energyColumnModifier = uz1.N(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ar1.y(composer, setMeasurePolicy, energyColumnPolicy);
            ar1.y(composer, setLocals, energyColumnLocals);
            re2.s(energyColumnHash, composer, setKeyHash, composer, keyHashUpdate);
            ar1.y(composer, setModifier, energyColumnModifier);
            // Percentage points gained since the start. Example: start 20 and current 65 give 45.
            int addedPercent = currentPercent - startPercent;
            // Read without a second null check on detail, which was already dereferenced for the
            // start date.
            Double chargeEnergyAdded = detail.getChargeEnergyAdded();
            double energyKwh = chargeEnergyAdded != null ? chargeEnergyAdded.doubleValue() : noEnergy;
            // String.format uses the default locale, so the separator can be a comma. Example: 45
            // and 12.3 give "+45% (12.30 kWh)" or "+45% (12,30 kWh)".
            String energyText = String.format("+%d%% (%.2f kWh)",
                    Arrays.copyOf(new Object[]{Integer.valueOf(addedPercent), Double.valueOf(energyKwh)}, 2));
            TextStyle energyStyle = s34.u(composer).h;
            // Drawn in accentColor with weight g51.j, the same weight as the kW text.
            op3.b(energyText, null, color, null, 0L, g51.j, 0L, null, 0L, 0, false, 0, 0, energyStyle, composer, 1572864,
                    0, 131002);
            String energyLabel = sq1.x(R.string.soc_energy_added, composer);
            TextStyle energyLabelStyle = s34.u(composer).o;
            op3.b(energyLabel, null, e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14), null, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, energyLabelStyle, composer, 0, 0, 131066);
            // At this point the energy column, energy row and power row are open inside the card
            // column. u71.x receives three true values here, and the endNode after the V · A block
            // is the last close in b.
            u71.x(composer, true, true, true);
            // Both readings must also be non-null. Either one missing hides the line, just as fast
            // charging does.
            Integer volts;
            Integer amps;
            // Voltage and current are only shown when not fast charging
            if (!fast && (volts = this.voltage) != null && (amps = this.current) != null) {
                composer.startReplaceGroup(-1786081456);
                // Example: 230 and 16 show as "230 V · 16 A".
                String electricalText = volts + " V \u00b7 " + amps + " A";
                TextStyle electricalStyle = s34.u(composer).k;
                long electricalColor = e20.b(s34.r(composer).d, 0.7F, 0.0F, 0.0F, 0.0F, 14);
                // Unlike the other texts, this one gets a full-width modifier and lm3(3), with
                // flag 48 and mask 130040 instead of 131002 or 131066.
                op3.b(electricalText, gb3.c(modifier, 1.0F), electricalColor, null, 0L, null, 0L, new lm3(3), 0L, 0,
                        false, 0, 0, electricalStyle, composer, 48, 0, 130040);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1785722569);
                composer.endReplaceGroup();
            }
            // Closes the card column opened at the start of b.
            composer.endNode();
        } else {
            // On this path no field is read, and the nodes from the previous composition stay as
            // they were.
            composer.skipToGroupEnd();
        }
        // Both paths return the same p24.a, so callers get no value that depends on the content.
        return p24.a;
    }
}
