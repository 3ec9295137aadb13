package unnamed;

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
    public final KSerializer[] childSerializers() { KSerializer exteriorColorSerializer = AppComposeUtils.wrapUnlessStable(StringSerializer.INSTANCE); return new KSerializer[] { IntSerializer.INSTANCE, exteriorColorSerializer }; }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) {
        UpdatesScreen screen = (UpdatesScreen) value;
        SerialDescriptor desc = descriptor;
        encoder.encodeIntElement(0, screen.carId, desc);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        encoder.encodeNullableElement(desc, 1, screen.exteriorColor);
    }

    @Override
    public final Object deserialize(StructureDecoder decoder) {
        SerialDescriptor desc = descriptor;
        String exteriorColor = null;
        // seenFields records which elements arrived, 1 for carId and 2 for exteriorColor, and the
        // constructor receives it. Absent fields stay 0 and null.
        int next = 1;
        int seenFields = 0;
        int carId = 0;
        while (next != 0) {
            int index = decoder.decodeElementIndex(desc);
            // Index -1 ends the structure, and any index other than 0 or 1 throws.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    exteriorColor = (String) decoder.decodeNullableElement(desc);
                    seenFields |= 2;
                } else {
                    carId = decoder.decodeInt();
                    seenFields |= 1;
                }
            } else {
                next = 0;
            }
        }
        return new UpdatesScreen(seenFields, carId, exteriorColor);
    }

    @Override
    public final SerialDescriptor getDescriptor() { return descriptor; }
}
