/*
 * An insertion-ordered map that can be frozen: clear, put, putAll and remove call checkMutable,
 * which throws UnsupportedOperationException once mutable is false. EMPTY_MAP is a shared frozen
 * empty instance, and mutableCopy gives a writable copy of any instance. put and putAll reject
 * null keys and values. equals compares byte array values by content, and hashCode hashes byte
 * array keys and values by content, so maps holding equal-content arrays compare and hash alike.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
    public static final FreezableMap EMPTY_MAP;
    /**
     * True from the no-arg constructor; the copy constructor leaves it at its default false.
     */
    public boolean mutable;

    static {
        FreezableMap freezableMap = new FreezableMap();
        EMPTY_MAP = freezableMap;
        freezableMap.mutable = false;
    }

    public FreezableMap() {
        this.mutable = true;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final FreezableMap mutableCopy() {
        // An empty source, such as EMPTY_MAP, yields a fresh writable map instead of a copy.
        if (isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap freezableMap = new FreezableMap(this);
        // Needed because the copy constructor leaves the copy frozen.
        freezableMap.mutable = true;
        return freezableMap;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    // Byte array values are compared by content.
    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this != map) {
            // With equal sizes, every key of this map being present in the other means the key
            // sets match, so only this map's entries need walking.
            if (size() != map.size()) {
                return false;
            }
            Iterator it = entrySet().iterator();
            do {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (map.containsKey(entry.getKey())) {
                    Object value = entry.getValue();
                    Object obj2 = map.get(entry.getKey());
                    // Arrays.equals is used only when both sides are byte arrays; any other
                    // pairing falls back to equals.
                    if (!(value instanceof byte[]) || !(obj2 instanceof byte[])) {
                        if (!value.equals(obj2)) {
                            return false;
                        }
                    } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } while (true);
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int length;
        int length2;
        int iHashCode = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            if (key instanceof byte[]) {
                byte[] bArr = (byte[]) key;
                length = bArr.length;
                Charset charset = ti1.a;
                // Seeded with the length, then multiplied by 31 plus each signed byte; e.g. {1, 2}
                // gives 2*31+1 = 63, then 63*31+2 = 1955.
                int i = length;
                for (int i2 = 0; i2 < length; i2++) {
                    i = (i * 31) + bArr[i2];
                }
                // A zero result becomes 1, so an empty array hashes to 1.
                length = i == 0 ? 1 : i;
            } else {
                length = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bArr2 = (byte[]) value;
                length2 = bArr2.length;
                Charset charset = ti1.a;
                int i3 = length2;
                for (int i4 = 0; i4 < length2; i4++) {
                    i3 = (i3 * 31) + bArr2[i4];
                }
                length2 = i3 == 0 ? 1 : i3;
            } else {
                length2 = value.hashCode();
            }
            // Each entry adds its key hash XOR its value hash, and the sum does not depend on
            // iteration order.
            iHashCode += length ^ length2;
        }
        return iHashCode;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = ti1.a;
        // getClass on null throws NullPointerException, rejecting null keys and values before
        // anything is stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked before super.putAll runs, so a single null key or value leaves
        // the map unchanged.
        for (Object obj : map.keySet()) {
            Charset charset = ti1.a;
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public FreezableMap(Map map) {
        super(map);
    }
}
