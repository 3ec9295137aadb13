/*
 * Converts between a JSON object with keys car_id and car_name and a DriveDetailCar, taking each
 * value through an Integer or String adapter fetched from Moshi at construction. fromJson reads
 * keys in any order and tracks which appeared in a bitmask. It then calls either the two-argument
 * constructor or a reflective defaults constructor. toJson writes both keys back in fixed order.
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

import unnamed.NullValueThrower;
import unnamed.NoAnnotations;

public final class DriveDetailCarJsonAdapter extends JsonAdapter<DriveDetailCar> {
   /**
    * Key order fixes what selectName returns: index 0 is car_id and index 1 is car_name, matching
    * the switch cases in fromJson.
    */
   private final Options options;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Looked up lazily on the first read that lacks a key; volatile so one thread's stored
    * constructor is visible to others.
    */
   private volatile Constructor<DriveDetailCar> constructorRef;
   public static final int $stable = 8;

   @Override
   public String toString() {
      return new StringBuilder(36).append("GeneratedJsonAdapter(DriveDetailCar)").toString();
   }

   public DriveDetailCarJsonAdapter(Moshi moshi) {
      Options options = Options.of("car_id", "car_name");
      this.options = options;
      JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, NoAnnotations.EMPTY, "carId");
      this.nullableIntAdapter = intAdapter;
      JsonAdapter<String> stringAdapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "carName");
      this.nullableStringAdapter = stringAdapter;
   }

   @Override
   public DriveDetailCar fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Starts with all bits set; each key seen clears its bit (bit 0 for car_id, bit 1 for
         // car_name), so an explicit JSON null still counts as present.
         int _mask0 = -1;
         Integer carId = null;
         String carName = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  carId = this.nullableIntAdapter.fromJson(reader);
                  _mask0 &= -2;
                  break;
               case 1:
                  carName = this.nullableStringAdapter.fromJson(reader);
                  _mask0 &= -3;
                  break;
            }
         }

         reader.endObject();
         // -4 means both low bits were cleared. Example: {"car_id":5} leaves the mask at -2 with
         // bit 1 still set, so this fails and carName takes its default.
         if (_mask0 == -4) {
            return new DriveDetailCar(carId, carName);
         }

         // Fields left unset go through the synthetic defaults constructor
         Constructor<DriveDetailCar> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class<?>[] parameterTypes = new Class<?>[]{Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = this.constructorRef = DriveDetailCar.class.getDeclaredConstructor(parameterTypes);
         }

         // The trailing null fills the marker parameter that distinguishes this constructor from
         // the public one.
         return localConstructor.newInstance(carId, carName, _mask0, null);
      } catch (Throwable thrown) {
         throw DriveDetailCarJsonAdapter.<RuntimeException>sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, DriveDetailCar value_) throws IOException {
      if (value_ == null) {
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
         return;
      }

      writer.beginObject();
      writer.name("car_id");
      this.nullableIntAdapter.toJson(writer, value_.getCarId());
      writer.name("car_name");
      this.nullableStringAdapter.toJson(writer, value_.getCarName());
      writer.endObject();
   }

   // Rethrows checked exceptions from reading and reflection unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
