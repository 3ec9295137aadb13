/*
 * Moshi adapter between DriveClimateInfo and a JSON object of cabin temperatures, climate state,
 * fan status and two temperature settings. fromJson reads six known keys through three shared
 * nullable delegates, skips any other key, and clears one of six mask bits for each key it sees.
 * If all six keys are present it uses the six-argument constructor. If any is missing it uses an
 * eight-parameter constructor found by reflection, cached in constructorRef and called with an
 * explicit argument array. toJson writes all six keys in options order.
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

public final class DriveClimateInfoJsonAdapter extends JsonAdapter<DriveClimateInfo> {
    /**
     * Caches the reflective constructor. It is volatile so other threads see it once stored, and a
     * concurrent first lookup is only repeated.
     */
    private volatile Constructor<DriveClimateInfo> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;

    public DriveClimateInfoJsonAdapter(Moshi moshi) {
        super();
        // Each key's position here is its case number in fromJson and the bit it clears in the
        // mask.
        this.options = JsonReader.Options.of("inside_temp", "outside_temp", "is_climate_on", "fan_status",
                "driver_temp_setting", "passenger_temp_setting");
        NoAnnotations noAnnotations = NoAnnotations.EMPTY;
        // This Double delegate serves inside_temp, outside_temp and both temperature settings.
        this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "insideTemp");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "isClimateOn");
        // fan_status is the only key read as an Integer.
        this.nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "fanStatus");
    }

    @Override
    public DriveClimateInfo fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;
            Double insideTemp = null;
            Double outsideTemp = null;
            Boolean isClimateOn = null;
            Integer fanStatus = null;
            Double driverTempSetting = null;
            Double passengerTempSetting = null;

            while (reader.hasNext()) {
                // -1 marks an unknown key, and 0 to 5 index options.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null still clears the bit, so null is treated as a supplied
                        // value; a repeated key keeps its last value.
                        insideTemp = this.nullableDoubleAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        outsideTemp = this.nullableDoubleAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        isClimateOn = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        fanStatus = this.nullableIntAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    case 4:
                        driverTempSetting = this.nullableDoubleAdapter.fromJson(reader);
                        // Bits 4 and 5 are written in hex: 0x10 is 16 and 0x20 is 32.
                        mask &= ~0x10;
                        break;
                    case 5:
                        passengerTempSetting = this.nullableDoubleAdapter.fromJson(reader);
                        mask &= ~0x20;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            // -64 is -1 with bits 0 to 5 cleared. If fan_status and passenger_temp_setting are
            // absent, only bits 0, 1, 2 and 4 are cleared, giving -1 & ~23 = -24, so the
            // reflective path runs.
            if (mask == -64) {
                return new DriveClimateInfo(insideTemp, outsideTemp, isClimateOn, fanStatus, driverTempSetting,
                        passengerTempSetting);
            }

            // Missing properties fall back to their defaults through the synthetic constructor.
            Constructor<DriveClimateInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // Six property types, then the int mask, then the marker; this list must stay in
                // step with the argument array below.
                Class<?>[] parameterTypes = {Double.class, Double.class, Boolean.class, Integer.class, Double.class,
                        Double.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = DriveClimateInfo.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            // Eight slots, one for each parameter type above, filled in the same order.
            Object[] arguments = new Object[8];
            arguments[0] = insideTemp;
            arguments[1] = outsideTemp;
            arguments[2] = isClimateOn;
            arguments[3] = fanStatus;
            arguments[4] = driverTempSetting;
            arguments[5] = passengerTempSetting;
            // The mask is boxed to Integer for the int parameter.
            arguments[6] = mask;
            // The marker slot is passed as null.
            arguments[7] = null;
            return constructor.newInstance(arguments);
        } catch (Throwable thrown) {
            // Parsing, lookup and construction failures are all rethrown as caught.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DriveClimateInfo value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("inside_temp");
            // Keys are written in the same order as options.
            this.nullableDoubleAdapter.toJson(writer, value_.getInsideTemp());
            writer.name("outside_temp");
            this.nullableDoubleAdapter.toJson(writer, value_.getOutsideTemp());
            writer.name("is_climate_on");
            this.nullableBooleanAdapter.toJson(writer, value_.isClimateOn());
            writer.name("fan_status");
            this.nullableIntAdapter.toJson(writer, value_.getFanStatus());
            writer.name("driver_temp_setting");
            this.nullableDoubleAdapter.toJson(writer, value_.getDriverTempSetting());
            writer.name("passenger_temp_setting");
            this.nullableDoubleAdapter.toJson(writer, value_.getPassengerTempSetting());
            writer.endObject();
            return;
        }
        // This is reached only when the model is null, and nothing has been written.
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 38 is the exact length of the label: 20 + 1 + 16 + 1.
        return new StringBuilder(38).append("GeneratedJsonAdapter(DriveClimateInfo)").toString();
    }

    // Rethrows checked exceptions from reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the caught throwable itself is thrown without a checked
        // declaration.
        throw (T) thrown;
    }
}
