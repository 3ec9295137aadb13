/*
 * Renders parts of a mileage calendar screen as one Compose lambda whose branch is fixed by mode
 * at construction. Mode 0 puts a pull-to-refresh box inside the given padding and passes it a
 * nested mode-2 instance as content. Mode 2 shows a loading card or the yearly chart, and mode 1
 * builds twelve monthly totals for the selected year. Any other mode builds the month calendar
 * with daily totals. Every branch reads the MileageUiState held in state and caches derived lists
 * and view-model callbacks in composer slots, rebuilding them only when their keys change.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.fentevel.data.api.models.Units;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class ChartContent implements ComposableFunction {

   /**
    * Selects the invoke branch: 0, 1 and 2 have their own cases, and every other value falls to
    * the month-calendar branch.
    */
   public final int mode;
   /**
    * Holds a MileageUiState; each getValue() inside invoke is a snapshot state read, so
    * composition reruns when the value changes.
    */
   public final MutableState state;
   /**
    * Passed unchanged to the chart composables; mode 2 also uses its accent for the loading card.
    */
   public final DrawingSpec data;
   public final CalendarViewModel viewModel;

   /**
    * Always builds mode 2; mode 0 uses this constructor for its pull-refresh content, so the
    * nested lambda shares the same spec, view model and state.
    */
   public ChartContent(DrawingSpec drawingSpec, CalendarViewModel calendarViewModel, MutableState mutableState) {
      this.mode = 2;
      this.data = drawingSpec;
      this.viewModel = calendarViewModel;
      this.state = mutableState;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      int mode = this.mode;
      // Smallest initial capacity for the day and month maps, however few entries there are.
      final int defaultCapacity = 16;
      Unit unit = Unit.INSTANCE;
      // Value that rememberedValue returns for a slot never written, so each remember block
      // computes on first composition.
      Object empty = Markers.EMPTY;
      CalendarViewModel viewModel = this.viewModel;
      MutableState state = this.state;
      switch (mode) {
         case 0: {
            PaddingValues painterSpec = (PaddingValues) obj;

            Composer composer = (Composer) obj2;
            int changedFlags = ((Integer) obj3).intValue();
            // getClass() serves only to throw NullPointerException early if the padding is null.
            painterSpec.getClass();
            // If the caller's flags don't yet say whether the padding changed, the composer is
            // asked, and 4 (changed) or 2 (unchanged) is recorded in those bits.
            if ((changedFlags & 6) == 0) {
               changedFlags |= composer.changed(painterSpec) ? 4 : 2;
            }

            // The body is skipped, reusing earlier output, only when the flags mark the padding
            // unchanged and the composer allows skipping.
            if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
               boolean refreshing = ((MileageUiState) state.getValue()).isRefreshing;
               boolean viewModelChanged = composer.changedInstance(viewModel);
               Object onRefresh = composer.rememberedValue();
               // The refresh callback is rebuilt only when the view model instance changes, so the
               // refresh box gets a stable callback across recompositions.
               if (viewModelChanged || onRefresh == empty) {
                  onRefresh = new CalendarCallback(viewModel, 2);
                  composer.updateRememberedValue((Object) onRefresh);
               }

               DelayKt.pullRefreshBox(refreshing, (ComposeAction) onRefresh, AsyncKt.padding(SizeModifiers.fillMaxSize, painterSpec), null, null, null, ComposableLambdas.rememberLambda(-1929771338, new ChartContent(data, viewModel, state), composer), composer, 1572864);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;

            Composer composer = (Composer) obj2;
            ((Integer) obj3).intValue();
            animatedVisibilityScope.getClass();
            // With no selected year, an empty group is emitted under its own key so the group
            // structure stays distinct between the two cases.
            Number selectedYear = ((MileageUiState) state.getValue()).selectedYear;
            if (selectedYear == null) {
               composer.startReplaceGroup(25162923);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(25162924);
               int year = selectedYear.intValue();
               MileageUiState uiState = ((MileageUiState) state.getValue());
               // Keyed on the monthlyData list in state; the list is rebuilt only when that key
               // changes or the slot is still empty.
               boolean monthlyChanged = composer.changed(((MileageUiState) state.getValue()).monthlyData);
               Object monthlySlot = composer.rememberedValue();
               if (monthlyChanged || monthlySlot == empty) {
                  Iterable monthlyTotals = ((MileageUiState) viewModel.getUiState().getValue()).monthlyData;
                  int capacity = MapUtils.mapCapacity(ArrayUtils.collectionSizeOrDefault(monthlyTotals, 10));
                  LinkedHashMap map = new LinkedHashMap(capacity >= 16 ? capacity : defaultCapacity);
                  for (MonthlyTotals total : (Iterable<MonthlyTotals>) monthlyTotals) {
                     // Keyed by month number; if two totals share a month, the later one
                     // overwrites the earlier rather than adding to it.
                     map.put(total.getMonth().getMonthValue(), total.getTotalDistanceKm());
                  }

                  // Every month 1 to 12 gets a pair, 0.0 when absent; totals only for March at
                  // 42.5 yield twelve pairs, (3, 42.5) plus (m, 0.0) for the others.
                  IntProgression monthRange = new IntRange(1, 12);

                  ArrayList monthlyValues = new ArrayList(ArrayUtils.collectionSizeOrDefault(monthRange, 10));
                  Iterator monthIterator = monthRange.iterator();
                  while (((IntProgressionIterator) monthIterator).hasNext()) {
                     int month = ((IntIterator) monthIterator).nextInt();
                     Integer monthNumber = month;
                     Double value = (Double) map.get(month);
                     Double amount = value != null ? value.doubleValue() : 0.0d;
                     monthlyValues.add(new DateRange(monthNumber, amount));
                  }

                  // Stored so later recompositions with the same monthlyData reuse this list.
                  composer.updateRememberedValue((Object) monthlyValues);
                  monthlySlot = monthlyValues;
               }

               List charges = (List) monthlySlot;
               // Each rememberedValue call reads the next slot in this group, so the remember
               // blocks must keep their order and count on every pass.
               boolean viewModelChanged = composer.changedInstance(viewModel);
               Object onAction = composer.rememberedValue();
               if (viewModelChanged || onAction == empty) {
                  onAction = new CalendarCallback(viewModel, 1);
                  composer.updateRememberedValue((Object) onAction);
               }

               boolean viewModelChangedAgain = composer.changedInstance(viewModel);
               Object onSelect = composer.rememberedValue();
               if (viewModelChangedAgain || onSelect == empty) {
                  onSelect = new ViewModelValueCallback(viewModel, 0);
                  composer.updateRememberedValue((Object) onSelect);
               }

               ComposeHelpers.ItemsStatusSurface(year, uiState, charges, data, (ComposeAction) onAction, ((ComposeFunction1) onSelect), composer, 0);
               composer.endReplaceGroup();
            }

            return unit;
         }
         case 2: {
            BoxScope boxScope = (BoxScope) obj;

            Composer composer = (Composer) obj2;
            int changedFlags = ((Integer) obj3).intValue();
            boxScope.getClass();
            // Skipping is decided from the caller's flags alone; the box scope is never passed to
            // composer.changed.
            if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
               boolean loading = ((MileageUiState) state.getValue()).isLoading;
               DrawingSpec spec = data;
               // The loading card replaces the chart only while loading without a pull refresh;
               // during a refresh the chart stays shown.
               if (loading && !((MileageUiState) state.getValue()).isRefreshing) {
                  composer.startReplaceGroup(-1680605103);
                  ChartLoading.AnimatedVisibilityCard(spec.accent, 0L, null, composer, 0, 6);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1680501284);

                  MileageUiState uiState = ((MileageUiState) state.getValue());
                  // Rebuilt when yearlyData changes; the pairs are sorted before caching, so the
                  // sort runs once per data change rather than on each recomposition.
                  boolean yearlyChanged = composer.changed(((MileageUiState) state.getValue()).yearlyData);
                  Object yearlySlot = composer.rememberedValue();
                  if (yearlyChanged || yearlySlot == empty) {
                     Iterable yearlyTotals = ((MileageUiState) viewModel.getUiState().getValue()).yearlyData;
                     ArrayList yearlyValues = new ArrayList(ArrayUtils.collectionSizeOrDefault(yearlyTotals, 10));
                     for (YearlyMileage total : (Iterable<YearlyMileage>) yearlyTotals) {
                        Integer year = total.getYear();
                        Double value = total.getTotalDistance();
                        // One pair per reported year with no zero-filling, unlike the monthly and
                        // daily branches.
                        yearlyValues.add(new DateRange(year, value));
                     }

                     yearlySlot = CollectionUtils.sortedWith(yearlyValues, new EntryComparator(3));
                     composer.updateRememberedValue((Object) yearlySlot);
                  }

                  List charges = (List) yearlySlot;

                  boolean viewModelChanged = composer.changedInstance(viewModel);
                  Object onSelect = composer.rememberedValue();
                  if (viewModelChanged || onSelect == empty) {
                     onSelect = new ViewModelValueCallback(viewModel, 2);
                     composer.updateRememberedValue((Object) onSelect);
                  }

                  FunctionTypesKt.YearlyChart(uiState, charges, spec, ((ComposeFunction1) onSelect), composer, 0);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;

            Composer composer = (Composer) obj2;
            ((Integer) obj3).intValue();
            animatedVisibilityScope.getClass();
            // With no selected month, an empty group is emitted under its own key.
            YearMonth month = ((MileageUiState) state.getValue()).selectedMonth;
            if (month != null) {
               composer.startReplaceGroup(-578879468);

               // Linear search for the first monthly total whose month equals the selected one;
               // charge stays null if none matches and is passed on as is.
               Iterator monthIterator = ((MileageUiState) state.getValue()).monthlyData.iterator();
               Object next;
               do {
                  if (!monthIterator.hasNext()) {
                     next = null;
                     break;
                  }
                  next = monthIterator.next();
               } while (!((MonthlyTotals) next).getMonth().equals(month));

               MonthlyTotals charge = (MonthlyTotals) next;
               // The raw daily list goes to the calendar unchanged, alongside the filtered pairs
               // built below.
               List dailyData = ((MileageUiState) state.getValue()).dailyData;
               List currentDaily = ((MileageUiState) state.getValue()).dailyData;
               YearMonth currentMonth = ((MileageUiState) state.getValue()).selectedMonth;
               // The non-short-circuit | makes both changed() calls run on every pass; each
               // records its key in a slot, so skipping the second would shift every later slot.
               boolean dailyChanged = composer.changed(currentDaily) | composer.changed(currentMonth);
               Object dailySlot = composer.rememberedValue();
               if (dailyChanged || dailySlot == empty) {
                  MileageUiState uiState = ((MileageUiState) viewModel.getUiState().getValue());
                  YearMonth shownMonth = uiState.selectedMonth;
                  // If the view model's UI state has no selected month, the cached list is empty.
                  if (shownMonth == null) {
                     dailySlot = EmptyList.INSTANCE;
                  } else {
                     Iterable daily = uiState.dailyData;
                     int capacity = MapUtils.mapCapacity(ArrayUtils.collectionSizeOrDefault(daily, 10));
                     LinkedHashMap map = new LinkedHashMap(capacity >= 16 ? capacity : defaultCapacity);
                     for (TripStats total : (Iterable<TripStats>) daily) {
                        // Keyed by day of month; a later entry for the same day overwrites an
                        // earlier one.
                        map.put(total.getDate().getDayOfMonth(), total.getTotalDistance());
                     }

                     // Days 1 through lengthOfMonth are filled with 0.0 where the map has no
                     // entry, and map keys outside that range are dropped.
                     int daysInMonth = shownMonth.lengthOfMonth();
                     IntProgression dailyRange = new IntRange(1, daysInMonth);
                     ArrayList dailyValues = new ArrayList(ArrayUtils.collectionSizeOrDefault(dailyRange, 10));
                     Iterator dayIterator = dailyRange.iterator();
                     while (((IntProgressionIterator) dayIterator).hasNext()) {
                        int day = ((IntIterator) dayIterator).nextInt();
                        Integer dayNumber = day;
                        Double value = (Double) map.get(day);
                        Double amount = value != null ? value.doubleValue() : 0.0d;
                        dailyValues.add(new DateRange(dayNumber, amount));
                     }

                     // keep only days with a positive value
                     ArrayList nonZeroDays = new ArrayList();
                     // For a 30-day month with 12.0 on day 3 and 0.0 on day 7, thirty pairs are
                     // built and only (3, 12.0) is kept.
                     dailySlot = nonZeroDays;
                     int size = dailyValues.size();
                     int index = 0;
                     while (index < size) {
                        Object entry = dailyValues.get(index);
                        index++;
                        if (((Number) ((DateRange) entry).second).doubleValue() > 0.0d) {
                           nonZeroDays.add(entry);
                        }
                     }
                  }

                  // The cached value is the filtered list, or the empty list when no month is
                  // selected.
                  composer.updateRememberedValue((Object) dailySlot);
               }

               List daily = (List) dailySlot;
               String label = ((MileageUiState) state.getValue()).currencySymbol;
               Units units = ((MileageUiState) state.getValue()).units;

               boolean viewModelChanged = composer.changedInstance(viewModel);
               Object onAction = composer.rememberedValue();
               if (viewModelChanged || onAction == empty) {
                  onAction = new CalendarCallback(viewModel, 3);
                  composer.updateRememberedValue((Object) onAction);
               }

               // Separate slot from the callback above, keyed on the same view model instance.
               boolean viewModelChangedAgain = composer.changedInstance(viewModel);
               Object onSelect = composer.rememberedValue();
               if (viewModelChangedAgain || onSelect == empty) {
                  onSelect = new ViewModelValueCallback(viewModel, 1);
                  composer.updateRememberedValue((Object) onSelect);
               }

               ComposeHelpers.MonthCalendar(month, charge, dailyData, daily, label, units, data, (ComposeAction) onAction, ((ComposeFunction1) onSelect), composer, 0);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-578879469);
               composer.endReplaceGroup();
            }

            return unit;
         }
      }
   }

   /**
    * Builds mode 0, the pull-refresh wrapper; only the argument order sets it apart from the
    * mode-2 constructor.
    */
   public ChartContent(CalendarViewModel calendarViewModel, MutableState mutableState, DrawingSpec drawingSpec) {
      this.mode = 0;
      this.viewModel = calendarViewModel;
      this.state = mutableState;
      this.data = drawingSpec;
   }

   /**
    * Accepts any mode; values other than 0, 1 and 2 select the month-calendar branch.
    */
   public ChartContent(MutableState mutableState, DrawingSpec drawingSpec, CalendarViewModel calendarViewModel, int mode) {
      this.mode = mode;
      this.state = mutableState;
      this.data = drawingSpec;
      this.viewModel = calendarViewModel;
   }
}
