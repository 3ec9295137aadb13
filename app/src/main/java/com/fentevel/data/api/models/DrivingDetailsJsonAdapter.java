/*
 * Converts between JSON objects with shift_state, power, speed, heading and elevation keys and
 * DrivingDetails values. It uses one String adapter for shift_state and one shared Integer adapter
 * for the other four. fromJson clears one mask bit per key found and builds with the five-argument
 * constructor when all five appeared. Otherwise it calls a reflected constructor that takes the
 * mask, looked up once and cached in constructorRef. toJson writes the five keys in the same order
 * as the options array and rejects a null DrivingDetails.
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

public final class DrivingDetailsJsonAdapter extends JsonAdapter<DrivingDetails> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private volatile Constructor<DrivingDetails> constructorRef;
   public static final int $stable = 8;

   public DrivingDetailsJsonAdapter(Moshi moshi) {
      // The indexes 0 to 4 returned by selectName follow this array order and map to bits 0 to 4
      // of the mask.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"shift_state", "power", "speed", "heading", "elevation"});
      this.options = options;
      JsonAdapter adapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "shiftState");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(Integer.class, NoAnnotations.EMPTY, "power");
      // Reused for power, speed, heading and elevation, both when reading and when writing.
      this.nullableIntAdapter = adapter;
   }

   @Override
   public DrivingDetails fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Each bit still set marks a property absent from the JSON, left to the constructor's default.
         int mask = -1;
         String shiftState = null;
         Integer power = null;
         Integer speed = null;
         Integer heading = null;
         Integer elevation = null;

         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  shiftState = this.nullableStringAdapter.fromJson(reader);
                  mask &= -2;
                  break;
               case 1:
                  power = this.nullableIntAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  speed = this.nullableIntAdapter.fromJson(reader);
                  mask &= -5;
                  break;
               case 3:
                  heading = this.nullableIntAdapter.fromJson(reader);
                  // Each case clears its own bit: -2, -3, -5, -9 and -17 are the complements of 1,
                  // 2, 4, 8 and 16.
                  mask &= -9;
                  break;
               case 4:
                  elevation = this.nullableIntAdapter.fromJson(reader);
                  mask &= -17;
               }
            }

            reader.endObject();
            // All five bits cleared gives -32. For JSON carrying only speed and heading, -1 & -5 &
            // -9 is -13, so the reflected constructor receives -13 with the bits for shift_state,
            // power and elevation still set.
            if (mask == -32) {
               return new DrivingDetails(shiftState, power, speed, heading, elevation);
            } else {
               Constructor<DrivingDetails> constructor = this.constructorRef;
               if (constructor == null) {
                  constructor = DrivingDetails.class.getDeclaredConstructor(String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                  this.constructorRef = constructor;
               }

               // The argument order must match the getDeclaredConstructor signature: the five
               // values, the mask, then null for the marker.
               DrivingDetails instance = constructor.newInstance(shiftState, power, speed, heading, elevation, mask, null);
               return instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, DrivingDetails value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("shift_state");
         this.nullableStringAdapter.toJson(writer, value_.getShiftState());
         writer.name("power");
         this.nullableIntAdapter.toJson(writer, value_.getPower());
         writer.name("speed");
         this.nullableIntAdapter.toJson(writer, value_.getSpeed());
         writer.name("heading");
         this.nullableIntAdapter.toJson(writer, value_.getHeading());
         writer.name("elevation");
         this.nullableIntAdapter.toJson(writer, value_.getElevation());
         writer.endObject();
      } else {
         // A null value is rejected instead of being written as JSON null; the message points
         // callers at nullSafe() for nullable values.
         NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(36).append("GeneratedJsonAdapter(DrivingDetails)").toString();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
