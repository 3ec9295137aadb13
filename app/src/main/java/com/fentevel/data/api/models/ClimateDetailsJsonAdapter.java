/*
 * Moshi adapter that turns a JSON object with snake_case keys into a ClimateDetails and back.
 * fromJson matches each key against options and reads its value through a shared nullable
 * delegate. It records which keys it saw in a bitmask. When all four keys were seen it calls the
 * plain four-argument constructor; otherwise it calls a constructor found by reflection that takes
 * the mask and a marker, cached in constructorRef. toJson writes the four keys in a fixed order
 * and does not write a null object.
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

public final class ClimateDetailsJsonAdapter extends JsonAdapter<ClimateDetails> {
    /**
     * Filled on the first object that lacks a key. It is volatile so a stored constructor is seen
     * by other threads; if two threads race, each does the lookup and either result is kept.
     */
    private volatile Constructor<ClimateDetails> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Double> nullableDoubleAdapter;

    public ClimateDetailsJsonAdapter(Moshi moshi) {
        super();
        // The position of each key here is the index selectName returns, so this order and cases 0
        // to 3 below must change together.
        this.options = JsonReader.Options.of("is_climate_on", "inside_temp", "outside_temp", "is_preconditioning");
        NoAnnotations noAnnotations = NoAnnotations.EMPTY;
        // One Boolean delegate serves both is_climate_on and is_preconditioning, and one Double
        // delegate serves both temperatures.
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "isClimateOn");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "insideTemp");
    }

    @Override
    public ClimateDetails fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            Boolean isClimateOn = null;
            Double insideTemp = null;
            Double outsideTemp = null;
            Boolean isPreconditioning = null;
            // Each cleared bit marks a property that was present in the JSON.
            int mask = -1;

            while (reader.hasNext()) {
                // selectName returns -1 for a key not in options and otherwise its index, so the
                // default branch does nothing.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unknown key is dropped together with its whole value, nested content
                        // included, so extra fields do not stop parsing.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A key sent with JSON null still clears its bit, so null is passed on as
                        // a given value; if a key repeats, its last value wins.
                        isClimateOn = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        insideTemp = this.nullableDoubleAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        outsideTemp = this.nullableDoubleAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        isPreconditioning = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were seen. If inside_temp
            // is absent, the mask ends as -1 & ~1 & ~4 & ~8 = -14 and the reflective path runs.
            if (mask == -16) {
                return new ClimateDetails(isClimateOn, insideTemp, outsideTemp, isPreconditioning);
            }

            // Missing properties fall back to their defaults through the synthetic constructor.
            Constructor<ClimateDetails> constructor = this.constructorRef;
            if (constructor == null) {
                Class<?>[] parameterTypes = {Boolean.class, Double.class, Double.class, Boolean.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER};
                // getDeclaredConstructor also finds non-public constructors. If none matches,
                // NoSuchMethodException is caught below.
                constructor = ClimateDetails.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
            }
            // The arguments follow parameterTypes: the four values, the mask in the int slot, and
            // null in the marker slot.
            return constructor.newInstance(isClimateOn, insideTemp, outsideTemp, isPreconditioning, mask, null);
        } catch (Throwable thrown) {
            // Any failure, whether a reader error or a reflective error, is rethrown as caught,
            // without being wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ClimateDetails value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("is_climate_on");
            // Keys are written in the same order as options, and each value, null or not, goes to
            // the nullable delegate.
            this.nullableBooleanAdapter.toJson(writer, value_.isClimateOn());
            writer.name("inside_temp");
            this.nullableDoubleAdapter.toJson(writer, value_.getInsideTemp());
            writer.name("outside_temp");
            this.nullableDoubleAdapter.toJson(writer, value_.getOutsideTemp());
            writer.name("is_preconditioning");
            this.nullableBooleanAdapter.toJson(writer, value_.isPreconditioning());
            writer.endObject();
            return;
        }
        // Only a null model reaches this call, and nothing has been written to the writer yet.
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 36 is the exact length of the label: 20 + 1 + 14 + 1.
        return new StringBuilder(36).append("GeneratedJsonAdapter(ClimateDetails)").toString();
    }

    // Rethrows checked exceptions from reflection without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same Throwable is thrown. The
        // RuntimeException return type lets callers write throw rethrow(...), which ends the
        // branch for the compiler.
        throw (T) thrown;
    }
}
