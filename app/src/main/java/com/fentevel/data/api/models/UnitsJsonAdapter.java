/*
 * Reads and writes Units, which holds three nullable strings for length, pressure and temperature
 * units, using one shared String adapter from Moshi. Parsing records in a bit mask which of the
 * three keys appeared. A full set goes to the plain constructor, and anything less goes to a
 * cached reflective constructor that receives the mask.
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

public final class UnitsJsonAdapter extends JsonAdapter<Units> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   private volatile Constructor<Units> constructorRef;

   public UnitsJsonAdapter(Moshi moshi) {
      // Option indices 0 to 2 select the switch cases, which clear bits 1, 2 and 4 respectively.
      this.options = JsonReader.Options.of("unit_of_length", "unit_of_pressure", "unit_of_temperature");
      this.nullableStringAdapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "unitOfLength");
   }

   @Override
   public Units fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         String unitOfLength = null;
         String unitOfPressure = null;
         String unitOfTemperature = null;
         // Each cleared bit marks a property present in the JSON; set bits take the constructor defaults.
         int mask0 = -1;

         while(reader.hasNext()) {
            // No default branch is needed, because selectName yields only -1 or an index into
            // options.
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A null string in the JSON still counts as present.
               unitOfLength = this.nullableStringAdapter.fromJson(reader);
               mask0 &= -2;
               break;
            case 1:
               unitOfPressure = this.nullableStringAdapter.fromJson(reader);
               mask0 &= -3;
               break;
            case 2:
               unitOfTemperature = this.nullableStringAdapter.fromJson(reader);
               mask0 &= -5;
            }
         }

         reader.endObject();
         // -8 means bits 0 to 2 are all cleared. If only unit_of_pressure is missing, mask0 = -1 &
         // -2 & -5 = -6, which takes the reflective path so that this property gets its default.
         if (mask0 == -8) {
            return new Units(unitOfLength, unitOfPressure, unitOfTemperature);
         }

         // The constructor taking three strings, the int mask and the marker type is cached after
         // its first lookup.
         Constructor<Units> localConstructor = this.constructorRef;
         if (localConstructor == null) {
            Class<?>[] parameterTypes = new Class<?>[]{String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            localConstructor = Units.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = localConstructor;
         }

         // The trailing null fills the marker parameter.
         return localConstructor.newInstance(unitOfLength, unitOfPressure, unitOfTemperature, mask0, null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Writes all three keys in order. A null Units is handed to NullValueThrower.raise instead.
    */
   @Override
   public void toJson(JsonWriter writer, Units value) throws java.io.IOException {
      if (value == null) {
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("unit_of_length");
         this.nullableStringAdapter.toJson(writer, value.getUnitOfLength());
         writer.name("unit_of_pressure");
         this.nullableStringAdapter.toJson(writer, value.getUnitOfPressure());
         writer.name("unit_of_temperature");
         this.nullableStringAdapter.toJson(writer, value.getUnitOfTemperature());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(27).append("GeneratedJsonAdapter(Units)").toString();
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
