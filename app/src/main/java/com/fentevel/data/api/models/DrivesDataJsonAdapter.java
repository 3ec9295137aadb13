/*
 * Converts between a JSON object with a drives array and DrivesData, delegating the list to a
 * List<DriveData> adapter obtained from Moshi. fromJson tracks whether the drives key appeared.
 * When it did, the one-argument constructor is used. When it did not, a reflected constructor
 * taking the mask is looked up once, cached in constructorRef and called instead. toJson always
 * writes the drives key and refuses a null DrivesData.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class DrivesDataJsonAdapter extends JsonAdapter<DrivesData> {
   private final JsonReader.Options options;
   private final JsonAdapter<List<DriveData>> nullableListOfDriveDataAdapter;
   private volatile Constructor<DrivesData> constructorRef;
   public static final int $stable = 8;

   public DrivesDataJsonAdapter(Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of(new String[]{"drives"});
      this.options = options;
      // Types.newParameterizedType builds the List<DriveData> type, so Moshi resolves a list
      // adapter rather than one for a raw List.
      JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, DriveData.class), NoAnnotations.EMPTY, "drives");
      this.nullableListOfDriveDataAdapter = adapter;
   }

   @Override
   public DrivesData fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Each bit still set marks a property absent from the JSON, left to the constructor's default.
         int mask = -1;
         List<DriveData> drives = null;

         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  drives = this.nullableListOfDriveDataAdapter.fromJson(reader);
                  // With a single property, assigning -2 has the same effect as clearing bit 0; a
                  // duplicate drives key overwrites the list and leaves the mask at -2.
                  mask = -2;
               }
            }

            reader.endObject();
            if (mask == -2) {
               return new DrivesData(drives);
            } else {
               Constructor<DrivesData> constructor = this.constructorRef;
               if (constructor == null) {
                  constructor = DrivesData.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                  this.constructorRef = constructor;
               }

               // Only reached with mask still -1, so bit 0 tells the constructor that drives was
               // absent; the trailing null fills the marker parameter.
               DrivesData instance = constructor.newInstance(drives, mask, null);
               return instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, DrivesData value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("drives");
         this.nullableListOfDriveDataAdapter.toJson(writer, value_.getDrives());
         writer.endObject();
      } else {
         // A null DrivesData is rejected rather than written as JSON null; callers that need null
         // go through nullSafe(), as the message says.
         NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(32).append("GeneratedJsonAdapter(DrivesData)").toString();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
