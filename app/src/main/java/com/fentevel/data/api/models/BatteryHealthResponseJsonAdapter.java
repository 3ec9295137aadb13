/*
 * Maps a top-level response object, whose only recognised key is data, to BatteryHealthResponse,
 * and hands the nested object to whatever adapter Moshi provides for BatteryHealthData. The same
 * mask scheme then chooses the constructor: the one-argument constructor when data was present,
 * the reflective defaults constructor when it was absent.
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
public final class BatteryHealthResponseJsonAdapter extends JsonAdapter<BatteryHealthResponse> {
    private final JsonReader.Options options;

    private final JsonAdapter<BatteryHealthData> nullableBatteryHealthDataAdapter;

    private volatile Constructor<BatteryHealthResponse> constructorRef;

    public BatteryHealthResponseJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of(
            "data"
        );
        this.options = of;

        // The nested adapter is resolved once here and reused for every response, instead of being
        // requested from Moshi on each read.
        JsonAdapter adapter = moshi.adapter(BatteryHealthData.class, NoAnnotations.EMPTY, "data");
        this.nullableBatteryHealthDataAdapter = adapter;
    }

    @Override
    public String toString() {
        return new StringBuilder(43).append("GeneratedJsonAdapter(BatteryHealthResponse)").toString();
    }

    @Override
    public BatteryHealthResponse fromJson(JsonReader reader) {
        try {
            // Bits stay set for every property that was absent, so defaults are applied for those
            int i = -1;
            BatteryHealthData batteryHealthData = null;

            reader.beginObject();
            while (true) {
                if (reader.hasNext()) {
                    int selectName = reader.selectName(options);
                    if (selectName != -1) {
                        if (selectName == 0) {
                            batteryHealthData = nullableBatteryHealthDataAdapter.fromJson(reader);
                            // A "data": null entry clears the bit too, so the response holds null
                            // rather than the default for data.
                            i &= ~1;
                        }
                    } else {
                        // Other top-level keys are ignored; skipValue discards their whole value,
                        // however deeply it is nested.
                        reader.skipName();
                        reader.skipValue();
                    }
                } else {
                    reader.endObject();
                    // With one optional property, i ends as -2 when data was seen. It stays at -1
                    // when data was not seen, which sends control to the reflective path.
                    if (i == -2) {
                        return new BatteryHealthResponse(batteryHealthData);
                    }
                    Constructor<BatteryHealthResponse> constructor = constructorRef;
                    if (constructor == null) {
                        // The parameter list must match exactly: the data type, an int mask and
                        // Moshi's marker class. Otherwise a NoSuchMethodException is raised and
                        // rethrown by the catch below.
                        constructor = BatteryHealthResponse.class.getDeclaredConstructor(BatteryHealthData.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    BatteryHealthResponse newInstance = (BatteryHealthResponse) constructor.newInstance(batteryHealthData, i, null);
                    return newInstance;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BatteryHealthResponse batteryHealthResponse) throws IOException {
        if (batteryHealthResponse != null) {
            writer.beginObject();
            writer.name("data");
            // getData() may return null; the nullable adapter then writes it as JSON null.
            nullableBatteryHealthDataAdapter.toJson(writer, batteryHealthResponse.getData());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
