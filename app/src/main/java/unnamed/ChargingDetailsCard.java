/*
 * Renders one charging entry as a Glance card body: invoke emits a wrapped block built from the
 * display flags, a fill spacer, an optional dimmed label, a wrapped progress block, and last a
 * details line or notes block. The constructor only stores values. invoke reads them and hands
 * subsets to three content lambdas that it builds anew on every call. The details text is put
 * together here from session energy, duration and, when the status allows, voltage, current and
 * phases. Each conditional branch opens and closes a replace group with its own key, so the
 * composer finds a group at each position whichever branch runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds every display value as a final field and renders them each time the composer invokes it;
 * no field changes after construction.
 */
public final class ChargingDetailsCard implements ComposableFunction {
    public final String label;
    public final boolean highlighted;
    public final int progress;
    public final int total;
    public final ChargerStatus status;
    public final boolean showSessionInfo;
    public final boolean showNotes;
    public final String notes;
    public final boolean showPrice;
    public final Integer badge;
    public final long duration;
    public final boolean showIcon;
    public final boolean compact;
    public final float iconSize;
    public final float spacing;
    public final boolean showBorder;
    public final long animationDelay;
    public final boolean enabled;
    public final Context context;
    public final Integer iconRes;
    public final boolean selected;
    public final long timestamp;
    public final boolean expanded;
    public final String subtitle;
    public final int colorIndex;
    public final Float energy;
    public final Float cost;
    public final boolean singlePhase;
    public final Float rate;
    public final boolean showRange;
    public final Integer power;
    public final Float energyKwh;
    public final Float durationHours;
    public final Integer volts;
    public final Integer amps;
    public final Integer phases;

