/*
 * Binder client for a remote service that returns an identifier string. asInterface returns the
 * in-process implementation when the binder has one registered under the interface descriptor.
 * Otherwise it wraps the binder in Proxy2, which marshals each call into a Parcel transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {
    public static abstract class Stub extends Binder implements OpenIdService {
        public static class Proxy2 implements OpenIdService {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the descriptor token and then the three strings in this order, and sends
             * transaction code 1 synchronously with flags 0. It rethrows any exception the service
             * wrote and reads the string reply; both parcels are recycled even on failure.
             */
            public String getIdentifier(String packageName, String signature, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(type);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * A null binder gives null.
         */
        public static OpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdService)) {
                return new Proxy2(iBinder);
            }
            return (OpenIdService) queryLocalInterface;
        }
    }
}
