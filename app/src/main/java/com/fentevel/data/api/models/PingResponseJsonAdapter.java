/*
 * Reads and writes the JSON object {"ping": ...} as a PingResponse, using a String adapter
 * obtained from Moshi for the one field. A bitmask tracks whether "ping" appeared while reading. A
 * full read uses the ordinary constructor. Otherwise a constructor that takes the mask and fills
 * in defaults is found by reflection, once, and kept in constructorRef.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

@SuppressWarnings({"unchecked", "UnnecessaryParentheses"})
public final class PingResponseJsonAdapter extends JsonAdapter<PingResponse> {
  public static final int $stable = 8;

  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  private volatile Constructor<PingResponse> constructorRef;

  public PingResponseJsonAdapter(Moshi moshi) {

    // selectName returns 0 for "ping" and -1 for every other key.
    Options options = Options.of("ping");
    this.options = options;


    JsonAdapter<String> stringAdapter = moshi.adapter(
        String.class,
        NoAnnotations.EMPTY,
        "ping"
    );
    this.stringAdapter = stringAdapter;


  }

  @Override
  public PingResponse fromJson(JsonReader reader) throws IOException {
    String localString = null;

    reader.beginObject();
    // -1 has every bit set; bit 0 stands for "ping" and is cleared once that key is read.
    int mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // An unmatched name stays unread after selectName, so it is skipped first and its value
          // after it; extra keys never cause an error.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          localString = this.stringAdapter.fromJson(reader);
          // Cleared even when the string read is null; a duplicate "ping" key replaces the earlier
          // value.
          mask0 = ((int)(mask0 & 0xFFFFFFFE));
          break;
      }
    }
    reader.endObject();
    
    // Example: {"ping":"x"} leaves 0xFFFFFFFE and calls new PingResponse("x"); {} leaves -1 and
    // goes through reflection with localString still null.
    if (mask0 == 0xFFFFFFFE) {

      return new PingResponse(localString);
    } else {

      Constructor<PingResponse> localConstructor = this.constructorRef;
      try {
        if (localConstructor == null) {
          // The mask argument's set bits tell this constructor which parameters to default. If two
          // threads race here, both find the same constructor and the last write wins.
          localConstructor = PingResponse.class.getDeclaredConstructor(String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;

        }
        Object[] arrayOfObject = new Object[] {localString, mask0, null};
        PingResponse localPingResponse = (PingResponse)localConstructor.newInstance(arrayOfObject);
        return localPingResponse;
      } catch (ReflectiveOperationException e) {
        // Constructor failures come through as InvocationTargetException and are rethrown without
        // unwrapping.
        throw sneakyThrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, PingResponse value_) throws IOException {
    if (value_ == null) {
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {

      writer.beginObject();
      writer.name("ping");
      // The "ping" entry is written even when getPing() is null.
      this.stringAdapter.toJson(writer, value_.getPing());

      writer.endObject();
    }
  }

  @Override
  public String toString() {
    return new StringBuilder(34).append("GeneratedJsonAdapter(PingResponse)").toString();
  }

  // Rethrows the given exception unchanged, without wrapping a checked one.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
