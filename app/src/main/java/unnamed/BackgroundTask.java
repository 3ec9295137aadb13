/*
 * Runs one of eight coroutine bodies, chosen by kind. They load a car bitmap from app assets with
 * a fallback path, pass back-stack entries to a navigator, add a VIN and model to a builder, start
 * two eb0 bodies, react to a picked calendar date, build per-day trip statistics for one month,
 * and make two small state updates. c builds a fresh copy through create and runs invokeSuspend on
 * that copy, so each call starts from the stored arguments. create casts the three stored slots
 * back to the types each kind needs; kinds 2, 3 and 6 also take the value passed to create as
 * their receiver. Every body calls eu1.B on the incoming result before its work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import com.fentevel.data.api.models.DriveData;
import com.fentevel.domain.model.CarImageResolver;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BackgroundTask extends ij3 implements b71 {
   /**
    * Selects the branch in c, create and invokeSuspend; create keeps it, except that its default
    * branch always builds kind 7.
    */
   public final int kind;
   /**
    * Not final because create assigns the incoming value here for kinds 2, 3 and 6 after
    * construction; the other kinds get it from a constructor.
    */
   public Object receiver;
   public final Object first;
   public final Object second;

   @Override
   public final Object c(Object scope, Object completion) {
      int kind = this.kind;
      p24 unit = p24.a;
      // Kinds 0, 2, 3 and 5 hand back what the body returns, such as the bitmap or the sorted day
      // list; every other kind discards it and yields the unit value.
      switch(kind) {
         case 0:
            return ((BackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         case 1:
            ((BackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
            return unit;
         case 2:
            // Kinds 2 and 6 receive an x52 rather than a CoroutineScope as their first argument.
            return ((BackgroundTask)this.create((x52)scope, (Continuation)completion)).invokeSuspend(unit);
         case 3:
            return ((BackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         case 4:
            ((BackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
            return unit;
         case 5:
            return ((BackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
         case 6:
            ((BackgroundTask)this.create((x52)scope, (Continuation)completion)).invokeSuspend(unit);
            return unit;
         default:
            ((BackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(unit);
            return unit;
      }
   }

   /**
    * Fixes kind to 4, with the view model in receiver and the date text in first.
    */
   public BackgroundTask(String date, CalendarViewModel viewModel, i62 uiState, Continuation completion) {
      super(2, completion);
      this.kind = 4;
      this.first = date;
      this.receiver = viewModel;
      this.second = uiState;
   }

   public BackgroundTask(Object receiver, Object first, Object second, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.receiver = receiver;
      this.first = first;
      this.second = second;
   }

   /**
    * Leaves receiver null; the kinds built through it (2, 3 and 6) get it from create.
    */
   public BackgroundTask(Object first, Object second, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
         case 0:
            return new BackgroundTask((Context)this.receiver, (String)first, (String)second, completion, 0);
         case 1:
            return new BackgroundTask((i62)this.receiver, (eo0)first, (SnapshotStateList)second, completion, 1);
         case 2: {
            BackgroundTask task = new BackgroundTask((String)first, (String)second, completion, 2);
            task.receiver = value;
            return task;
         }
         case 3: {
            BackgroundTask task = new BackgroundTask((im2)first, (qn3)second, completion, 3);
            task.receiver = value;
            return task;
         }
         case 4:
            return new BackgroundTask((String)first, (CalendarViewModel)this.receiver, (i62)second, completion);
         case 5:
            return new BackgroundTask((List)this.receiver, (List)first, (YearMonth)second, completion, 5);
         case 6: {
            BackgroundTask task = new BackgroundTask((v83)first, (gc0)second, completion, 6);
            task.receiver = value;
            return task;
         }
         default:
            return new BackgroundTask((xs2)this.receiver, (t5)first, (is3)second, completion, 7);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      p24 unit = p24.a;
      Object first = this.first;
      Object second = this.second;
      switch(kind) {
         case 0: {
            Context context = (Context)this.receiver;
            eu1.B(result);
            try {
               // Any exception while opening or decoding the asset in first, or from zv2.m, moves
               // on to the default path derived from second; if that also fails the result is null
               // rather than an exception. decodeStream returns null for data it cannot decode
               // without throwing, so such a file yields null without trying the default.
               InputStream stream = context.getAssets().open((String)first);
               Bitmap bitmap;
               try {
                  bitmap = BitmapFactory.decodeStream(stream);
               } catch (Throwable t) {
                  // zv2.m gets the stream together with the pending error, which is then rethrown;
                  // on success it is called with null before the bitmap is returned.
                  zv2.m(stream, t);
                  throw t;
               }
               zv2.m(stream, null);
               return bitmap;
            } catch (Exception e) {
               // Fall back to the default image for the model
               try {
                  String defaultAssetPath = CarImageResolver.INSTANCE.getDefaultAssetPath((String)second);
                  InputStream stream = context.getAssets().open(defaultAssetPath);
                  Bitmap bitmap;
                  try {
                     bitmap = BitmapFactory.decodeStream(stream);
                  } catch (Throwable t) {
                     zv2.m(stream, t);
                     throw t;
                  }
                  zv2.m(stream, null);
                  return bitmap;
               } catch (Exception fallbackError) {
                  return null;
               }
            }
         }
         case 1: {
            eu1.B(result);
            Iterable entries = (Iterable)(Set)((i62)this.receiver).getValue();
            i92 navigator = (eo0)first;
            SnapshotStateList pending = (SnapshotStateList)second;

            for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>)entries) {
               // An entry goes to navigator.b().c only when it is absent from both the list in
               // navigator.b().e.e and the pending list; entries found in either are skipped.
               if (!((List)navigator.b().e.e.getValue()).contains(entry) && !pending.contains(entry)) {
                  navigator.b().c(entry);
               }
            }

            return unit;
         }
         case 2: {
            eu1.B(result);
            x52 builder = (x52)this.receiver;
            x52 b = builder.g();
            String vin = (String)first;
            String model = (String)second;
            ao2 key = q91.g;
            // The set is read from builder, but both writes go to b from builder.g(), whose h()
            // result is returned. When nothing is stored under q91.g yet, px0.e is the starting
            // set that jt1.F combines with the VIN.
            Set set = (Set)builder.c(key);
            b.f(key, jt1.F(set == null ? px0.e : set, vin));
            b.f(m91.a(q91.d, vin), model);
            return b.h();
         }
         case 3: {
            eu1.B(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            im2 sync;
            qn3 orchestrator;
            eb0 firstJob = new eb0(sync = (im2)first, orchestrator = (qn3)second, null, 1);
            CoroutineStart start = CoroutineStart.UNDISPATCHED;
            // Both calls pass CoroutineStart.UNDISPATCHED and the same im2 and qn3 objects,
            // differing only in the last eb0 argument, 1 then 2. Only the second call's result is
            // returned.
            o71.g0(scope, null, start, firstJob, 1);
            return o71.g0(scope, null, start, new eb0(sync, orchestrator, null, 2), 1);
         }
         case 4: {
            df3 uiState = (i62)second;
            eu1.B(result);
            String dateText = (String)first;
            // Nothing happens when the date text is null, while the state is loading, or when it
            // has no entries.
            if (dateText != null && !((StatsUiState)uiState.getValue()).isLoading && !((StatsUiState)uiState.getValue()).entries.isEmpty()) {
               try {
                  // LocalDate.parse expects ISO yyyy-MM-dd text; a parse failure lands in the
                  // empty catch below.
                  LocalDate date = LocalDate.parse(dateText);
                  CalendarViewModel viewModel = (CalendarViewModel)this.receiver;
                  YearMonth month = YearMonth.of(date.getYear(), date.getMonth());
                  o71.g0(b14.z(viewModel), null, null, new s(viewModel, date, month, null, 28), 3);
               } catch (Exception e) {
                  // An unparseable date leaves the selection as it is
               }
            }

            return unit;
         }
         case 5: {
            // Groups the month's drives and charges by day and sums them up
            eu1.B(result);
            Iterable drives = (List)this.receiver;
            Iterable charges = (List)first;
            YearMonth month = (YearMonth)second;
            // A drive or charge is kept only when nj1.D matches the YearMonth of its dateTime
            // against month.
            ArrayList monthDrives = new ArrayList<>();
            for (Object item : drives) {
               TimedDrive drive = (TimedDrive)item;
               if (nj1.D(YearMonth.of(drive.dateTime.getYear(), drive.dateTime.getMonth()), month)) {
                  monthDrives.add(item);
               }
            }

            // LinkedHashMap keeps days in the order of their first drive, and each day's drives
            // stay in input order.
            LinkedHashMap drivesByDay = new LinkedHashMap<>();
            int driveCount = monthDrives.size();
            for (int index = 0; index < driveCount; index++) {
               Object item = monthDrives.get(index);
               LocalDate day = ((TimedDrive)item).dateTime.toLocalDate();
               Object dayList = drivesByDay.get(day);
               if (dayList == null) {
                  dayList = new ArrayList<>();
                  drivesByDay.put(day, dayList);
               }

               ((List)dayList).add(item);
            }

            ArrayList monthCharges = new ArrayList<>();
            for (Object item : charges) {
               TimedCharge charge = (TimedCharge)item;
               if (nj1.D(YearMonth.of(charge.dateTime.getYear(), charge.dateTime.getMonth()), month)) {
                  monthCharges.add(item);
               }
            }

            LinkedHashMap chargesByDay = new LinkedHashMap<>();
            int chargeCount = monthCharges.size();
            for (int index = 0; index < chargeCount; index++) {
               Object item = monthCharges.get(index);
               LocalDate day = ((TimedCharge)item).dateTime.toLocalDate();
               Object dayList = chargesByDay.get(day);
               if (dayList == null) {
                  dayList = new ArrayList<>();
                  chargesByDay.put(day, dayList);
               }

               ((List)dayList).add(item);
            }

            // Only days with at least one drive produce a TripStats; charges on a day without
            // drives are never read.
            ArrayList days = new ArrayList<>(drivesByDay.size());
            for (Map.Entry entry : (Set<Map.Entry>)drivesByDay.entrySet()) {
               LocalDate day = (LocalDate)entry.getKey();
               List dayDrives = (List)entry.getValue();
               double distance = 0.0;
               double energy = 0.0;
               double batteryUsed = 0.0;
               for (TimedDrive drive : (List<TimedDrive>)dayDrives) {
                  DriveData data = drive.drive;
                  Double driveDistance = data.getDistance();
                  // A missing distance or energy counts as zero, so a day of drives without data
                  // still gets 0.0 totals.
                  distance += driveDistance != null ? driveDistance.doubleValue() : 0.0;
                  Double energyConsumedNet = data.getEnergyConsumedNet();
                  energy += energyConsumedNet != null ? energyConsumedNet.doubleValue() : 0.0;
                  Integer startBatteryLevel = data.getStartBatteryLevel();
                  Integer endBatteryLevel = data.getEndBatteryLevel();
                  // Battery use counts only drives with both levels: a drive from 80 to 65 adds
                  // 15, and one that went from 40 to 55 subtracts 15.
                  if (startBatteryLevel != null && endBatteryLevel != null) {
                     batteryUsed += (double)(startBatteryLevel.intValue() - endBatteryLevel.intValue());
                  }
               }

               Iterable dayCharges = (List)chargesByDay.get(day);
               Double cost;
               if (dayCharges != null) {
                  ArrayList costs = new ArrayList<>();
                  for (TimedCharge charge : (Iterable<TimedCharge>)dayCharges) {
                     Double chargeCost = charge.charge.getCost();
                     if (chargeCost != null) {
                        costs.add(chargeCost);
                     }
                  }

                  double total = z10.i1(costs);
                  // A day whose charges have no cost, or whose costs sum to zero or less, gets a
                  // null cost rather than 0.0.
                  cost = total > 0.0 ? Double.valueOf(total) : null;
               } else {
                  cost = null;
               }

               int drivesForDay = dayDrives.size();
               // Drives within a day are ordered by xs0(5) before their DriveData is copied out;
               // drivesForDay comes from the unsorted list, which has the same size.
               Iterable sortedDrives = z10.h1(dayDrives, new xs0(5));
               ArrayList driveList = new ArrayList<>(a20.O(sortedDrives, 10));
               for (TimedDrive drive : (Iterable<TimedDrive>)sortedDrives) {
                  driveList.add(drive.drive);
               }

               days.add(new TripStats(day, distance, drivesForDay, energy, batteryUsed, cost, driveList));
            }

            // The finished days are ordered by xs0(4) before they are returned.
            return z10.h1(days, new xs0(4));
         }
         case 6: {
            x52 builder = (x52)this.receiver;
            eu1.B(result);
            builder.e(((v83)first).j, ((gc0)second).e);
            return unit;
         }
         default: {
            is3 state = (is3)second;
            t5 button = (t5)first;
            eu1.B(result);
            xs2 holder = (xs2)this.receiver;
            Boolean previous = holder.a;
            Boolean value = Boolean.TRUE;
            // button gets state.e() and state.f() only when holder.a was already TRUE. A run that
            // finds it null or FALSE only sets it, so the calls happen on later runs.
            if (nj1.D(previous, value)) {
               button.a(state.e());
               button.d(state.f());
            }

            holder.a = value;
            return unit;
         }
      }
   }
}
