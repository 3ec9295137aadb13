/*
 * Supplies the shared UpdatesSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SeriesSerializerProvider {
    public final KSerializer serializer() {
        return UpdatesSerializer.INSTANCE;
    }
}
