/*
 * Reads and writes a JSON object with the keys "car" and "charge" as a ChargeDetailData, passing
 * each value to a Moshi adapter for its own type. fromJson records which keys appeared in a bit
 * mask. With that mask it picks either the plain two-argument constructor or a cached reflective
 * constructor that takes the mask, so keys that are absent fall back to constructor defaults.
 * toJson always writes both keys, car first.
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

/**
 * GeneratedJsonAdapter for {@link ChargeDetailData}.
 */
@SuppressWarnings("unused")
public final class ChargeDetailDataJsonAdapter extends JsonAdapter<ChargeDetailData> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  private final JsonAdapter<ChargeDetailCar> nullableChargeDetailCarAdapter;

  private final JsonAdapter<ChargeDetail> nullableChargeDetailAdapter;

  /** Cached synthetic constructor taking the default-value mask, used when fields are missing. */
  private volatile Constructor<ChargeDetailData> constructorRef;

  public ChargeDetailDataJsonAdapter(Moshi moshi) {
    // The order of names here sets the case numbers in fromJson: "car" is 0 and "charge" is 1, so
    // reordering them swaps the fields.
    this.options = JsonReader.Options.of("car", "charge");

    this.nullableChargeDetailCarAdapter = moshi.adapter(ChargeDetailCar.class, NoAnnotations.EMPTY, "car");

    this.nullableChargeDetailAdapter = moshi.adapter(ChargeDetail.class, NoAnnotations.EMPTY, "charge");
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChargeDetailData fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Starts with every bit set. Each key seen clears its own bit (bit 0 for car, bit 1 for
    // charge), even when its value is null, so an explicit null replaces the default.
    int mask0 = -1;

    ChargeDetailCar carValue = null;
    ChargeDetail chargeValue = null;

    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          carValue = nullableChargeDetailCarAdapter.fromJson(reader);
          mask0 &= 0xFFFFFFFE;
          break;

        case 1:
          chargeValue = nullableChargeDetailAdapter.fromJson(reader);
          mask0 &= 0xFFFFFFFD;
          break;

        // selectName returns -1 for a name outside options. Skipping both the name and its value
        // leaves the reader on the next key.
        case -1:
          // Unknown name, skip.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // When both keys were present only the two low bits are cleared, giving 0xFFFFFFFC, so no
    // default is needed.
    if (mask0 == (int) 0xFFFFFFFC) {
      return new ChargeDetailData(carValue, chargeValue);
    }

    try {
      Constructor<ChargeDetailData> localConstructor = this.constructorRef;
      // The lookup is cached. Two threads racing here find the same constructor, so one
      // overwriting the other does no harm.
      if (localConstructor == null) {
        localConstructor = (Constructor<ChargeDetailData>) ChargeDetailData.class.getDeclaredConstructor(ChargeDetailCar.class, ChargeDetail.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      // For example, if only "car" is present the mask is 0xFFFFFFFE: bit 1 is still set, so
      // charge takes its declared default.
      ChargeDetailData result = localConstructor.newInstance(carValue, chargeValue, mask0, null);
      return result;
    } catch (ReflectiveOperationException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ChargeDetailData value_)
      throws IOException {
    if (value_ == null) {
      NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }

    writer.beginObject();
    writer.name("car");
    nullableChargeDetailCarAdapter.toJson(writer, value_.getCar());

    writer.name("charge");
    nullableChargeDetailAdapter.toJson(writer, value_.getCharge());

    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 38 is the exact length of the appended string.
    return new StringBuilder(38).append("GeneratedJsonAdapter(ChargeDetailData)").toString();
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Casting to the type parameter lets a checked exception escape without a throws clause.
    throw (T) thrown;
  }
}
