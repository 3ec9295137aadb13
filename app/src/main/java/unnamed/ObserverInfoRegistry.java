/*
 * Classifies lifecycle observer classes and caches the answer per class in callbackTypes. A class
 * is type 2 when a generated adapter class named after it exists, and its constructor is then
 * stored in adapterConstructors. A class is also type 2 when it has no annotated handlers, has at
 * least one observer supertype, and every such supertype is type 2; their adapter constructors are
 * merged into its list. Every other case is type 1, where ObserverMethodCache finds handlers by
 * reflection. Supertypes are resolved recursively, and each result is cached before it is
 * returned.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoRegistry {
    public static final HashMap callbackTypes = new HashMap<>();
    public static final HashMap adapterConstructors = new HashMap<>();

    /**
     * Reflective failures, whether from access checks, instantiation or an exception thrown by the
     * constructor, are rethrown wrapped in RuntimeException.
     */
    public static void instantiateAdapter(Constructor constructor, StateObserver observer) {
        try {
            constructor.newInstance(observer).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // Returns 2 when generated adapters exist for the class, 1 when callbacks must be resolved reflectively.
    public static int resolveObserverType(Class observerClass) {
        HashMap callbackTypes = ObserverInfoRegistry.callbackTypes;
        // Repeat lookups of the same class return the cached result without any reflection.
        Integer cached = (Integer) callbackTypes.get(observerClass);
        if (cached != null) {
            return cached;
        }
        String canonicalName = observerClass.getCanonicalName();
        int type = 1;
        // Classes with no canonical name, such as anonymous and local classes, skip the adapter
        // search and stay type 1.
        if (canonicalName != null) {
            List list = null;
            AccessibleObject declaredConstructor;
            try {
                Package pkg = observerClass.getPackage();
                String className = observerClass.getCanonicalName();
                String packageName;
                if (pkg != null) {
                    packageName = pkg.getName();
                } else {
                    packageName = "";
                }
                if (packageName.length() != 0) {
                    // Removes the package prefix, so com.example.Outer.Inner becomes Outer.Inner,
                    // then Outer_Inner_LifecycleAdapter, and is loaded back as
                    // com.example.Outer_Inner_LifecycleAdapter.
                    className = className.substring(packageName.length() + 1);
                }
                String adapterName = StringOps.replace(className, ".", "_").concat("_LifecycleAdapter");
                declaredConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName)
                        .getDeclaredConstructor(observerClass);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // A missing adapter class is expected; the code falls back to scanning for
                // annotated methods.
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                // An adapter class that exists without the matching constructor is treated as a
                // hard failure.
                throw new RuntimeException(e);
            }
            HashMap adapterConstructors = ObserverInfoRegistry.adapterConstructors;
            if (declaredConstructor == null) {
                ObserverMethodCache cache = ObserverMethodCache.shared;
                HashMap annotatedClasses = cache.hasAnnotatedMethods;
                // The annotation scan is memoized per class in the shared cache, so each class is
                // scanned at most once.
                Boolean known = (Boolean) annotatedClasses.get(observerClass);
                boolean hasAnnotatedMethods;
                if (known == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = observerClass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    // The scan stops at the first LifecycleHandler method and registers the
                    // class's methods; if none is found, false is cached.
                    while (true) {
                        if (index >= length) {
                            annotatedClasses.put(observerClass, Boolean.FALSE);
                            hasAnnotatedMethods = false;
                            break;
                        }
                        if (declaredMethods[index].getAnnotation(LifecycleHandler.class) != null) {
                            cache.register(observerClass, declaredMethods);
                            hasAnnotatedMethods = true;
                            break;
                        }
                        index++;
                    }
                } else {
                    hasAnnotatedMethods = known;
                }
                if (!hasAnnotatedMethods) {
                    Class superclass = observerClass.getSuperclass();
                    if (superclass != null && StateObserver.class.isAssignableFrom(superclass)) {
                        // If any observer supertype needs reflection, this class needs it too;
                        // type 1 is cached before returning.
                        if (resolveObserverType(superclass) == 1) {
                            callbackTypes.put(observerClass, type);
                            return type;
                        }
                        Collection inherited = (Collection) adapterConstructors.get(superclass);
                        // The superclass's constructors are copied into a new list so that the
                        // addAll calls below cannot change the superclass's cached entry.
                        list = new ArrayList<>(inherited);
                    }
                    ObjectArrayIterator interfaces = ArrayIterators.iterate(observerClass.getInterfaces());
                    while (interfaces.hasNext()) {
                        Class observerInterface = (Class) interfaces.next();
                        if (observerInterface == null || !StateObserver.class.isAssignableFrom(observerInterface)) {
                            continue;
                        }
                        if (resolveObserverType(observerInterface) == 1) {
                            callbackTypes.put(observerClass, type);
                            return type;
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // This entry exists because the interface resolved to type 2, and both
                        // type 2 paths store a list.
                        list.addAll((Collection) adapterConstructors.get(observerInterface));
                    }
                    // A null list means there are no observer supertypes, so the class stays type
                    // 1.
                    if (list != null) {
                        adapterConstructors.put(observerClass, list);
                        type = 2;
                    }
                }
            } else {
                adapterConstructors.put(observerClass, java.util.Collections.singletonList(declaredConstructor));
                type = 2;
            }
        }
        callbackTypes.put(observerClass, type);
        return type;
    }
}
