/*
 * Converts between JSON objects with keys "time", "temperature_2m" and "weather_code" and
 * OpenMeteoHourly instances, handing each value to a list adapter that Moshi supplies in the
 * constructor. fromJson accepts the keys in any order and records in a bit mask which ones it
 * read. It calls the plain constructor only when all three were read; otherwise it passes the mask
 * to a constructor found by reflection and caches it. toJson writes the three keys in a fixed
 * order.
 */
package com.fentevel.data.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class OpenMeteoHourlyJsonAdapter extends JsonAdapter {
    public final JsonAdapter timeAdapter;

    public final JsonAdapter temperatureAdapter;

    public final JsonAdapter weatherCodeAdapter;

    public final JsonReader.Options options;

    /**
     * Filled by the first fromJson call that finds a key missing, then reused. A race between
     * threads only repeats the lookup.
     */
    public volatile Constructor cachedConstructor;

    public OpenMeteoHourlyJsonAdapter(Moshi moshi) {
        super();
        // Each name's index is both its switch case in fromJson and the mask bit it clears, so
        // reordering names means changing both.
        JsonReader.Options options = JsonReader.Options.of("time", "temperature_2m", "weather_code");
        // getClass() here and after each later lookup throws NullPointerException when the value
        // is null.
        options.getClass();
        this.options = options;
        ParameterizedType type = Types.newParameterizedType(List.class, String.class);
        java.util.Set annotations = NoAnnotations.EMPTY;
        JsonAdapter stringListAdapter = moshi.adapter(type, annotations, "time");
        stringListAdapter.getClass();
        this.timeAdapter = stringListAdapter;
        JsonAdapter doubleListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Double.class), annotations, "temperature2m");
        doubleListAdapter.getClass();
        this.temperatureAdapter = doubleListAdapter;
        JsonAdapter intListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), annotations, "weatherCode");
        intListAdapter.getClass();
        this.weatherCodeAdapter = intListAdapter;
    }

    @Override 
    public final Object fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // All bits start set, and reading key i clears bit i. A repeated key overwrites the
            // earlier value and leaves its bit cleared.
            int mask = -1;
            List time = null;
            List temperature2m = null;
            List weatherCode = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1 :
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0 :
                        time = (List) this.timeAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1 :
                        temperature2m = (List) this.temperatureAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2 :
                        weatherCode = (List) this.weatherCodeAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                }
            }
            reader.endObject();
            // -8 has every bit set except the low three, so it means all three keys were read.
            // With only "time" and "weather_code", the mask is -1 & -2 & -5 = -6, and the set bit
            // 1 marks temperature as missing.
            if (mask == -8) {
                return new OpenMeteoHourly(time, temperature2m, weatherCode);
            }
            // Some properties were absent: use the synthetic constructor that applies the defaults.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
                Class[] constructorParams = {
                    List.class,
                    List.class,
                    List.class,
                    int.class,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                };
                constructor = OpenMeteoHourly.class.getDeclaredConstructor(constructorParams);
                this.cachedConstructor = constructor;
                constructor.getClass();
            }
            // The trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
            Object instance = constructor.newInstance(time, temperature2m, weatherCode, mask, null);
            instance.getClass();
            return (OpenMeteoHourly) instance;
        } catch (Throwable thrown) {
            // Reader errors and reflection exceptions such as InvocationTargetException propagate
            // as they are, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        OpenMeteoHourly value_ = (OpenMeteoHourly) obj;
        writer.getClass();
        // A non-null value always writes all three keys, and hands any null field to its delegate
        // adapter.
        if (value_ != null) {
            writer.beginObject();
            writer.name("time");
            this.timeAdapter.toJson(writer, value_.time);
            writer.name("temperature_2m");
            this.temperatureAdapter.toJson(writer, value_.temperature2m);
            writer.name("weather_code");
            this.weatherCodeAdapter.toJson(writer, value_.weatherCode);
            writer.endObject();
        } else {
            NullValueThrower.throwNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override 
    public final String toString() {
        // 37 is the exact length of the appended text.
        return new StringBuilder(37).append("GeneratedJsonAdapter(OpenMeteoHourly)").toString();
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
