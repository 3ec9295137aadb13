/*
 * Maps a JSON object with a "cars" array to a CarsData holding a List of CarData, and back again.
 * The list adapter comes from Moshi for the parameterized list type, so each element is read by
 * whatever CarData adapter Moshi provides. fromJson tracks whether "cars" appeared in a one-bit
 * mask and picks between the plain constructor and a cached reflective constructor that takes the
 * mask.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

@SuppressWarnings({"unchecked"})
public final class CarsDataJsonAdapter extends JsonAdapter<CarsData> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<CarData>> nullableListOfCarDataAdapter;

  // Found on the first read that lacks "cars" and kept for later reads; volatile for visibility
  // between threads.
  private volatile Constructor<CarsData> constructorRef;

  @SuppressWarnings("nullness")
  public CarsDataJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of(
        "cars");
    // Built for List<CarData> rather than a raw List, so each element is decoded as CarData.
    this.nullableListOfCarDataAdapter = moshi.adapter(Types.newParameterizedType(List.class, CarData.class), NoAnnotations.INSTANCE, "cars");
  }

  @Override
  public String toString() {
    return new StringBuilder(30).append("GeneratedJsonAdapter(CarsData)").toString();
  }

  @Override
  @SuppressWarnings("nullness")
  public CarsData fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Bit 0 set means cars has not been read.
    int mask0 = 0xffffffff;
    List<CarData> cars = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          cars = nullableListOfCarDataAdapter.fromJson(reader);
          // Cleared even when the array is a JSON null, so null reaches the constructor as a
          // supplied value.
          mask0 &= 0xfffffffe;
          break;
        default:
          // selectName leaves an unmatched name unread, hence skipName before skipValue.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    reader.endObject();
    // Only 0xfffffffe, meaning cars was present, takes the plain constructor.
    if (mask0 == 0xfffffffe) {
      return new CarsData(cars);
    } else {
      try {
        Constructor<CarsData> localConstructor = constructorRef;
        if (localConstructor == null) {
          // The raw List class matches the erased parameter type of the constructor.
          localConstructor = CarsData.class.getDeclaredConstructor(List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }
        Object[] constructorArgs = new Object[3];
        constructorArgs[0] = cars;
        // An untouched mask of 0xffffffff marks cars as absent for this constructor.
        constructorArgs[1] = mask0;
        constructorArgs[2] = null;
        return localConstructor.newInstance(constructorArgs);
      } catch (ReflectiveOperationException e) {
        throw rethrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, CarsData value) throws IOException {
    if (value == null) {
      NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("cars");
    nullableListOfCarDataAdapter.toJson(writer, value.getCars());
    writer.endObject();
  }

  // Rethrows a checked exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
