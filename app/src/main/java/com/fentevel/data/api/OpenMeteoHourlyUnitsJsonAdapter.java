/*
 * Converts between JSON objects with keys "time", "temperature_2m" and "weather_code" and
 * OpenMeteoHourlyUnits instances, where every value is a single string. fromJson marks each key it
 * reads in a bit mask and skips unknown keys. When a key is absent, it builds the object through a
 * constructor that takes the mask, found by reflection and cached. toJson writes all three keys in
 * a fixed order.
 */
package com.fentevel.data.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class OpenMeteoHourlyUnitsJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    /**
     * One String adapter serves all three keys because each value has the same type.
     */
    public final JsonAdapter stringAdapter;

    /**
     * Looked up on the first read that lacks a key. Concurrent first reads may each look it up.
     */
    public volatile Constructor cachedConstructor;

    public OpenMeteoHourlyUnitsJsonAdapter(Moshi moshi) {
        super();
        // Each name's index is its switch case below and the bit that case clears.
        JsonReader.Options options = JsonReader.Options.of("time", "temperature_2m", "weather_code");
        options.getClass();
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "time");
        adapter.getClass();
        this.stringAdapter = adapter;
    }

    @Override 
    public final Object fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // Starts with all bits set, and each key read clears its own bit. Duplicates keep the
            // last value.
            int mask = -1;
            String time = null;
            String temperature2m = null;
            String weatherCode = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 :
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0 :
                        time = (String) this.stringAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1 :
                        temperature2m = (String) this.stringAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2 :
                        weatherCode = (String) this.stringAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                }
            }
            reader.endObject();
            // -8 means bits 0 to 2 are all cleared. If only "temperature_2m" arrives, the mask is
            // -1 & -3 = -3, so bits 0 and 2 stay set and mark time and weather_code as missing.
            if (mask == -8) {
                return new OpenMeteoHourlyUnits(time, temperature2m, weatherCode);
            }
            // Some properties were absent: use the synthetic constructor that applies the defaults.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
                Class[] constructorParams = {
                    String.class,
                    String.class,
                    String.class,
                    int.class,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                };
                constructor = OpenMeteoHourlyUnits.class.getDeclaredConstructor(constructorParams);
                this.cachedConstructor = constructor;
                constructor.getClass();
            }
            // The arguments are the three values, the mask, and null for the marker parameter.
            Object instance = constructor.newInstance(time, temperature2m, weatherCode, mask, null);
            instance.getClass();
            return (OpenMeteoHourlyUnits) instance;
        } catch (Throwable thrown) {
            // Any failure, including a missing constructor, is rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        OpenMeteoHourlyUnits value_ = (OpenMeteoHourlyUnits) obj;
        writer.getClass();
        // Null fields are not skipped; each is passed to stringAdapter as it is.
        if (value_ != null) {
            writer.beginObject();
            writer.name("time");
            this.stringAdapter.toJson(writer, value_.time);
            writer.name("temperature_2m");
            this.stringAdapter.toJson(writer, value_.temperature2m);
            writer.name("weather_code");
            this.stringAdapter.toJson(writer, value_.weatherCode);
            writer.endObject();
        } else {
            NullValueThrower.throwNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override 
    public final String toString() {
        // The capacity 42 equals the text's length.
        return new StringBuilder(42).append("GeneratedJsonAdapter(OpenMeteoHourlyUnits)").toString();
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
