/*
 * Documented annotation kept at runtime for constructors, methods and types, holding a single
 * string that names a scheduler. The constants give the predefined names it can take, but value
 * accepts any string, so they are not enforced.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
public @interface SchedulerSupport {
    String NONE = 							"none";
    String CUSTOM = 						"custom";
    String COMPUTATION =					"io.reactivex:computation";
    String IO = 							"io.reactivex:io";
    String NEW_THREAD =						"io.reactivex:new-thread";
    String TRAMPOLINE = 					"io.reactivex:trampoline";
    String SINGLE = 						"io.reactivex:single";

    String value();
}
