/*
 * Binder contract for a one-method log callback that a service holds and calls with log lines. The
 * stub runs in the receiver and passes each onLog transaction to its subclass; the proxy wraps a
 * remote binder and sends the log string. asBinder gives the binder to transmit: the stub itself,
 * or the wrapped remote.
 */
package app.titan;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface TitanServiceCallback {
  public static final String CALLBACK_DESCRIPTOR = "titan.sdk.android.TitanServiceCallback";
  public static final String CALLBACK_INTERFACE_DESCRIPTOR = "ITitanServiceCallback";

  static final int TRANSACTION_onLog = (IBinder.FIRST_CALL_TRANSACTION + 0);

  void onLog(String log);

  IBinder asBinder();

  public abstract static class TitanServiceCallbackStub extends Binder
      implements TitanServiceCallback {
    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(
        final int code, final Parcel data, final Parcel reply, final int flags)
        throws RemoteException {
      SdkLogger.logDebug(
          CALLBACK_INTERFACE_DESCRIPTOR, String.format("onTransact: code=%d", code));
      switch (code) {
        case TRANSACTION_onLog:
          {
            // Rejects parcels not stamped with CALLBACK_DESCRIPTOR.
            data.enforceInterface(CALLBACK_DESCRIPTOR);
            final String log = data.readString();
            // No exception marker is written to the reply, and the proxy reads nothing back.
            this.onLog(log);
            return true;
          }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }
  }

  public static final class TitanServiceCallbackProxy implements TitanServiceCallback {
    public final IBinder remote;

    public TitanServiceCallbackProxy(final IBinder remote) {
      this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
      return remote;
    }

    @Override
    public void onLog(final String log) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken(CALLBACK_DESCRIPTOR);
        data.writeString(log);
        // Failures such as a dead remote are logged and dropped, so onLog does not throw to its
        // caller.
        remote.transact(TRANSACTION_onLog, data, reply, 0);
      } catch (Throwable error) {
        SdkLogger.logError(CALLBACK_INTERFACE_DESCRIPTOR, "onLog: error: ", error);
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
  }
}
