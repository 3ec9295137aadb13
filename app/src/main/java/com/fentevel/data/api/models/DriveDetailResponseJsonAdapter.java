/*
 * Converts between JSON objects with a single "data" key and DriveDetailResponse values using
 * Moshi. fromJson reads the object key by key, decodes "data" through a delegate adapter and
 * records in a bit mask whether that key appeared. The mask decides whether the plain constructor
 * builds the result or a defaults-aware constructor does; that constructor is found by reflection
 * and cached in constructorRef after its first use. toJson writes the same key back through the
 * same delegate.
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

public final class DriveDetailResponseJsonAdapter extends JsonAdapter<DriveDetailResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<DriveDetailData> nullableDriveDetailDataAdapter;
    private volatile Constructor<DriveDetailResponse> constructorRef;

    public DriveDetailResponseJsonAdapter(Moshi moshi) {
        // selectName returns a position in this list, so index 0 means "data".
        JsonReader.Options of = JsonReader.Options.of("data");
        this.options = of;
        JsonAdapter<DriveDetailData> adapter = moshi.adapter(
            DriveDetailData.class, NoAnnotations.NONE, "data");
        this.nullableDriveDetailDataAdapter = adapter;
    }

    @Override
    public DriveDetailResponse fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            DriveDetailData data = null;
            // All bits start set, and bit 0 is cleared once "data" is read, even when its value is
            // JSON null, so an explicit null is told apart from a missing key.
            int mask0 = -1;
            while (reader.hasNext()) {
                int selectedName = reader.selectName(this.options);
                // Unknown keys give -1 and are skipped whole, name and value.
                if (selectedName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectedName == 0) {
                    data = this.nullableDriveDetailDataAdapter.fromJson(reader);
                    mask0 = mask0 & 0xFFFFFFFE; // Clear bit 0
                }
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared: "data" was present, so its value is passed straight in.
            if (mask0 == -2) {
                return new DriveDetailResponse(data);
            }
            // Reached only when "data" was absent and the mask is still -1. The mask goes to this
            // constructor so it can supply the default for that parameter.
            Constructor<DriveDetailResponse> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = DriveDetailResponse.class.getDeclaredConstructor(
                    DriveDetailData.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            DriveDetailResponse instance = constructor.newInstance(data, mask0, null);
            return instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DriveDetailResponse value_) throws IOException {
        if (value_ == null) {
            NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.beginObject();
        writer.name("data");
        this.nullableDriveDetailDataAdapter.toJson(writer, value_.getData());
        writer.endObject();
    }

    @Override
    public String toString() {
        return new StringBuilder(41).append("GeneratedJsonAdapter(DriveDetailResponse)").toString();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
