/*
 * Converts between the top-level forecast JSON object, which has nine keys, and OpenMeteoResponse
 * instances. The constructor gets from Moshi one adapter each for Double, Integer and String, and
 * one each for the OpenMeteoHourly and OpenMeteoHourlyUnits types; the shared scalar adapters
 * serve several keys. fromJson reads the keys in any order and tracks the ones it reads in a
 * nine-bit mask. If all nine are present it uses the plain constructor; otherwise it passes the
 * values and mask to a reflected constructor, cached after the first lookup. toJson writes every
 * key in one fixed order.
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

public final class OpenMeteoResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    /**
     * Despite its name, this Double adapter also handles longitude, elevation and
     * generationtime_ms, in both directions.
     */
    public final JsonAdapter latitudeAdapter;

    /**
     * Also read by index 4 and written under "utc_offset_seconds".
     */
    public final JsonAdapter utcOffsetSecondsAdapter;

    /**
     * Shared with timezone_abbreviation.
     */
    public final JsonAdapter timezoneAdapter;

    /**
     * Reads and writes the nested "hourly" object with whatever adapter Moshi returns for
     * OpenMeteoHourly.
     */
    public final JsonAdapter hourlyAdapter;

    public final JsonAdapter hourlyUnitsAdapter;

    /**
     * Set on the first read that lacks a key, then reused. Concurrent first reads may each repeat
     * the lookup.
     */
    public volatile Constructor cachedConstructor;

    public OpenMeteoResponseJsonAdapter(Moshi moshi) {
        super();
        // The index of each name in this list is its case number below and the bit it clears, so
        // the order must stay in step with fromJson.
        JsonReader.Options options = JsonReader.Options.of("latitude", "longitude", "elevation", "generationtime_ms", "utc_offset_seconds", "timezone", "timezone_abbreviation", "hourly", "hourly_units");
        options.getClass();
        this.options = options;
        Class type = Double.class;
        java.util.Set annotations = NoAnnotations.EMPTY;
        JsonAdapter doubleAdapter = moshi.adapter(type, annotations, "latitude");
        doubleAdapter.getClass();
        this.latitudeAdapter = doubleAdapter;
        JsonAdapter intAdapter = moshi.adapter(Integer.class, annotations, "utcOffsetSeconds");
        intAdapter.getClass();
        this.utcOffsetSecondsAdapter = intAdapter;
        JsonAdapter stringAdapter = moshi.adapter(String.class, annotations, "timezone");
        stringAdapter.getClass();
        this.timezoneAdapter = stringAdapter;
        JsonAdapter hourlyJsonAdapter = moshi.adapter(OpenMeteoHourly.class, annotations, "hourly");
        hourlyJsonAdapter.getClass();
        this.hourlyAdapter = hourlyJsonAdapter;
        JsonAdapter unitsJsonAdapter = moshi.adapter(OpenMeteoHourlyUnits.class, annotations, "hourlyUnits");
        unitsJsonAdapter.getClass();
        this.hourlyUnitsAdapter = unitsJsonAdapter;
    }

    @Override 
    public final Object fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // Bit i stays set until the key with option index i is read. A repeated key overwrites
            // the value and leaves the bit cleared.
            int mask = -1;
            Double latitude = null;
            Double longitude = null;
            Double elevation = null;
            Double generationTimeMs = null;
            Integer utcOffsetSeconds = null;
            String timezone = null;
            String timezoneAbbreviation = null;
            OpenMeteoHourly hourly = null;
            OpenMeteoHourlyUnits hourlyUnits = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown key and its entire value, even a nested object, are skipped.
                    case -1 :
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0 :
                        latitude = (Double) this.latitudeAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1 :
                        longitude = (Double) this.latitudeAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2 :
                        elevation = (Double) this.latitudeAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3 :
                        generationTimeMs = (Double) this.latitudeAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4 :
                        utcOffsetSeconds = (Integer) this.utcOffsetSecondsAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5 :
                        timezone = (String) this.timezoneAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6 :
                        timezoneAbbreviation = (String) this.timezoneAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7 :
                        hourly = (OpenMeteoHourly) this.hourlyAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8 :
                        hourlyUnits = (OpenMeteoHourlyUnits) this.hourlyUnitsAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                }
            }
            reader.endObject();
            // -512 is every bit set except bits 0 to 8. If elevation (bit 2) and hourly_units (bit
            // 8) are absent, the mask is ~251 = -252, so the reflected constructor is used.
            if (mask == -512) {
                return new OpenMeteoResponse(latitude, longitude, elevation, generationTimeMs, utcOffsetSeconds, timezone, timezoneAbbreviation, hourly, hourlyUnits);
            }
            // Some properties were absent: use the synthetic constructor that applies the defaults.
            Constructor constructor = this.cachedConstructor;
            if (constructor == null) {
                // The types and their order must match the constructor that takes the defaults
                // mask, or getDeclaredConstructor throws NoSuchMethodException.
                Class[] constructorParams = {
                    Double.class,
                    Double.class,
                    Double.class,
                    Double.class,
                    Integer.class,
                    String.class,
                    String.class,
                    OpenMeteoHourly.class,
                    OpenMeteoHourlyUnits.class,
                    int.class,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                };
                constructor = OpenMeteoResponse.class.getDeclaredConstructor(constructorParams);
                this.cachedConstructor = constructor;
                constructor.getClass();
            }
            // The eleven slots are the nine properties in constructorParams order, then the mask,
            // then the marker.
            Object[] values = new Object[11];
            values[0] = latitude;
            values[1] = longitude;
            values[2] = elevation;
            values[3] = generationTimeMs;
            values[4] = utcOffsetSeconds;
            values[5] = timezone;
            values[6] = timezoneAbbreviation;
            values[7] = hourly;
            values[8] = hourlyUnits;
            // Boxed to go in the Object array; the reflected call unboxes it for the int
            // parameter.
            values[9] = Integer.valueOf(mask);
            values[10] = null;
            Object instance = constructor.newInstance(values);
            instance.getClass();
            return (OpenMeteoResponse) instance;
        } catch (Throwable thrown) {
            // Reflection and reader exceptions reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        OpenMeteoResponse value_ = (OpenMeteoResponse) obj;
        writer.getClass();
        // Each field is written even when null, and that null is passed to the field's adapter.
        if (value_ != null) {
            writer.beginObject();
            writer.name("latitude");
            this.latitudeAdapter.toJson(writer, value_.latitude);
            writer.name("longitude");
            this.latitudeAdapter.toJson(writer, value_.longitude);
            writer.name("elevation");
            this.latitudeAdapter.toJson(writer, value_.elevation);
            writer.name("generationtime_ms");
            this.latitudeAdapter.toJson(writer, value_.generationTimeMs);
            writer.name("utc_offset_seconds");
            this.utcOffsetSecondsAdapter.toJson(writer, value_.utcOffsetSeconds);
            writer.name("timezone");
            this.timezoneAdapter.toJson(writer, value_.timezone);
            writer.name("timezone_abbreviation");
            this.timezoneAdapter.toJson(writer, value_.timezoneAbbreviation);
            writer.name("hourly");
            this.hourlyAdapter.toJson(writer, value_.hourly);
            writer.name("hourly_units");
            this.hourlyUnitsAdapter.toJson(writer, value_.hourlyUnits);
            writer.endObject();
        } else {
            // A null top-level value is refused here, with a message that points to nullSafe().
            NullValueThrower.throwNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override 
    public final String toString() {
        // 39 matches the length of the appended string.
        return new StringBuilder(39).append("GeneratedJsonAdapter(OpenMeteoResponse)").toString();
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
