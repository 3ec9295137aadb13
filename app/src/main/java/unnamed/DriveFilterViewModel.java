/*
 * Holds a drive list screen's filter state in a MutableStateFlow, exposed to observers through
 * filterFlow. The constructor restores the distance filter, date preset and custom range from the
 * SavedStateHandle. applyFilters rebuilds the visible list, chart rows and summary from drives.
 * setCustomRange and applyDatePreset update the state, save the choice to the handle and then call
 * refreshData, which starts a DriveLoader coroutine only when selectedIndex is set. Every state
 * write is a compareAndSet retry loop, so a concurrent write to the flow is never overwritten.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.fentevel.data.api.models.DriveData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class DriveFilterViewModel extends BaseViewModel {

    /**
     * Read-only wrapper over filterState, built once in the constructor.
     */
    @NonNull
    public final ReadOnlyStateFlow filterFlow;
    @NonNull
    public final MutableStateFlow filterState;
    @NonNull
    public final Context context;
    /**
     * Unfiltered input to applyFilters; it starts as EmptyItemList, so filtering before it is
     * replaced yields empty results.
     */
    @NonNull
    public List drives;
    @NonNull
    public final ChargeRepository repository;
    @NonNull
    public final DispatcherProvider dispatchers;
    @NonNull
    public final SavedStateHandle savedStateHandle;

    /**
     * Passed to DriveLoader as the car number; while it is null, refreshData does nothing.
     */
    @Nullable
    public Integer selectedIndex;

    // When true, drives are not passed through the quality check.
    public boolean skipFilter;

    public boolean loading;

    public DriveFilterViewModel(
            @NonNull Context context,
            @NonNull ChargeRepository repository,
            @NonNull DispatcherProvider dispatchers,
            @NonNull SavedStateHandle savedStateHandle) {
        this.context = context;
        this.repository = repository;
        this.dispatchers = dispatchers;
        this.savedStateHandle = savedStateHandle;
        DistanceFilter distanceFilter;
        DatePreset datePreset;
        LocalDate localDate;
        LocalDate localDate2;
        Object start;
        Object errorResult;
        Object local;
        Object distanceResult;
        Object endObj = null;
        DistanceFilter distanceEnding;
        // A missing key falls back to DistanceFilter.ALL. So does a stored name that valueOf
        // rejects, because the exception is caught into a ResultFailure, which is then mapped to
        // null.
        String restored = (String) savedStateHandle.get("filter_distance");
        if (restored != null) {
            try {
                distanceResult = DistanceFilter.valueOf(restored);
            } catch (Throwable error) {
                distanceResult = new ResultFailure(error);
            }
            if (distanceResult instanceof ResultFailure) {
                distanceResult = null;
            }
            distanceEnding = (DistanceFilter) distanceResult;
            if (distanceEnding == null) {
                distanceEnding = DistanceFilter.ALL;
            }
        } else {
            distanceEnding = DistanceFilter.ALL;
        }
        distanceFilter = distanceEnding;
        // Same fallback scheme for the preset, with LAST_7_DAYS as the default.
        String restored2 = (String) savedStateHandle.get("filter_date");
        if (restored2 != null) {
            try {
                errorResult = DatePreset.valueOf(restored2);
            } catch (Throwable error) {
                errorResult = new ResultFailure(error);
            }
            if (errorResult instanceof ResultFailure) {
                errorResult = null;
            }
            datePreset = (DatePreset) errorResult;
            if (datePreset == null) {
                datePreset = DatePreset.LAST_7_DAYS;
            }
        } else {
            datePreset = DatePreset.LAST_7_DAYS;
        }

        DatePreset restoredDate = datePreset;
        // The custom start is parsed as an ISO local date, the form written by setCustomRange
        // through toString; a missing or unparsable value leaves it null.
        String customStart = (String) savedStateHandle.get("filter_custom_start");
        if (customStart != null) {
            try {
                local = LocalDate.parse(customStart);
            } catch (Throwable error) {
                local = new ResultFailure(error);
            }
            localDate = (LocalDate) (local instanceof ResultFailure ? null : local);
        } else {
            localDate = null;
        }
        LocalDate startDate = localDate;
        String customEnd = (String) savedStateHandle.get("filter_custom_end");
        if (customEnd != null) {
            try {
                // On a parse failure endObj keeps its initial null, so the end date becomes null.
                start = LocalDate.parse(customEnd);
            } catch (Throwable error) {
                start = new ResultFailure(error);
            }
            if (!(start instanceof ResultFailure)) {
                endObj = start;
            }
            localDate2 = (LocalDate) endObj;
        } else {
            localDate2 = null;
        }

        LocalDate endDate = localDate2;
        ChartSummary summary = new ChartSummary();
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        ChartGranularity granularity = ChartGranularity.MONTHLY;
        // The initial state puts the first flag true, empty lists, MONTHLY granularity and an
        // empty ChartSummary beside the restored filter, preset and custom dates.
        this.filterState = StateFlowFactory.create(new FilterState(true, false, false, emptyList, emptyList, granularity, null, null, null, summary, null, distanceFilter, restoredDate, startDate, endDate, 0, 0));
        this.filterFlow = new ReadOnlyStateFlow(this.filterState);
        this.drives = emptyList;
    }

    /**
     * Builds filteredDrives from the quality-checked drives and chartSourceDrives from all drives,
     * applying the same distance bounds to both. It then derives the summary and chart rows from
     * chartSourceDrives and writes the results into the state. Drives that fail the quality check
     * are therefore missing from the list but still counted in the charts and summary.
     */
    public final void applyFilters() {
        MutableStateFlow mutableStateFlow = this.filterState;
        FilterState value = (FilterState) mutableStateFlow.getValue();
        DistanceFilter activeFilter = value.distanceFilter;
        ChartGranularity granularity = value.granularity;

        List sourceDrives = this.drives;
        List afterQuality = sourceDrives;
        if (!this.skipFilter) {
            List checkedDrives = new ArrayList<>();
            for (Object item : sourceDrives) {
                DriveData drive = (DriveData) item;
                // A drive is kept only when DriveQuality.isValid accepts its duration and
                // distance.
                if (DriveQuality.isValid(drive.getDurationMin(), drive.getDistance())) {
                    checkedDrives.add(item);
                }
            }
            afterQuality = checkedDrives;
        }

        // Distance bounds: the minimum is inclusive, the maximum exclusive
        List filteredDrives = new ArrayList<>();
        for (Object item : afterQuality) {
            Double distance = ((DriveData) item).getDistance();
            // A missing distance counts as 0.0. With a filter of min 10 and max 50, a distance of
            // 10 passes, 50 fails, and a null distance fails.
            double distanceValue = distance != null ? distance : 0.0d;
            Number min = activeFilter.min;
            boolean withinMin = min == null || distanceValue >= min.doubleValue();
            Number max = activeFilter.max;
            boolean withinMax = max == null || distanceValue < max.doubleValue();
            if (withinMin && withinMax) {
                filteredDrives.add(item);
            }
        }

        List chartSourceDrives = new ArrayList<>();
        for (Object item : this.drives) {
            Double distance = ((DriveData) item).getDistance();
            double distanceValue = distance != null ? distance : 0.0d;
            Number min = activeFilter.min;
            boolean withinMin = min == null || distanceValue >= min.doubleValue();
            Number max = activeFilter.max;
            boolean withinMax = max == null || distanceValue < max.doubleValue();
            if (withinMin && withinMax) {
                chartSourceDrives.add(item);
            }
        }

        ChartSummary summary;
        // With no drives in range, the summary is a default ChartSummary rather than zeros
        // computed below.
        if (chartSourceDrives.isEmpty()) {
            summary = new ChartSummary();
        } else {
            double totalDistance = 0.0d;
            for (Object item : chartSourceDrives) {
                Double distance = ((DriveData) item).getDistance();
                totalDistance += distance != null ? distance : 0.0d;
            }

            int totalDuration = 0;
            for (Object item : chartSourceDrives) {
                Integer duration = ((DriveData) item).getDurationMin();
                // Null durations add 0, and the sum is an int.
                totalDuration += duration != null ? duration : 0;
            }

            List<Integer> speedMaxValues = new ArrayList<>();
            for (Object item : chartSourceDrives) {
                Integer speedMax = ((DriveData) item).getSpeedMax();
                if (speedMax != null) {
                    speedMaxValues.add(speedMax);
                }
            }

            // Highest non-null speedMax, or 0 when no drive has one.
            Integer topSpeed = (Integer) CollectionHelpers.maxOrNull(speedMaxValues);
            int count = chartSourceDrives.size();
            // The average distance is a double division, so 10, 20 and 31.5 give 20.5. The average
            // duration uses integer division, so 3 drives totalling 100 minutes give 33.
            summary = new ChartSummary(
                    count,
                    totalDistance,
                    totalDuration,
                    count > 0 ? totalDistance / count : 0.0d,
                    count > 0 ? totalDuration / count : 0,
                    topSpeed != null ? topSpeed : 0);
        }

        LocalDate startDate = value.startDate;
        Resources resources = this.context.getResources();
        resources.getClass();

        List rowData = ColorHelper.buildRows(chartSourceDrives, granularity, startDate, resources, new IndexedLambda(22), new ViewModelLambda(this));

        // The lists and summary were computed from the snapshot read at the top. Only the copy is
        // redone against the latest value until compareAndSet succeeds; the trailing int tells
        // copyWith which arguments to take.
        while (true) {
            Object current = mutableStateFlow.getValue();
            FilterState currentState = (FilterState) current;
            FilterState updated = FilterState.copyWith(
                    currentState,
                    false,
                    false,
                    false,
                    filteredDrives,
                    rowData,
                    null,
                    null,
                    null,
                    null,
                    summary,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    0,
                    130528);

            if (mutableStateFlow.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    /**
     * Runs DriveLoader in this ViewModel's scope with the given range, which may be null when a
     * preset has no day count.
     */
    public final void refreshData(@Nullable LocalDate startDate, @Nullable LocalDate endDate) {
        Integer car = this.selectedIndex;
        if (car != null) {
            CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(this),
                    null,
                    null,
                    new DriveLoader(this, startDate, endDate, car.intValue(), null),
                    3);
        }
    }

    /**
     * getClass() makes a null date throw before any state or saved value changes.
     */
    public final void setCustomRange(@NonNull LocalDate startDate, @NonNull LocalDate endDate) {
        startDate.getClass();
        endDate.getClass();

        while (true) {
            Object current = filterState.getValue();
            FilterState currentState = (FilterState) current;
            // Marks the preset CUSTOM and stores the range in two pairs of slots, one pair of
            // which is the one the constructor fills from the saved values.
            FilterState updated = FilterState.copyWith(
                    currentState,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    startDate,
                    endDate,
                    null,
                    null,
                    null,
                    DatePreset.CUSTOM,
                    startDate,
                    endDate,
                    0,
                    0,
                    102015);

            if (filterState.compareAndSet(current, updated)) {
                break;
            }
        }

        // The handle is written after the state, so a restore sees CUSTOM together with both dates
        // in the same ISO form the constructor parses.
        SavedStateHandle handle = this.savedStateHandle;
        handle.set("filter_date", DatePreset.CUSTOM.name());
        handle.set("filter_custom_start", startDate.toString());
        handle.set("filter_custom_end", endDate.toString());
        refreshData(startDate, endDate);
    }

    public final void applyDatePreset(@NonNull DatePreset preset) {
        preset.getClass();

        Number days = preset.days;
        // CUSTOM is ignored here; custom ranges only enter through setCustomRange.
        if (preset == DatePreset.CUSTOM) {
            return;
        }

        LocalDate today = LocalDate.now();
        LocalDate startDate = null;
        LocalDate endDate = null;
        if (days != null) {
            long currentDays = days.longValue();
            // Inclusive window ending today: 7 days gives today minus 6 through today, and 0 or
            // fewer gives today alone. A preset with null days leaves both dates null.
            startDate = currentDays > 0 ? today.minusDays(currentDays - 1L) : today;
            endDate = today;
        }

        while (true) {
            Object current = filterState.getValue();
            FilterState currentState = (FilterState) current;
            FilterState updated = FilterState.copyWith(
                    currentState,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    startDate,
                    endDate,
                    null,
                    null,
                    null,
                    preset,
                    null,
                    null,
                    0,
                    0,
                    102015);

            if (filterState.compareAndSet(current, updated)) {
                break;
            }
        }

        SavedStateHandle handle = this.savedStateHandle;
        handle.set("filter_date", preset.name());
        // Clearing the custom dates means a later restore yields null start and end dates for this
        // preset.
        handle.set("filter_custom_start", null);
        handle.set("filter_custom_end", null);
        refreshData(startDate, endDate);
    }
}
