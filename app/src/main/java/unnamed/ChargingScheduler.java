/*
 * Gathers unrelated helpers around one int variant. An instance is a
 * SupportSQLiteOpenHelper.Factory, and only variant changes what toString and e return. The static
 * methods map values through a lookup table, pick retry delays, decode base64, hex and UTF-8 text
 * into okio ByteStrings, build Compose gradient brushes from points packed into longs, and queue
 * ChargingNotificationWorker runs with WorkManager. Every work request gets the network-only
 * constraints from defaultConstraints, and scheduleCheck chains the delayed one-time request with
 * the 15-minute periodic backup.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.collection.LruCache;
import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.ui.graphics.Brush;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.fentevel.data.sync.ChargingNotificationWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import okio.ByteString;

public final class ChargingScheduler implements SupportSQLiteOpenHelper.Factory {
    /**
     * Fixed at construction and 0 for the no-argument constructor; 11 and 12 give toString fixed
     * names, and 4 and 5 make e copy with Arrays.copyOfRange.
     */
    public final int variant;

    public ChargingScheduler(int i) {
        super();
        this.variant = i;
    }

    public ChargingScheduler() {
        super();
        this.variant = 0;
        new LruCache(16);
        final long[] refs = ScatterMapKt.EmptyGroup;
        new MutableScatterMap();
    }

    /**
     * Maps value through a piecewise-linear table that is symmetric about zero: it looks up
     * |value|, interpolates, then reapplies the sign. inputs must be sorted ascending for
     * binarySearch. Example: inputs {1, 2}, outputs {10, 30} and value -1.5 give fraction 0.5, so
     * the result is -(10 + 20 * 0.5) = -20.
     */
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        final float abs = Math.abs(value);
        final float signum = Math.signum(value);
        int index = Arrays.binarySearch(inputs, abs);
        if (index >= 0) {
            return signum * outputs[index];
        }
        // On a miss binarySearch returns -(insertion point) - 1, so upper is the first input above
        // abs; for 1.5 in {1, 2} it returns -2, which gives upper 1 and lower 0.
        final int upper = -(index + 1);
        final int lower = upper - 1;
        // Past the last input the line through the origin and the last point is extended, using
        // the signed value: with the table above, 4 gives 30 / 2 * 4 = 60. A last input of 0
        // returns 0 instead of dividing by it.
        if (lower >= inputs.length - 1) {
            final float lastInput = inputs[inputs.length - 1];
            final float lastOutput = outputs[inputs.length - 1];
            if (lastInput == 0.0f) {
                return 0.0f;
            }
            return lastOutput / lastInput * value;
        }
        float lowX;
        float highX;
        float lowY;
        float highY;
        // Below the first input the segment starts at the origin, so small values scale toward 0.
        if (lower == -1) {
            lowX = 0.0f;
            highX = inputs[0];
            lowY = 0.0f;
            highY = outputs[0];
        } else {
            lowX = inputs[lower];
            highX = inputs[upper];
            lowY = outputs[lower];
            highY = outputs[upper];
        }
        // Equal neighbouring inputs make a zero-width segment, so the fraction is forced to 0
        // instead of dividing by zero.
        final float fraction = lowX == highX ? 0.0f : (abs - lowX) / (highX - lowX);
        return ((highY - lowY) * Math.max(0.0f, Math.min(1.0f, fraction)) + lowY) * signum;
    }

    /**
     * Returns the next retry count and delay. Extended backoff gives 300 and an active charge
     * gives 30, and both reset the count. With vehicles the delay doubles from 30, with at most 4
     * doublings, so retries 0 to 3 give 30, 60, 120 and 240, retries 4 or more give 480 capped to
     * 300, and the count rises by one. Any other case gives 300 with the count reset.
     */
    public static RetrySchedule backoffPolicy(int retries, boolean useExtendedBackoff, boolean hasActiveCharge, boolean hasVehicles) {
        if (useExtendedBackoff) {
            return new RetrySchedule(0, 300L);
        }
        if (hasActiveCharge) {
            return new RetrySchedule(0, 30L);
        }
        if (hasVehicles) {
            long l = 30L << Math.min(retries, 4);
            return new RetrySchedule(retries + 1, Math.min(l, 300L));
        }
        return new RetrySchedule(0, 300L);
    }

    /**
     * Accepts the standard and the URL-safe alphabet ('-' and '_' as 62 and 63) and skips
     * whitespace anywhere. Any other character returns null. Example: "QQ==" trims to "QQ" and
     * decodes to the single byte 65.
     */
    public static ByteString decodeBase64(String input) {
        input.getClass();
        final byte[] map = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        int limit;
        // ignore trailing padding and whitespace
        for (limit = input.length(); limit > 0; limit--) {
            final char last = input.charAt(limit - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }
        // Four characters carry three bytes, so limit * 6 / 8 is an upper bound, and the long
        // arithmetic keeps the product from overflowing. The array is trimmed at the end when
        // skipped whitespace left it short.
        byte[] out = new byte[(int) (limit * 6L / 8L)];
        int inCount = 0;
        int word = 0;
        int outCount = 0;

        for (int pos = 0; pos < limit; pos++) {
            final int c = input.charAt(pos);
            int bits;
            // ASCII ranges map to 6-bit values: 'A'-'Z' to 0-25, 'a'-'z' through c - 71 to 26-51,
            // and '0'-'9' through c + 4 to 52-61.
            if (65 <= c && c < 91) {
                bits = c - 65;
            } else if (97 <= c && c < 123) {
                bits = c - 71;
            } else if (48 <= c && c < 58) {
                bits = c + 4;
            } else if (c == 43 || c == 45) {
                bits = 62;
            } else if (c == 47 || c == 95) {
                bits = 63;
            } else if (c == 10 || c == 13 || c == 32 || c == 9) {
                continue;
            } else {
                return null;
            }
            // After every fourth character the low 24 bits of word are written as three bytes.
            // Older bits move above bit 24 and are never read.
            word = word << 6 | bits;
            inCount++;
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        // One leftover character holds only 6 bits, too few for a byte, so it returns null. Two
        // hold 12 bits, and the top 8 of them become one byte. Three hold 18 bits, which are
        // shifted to 24 and written as two bytes. For "QQ", word is 1040, and 1040 << 12 >> 16 =
        // 65.
        final int tail = inCount % 4;
        if (tail == 1) {
            return null;
        }
        if (tail == 2) {
            out[outCount++] = (byte) (word << 12 >> 16);
        } else if (tail == 3) {
            final int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
        }

        if (outCount == out.length) {
            return new ByteString(out);
        }
        return new ByteString(Arrays.copyOf(out, outCount));
    }

    /**
     * Reads two hex digits per byte with the first digit shifted left by 4, so "1f" gives 1 * 16 +
     * 15 = 31. An odd length goes to Checks.fail, and null is returned if that call comes back.
     */
    public static ByteString decodeHex(String hexString) {
        if (hexString.length() % 2 == 0) {
            final byte[] array = new byte[hexString.length() / 2];
            for (int i = 0; i < array.length; ++i) {
                array[i] = (byte)((Character.digit(hexString.charAt(i * 2), 16) << 4) + Character.digit(hexString.charAt(i * 2 + 1), 16));
            }
            return new ByteString(array);
        }
        Checks.fail("Unexpected hex string: ".concat(hexString));
        return null;
    }

    /**
     * Stores the source string on the ByteString beside its UTF-8 bytes; a null text throws
     * NullPointerException at the getClass call.
     */
    public static ByteString encodeUtf8(String text) {
        text.getClass();
        final ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(Charsets.UTF_8)));
        byteString.setUtf8$okio(text);
        return byteString;
    }

    /**
     * Chooses by the ordinal of ChargeEnergyMode.current. Ordinal 0 returns override. Ordinal 1
     * returns autoValue only when it is non-null and positive, so override 50 with autoValue 0.0
     * gives 50. Any other ordinal goes to Checks.failNoBranch and returns 0.0.
     */
    public static double chooseValue(double override, Double autoValue) {
        int n = ChargeEnergyMode.current.ordinal();
        if (n != 0) {
            if (n != 1) {
                Checks.failNoBranch();
                return 0.0;
            } else {
                if (autoValue != null && autoValue > 0.0) {
                    override = (double)autoValue;
                }
                return override;
            }
        } else {
            return override;
        }
    }

    /**
     * Schedule periodic charging notification checks.
     */
    public static void schedulePeriodic(Context context) {
        final WorkRequest.Builder periodicWorkRequestBuilder = new PeriodicWorkRequest.Builder(ChargingNotificationWorker.class, 15, TimeUnit.MINUTES);
        final Constraints defaultConstraints = defaultConstraints();
        periodicWorkRequestBuilder.setConstraints(defaultConstraints);
        periodicWorkRequestBuilder.addTag("ChargingNotificationWorker-periodic");
        final PeriodicWorkRequest buildInternal = (PeriodicWorkRequest) periodicWorkRequestBuilder.build();

        context.getClass();
        final WorkManagerImpl managerImpl = WorkManagerImpl.getInstance(context);
        managerImpl.getClass();
        // KEEP leaves an already queued request with this unique name in place and drops the new
        // one, so repeated calls do not restart the 15-minute cycle.
        managerImpl.enqueueUniquePeriodicWork("charging_notification_periodic", ExistingPeriodicWorkPolicy.KEEP, buildInternal);
    }

    /**
     * Schedule a one-time charging check with the given delay.
     *
     * @param context the application context
     * @param delaySeconds delay before the check
     * @param consecutiveFailures number of consecutive failures passed to the worker
     * @param policy policy for the unique work
     */
    public static void scheduleRetry(final Context context, final long delaySeconds, final int consecutiveFailures, final int policy) {
        final WorkRequest.Builder oneTimeWorkRequestBuilder = new OneTimeWorkRequest.Builder(ChargingNotificationWorker.class);
        final Constraints defaultConstraints = defaultConstraints();
        oneTimeWorkRequestBuilder.setConstraints(defaultConstraints);
        final WorkRequest.Builder delayedBuilder = (OneTimeWorkRequest.Builder) oneTimeWorkRequestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
        final Pair[] array = new Pair[1];
        final Integer failures = consecutiveFailures;
        array[0] = new Pair("consecutive_failures", failures);
        final Data.Builder dataBuilder = new Data.Builder();
        final Pair dateRange = array[0];
        dataBuilder.put((String)dateRange.getFirst(), dateRange.getSecond());
        final Data data = dataBuilder.build();
        delayedBuilder.setInputData(data);
        delayedBuilder.addTag("ChargingNotificationWorker");
        final OneTimeWorkRequest buildInternal = (OneTimeWorkRequest) delayedBuilder.build();

        context.getClass();
        final WorkManagerImpl managerImpl = WorkManagerImpl.getInstance(context);
        managerImpl.getClass();
        // policy is a 1-based index into ExistingWorkPolicy.values(), so 1 selects REPLACE; 0, or
        // a value past the last constant, throws ArrayIndexOutOfBoundsException.
        managerImpl.enqueueUniqueWork("charging_notification_work", ExistingWorkPolicy.values()[policy - 1], buildInternal);
    }

    /**
     * Builds a horizontal gradient from (startX, 0) to (endX, 0); each point packs x into the
     * upper 32 bits and y into the lower 32 bits as float bit patterns.
     */
    public static Brush keyframesOf(List keyframes, final float startX, final float endX) {
        final long startOffset = (long)Float.floatToRawIntBits(startX) << 32 | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
        final long endOffset = (long)Float.floatToRawIntBits(endX) << 32 | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
        return GradientBrushes.linearGradient(keyframes, null, startOffset, endOffset);
    }

    /**
     * Each pair holds a stop and a colour: the seconds become the colour list and the firsts, read
     * as Numbers, become the matching stops. The gradient runs from (0, 0) down to (0, +infinity).
     */
    public static Brush keyframesOfPairs(final Pair[] array) {
        final Pair[] copy = Arrays.copyOf(array, array.length);
        final long startY = (long)Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL);
        final long endY = (long)Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL);
        final int length = copy.length;
        final ArrayList list = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            final Object item = copy[i].getSecond();
            list.add(item);
        }
        final int length2 = copy.length;
        final ArrayList list2 = new ArrayList<>(length2);
        for (int stop = 0; stop < length2; ++stop) {
            list2.add(Float.valueOf(((Number)copy[stop].getFirst()).floatValue()));
        }
        return GradientBrushes.linearGradient(list, list2, startY, endY);
    }

    @Override
    public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration config) {
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    /**
     * Each argument packs two floats. The result is the smaller of the two per-half ratios
     * networkType / operationId, packed into both halves, so (200, 100) and (100, 100) give (0.5,
     * 0.5).
     */
    public long d(long operationId, long networkType) {
        final float scale = Math.min(Float.intBitsToFloat((int) (networkType >> 32)) / Float.intBitsToFloat((int) (operationId >> 32)), Float.intBitsToFloat((int) networkType) / Float.intBitsToFloat((int) operationId));
        final long pack = (long)Float.floatToRawIntBits(scale) << 32 | (Float.floatToRawIntBits(scale) & 0xFFFFFFFFL);
        final int zero = ConstantsHolder.ZERO;
        return pack;
    }

    /**
     * Returns durationMs bytes from startMs. With copyOfRange, a range that runs past the end is
     * padded with zero bytes; with arraycopy it throws. A negative durationMs throws on both
     * paths.
     */
    public byte[] e(final byte[] original, final int startMs, final int durationMs) {
        switch (this.variant) {
            case 4:
                return Arrays.copyOfRange(original, startMs, durationMs + startMs);
            case 5:
                return Arrays.copyOfRange(original, startMs, durationMs + startMs);
            case 7: {
                final byte[] array = new byte[durationMs];
                System.arraycopy(original, startMs, array, 0, durationMs);
                return array;
            }
            default: {
                final byte[] array = new byte[durationMs];
                System.arraycopy(original, startMs, array, 0, durationMs);
                return array;
            }
        }
    }
    
    @Override
    public String toString() {
        switch (variant) {
            case 12:
                return "CompositionErrorContext";
            case 11:
                return "Empty";
            default:
                return super.toString();
        }
    }

    /**
     * Requires only a connected network. The four false flags leave charging, idle, battery and
     * storage unconstrained, and the empty set adds no content URI triggers.
     */
    public static Constraints defaultConstraints() {
        final Object e = NetworkRequestCompat.Companion;
        final LinkedHashSet set = new LinkedHashSet<>();
        final NetworkRequestCompat aa3 = new NetworkRequestCompat(null);
        final Set set2 = CollectionsKt.toSet(set);
        return new Constraints(aa3, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, set2);
    }

    /**
     * The copy means later writes to bytes do not reach the returned ByteString.
     */
    public static ByteString byteStringOf(final byte[] bytes) {
        final ByteString empty = ByteString.EMPTY;
        final int length = bytes.length;
        ArraysKt.copyOfRangeToIndexCheck(length, bytes.length);
        return new ByteString(ArraysKt.copyOfRange(bytes, 0, length));
    }

    public static Brush keyframesWithDefaults(final List keyframes, final float startY, final float endY, final int defaultParams) {
        final float startY2 = (defaultParams & 0x2) != 0x0 ? 0.0f : startY;
        final float endY2 = (defaultParams & 0x4) != 0x0 ? Float.POSITIVE_INFINITY : endY;

        final long startOffset =
                (long)Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(startY2) & 0xFFFFFFFFL);
        final long endOffset =
                (long)Float.floatToRawIntBits(0.0f) << 32 | (Float.floatToRawIntBits(endY2) & 0xFFFFFFFFL);
        return GradientBrushes.linearGradient(keyframes, null, startOffset, endOffset);
    }

    /**
     * Immediately trigger a charging notification check.
     */
    public static void triggerImmediate(final Context context) {
        context.getClass();
        final WorkRequest.Builder oneTimeWorkRequestBuilder = new OneTimeWorkRequest.Builder(ChargingNotificationWorker.class);
        final Constraints defaultConstraints = defaultConstraints();
        oneTimeWorkRequestBuilder.setConstraints(defaultConstraints);
        oneTimeWorkRequestBuilder.addTag("ChargingNotificationWorker-immediate");

        final OneTimeWorkRequest buildInternal = (OneTimeWorkRequest) oneTimeWorkRequestBuilder.build();
        final WorkManagerImpl managerImpl = WorkManagerImpl.getInstance(context);
        managerImpl.getClass();
        // Plain enqueue, not unique, so each call adds another request and none replaces a queued
        // retry or periodic request.
        managerImpl.enqueue(buildInternal);
        Log.d("ChargingNotificationWorker", "Triggered immediate charging check");
    }

    /**
     * Schedule both one-time and periodic charging checks.
     *
     * The one-time request handles immediate scheduling.
     * The periodic request provides a backup.
     *
     * @param context the application context
     * @param delaySeconds delay before first check
     * @param consecutiveFailures number of consecutive failures for backoff
     */
    public static void scheduleCheck(Context context, long delaySeconds, int consecutiveFailures) {
        context.getClass();
        // Policy 1 is REPLACE, so a pending one-time check is cancelled and its delay restarts
        // from delaySeconds; the periodic backup that follows uses KEEP and is not reset.
        scheduleRetry(context, delaySeconds, consecutiveFailures, 1);
        schedulePeriodic(context);
        Log.d("ChargingNotificationWorker",
                "Scheduled notification check (" + delaySeconds + "s, failures=" + consecutiveFailures + ", + 15min backup)");
    }

    // trips: the renamer's name for Brush.verticalGradient(colors) in ForecastCardContent
    static androidx.compose.ui.graphics.Brush gradient(java.util.List colors, float startY, float endY, int defaults) {
        return ForecastStyles.gradient(colors, startY, endY, defaults);
    }
}
