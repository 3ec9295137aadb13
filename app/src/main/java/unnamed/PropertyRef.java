package unnamed;

/** A delegated semantics property as the facades list them (read by index, its name only). */
public final class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
