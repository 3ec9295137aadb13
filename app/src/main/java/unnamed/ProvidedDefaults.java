/*
 * Creates one shared ProvidedValues from a DefaultsFactory at class initialization.
 */
package unnamed;

public abstract class ProvidedDefaults {
    public static final ProvidedValues defaults;

    static {
        DefaultsFactory factory = new DefaultsFactory(17);
        defaults = new ProvidedValues(factory);
    }
}
