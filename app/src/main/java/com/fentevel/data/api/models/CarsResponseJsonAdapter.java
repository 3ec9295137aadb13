/*
 * Handles the outer JSON object whose only key, "data", holds a CarsData. Moshi supplies the
 * adapter for that nested object, so a whole cars payload is read by chaining this adapter into
 * CarsData and then CarData. A mask shows whether "data" was present: if it was, the plain
 * constructor is used; if not, a mask-taking constructor found by reflection is used and cached in
 * a shared field.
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
public final class CarsResponseJsonAdapter extends JsonAdapter<CarsResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<CarsData> nullableCarsDataAdapter;

  // Resolved lazily when "data" is missing and reused afterwards; volatile so other threads see it
  // once stored.
  private volatile Constructor<CarsResponse> constructorRef;

  @SuppressWarnings("nullness")
  public CarsResponseJsonAdapter(Moshi moshi) {
    this.options = JsonReader.Options.of(
        "data");
    // Nesting goes through Moshi, which picks the adapter registered for CarsData.
    this.nullableCarsDataAdapter = moshi.adapter(CarsData.class, NoAnnotations.INSTANCE, "data");
  }

  @Override
  public String toString() {
    return new StringBuilder(34).append("GeneratedJsonAdapter(CarsResponse)").toString();
  }

  @Override
  @SuppressWarnings("nullness")
  public CarsResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Bit 0 is the data parameter; it stays set until the key is seen.
    int mask0 = 0xffffffff;
    CarsData data = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          data = nullableCarsDataAdapter.fromJson(reader);
          // Cleared on a JSON null as well, so null counts as supplied.
          mask0 &= 0xfffffffe;
          break;
        default:
          // Unmatched names are not consumed by selectName, so skip both name and value.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    reader.endObject();
    // Equality means data was read, so no reflection is needed.
    if (mask0 == 0xfffffffe) {
      return new CarsResponse(data);
    } else {
      try {
        Constructor<CarsResponse> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = CarsResponse.class.getDeclaredConstructor(CarsData.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }
        Object[] constructorArgs = new Object[3];
        constructorArgs[0] = data;
        // Passing 0xffffffff here marks data as absent to the constructor.
        constructorArgs[1] = mask0;
        constructorArgs[2] = null;
        return localConstructor.newInstance(constructorArgs);
      } catch (ReflectiveOperationException e) {
        throw rethrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, CarsResponse value) throws IOException {
    if (value == null) {
      NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("data");
    // The nested object is written by the same adapter that reads it.
    nullableCarsDataAdapter.toJson(writer, value.getData());
    writer.endObject();
  }

  // Rethrows a checked exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
