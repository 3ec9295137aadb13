package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;

/**
 * Produces the uppercase month label for the entry nearest the position given by fractionProvider.
 * Returns null when there is no fraction, no entries or no dated day.
 */
public final class MonthLabelFormatter implements ComposeAction {
    public final ChartModel model;
    public final float trackWidth;
    public final int monthStyle;
    public final DateTimeFormatter shortFormatter;
    public final DateTimeFormatter longFormatter;
    public final Locale locale;
    public final MutableState fractionProvider;
    public final Viewport scale;
    public final MutableState dayProvider;

    public MonthLabelFormatter(ChartModel model, float trackWidth, int monthStyle, DateTimeFormatter shortFormatter, DateTimeFormatter longFormatter, Locale locale, MutableState fractionProvider, Viewport scale, MutableState dayProvider) {
        this.model = model;
        this.trackWidth = trackWidth;
        this.monthStyle = monthStyle;
        this.shortFormatter = shortFormatter;
        this.longFormatter = longFormatter;
        this.locale = locale;
        this.fractionProvider = fractionProvider;
        this.scale = scale;
        this.dayProvider = dayProvider;
    }

    @Override
    public final Object invoke() {
        Float fraction = (Float) this.fractionProvider.getValue();
        if (fraction == null) {
            return null;
        }

        ChartData segment = this.model.getData();
        if (segment.entries.isEmpty()) {
            return null;
        }

        // The fraction spans the width minus the track, then shifts by half the track to point at
        // its center. For example, width 400, track 40 and fraction 0.5 give 200.
        float targetX = (this.scale.getWidth() - this.trackWidth) * fraction;
        targetX += this.trackWidth / 2.0F;
        if (targetX < 0.0F) targetX = 0.0F;

        // Pick the entry whose center lies closest to the target position.
        Iterator<ChartEntry> iterator = (Iterator) segment.entries.iterator();
        ChartEntry monthEntry = iterator.hasNext() ? iterator.next() : null;

        if (iterator.hasNext()) {
            float bestDistance = Math.abs(monthEntry.offset + monthEntry.width / 2.0F - targetX);

            do {
                ChartEntry candidate = iterator.next();
                float candidateDistance = Math.abs(candidate.offset + candidate.width / 2.0F - targetX);
                // The strict comparison keeps the earlier entry on ties.
                if (Float.compare(bestDistance, candidateDistance) > 0) {
                    monthEntry = candidate;
                    bestDistance = candidateDistance;
                }
            } while (iterator.hasNext());
        }

        if (monthEntry == null) return null;

        int day;
        // Scans forward from the entry's first day and uses the first day that has a date.
        for (day = monthEntry.startIndex; day < segment.itemCount; ++day) {
            ComposeFunction1 dayFn = (ComposeFunction1) this.dayProvider.getValue();
            LocalDate date = (LocalDate) dayFn.invoke(day);
            if (date == null) continue;

            // monthStyle 1 or 2 selects the short format; any other value selects the long one.
            DateTimeFormatter formatter = (1 <= this.monthStyle && this.monthStyle < 3)
                ? this.shortFormatter
                : this.longFormatter;

            String formatted = formatter.format(date);

            return formatted.toUpperCase(this.locale);
        }

        return null;
    }
}
