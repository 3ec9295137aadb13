/*
 * Serializes ChargeDetailCar to a JSON object with an optional integer id and an optional name,
 * and reads it back, using Moshi. Integer and String adapters are obtained once in the
 * constructor. fromJson tracks the seen keys in a two-bit mask and builds the object directly when
 * both are present. Otherwise it uses a defaults-filling constructor found by reflection and
 * cached in a volatile field. toJson writes car_id then car_name.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class ChargeDetailCarJsonAdapter extends JsonAdapter<ChargeDetailCar> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Looked up only when a key is missing. Volatile makes the cached value visible across threads.
   */
  private volatile Constructor<ChargeDetailCar> constructorRef;

  public ChargeDetailCarJsonAdapter(Moshi moshi) {
    super();
    moshi.getClass();
    // selectName returns 0 for car_id, 1 for car_name and -1 for anything else.
    Object object = JsonReader.Options.of("car_id", "car_name");
    object.getClass();
    this.options = (JsonReader.Options)object;
    object = moshi.adapter(Integer.class, NoAnnotations.INSTANCE, "carId");
    object.getClass();
    this.nullableIntAdapter = (JsonAdapter<Integer>)object;
    object = moshi.adapter(String.class, NoAnnotations.INSTANCE, "carName");
    object.getClass();
    this.nullableStringAdapter = (JsonAdapter<String>)object;
  }

  @Override
  public ChargeDetailCar fromJson(JsonReader reader) {
    try {
      reader.getClass();
      reader.beginObject();
      // Each bit still set marks a property that was absent and takes its default value.
      int i = -1;
      Integer carId = null;
      String carName = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            carId = (Integer)this.nullableIntAdapter.fromJson(reader);
            // Clears bit 0. A JSON null still counts as present, and the field is set to null.
            i &= -2;
            break;
          case 1:
            carName = (String)this.nullableStringAdapter.fromJson(reader);
            // Clears bit 1 (~2).
            i &= -3;
            break;
        }
      }
      reader.endObject();
      // -4 means both low bits are cleared: -1 & -2 & -3 = -4. With only car_name, i is -2 and the
      // reflective path supplies the id default.
      if (i == -4)
        return new ChargeDetailCar(carId, carName);
      Constructor<ChargeDetailCar> constructorRef = this.constructorRef;
      if (constructorRef == null) {
        // These must match the constructor taking both values, the int mask and the marker. A
        // mismatch ends in NoSuchMethodException, rethrown below.
        Class[] arrayOfClass = {Integer.class, String.class, int.class,
            Util.DEFAULT_CONSTRUCTOR_MARKER};
        constructorRef = ChargeDetailCar.class.getDeclaredConstructor(arrayOfClass);
        this.constructorRef = constructorRef;
        constructorRef.getClass();
      }
      Object[] arrayOfObject = new Object[4];
      arrayOfObject[0] = carId;
      arrayOfObject[1] = carName;
      // Set bits select the default for the matching argument. The marker slot after it stays
      // null.
      arrayOfObject[2] = Integer.valueOf(i);
      arrayOfObject[3] = null;
      Object object1 = constructorRef.newInstance(arrayOfObject);
      object1.getClass();
      return (ChargeDetailCar)object1;
    } catch (Throwable undeclared$) {
      // Any failure, checked or not, reaches the caller unwrapped.
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ChargeDetailCar value_) throws java.io.IOException {
    writer.getClass();
    if (value_ != null) {
      writer.beginObject();
      writer.name("car_id");
      this.nullableIntAdapter.toJson(writer, value_.getCarId());
      writer.name("car_name");
      // Both getters' values, nulls included, go to their adapters. How nulls appear is left to
      // the writer.
      this.nullableStringAdapter.toJson(writer, value_.getCarName());
      writer.endObject();
      return;
    } else {
      // Nothing is written for a null object, and the call fails instead.
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    // The capacity 37 matches the length of the label.
    return new StringBuilder(37).append("GeneratedJsonAdapter(ChargeDetailCar)").toString();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure makes the cast a no-op. The RuntimeException return type only lets callers write
    // `throw`.
    throw (T) thrown;
  }
}
