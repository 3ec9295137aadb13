/*
 * Maps JSON objects with "total_charges" and "total_drives" to TeslamateStats and back. A single
 * Integer adapter from Moshi serves both fields, as they share that type and carry no annotations.
 * While reading, each key found clears one bit of a mask. When both keys appear, the two-argument
 * constructor is used. Otherwise a constructor that accepts the mask is located by reflection on
 * first need, cached in constructorRef, and left to supply defaults for the missing fields.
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
public final class TeslamateStatsJsonAdapter extends JsonAdapter<TeslamateStats> {
  public static final int $stable = 8;

  private final Options options;

  private final JsonAdapter<Integer> intAdapter;

  private volatile Constructor<TeslamateStats> constructorRef;

  public TeslamateStatsJsonAdapter(Moshi moshi) {

    // Index order matters: 0 is total_charges and 1 is total_drives, matching the switch cases and
    // the mask bits.
    Options options = Options.of("total_charges", "total_drives");
    this.options = options;


    // Requested once and reused for both fields, so any change to one field's type needs its own
    // adapter.
    JsonAdapter<Integer> intAdapter = moshi.adapter(
        Integer.class,
        NoAnnotations.EMPTY,
        "totalCharges"
    );
    this.intAdapter = intAdapter;


  }

  @Override
  public TeslamateStats fromJson(JsonReader reader) throws IOException {
    Integer localInteger1 = null;Integer localInteger2 = null;

    reader.beginObject();
    // Bit 0 tracks total_charges and bit 1 tracks total_drives; both start set.
    int mask0 = -1;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // selectName leaves an unknown name unconsumed, so name and value are skipped in turn
          // and unknown keys are ignored.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          localInteger1 = this.intAdapter.fromJson(reader);
          mask0 = ((int)(mask0 & 0xFFFFFFFE));
          break;
        case 1:
          localInteger2 = this.intAdapter.fromJson(reader);
          // Clears bit 1 only, leaving bit 0 as it was; a null value read still counts as present.
          mask0 = ((int)(mask0 & 0xFFFFFFFD));
          break;
      }
    }
    reader.endObject();
    
    // Example: both keys present gives 0xFFFFFFFC and the direct call; only total_charges gives
    // 0xFFFFFFFE, so bit 1 stays set and total_drives is defaulted via the reflective constructor.
    if (mask0 == 0xFFFFFFFC) {
      return new TeslamateStats(localInteger1, localInteger2);
    } else {

      Constructor<TeslamateStats> localConstructor = this.constructorRef;
      try {
        if (localConstructor == null) {
          // Parameter list must match the two fields in order, then the int mask and Moshi's
          // marker type; a mismatch surfaces as NoSuchMethodException.
          localConstructor = TeslamateStats.class.getDeclaredConstructor(
              Integer.class,
              Integer.class,
              int.class,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          );
          this.constructorRef = localConstructor;
        }
        Object[] arrayOfObject = new Object[] {localInteger1, localInteger2, mask0, null};
        TeslamateStats localTeslamateStats = (TeslamateStats)localConstructor.newInstance(arrayOfObject);
        return localTeslamateStats;
      } catch (ReflectiveOperationException e) {
        // Lookup failures and exceptions from the constructor, the latter wrapped in
        // InvocationTargetException, are rethrown as they are.
        throw sneakyThrow(e);
      }

    }
  }

  @Override
  public void toJson(JsonWriter writer, TeslamateStats value_) throws IOException {
    if (value_ == null) {
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {

      writer.beginObject();
      // Both keys are always written in this fixed order, even when a getter returns null.
      writer.name("total_charges");
      this.intAdapter.toJson(writer, value_.getTotalCharges());

      writer.name("total_drives");
      this.intAdapter.toJson(writer, value_.getTotalDrives());

      writer.endObject();
    }
  }

  @Override
  public String toString() {
    return new StringBuilder(36).append("GeneratedJsonAdapter(TeslamateStats)").toString();
  }

  // Rethrows the given exception unchanged, without wrapping a checked one.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
