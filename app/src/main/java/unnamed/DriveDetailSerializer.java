/*
 * Reads and writes a three-field record (carId, driveId and exteriorColor) as RangeData, using the
 * descriptor built once in the static block. a lists one serializer per field index. c decodes by
 * looping over field indices until -1 and records in a bitmask which fields appeared. b writes the
 * fields back in index order.
 */
package unnamed;

public final class DriveDetailSerializer implements f81 {
    private static final w63 descriptor;
    public static final DriveDetailSerializer INSTANCE = new DriveDetailSerializer();

    static {
        ul2 pluginGeneratedSerialDescriptor = new ul2("com.fentevel.ui.navigation.Screen.DriveDetail", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.j("carId", false);
        pluginGeneratedSerialDescriptor.j("driveId", false);
        pluginGeneratedSerialDescriptor.j("exteriorColor", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final gl1[] a() {
        gl1 exteriorColorSerializer = mj1.I(oh3.a);
        gl1[] serializers = new gl1[3];
        serializers[1] = serializers[0] = ai1.a;
        serializers[2] = exteriorColorSerializer;
        return serializers;
    }

    @Override
    public final Object c(i72 decoder) {
        w63 serialDescriptor = descriptor;
        String exteriorColor = null;
        boolean decoding = true;
        // Fields absent from the input keep 0 or null. The mask passed to RangeData records which
        // fields appeared: input with only carId and driveId gives 1 | 2 = 3 and leaves
        // exteriorColor null.
        int mask = 0;
        int carId = 0;
        int driveId = 0;
        while (decoding) {
            int index = decoder.a(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                carId = decoder.c();
                mask |= 1;
            } else if (index == 1) {
                driveId = decoder.c();
                mask |= 2;
            } else {
                if (index != 2) {
                    // Any index other than -1, 0, 1 or 2 throws d22 carrying that index.
                    throw new d22(index);
                }
                oh3 stringSerializer = oh3.a;
                exteriorColor = (String) decoder.d(serialDescriptor);
                mask |= 4;
            }
        }
        return new RangeData(mask, carId, driveId, exteriorColor);
    }

    @Override
    public final w63 d() {
        return descriptor;
    }

    @Override
    public final void b(ga encoder, Object value) {
        RangeData driveDetail = (RangeData) value;
        driveDetail.getClass();
        w63 serialDescriptor = descriptor;
        encoder.l(0, driveDetail.carId, serialDescriptor);
        encoder.l(1, driveDetail.driveId, serialDescriptor);
        oh3 stringSerializer = oh3.a;
        encoder.o(serialDescriptor, 2, driveDetail.exteriorColor);
    }
}
