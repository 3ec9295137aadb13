/*
 * Moshi adapter between DriveBatteryDetails and a JSON object holding start and end battery levels
 * and a range flag. Reading walks the object once, skips unknown keys and clears one mask bit for
 * each known key. If all three keys appeared it builds the model directly; otherwise it uses a
 * cached reflective constructor that receives the mask. Writing emits the same three keys in
 * options order.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class DriveBatteryDetailsJsonAdapter extends JsonAdapter<DriveBatteryDetails> {
    /**
     * Looked up lazily on the first incomplete object. It is volatile so the stored reference is
     * visible across threads, and a race between threads only repeats the lookup.
     */
    private volatile Constructor<DriveBatteryDetails> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public DriveBatteryDetailsJsonAdapter(Moshi moshi) {
        super();
        // The index of each key here is the case number used in fromJson.
        this.options = JsonReader.Options.of("start_battery_level", "end_battery_level", "is_range_ideal");
        NoAnnotations noAnnotations = NoAnnotations.EMPTY;
        // Both battery levels share this Integer delegate.
        this.nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "startBatteryLevel");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "isRangeIdeal");
    }

    @Override
    public DriveBatteryDetails fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            Integer startBatteryLevel = null;
            Integer endBatteryLevel = null;
            Boolean isRangeIdeal = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;

            while (reader.hasNext()) {
                // -1 means a key that is not in options; the indices 0 to 2 follow the options
                // order.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null here gives a null Integer and still counts as present.
                        startBatteryLevel = this.nullableIntAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        endBatteryLevel = this.nullableIntAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        isRangeIdeal = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            // -8 is -1 with the low three bits cleared. If only is_range_ideal is sent, the mask
            // is -1 & ~4 = -5, and the reflective constructor receives -5.
            if (mask == -8) {
                return new DriveBatteryDetails(startBatteryLevel, endBatteryLevel, isRangeIdeal);
            }

            // Missing properties fall back to their defaults through the synthetic constructor.
            Constructor<DriveBatteryDetails> constructor = this.constructorRef;
            if (constructor == null) {
                // This order must match the values passed to newInstance: the three properties,
                // the int mask, then the marker type.
                Class<?>[] parameterTypes = {Integer.class, Integer.class, Boolean.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = DriveBatteryDetails.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            return constructor.newInstance(startBatteryLevel, endBatteryLevel, isRangeIdeal, mask, null);
        } catch (Throwable thrown) {
            // Exceptions from parsing, the constructor lookup or construction are rethrown
            // unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DriveBatteryDetails value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("start_battery_level");
            // A null level is handed to the delegate rather than checked here.
            this.nullableIntAdapter.toJson(writer, value_.getStartBatteryLevel());
            writer.name("end_battery_level");
            this.nullableIntAdapter.toJson(writer, value_.getEndBatteryLevel());
            writer.name("is_range_ideal");
            this.nullableBooleanAdapter.toJson(writer, value_.isRangeIdeal());
            writer.endObject();
            return;
        }
        // This is reached only for a null model, after nothing has been written.
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 41 is the exact length of the label: 20 + 1 + 19 + 1.
        return new StringBuilder(41).append("GeneratedJsonAdapter(DriveBatteryDetails)").toString();
    }

    // Rethrows checked exceptions from reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown; at the
        // call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
