/*
 * Converts between a JSON object with one "data" key and a CarStatusResponse, handing the nested
 * value to the CarStatusData adapter that Moshi supplies. fromJson records in a bit mask whether
 * "data" was read. If it was, fromJson calls the plain constructor; if not, it calls a constructor
 * found by reflection that takes the mask, and keeps that constructor in a shared field. toJson
 * writes the same single key back.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

@SuppressWarnings({"unchecked"})
public final class CarStatusResponseJsonAdapter extends JsonAdapter<CarStatusResponse> {
  // Index 0 here is the case 0 branch in fromJson.
  private final JsonReader.Options options;

  private final JsonAdapter<CarStatusData> nullableCarStatusDataAdapter;

  // Filled on first use of the mask-taking constructor; volatile so other threads see the stored
  // reference, and a race only repeats the lookup.
  private volatile Constructor<CarStatusResponse> constructorRef;

  @SuppressWarnings("nullness")
  public CarStatusResponseJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of(
        "data");
    this.nullableCarStatusDataAdapter = moshi.adapter(CarStatusData.class, NoAnnotations.INSTANCE, "data");
  }

  @Override
  public String toString() {
    return new StringBuilder(39).append("GeneratedJsonAdapter(CarStatusResponse)").toString();
  }

  @Override
  @SuppressWarnings("nullness")
  public CarStatusResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // A set bit marks a parameter not read; bit 0 stands for data.
    int mask0 = 0xffffffff;
    CarStatusData data = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          data = nullableCarStatusDataAdapter.fromJson(reader);
          // A JSON null for data still clears the bit, so an explicit null is passed on as null
          // rather than treated as an absent key.
          mask0 &= 0xfffffffe;
          break;
        default:
          // selectName gives -1 for an unknown name without consuming it, so the name and its
          // value must both be skipped.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    reader.endObject();
    // True only when data appeared, so the plain constructor can take the value as read.
    if (mask0 == 0xfffffffe) {
      return new CarStatusResponse(data);
    } else {
      try {
        Constructor<CarStatusResponse> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = CarStatusResponse.class.getDeclaredConstructor(CarStatusData.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }
        Object[] constructorArgs = new Object[3];
        constructorArgs[0] = data;
        // Here the mask is still 0xffffffff, which tells this constructor that data was absent.
        constructorArgs[1] = mask0;
        constructorArgs[2] = null;
        return localConstructor.newInstance(constructorArgs);
      } catch (ReflectiveOperationException e) {
        throw rethrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, CarStatusResponse value) throws IOException {
    if (value == null) {
      NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("data");
    // A null data goes through the nullable adapter rather than failing here.
    nullableCarStatusDataAdapter.toJson(writer, value.getData());
    writer.endObject();
  }

  // Rethrows a checked exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
