/*
 * Describes a class either by a live object or by a fully qualified name, and passes that
 * description to ConstructorInvoker and MethodInvoker. resolve turns it into a Class: either the
 * object's runtime class, or the class for the name, looked up through Class.forName and kept in a
 * static cache that every ClassRef shares.
 */
package reflect;

import java.util.HashMap;

public class ClassRef
{
    private static HashMap<String, Class<?>> classCache = new HashMap<>();

    private Class<?> clazz;
    private Object target;
    private String className;

    private ClassRef(Object target)
    {
        this.target = target;
    }

    private ClassRef(String className)
    {
        this.className = className;
    }

    public static ClassRef of(Object target)
    {
        return new ClassRef(target);
    }

    public static ClassRef ofName(String className)
    {
        return new ClassRef(className);
    }

    public ConstructorInvoker constructor(Class<?> ...parameterTypes)
    {
        return new ConstructorInvoker(this, parameterTypes);
    }

    public MethodInvoker method(String methodName, Class<?> ...parameterTypes)
    {
        return new MethodInvoker(this, methodName, parameterTypes);
    }

    /**
     * Each call resolves again from target or className. For names, the static map avoids
     * repeating Class.forName. A name that can't be loaded throws ClassNotFoundException and is
     * not cached.
     */
    public Class<?> resolve() throws ClassNotFoundException
    {
        Class<?> clazz = this.clazz;

        if (clazz == null)
        {
            if (target != null)
            {
                clazz = target.getClass();
            }
            else
            {
                clazz = classCache.get(className);

                if (clazz == null)
                {
                    clazz = Class.forName(className);
                    classCache.put(className, clazz);
                }
            }
        }

        return clazz;
    }
}
