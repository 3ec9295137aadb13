/*
 * Converts between a JSON object holding a data key and DrivesResponse, handing the nested object
 * to a DrivesData adapter obtained from Moshi. Reading keeps a one-bit mask for whether data
 * appeared. It then chooses the plain constructor when data appeared, and a cached, reflected,
 * mask-taking constructor when it did not. Writing always emits the data key and rejects a null
 * response.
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

public final class DrivesResponseJsonAdapter extends JsonAdapter<DrivesResponse> {
   private final JsonReader.Options options;
   private final JsonAdapter<DrivesData> nullableDrivesDataAdapter;
   private volatile Constructor<DrivesResponse> constructorRef;
   public static final int $stable = 8;

   public DrivesResponseJsonAdapter(Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of(new String[]{"data"});
      this.options = options;
      // Resolved once here and reused by both fromJson and toJson for the nested data object.
      JsonAdapter adapter = moshi.adapter(DrivesData.class, NoAnnotations.EMPTY, "data");
      this.nullableDrivesDataAdapter = adapter;
   }

   @Override
   public DrivesResponse fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Each bit still set marks a property absent from the JSON, left to the constructor's default.
         int mask = -1;
         DrivesData data = null;

         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  // Any key other than data is skipped together with its whole value, nested
                  // objects included.
                  reader.skipValue();
                  break;
               case 0:
                  data = this.nullableDrivesDataAdapter.fromJson(reader);
                  mask = -2;
               }
            }

            reader.endObject();
            // mask is -2 only when data was seen, even if its value was JSON null; an empty object
            // {} leaves -1 and goes through the reflected constructor.
            if (mask == -2) {
               return new DrivesResponse(data);
            } else {
               Constructor<DrivesResponse> constructor = this.constructorRef;
               if (constructor == null) {
                  // The looked-up signature is DrivesData, the int mask, then the marker type; it
                  // must match the arguments passed to newInstance below.
                  constructor = DrivesResponse.class.getDeclaredConstructor(DrivesData.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                  this.constructorRef = constructor;
               }

               DrivesResponse instance = constructor.newInstance(data, mask, null);
               return instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, DrivesResponse value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("data");
         this.nullableDrivesDataAdapter.toJson(writer, value_.getData());
         writer.endObject();
      } else {
         NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(36).append("GeneratedJsonAdapter(DrivesResponse)").toString();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
