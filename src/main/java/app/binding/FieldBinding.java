/*
 * Runtime-retained field annotation that pairs an integer id with a BindingType, so reflective
 * code can read both for each annotated field.
 */
package app.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.model.BindingType;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldBinding {

    int id();

    BindingType type();
}
