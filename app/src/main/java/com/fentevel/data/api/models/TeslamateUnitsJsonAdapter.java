/*
 * Turns {"unit_of_length": ..., "unit_of_temperature": ...} JSON into TeslamateUnits and writes it
 * back, with one String adapter from Moshi shared by both fields. fromJson records in a bitmask
 * which of the two keys it saw. With both seen it calls the two-argument constructor. With either
 * missing it calls, through reflection, a constructor that also takes the mask and defaults the
 * unseen fields; that constructor is resolved once and held in constructorRef.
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
public final class TeslamateUnitsJsonAdapter extends JsonAdapter<TeslamateUnits> {
  public static final int $stable = 8;

  private final Options options;

  private final JsonAdapter<String> stringAdapter;

  private volatile Constructor<TeslamateUnits> constructorRef;

  public TeslamateUnitsJsonAdapter(Moshi moshi) {

    // Index 0 is unit_of_length and index 1 is unit_of_temperature; the switch cases and mask bits
    // depend on this order.
    Options options = Options.of("unit_of_length", "unit_of_temperature");
    this.options = options;


    // One adapter covers both fields because both are plain Strings without annotations.
    JsonAdapter<String> stringAdapter = moshi.adapter(
        String.class,
        NoAnnotations.EMPTY,
        "unitOfLength"
    );
    this.stringAdapter = stringAdapter;


  }

  @Override
  public TeslamateUnits fromJson(JsonReader reader) throws IOException {
    String localString1 = null;String localString2 = null;

    reader.beginObject();
    // Bit 0 stands for unit_of_length, bit 1 for unit_of_temperature; a set bit after the loop
    // means that key never appeared.
    int mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Needed because selectName does not consume an unmatched name; unknown keys are dropped
          // silently.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          localString1 = this.stringAdapter.fromJson(reader);
          // Marks unit_of_length as seen even if the value is null; a repeated key overwrites the
          // earlier string.
          mask0 = ((int)(mask0 & 0xFFFFFFFE));
          break;
        case 1:
          localString2 = this.stringAdapter.fromJson(reader);
          mask0 = ((int)(mask0 & 0xFFFFFFFD));
          break;
      }
    }
    reader.endObject();
    
    // Example: only unit_of_temperature present leaves 0xFFFFFFFE & ... wait, it clears bit 1,
    // giving 0xFFFFFFFD, so this test fails and unit_of_length is defaulted reflectively; both
    // present gives 0xFFFFFFFC.
    if (mask0 == 0xFFFFFFFC) {
      return new TeslamateUnits(localString1, localString2);
    } else {

      Constructor<TeslamateUnits> localConstructor = this.constructorRef;
      try {
        // Matches the two String fields, then the mask and Moshi's marker; concurrent first reads
        // may both resolve it, storing the same constructor.
        if (localConstructor == null) {
          localConstructor = TeslamateUnits.class.getDeclaredConstructor(
              String.class,
              String.class,
              int.class,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          );
          this.constructorRef = localConstructor;
        }
        Object[] arrayOfObject = new Object[] {localString1, localString2, mask0, null};
        TeslamateUnits localTeslamateUnits = (TeslamateUnits)localConstructor.newInstance(arrayOfObject);
        return localTeslamateUnits;
      } catch (ReflectiveOperationException e) {
        // Reflection errors and InvocationTargetException from inside the constructor propagate
        // unchanged.
        throw sneakyThrow(e);
      }

    }
  }

  @Override
  public void toJson(JsonWriter writer, TeslamateUnits value_) throws IOException {
    if (value_ == null) {
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {

      writer.beginObject();
      // Both keys are written every time, in this order, regardless of null getters.
      writer.name("unit_of_length");
      this.stringAdapter.toJson(writer, value_.getUnitOfLength());

      writer.name("unit_of_temperature");
      this.stringAdapter.toJson(writer, value_.getUnitOfTemperature());

      writer.endObject();
    }
  }

  @Override
  public String toString() {
    return new StringBuilder(36).append("GeneratedJsonAdapter(TeslamateUnits)").toString();
  }

  // Rethrows the given exception unchanged, without wrapping a checked one.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
