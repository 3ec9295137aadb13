/*
 * Converts ChargesData to and from a JSON object whose only key, charges, holds a list of
 * ChargeData read and written through an adapter obtained from Moshi. fromJson uses one mask bit
 * to track whether charges appeared. If it did, fromJson calls the one-argument constructor;
 * otherwise it uses a cached reflective constructor that also takes the mask. toJson writes the
 * charges key and the list.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class ChargesDataJsonAdapter extends JsonAdapter<ChargesData> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<List<ChargeData>> nullableListOfChargeDataAdapter;
    private volatile Constructor<ChargesData> constructorRef;

    public ChargesDataJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("charges");
        // A parameterized List<ChargeData> type is requested because List.class alone would lose
        // the element type the list adapter needs.
        JsonAdapter<List<ChargeData>> nullableListOfChargeDataAdapter = moshi.adapter(Types.newParameterizedType(List.class, ChargeData.class), NoAnnotations.EMPTY, "charges");

        this.nullableListOfChargeDataAdapter = nullableListOfChargeDataAdapter;
    }

    @Override
    public ChargesData fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            int mask0 = -1;
            List<ChargeData> charges = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null for charges yields a null list but still clears bit 0.
                        charges = nullableListOfChargeDataAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 0);
                        break;
                }
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared, meaning charges was present; an object with no charges
            // key leaves mask0 at -1.
            if (mask0 == -2) {
                return new ChargesData(charges);
            }
            Constructor<ChargesData> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // Order must match the constructor: the property, then the int mask, then the
                // marker type; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException, which the catch below rethrows.
                Class<?>[] parameterTypes = {List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructorRef = ChargesData.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            ChargesData chargesDataNewInstance = constructorRef.newInstance(new Object[]{charges, Integer.valueOf(mask0), null});
            return chargesDataNewInstance;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ChargesData value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("charges");
            nullableListOfChargeDataAdapter.toJson(writer, value_.getCharges());
            writer.endObject();
        } else {
            NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 33 equals the length of the appended text, so the builder never grows.
        return new StringBuilder(33).append("GeneratedJsonAdapter(ChargesData)").toString();
    }

    // Rethrows checked I/O and reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
