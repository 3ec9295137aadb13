/*
 * Converts the outer object whose data key holds an UpdatesResponseData, delegating that nested
 * object to the adapter Moshi holds for it. Together with the list and element adapters it forms
 * the read path data, then updates, then each entry. A single-bit mask chooses the plain
 * constructor when data is present and a cached reflective one otherwise.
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

public final class UpdatesResponseJsonAdapter extends JsonAdapter<UpdatesResponse> {
   private final JsonReader.Options options;
   private final JsonAdapter<UpdatesResponseData> nullableUpdatesResponseDataAdapter;
   private volatile Constructor<UpdatesResponse> constructorRef;

   public UpdatesResponseJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("data");
      // Resolved in the constructor, so the nested adapter is looked up once per
      // UpdatesResponseJsonAdapter instance.
      this.nullableUpdatesResponseDataAdapter = moshi.adapter(UpdatesResponseData.class, NoAnnotations.EMPTY, "data");
   }

   @Override
   public UpdatesResponse fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         UpdatesResponseData data = null;
         // Each cleared bit marks a property present in the JSON; set bits take the constructor defaults.
         int mask0 = -1;

         while(reader.hasNext()) {
            int selected = reader.selectName(this.options);
            if (selected == 0) {
               // The nested adapter consumes the whole data value before the loop reads the next
               // name.
               data = this.nullableUpdatesResponseDataAdapter.fromJson(reader);
               mask0 = -2;
            } else if (selected == -1) {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         // -2 means data was seen. An object lacking data keeps mask0 at -1, and data takes its
         // constructor default.
         if (mask0 == -2) {
            return new UpdatesResponse(data);
         }

         Constructor<UpdatesResponse> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class<?>[] parameterTypes = new Class<?>[]{UpdatesResponseData.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = UpdatesResponse.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         // Passes data, the mask (always -1 here, since data was absent) and null for the marker.
         return localConstructor.newInstance(data, mask0, null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, UpdatesResponse value) throws java.io.IOException {
      // Writes data through the nested adapter, which writes the inner object. A null
      // UpdatesResponse goes to NullValueThrower.raise.
      if (value == null) {
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("data");
         this.nullableUpdatesResponseDataAdapter.toJson(writer, value.getData());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(37).append("GeneratedJsonAdapter(UpdatesResponse)").toString();
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
