/*
 * Converts between CarGeodata values and JSON objects with the keys geofence, latitude and
 * longitude. The constructor resolves a String adapter for geofence and one Double adapter that
 * serves both coordinates. fromJson tracks absent keys in a bit mask and builds the object
 * directly when all three were present. Otherwise it calls a reflective constructor that receives
 * the mask so it can supply defaults, caching that constructor in constructorRef. toJson writes
 * the same three keys in the same order and refuses null input.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class CarGeodataJsonAdapter extends com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarGeodata> {
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Double> nullableDoubleAdapter;
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.fentevel.data.api.models.CarGeodata> constructorRef;
    
    public CarGeodataJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        // selectName yields 0 for geofence, 1 for latitude and 2 for longitude, matching the case
        // labels and mask bits below.
        this.options = JsonReader.Options.of("geofence", "latitude", "longitude");
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "geofence");
        // Shared by latitude and longitude; only one Double adapter is looked up.
        this.nullableDoubleAdapter = moshi.adapter(Double.class, noAnnotations, "latitude");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.fentevel.data.api.models.CarGeodata fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            reader.beginObject();
            String geofence = null;
            Double latitude = null;
            Double longitude = null;
            // A set bit marks a property missing from the JSON, which then takes its default value
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Any other key is skipped along with its value, whatever the value's shape.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        geofence = nullableStringAdapter.fromJson(reader);
                        // Clearing the bit even for a JSON null keeps that null instead of a
                        // default.
                        mask &= ~1;
                        break;
                    case 1:
                        latitude = nullableDoubleAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        longitude = nullableDoubleAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared; an object without geofence leaves mask at -7, so
            // the reflective constructor applies the default for geofence only.
            if (mask == -8) {
                return new CarGeodata(geofence, latitude, longitude);
            }
            // Read into a local once so the volatile field is not read again between the check and
            // the use.
            Constructor<CarGeodata> defaultsConstructor = this.constructorRef;
            if (defaultsConstructor == null) {
                defaultsConstructor = CarGeodata.class.getDeclaredConstructor(String.class, Double.class, Double.class,
                        int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = defaultsConstructor;
            }
            // The null is the value for the marker parameter at the end of the signature.
            return defaultsConstructor.newInstance(geofence, latitude, longitude, mask, null);
        } catch (Throwable thrown) {
            // Any Throwable, including reflection errors, is rethrown as is.
            throw rethrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    com.fentevel.data.api.models.CarGeodata value_) throws java.io.IOException {
        // Both coordinates pass through the shared Double adapter, in the order of options.
        if (value_ != null) {
            writer.beginObject();
            writer.name("geofence");
            nullableStringAdapter.toJson(writer, value_.getGeofence());
            writer.name("latitude");
            nullableDoubleAdapter.toJson(writer, value_.getLatitude());
            writer.name("longitude");
            nullableDoubleAdapter.toJson(writer, value_.getLongitude());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // 32 equals the label length.
        return new StringBuilder(32).append("GeneratedJsonAdapter(CarGeodata)").toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
