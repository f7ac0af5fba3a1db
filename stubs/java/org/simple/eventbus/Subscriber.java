// Stand-in for AndroidEventBus' @Subscriber: marks a one-parameter method that receives events posted with its tag.
package org.simple.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method receives, on the main thread, every event posted with this tag whose type fits its
 * parameter (a primitive parameter takes the boxed value).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * No default tag or thread mode, unlike AndroidEventBus' annotation.
     */
    String tag();
}
