package app.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 方法的修饰符判断
 */
public final class MethodUtils {

    private MethodUtils() {
    }

    public static boolean isStatic(Method method) {
        return Modifier.isStatic(method.getModifiers());
    }
}
