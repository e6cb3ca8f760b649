/*
 * Turns an intercepted call into setMainAccountType on the account service, passing the first two
 * arguments as strings (a null argument stays null).
 */
package app.hook;

import java.lang.reflect.Method;

import unnamed.AccountService;

public final class ClipboardInvocationHandler extends ProxyHandler {

    public static final ew.s2_2 applyMainAccountType(Object[] args, AccountService service) {
        Object first = args[0];
        String type = first != null ? first.toString() : null;
        Object second = args[1];
        String value = second != null ? second.toString() : null;
        service.setMainAccountType(type, value);

        return ew.s2_2.a;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return AccountServiceConfig.holder.callService(
                (dx.l_2<AccountService, ew.s2_2>) service -> applyMainAccountType(args, service));
    }

}
