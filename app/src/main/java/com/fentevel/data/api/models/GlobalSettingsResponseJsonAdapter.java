/*
 * Converts between JSON objects holding a single "data" key and GlobalSettingsResponse values,
 * handing the nested value to the adapter that Moshi supplies for GlobalSettingsData. fromJson
 * collects the field and a bitmask recording which keys appeared. It then calls the plain
 * constructor when the key was seen, or otherwise a reflectively found constructor that receives
 * the mask. That constructor is looked up on first need and cached in constructorRef.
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
public final class GlobalSettingsResponseJsonAdapter extends JsonAdapter<GlobalSettingsResponse> {
  public static final int $stable = 8;

  // selectName returns 0 for "data" and -1 for any other name.
  private final Options options;

  private final JsonAdapter<GlobalSettingsData> dataAdapter;

  private volatile Constructor<GlobalSettingsResponse> constructorRef;

  public GlobalSettingsResponseJsonAdapter(Moshi moshi) {

    Options options = Options.of("data");
    this.options = options;


    JsonAdapter<GlobalSettingsData> dataAdapter = moshi.adapter(
        GlobalSettingsData.class,
        NoAnnotations.EMPTY,
        "data"
    );
    this.dataAdapter = dataAdapter;


  }

  @Override
  public GlobalSettingsResponse fromJson(JsonReader reader) throws IOException {
    GlobalSettingsData localGlobalSettingsData = null;

    reader.beginObject();
    // All bits start set, and reading a field clears its own bit, so a bit still set means that
    // key was absent.
    int mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // selectName does not consume a name it fails to match, so the name must be skipped
          // before its value; unknown keys are ignored, not rejected.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          localGlobalSettingsData = this.dataAdapter.fromJson(reader);
          // The bit is cleared whenever the key appears, even if the value read is null, and a
          // repeated key just overwrites the local.
          mask0 = ((int)(mask0 & 0xFFFFFFFE));
          break;
      }
    }
    reader.endObject();
    
    // Example: with "data" present the mask is 0xFFFFFFFE and the direct constructor runs; with it
    // missing the mask stays -1 and the reflective path runs.
    if (mask0 == 0xFFFFFFFE) {

      return new GlobalSettingsResponse(localGlobalSettingsData);
    } else {

      Constructor<GlobalSettingsResponse> localConstructor = this.constructorRef;
      try {
        if (localConstructor == null) {
          // The constructor taking the field, an int mask and Moshi's marker type treats set mask
          // bits as parameters to fill with their defaults. Concurrent first reads may each do
          // this lookup and store the same constructor.
          localConstructor = GlobalSettingsResponse.class.getDeclaredConstructor(GlobalSettingsData.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;

        }
        Object[] arrayOfObject = new Object[] {localGlobalSettingsData, mask0, null};
        GlobalSettingsResponse localGlobalSettingsResponse = (GlobalSettingsResponse)localConstructor.newInstance(arrayOfObject);
        return localGlobalSettingsResponse;
      } catch (ReflectiveOperationException e) {
        // Any exception thrown inside the constructor arrives wrapped in
        // InvocationTargetException, which is a ReflectiveOperationException, and is rethrown
        // still wrapped.
        throw sneakyThrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, GlobalSettingsResponse value_) throws IOException {
    if (value_ == null) {
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {

      // The key is always written, whatever getData() returns.
      writer.beginObject();
      writer.name("data");
      this.dataAdapter.toJson(writer, value_.getData());

      writer.endObject();
    }
  }

  @Override
  public String toString() {
    return new StringBuilder(44).append("GeneratedJsonAdapter(GlobalSettingsResponse)").toString();
  }

  // Rethrows the given exception unchanged, without wrapping a checked one.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
