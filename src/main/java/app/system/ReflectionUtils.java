/*
 * Reflection helpers. One calls getInterfaceDescriptor on an object, and the other reads a named
 * int field declared on the class that encloses the object's class.
 */
package app.system;

import android.os.RemoteException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class ReflectionUtils {
    public static String getBinderDescriptor(Object binder) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // getDeclaredMethod searches only the runtime class itself, so a method inherited from a
        // superclass gives NoSuchMethodException.
        return (String) binder.getClass().getDeclaredMethod("getInterfaceDescriptor").invoke(binder);
    }

    public static int readIntField(Object object, String fieldName) throws RemoteException,NoSuchFieldException, IllegalAccessException {
        // For a top-level class getEnclosingClass returns null, and the next line then throws
        // NullPointerException.
        Class stubClass = object.getClass().getEnclosingClass();
        Field field = stubClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        // The cast unboxes the field value, so a non-Integer value throws ClassCastException.
        return (int) field.get(object);
    }
}
