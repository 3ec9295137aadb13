/*
 * Converts CarData to and from a JSON object with a required integer car_id and five nullable
 * keys: a string name and four nested objects, each parsed by the adapter Moshi supplies for its
 * type. fromJson tracks car_id separately, through a nullable Integer local, while the five
 * nullable keys clear bits 1 to 5 of a mask; bit 0 is never cleared. After the object ends, a
 * missing car_id fails on both construction paths, and the mask chooses between the plain
 * constructor and a reflective defaults constructor.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class CarDataJsonAdapter extends JsonAdapter<CarData> {
    private final JsonReader.Options options;

    // Requested for the primitive int type; its Integer results are unboxed with intValue() when
    // CarData is built.
    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<CarDetails> nullableCarDetailsAdapter;

    private final JsonAdapter<CarExterior> nullableCarExteriorAdapter;

    private final JsonAdapter<CarSettings> nullableCarSettingsAdapter;

    private final JsonAdapter<TeslamateStats> nullableTeslamateStatsAdapter;

    // Shared across reads, and set the first time any of the optional keys is missing.
    private volatile Constructor<CarData> constructorRef;

    public CarDataJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of(
            "car_id",
            "name",
            "car_details",
            "car_exterior",
            "car_settings",
            "teslamate_stats"
        );
        this.options = of;

        JsonAdapter adapter = moshi.adapter(Integer.TYPE, NoAnnotations.EMPTY, "carId");
        this.intAdapter = adapter;

        JsonAdapter adapter2 = moshi.adapter(String.class, NoAnnotations.EMPTY, "name");
        this.nullableStringAdapter = adapter2;

        JsonAdapter adapter3 = moshi.adapter(CarDetails.class, NoAnnotations.EMPTY, "carDetails");
        this.nullableCarDetailsAdapter = adapter3;

        JsonAdapter adapter4 = moshi.adapter(CarExterior.class, NoAnnotations.EMPTY, "carExterior");
        this.nullableCarExteriorAdapter = adapter4;

        JsonAdapter adapter5 = moshi.adapter(CarSettings.class, NoAnnotations.EMPTY, "carSettings");
        this.nullableCarSettingsAdapter = adapter5;

        JsonAdapter adapter6 = moshi.adapter(TeslamateStats.class, NoAnnotations.EMPTY, "teslamateStats");
        this.nullableTeslamateStatsAdapter = adapter6;
    }

    @Override
    public String toString() {
        return new StringBuilder(29).append("GeneratedJsonAdapter(CarData)").toString();
    }

    @Override
    public CarData fromJson(JsonReader reader) {
        try {
            // Bits stay set for every property that was absent, so defaults are applied for those
            int i = -1;
            Integer num = null;
            String str = null;
            CarDetails carDetails = null;
            CarExterior carExterior = null;
            CarSettings carSettings = null;
            TeslamateStats teslamateStats = null;

            reader.beginObject();
            while (true) {
                if (reader.hasNext()) {
                    switch (reader.selectName(options)) {
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            continue;
                        case 0:
                            // car_id clears no bit because it has no default; its presence is
                            // judged at the end by num being non-null. A null value here fails at
                            // once, with an error that names both the property and the key.
                            num = intAdapter.fromJson(reader);
                            if (num == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("carId", "car_id", reader);
                                throw unexpectedNull;
                            }
                            continue;
                        case 1:
                            str = nullableStringAdapter.fromJson(reader);
                            // Explicit nulls clear their bit as well, so only absent keys fall
                            // back to defaults.
                            i &= ~2;
                            continue;
                        case 2:
                            carDetails = nullableCarDetailsAdapter.fromJson(reader);
                            i &= ~4;
                            continue;
                        case 3:
                            carExterior = nullableCarExteriorAdapter.fromJson(reader);
                            i &= ~8;
                            continue;
                        case 4:
                            carSettings = nullableCarSettingsAdapter.fromJson(reader);
                            i &= ~16;
                            continue;
                        case 5:
                            teslamateStats = nullableTeslamateStatsAdapter.fromJson(reader);
                            i &= ~32;
                            continue;
                        default:
                            continue;
                    }
                } else {
                    reader.endObject();
                    // -63 is -1 with bits 1 to 5 cleared; bit 0 stays set because car_id never
                    // touches it. Example: {"car_id": 7, "name": "x"} clears only bit 1, giving
                    // -3, so the defaults path runs and the four nested objects are left to their
                    // defaults.
                    if (i == -63) {
                        if (num != null) {
                            return new CarData(num.intValue(), str, carDetails, carExterior, carSettings, teslamateStats);
                        }
                        // Reached when every optional key was present but car_id was not; the read
                        // throws rather than producing an object without an id.
                        JsonDataException missingProperty = Util.missingProperty("carId", "car_id", reader);
                        throw missingProperty;
                    }
                    Constructor<CarData> constructor = constructorRef;
                    if (constructor == null) {
                        // Eight parameters in all: the six properties, with car_id as a primitive
                        // int, then the mask and Moshi's marker type.
                        constructor = CarData.class.getDeclaredConstructor(Integer.TYPE, String.class, CarDetails.class, CarExterior.class, CarSettings.class, TeslamateStats.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                        constructorRef = constructor;
                    }
                    // The same car_id check is repeated on the defaults path, so a missing car_id
                    // fails no matter which optional keys appeared.
                    if (num != null) {
                        CarData newInstance = (CarData) constructor.newInstance(num.intValue(), str, carDetails, carExterior, carSettings, teslamateStats, i, null);
                        return newInstance;
                    }
                    JsonDataException missingProperty2 = Util.missingProperty("carId", "car_id", reader);
                    throw missingProperty2;
                }
            }
        } catch (Throwable thrown) {
            // JsonDataExceptions raised for a missing or null car_id leave through here unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CarData carData) throws IOException {
        if (carData != null) {
            writer.beginObject();
            writer.name("car_id");
            // car_id is written on every call, boxed from the int getter, so the output always
            // holds a number for it.
            intAdapter.toJson(writer, Integer.valueOf(carData.getCarId()));
            writer.name("name");
            nullableStringAdapter.toJson(writer, carData.getName());
            writer.name("car_details");
            nullableCarDetailsAdapter.toJson(writer, carData.getCarDetails());
            writer.name("car_exterior");
            nullableCarExteriorAdapter.toJson(writer, carData.getCarExterior());
            writer.name("car_settings");
            nullableCarSettingsAdapter.toJson(writer, carData.getCarSettings());
            writer.name("teslamate_stats");
            nullableTeslamateStatsAdapter.toJson(writer, carData.getTeslamateStats());
            writer.endObject();
            return;
        }
        // A null CarData is not serialised; it is handed to NullValueThrower instead.
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
