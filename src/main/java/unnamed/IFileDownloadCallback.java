/*
 * Binder contract for a one-way callback that delivers MessageSnapshot objects across processes.
 * Stub is the receiving side: asInterface returns the local object when the binder is in this
 * process and otherwise wraps the binder in Proxy, and onTransact unpacks incoming calls. Proxy is
 * the sending side and writes exactly the layout Stub reads: the interface token, a 1/0 presence
 * flag, then the parceled snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface IFileDownloadCallback extends android.os.IInterface {
    void notifyMessage(MessageSnapshot snapshot) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IFileDownloadCallback {
        /**
         * This value must match on both ends: Proxy writes it as the interface token, onTransact
         * enforces it, and queryLocalInterface looks it up.
         */
        private static final java.lang.String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_notifyMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering under DESCRIPTOR lets asInterface find this object in-process and skip
            // the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IFileDownloadCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFileDownloadCallback))) {
                return ((IFileDownloadCallback) iin);
            }
            return new IFileDownloadCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notifyMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    MessageSnapshot snapshot;
                    // A flag of 0 delivers a null snapshot to notifyMessage; otherwise the
                    // snapshot is read from the rest of the parcel.
                    if ((0 != data.readInt())) {
                        snapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        snapshot = null;
                    }
                    this.notifyMessage(snapshot);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IFileDownloadCallback {
            private android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notifyMessage(MessageSnapshot snapshot) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((snapshot != null)) {
                        _data.writeInt(1);
                        snapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The call is one-way with no reply parcel, so the caller does not wait and
                    // nothing is read back.
                    remote.transact(Stub.TRANSACTION_notifyMessage, _data, null,
                            FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled in finally so it goes back to the pool even when
                    // transact throws.
                    _data.recycle();
                }
            }
        }
    }
}
