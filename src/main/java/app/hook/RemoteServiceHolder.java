/*
 * Holds a lazily connected remote service interface. Each instance registers a callback in the
 * shared callbacks list. When a bundle of binders arrives, linkBinder takes the binder named by
 * getServiceName, converts it with getServiceMethod, watches it for death and stores the result.
 * getService runs ServiceBootstrap.connect when nothing is stored yet. callService turns any
 * failure into a null result plus an attempt to start the service.
 */
package app.hook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import top.bienvenido.mundo.manifest.MundoService$Companion$STUB;

public abstract class RemoteServiceHolder {

    public static final ArrayList callbacks = new ArrayList<>();
    public IInterface service;

    public RemoteServiceHolder() {

        try {
            callbacks.add((dx.l_2<Bundle, ew.s2_2>) bundle -> linkBinder(this, bundle));
        } catch (Exception ignored) {
        }
    }

    public static final ew.s2_2 linkBinder(RemoteServiceHolder holder, Bundle bundle) {
        try {
            IBinder binder = bundle.getBinder(holder.getServiceName());
            // A bundle without this holder's binder leaves the stored service untouched. A
            // conversion that yields null stores null without a death link.
            if (binder != null) {
                IInterface svc = (IInterface) holder.getServiceMethod().invoke(binder);
                if (svc != null) {
                    binder.linkToDeath(new BinderDeathHandler(binder, holder), 0);
                } else {
                    svc = null;
                }
                holder.service = svc;
            }

            return ew.s2_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract String getServiceName();

    public abstract dx.l_2 getServiceMethod();

    public void onConnected() throws RemoteException {
    }

    public final IInterface getService() {
        IInterface service = this.service;
        if (service == null) {
            ServiceBootstrap.connect();
            // The field is re-read after connect. If it is still null, null is returned to the
            // caller.
            service = this.service;
        }
        return service;
    }

    public final Object callService(dx.l_2 block) {
        Object result;
        try {
            result = block.invoke(this.getService());
        } catch (Exception e) {
            try {
                Context ctx = ProcessEnv.context;
                ctx.startService(new Intent(ctx, MundoService$Companion$STUB.class));
            } catch (Exception ignored) {
            }

            result = null;
        }

        return result;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
