/*
 * Serializes byte values as a singleton whose descriptor is named "kotlin.Byte" with kind BYTE.
 * serialize narrows any Number through byteValue, so 300 is written as 44 (300 − 256). deserialize
 * boxes the decoded byte.
 */
package unnamed;

public final class ByteSerializer implements ValueSerializer {
    public static final ByteSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        ByteSerializer serializer = new ByteSerializer();
        INSTANCE = serializer;
        descriptor = new PrimitiveDescriptor("kotlin.Byte", ValueKind.BYTE);
    }

    @Override // unnamed.ValueSerializer
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.ValueSerializer
    public final void serialize(ValueEncoder encoder, Object value) {
        encoder.encodeByte(((Number) value).byteValue());
    }

    @Override // unnamed.ValueSerializer
    public final Object deserialize(ValueDecoder decoder) {
        return Byte.valueOf(decoder.decodeByte());
    }
}
