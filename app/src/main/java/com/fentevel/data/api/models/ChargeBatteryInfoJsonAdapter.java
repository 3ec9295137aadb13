/*
 * Maps a JSON object with two nullable range values and a nullable battery level to
 * ChargeBatteryInfo and back, using Moshi. Both range fields share one Double adapter, and the
 * level uses an Integer adapter. fromJson records which of the three keys it saw in a bitmask. It
 * then picks either the direct constructor or a lazily cached reflective one that applies
 * defaults. toJson emits all three keys in the order of the options.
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

public final class ChargeBatteryInfoJsonAdapter extends JsonAdapter<ChargeBatteryInfo> {
  public static final int $stable = 8;

  private final JsonAdapter<Double> nullableDoubleAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonReader.Options options;

  /**
   * Shared across calls and threads. Volatile publishes the looked-up constructor, and a
   * concurrent first use only repeats the lookup.
   */
  private volatile Constructor<ChargeBatteryInfo> constructorRef;

  public ChargeBatteryInfoJsonAdapter(Moshi moshi) {
    super();
    moshi.getClass();
    // Indexes from selectName follow this order: 0 for ideal range, 1 for rated range, 2 for
    // usable level.
    Object object = JsonReader.Options.of("ideal_battery_range_km", "rated_battery_range_km",
        "usable_battery_level");
    object.getClass();
    this.options = (JsonReader.Options)object;
    object = moshi.adapter(Double.class, NoAnnotations.INSTANCE, "idealBatteryRangeKm");
    object.getClass();
    this.nullableDoubleAdapter = (JsonAdapter<Double>)object;
    object = moshi.adapter(Integer.class, NoAnnotations.INSTANCE, "usableBatteryLevel");
    object.getClass();
    this.nullableIntAdapter = (JsonAdapter<Integer>)object;
  }

  @Override
  public ChargeBatteryInfo fromJson(JsonReader reader) {
    try {
      reader.getClass();
      reader.beginObject();
      // Each bit still set marks a property that was absent and takes its default value.
      int i = -1;
      Double idealBatteryRangeKm = null;
      Double ratedBatteryRangeKm = null;
      Integer usableBatteryLevel = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            // Unknown keys are dropped along with their whole value, nested objects included.
            reader.skipValue();
            break;
          case 0:
            idealBatteryRangeKm = (Double)this.nullableDoubleAdapter.fromJson(reader);
            // Clears bit 0 (~1). This happens even when the value is JSON null, so an explicit
            // null overrides the default.
            i &= -2;
            break;
          case 1:
            ratedBatteryRangeKm = (Double)this.nullableDoubleAdapter.fromJson(reader);
            i &= -3;
            break;
          case 2:
            usableBatteryLevel = (Integer)this.nullableIntAdapter.fromJson(reader);
            // Clears bit 2 (~4). A repeated key clears the same bit again, and the last value read
            // wins.
            i &= -5;
            break;
        }
      }
      reader.endObject();
      // -8 has the low three bits cleared, which happens only when every key was seen. With only
      // usable_battery_level present, i is -1 & -5 = -5 and the reflective path runs.
      if (i == -8)
        return new ChargeBatteryInfo(idealBatteryRangeKm, ratedBatteryRangeKm,
            usableBatteryLevel);
      Constructor<ChargeBatteryInfo> constructorRef = this.constructorRef;
      if (constructorRef == null) {
        // The types are the two Doubles and the Integer, then the int mask and the marker class.
        // The order must match the declared constructor.
        Class[] arrayOfClass = {Double.class, Double.class, Integer.class, int.class,
            Util.DEFAULT_CONSTRUCTOR_MARKER};
        constructorRef = ChargeBatteryInfo.class.getDeclaredConstructor(arrayOfClass);
        this.constructorRef = constructorRef;
        constructorRef.getClass();
      }
      Object[] arrayOfObject = new Object[5];
      arrayOfObject[0] = idealBatteryRangeKm;
      arrayOfObject[1] = ratedBatteryRangeKm;
      arrayOfObject[2] = usableBatteryLevel;
      // The leftover bits tell the constructor which arguments to replace with their defaults.
      arrayOfObject[3] = Integer.valueOf(i);
      arrayOfObject[4] = null;
      Object object1 = constructorRef.newInstance(arrayOfObject);
      object1.getClass();
      return (ChargeBatteryInfo)object1;
    } catch (Throwable undeclared$) {
      // Rethrows checked exceptions from reflection or reading without wrapping them.
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ChargeBatteryInfo value_) throws java.io.IOException {
    writer.getClass();
    if (value_ != null) {
      writer.beginObject();
      writer.name("ideal_battery_range_km");
      // The same Double adapter serves both range keys, so they are written identically.
      this.nullableDoubleAdapter.toJson(writer, value_.getIdealBatteryRangeKm());
      writer.name("rated_battery_range_km");
      this.nullableDoubleAdapter.toJson(writer, value_.getRatedBatteryRangeKm());
      writer.name("usable_battery_level");
      this.nullableIntAdapter.toJson(writer, value_.getUsableBatteryLevel());
      writer.endObject();
      return;
    } else {
      // Writing a null top-level value fails. Callers must wrap this adapter with nullSafe() to
      // allow it.
      NullValueThrower.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    // The capacity 39 is exactly the length of the literal.
    return new StringBuilder(39).append("GeneratedJsonAdapter(ChargeBatteryInfo)").toString();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The generic cast does nothing at runtime, which lets any throwable escape undeclared.
    throw (T) thrown;
  }
}
