package com.fennonor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The host app's service a sandboxed game binds: a request "key**arg**arg" and the listener the
 * answer comes back through. Binder interface in the form the AIDL compiler writes.
 */
public interface IMainAppService extends IInterface {

    void getNetData(String request, IResultListener resultListener) throws RemoteException;

    abstract class Stub extends Binder implements IMainAppService {
        private static final String DESCRIPTOR = "com.fennonor.aidl.IMainAppService";
        static final int TRANSACTION_getNetData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMainAppService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMainAppService) {
                return (IMainAppService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getNetData) {
                data.enforceInterface(DESCRIPTOR);
                String request = data.readString();
                IResultListener listener = IResultListener.Stub.asInterface(data.readStrongBinder());
                getNetData(request, listener);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMainAppService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void getNetData(String request, IResultListener resultListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(request);
                    data.writeStrongBinder(resultListener != null ? resultListener.asBinder() : null);
                    remote.transact(TRANSACTION_getNetData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
