/*
 * Holds every input of one AppComposeUtils.countryContent call so the same content can be composed
 * again. The fields are a country record, six entry lists, drive and car filters, stats, a
 * selected index, three callbacks, a drawing spec and units. invoke casts its first argument to
 * Composer, checks that the second is an Integer without using its value, and passes the fields in
 * constructor order with a converted changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.fentevel.data.api.models.Units;
import kotlin.Unit;
import com.fentevel.domain.model.CountryRecord;

import java.util.List;

/**
 * Re-invokes countryContent with the captured arguments.
 */
public final class SettingsContent implements SuspendFunction2 {
    public final CountryRecord countryRecord;
    public final List firstEntries;
    public final List secondEntries;
    public final List thirdEntries;
    public final List fourthEntries;
    public final List fifthEntries;
    public final DriveFilter driveFilter;
    public final CarFilter carFilter;
    public final StatsBlock stats;
    public final List sixthEntries;
    /**
     * May be null. It is stored as given and passed through unchanged.
     */
    public final Integer selectedIndex;
    public final ComposeFunction1 onFirst;
    public final ComposeFunction1 onSecond;
    public final ComposeFunction1 onThird;
    public final DrawingSpec spec;
    public final Units units;

    /**
     * flags is accepted but not stored.
     */
    public SettingsContent(CountryRecord countryRecord, List firstEntries, List secondEntries, List thirdEntries, List fourthEntries, List fifthEntries, DriveFilter driveFilter, CarFilter carFilter, StatsBlock stats, List sixthEntries, Integer selectedIndex, ComposeFunction1 onFirst,
            ComposeFunction1 onSecond, ComposeFunction1 onThird, DrawingSpec spec, Units units, int flags) {
        this.countryRecord = countryRecord;
        this.firstEntries = firstEntries;
        this.secondEntries = secondEntries;
        this.thirdEntries = thirdEntries;
        this.fourthEntries = fourthEntries;
        this.fifthEntries = fifthEntries;
        this.driveFilter = driveFilter;
        this.carFilter = carFilter;
        this.stats = stats;
        this.sixthEntries = sixthEntries;
        this.selectedIndex = selectedIndex;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.spec = spec;
        this.units = units;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument, or a non-Integer second argument, throws
        // ClassCastException before any content is composed.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // invoke always passes the converted value of 1, whatever flags the constructor received.
        int changed = UpdateChangedFlags.of(1);
        // Arguments match countryContent's parameter order only by position. The six entry lists
        // share one type, so swapping two of them compiles but shows the wrong entries.
        AppComposeUtils.countryContent(this.countryRecord, this.firstEntries, this.secondEntries, this.thirdEntries, this.fourthEntries, this.fifthEntries, this.driveFilter, this.carFilter, this.stats, this.sixthEntries, this.selectedIndex, this.onFirst, this.onSecond, this.onThird, this.spec, this.units, composer, changed);
        return Unit.INSTANCE;
    }
}
