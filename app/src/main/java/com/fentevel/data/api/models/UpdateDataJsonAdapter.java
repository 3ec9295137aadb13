/*
 * Maps JSON update entries to and from UpdateData; each entry has an integer update_id plus
 * version, start_date and end_date strings. The JSON key update_id corresponds to the property id,
 * the only renamed field. fromJson clears one mask bit per key found and uses the plain
 * constructor only when all four keys are present. Otherwise it invokes a lazily cached
 * constructor that takes the mask and applies defaults.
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

public final class UpdateDataJsonAdapter extends JsonAdapter<UpdateData> {
   private final JsonReader.Options options;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private volatile Constructor<UpdateData> constructorRef;

   public UpdateDataJsonAdapter(Moshi moshi) {
      // The order fixes the indices: update_id is 0, version 1, start_date 2 and end_date 3.
      this.options = JsonReader.Options.of("update_id", "version", "start_date", "end_date");
      // Integer.class, not int, so a JSON null is accepted and yields a null id.
      this.nullableIntAdapter = moshi.adapter(Integer.class, NoAnnotations.EMPTY, "id");
      // This adapter is shared by version and both date strings, which are kept as raw text.
      this.nullableStringAdapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "version");
   }

   @Override
   public UpdateData fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         Integer id = null;
         String version = null;
         String startDate = null;
         String endDate = null;
         // Each cleared bit marks a property present in the JSON; set bits take the constructor defaults.
         int mask0 = -1;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A non-integer update_id makes the adapter throw, and fromJson propagates that
               // through rethrow.
               id = this.nullableIntAdapter.fromJson(reader);
               mask0 &= -2;
               break;
            case 1:
               version = this.nullableStringAdapter.fromJson(reader);
               mask0 &= -3;
               break;
            case 2:
               startDate = this.nullableStringAdapter.fromJson(reader);
               mask0 &= -5;
               break;
            case 3:
               endDate = this.nullableStringAdapter.fromJson(reader);
               mask0 &= -9;
            }
         }

         reader.endObject();
         // -16 is -1 with bits 0 to 3 cleared. An entry lacking end_date leaves bit 3 set, giving
         // mask0 = -8, and the reflective constructor supplies end_date's default.
         if (mask0 == -16) {
            return new UpdateData(id, version, startDate, endDate);
         }

         // The volatile field is read once into a local so that the null check and the call use
         // the same reference.
         Constructor<UpdateData> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class<?>[] parameterTypes = new Class<?>[]{Integer.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = UpdateData.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         // The arguments follow parameterTypes: four properties, the mask, and null for the
         // marker.
         return localConstructor.newInstance(id, version, startDate, endDate, mask0, null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Emits update_id from getId, then the three strings. Null values pass through the nullable
    * adapters.
    */
   @Override
   public void toJson(JsonWriter writer, UpdateData value) throws java.io.IOException {
      if (value == null) {
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("update_id");
         this.nullableIntAdapter.toJson(writer, value.getId());
         writer.name("version");
         this.nullableStringAdapter.toJson(writer, value.getVersion());
         writer.name("start_date");
         this.nullableStringAdapter.toJson(writer, value.getStartDate());
         writer.name("end_date");
         this.nullableStringAdapter.toJson(writer, value.getEndDate());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(32).append("GeneratedJsonAdapter(UpdateData)").toString();
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
