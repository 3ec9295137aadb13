/*
 * Converts between a JSON object holding three nullable integer battery levels and
 * ChargeBatteryDetails, using Moshi. The constructor builds the key options and one Integer
 * adapter, and all three fields share that adapter. fromJson reads keys through selectName and
 * clears one bit per key it finds. It then calls the plain constructor when every key appeared, or
 * a cached reflective constructor that fills defaults for the missing ones. toJson writes the
 * three keys in a fixed order.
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

public final class ChargeBatteryDetailsJsonAdapter extends JsonAdapter<ChargeBatteryDetails> {
  public static final int $stable = 8;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonReader.Options options;

  /**
   * Resolved lazily on the first partial object. Volatile makes a constructor stored by one thread
   * visible to others; if two threads race, the lookup simply runs twice.
   */
  private volatile Constructor<ChargeBatteryDetails> constructorRef;

  public ChargeBatteryDetailsJsonAdapter(Moshi moshi) {
    super();
    moshi.getClass();
    // The order here fixes the indexes that selectName returns: 0 for start, 1 for end and 2 for
    // current. Any other key gives -1.
    Object object = JsonReader.Options.of("start_battery_level", "end_battery_level",
        "current_battery_level");
    object.getClass();
    this.options = (JsonReader.Options)object;
    object = moshi.adapter(Integer.class, NoAnnotations.INSTANCE, "startBatteryLevel");
    object.getClass();
    this.nullableIntAdapter = (JsonAdapter<Integer>)object;
  }

  @Override
  public ChargeBatteryDetails fromJson(JsonReader reader) {
    try {
      reader.getClass();
      reader.beginObject();
      // Each bit still set marks a property that was absent and takes its default value.
      int i = -1;
      Integer startBatteryLevel = null;
      Integer endBatteryLevel = null;
      Integer currentBatteryLevel = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            startBatteryLevel = (Integer)this.nullableIntAdapter.fromJson(reader);
            // -2 is ~1, so this clears bit 0. An explicit JSON null still clears it, so the
            // property gets null rather than its default.
            i &= -2;
            break;
          case 1:
            endBatteryLevel = (Integer)this.nullableIntAdapter.fromJson(reader);
            i &= -3;
            break;
          case 2:
            currentBatteryLevel = (Integer)this.nullableIntAdapter.fromJson(reader);
            i &= -5;
            break;
        }
      }
      reader.endObject();
      // -8 means bits 0 to 2 are all cleared. For example, -1 & -2 & -3 & -5 = -8 when all three
      // keys appear. If only start appears, i stays -6 and the object is built by reflection.
      if (i == -8)
        return new ChargeBatteryDetails(startBatteryLevel, endBatteryLevel, currentBatteryLevel);
      Constructor<ChargeBatteryDetails> constructorRef = this.constructorRef;
      if (constructorRef == null) {
        // The parameter types must match the constructor that takes the three values, a bitmask of
        // missing arguments and a marker. Otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        Class[] arrayOfClass = {Integer.class, Integer.class, Integer.class, int.class,
            Util.DEFAULT_CONSTRUCTOR_MARKER};
        constructorRef = ChargeBatteryDetails.class.getDeclaredConstructor(arrayOfClass);
        this.constructorRef = constructorRef;
        constructorRef.getClass();
      }
      Object[] arrayOfObject = new Object[5];
      arrayOfObject[0] = startBatteryLevel;
      arrayOfObject[1] = endBatteryLevel;
      arrayOfObject[2] = currentBatteryLevel;
      // Each set bit tells the constructor to use the default for that position instead of the
      // null passed in.
      arrayOfObject[3] = Integer.valueOf(i);
      arrayOfObject[4] = null;
      Object object1 = constructorRef.newInstance(arrayOfObject);
      object1.getClass();
      return (ChargeBatteryDetails)object1;
    } catch (Throwable undeclared$) {
      // Reflection and reader exceptions, checked ones included, reach the caller unwrapped.
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ChargeBatteryDetails value_) throws java.io.IOException {
    writer.getClass();
    if (value_ != null) {
      writer.beginObject();
      writer.name("start_battery_level");
      // The getter's value, null included, goes to the shared adapter. How a null is written
      // depends on the writer's settings.
      this.nullableIntAdapter.toJson(writer, value_.getStartBatteryLevel());
      writer.name("end_battery_level");
      this.nullableIntAdapter.toJson(writer, value_.getEndBatteryLevel());
      writer.name("current_battery_level");
      this.nullableIntAdapter.toJson(writer, value_.getCurrentBatteryLevel());
      writer.endObject();
      return;
    } else {
      // A null object is rejected before anything is written. The message points callers to
      // nullSafe().
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    // The capacity 42 equals the length of the fixed text.
    return new StringBuilder(42).append("GeneratedJsonAdapter(ChargeBatteryDetails)").toString();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is erased at runtime, so nothing is checked here. Declaring a RuntimeException
    // return lets callers write `throw rethrow$(...)` to satisfy flow analysis.
    throw (T) thrown;
  }
}
