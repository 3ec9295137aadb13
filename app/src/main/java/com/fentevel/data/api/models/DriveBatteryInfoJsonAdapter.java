/*
 * Moshi adapter that maps a JSON object of three battery-heater flags to DriveBatteryInfo and
 * back. All three flags are read and written through one shared nullable Boolean delegate.
 * fromJson records in a bitmask which flags appeared. It then uses the direct three-argument
 * constructor, or, if any flag is missing, a reflective constructor cached after its first lookup.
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

public final class DriveBatteryInfoJsonAdapter extends JsonAdapter<DriveBatteryInfo> {
    private volatile Constructor<DriveBatteryInfo> constructorRef;
    private final JsonReader.Options options;
    /**
     * This single delegate is used for all three flags.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public DriveBatteryInfoJsonAdapter(Moshi moshi) {
        super();
        // The array order fixes case indices 0 to 2 in fromJson.
        this.options = JsonReader.Options.of("battery_heater", "battery_heater_on", "battery_heater_no_power");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, NoAnnotations.EMPTY, "batteryHeater");
    }

    @Override
    public DriveBatteryInfo fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            Boolean batteryHeater = null;
            Boolean batteryHeaterOn = null;
            Boolean batteryHeaterNoPower = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unrecognised key is consumed along with its value, so the next
                        // hasNext looks at the following key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // For any flag, a JSON null value becomes null here and still clears its
                        // bit; if a key repeats, the later value wins.
                        batteryHeater = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        batteryHeaterOn = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        batteryHeaterNoPower = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            // -8 means all three flags were read. An empty object {} leaves the mask at -1, so
            // three nulls and mask -1 go to the reflective constructor.
            if (mask == -8) {
                return new DriveBatteryInfo(batteryHeater, batteryHeaterOn, batteryHeaterNoPower);
            }

            // Missing properties fall back to their defaults through the synthetic constructor.
            Constructor<DriveBatteryInfo> constructor = this.constructorRef;
            if (constructor == null) {
                Class<?>[] parameterTypes = {Boolean.class, Boolean.class, Boolean.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER};
                // Declared constructors are searched, not just public ones. If no constructor
                // matches, NoSuchMethodException is raised and caught below.
                constructor = DriveBatteryInfo.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            // null fills the final marker parameter.
            return constructor.newInstance(batteryHeater, batteryHeaterOn, batteryHeaterNoPower, mask, null);
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves this method as caught.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DriveBatteryInfo value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("battery_heater");
            // The key order mirrors options, and each flag goes through the same delegate.
            this.nullableBooleanAdapter.toJson(writer, value_.getBatteryHeater());
            writer.name("battery_heater_on");
            this.nullableBooleanAdapter.toJson(writer, value_.getBatteryHeaterOn());
            writer.name("battery_heater_no_power");
            this.nullableBooleanAdapter.toJson(writer, value_.getBatteryHeaterNoPower());
            writer.endObject();
            return;
        }
        // Nothing is written for a null model.
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 38 is the length of the label: 20 + 1 + 16 + 1.
        return new StringBuilder(38).append("GeneratedJsonAdapter(DriveBatteryInfo)").toString();
    }

    // Rethrows checked exceptions from reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased, unchecked cast throws the caught object itself.
        throw (T) thrown;
    }
}
