/*
 * Converts an object with a single updates array to and from UpdatesResponseData, delegating the
 * array to a List<UpdateData> adapter obtained from Moshi. With only one property the mask is
 * assigned rather than ANDed. Its value alone decides between the plain constructor and the
 * reflective one.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class UpdatesResponseDataJsonAdapter extends JsonAdapter<UpdatesResponseData> {
   private final JsonReader.Options options;
   private final JsonAdapter<List<UpdateData>> nullableListOfUpdateDataAdapter;
   private volatile Constructor<UpdatesResponseData> constructorRef;

   public UpdatesResponseDataJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("updates");
      // newParameterizedType builds the List<UpdateData> type, so Moshi returns a list adapter
      // that decodes each element with whatever adapter it has for UpdateData.
      this.nullableListOfUpdateDataAdapter = moshi.adapter(Types.newParameterizedType(List.class, UpdateData.class), NoAnnotations.EMPTY, "updates");
   }

   @Override
   public UpdatesResponseData fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         List<UpdateData> updates = null;
         // Each cleared bit marks a property present in the JSON; set bits take the constructor defaults.
         int mask0 = -1;

         while(reader.hasNext()) {
            int selected = reader.selectName(this.options);
            if (selected == 0) {
               updates = this.nullableListOfUpdateDataAdapter.fromJson(reader);
               // Assigning -2 (~1) equals clearing bit 0 of -1. A repeated updates key just
               // overwrites the list.
               mask0 = -2;
            } else if (selected == -1) {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         // -2 means updates appeared, even as null. An object without it leaves mask0 at -1, and
         // the reflective constructor supplies the default list.
         if (mask0 == -2) {
            return new UpdatesResponseData(updates);
         }

         Constructor<UpdatesResponseData> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            // List.class is the erased parameter type of the constructor.
            Class<?>[] parameterTypes = new Class<?>[]{List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = UpdatesResponseData.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         return localConstructor.newInstance(updates, mask0, null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, UpdatesResponseData value) throws java.io.IOException {
      // A null value goes to NullValueThrower.raise. Otherwise the list, possibly null, is written
      // under updates.
      if (value == null) {
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("updates");
         this.nullableListOfUpdateDataAdapter.toJson(writer, value.getUpdates());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(41).append("GeneratedJsonAdapter(UpdatesResponseData)").toString();
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
