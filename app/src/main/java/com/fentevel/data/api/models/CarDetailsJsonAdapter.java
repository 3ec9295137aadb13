/*
 * Converts between CarDetails values and JSON objects with the keys model, trim_badging, vin and
 * efficiency, in both directions. The constructor resolves one String adapter and one Double
 * adapter from the Moshi instance, and both fromJson and toJson hand each property's value to
 * them. fromJson records in a bit mask which keys were absent. If none were, it calls the plain
 * constructor; otherwise it uses a reflectively found constructor that takes the mask, cached in
 * constructorRef for later calls. toJson writes the four keys back in a fixed order and rejects a
 * null value.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class CarDetailsJsonAdapter extends com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarDetails> {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * case labels and the mask bits in fromJson.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Double> nullableDoubleAdapter;
    /**
     * Looked up on the first fromJson call that lacks a key, then reused; volatile so other
     * threads see the stored value, and a race only repeats the lookup.
     */
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.fentevel.data.api.models.CarDetails> constructorRef;
    
    public CarDetailsJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("model", "trim_badging", "vin", "efficiency");
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        // This one String adapter serves model, trim_badging and vin alike.
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "model");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "efficiency");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.fentevel.data.api.models.CarDetails fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            reader.beginObject();
            String model = null;
            String trimBadging = null;
            String vin = null;
            Double efficiency = null;
            // A set bit marks a property missing from the JSON, which then takes its default value
            int mask = -1;
            // Keys may come in any order; a repeated key overwrites the earlier value and its bit
            // simply stays cleared.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Names not in options are consumed together with their values so the reader
                    // lands on the next name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        model = nullableStringAdapter.fromJson(reader);
                        // The bit is cleared whenever the key is present, even if its value is
                        // JSON null, so the parsed value rather than a default is passed on.
                        mask &= ~1;
                        break;
                    case 1:
                        trimBadging = nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        vin = nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        efficiency = nullableDoubleAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, so all four keys were read; had vin been absent,
            // mask would be -12 and the path below would run instead.
            if (mask == -16) {
                return new CarDetails(model, trimBadging, vin, efficiency);
            }
            Constructor<CarDetails> defaultsConstructor = this.constructorRef;
            if (defaultsConstructor == null) {
                defaultsConstructor = CarDetails.class.getDeclaredConstructor(String.class, String.class, String.class,
                        Double.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = defaultsConstructor;
            }
            // The mask tells the constructor which arguments to replace with their defaults; the
            // trailing null fills the marker parameter.
            return defaultsConstructor.newInstance(model, trimBadging, vin, efficiency, mask, null);
        } catch (Throwable thrown) {
            // Reflection failures and exceptions from the property adapters leave fromJson
            // unwrapped.
            throw rethrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    com.fentevel.data.api.models.CarDetails value_) throws java.io.IOException {
        // The key names go to the writer in the same order as options, whether or not the getter
        // returns null.
        if (value_ != null) {
            writer.beginObject();
            writer.name("model");
            nullableStringAdapter.toJson(writer, value_.getModel());
            writer.name("trim_badging");
            nullableStringAdapter.toJson(writer, value_.getTrimBadging());
            writer.name("vin");
            nullableStringAdapter.toJson(writer, value_.getVin());
            writer.name("efficiency");
            nullableDoubleAdapter.toJson(writer, value_.getEfficiency());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // A capacity of 32 is exactly the length of the label.
        return new StringBuilder(32).append("GeneratedJsonAdapter(CarDetails)").toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
