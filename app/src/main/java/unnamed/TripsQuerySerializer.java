/*
 * Encodes and decodes the Trips route as a two-element structure, an int carId at index 0 and a
 * nullable string exteriorColor at index 1, through kotlinx.serialization's generated-serializer
 * interface. The static block builds one descriptor, and every method shares it. Deserialization
 * records in a bit mask which elements arrived, then passes that mask to TripsQuery along with the
 * values.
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

/** Serializer of the Trips route (TripsQuery: carId, optional exteriorColor), shaped as UpdatesSerializer. */
public final class TripsQuerySerializer implements GeneratedSerializer {
    public static final TripsQuerySerializer INSTANCE = new TripsQuerySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 2 must match the addElement calls below, because elements are
        // addressed by their position.
        PluginGeneratedSerialDescriptor psg = new PluginGeneratedSerialDescriptor("com.fentevel.ui.navigation.Screen.Trips", INSTANCE, 2);
        psg.addElement("carId", false);
        // True marks exteriorColor optional, so the input may leave it out and it then stays null.
        psg.addElement("exteriorColor", true);
        descriptor = psg;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Order follows the element indices: an int for index 0, a nullable string for index 1.
        return new KSerializer[] {IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public void serialize(Encoder output, Object value) {
        TripsQuery trips = (TripsQuery) value;
        CompositeEncoder encoder = output.beginStructure(descriptor);
        encoder.encodeIntElement(descriptor, 0, trips.carId);
        encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, trips.exteriorColor);
        encoder.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder input) {
        CompositeDecoder decoder = input.beginStructure(descriptor);
        // Bit 1 means carId was read and bit 2 means exteriorColor was read; for example, input
        // with only carId gives 1 and input with both gives 3.
        int seenFields = 0;
        int carId = 0;
        String exteriorColor = null;
        // -1 is CompositeDecoder.DECODE_DONE and ends the loop, so elements may come in any order.
        for (int index = decoder.decodeElementIndex(descriptor); index != -1; index = decoder.decodeElementIndex(descriptor)) {
            if (index == 0) {
                carId = decoder.decodeIntElement(descriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                exteriorColor = (String) decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, exteriorColor);
                seenFields |= 2;
            } else {
                // Any index other than 0 or 1 fails the decode.
                throw new UnknownFieldException(index);
            }
        }
        decoder.endStructure(descriptor);
        return new TripsQuery(seenFields, carId, exteriorColor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /** The descriptor under the name TripsQuery's constructor calls. */
    public SerialDescriptor d() {
        // Returns the same descriptor as getDescriptor.
        return descriptor;
    }
}
