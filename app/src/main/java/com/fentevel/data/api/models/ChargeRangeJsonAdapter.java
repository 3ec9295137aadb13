/*
 * Converts ChargeRange to and from a JSON object holding start_range and end_range, both handled
 * by one shared nullable Double adapter. fromJson notes in a bit mask which keys it met. It then
 * calls either the two-argument constructor or a constructor found by reflection that also takes
 * the mask and a marker argument. toJson always writes both keys in a fixed order.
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

public final class ChargeRangeJsonAdapter extends JsonAdapter<ChargeRange> {
    public static final int $stable = 8;
    /**
     * The order of names fixes the indexes selectName returns, 0 for start_range and 1 for
     * end_range, and the switch cases and mask bits rely on those indexes.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private volatile Constructor<ChargeRange> constructorRef;

    public ChargeRangeJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("start_range", "end_range");
        JsonAdapter<Double> nullableDoubleAdapter = moshi.adapter(Double.class, NoAnnotations.EMPTY, "startRange");

        this.nullableDoubleAdapter = nullableDoubleAdapter;
    }

    @Override
    public ChargeRange fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // Every bit starts set, and reading a key clears its bit: bit 0 for start_range, bit 1
            // for end_range.
            int mask0 = -1;
            Double startRange = null;
            Double endRange = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // An explicit JSON null still clears the bit, so it counts as present; a
                        // repeated key simply overwrites the earlier value.
                        startRange = nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 0);
                        break;
                    case 1:
                        endRange = nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 1);
                        break;
                }
            }
            reader.endObject();
            // Clearing both bits gives -1 & ~1 & ~2 = -4; if only start_range appeared, mask0 is
            // -2 and the reflective path below runs instead.
            if (mask0 == -4) {
                return new ChargeRange(startRange, endRange);
            }
            Constructor<ChargeRange> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                Class<?>[] parameterTypes = {Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                constructorRef = ChargeRange.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // The trailing null fills the marker parameter, which the lookup above requires in
            // fourth place.
            return constructorRef.newInstance(new Object[]{startRange, endRange, Integer.valueOf(mask0), null});
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ChargeRange value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("start_range");
            nullableDoubleAdapter.toJson(writer, value_.getStartRange());
            writer.name("end_range");
            nullableDoubleAdapter.toJson(writer, value_.getEndRange());
            writer.endObject();
        } else {
            NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        return new StringBuilder(33).append("GeneratedJsonAdapter(ChargeRange)").toString();
    }

    // Rethrows checked I/O and reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
