/*
 * Converts ChargingDetails, twelve nullable charging properties, to and from a flat JSON object
 * with snake_case keys. Four Moshi adapters, one each for Boolean, String, Double and Integer, are
 * built once in the constructor and shared by every property of that type. fromJson clears one
 * mask bit per key it reads. If all twelve keys appeared it calls the direct constructor,
 * otherwise a cached reflective constructor that also takes the mask. toJson writes all twelve
 * keys in the same order as the options.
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

public final class ChargingDetailsJsonAdapter extends JsonAdapter<ChargingDetails> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private volatile Constructor<ChargingDetails> constructorRef;

    public ChargingDetailsJsonAdapter(Moshi moshi) {
        // Index i in this list is case i in the switch and bit i of mask0, so adding, removing or
        // reordering a key means changing all three together, along with the constructor parameter
        // lists.
        this.options = JsonReader.Options.of("plugged_in", "charging_state", "charge_energy_added", "charge_limit_soc", "charge_port_door_open", "charger_actual_current", "charger_phases", "charger_power", "charger_voltage", "charge_current_request", "charge_current_request_max", "time_to_full_charge");

        // Each adapter is requested once under the first property name of its type and then
        // reused; for example, this Boolean adapter also reads charge_port_door_open.
        JsonAdapter<Boolean> nullableBooleanAdapter = moshi.adapter(Boolean.class, NoAnnotations.EMPTY, "pluggedIn");

        this.nullableBooleanAdapter = nullableBooleanAdapter;
        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, NoAnnotations.EMPTY, "chargingState");

        this.nullableStringAdapter = nullableStringAdapter;
        JsonAdapter<Double> nullableDoubleAdapter = moshi.adapter(Double.class, NoAnnotations.EMPTY, "chargeEnergyAdded");

        this.nullableDoubleAdapter = nullableDoubleAdapter;
        // Seven properties share this Integer adapter, from charge_limit_soc through
        // charge_current_request_max.
        JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, NoAnnotations.EMPTY, "chargeLimitSoc");

        this.nullableIntAdapter = nullableIntAdapter;
    }

    @Override
    public ChargingDetails fromJson(JsonReader reader) {
        try {
            reader.beginObject();
            // All bits start set; bits 0 to 11 are cleared as their keys are read, while bits 12
            // and up stay set.
            int mask0 = -1;
            Boolean pluggedIn = null;
            String chargingState = null;
            Double chargeEnergyAdded = null;
            Integer chargeLimitSoc = null;
            Boolean chargePortDoorOpen = null;
            Integer chargerActualCurrent = null;
            Integer chargerPhases = null;
            Integer chargerPower = null;
            Integer chargerVoltage = null;
            Integer chargeCurrentRequest = null;
            Integer chargeCurrentRequestMax = null;
            Double timeToFullCharge = null;

            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are skipped with their values, so extra fields in the object do
                    // not stop parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null is read as null but the bit is still cleared, so an explicit
                        // null counts as present.
                        pluggedIn = nullableBooleanAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 0);
                        break;
                    case 1:
                        chargingState = nullableStringAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 1);
                        break;
                    case 2:
                        chargeEnergyAdded = nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 2);
                        break;
                    case 3:
                        chargeLimitSoc = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 3);
                        break;
                    case 4:
                        chargePortDoorOpen = nullableBooleanAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 4);
                        break;
                    case 5:
                        chargerActualCurrent = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 5);
                        break;
                    case 6:
                        chargerPhases = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 6);
                        break;
                    case 7:
                        chargerPower = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 7);
                        break;
                    case 8:
                        chargerVoltage = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 8);
                        break;
                    case 9:
                        chargeCurrentRequest = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 9);
                        break;
                    case 10:
                        chargeCurrentRequestMax = nullableIntAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 10);
                        break;
                    case 11:
                        // time_to_full_charge goes through the Double adapter like
                        // charge_energy_added, so a fractional value is kept.
                        timeToFullCharge = nullableDoubleAdapter.fromJson(reader);
                        mask0 = mask0 & ~(1 << 11);
                        break;
                }
            }
            reader.endObject();
            // Clearing bits 0 through 11 of -1 leaves ~0xFFF, which is -4096; for example, if only
            // time_to_full_charge is missing, bit 11 stays set, mask0 is -2048 and the reflective
            // path runs.
            if (mask0 == -4096) {
                return new ChargingDetails(pluggedIn, chargingState, chargeEnergyAdded, chargeLimitSoc, chargePortDoorOpen, chargerActualCurrent, chargerPhases, chargerPower, chargerVoltage,

                        chargeCurrentRequest, chargeCurrentRequestMax, timeToFullCharge);
            }
            Constructor<ChargingDetails> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                // The twelve property types come in constructor order, then the int mask and the
                // marker type; getDeclaredConstructor throws NoSuchMethodException if this list
                // does not match, and the catch rethrows it.
                Class<?>[] parameterTypes = {Boolean.class, String.class, Double.class, Integer.class, Boolean.class, Integer.class, Integer.class,

                        Integer.class, Integer.class, Integer.class, Integer.class, Double.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};

                constructorRef = ChargingDetails.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructorRef;
            }
            // Arguments follow parameterTypes exactly; mask0 is boxed for the int slot and null
            // fills the marker slot.
            ChargingDetails chargingDetailsNewInstance = constructorRef.newInstance(new Object[]{pluggedIn, chargingState, chargeEnergyAdded, chargeLimitSoc, chargePortDoorOpen, chargerActualCurrent, chargerPhases, chargerPower, chargerVoltage,

                    chargeCurrentRequest, chargeCurrentRequestMax, timeToFullCharge, Integer.valueOf(mask0), null});

            return chargingDetailsNewInstance;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ChargingDetails value_) throws IOException {
        if (value_ != null) {
            // Every key is written each time, even when its value is null; whether a null is
            // emitted or dropped is left to the JsonWriter.
            writer.beginObject();
            writer.name("plugged_in");
            nullableBooleanAdapter.toJson(writer, value_.getPluggedIn());
            writer.name("charging_state");
            nullableStringAdapter.toJson(writer, value_.getChargingState());
            writer.name("charge_energy_added");
            nullableDoubleAdapter.toJson(writer, value_.getChargeEnergyAdded());
            writer.name("charge_limit_soc");
            nullableIntAdapter.toJson(writer, value_.getChargeLimitSoc());
            writer.name("charge_port_door_open");
            nullableBooleanAdapter.toJson(writer, value_.getChargePortDoorOpen());
            writer.name("charger_actual_current");
            nullableIntAdapter.toJson(writer, value_.getChargerActualCurrent());
            writer.name("charger_phases");
            nullableIntAdapter.toJson(writer, value_.getChargerPhases());
            writer.name("charger_power");
            nullableIntAdapter.toJson(writer, value_.getChargerPower());
            writer.name("charger_voltage");
            nullableIntAdapter.toJson(writer, value_.getChargerVoltage());
            writer.name("charge_current_request");
            nullableIntAdapter.toJson(writer, value_.getChargeCurrentRequest());
            writer.name("charge_current_request_max");
            nullableIntAdapter.toJson(writer, value_.getChargeCurrentRequestMax());
            writer.name("time_to_full_charge");
            nullableDoubleAdapter.toJson(writer, value_.getTimeToFullCharge());
            writer.endObject();
        } else {
            // A null ChargingDetails is not serialized; it is passed to NullValueThrower with a
            // message suggesting nullSafe().
            NullValueThrower.throwNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Capacity 37 matches the length of the appended text.
        return new StringBuilder(37).append("GeneratedJsonAdapter(ChargingDetails)").toString();
    }

    // Rethrows checked I/O and reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception must be
        // declared. The erased cast lets the original Throwable propagate unchanged, and the
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
