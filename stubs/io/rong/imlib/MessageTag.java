// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (not served): names a message type
// (its object name) and how the client keeps it: NONE is only handed on, ISPERSISTED is stored,
// ISCOUNTED is stored and counted as unread.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;
}
