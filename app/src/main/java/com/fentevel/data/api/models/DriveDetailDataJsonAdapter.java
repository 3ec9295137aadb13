/*
 * Converts between a JSON object with keys car and drive and a DriveDetailData, reading and
 * writing each nested value through adapters for DriveDetailCar and DriveDetail obtained from
 * Moshi. Reading follows the same bitmask scheme as the car adapter: present keys clear bits, and
 * a full set goes straight to the public constructor. A partial set goes through a cached
 * reflective constructor. Writing emits car then drive.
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

public final class DriveDetailDataJsonAdapter extends JsonAdapter<DriveDetailData> {
   private final Options options;
   private final JsonAdapter<DriveDetailCar> nullableDriveDetailCarAdapter;
   private final JsonAdapter<DriveDetail> nullableDriveDetailAdapter;
   private volatile Constructor<DriveDetailData> constructorRef;
   public static final int $stable = 8;

   @Override
   public String toString() {
      return new StringBuilder(37).append("GeneratedJsonAdapter(DriveDetailData)").toString();
   }

   public DriveDetailDataJsonAdapter(Moshi moshi) {
      // selectName returns 0 for car and 1 for drive; any other key yields -1.
      Options options = Options.of("car", "drive");
      this.options = options;
      JsonAdapter<DriveDetailCar> carAdapter = moshi.adapter(DriveDetailCar.class, NoAnnotations.EMPTY, "car");
      this.nullableDriveDetailCarAdapter = carAdapter;
      JsonAdapter<DriveDetail> driveAdapter = moshi.adapter(DriveDetail.class, NoAnnotations.EMPTY, "drive");
      this.nullableDriveDetailAdapter = driveAdapter;
   }

   @Override
   public DriveDetailData fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Bit 0 tracks car and bit 1 tracks drive; a key present with a null value still clears
         // its bit.
         int _mask0 = -1;
         DriveDetailCar car = null;
         DriveDetail drive = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // Unknown keys are skipped name and value alike, so extra fields do not fail the
               // parse.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  car = this.nullableDriveDetailCarAdapter.fromJson(reader);
                  _mask0 &= -2;
                  break;
               case 1:
                  drive = this.nullableDriveDetailAdapter.fromJson(reader);
                  _mask0 &= -3;
                  break;
            }
         }

         reader.endObject();
         // Only both keys present gives -4. An empty object {} keeps the mask at -1, so both
         // fields fall to the defaults constructor.
         if (_mask0 == -4) {
            return new DriveDetailData(car, drive);
         }

         // Fields left unset go through the synthetic defaults constructor
         Constructor<DriveDetailData> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            // Parameter types are the two field types, then the int mask, then Moshi's marker
            // class.
            Class<?>[] parameterTypes = new Class<?>[]{DriveDetailCar.class, DriveDetail.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = this.constructorRef = DriveDetailData.class.getDeclaredConstructor(parameterTypes);
         }

         return localConstructor.newInstance(car, drive, _mask0, null);
      } catch (Throwable thrown) {
         throw DriveDetailDataJsonAdapter.<RuntimeException>sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, DriveDetailData value_) throws IOException {
      if (value_ == null) {
         // A null value is handed to NullValueThrower.raise and nothing is written.
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
         return;
      }

      writer.beginObject();
      writer.name("car");
      this.nullableDriveDetailCarAdapter.toJson(writer, value_.getCar());
      writer.name("drive");
      this.nullableDriveDetailAdapter.toJson(writer, value_.getDrive());
      writer.endObject();
   }

   // Rethrows checked exceptions from reading and reflection unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
