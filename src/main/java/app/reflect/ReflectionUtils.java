package app.reflect;

import java.lang.reflect.Method;

/**
 * 反射调用前取消访问检查
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    public static void makeAccessible(Method method) {
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
    }
}
