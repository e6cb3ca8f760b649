package com.fennonor.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.gf.p.bean.CloudArchiveShareVosBean;
import com.gf.p.bean.MyCloudFileEntity;

import java.util.List;

/**
 * Callback the host app answers a sandboxed game's request through: a key naming the request and
 * the answer (usually JSON). Binder interface in the form the AIDL compiler writes.
 */
public interface IResultListener extends IInterface {

    void netDataCallBack(String key, String json) throws RemoteException;

    /** The signed-in player's own cloud saves of the game. */
    void onMyCloudFile(List<MyCloudFileEntity> list) throws RemoteException;

    /** Saves other players shared for the game, with their total count. */
    void onPlayerCloudFile(List<CloudArchiveShareVosBean> list, int sum) throws RemoteException;

    abstract class Stub extends Binder implements IResultListener {
        private static final String DESCRIPTOR = "com.fennonor.aidl.IResultListener";
        static final int TRANSACTION_netDataCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onMyCloudFile = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onPlayerCloudFile = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IResultListener) {
                return (IResultListener) local;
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
            if (code == TRANSACTION_netDataCallBack) {
                data.enforceInterface(DESCRIPTOR);
                netDataCallBack(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_onMyCloudFile) {
                data.enforceInterface(DESCRIPTOR);
                List<MyCloudFileEntity> list = data.readArrayList(getClass().getClassLoader());
                onMyCloudFile(list);
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_onPlayerCloudFile) {
                data.enforceInterface(DESCRIPTOR);
                List<CloudArchiveShareVosBean> list = data.readArrayList(getClass().getClassLoader());
                onPlayerCloudFile(list, data.readInt());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResultListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void netDataCallBack(String key, String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(json);
                    remote.transact(TRANSACTION_netDataCallBack, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMyCloudFile(List<MyCloudFileEntity> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeList(list);
                    remote.transact(TRANSACTION_onMyCloudFile, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPlayerCloudFile(List<CloudArchiveShareVosBean> list, int sum) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeList(list);
                    data.writeInt(sum);
                    remote.transact(TRANSACTION_onPlayerCloudFile, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
