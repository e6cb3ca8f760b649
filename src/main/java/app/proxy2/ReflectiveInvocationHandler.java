/*
 * Implements the same filtered call as the cglib interceptors, but for JDK dynamic proxies,
 * calling the target through plain reflection. The filter is consulted before the call, on a
 * failure and after the call. A call the filter refuses returns null, and so does a result
 * afterInvoke rejects.
 */
package app.proxy2;

import app.reflect.MethodUtils;
import app.reflect.ReflectionUtils;

import app.proxy.InvocationFilter;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvocationHandler implements InvocationHandler, Serializable {
    public final Object target;
    public final InvocationFilter callback;
    public static final long serialVersionUID = 1L;

    public ReflectiveInvocationHandler(Object target, InvocationFilter callback) {
        this.target = target;
        this.callback = callback;
    }

    public Object getTarget() {
        return this.target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.target;
        InvocationFilter callback = this.callback;
        Object result = null;
        if (callback.shouldInvoke(target, method, args)) {
            // Without this, methods that are not public would fail with IllegalAccessException.
            ReflectionUtils.makeAccessible(method);
            try {
                // Static methods get a null receiver, so they run even when target is null.
                result = method.invoke(MethodUtils.isStatic(method) ? null : target, args);
            } catch (InvocationTargetException throwable) {
                // Only InvocationTargetException reaches onException. It gets the cause, and the
                // cause is rethrown. Other reflection errors propagate unfiltered.
                if (callback.onException(target, method, args, throwable.getTargetException())) {
                    throw throwable.getTargetException();
                }
            }
            // Unlike the cglib interceptors, afterInvoke is skipped when shouldInvoke refused the
            // call. After a swallowed exception it receives null.
            if (callback.afterInvoke(target, method, args, result)) {
                return result;
            }
        }
        // Reached when the call was refused or afterInvoke returned false.
        return null;
    }

}
