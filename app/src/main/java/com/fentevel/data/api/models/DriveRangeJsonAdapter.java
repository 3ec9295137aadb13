/*
 * Converts between JSON objects keyed start_range, end_range and range_diff and DriveRange values,
 * with one Double adapter reading and writing all three. fromJson records in a bit mask which keys
 * appeared, then builds through the plain three-argument constructor when all three did, or
 * otherwise through a reflected constructor that also takes the mask. That reflected constructor
 * is looked up on first need and cached in constructorRef. toJson writes every key in a fixed
 * order and rejects a null DriveRange.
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

public final class DriveRangeJsonAdapter extends JsonAdapter<DriveRange> {
   /**
    * selectName reports a match as its index in this array, 0 to 2, which fromJson maps to bits 0
    * to 2; reordering the array changes which property each case fills.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Double> nullableDoubleAdapter;
   private volatile Constructor<DriveRange> constructorRef;
   public static final int $stable = 8;

   public DriveRangeJsonAdapter(Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of(new String[]{"start_range", "end_range", "range_diff"});
      this.options = options;
      JsonAdapter adapter = moshi.adapter(Double.class, NoAnnotations.EMPTY, "startRange");
      this.nullableDoubleAdapter = adapter;
   }

   @Override
   public DriveRange fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Each bit still set marks a property absent from the JSON, left to the constructor's default.
         int mask = -1;
         Double startRange = null;
         Double endRange = null;
         Double rangeDiff = null;

         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               case -1:
                  // selectName does not consume an unmatched name, so both the name and its whole
                  // value are skipped here, which ignores unknown keys.
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  startRange = this.nullableDoubleAdapter.fromJson(reader);
                  // The bit is cleared whatever value was read, even null, so an explicit null
                  // counts as present while a missing key keeps its bit set.
                  mask &= -2;
                  break;
               case 1:
                  endRange = this.nullableDoubleAdapter.fromJson(reader);
                  mask &= -3;
                  break;
               case 2:
                  rangeDiff = this.nullableDoubleAdapter.fromJson(reader);
                  mask &= -5;
               }
            }

            reader.endObject();
            // With all three keys present, -1 & -2 & -3 & -5 clears the low three bits, giving -8.
            // A JSON object holding only start_range and end_range leaves -4 and takes the
            // reflective path.
            if (mask == -8) {
               return new DriveRange(startRange, endRange, rangeDiff);
            } else {
               Constructor<DriveRange> constructor = this.constructorRef;
               if (constructor == null) {
                  constructor = DriveRange.class.getDeclaredConstructor(Double.class, Double.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                  this.constructorRef = constructor;
               }

               DriveRange instance = constructor.newInstance(startRange, endRange, rangeDiff, mask, null);
               return instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, DriveRange value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("start_range");
         this.nullableDoubleAdapter.toJson(writer, value_.getStartRange());
         writer.name("end_range");
         this.nullableDoubleAdapter.toJson(writer, value_.getEndRange());
         writer.name("range_diff");
         this.nullableDoubleAdapter.toJson(writer, value_.getRangeDiff());
         writer.endObject();
      } else {
         NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(32).append("GeneratedJsonAdapter(DriveRange)").toString();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
