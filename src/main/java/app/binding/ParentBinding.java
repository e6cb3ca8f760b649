/*
 * Runtime-retained field annotation holding an integer value and an optional parentId, which reads
 * as 0 when omitted.
 */
package app.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParentBinding {

    int value();

    int parentId() default 0;
}
