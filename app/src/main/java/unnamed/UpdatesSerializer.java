/*
 * Converts the Updates screen route, an int carId plus an optional nullable String exteriorColor,
 * to and from kotlinx.serialization's structured form. One static descriptor, built once with
 * carId at index 0 and exteriorColor at index 1, is shared by serialize, deserialize and
 * getDescriptor. childSerializers lists the element serializers in the same index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Generated serializer for the Updates navigation screen.
 */
public final class UpdatesSerializer implements GeneratedSerializer { public static final UpdatesSerializer INSTANCE = new UpdatesSerializer(); private static final SerialDescriptor descriptor;
    // Static initializer for the descriptor of Screen.Updates
    static { PluginGeneratedSerialDescriptor psg = new PluginGeneratedSerialDescriptor("com.fentevel.ui.navigation.Screen.Updates", INSTANCE, 2); psg.addElement("carId", false); psg.addElement("exteriorColor", true); descriptor = psg;
    }

    /**
     * The serializer order must match the descriptor indices: carId at 0 (required) and
     * exteriorColor at 1 (optional).
     */
    @Override
    public final KSerializer[] childSerializers() { KSerializer exteriorColorSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE); return new KSerializer[] { IntSerializer.INSTANCE, exteriorColorSerializer }; }

    /**
     * Writes the elements in index order inside one structure, opened and closed on the same
     * descriptor.
     */
    @Override
    public final void serialize(Encoder output, Object value) {
        CompositeEncoder encoder = output.beginStructure(descriptor);
        // The value must be an UpdatesScreen; any other type throws ClassCastException.
        UpdatesScreen screen = (UpdatesScreen) value;
        SerialDescriptor desc = descriptor;
        encoder.encodeIntElement(desc, 0, screen.carId);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Always called, even when exteriorColor is null, which is then encoded through the
        // nullable path.
        encoder.encodeNullableSerializableElement(desc, 1, stringSerializer, screen.exteriorColor);
        encoder.endStructure(desc);
    }

    /**
     * Accepts elements in any order. A repeated index overwrites the earlier value.
     */
    @Override
    public final Object deserialize(Decoder input) {
        CompositeDecoder decoder = input.beginStructure(descriptor);
        SerialDescriptor desc = descriptor;
        String exteriorColor = null;
        // seenFields records which elements arrived, 1 for carId and 2 for exteriorColor, and the
        // constructor receives it. Absent fields stay 0 and null.
        int next = 1;
        int seenFields = 0;
        int carId = 0;
        while (next != 0) {
            // The decoder returns -1 once no elements remain.
            int index = decoder.decodeElementIndex(desc);
            // Index -1 ends the structure, and any index other than 0 or 1 throws.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The value read so far is passed as the previous value, so a repeated
                    // exteriorColor element replaces it.
                    exteriorColor = (String) decoder.decodeNullableSerializableElement(desc, 1, stringSerializer, exteriorColor);
                    seenFields |= 2;
                } else {
                    carId = decoder.decodeIntElement(desc, 0);
                    seenFields |= 1;
                }
            } else {
                next = 0;
            }
        }
        decoder.endStructure(desc);
        // When carId never arrived, it stays 0 and bit 1 of seenFields stays clear, and the
        // constructor receives both.
        return new UpdatesScreen(seenFields, carId, exteriorColor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Defers to the interface's default because this serializer takes no type-parameter
        // serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() { return descriptor; }
}
