/*
 * Intercepts calls on a proxy built with Spring's repackaged cglib and routes them through an
 * InvocationFilter. shouldInvoke gates the target call. onException sees the unwrapped cause and
 * decides whether to rethrow. afterInvoke decides whether the caller gets the result or null.
 */
package app.proxy2;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.proxy.InvocationFilter;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

public class SpringCglibInterceptor implements MethodInterceptor, Serializable {

    public static final long serialVersionUID = 1L;

    public final Object target;
    public final InvocationFilter callback;

    public SpringCglibInterceptor(Object target, InvocationFilter callback) {
        this.target = target;
        this.callback = callback;
    }

    public Object getTarget() {
        return target;
    }

    @Override
    public Object intercept(Object o, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        Object result = null;
        Object target = this.target;
        if (callback.shouldInvoke(target, method, args)) {
            try {
                // Runs the original method on the stored target, so the call does not re-enter
                // this interceptor.
                result = methodProxy.invoke(target, args);
            } catch (Throwable throwable) {
                // The filter is given the real cause: an InvocationTargetException is unwrapped,
                // and anything else is passed as is.
                Throwable cause = throwable instanceof InvocationTargetException
                        ? ((InvocationTargetException) throwable).getTargetException() : throwable;
                boolean shouldThrow = callback.onException(target, method, args, cause);
                // the original exception is rethrown, not the unwrapped cause
                if (shouldThrow) {
                    throw throwable;
                }
            }
        }
        // afterInvoke runs even when the call was refused or its failure swallowed, and then it
        // receives null.
        return callback.afterInvoke(target, method, args, result) ? result : null;
    }
}
