/*
 * Converts ChargesResponse to and from a JSON object with a single data key whose value is a
 * ChargesData, handing that nested object to the adapter Moshi supplies for ChargesData. Parsing
 * follows the same mask scheme as the other adapters here. A present data key leads to the direct
 * constructor, and an absent one to a cached reflective constructor given the mask.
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

public final class ChargesResponseJsonAdapter extends JsonAdapter<ChargesResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<ChargesData> nullableChargesDataAdapter;
    private volatile Constructor<ChargesResponse> constructorRef;

    public ChargesResponseJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("data");
        // Requested once at construction; every fromJson and toJson call reuses it for the nested
        // object.
        JsonAdapter<ChargesData> nullableChargesDataAdapter = moshi.adapter(ChargesData.class, NoAnnotations.EMPTY, "data");

        this.nullableChargesDataAdapter = nullableChargesDataAdapter;
    }

    @Override
    public ChargesResponse fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            int mask0 = -1;
            ChargesData data = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Keys other than data are skipped together with their values, nested objects
                    // included.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        data = nullableChargesDataAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 0);
                        break;
                }
            }
            reader.endObject();
            // mask0 is -2 only when data was read, even if its value was JSON null.
            if (mask0 == -2) {
                return new ChargesResponse(data);
            }
            Constructor<ChargesResponse> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                Class<?>[] parameterTypes = {ChargesData.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                constructorRef = ChargesResponse.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            ChargesResponse chargesResponseNewInstance = constructorRef.newInstance(new Object[]{data, Integer.valueOf(mask0), null});

            return chargesResponseNewInstance;
        } catch (Throwable thrown) {
            // Any Throwable, including IOException from the reader and reflection failures, leaves
            // this method unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ChargesResponse value_) throws IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("data");
            nullableChargesDataAdapter.toJson(writer, value_.getData());
            writer.endObject();
        } else {
            // A null ChargesResponse is not written; it goes to NullValueThrower with a message
            // pointing to nullSafe().
            NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 37 is exactly the length of the appended text.
        return new StringBuilder(37).append("GeneratedJsonAdapter(ChargesResponse)").toString();
    }

    // Rethrows checked I/O and reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
