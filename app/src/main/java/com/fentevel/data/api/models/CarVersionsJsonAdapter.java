/*
 * Reads and writes a CarVersions as a JSON object with the keys "version", "update_available" and
 * "update_version". One String adapter serves both string fields, and a Boolean adapter serves the
 * flag. fromJson clears one bit of a mask for each key it meets. When all three are present it
 * uses the plain constructor; otherwise it passes the mask to a constructor found once by
 * reflection and cached. toJson writes all three keys in the same order.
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
public final class CarVersionsJsonAdapter extends JsonAdapter<CarVersions> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  // Looked up only when some key is missing, then reused; volatile so the stored reference is
  // visible across threads.
  private volatile Constructor<CarVersions> constructorRef;

  @SuppressWarnings("nullness")
  public CarVersionsJsonAdapter(Moshi moshi) {
    // Option indexes 0, 1 and 2 map to the switch cases and to mask bits 0, 1 and 2.
    this.options = JsonReader.Options.of(
        "version",
        "update_available",
        "update_version");
    this.nullableStringAdapter = moshi.adapter(String.class, NoAnnotations.INSTANCE, "version");
    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, NoAnnotations.INSTANCE, "updateAvailable");
  }

  @Override
  public String toString() {
    return new StringBuilder(33).append("GeneratedJsonAdapter(CarVersions)").toString();
  }

  @Override
  @SuppressWarnings("nullness")
  public CarVersions fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Bits 0 to 2 start set and stand for version, updateAvailable and updateVersion.
    int mask0 = 0xffffffff;
    String version = null;
    Boolean updateAvailable = null;
    String updateVersion = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          version = nullableStringAdapter.fromJson(reader);
          mask0 &= 0xfffffffe;
          break;
        case 1:
          updateAvailable = nullableBooleanAdapter.fromJson(reader);
          mask0 &= 0xfffffffd;
          break;
        case 2:
          updateVersion = nullableStringAdapter.fromJson(reader);
          // A key read with a JSON null still clears its bit, so explicit nulls and absent keys
          // stay distinct.
          mask0 &= 0xfffffffb;
          break;
        default:
          // Unknown names are not consumed by selectName, so both the name and its value are
          // skipped.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    reader.endObject();
    // All three bits cleared gives 0xfffffff8. For example, with only version and update_available
    // present, the mask is 0xfffffffc, and bit 2 tells the other constructor that updateVersion
    // was absent.
    if (mask0 == 0xfffffff8) {
      return new CarVersions(version, updateAvailable, updateVersion);
    } else {
      try {
        Constructor<CarVersions> localConstructor = constructorRef;
        if (localConstructor == null) {
          localConstructor = CarVersions.class.getDeclaredConstructor(String.class, Boolean.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }
        Object[] constructorArgs = new Object[5];
        constructorArgs[0] = version;
        constructorArgs[1] = updateAvailable;
        constructorArgs[2] = updateVersion;
        // The mask goes in the int slot; the marker slot stays null.
        constructorArgs[3] = mask0;
        constructorArgs[4] = null;
        return localConstructor.newInstance(constructorArgs);
      } catch (ReflectiveOperationException e) {
        throw rethrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, CarVersions value) throws IOException {
    if (value == null) {
      NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("version");
    nullableStringAdapter.toJson(writer, value.getVersion());
    writer.name("update_available");
    // Nullable values pass through their adapters unchecked, so null fields do not stop the write.
    nullableBooleanAdapter.toJson(writer, value.getUpdateAvailable());
    writer.name("update_version");
    nullableStringAdapter.toJson(writer, value.getUpdateVersion());
    writer.endObject();
  }

  // Rethrows a checked exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
