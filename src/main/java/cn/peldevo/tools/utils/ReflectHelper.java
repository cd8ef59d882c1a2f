/*
 * Loads classes and calls methods by name through reflection. The typed invokeInstanceMethod looks
 * up a public method from explicit parameter types and rethrows the target's own exception. Its
 * defaulted overload and both NoThrow forms catch everything and return the caller's default
 * instead. The NoThrow forms pick the method from the runtime arguments through findMethod, which
 * compares argument counts and boxes primitive parameter types.
 */
package cn.peldevo.tools.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflective calls by name. The NoThrow forms give the default value on any failure.
 */
public class ReflectHelper {

    /**
     * Any failure gives defaultValue, including a missing class, a failing static initializer or a
     * null name.
     */
    public static Class<?> importClassNoThrow(String className, Class<?> defaultValue) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(Object receiver, String method, Object[] args, Class[] types) throws Throwable {
        try {
            // getMethod finds only public methods, inherited ones included. A null receiver throws
            // NullPointerException here, and that exception is not the one the catch below
            // handles.
            return (T) receiver.getClass().getMethod(method, types).invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // The InvocationTargetException is unwrapped so callers see what the target threw. If
            // it has no cause, the wrapper itself is thrown.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }

    public static <T> T invokeInstanceMethod(Object receiver, String method, Object[] args, Class[] types, T defaultValue) {
        try {
            return invokeInstanceMethod(receiver, method, args, types);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethodNoThrow(Object receiver, String method, T defaultValue, Object... args) {
        try {
            // A null receiver, a missing match, an access failure and anything the method throws
            // all end in defaultValue, so a real result equal to the default cannot be told apart
            // from a failure.
            return (T) findMethod(receiver.getClass(), method, false, args).invoke(receiver, args);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeStaticMethodNoThrow(Class<?> clazz, String method, T defaultValue, Object... args) {
        try {
            return (T) findMethod(clazz, method, true, args).invoke(null, args);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * The first public method of that name whose parameters take the given arguments.
     */
    private static Method findMethod(Class<?> clazz, String name, boolean isStatic, Object[] args) throws NoSuchMethodException {
        for (Method m : clazz.getMethods()) {
            // Static-ness must match the request, so a static lookup never picks an instance
            // method of the same name, and the reverse.
            if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != isStatic) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                // A null argument fits any reference parameter but no primitive one. A non-null
                // argument must be an instance of the boxed parameter type. Example: the arguments
                // (5, null) fit m(int, String), but not m(long, String), because Integer is not a
                // Long and no widening is tried.
                fits = args[i] == null ? !types[i].isPrimitive() : box(types[i]).isInstance(args[i]);
            }
            if (fits) {
                // Among several fitting overloads, the first one getMethods lists wins, and that
                // order is not fixed.
                return m;
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        // The eight checks above leave char as the only primitive a parameter can have, so it maps
        // to Character.
        return Character.class;
    }
}
