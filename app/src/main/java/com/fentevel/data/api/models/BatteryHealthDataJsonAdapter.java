/*
 * Reads and writes BatteryHealthData as a JSON object with one nullable battery_health key, whose
 * value is passed to the adapter Moshi resolves for BatteryHealth. fromJson tracks in a one-bit
 * mask whether that key appeared, and uses the result to pick either the plain constructor or a
 * reflective defaults constructor.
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

@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class BatteryHealthDataJsonAdapter extends JsonAdapter<BatteryHealthData> {
    private final JsonReader.Options options;

    private final JsonAdapter<BatteryHealth> nullableBatteryHealthAdapter;

    // Looked up lazily, only when battery_health is missing, and then reused by later reads.
    private volatile Constructor<BatteryHealthData> constructorRef;

    public BatteryHealthDataJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of(
            "battery_health"
        );
        this.options = of;

        JsonAdapter adapter = moshi.adapter(BatteryHealth.class, NoAnnotations.EMPTY, "batteryHealth");
        this.nullableBatteryHealthAdapter = adapter;
    }

    @Override
    public String toString() {
        return new StringBuilder(39).append("GeneratedJsonAdapter(BatteryHealthData)").toString();
    }

    @Override
    public BatteryHealthData fromJson(JsonReader reader) {
        try {
            // Bits stay set for every property that was absent, so defaults are applied for those
            int i = -1;
            BatteryHealth batteryHealth = null;

            reader.beginObject();
            while (true) {
                if (reader.hasNext()) {
                    int selectName = reader.selectName(options);
                    if (selectName != -1) {
                        if (selectName == 0) {
                            batteryHealth = nullableBatteryHealthAdapter.fromJson(reader);
                            // Clearing bit 0 marks the key as seen even when its value is null, so
                            // an explicit null is kept rather than replaced by a default.
                            i &= ~1;
                        }
                    } else {
                        // Unknown keys are skipped together with their whole values, including
                        // nested objects and arrays.
                        reader.skipName();
                        reader.skipValue();
                    }
                } else {
                    reader.endObject();
                    // -2 means bit 0 was cleared. An empty object {} leaves i at -1, so the
                    // constructor below receives null together with the mask -1.
                    if (i == -2) {
                        return new BatteryHealthData(batteryHealth);
                    }
                    Constructor<BatteryHealthData> constructor = constructorRef;
                    if (constructor == null) {
                        constructor = BatteryHealthData.class.getDeclaredConstructor(BatteryHealth.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    // The trailing null fills the marker parameter, whose type was used to select
                    // this constructor in the lookup above.
                    BatteryHealthData newInstance = (BatteryHealthData) constructor.newInstance(batteryHealth, i, null);
                    return newInstance;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BatteryHealthData batteryHealthData) throws IOException {
        if (batteryHealthData != null) {
            writer.beginObject();
            writer.name("battery_health");
            nullableBatteryHealthAdapter.toJson(writer, batteryHealthData.getBatteryHealth());
            writer.endObject();
            return;
        }
        // A null object is routed to NullValueThrower instead of being written as JSON null.
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
