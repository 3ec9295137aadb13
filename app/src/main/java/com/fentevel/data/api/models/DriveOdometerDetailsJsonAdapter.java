/*
 * Converts between JSON objects with the keys "odometer_start", "odometer_end" and
 * "odometer_distance" and DriveOdometerDetails values using Moshi, mapping each key to a nullable
 * Double. fromJson decodes each known key with one shared Double adapter and clears one mask bit
 * for each key it sees. If all three keys were seen, the plain constructor is called; otherwise a
 * cached defaults-aware constructor receives the mask. toJson always writes all three keys in the
 * same order.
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

public final class DriveOdometerDetailsJsonAdapter extends JsonAdapter<DriveOdometerDetails> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private volatile Constructor<DriveOdometerDetails> constructorRef;

    public DriveOdometerDetailsJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of(
            "odometer_start", "odometer_end", "odometer_distance");
        this.options = of;
        // One adapter, looked up under the first field's name, decodes and encodes all three
        // values.
        JsonAdapter<Double> adapter = moshi.adapter(
            Double.class, NoAnnotations.NONE, "odometerStart");
        this.nullableDoubleAdapter = adapter;
    }

    @Override
    public DriveOdometerDetails fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            Double odometerStart = null;
            Double odometerEnd = null;
            Double distance = null;
            // Bits 0, 1 and 2 track odometer_start, odometer_end and odometer_distance. Each
            // starts set and is cleared when its key is read; a repeated key simply overwrites the
            // value.
            int mask0 = -1;
            while (reader.hasNext()) {
                int selectedName = reader.selectName(this.options);
                if (selectedName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectedName == 0) {
                    odometerStart = this.nullableDoubleAdapter.fromJson(reader);
                    mask0 = mask0 & 0xFFFFFFFE; // Clear bit 0
                } else if (selectedName == 1) {
                    odometerEnd = this.nullableDoubleAdapter.fromJson(reader);
                    mask0 = mask0 & 0xFFFFFFFD; // Clear bit 1
                } else if (selectedName == 2) {
                    distance = this.nullableDoubleAdapter.fromJson(reader);
                    mask0 = mask0 & 0xFFFFFFFB; // Clear bit 2
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, meaning all three keys appeared.
            if (mask0 == -8) {
                return new DriveOdometerDetails(odometerStart, odometerEnd, distance);
            }
            // Example: an object with only odometer_start and odometer_end leaves mask0 at -4 with
            // bit 2 still set, so the constructor found here fills distance with its default. The
            // lookup is done once and then reused from the volatile field.
            Constructor<DriveOdometerDetails> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = DriveOdometerDetails.class.getDeclaredConstructor(
                    Double.class, Double.class, Double.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            DriveOdometerDetails instance = constructor.newInstance(
                odometerStart, odometerEnd, distance, mask0, null);
            return instance;
        } catch (Throwable thrown) {
            // fromJson declares no checked exceptions, so an IOException from the reader and any
            // reflection failure are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DriveOdometerDetails value_) throws IOException {
        if (value_ == null) {
            NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("odometer_start");
        this.nullableDoubleAdapter.toJson(writer, value_.getOdometerStart());
        writer.name("odometer_end");
        this.nullableDoubleAdapter.toJson(writer, value_.getOdometerEnd());
        writer.name("odometer_distance");
        this.nullableDoubleAdapter.toJson(writer, value_.getDistance());
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder(42).append("GeneratedJsonAdapter(DriveOdometerDetails)").toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
