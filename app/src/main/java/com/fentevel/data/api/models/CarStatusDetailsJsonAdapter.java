/*
 * Converts between CarStatusDetails values and JSON objects with nine keys: eight booleans and the
 * string center_display_state. The constructor resolves one Boolean adapter shared by all eight
 * flags and one String adapter. fromJson reads keys in any order and clears one mask bit per
 * recognised key, bits 0 to 8 following the options order. If all nine were seen, it calls the
 * plain constructor. Otherwise the mask goes to a reflective constructor, cached in
 * constructorRef, which fills in defaults. toJson writes all nine keys in the options order and
 * rejects a null value.
 */
package com.fentevel.data.api.models;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;

import unnamed.NoAnnotations;
import unnamed.NullValueThrower;

public final class CarStatusDetailsJsonAdapter extends com.squareup.moshi.JsonAdapter<com.fentevel.data.api.models.CarStatusDetails> {
    /**
     * The names' order fixes selectName's indexes 0 to 8 and therefore the case labels and mask
     * bits; inserting a name in the middle requires renumbering every later case and bit.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options;
    /**
     * Shared by all eight boolean flags, from healthy to is_user_present.
     */
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Boolean> nullableBooleanAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    /**
     * Looked up on the first parse that lacks any of the nine keys; volatile so the stored
     * constructor is seen by other threads.
     */
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<com.fentevel.data.api.models.CarStatusDetails> constructorRef;
    
    public CarStatusDetailsJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("healthy", "locked", "sentry_mode", "windows_open",
                "doors_open", "trunk_open", "frunk_open", "is_user_present", "center_display_state");
        NoAnnotations noAnnotations = NoAnnotations.INSTANCE;
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "healthy");
        this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "centerDisplayState");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.fentevel.data.api.models.CarStatusDetails fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            reader.beginObject();
            // A set bit marks a property missing from the JSON, which then takes its default value
            int mask = -1;
            Boolean healthy = null;
            Boolean locked = null;
            Boolean sentryMode = null;
            Boolean windowsOpen = null;
            Boolean doorsOpen = null;
            Boolean trunkOpen = null;
            Boolean frunkOpen = null;
            Boolean userPresent = null;
            String centerDisplayState = null;
            // A key seen twice keeps its last value, and its bit stays cleared.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Names outside the nine are skipped with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        healthy = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~1;
                        break;
                    case 1:
                        locked = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        sentryMode = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        windowsOpen = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    case 4:
                        doorsOpen = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~0x10;
                        break;
                    case 5:
                        trunkOpen = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~0x20;
                        break;
                    case 6:
                        frunkOpen = nullableBooleanAdapter.fromJson(reader);
                        mask &= ~0x40;
                        break;
                    // The JSON key is is_user_present, but the value lands in userPresent, the
                    // eighth constructor argument.
                    case 7:
                        userPresent = nullableBooleanAdapter.fromJson(reader);
                        // Clearing the bit even when the value is JSON null keeps that null rather
                        // than a default.
                        mask &= ~0x80;
                        break;
                    case 8:
                        centerDisplayState = nullableStringAdapter.fromJson(reader);
                        // 0x100 is bit 8, the highest bit in use, for center_display_state.
                        mask &= ~0x100;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -512 is -1 with bits 0 to 8 (0x1FF, 511) cleared, so all nine keys were read; with
            // only locked missing, mask would be -510 and the path below would default just that
            // property.
            if (mask == -512) {
                return new CarStatusDetails(healthy, locked, sentryMode, windowsOpen, doorsOpen, trunkOpen, frunkOpen,
                        userPresent, centerDisplayState);
            }
            Constructor<CarStatusDetails> defaultsConstructor = this.constructorRef;
            if (defaultsConstructor == null) {
                // The parameter types must match the nine property types in order, followed by the
                // int mask and the marker type, or the lookup throws.
                defaultsConstructor = CarStatusDetails.class.getDeclaredConstructor(Boolean.class, Boolean.class,
                        Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class,
                        String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = defaultsConstructor;
            }
            // The mask selects which of the nine arguments get defaults; the trailing null fills
            // the marker parameter.
            return defaultsConstructor.newInstance(healthy, locked, sentryMode, windowsOpen, doorsOpen, trunkOpen,
                    frunkOpen, userPresent, centerDisplayState, mask, null);
        } catch (Throwable thrown) {
            // NoSuchMethodException and other reflection or parse errors propagate unwrapped.
            throw rethrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    com.fentevel.data.api.models.CarStatusDetails value_) throws java.io.IOException {
        if (value_ != null) {
            writer.beginObject();
            writer.name("healthy");
            nullableBooleanAdapter.toJson(writer, value_.getHealthy());
            writer.name("locked");
            nullableBooleanAdapter.toJson(writer, value_.getLocked());
            writer.name("sentry_mode");
            nullableBooleanAdapter.toJson(writer, value_.getSentryMode());
            writer.name("windows_open");
            nullableBooleanAdapter.toJson(writer, value_.getWindowsOpen());
            writer.name("doors_open");
            nullableBooleanAdapter.toJson(writer, value_.getDoorsOpen());
            writer.name("trunk_open");
            nullableBooleanAdapter.toJson(writer, value_.getTrunkOpen());
            writer.name("frunk_open");
            nullableBooleanAdapter.toJson(writer, value_.getFrunkOpen());
            // Read back through isUserPresent, so a rename there must keep this key unchanged for
            // the output to match what fromJson reads.
            writer.name("is_user_present");
            nullableBooleanAdapter.toJson(writer, value_.isUserPresent());
            writer.name("center_display_state");
            nullableStringAdapter.toJson(writer, value_.getCenterDisplayState());
            writer.endObject();
            return;
        }
        NullValueThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // Capacity 38 equals the label length.
        return new StringBuilder(38).append("GeneratedJsonAdapter(CarStatusDetails)").toString();
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
