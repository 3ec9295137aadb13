/*
 * Extends PluginGeneratedSerialDescriptor so that a serial descriptor can be built one element at
 * a time. j passes an element's name, and whether it is optional, to addElement.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization's PluginGeneratedSerialDescriptor under its R8 name (ShellNames.kt); j = addElement. */
public class ul2 extends PluginGeneratedSerialDescriptor implements w63 {
    public ul2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
