/*
 * Converts between CarStatusData values and JSON objects with the keys status and units, each
 * holding a nested value. The constructor asks Moshi for adapters for CarStatus and Units, so the
 * nested JSON is read and written by whatever adapters Moshi supplies for those types. fromJson
 * records absent keys in a mask and uses the plain constructor only when both appeared. When a key
 * is missing, it passes the mask to a reflectively found constructor, cached in constructorRef, so
 * the missing property takes its default. toJson writes status then units and rejects a null
 * value.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class CarStatusDataJsonAdapter extends com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarStatusData> {
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    /**
     * Resolved once in the constructor; a failure to find an adapter for CarStatus surfaces when
     * this adapter is built, not during parsing.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarStatus> nullableCarStatusAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.Units> nullableUnitsAdapter;
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.fentevel.data.api.models.CarStatusData> constructorRef;
    
    public CarStatusDataJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        // Index 0 is status and index 1 is units, matching the case labels and mask bits 0 and 1.
        this.options = JsonReader.Options.of("status", "units");
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        this.nullableCarStatusAdapter = moshi.adapter(CarStatus.class, noAnnotations, "status");
        this.nullableUnitsAdapter = moshi.adapter(Units.class, noAnnotations, "units");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.fentevel.data.api.models.CarStatusData fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            reader.beginObject();
            CarStatus status = null;
            Units units = null;
            // A set bit marks a property missing from the JSON, which then takes its default value
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped, so nested objects under them are discarded whole.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // The nested object is parsed in place; any error inside it aborts the
                        // whole parse through the catch below.
                        status = nullableCarStatusAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        units = nullableUnitsAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared; without status, mask would be -3 and the
            // reflective constructor would default status.
            if (mask == -4) {
                return new CarStatusData(status, units);
            }
            Constructor<CarStatusData> defaultsConstructor = this.constructorRef;
            if (defaultsConstructor == null) {
                defaultsConstructor = CarStatusData.class.getDeclaredConstructor(CarStatus.class, Units.class,
                        int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = defaultsConstructor;
            }
            // The trailing null fills the marker parameter.
            return defaultsConstructor.newInstance(status, units, mask, null);
        } catch (Throwable thrown) {
            // Errors from nested adapters and from reflection propagate unwrapped.
            throw rethrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    com.fentevel.data.api.models.CarStatusData value_) throws java.io.IOException {
        // The nested values go through their own adapters, which decide how a null status or units
        // is written.
        if (value_ != null) {
            writer.beginObject();
            writer.name("status");
            nullableCarStatusAdapter.toJson(writer, value_.getStatus());
            writer.name("units");
            nullableUnitsAdapter.toJson(writer, value_.getUnits());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // 35 is exactly the label's length.
        return new StringBuilder(35).append("GeneratedJsonAdapter(CarStatusData)").toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
