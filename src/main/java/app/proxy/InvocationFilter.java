package app.proxy;

import java.lang.reflect.Method;

/**
 * 代理调用的过滤：是否调用、异常是否抛出、结果是否返回
 */
public interface InvocationFilter {

    /** 返回 false 时不调用目标方法，代理返回 null */
    boolean shouldInvoke(Object target, Method method, Object[] args);

    /** 返回 true 时把异常抛给调用方 */
    boolean onException(Object target, Method method, Object[] args, Throwable throwable);

    /** 返回 true 时把结果交给调用方，否则返回 null */
    boolean afterInvoke(Object target, Method method, Object[] args, Object result);
}
