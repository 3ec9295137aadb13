package unnamed;

public final class ArrayAllocator {
    /**
     * Returns the list stored at the given field offset of {@code self}. If that list is not
     * mutable, it is first replaced in the field by a mutable copy with room to grow.
     */
    public static ArrayBuffer ensureCapacity(long fieldOffset, Object self) {
        ArrayBuffer ar = (ArrayBuffer) ObjectFieldAccess.elements.getObject(fieldOffset, self);
        if (!((ExpandableArray) ar).mutable) {
            ExpandableArray array = (ExpandableArray) ar;
            int size = array.size;
            // An empty list grows to capacity 10. Otherwise capacity doubles, so size 6 becomes
            // 12.
            ar = array.grow(size == 0 ? 10 : size * 2);
            // The grown list replaces the field, so later calls find it mutable and return it
            // unchanged.
            ObjectFieldAccess.putObject(self, fieldOffset, ar);
        }
        return ar;
    }
}
