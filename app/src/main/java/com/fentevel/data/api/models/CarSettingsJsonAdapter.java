/*
 * Converts between CarSettings values and JSON objects with the single key free_supercharging. The
 * constructor resolves one Boolean adapter, which both directions use for that value. fromJson
 * tracks whether the key appeared in a one-bit mask and chooses between the plain constructor and
 * a cached reflective constructor that fills in the default. toJson writes the one key and rejects
 * a null value.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class CarSettingsJsonAdapter extends com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarSettings> {
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    /**
     * The only property adapter; a value is read or written through it only when the key is
     * involved.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Boolean> nullableBooleanAdapter;
    /**
     * Filled the first time an object lacks free_supercharging, then reused across calls and
     * threads.
     */
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.fentevel.data.api.models.CarSettings> constructorRef;
    
    public CarSettingsJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("free_supercharging");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, NoAnnotations.INSTANCE, "freeSupercharging");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.fentevel.data.api.models.CarSettings fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            reader.beginObject();
            Boolean freeSupercharging = null;
            // A set bit marks a property missing from the JSON, which then takes its default value
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Every name except free_supercharging lands here and is discarded with its
                    // value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        freeSupercharging = nullableBooleanAdapter.fromJson(reader);
                        // A present key, even with a null value, clears bit 0 and so bypasses the
                        // default.
                        mask &= ~1;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared, meaning the key was read; an empty object {} leaves
            // mask at -1, so the reflective constructor supplies the default.
            if (mask == -2) {
                return new CarSettings(freeSupercharging);
            }
            Constructor<CarSettings> defaultsConstructor = this.constructorRef;
            if (defaultsConstructor == null) {
                defaultsConstructor = CarSettings.class.getDeclaredConstructor(Boolean.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = defaultsConstructor;
            }
            // The trailing null fills the marker parameter.
            return defaultsConstructor.newInstance(freeSupercharging, mask, null);
        } catch (Throwable thrown) {
            // Rethrown unwrapped, including any NoSuchMethodException from the lookup.
            throw rethrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    com.fentevel.data.api.models.CarSettings value_) throws java.io.IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("free_supercharging");
            nullableBooleanAdapter.toJson(writer, value_.getFreeSupercharging());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Capacity 33 matches the label length.
        return new StringBuilder(33).append("GeneratedJsonAdapter(CarSettings)").toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
