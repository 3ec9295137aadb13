/*
 * Turns a list of update records into screen state. refreshStats can drop records older than a
 * month cutoff. It then builds one entry per record (display version, parsed start and end,
 * duration, days to the previous record, current flag) and picks the entry with the longest
 * positive duration. It also computes totals and an average gap, and counts start times per month
 * over a fixed window. Finally it publishes everything to stateFlow through a compare-and-set
 * loop. updates must be filled before refreshStats, because it starts empty.
 */
package unnamed;

import android.content.Context;

import com.fentevel.R;
import com.fentevel.data.api.models.UpdateData;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateStatsViewModel extends androidx.lifecycle.ViewModel {

    public final Context context;
    public final ChargeRepository repository;

    public final MutableStateFlow stateFlow;
    public final rr2 stateReader;

    /**
     * Index 0 is treated as the most recent update: only it can be current, and day gaps are
     * measured to the entry before it. Day counts come out positive only when the list is ordered
     * newest first.
     */
    public List<UpdateData> updates = EmptyList.INSTANCE;
    public Integer selectedMonths;

    public UpdateStatsViewModel(Context context, ChargeRepository chargeRepository) {
        this.context = context;
        this.repository = chargeRepository;
        // The flow starts with its first flag true, second flag false, empty lists, empty stats
        // and null for the remaining fields. refreshStats later sets both flags false.
        this.stateFlow = hf3.a(new UpdatesState(true, false, EmptyList.INSTANCE, new UpdatesStats(), EmptyList.INSTANCE, null, null, null));
        this.stateReader = new rr2(stateFlow);
    }

    public void refreshStats(Integer months) {
        LocalDate cutoffDate = null;
        if (months != null) {
            final int months2 = months.intValue();
            // With months 3, the cutoff is the same day three months back. With null there is no
            // cutoff and every update is kept.
            cutoffDate = LocalDate.now().minusMonths(months2);
        }
        final List<UpdateData> filteredUpdates;
        if (cutoffDate != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<UpdateData> iterator = this.updates.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    filteredUpdates = (List) arrayList;
                    break;
                }
                UpdateData updateData = iterator.next();
                LocalDateTime parsedDate = parseDate(updateData.getStartDate());
                // Only records dated strictly before the cutoff day are dropped. Records starting
                // on the cutoff day are kept, and so are records whose start date is missing or
                // unparsable.
                if (parsedDate != null && parsedDate.toLocalDate().compareTo(cutoffDate) < 0) {
                } else {
                    arrayList.add(updateData);
                }
            }
        } else {
            filteredUpdates = this.updates;
        }

        final List<UpdateData> updateDataList = filteredUpdates;
        ArrayList<UpdateEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(updateDataList, 10));
        int i = 0;
        for (Object objT : updateDataList) {
            int i2 = i + 1;
            // Guards against the index overflowing past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final UpdateData updateData2 = (UpdateData) objT;
            final LocalDateTime parsedDate2 = parseDate(updateData2.getStartDate());
            final LocalDateTime localDateTime3 = parseDate(updateData2.getEndDate());
            // Only the first entry can be current: when its end is missing or unparsable, or when
            // nj1.D holds for its start and end.
            final boolean isCurrent = i == 0 && (localDateTime3 == null || nj1.D(parsedDate2, localDateTime3));
            Long durationMinutes = null;
            // Example: a start at 10:00 and an end at 10:45 give 45. Equal times give null rather
            // than 0, as does a missing date.
            if (parsedDate2 != null && localDateTime3 != null && !parsedDate2.equals(localDateTime3)) {
                durationMinutes = Long.valueOf(Duration.between(parsedDate2, localDateTime3).toMinutes());
            }
            Long daysSincePrevious = null;
            if (parsedDate2 != null) {
                if (isCurrent) {
                    // For the current entry, this counts days from its start until now. toDays
                    // truncates, so 36 hours gives 1.
                    daysSincePrevious = Duration.between(parsedDate2, LocalDateTime.now()).toDays();
                } else {
                    int i3 = i - 1;
                    if (i3 >= 0) {
                        Object obj = updateDataList.get(i3);
                        final LocalDateTime parsedDate3 = parseDate(((UpdateData) obj).getStartDate());
                        if (parsedDate3 != null) {
                            // Days from this start to the start of the entry just before it in the
                            // list. If that entry began 10 days later, the result is 10. When the
                            // previous start is unparsable, the value stays null.
                            daysSincePrevious = Duration.between(parsedDate2, parsedDate3).toDays();
                        }
                    }
                }
            }
            // A null id becomes 0. A null version becomes the localized "unknown" string;
            // otherwise only its first word is kept.
            entries.add(new UpdateEntry(
                updateData2.getId() != null ? updateData2.getId().intValue() : 0,
                updateData2.getVersion() != null ? version(updateData2.getVersion()) : this.context.getString(R.string.unknown), parsedDate2, localDateTime3, durationMinutes, daysSincePrevious, isCurrent
            ));
            i = i2;
        }
        ArrayList<UpdateEntry> arrayList2 = new ArrayList<>();
        for (UpdateEntry updateEntry : entries) {
            Long durationMinutes2 = updateEntry.durationMinutes;
            // Only positive durations can be the longest, so an entry whose end precedes its start
            // is never picked.
            if (durationMinutes2 != null && durationMinutes2.longValue() > 0) {
                arrayList2.add(updateEntry);
            }
        }
        UpdateEntry longestUpdate = null;
        Iterator iterator = arrayList2.iterator();
        if (iterator.hasNext()) {
            longestUpdate = (UpdateEntry) iterator.next();
            if (iterator.hasNext()) {
                long longestDuration = longestUpdate.durationMinutes.longValue();
                do {
                    Object obj2 = iterator.next();
                    UpdateEntry updateEntry2 = (UpdateEntry) obj2;
                    long longValue = updateEntry2.durationMinutes.longValue();
                    // The strict comparison keeps the earliest entry in the list when durations
                    // tie.
                    if (longestDuration < longValue) {
                        longestUpdate = (UpdateEntry) obj2;
                        longestDuration = longValue;
                    }
                } while (iterator.hasNext());
            }
        }
        final UpdateEntry longest = longestUpdate;
        // Null when no entry has a positive duration.
        final Integer longestUpdateId = longest != null ? Integer.valueOf(longest.id) : null;
        final UpdatesStats stats = computeStats(entries);

        List monthCounts;
        // With no entries the month list is empty, even when a month window was requested.
        if (entries.isEmpty()) {
            monthCounts = EmptyList.INSTANCE;
        } else {
            ArrayList<LocalDateTime> arrayList4 = new ArrayList<>();
            for (UpdateEntry updateEntry3 : entries) {
                LocalDateTime c2 = updateEntry3.startTime;
                if (c2 != null) {
                    arrayList4.add(c2);
                }
            }
            // Group the start times by calendar month.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (LocalDateTime startTime : arrayList4) {
                YearMonth month = YearMonth.from(startTime);
                Object group = linkedHashMap.get(month);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(month, group);
                }
                ((List) group).add(startTime);
            }
            // Each month's list of start times is reduced to its count. Entries without a start
            // time are not counted in any month.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                linkedHashMap2.put(entry.getKey(), Integer.valueOf(((List) entry.getValue()).size()));
            }
            // Without a filter the chart covers 24 months.
            int months4 = months != null ? months.intValue() : 24;
            // The window ends at the current month inclusive. With months 3 it covers two months
            // ago, last month and this month.
            final YearMonth yearMonth = YearMonth.now().minusMonths(months4 - 1L);
            // The range runs 0 to months-1. Zero or a negative months value gives an empty list.
            IntRange intProgression = RangesKt.until(0, months4);
            ArrayList<MonthCount> arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intProgression, 10));
            Iterator iterator3 = intProgression.iterator();
            while (iterator3.hasNext()) {
                YearMonth yearMonth2 = yearMonth.plusMonths(((IntIterator) iterator3).nextInt());
                Integer num = (Integer) linkedHashMap2.get(yearMonth2);
                // Months with no updates get 0. Updates falling outside the window are not listed.
                arrayList5.add(new MonthCount(yearMonth2, num != null ? num.intValue() : 0));
            }
            monthCounts = arrayList5;
        }

        // Mask 128 keeps the current value of the last state field.
        Object currentState;
        UpdatesState newState;
        // If another writer changed the flow between the read and the set, the loop retries
        // against the new value. The months argument is not written to state: selectedMonths is
        // copied from whatever the state currently holds.
        do {
            currentState = this.stateFlow.getValue();
            newState = ((UpdatesState) currentState).copy(false, false, entries, stats, monthCounts, longestUpdateId, null, ((UpdatesState) currentState).getSelectedMonths());
        } while (!this.stateFlow.compareAndSet(currentState, newState));
    }

    /**
     * Returns default stats for an empty list. Otherwise it counts all entries, takes the versions
     * of the first and last entries, and averages the day gaps between start times sorted newest
     * first.
     */
    private UpdatesStats computeStats(List<UpdateEntry> updates) {
        if (updates.isEmpty()) {
            return new UpdatesStats();
        }
        int size = updates.size();
        UpdateEntry updateEntry = (UpdateEntry) CollectionsKt.firstOrNull(updates);
        String version = updateEntry != null ? updateEntry.version : null;
        UpdateEntry updateEntry2 = (UpdateEntry) CollectionsKt.lastOrNull(updates);
        String version2 = updateEntry2 != null ? updateEntry2.version : null;
        ArrayList arrayList = new ArrayList();
        Iterator<UpdateEntry> iterator = updates.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            LocalDateTime c = iterator.next().startTime;
            if (c != null) {
                arrayList.add(c);
            }
        }
        List sortedWith = CollectionsKt.sortedWith(arrayList, Collections.reverseOrder());
        double d = 0.0;
        // At least two start times are needed; with fewer, the average stays 0.0. Starts at day 0,
        // 10 and 30 give gaps of 20 and 10, so the average is 15.0.
        if (sortedWith.size() >= 2) {
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator2 = sortedWith.iterator();
            if (iterator2.hasNext()) {
                Object previous = iterator2.next();
                while (iterator2.hasNext()) {
                    Object current = iterator2.next();
                    // toDays truncates before the conversion to double, so every gap is a whole
                    // number of days.
                    arrayList2.add(Double.valueOf(Duration.between((LocalDateTime) current, (LocalDateTime) previous).toDays()));
                    previous = current;
                }
            }
            d = CollectionsKt.averageOfDouble(arrayList2);
        }
        // The last entry's version is passed before the first entry's.
        return new UpdatesStats(size, d, version2, version);
    }

    /**
     * Keeps the text before the first space: "1.2.3 beta" becomes "1.2.3". A version with no space
     * is returned as it is.
     */
    private static String version(String version) {
        Object strFirstOrNull = CollectionsKt.firstOrNull(StringsKt.split(version, new String[]{" "}, false, 0));
        return strFirstOrNull == null ? version : (String) strFirstOrNull;
    }

    /**
     * Parses ISO date-time text. If that fails, it retries with every space replaced by 'T', so a
     * space between date and time is accepted. Null input or a second failure returns null, which
     * callers treat as an unknown date.
     */
    public static LocalDateTime parseDate(String str) {
        if (str == null) {
            return null;
        }
        try {
            return LocalDateTime.parse(str, DateTimeFormatter.ISO_DATE_TIME);
        } catch (Exception unused) {
            try {
                return LocalDateTime.parse(str.replace(" ", "T"), DateTimeFormatter.ISO_DATE_TIME);
            } catch (Exception unused2) {
                return null;
            }
        }
    }
}