    /**
     * Only stores its arguments. label and status must be non-null, because invoke reads
     * label.length() and fields of status without null checks. energyKwh, durationHours, volts,
     * amps and phases may be null, and invoke skips each one that is.
     */
    public ChargingDetailsCard(String label, boolean highlighted, int progress, int total, ChargerStatus status, boolean showSessionInfo,
            boolean showNotes, String notes, boolean showPrice, Integer badge, long duration, boolean showIcon, boolean compact,
            float iconSize, float spacing, boolean showBorder, long animationDelay, boolean enabled, Context context,
            Integer iconRes, boolean selected, long timestamp, boolean expanded, String subtitle, int colorIndex, Float energy,
            Float cost, boolean singlePhase, Float rate, boolean showRange, Integer power, Float energyKwh,
            Float durationHours, Integer volts, Integer amps, Integer phases) {
        this.label = label;
        this.highlighted = highlighted;
        this.progress = progress;
        this.total = total;
        this.status = status;
        this.showSessionInfo = showSessionInfo;
        this.showNotes = showNotes;
        this.notes = notes;
        this.showPrice = showPrice;
        this.badge = badge;
        this.duration = duration;
        this.showIcon = showIcon;
        this.compact = compact;
        this.iconSize = iconSize;
        this.spacing = spacing;
        this.showBorder = showBorder;
        this.animationDelay = animationDelay;
        this.enabled = enabled;
        this.context = context;
        this.iconRes = iconRes;
        this.selected = selected;
        this.timestamp = timestamp;
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.colorIndex = colorIndex;
        this.energy = energy;
        this.cost = cost;
        this.singlePhase = singlePhase;
        this.rate = rate;
        this.showRange = showRange;
        this.power = power;
        this.energyKwh = energyKwh;
        this.durationHours = durationHours;
        this.volts = volts;
        this.amps = amps;
        this.phases = phases;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // The composer argument must be a Composer; the scope argument is never read.
        Composer composer = (Composer) composerArg;
        ModifierDefaults root = ModifierDefaults.INSTANCE;
        // Each wrapped block gets its own modifier made from the same root; this one is for the
        // block built from the flag values below.
        GlanceModifier headerModifier = DashGlance.modifierWithInset(root);
        // These fields are copied into locals only to pass them to the lambda below, which is
        // created anew on every invoke and so always carries this card's values.
        boolean showPrice = this.showPrice;
        Integer badge = this.badge;
        long duration = this.duration;
        boolean highlighted = this.highlighted;
        boolean showIcon = this.showIcon;
        boolean compact = this.compact;
        float iconSize = this.iconSize;
        float spacing = this.spacing;
        boolean showBorder = this.showBorder;
        long animationDelay = this.animationDelay;
        boolean enabled = this.enabled;
        Context context = this.context;
        Integer iconRes = this.iconRes;
        boolean selected = this.selected;
        long timestamp = this.timestamp;
        boolean expanded = this.expanded;
        String subtitle = this.subtitle;
        int colorIndex = this.colorIndex;
        Float energy = this.energy;
        Float cost = this.cost;
        ComposeHelpers.LayoutWrapper(headerModifier, 1, ComposableLambdas.rememberLambda(322134277, new ChargingHeaderContent(showPrice, badge, duration,
                highlighted, showIcon, compact, iconSize, spacing, showBorder, animationDelay, enabled, context, iconRes, selected,
                timestamp, expanded, subtitle, colorIndex, energy, cost), composer), composer, 3072);
        FillMarker fill = FillMarker.INSTANCE;
        // A spacer with the fill element sits between the first block and the label.
        TripMerger.spacer(new LayoutElement(fill), composer, 0);
        String label = this.label;
        // An empty label still opens and closes a replace group with its own key, so both branches
        // leave a group at the same place.
        if (label.length() > 0) {
            composer.startReplaceGroup(2007157879);
            // The label uses the default color copied with 0.65 as its first component, and a font
            // of 9 sp when highlighted, otherwise 10 sp.
            long labelColor = ColorItem.copy(ColorItem.DEFAULT, 0.65F, 0.0F, 0.0F, 0.0F, 14);
            FixedColor labelTint = new FixedColor(labelColor);
            long labelSize = highlighted ? TextUnits.sp(9) : TextUnits.sp(10);
            FontSize fontSize = new FontSize(labelSize);
            TableInfoReader.text(label, null, new TextStyleSpec(labelTint, fontSize, null, 124), 0, composer, 0, 10);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2007598017);
            composer.endReplaceGroup();
        }
        List defaultList = SharedLists.DEFAULT;
        int progress = this.progress;
        int total = this.total;
        // Picks one of two fixed colors while progress is below total or within 20 above it,
        // otherwise the default. With total 80, progress 50 gets the first color, 90 gets the
        // second because 90 < 100, and 100 falls to the default. A total of 0 always gives the
        // default.
        long progressColor = total != 0 && progress < total ? ArgbColors.color(4293874512L)
                : total != 0 && progress < total + 20 ? ArgbColors.color(4294940672L) : ColorItem.DEFAULT;
        ChargerStatus status = this.status;
        // Value text size: highlighted with an inactive status gives 16 sp, highlighted with an
        // active status 20 sp, and not highlighted 24 sp whatever the status.
        long valueSize = highlighted && !status.isActive ? TextUnits.sp(16) : highlighted ? TextUnits.sp(20) : TextUnits.sp(24);
        GlanceModifier progressModifier = DashGlance.modifierWithInset(root);
        boolean showSessionInfo = this.showSessionInfo;
        boolean singlePhase = this.singlePhase;
        boolean showNotes = this.showNotes;
        String notes = this.notes;
        // The progress block receives the computed color and size together with progress, the
        // flags, the notes, the status, rate, showRange and power.
        ComposeHelpers.LayoutWrapper(progressModifier, 1, ComposableLambdas.rememberLambda(-297489732, new ChargingProgressContent(progress, progressColor,
                valueSize, showSessionInfo, singlePhase, highlighted, showNotes, notes, status, this.rate, this.showRange,
                this.power), composer), composer, 3072);
        String details;
        // Details text exists only when session info is shown; otherwise it stays empty and no
        // details or notes block is drawn below.
        if (showSessionInfo) {
            StringBuilder sb = new StringBuilder();
            Float energyKwh = this.energyKwh;
            if (energyKwh != null) {
                // Energy gets a plus sign and one decimal, so 12.34 becomes "+12.3 kWh".
                // String.format uses the default locale, so the decimal separator follows it.
                sb.append(String.format("+%.1f kWh", Arrays.copyOf(new Object[]{energyKwh}, 1)));
            }
            Float durationHours = this.durationHours;
            if (durationHours != null) {
                // The cast truncates, and the leftover fraction becomes rounded minutes: 1.5 hours
                // gives 1 and 30.
                int hours = (int) durationHours.floatValue();
                int minutes = CoroutineUtilsKt.roundToInt((durationHours - hours) * 60.0F);
                // Rounding can reach 60. For 1.999 hours, round(59.94) = 60, so the minute carries
                // into the hour and the result becomes 2 hours 0 minutes.
                if (minutes >= 60) {
                    hours += 1;
                    minutes -= 60;
                }
                // With at least one hour, both parts are passed with the separators " ", "h " and
                // "m"; under one hour only the minutes are passed, with " " and "m".
                sb.append(hours > 0 ? CommonHelpers.buildLabel(hours, minutes, " ", "h ", "m") : CommonHelpers.buildSurrounded(minutes, " ", "m"));
            }
            details = StringTools.trim(sb.toString()).toString();
            // Electrical readings join the details only when the status reports electrical data.
            // Each null reading is left out, and the phase count is added only when singlePhase is
            // false.
            if (status.hasElectricalData) {
                StringBuilder electrical = new StringBuilder();
                Integer volts = this.volts;
                if (volts != null) {
                    // For 230 volts, 16 amps and 3 phases the builder holds "230V 16A 3φ". When
                    // volts is null the text starts with a space, which the trim below removes.
                    electrical.append(volts + "V");
                }
                Integer amps = this.amps;
                if (amps != null) {
                    electrical.append(" " + amps + "A");
                }
                if (!singlePhase) {
                    Integer phases = this.phases;
                    if (phases != null) {
                        electrical.append(" " + phases + "\u03c6");
                    }
                }
                // The electrical text goes before the session details, empty parts are dropped,
                // and the rest are joined with two spaces, as in "230V 16A  +12.3 kWh".
                Iterable parts = ArrayUtils.toList(new String[]{StringTools.trim(electrical.toString()).toString(), details});
                ArrayList<Object> nonEmpty = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmpty.add(part);
                    }
                }
                details = CollectionUtils.joinToString(nonEmpty, "  ", null, null, null, 62);
            }
        } else {
            details = "";
        }
        if (showSessionInfo) {
            composer.startReplaceGroup(2013618589);
            if (showNotes) {
                composer.startReplaceGroup(2013655851);
                // With notes enabled, the notes block is drawn if there is any details text or the
                // notes are non-null and not blank; otherwise only an empty group is emitted.
                if (details.length() > 0 || notes != null && !StringTools.isBlank(notes)) {
                    composer.startReplaceGroup(2013756539);
                    ComposeHelpers.LayoutWrapper(DashGlance.modifierWithInset(root), 1,
                            ComposableLambdas.rememberLambda(1828758733, new ChargingNotesContent(details, highlighted, notes, 0), composer), composer, 3072);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2015545921);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (details.length() > 0) {
                composer.startReplaceGroup(2015635635);
                // Without notes, the details appear as plain text in the default color copied with
                // 0.9 as its first component, at 9 sp when highlighted, otherwise 11 sp.
                long detailsColor = ColorItem.copy(ColorItem.DEFAULT, 0.9F, 0.0F, 0.0F, 0.0F, 14);
                FixedColor detailsTint = new FixedColor(detailsColor);
                long detailsSize = highlighted ? TextUnits.sp(9) : TextUnits.sp(11);
                FontSize fontSize = new FontSize(detailsSize);
                TableInfoReader.text(details, null, new TextStyleSpec(detailsTint, fontSize, null, 124), 0, composer, 0, 10);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2016110369);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2016144097);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
