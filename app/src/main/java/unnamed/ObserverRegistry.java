/*
 * Takes a map from q00 entries, each wrapping a Method, to the os1 event each handles, and builds
 * the reverse map from event to a list of entries once in the constructor. notifyObservers calls
 * each listed method by reflection on obj.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    public final HashMap<q00, os1> observerEvents;
    public final HashMap<os1, List<q00>> eventObservers;

    public ObserverRegistry(HashMap<q00, os1> map) {
        this.observerEvents = map;
        this.eventObservers = new HashMap<>();
        for (Map.Entry<q00, os1> entry : map.entrySet()) {
            os1 value = entry.getValue();
            List<q00> list = eventObservers.get(value);
            if (list == null) {
                list = new ArrayList<>();
                eventObservers.put(value, list);
            }
            list.add(entry.getKey());
        }
    }

    public static void notifyObservers(List list, ys1 owner, os1 event, Object obj) {
        if (list != null) {
            // Runs from the last entry to the first. A failing call throws, so entries earlier in
            // the list are not called.
            for (int i = list.size() - 1; i >= 0; i--) {
                q00 observerMethod = (q00) list.get(i);
                Method method = observerMethod.b;
                try {
                    int callType = observerMethod.a;
                    // a selects the arguments: 0 passes none, 1 passes the owner, and 2 passes the
                    // owner and the event. Any other value skips the entry without notice.
                    if (callType == 0) {
                        method.invoke(obj, null);
                    } else if (callType == 1) {
                        method.invoke(obj, owner);
                    } else if (callType == 2) {
                        method.invoke(obj, owner, event);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // The exception thrown by the observer method itself becomes the cause.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                }
            }
        }
    }
}
