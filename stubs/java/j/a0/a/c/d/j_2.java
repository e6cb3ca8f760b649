// Stand-in for LiteOrm's @PrimaryKey (short name of the app's build; the library is not served): how the key is assigned.
package j.a0.a.c.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import j.a0.a.c.f.a;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface j_2 {
    a value();
}
