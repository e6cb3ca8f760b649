/*
 * Routes each call on a cglib proxy through an InvocationFilter set at construction. shouldInvoke
 * decides whether the target method runs, onException decides whether a failure is rethrown or
 * swallowed, and afterInvoke decides whether the result is returned or replaced by null.
 */
package app.proxy2;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.proxy.InvocationFilter;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

public class FilteredCglibInterceptor implements MethodInterceptor, Serializable {
    public final Object target;
    public final InvocationFilter callback;
    public static final long serialVersionUID = 1L;

    public FilteredCglibInterceptor(Object target, InvocationFilter callback) {
        this.target = target;
        this.callback = callback;
    }

    public Object getTarget() {
        return this.target;
    }

    public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        Object target = this.target;
        Object result = null;
        if (this.callback.shouldInvoke(target, method, args)) {
            boolean shouldThrow = false;
            Throwable throwable = null;
            try {
                // MethodProxy.invoke runs the original method on the stored target rather than on
                // the proxy, so this call is not intercepted again.
                result = methodProxy.invoke(target, args);
            } catch (Throwable caught) {
                throwable = caught;
                if (throwable instanceof InvocationTargetException) {
                    // The cause is unwrapped so that both the filter and the rethrow see the
                    // exception the method itself raised.
                    throwable = ((InvocationTargetException) throwable).getTargetException();
                }
                shouldThrow = this.callback.onException(target, method, args, throwable);
            }
            // When onException returns false, the failure is swallowed and result stays null.
            if (shouldThrow) {
                throw throwable;
            }
        }
        // afterInvoke runs on every path, including when shouldInvoke refused the call or an
        // exception was swallowed, and in both cases it receives null.
        return callback.afterInvoke(target, method, args, result) ? result : null;
    }
}
