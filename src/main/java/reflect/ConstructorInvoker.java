/*
 * Creates an instance of a ClassRef's class through the declared constructor matching the given
 * parameter types, and reports the outcome in a Result instead of throwing.
 */
package reflect;

import java.lang.reflect.Constructor;

import util.LuckResultDialog;

public class ConstructorInvoker
{
    private String tag = "ReflectConstructor";
    private ClassRef target;
    private Class<?>[] paramTypes;

    public  ConstructorInvoker(ClassRef target, Class<?> ...paramTypes)
    {
        this.target = target;
        this.paramTypes = paramTypes;
    }

    public <T> Result<T> newInstance(Object ...args)
    {
        Result<T> r = new Result<>();
        try
        {
            Constructor<?> con = target.resolve().getDeclaredConstructor(paramTypes);
            // setAccessible lets private and other non-public constructors be called as well.
            con.setAccessible(true);
            r.value = (T)con.newInstance(args);
            r.success = true;
        }
        catch (Exception e)
        {
            // Any Exception lands here, whether from an unresolved class, a missing constructor or
            // a constructor that throws. It is logged with the tag and leaves the Result at
            // success false and value null.
            LuckResultDialog.getInstance().logError(tag, "newInstance", e);
        }
        return r;
    }
}
