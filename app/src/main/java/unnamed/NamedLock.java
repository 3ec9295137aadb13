/*
 * Gives out one shared ReentrantLock per name. The static locks map is guarded by mapLock; it
 * creates a lock the first time a name is seen and hands that same instance to every later
 * NamedLock with that name. A wa4 for the name is built only when createHandle is true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final xh mapLock = new xh(21);
    public static final LinkedHashMap locks = new LinkedHashMap();
    public final ReentrantLock lock;
    public final wa4 handle;

    public NamedLock(String name, boolean createHandle) {
        ReentrantLock reentrantLock;
        synchronized (mapLock) {
            LinkedHashMap linkedHashMap = locks;
            Object existing = linkedHashMap.get(name);
            if (existing == null) {
                existing = new ReentrantLock();
                linkedHashMap.put(name, existing);
            }
            reentrantLock = (ReentrantLock) existing;
        }
        this.lock = reentrantLock;
        this.handle = createHandle ? new wa4(name) : null;
    }
}
