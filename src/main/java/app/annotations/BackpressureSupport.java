/*
 * Documented annotation kept at runtime for methods and types, carrying one required
 * BackpressureKind that reflection can read.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE })
public @interface BackpressureSupport {
    BackpressureKind value();
}
