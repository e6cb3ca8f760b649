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

    /** The game reports that it started. */
    void sendStartSuccess(String s) throws RemoteException;

    /** A click in the game's float ball; the answer is the value asked for. */
    String onClickCallback(String s) throws RemoteException;

    abstract class Stub extends Binder implements IMainAppService {
        private static final String DESCRIPTOR = "com.fennonor.aidl.IMainAppService";
        static final int TRANSACTION_getNetData = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_sendStartSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onClickCallback = IBinder.FIRST_CALL_TRANSACTION + 2;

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
            if (code == TRANSACTION_sendStartSuccess) {
                data.enforceInterface(DESCRIPTOR);
                sendStartSuccess(data.readString());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_onClickCallback) {
                data.enforceInterface(DESCRIPTOR);
                String result = onClickCallback(data.readString());
                reply.writeNoException();
                reply.writeString(result);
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

            @Override
            public void sendStartSuccess(String s) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(s);
                    remote.transact(TRANSACTION_sendStartSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String onClickCallback(String s) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(s);
                    remote.transact(TRANSACTION_onClickCallback, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
