/*
 * Converts JSON objects holding four tyre-pressure numbers and four soft-warning flags to and from
 * TpmsDetails using Moshi's streaming API. One nullable Double adapter and one nullable Boolean
 * adapter are resolved once from Moshi, and each serves every property of its type. fromJson
 * records the keys it sees in a bit mask. When all eight keys appear it calls the plain
 * constructor; otherwise it calls a cached reflective constructor that fills in defaults. toJson
 * writes the same eight keys.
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

public final class TpmsDetailsJsonAdapter extends JsonAdapter<TpmsDetails> {
   private final JsonReader.Options options;
   private final JsonAdapter<Double> nullableDoubleAdapter;
   private final JsonAdapter<Boolean> nullableBooleanAdapter;
   private volatile Constructor<TpmsDetails> constructorRef;

   public TpmsDetailsJsonAdapter(Moshi moshi) {
      // Each name's position is the index selectName returns, so the case numbers and mask bits
      // below follow this order.
      this.options = JsonReader.Options.of("tpms_pressure_fl", "tpms_pressure_fr", "tpms_pressure_rl", "tpms_pressure_rr", "tpms_soft_warning_fl", "tpms_soft_warning_fr", "tpms_soft_warning_rl", "tpms_soft_warning_rr");
      // The last argument only names the property in error messages.
      this.nullableDoubleAdapter = moshi.adapter(Double.class, NoAnnotations.EMPTY, "pressureFl");
      this.nullableBooleanAdapter = moshi.adapter(Boolean.class, NoAnnotations.EMPTY, "warningFl");
   }

   /**
    * Any exception from the reader, the nested adapters or reflection leaves through rethrow
    * without being wrapped.
    */
   @Override
   public TpmsDetails fromJson(JsonReader reader) {
      try {
         reader.beginObject();
         Double pressureFl = null;
         Double pressureFr = null;
         Double pressureRl = null;
         Double pressureRr = null;
         Boolean warningFl = null;
         Boolean warningFr = null;
         Boolean warningRl = null;
         Boolean warningRr = null;
         // Each cleared bit marks a property present in the JSON; set bits take the constructor defaults.
         int mask0 = -1;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            // For an unknown key selectName returns -1 without consuming the name, so both the
            // name and its value are skipped.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // An explicit JSON null still clears the bit and is passed on as null, not
               // defaulted. A repeated key overwrites the earlier value.
               pressureFl = this.nullableDoubleAdapter.fromJson(reader);
               // -2 is ~1. Case n clears bit n, down to -129, which is ~128.
               mask0 &= -2;
               break;
            case 1:
               pressureFr = this.nullableDoubleAdapter.fromJson(reader);
               mask0 &= -3;
               break;
            case 2:
               pressureRl = this.nullableDoubleAdapter.fromJson(reader);
               mask0 &= -5;
               break;
            case 3:
               pressureRr = this.nullableDoubleAdapter.fromJson(reader);
               mask0 &= -9;
               break;
            case 4:
               warningFl = this.nullableBooleanAdapter.fromJson(reader);
               mask0 &= -17;
               break;
            case 5:
               warningFr = this.nullableBooleanAdapter.fromJson(reader);
               mask0 &= -33;
               break;
            case 6:
               warningRl = this.nullableBooleanAdapter.fromJson(reader);
               mask0 &= -65;
               break;
            case 7:
               warningRr = this.nullableBooleanAdapter.fromJson(reader);
               mask0 &= -129;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         // -256 is -1 with its low eight bits cleared, so every key was seen. If only
         // tpms_pressure_fl and tpms_soft_warning_rr arrive, mask0 = -1 & -2 & -129 = -130, and
         // the reflective path runs.
         if (mask0 == -256) {
            return new TpmsDetails(pressureFl, pressureFr, pressureRl, pressureRr, warningFl, warningFr, warningRl, warningRr);
         } else {
            // The constructor is looked up once and cached. Concurrent first calls may each look
            // it up, and they store equivalent constructors.
            Constructor<TpmsDetails> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The property types come first, then the int mask and the default-constructor
               // marker type. The marker itself is passed as null below.
               Class<?>[] parameterTypes = new Class<?>[]{Double.class, Double.class, Double.class, Double.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               localConstructor = TpmsDetails.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = localConstructor;
            }

            Object[] arguments = new Object[]{pressureFl, pressureFr, pressureRl, pressureRr, warningFl, warningFr, warningRl, warningRr, mask0, null};
            return localConstructor.newInstance(arguments);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * A null value goes to NullValueThrower.raise instead of being written. Keys are written in a
    * fixed order, nulls included; whether a null pair appears depends on the writer's
    * serializeNulls setting.
    */
   @Override
   public void toJson(JsonWriter writer, TpmsDetails value) throws java.io.IOException {
      if (value == null) {
         NullValueThrower.raise("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("tpms_pressure_fl");
         this.nullableDoubleAdapter.toJson(writer, value.getPressureFl());
         writer.name("tpms_pressure_fr");
         this.nullableDoubleAdapter.toJson(writer, value.getPressureFr());
         writer.name("tpms_pressure_rl");
         this.nullableDoubleAdapter.toJson(writer, value.getPressureRl());
         writer.name("tpms_pressure_rr");
         this.nullableDoubleAdapter.toJson(writer, value.getPressureRr());
         writer.name("tpms_soft_warning_fl");
         this.nullableBooleanAdapter.toJson(writer, value.getWarningFl());
         writer.name("tpms_soft_warning_fr");
         this.nullableBooleanAdapter.toJson(writer, value.getWarningFr());
         writer.name("tpms_soft_warning_rl");
         this.nullableBooleanAdapter.toJson(writer, value.getWarningRl());
         writer.name("tpms_soft_warning_rr");
         this.nullableBooleanAdapter.toJson(writer, value.getWarningRr());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return new StringBuilder(33).append("GeneratedJsonAdapter(TpmsDetails)").toString();
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast throws the original throwable. The RuntimeException return type lets
      // callers write throw rethrow(...).
      throw (T) thrown;
   }
}
