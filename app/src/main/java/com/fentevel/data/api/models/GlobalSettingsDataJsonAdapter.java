/*
 * Converts between a JSON object with a settings key and GlobalSettingsData, delegating the nested
 * object to a GlobalSettings adapter obtained from Moshi. fromJson notes with a one-bit mask
 * whether settings appeared. It then uses either the one-argument constructor or a reflected
 * constructor that takes the mask, cached in constructorRef after its first lookup. toJson always
 * writes the settings key and refuses a null GlobalSettingsData.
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

public final class GlobalSettingsDataJsonAdapter extends JsonAdapter<GlobalSettingsData> {
   private final JsonReader.Options options;
   private final JsonAdapter<GlobalSettings> nullableGlobalSettingsAdapter;
   private volatile Constructor<GlobalSettingsData> constructorRef;
   public static final int $stable = 8;

   public GlobalSettingsDataJsonAdapter(Moshi moshi) {
      JsonReader.Options options = JsonReader.Options.of(new String[]{"settings"});
      this.options = options;
      JsonAdapter adapter = moshi.adapter(GlobalSettings.class, NoAnnotations.EMPTY, "settings");
      this.nullableGlobalSettingsAdapter = adapter;
   }

   @Override
   public GlobalSettingsData fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         // Each bit still set marks a property absent from the JSON, left to the constructor's default.
         int mask = -1;
         GlobalSettings settings = null;

         while(true) {
            while(reader.hasNext()) {
               switch(reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  settings = this.nullableGlobalSettingsAdapter.fromJson(reader);
                  // Setting -2 clears bit 0; the bit records that the key was present, not that
                  // its value was non-null.
                  mask = -2;
               }
            }

            reader.endObject();
            if (mask == -2) {
               return new GlobalSettingsData(settings);
            } else {
               // Reading the volatile field once into a local avoids a second read between the
               // null check and the call.
               Constructor<GlobalSettingsData> constructor = this.constructorRef;
               if (constructor == null) {
                  constructor = GlobalSettingsData.class.getDeclaredConstructor(GlobalSettings.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                  this.constructorRef = constructor;
               }

               GlobalSettingsData instance = constructor.newInstance(settings, mask, null);
               return instance;
            }
         }
      } catch (Throwable thrown) {
         // Reader errors and reflection failures from getDeclaredConstructor or newInstance reach
         // the caller unchanged rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer, GlobalSettingsData value_) throws IOException {
      if (value_ != null) {
         writer.beginObject();
         writer.name("settings");
         // The value goes through the GlobalSettings adapter as it is, null included, after the
         // name has been written.
         this.nullableGlobalSettingsAdapter.toJson(writer, value_.getSettings());
         writer.endObject();
      } else {
         NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // A capacity of 40 equals the length of the label, so the builder never has to grow.
      return new StringBuilder(40).append("GeneratedJsonAdapter(GlobalSettingsData)").toString();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
