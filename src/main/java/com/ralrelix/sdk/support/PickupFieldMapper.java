/*
 * Sets named properties on an object of a fixed target class by finding a one-argument setter
 * through reflection. findSetter turns a name into "set" plus that name with its first letter
 * upper-cased, and matches it against a lazily built list of set-prefixed methods from the class
 * and its superclasses. invokeSetter retries with the primitive or boxed twin of the value's type,
 * and failures are logged rather than thrown.
 */
package com.ralrelix.sdk.support;

import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.util.Checks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * PickupFieldMapper - Maps fields one by one on a given object, if a value is present.
 *
 *
 * @param <T> Class type for the map result object
 */
public class PickupFieldMapper<T> {
    public final Class<T> targetClass;

    public PickupFieldMapper(Class<T> targetClass) {
        this.targetClass = targetClass;
        Checks.checkNotNull(targetClass);
    }

    public void invokeSetter(T result, String name, Object value) {
        // value.getClass() always gives a boxed type, so a primitive setter misses here: for name
        // "count" and Integer 5, setCount(int) is not assignable from Integer, the retry with int
        // finds it, and invoke unboxes the value.
        Method setter = findSetter(name, value.getClass());
        if (setter == null) {
            Class<?> otherType = null;
            Class<?> klazz = value.getClass();

            if (klazz == Integer.class)
                otherType = Integer.TYPE;
            else if (klazz == Integer.TYPE)
                otherType = Integer.class;
            else if (klazz == Long.class)
                otherType = Long.TYPE;
            else if (klazz == Long.TYPE)
                otherType = Long.class;
            else if (klazz == Boolean.class)
                otherType = Boolean.TYPE;
            else if (klazz == Boolean.TYPE)
                otherType = Boolean.class;
            else if (klazz == Double.class)
                otherType = Double.TYPE;
            else if (klazz == Double.TYPE)
                otherType = Double.class;
            else if (klazz == Float.class)
                otherType = Float.TYPE;
            else if (klazz == Float.TYPE)
                otherType = Float.class;

            if (otherType != null) {
                setter = findSetter(name, otherType);
            }
        }

        if (setter != null) {
            try {
                setter.invoke(result, value);
            } catch (Exception e) {
                // An exception from the setter is logged and not propagated to the caller.
                logger.warn("Failed to set {} on {}", name, result);
            }
        }
        else {
            logger.error("No setter for {} for arg type {} on class {}", name, value.getClass().getSimpleName(), targetClass.getName());
        }
    }

    public void setIfNotNull(T result, String name, Object value) {
        // A null value leaves the property untouched; invokeSetter itself needs a non-null value
        // to call getClass.
        if (value == null) return;
        invokeSetter(result, name, value);
    }

    public Method findSetter(String key, Class<?> klazz) {
        key = allCaps(key);

        String setterName = "set" + key;

        Class c = targetClass;
        List<Method> setters;
        // Locking on the instance makes the scan run only once, even with concurrent first calls;
        // later calls read the finished list.
        synchronized(this) {
            if (setterCache == null) {
                setterCache = new ArrayList<Method>();
                // Subclass methods are added before superclass ones, so a subclass setter with the
                // same name is matched first; Object's methods are never scanned.
                while (c != Object.class) {
                    for ( Method field : c.getDeclaredMethods() ) {
                        String name = field.getName();
                        if (name.startsWith("set")) {
                            setterCache.add(field);
                        }
                    }
                    c = c.getSuperclass();
                }
            }
            setters = setterCache;
        }

        for (Method method: setters) {
            Class[] argTypes = method.getParameterTypes();

            if (argTypes.length == 1 && setterName.equals(method.getName()))
                if (argTypes[0].isAssignableFrom(klazz)) {
                    // Lets private and package-private setters be invoked too.
                    method.setAccessible(true);
                    return method;
                }
        }

        return null;
    }

    private String allCaps(String key) {
        if (key != null && key.length() != 0) {
            return Character.toUpperCase(key.charAt(0)) + key.substring(1);
        } else {
            return key;
        }
    }

    public List<Method> setterCache; // use pickup field mapper instance to harbor cache

    public static final Logger logger = new Logger(PickupFieldMapper.class.getName());
}
