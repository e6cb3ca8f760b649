/*
 * Configures ListQueryHandler with ContentProviderQuery.instance as the query method and
 * ComponentGetter.instance as the component getter. Both are fixed at construction and returned
 * unchanged.
 */
package app.hook;

public final class ProxyHookSpec extends ListQueryHandler {

    public final ContentProviderQuery methodSpec = ContentProviderQuery.instance;

    public final ComponentGetter resultSpec;

    public ProxyHookSpec() {
        resultSpec = ComponentGetter.instance;
    }

    @Override
    public dx.l_2 getComponentGetter() {
        return resultSpec;
    }

    @Override
    public dx.r_2 getQueryMethod() {
        return methodSpec;
    }
}
