/*
 * Converts between CarExterior values and JSON objects with the keys exterior_color, spoiler_type
 * and wheel_type. All three properties are strings, so one String adapter resolved in the
 * constructor does all the value reading and writing. fromJson clears one mask bit per key it
 * sees. It then chooses between the plain constructor and a cached reflective constructor that
 * fills in defaults for the keys still marked. toJson emits the three keys in the order of
 * options.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class CarExteriorJsonAdapter extends com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarExterior> {
    /**
     * Index order here must match the case labels and mask bits in fromJson: exterior_color is bit
     * 0, spoiler_type bit 1 and wheel_type bit 2.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    /**
     * Set lazily the first time an object lacks a key; volatile so the cached constructor is
     * visible across threads.
     */
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.fentevel.data.api.models.CarExterior> constructorRef;
    
    public CarExteriorJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("exterior_color", "spoiler_type", "wheel_type");
        this.nullableStringAdapter = moshi.adapter(String.class, NoAnnotations.INSTANCE, "exteriorColor");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.fentevel.data.api.models.CarExterior fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            reader.beginObject();
            String exteriorColor = null;
            String spoilerType = null;
            String wheelType = null;
            // A set bit marks a property missing from the JSON, which then takes its default value
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown names and their values are skipped rather than rejected, so extra
                    // fields in the JSON do no harm.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        exteriorColor = nullableStringAdapter.fromJson(reader);
                        // Presence alone clears the bit, so an explicit null is kept as null
                        // instead of being replaced by a default.
                        mask &= ~1;
                        break;
                    case 1:
                        spoilerType = nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        wheelType = nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -8 means bits 0 to 2 were all cleared; if wheel_type were missing, mask would be -4
            // and the reflective path would apply defaults to that property.
            if (mask == -8) {
                return new CarExterior(exteriorColor, spoilerType, wheelType);
            }
            Constructor<CarExterior> defaultsConstructor = this.constructorRef;
            if (defaultsConstructor == null) {
                defaultsConstructor = CarExterior.class.getDeclaredConstructor(String.class, String.class, String.class,
                        int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = defaultsConstructor;
            }
            // The trailing null fills the marker parameter.
            return defaultsConstructor.newInstance(exteriorColor, spoilerType, wheelType, mask, null);
        } catch (Throwable thrown) {
            // Checked exceptions from reflection or reading pass through unwrapped.
            throw rethrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    com.fentevel.data.api.models.CarExterior value_) throws java.io.IOException {
        // A null value is not written as JSON null but falls through to the exception below.
        if (value_ != null) {
            writer.beginObject();
            writer.name("exterior_color");
            nullableStringAdapter.toJson(writer, value_.getExteriorColor());
            writer.name("spoiler_type");
            nullableStringAdapter.toJson(writer, value_.getSpoilerType());
            writer.name("wheel_type");
            nullableStringAdapter.toJson(writer, value_.getWheelType());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // 33 matches the label's length exactly.
        return new StringBuilder(33).append("GeneratedJsonAdapter(CarExterior)").toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
