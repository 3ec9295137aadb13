/*
 * Bundles seventeen small coroutine bodies behind one class: loading a wheel bitmap from assets,
 * copying car and receiver data into widget preferences, pruning stale receivers, rebuilding a
 * message, computing mileage statistics, opening screens from a launch intent and forwarding small
 * bits of state to callbacks. The index fixed at construction picks the branch in all three
 * methods, so c, create and invokeSuspend must agree on what each index expects. c runs a body by
 * asking create for a fresh instance bound to the receiver and continuation, then calling
 * invokeSuspend on it with p24.a. create either puts the receiver into firstArg or carries over
 * the firstArg this instance already holds, and secondArg is carried over every time. No case
 * reads another case's data; each works only on its own two fields and the values passed in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.MutableIntState;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.glance.session.SessionWorker;

import com.fentevel.data.api.models.CarData;
import com.fentevel.data.api.models.ChargeData;
import com.fentevel.data.api.models.DriveData;
import com.fentevel.domain.model.WheelOption;
import com.fentevel.widget.CarWidgetReceiver;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// Several coroutine bodies share this class; caseIndex selects which one runs.
public final class SuspendLambdaTask extends ij3 implements b71 {
    /**
     * Picks the branch in c, create and invokeSuspend. Values 0 to 15 have their own cases, and
     * any other value falls to the default branch, which create rebuilds with index 16.
     */
    public final int caseIndex;
    /**
     * Not final because create writes the receiver here after construction for most cases. Cases
     * 0, 3, 12, 13 and the default instead copy it from the instance create is called on, and they
     * ignore the receiver.
     */
    public Object firstArg;

    /**
     * The value each case works on next to firstArg. create copies it into every new instance, so
     * repeated runs of c all see the same value.
     */
    public final Object secondArg;

    /**
     * Used when both values are known up front, as by cases 0, 3, 12, 13 and the default in
     * create.
     */
    public SuspendLambdaTask(Object firstArg, Object secondArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Leaves firstArg null. create fills it with the receiver straight after this call.
     */
    public SuspendLambdaTask(Object secondArg, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
    }

    /**
     * Takes the index first. create uses it for cases 5 and 6 and fills firstArg afterwards, as
     * with the constructor above.
     */
    public SuspendLambdaTask(int caseIndex, Continuation continuation, x61 secondArg) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
    }

    /**
     * Runs one body: create builds a fresh instance tied to the receiver and continuation, then
     * invokeSuspend runs it with p24.a as the resumed result. The receiver cast differs per index
     * and has to match the type that create and invokeSuspend expect for that index.
     */
    @Override
    public final Object c(Object receiver, Object continuation) {
        int caseIndex = this.caseIndex;
        p24 unit = p24.a;
        switch (caseIndex) {
            case 0:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((SuspendLambdaTask) create((x52) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                return ((SuspendLambdaTask) create((x52) receiver, (Continuation) continuation)).invokeSuspend(unit);
            // Cases 3, 11, 13 and the default drop the body's result and return p24.a. Their
            // bodies also return p24.a, so callers see the same value either way.
            case 3:
                ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((SuspendLambdaTask) create((ri2) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                return ((SuspendLambdaTask) create((ri2) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                return ((SuspendLambdaTask) create((cf3) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((SuspendLambdaTask) create((x52) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                return ((SuspendLambdaTask) create((x52) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 10:
                return ((SuspendLambdaTask) create((xn1) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
                ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 14:
                return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 15:
                return ((SuspendLambdaTask) create((r73) receiver, (Continuation) continuation)).invokeSuspend(unit);
            default:
                ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Builds the instance that actually runs, so each call of c starts from fresh fields. Cases
     * that take the receiver store it in firstArg of the new instance. Cases 0, 3, 12, 13 and the
     * default ignore the firstArg parameter and reuse this instance's firstArg.
     */
    @Override
    public final Continuation create(Object firstArg, Continuation continuation) {
        Object secondArg = this.secondArg;
        switch (this.caseIndex) {
            case 0:
                return new SuspendLambdaTask((Context) this.firstArg, (WheelOption) secondArg, continuation, 0);
            case 1:
                SuspendLambdaTask suspendLambda = new SuspendLambdaTask((CarWidgetDisplayData) secondArg, continuation, 1);
                suspendLambda.firstArg = firstArg;
                return suspendLambda;
            case 2:
                SuspendLambdaTask suspendLambda2 = new SuspendLambdaTask((CarData) secondArg, continuation, 2);
                suspendLambda2.firstArg = firstArg;
                return suspendLambda2;
            case 3:
                return new SuspendLambdaTask((i62) this.firstArg, (x61) secondArg, continuation, 3);
            case 4:
                SuspendLambdaTask suspendLambda3 = new SuspendLambdaTask((ie0) secondArg, continuation, 4);
                suspendLambda3.firstArg = firstArg;
                return suspendLambda3;
            case 5:
                SuspendLambdaTask suspendLambda4 = new SuspendLambdaTask(5, continuation, (v3) secondArg);
                suspendLambda4.firstArg = firstArg;
                return suspendLambda4;
            case 6:
                SuspendLambdaTask suspendLambda5 = new SuspendLambdaTask(6, continuation, (x61) secondArg);
                suspendLambda5.firstArg = firstArg;
                return suspendLambda5;
            case 7:
                SuspendLambdaTask suspendLambda6 = new SuspendLambdaTask((cf3) secondArg, continuation, 7);
                suspendLambda6.firstArg = firstArg;
                return suspendLambda6;
            case 8:
                SuspendLambdaTask suspendLambda7 = new SuspendLambdaTask((ArrayList) secondArg, continuation, 8);
                suspendLambda7.firstArg = firstArg;
                return suspendLambda7;
            case 9:
                SuspendLambdaTask suspendLambda8 = new SuspendLambdaTask((Set) secondArg, continuation, 9);
                suspendLambda8.firstArg = firstArg;
                return suspendLambda8;
            case 10:
                SuspendLambdaTask suspendLambda9 = new SuspendLambdaTask((km1) secondArg, continuation, 10);
                suspendLambda9.firstArg = firstArg;
                return suspendLambda9;
            case 11:
                SuspendLambdaTask suspendLambda10 = new SuspendLambdaTask((qs1) secondArg, continuation, 11);
                suspendLambda10.firstArg = firstArg;
                return suspendLambda10;
            case 12:
                return new SuspendLambdaTask((List) this.firstArg, (List) secondArg, continuation, 12);
            case 13:
                return new SuspendLambdaTask((Intent) this.firstArg, (NavController) secondArg, continuation, 13);
            case 14:
                SuspendLambdaTask suspendLambda11 = new SuspendLambdaTask((b71) secondArg, continuation, 14);
                suspendLambda11.firstArg = firstArg;
                return suspendLambda11;
            case 15:
                SuspendLambdaTask suspendLambda12 = new SuspendLambdaTask((SessionWorker) secondArg, continuation, 15);
                suspendLambda12.firstArg = firstArg;
                return suspendLambda12;
            default:
                // Any index not listed above, including 16, yields an instance with index 16, so a
                // rebuilt task keeps taking the default branch.
                return new SuspendLambdaTask((x61) this.firstArg, (MutableIntState) secondArg, continuation, 16);
        }
    }

    /**
     * Every branch first passes result to eu1.B and only then reads its inputs. The value each
     * branch returns is that case's result, and cases with nothing to report return p24.a.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        // This -1 becomes the acPhases value written in case 1 when the display data has no phase
        // count.
        int index = -1;
        // Key used by cases 1 and 2 for the car id.
        Preferences.Key carIdKey = GlanceCarWidget.carId;
        p24 unit = p24.a;
        // The result of case 4 when its new job is stored, and the true outcome of case 7.
        boolean flag = true;
        // Shared counter for the second loops of cases 8 and 9 and for the cost loop of case 12.
        // Only one case runs per call, so no branch sees another's progress.
        int index1 = 0;
        LocalDate date = null;
        Object item = null;
        // Stays null unless a case assigns it. Cases 0 and 8 therefore return null on their
        // failure paths, and case 13 navigates only when a route was picked.
        Object output = null;
        Object secondArg = this.secondArg;
        switch (caseIndex) {
            // Opens the asset at the WheelOption's path through the Context's assets and decodes
            // it as a bitmap. Any Exception while opening the asset returns null.
            case 0: {
                eu1.B(result);
                InputStream stream;
                Exception e;
                try {
                    stream = ((Context) this.firstArg).getAssets().open(((WheelOption) secondArg).getAssetPath());
                } catch (Exception e1) {
                    e = e1;
                    return output;
                }
                Bitmap bitmap;
                // BitmapFactory.decodeStream itself returns null for data it cannot decode, so a
                // null result does not always mean an exception was thrown.
                try {
                    bitmap = BitmapFactory.decodeStream(stream);
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } catch (Throwable e2) {
                        try {
                            zv2.m(stream, e1);
                            throw e2;
                        } catch (Exception e3) {
                            e = e3;
                            return output;
                        }
                    }
                }
                // On success, zv2.m is called with a null cause before the bitmap becomes the
                // result. If that call throws an Exception, the result stays null.
                try {
                    zv2.m(stream, null);
                    output = bitmap;
                } catch (Exception e1) {
                    e = e1;
                }
                return output;
            }
            // Copies every field of the display data into the object from builder.g(), and that
            // object is what this case returns. Nullable values are never passed through as null
            // except Booleans; other types get a fallback, or their key goes to d.
            case 1: {
                x52 builder = (x52) this.firstArg;
                eu1.B(result);
                x52 prefs = builder.g();
                CarWidgetDisplayData displayData = (CarWidgetDisplayData) secondArg;
                int carId = displayData.carId;
                ImageOverride imageOverride = displayData.imageOverride;
                prefs.e(carIdKey, new Integer(carId));
                prefs.e(GlanceCarWidget.hasData, Boolean.TRUE);
                prefs.e(GlanceCarWidget.carName, displayData.carName);
                String exteriorColor = displayData.exteriorColor;
                Preferences.Key exteriorColorKey = GlanceCarWidget.exteriorColor;
                // An optional string goes to e when present. When it is null, only its key goes to
                // d. The model, trim, wheel type, state and location text follow the same pattern.
                if (exteriorColor != null) {
                    prefs.e(exteriorColorKey, exteriorColor);
                } else {
                    prefs.d(exteriorColorKey);
                }
                String model = displayData.model;
                Preferences.Key modelKey = GlanceCarWidget.model;
                if (model != null) {
                    prefs.e(modelKey, model);
                } else {
                    prefs.d(modelKey);
                }
                String trimBadging = displayData.trimBadging;
                Preferences.Key trimBadgingKey = GlanceCarWidget.trimBadging;
                if (trimBadging != null) {
                    prefs.e(trimBadgingKey, trimBadging);
                } else {
                    prefs.d(trimBadgingKey);
                }
                String wheelType = displayData.wheelType;
                Preferences.Key wheelTypeKey = GlanceCarWidget.wheelType;
                if (wheelType != null) {
                    prefs.e(wheelTypeKey, wheelType);
                } else {
                    prefs.d(wheelTypeKey);
                }
                String state = displayData.state;
                Preferences.Key stateKey = GlanceCarWidget.state;
                if (state != null) {
                    prefs.e(stateKey, state);
                } else {
                    prefs.d(stateKey);
                }
                // Boolean fields go to e as they are, including null, unlike the numeric fields
                // below.
                Boolean isLocked = displayData.isLocked;
                prefs.e(GlanceCarWidget.isLocked, isLocked);
                Boolean sentryMode = displayData.sentryModeActive;
                prefs.e(GlanceCarWidget.sentryMode, sentryMode);
                Boolean pluggedIn = displayData.pluggedIn;
                prefs.e(GlanceCarWidget.pluggedIn, pluggedIn);
                Double outsideTemp = displayData.outsideTemp;
                // A missing temperature becomes Float.NaN, so 21.5 becomes 21.5f and null becomes
                // NaN. Anyone reading this value has to test for NaN, since NaN never equals
                // itself. The inside temperature below works the same way.
                float outsideTempValue = outsideTemp != null ? (float) outsideTemp.doubleValue() : Float.NaN;
                Float outsideTempFloat = new Float(outsideTempValue);
                prefs.e(GlanceCarWidget.outsideTemp, outsideTempFloat);
                Double insideTemp = displayData.insideTemp;
                float insideTempValue = insideTemp != null ? (float) insideTemp.doubleValue() : Float.NaN;
                Float insideTempFloat = new Float(insideTempValue);
                prefs.e(GlanceCarWidget.insideTemp, insideTempFloat);
                Boolean isClimateOn = displayData.isClimateOn;
                prefs.e(GlanceCarWidget.isClimateOn, isClimateOn);
                int batteryLevel = displayData.batteryLevel;
                Integer batteryLevelInt = new Integer(batteryLevel);
                prefs.e(GlanceCarWidget.batteryLevel, batteryLevelInt);
                Double ratedRange = displayData.ratedBatteryRangeKm;
                float defaultRange = -1.0F;
                // Missing range, charge limit, charger power, energy added, time to full, voltage
                // and current all fall back to -1, written as -1.0F for the float values.
                float ratedRangeValue = ratedRange != null ? (float) ratedRange.doubleValue() : -1.0F;
                Float ratedRangeFloat = new Float(ratedRangeValue);
                prefs.e(GlanceCarWidget.ratedRangeKm, ratedRangeFloat);
                Integer chargeLimit = displayData.chargeLimitSoc;
                int chargeLimitValue = chargeLimit != null ? chargeLimit.intValue() : -1;
                Integer chargeLimitInt = new Integer(chargeLimitValue);
                prefs.e(GlanceCarWidget.chargeLimitSoc, chargeLimitInt);
                Boolean isCharging = displayData.isCharging;
                prefs.e(GlanceCarWidget.isCharging, isCharging);
                Boolean isDcCharging = displayData.isDcCharging;
                prefs.e(GlanceCarWidget.isDcCharging, isDcCharging);
                Integer chargerPower = displayData.chargerPower;
                int chargerPowerValue = chargerPower != null ? chargerPower.intValue() : -1;
                Integer chargerPowerInt = new Integer(chargerPowerValue);
                prefs.e(GlanceCarWidget.chargerPower, chargerPowerInt);
                Double energyAdded = displayData.chargeEnergyAdded;
                float energyAddedValue = energyAdded != null ? (float) energyAdded.doubleValue() : -1.0F;
                Float energyAddedFloat = new Float(energyAddedValue);
                prefs.e(GlanceCarWidget.chargeEnergyAdded, energyAddedFloat);
                Double timeToFull = displayData.timeToFullCharge;
                // defaultRange holds the same -1.0F, so time to full uses the same fallback as
                // range.
                float timeToFullValue = timeToFull != null ? (float) timeToFull.doubleValue() : defaultRange;
                Float timeToFullFloat = new Float(timeToFullValue);
                prefs.e(GlanceCarWidget.timeToFull, timeToFullFloat);
                Integer chargerVoltage = displayData.chargerVoltage;
                int chargerVoltageValue = chargerVoltage != null ? chargerVoltage.intValue() : -1;
                Integer chargerVoltageInt = new Integer(chargerVoltageValue);
                prefs.e(GlanceCarWidget.chargerVoltage, chargerVoltageInt);
                Integer chargerCurrent = displayData.chargerActualCurrent;
                int chargerCurrentValue = chargerCurrent != null ? chargerCurrent.intValue() : -1;
                Integer chargerCurrentInt = new Integer(chargerCurrentValue);
                prefs.e(GlanceCarWidget.chargerCurrent, chargerCurrentInt);
                Integer acPhases = displayData.acPhases;
                // index is -1 here, so a missing phase count also becomes -1.
                int acPhasesValue = acPhases != null ? acPhases.intValue() : index;
                Integer acPhasesInt = new Integer(acPhasesValue);
                prefs.e(GlanceCarWidget.acPhases, acPhasesInt);
                int sentryEventCount = displayData.sentryEventCount;
                Integer sentryEventCountInt = new Integer(sentryEventCount);
                prefs.e(GlanceCarWidget.sentryEventCount, sentryEventCountInt);
                Boolean isImperial = displayData.isImperial;
                prefs.e(GlanceCarWidget.isImperial, isImperial);
                int lowSocWarningThreshold = displayData.lowSocWarningThreshold;
                Integer lowSocWarningThresholdInt = new Integer(lowSocWarningThreshold);
                prefs.e(GlanceCarWidget.lowSocWarningThreshold, lowSocWarningThresholdInt);
                Preferences.Key imageOverrideWheel = GlanceCarWidget.imageOverrideWheel;
                Preferences.Key imageOverrideVariant = GlanceCarWidget.imageOverrideVariant;
                // The variant and wheel keys are handled as a pair: with an override both go to e,
                // and without one both go to d.
                if (imageOverride != null) {
                    prefs.e(imageOverrideVariant, imageOverride.variant);
                    prefs.e(imageOverrideWheel, ImageOverrides.wheel(imageOverride));
                } else {
                    prefs.d(imageOverrideVariant);
                    prefs.d(imageOverrideWheel);
                }
                String locationText = displayData.locationText;
                Preferences.Key locationTextKey = GlanceCarWidget.locationText;
                if (locationText != null) {
                    prefs.e(locationTextKey, locationText);
                } else {
                    prefs.d(locationTextKey);
                }
                return prefs;
            }
            // Writes only the car id from CarData.getCarId into a fresh builder.g() result and
            // returns it.
            case 2: {
                x52 builder = (x52) this.firstArg;
                eu1.B(result);
                x52 prefs = builder.g();
                int carId = ((CarData) secondArg).getCarId();
                prefs.e(carIdKey, new Integer(carId));
                return prefs;
            }
            case 3: {
                eu1.B(result);
                // Reads the current ScreenUiState from the i62 and forwards its pending message to
                // the x61 callback. When the message is null, nothing happens.
                String pendingMessage = ((ScreenUiState) ((i62) this.firstArg).getValue()).pendingMessage;
                if (pendingMessage != null) {
                    ((x61) secondArg).invoke(pendingMessage);
                }
                return unit;
            }
            case 4: {
                eu1.B(result);
                CoroutineScope scope = (CoroutineScope) this.firstArg;
                ie0 holder = (ie0) secondArg;
                // Takes the previous job out of holder.b and leaves the slot empty before the new
                // job is made.
                Job previous = (Job) holder.b.getAndSet(null);
                AtomicReference reference = holder.b;
                // The previous job and the holder both go into o, which becomes the block of the
                // new job that o71.g0 returns for this scope.
                Job job = o71.g0(scope, null, null, new o(previous, holder, null, 22), 3);
                // Retries only while the slot is still empty. If another caller has stored a job
                // in the meantime, the case returns false and leaves that job in place. Otherwise
                // it returns true once this job is stored.
                while (!reference.compareAndSet(null, job)) {
                    if (reference.get() != null) {
                        flag = false;
                        break;
                    }
                }
                return flag;
            }
            case 5: {
                eu1.B(result);
                ri2 source = (ri2) this.firstArg;
                // getClass() throws NullPointerException on a null source before the cast. The
                // value from kr2.b goes to the v3 callback, and the callback's return value is
                // this case's result.
                source.getClass();
                zw2 value = ((kr2) source).b();
                return ((v3) secondArg).invoke(value);
            }
            case 6: {
                eu1.B(result);
                ri2 source = (ri2) this.firstArg;
                // Same steps as case 5, but the value goes to an x61 callback instead.
                source.getClass();
                zw2 value = ((kr2) source).b();
                return ((x61) secondArg).invoke(value);
            }
            case 7: {
                eu1.B(result);
                cf3 state = (cf3) this.firstArg;
                // True only when state is a jg0 whose a is no greater than secondArg's a. For
                // example, a of 3 against 5 gives true, 6 against 5 gives false, and any cf3 that
                // is not a jg0 gives false.
                return !(state instanceof jg0) || state.a > ((cf3) secondArg).a ? false : flag;
            }
            case 8: {
                eu1.B(result);
                // Records the receiver set on the object from firstArg.g(). First the class names
                // of all receivers go under q91.g. Then, for each receiver, a key built from its
                // canonical name gets the canonical name of its b. The result comes from
                // prefs.h().
                x52 prefs = ((x52) this.firstArg).g();
                ArrayList receivers = (ArrayList) secondArg;
                ao2 receiverKey = q91.g;
                // The value from a20.O only sets the list's starting capacity; the ArrayList grows
                // as needed either way.
                int capacity = a20.O(receivers, 10);
                ArrayList receiverNames = new ArrayList(capacity);
                int size = receivers.size();
                int index2 = 0;
                while (index2 < size) {
                    Object element = receivers.get(index2);
                    index2++;
                    // This set holds getName values, while the keys built in the loop below come
                    // from getCanonicalName.
                    receiverNames.add(((CarWidgetReceiver) element).getClass().getName());
                }
                prefs.e(receiverKey, z10.s1(receiverNames));
                int size1 = receivers.size();
                while (index1 < size1) {
                    Object element = receivers.get(index1);
                    index1++;
                    CarWidgetReceiver receiver = (CarWidgetReceiver) element;
                    m91 keys = q91.d;
                    keys.getClass();
                    String canonicalName = receiver.getClass().getCanonicalName();
                    // Anonymous and local classes have no canonical name. In that case f.o is
                    // called with a message and null is returned, so prefs.h() is never reached.
                    if (canonicalName == null) {
                        f.o("no receiver name");
                        return output;
                    }
                    ao2 providerKey = m91.a(keys, canonicalName);
                    String canonicalName1 = receiver.b.getClass().getCanonicalName();
                    if (canonicalName1 == null) {
                        f.o("no provider name");
                        return output;
                    }
                    prefs.f(providerKey, canonicalName1);
                }
                output = prefs.h();
                return output;
            }
            // Prunes receivers that are no longer active. Names stored under q91.g but missing
            // from the active set are removed from that set, and each one's key goes to d. For
            // example, stored {A, B, C} with active {A, C} leaves {A, C} and clears the key for B.
            // With nothing stored, or nothing stale, the input is returned as it came in.
            case 9: {
                eu1.B(result);
                x52 prefs = (x52) this.firstArg;
                Set storedNames = (Set) prefs.c(q91.g);
                if (storedNames != null) {
                    Iterable iterable = (Iterable) storedNames;
                    Set activeNames = (Set) secondArg;
                    ArrayList staleNames = new ArrayList();
                    for (Object element : iterable) {
                        Object name;
                        Object candidate = name = element;
                        if (!activeNames.contains((String) name)) {
                            staleNames.add(candidate);
                        }
                    }
                    if (!staleNames.isEmpty()) {
                        x52 editor = prefs.g();
                        ao2 receiverKey = q91.g;
                        Collection remaining;
                        if (staleNames.isEmpty()) {
                            remaining = z10.s1(iterable);
                        } else if (staleNames instanceof Set) {
                            remaining = new LinkedHashSet();
                            for (Object element : iterable) {
                                if (!((Set) staleNames).contains(element)) {
                                    remaining.add(element);
                                }
                            }
                        } else {
                            Collection storedCollection = (Collection) storedNames;
                            LinkedHashSet remainingSet = new LinkedHashSet(storedCollection);
                            remainingSet.removeAll(staleNames);
                            remaining = remainingSet;
                        }
                        editor.e(receiverKey, remaining);
                        int size = staleNames.size();
                        while (index1 < size) {
                            Object element = staleNames.get(index1);
                            index1++;
                            String staleName = (String) element;
                            // Each stale name is turned into a key with m91.a and q91.d, the same
                            // call case 8 uses when writing a receiver's entry.
                            editor.d(m91.a(q91.d, staleName));
                        }
                        // A new x52 wraps editor.h(), so the returned object is separate from the
                        // one passed in.
                        prefs = new x52(editor.h());
                    }
                }
                return prefs;
            }
            case 10: {
                eu1.B(result);
                xn1 message = (xn1) this.firstArg;
                // Gets a builder from message.b(5). If the builder's e is not the message, c()
                // runs and z71.d combines the message into f_2. In this case c() is called before
                // every write to a builder's f_2.
                z71 builder = (z71) message.b(5);
                if (!builder.e.equals(message)) {
                    builder.c();
                    z71.d(builder.f_2, message);
                }
                km1 source = (km1) secondArg;
                z71 typedBuilder = (wn1) builder;
                // The value read through p() is written back with xn1.m, and then xn1.l is applied
                // before any entries are added.
                int value = ((xn1) typedBuilder.f_2).p();
                typedBuilder.c();
                xn1.m((xn1) typedBuilder.f_2, value);
                typedBuilder.c();
                xn1.l((xn1) typedBuilder.f_2);
                // One zn1 entry is added for each entry of source.b whose int value is in
                // source.e. For example, b {k1→2, k2→7} with e {2} adds only k1→2.
                for (Map.Entry entry : (Set<Map.Entry>) source.b.entrySet()) {
                    bo1 key = (bo1) entry.getKey();
                    int intValue = ((Number) entry.getValue()).intValue();
                    if (source.e.contains(new Integer(intValue))) {
                        z71 entryBuilder = zn1.o();
                        entryBuilder.c();
                        zn1.k((zn1) entryBuilder.f_2, key);
                        entryBuilder.c();
                        zn1.l((zn1) entryBuilder.f_2, intValue);
                        typedBuilder.c();
                        xn1.k((xn1) typedBuilder.f_2, (zn1) entryBuilder.a());
                    }
                }
                // The result is the built message from a(), not the builder.
                return typedBuilder.a();
            }
            case 11: {
                eu1.B(result);
                CoroutineScope scope = (CoroutineScope) this.firstArg;
                qs1 lifecycleScope = (qs1) secondArg;
                at1 lifecycle = lifecycleScope.e;
                // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
                // only a destroyed lifecycle takes the else branch, which passes the scope's
                // context to zv2.j. Every other state passes lifecycleScope to lifecycle.a.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope);
                } else {
                    zv2.j(scope.getCoroutineContext(), null);
                }
                return unit;
            }
            case 12: {
                eu1.B(result);
                // Builds mileage figures from drives in firstArg and charges in secondArg. An item
                // is left out of every figure when ItemProviderBase.parseDateTime returns null for
                // its start date.
                Iterable driveItems = (List) this.firstArg;
                ArrayList drives = new ArrayList();
                for (DriveData data : (Iterable<DriveData>) driveItems) {
                    LocalDateTime time = ItemProviderBase.parseDateTime(data.getStartDate());
                    TimedDrive timedDrive;
                    if (time != null) {
                        timedDrive = new TimedDrive(data, time);
                    } else {
                        timedDrive = null;
                    }
                    if (timedDrive != null) {
                        drives.add(timedDrive);
                    }
                }
                Iterable chargeItems = (List) secondArg;
                ArrayList charges = new ArrayList();
                for (ChargeData data : (Iterable<ChargeData>) chargeItems) {
                    LocalDateTime time = ItemProviderBase.parseDateTime(data.getStartDate());
                    TimedCharge timedCharge;
                    if (time != null) {
                        timedCharge = new TimedCharge(data, time);
                    } else {
                        timedCharge = null;
                    }
                    if (timedCharge != null) {
                        charges.add(timedCharge);
                    }
                }
                // LinkedHashMap keeps insertion order, so years appear in the order their first
                // drive was listed.
                LinkedHashMap drivesByYear = new LinkedHashMap();
                int size = drives.size();
                int index2 = 0;
                while (index2 < size) {
                    Object element = drives.get(index2);
                    index2++;
                    Integer year = ((TimedDrive) element).dateTime.getYear();
                    Object group = drivesByYear.get(year);
                    if (group == null) {
                        group = new ArrayList();
                        drivesByYear.put(year, group);
                    }
                    ((List) group).add(element);
                }
                LinkedHashMap chargesByYear = new LinkedHashMap();
                int size1 = charges.size();
                int index3 = 0;
                while (index3 < size1) {
                    Object element = charges.get(index3);
                    index3++;
                    Integer year = ((TimedCharge) element).dateTime.getYear();
                    Object group = chargesByYear.get(year);
                    if (group == null) {
                        group = new ArrayList();
                        chargesByYear.put(year, group);
                    }
                    ((List) group).add(element);
                }
                int size2 = drivesByYear.size();
                ArrayList yearlyStats = new ArrayList(size2);
                // Only years with drives produce an entry. Charges from a year without drives
                // still count toward totalCost below but appear in no yearly entry.
                for (Map.Entry entry : (Set<Map.Entry>) drivesByYear.entrySet()) {
                    int year = ((Number) entry.getKey()).intValue();
                    List yearDrives = (List) entry.getValue();
                    double distanceSum = 0.0;
                    double energySum = 0.0;
                    double batteryUsedSum = 0.0;
                    for (TimedDrive timedDrive : (List<TimedDrive>) yearDrives) {
                        DriveData drive = timedDrive.drive;
                        Double distance = drive.getDistance();
                        // A missing distance or energy value counts as 0.
                        distanceSum += distance != null ? distance.doubleValue() : 0.0;
                        Double energyConsumedNet = drive.getEnergyConsumedNet();
                        energySum += energyConsumedNet != null ? energyConsumedNet.doubleValue() : 0.0;
                        Integer startBatteryLevel = drive.getStartBatteryLevel();
                        Integer endBatteryLevel = drive.getEndBatteryLevel();
                        // Battery used needs both levels. For example, 80 to 55 adds 25, while a
                        // drive that ended higher than it started adds a negative amount.
                        if (startBatteryLevel != null && endBatteryLevel != null) {
                            batteryUsedSum += (double) (startBatteryLevel.intValue() - endBatteryLevel.intValue());
                        }
                    }
                    Iterable yearCharges = (List) chargesByYear.get(year);
                    Double yearCost;
                    if (yearCharges != null) {
                        ArrayList costs = new ArrayList();
                        for (TimedCharge timedCharge : (Iterable<TimedCharge>) yearCharges) {
                            Double cost = timedCharge.charge.getCost();
                            if (cost != null) {
                                costs.add(cost);
                            }
                        }
                        double costSum = z10.i1(costs);
                        yearCost = costSum;
                        // A result not above 0.0 leaves the year's cost null. NaN counts too,
                        // since every comparison with NaN is false.
                        if (!(costSum > 0.0)) {
                            yearCost = null;
                        }
                    } else {
                        yearCost = null;
                    }
                    int driveCount = yearDrives.size();
                    int capacity = a20.O(yearDrives, 10);
                    ArrayList driveList = new ArrayList(capacity);
                    Iterator iterator = yearDrives.iterator();
                    while (iterator.hasNext()) {
                        driveList.add(((TimedDrive) iterator.next()).drive);
                    }
                    yearlyStats.add(new YearlyMileage(year, distanceSum, driveCount, energySum, batteryUsedSum, yearCost, driveList));
                }
                // SelectorComparator(7) sets the order of the yearly list. The totals below do not
                // depend on that order.
                List sortedStats = z10.h1(yearlyStats, new SelectorComparator(7));
                Iterator iterator = sortedStats.iterator();
                double totalDistance = 0.0;
                while (iterator.hasNext()) {
                    totalDistance += ((YearlyMileage) iterator.next()).totalDistance;
                }
                Iterator iterator1 = sortedStats.iterator();
                int totalDrives = 0;
                while (iterator1.hasNext()) {
                    totalDrives += ((YearlyMileage) iterator1.next()).driveCount;
                }
                Iterator iterator2 = sortedStats.iterator();
                double totalEnergy = 0.0;
                while (iterator2.hasNext()) {
                    totalEnergy += ((YearlyMileage) iterator2.next()).totalEnergy;
                }
                // perThousand gets the energy and distance totals summed over all yearly entries.
                double efficiency = MileageStatsKt.perThousand(totalEnergy, totalDistance);
                ArrayList allCosts = new ArrayList();
                int chargeCount = charges.size();
                while (index1 < chargeCount) {
                    Object element = charges.get(index1);
                    index1++;
                    Double cost = ((TimedCharge) element).charge.getCost();
                    if (cost != null) {
                        allCosts.add(cost);
                    }
                }
                double costSum = z10.i1(allCosts);
                Double boxedCostSum = costSum;
                // Same rule as for each year: a result of zero or less gives null.
                Double totalCost = costSum > 0.0 ? boxedCostSum : null;
                // Finds the drive with the smallest dateTime. On a tie, the one earlier in the
                // list stays, because a candidate replaces it only when strictly earlier.
                Iterator driveIterator = drives.iterator();
                Object earliest;
                if (!driveIterator.hasNext()) {
                    earliest = null;
                } else {
                    earliest = driveIterator.next();
                    if (driveIterator.hasNext()) {
                        LocalDateTime earliestTime = ((TimedDrive) earliest).dateTime;
                        do {
                            Object candidate;
                            Object next = candidate = driveIterator.next();
                            LocalDateTime candidateTime = ((TimedDrive) candidate).dateTime;
                            if (((Comparable) earliestTime).compareTo((Object) candidateTime) > 0) {
                                earliest = next;
                                earliestTime = candidateTime;
                            }
                        } while (driveIterator.hasNext());
                    }
                }
                TimedDrive firstDrive = (TimedDrive) earliest;
                if (firstDrive != null) {
                    date = firstDrive.dateTime.toLocalDate();
                    output = date;
                }
                // Distance scaled to a yearly rate since the first recorded drive.
                double yearlyAverage;
                if (output != null && totalDistance > 0.0) {
                    // For example, 3650 over 730 days gives 3650 / 730 * 365 = 1825. When the
                    // first drive is today or later, the day count is not above 0 and the total is
                    // used as it is. With no drives or zero distance, the result is 0.
                    long between = ChronoUnit.DAYS.between(date, LocalDate.now());
                    yearlyAverage = between > 0L ? totalDistance / between * 365.0 : totalDistance;
                } else {
                    yearlyAverage = 0.0;
                }
                MileageSummary summary = new MileageSummary(sortedStats, totalDistance, totalDrives, totalEnergy, efficiency, totalCost, date, yearlyAverage);
                // MileageData holds the filtered lists: the items with a parsed start time, not
                // the raw input.
                return new MileageData(drives, charges, summary);
            }
            case 13: {
                eu1.B(result);
                Intent intent = (Intent) this.firstArg;
                // Opens the screen a launch intent asks for. This needs a non-null intent, an
                // EXTRA_NAVIGATE_TO string and an EXTRA_CAR_ID above 0. A missing id reads as -1,
                // so nothing happens.
                if (intent != null) {
                    NavController navController = (NavController) secondArg;
                    String destination = intent.getStringExtra("EXTRA_NAVIGATE_TO");
                    int carId = intent.getIntExtra("EXTRA_CAR_ID", -1);
                    String exteriorColor = intent.getStringExtra("EXTRA_EXTERIOR_COLOR");
                    if (destination != null && carId > 0) {
                        // An unknown destination matches no case, leaves output null and skips
                        // navigation. The battery screen opens with 0.0F, mileage with null, and
                        // countries visited with -1 ahead of the car id.
                        switch (destination) {
                            case "current_charge":
                                item = new CurrentChargeRoute(carId, exteriorColor);
                                output = item;
                                break;
                            case "drives":
                                item = new Drives(carId, exteriorColor);
                                output = item;
                                break;
                            case "battery":
                                item = new BatteryScreen(carId, 0.0F, exteriorColor);
                                output = item;
                                break;
                            case "updates":
                                item = new UpdatesScreen(carId, exteriorColor);
                                output = item;
                                break;
                            case "sentry_history":
                                item = new SentryHistory(carId, exteriorColor);
                                output = item;
                                break;
                            case "stats":
                                item = new StatsRoute(carId, exteriorColor);
                                output = item;
                                break;
                            case "charges":
                                item = new ChargesRoute(carId, exteriorColor);
                                output = item;
                                break;
                            case "mileage":
                                item = new MileageRoute(carId, exteriorColor, null);
                                output = item;
                                break;
                            case "countries_visited":
                                item = new CountriesVisitedRoute(-1, carId, exteriorColor);
                                output = item;
                                break;
                            default:
                                break;
                        }
                        if (output != null) {
                            // The options lambda sets nothing, so navigation uses NavController's
                            // default options.
                            navController.navigate(item, options -> kotlin.Unit.INSTANCE);
                        }
                    }
                }
                return unit;
            }
            case 14: {
                eu1.B(result);
                // Looks up the element under e5.A in the scope's context. getClass() throws if
                // there is none, before the element is cast to a CoroutineDispatcher.
                CoroutineContext.Element element = ((CoroutineScope) this.firstArg).getCoroutineContext().get(e5.A);
                element.getClass();
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
                Object outcome = dispatcher;
                CompletableDeferred deferred = o71.h();
                b71 block = (b71) secondArg;
                w82 task = new w82(deferred, block, null, 6);
                // The w82 task, which holds the deferred created just above and the block from
                // secondArg, goes to o71.f0 with fa1.e, the dispatcher and zb0.UNDISPATCHED.
                o71.f0(fa1.e, dispatcher, zb0.UNDISPATCHED, task);
                // If the deferred is already complete after that call, its value is returned
                // directly. Otherwise o71.r0 is called with an fw around the deferred, and its
                // return value is the result. An InterruptedException leads to another completion
                // check.
                while (!deferred.isCompleted()) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        outcome = o71.r0(dispatcher, new fw(deferred, null, 20));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return outcome;
                }
                outcome = deferred.getCompleted();
                return outcome;
            }
            case 15: {
                eu1.B(result);
                r73 sessions = (r73) this.firstArg;
                // The lookup key is the worker's input string under "KEY". Data.getString returns
                // null when that key is absent, and null is then what sessions.a is queried with.
                String key = ((SessionWorker) secondArg).getInputData().getString("KEY");
                return (gg) sessions.a.get(key);
            }
            default: {
                eu1.B(result);
                MutableIntState counter = (MutableIntState) secondArg;
                // Passes a non-zero counter value to the callback and then resets the counter to
                // 0. For example, 3 calls the callback with 3 and leaves 0, while 0 does nothing.
                // The reset comes after the callback, so any value the callback sets is
                // overwritten.
                if (counter.getIntValue() != 0) {
                    x61 callback = (x61) this.firstArg;
                    int pending = counter.getIntValue();
                    callback.invoke(new Integer(pending));
                    counter.setIntValue(0);
                }
                return unit;
            }
        }
    }
}
