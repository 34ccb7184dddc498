/*
 * Binder interface for a remote service that exposes a channel, a session id, a user name, two
 * status flags and a refresh command. RemoteServiceStub is the service-side base: onTransact maps
 * transaction codes 1 to 6 to the interface methods and writes their results into the reply
 * parcel. RemoteServiceProxy is the client side: each method writes an interface token, sends the
 * matching code through transact, and reads the reply in the order the stub wrote it. asInterface
 * chooses between a local object and a new proxy. Both sides get their descriptor strings from
 * private decodeString helpers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService2 extends IInterface {
    String getChannel() throws RemoteException;

    String getSessionId() throws RemoteException;

    String getUserName() throws RemoteException;

    boolean isReady() throws RemoteException;

    boolean isRunning() throws RemoteException;

    void refresh() throws RemoteException;

    /**
     * Service implementations extend this class and supply the six methods, while this base turns
     * incoming parcels into calls to them.
     */
    abstract class RemoteServiceStub extends Binder implements RemoteService2 {
        static {
            // Runs decodeString once when the class is loaded and discards the result.
            decodeString("", 0);
        }

        /**
         * Turns each pair of characters into one byte, looking up each character's position in an
         * alphabet string with the first character as the high nibble. It then undoes a chained
         * XOR: the first byte is XORed with a constant, and each later byte with the previously
         * decoded byte and a key derived from shift. An odd trailing character is ignored, and any
         * exception is printed and yields an empty string.
         */
        private static String decodeString(String value, int shift) {
            try {
                int length = value.length() / 2;
                char[] chars = value.toCharArray();
                byte[] res = new byte[length];
                int index = 0;
                while (index < length) {
                    // Pair number index starts at character 2 * index.
                    int pairIndex = index << 1;
                    int idx1 = "".indexOf(chars[pairIndex]) << 4;
                    int idx2 = "".indexOf(chars[pairIndex + 1]);
                    res[index] = (byte) (idx1 | idx2);
                    ++index;
                }
                byte key = (byte) (shift ^ 27);
                res[0] = (byte) (res[0] ^ 13);
                byte previous = res[0];
                index = 1;
                while (index < length) {
                    // Each byte depends on the byte decoded just before it, so this pass must run
                    // in order from index 1.
                    res[index] = (byte) (previous ^ res[index] ^ key);
                    previous = res[index];
                    index += 1;
                }
                return new String(res, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Returns null for a null binder. If the binder holds a local object implementing this
         * interface for the descriptor, calls go to it directly with no parcel traffic; otherwise
         * they go through a new RemoteServiceProxy.
         */
        public static RemoteService2 asInterface(IBinder self) {
            IInterface iface;
            if (self == null) {
                return null;
            } else {
                iface = self.queryLocalInterface(decodeString("", 19));
                return (iface != null && iface instanceof RemoteService2) ? (RemoteService2) iface : new RemoteServiceProxy(self);
            }
        }

        /**
         * Always null here, so each proxy method's fallback branch is skipped and the code goes on
         * to read the reply.
         */
        public static RemoteService2 getDefaultImpl() {
            return null;
        }

        /**
         * Each handled case checks the caller's interface token with enforceInterface, calls the
         * method, then writes the no-exception marker followed by any result. The proxy reads the
         * reply in that same order.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decodeString("", 28);
            switch (code) {
                default: {
                    // This value equals IBinder.INTERFACE_TRANSACTION, which is answered by
                    // writing the descriptor. Any other unknown code breaks out to
                    // super.onTransact.
                    if (code != 1598968902) {
                        break;
                    }
                    reply.writeString(descriptor);
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    refresh();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String value1 = getSessionId();
                    reply.writeNoException();
                    reply.writeString(value1);
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    String value2 = getUserName();
                    reply.writeNoException();
                    reply.writeString(value2);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    String value3 = getChannel();
                    reply.writeNoException();
                    reply.writeString(value3);
                    return true;
                }
                // Booleans travel as an int, 1 for true and 0 for false.
                case 2: {
                    data.enforceInterface(descriptor);
                    boolean result3 = isReady();
                    reply.writeNoException();
                    reply.writeInt((result3 ? 1 : 0));
                    return true;
                }
                case 1: {
                    data.enforceInterface(descriptor);
                    boolean result = isRunning();
                    reply.writeNoException();
                    reply.writeInt((result ? 1 : 0));
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that forwards each call over the IBinder it was given.
         */
        public static final class RemoteServiceProxy implements RemoteService2 {
            private IBinder remote;

            public RemoteServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Uses the same decoding procedure as the stub's helper but with different constants,
             * so one helper's inputs do not give the same output in the other.
             */
            private static String decodeString(String value, int shift) {
                try {
                    int length = value.length() / 2;
                    char[] chars = value.toCharArray();
                    byte[] res = new byte[length];
                    int index = 0;
                    while (index < length) {
                        int pairIndex = index << 1;
                        int idx1 = "".indexOf(chars[pairIndex]) << 4;
                        int idx2 = "".indexOf(chars[pairIndex + 1]);
                        res[index] = (byte) (idx1 | idx2);
                        ++index;
                    }
                    byte key = (byte) (shift ^ 54);
                    res[0] = (byte) (res[0] ^ 47);
                    byte previous = res[0];
                    index = 1;
                    while (index < length) {
                        res[index] = (byte) (previous ^ res[index] ^ key);
                        previous = res[index];
                        index += 1;
                    }
                    return new String(res, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getChannel() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block on every
                // path, including thrown exceptions.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // This token must match the descriptor the stub enforces, or enforceInterface
                    // rejects the call.
                    data.writeInterfaceToken(RemoteServiceProxy.decodeString("", 50));
                    // Code 3 must match the stub's getChannel case. The reply is read as exception
                    // status, then the string.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getChannel();
                        }
                    }
                    // readException rethrows any exception the remote side reported, before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RemoteServiceProxy.decodeString("", 64));
                    if (!this.remote.transact(5, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getSessionId();
                        }
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getUserName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RemoteServiceProxy.decodeString("", 103));
                    if (!this.remote.transact(4, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().getUserName();
                        }
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isReady() throws RemoteException {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RemoteServiceProxy.decodeString("", 66));
                    if (!this.remote.transact(2, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().isReady();
                        }
                    }
                    reply.readException();
                    // Any nonzero int is read as true, which matches the 1 or 0 the stub writes.
                    result = reply.readInt() != 0;
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isRunning() throws RemoteException {
                boolean _result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RemoteServiceProxy.decodeString("", 4));
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            return getDefaultImpl().isRunning();
                        }
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void refresh() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(RemoteServiceProxy.decodeString("", 118));
                    if (!this.remote.transact(6, data, reply, 0)) {
                        if (RemoteServiceStub.getDefaultImpl() != null) {
                            RemoteServiceStub.getDefaultImpl().refresh();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
