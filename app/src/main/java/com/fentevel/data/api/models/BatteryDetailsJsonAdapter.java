/*
 * Converts BatteryDetails to and from a flat JSON object with five nullable keys: two are read as
 * Integer and three as Double. fromJson records in a bit mask which keys appeared. When all five
 * did, it calls the plain constructor; otherwise it calls a reflectively found constructor that
 * also takes the mask. toJson writes all five keys in a fixed order from the getters.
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
public final class BatteryDetailsJsonAdapter extends JsonAdapter<BatteryDetails> {
    // Each key's position here is the index that selectName returns. Reordering the keys without
    // reordering the branches in fromJson would store values in the wrong properties.
    private final JsonReader.Options options;

    private final JsonAdapter<Integer> nullableIntAdapter;

    private final JsonAdapter<Double> nullableDoubleAdapter;

    // Set on the first read that lacks a key, so the reflective lookup normally happens once per
    // adapter; volatile makes the stored reference visible to other threads.
    private volatile Constructor<BatteryDetails> constructorRef;

    public BatteryDetailsJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of(
            "battery_level",
            "usable_battery_level",
            "est_battery_range",
            "rated_battery_range",
            "ideal_battery_range"
        );
        this.options = of;

        JsonAdapter adapter = moshi.adapter(Integer.class, NoAnnotations.EMPTY, "batteryLevel");
        this.nullableIntAdapter = adapter;

        JsonAdapter adapter2 = moshi.adapter(Double.class, NoAnnotations.EMPTY, "estBatteryRange");
        this.nullableDoubleAdapter = adapter2;
    }

    @Override
    public String toString() {
        return new StringBuilder(36).append("GeneratedJsonAdapter(BatteryDetails)").toString();
    }

    @Override
    public BatteryDetails fromJson(JsonReader reader) {
        try {
            // Bits stay set for every property that was absent, so defaults are applied for those
            int i = -1;
            Integer num = null;
            Integer num2 = null;
            Double d = null;
            Double d2 = null;
            Double d3 = null;

            reader.beginObject();
            while (true) {
                if (reader.hasNext()) {
                    int selectName = reader.selectName(options);
                    if (selectName != -1) {
                        if (selectName != 0) {
                            if (selectName != 1) {
                                if (selectName != 2) {
                                    if (selectName != 3) {
                                        if (selectName == 4) {
                                            // An explicit JSON null still clears the bit, so the
                                            // property gets null instead of its default; only a
                                            // missing key keeps its bit set.
                                            d3 = nullableDoubleAdapter.fromJson(reader);
                                            i &= ~16;
                                        }
                                    } else {
                                        d2 = nullableDoubleAdapter.fromJson(reader);
                                        i &= ~8;
                                    }
                                } else {
                                    d = nullableDoubleAdapter.fromJson(reader);
                                    i &= ~4;
                                }
                            } else {
                                num2 = nullableIntAdapter.fromJson(reader);
                                i &= ~2;
                            }
                        } else {
                            num = nullableIntAdapter.fromJson(reader);
                            i &= ~1;
                        }
                    } else {
                        // selectName does not consume an unknown name, so both the name and its
                        // value are skipped to keep the reader aligned on the next key.
                        reader.skipName();
                        reader.skipValue();
                    }
                } else {
                    reader.endObject();
                    // -32 is -1 with bits 0 to 4 cleared, meaning every key was seen. Example: an
                    // object holding only battery_level and est_battery_range clears bits 0 and 2
                    // and leaves -6, so the five values and the mask -6 go to the defaults
                    // constructor.
                    if (i == -32) {
                        return new BatteryDetails(num, num2, d, d2, d3);
                    }
                    Constructor<BatteryDetails> constructor = constructorRef;
                    if (constructor == null) {
                        // Matched by its exact parameter list: the five properties, an int mask
                        // and Moshi's marker type. A mismatch raises NoSuchMethodException, which
                        // the catch block rethrows.
                        constructor = BatteryDetails.class.getDeclaredConstructor(Integer.class, Integer.class, Double.class, Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    Object[] objArr = new Object[7];
                    objArr[0] = num;
                    objArr[1] = num2;
                    objArr[2] = d;
                    objArr[3] = d2;
                    objArr[4] = d3;
                    objArr[5] = i;
                    objArr[6] = null;
                    BatteryDetails newInstance = (BatteryDetails) constructor.newInstance(objArr);
                    return newInstance;
                }
            }
        } catch (Throwable thrown) {
            // IOExceptions and JsonDataExceptions from the reader also pass through here and are
            // rethrown unchanged, even though fromJson declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BatteryDetails batteryDetails) throws IOException {
        // Null property values are still handed to the nullable adapters; whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        if (batteryDetails != null) {
            writer.beginObject();
            writer.name("battery_level");
            nullableIntAdapter.toJson(writer, batteryDetails.getBatteryLevel());
            writer.name("usable_battery_level");
            nullableIntAdapter.toJson(writer, batteryDetails.getUsableBatteryLevel());
            writer.name("est_battery_range");
            nullableDoubleAdapter.toJson(writer, batteryDetails.getEstBatteryRange());
            writer.name("rated_battery_range");
            nullableDoubleAdapter.toJson(writer, batteryDetails.getRatedBatteryRange());
            writer.name("ideal_battery_range");
            nullableDoubleAdapter.toJson(writer, batteryDetails.getIdealBatteryRange());
            writer.endObject();
            return;
        }
        // A null object is never written as JSON null; it goes to NullValueThrower with a message
        // that points callers to nullSafe().
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
