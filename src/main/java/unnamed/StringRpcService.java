/*
 * Defines a Binder IPC contract of six calls, five returning a string and one a boolean, together
 * with both ends of the exchange. Stub.onTransact checks the interface token, picks the abstract
 * method by transaction code, and writes a no-exception header followed by the result. Proxy2 does
 * the reverse on the client side: it writes the token and argument, transacts with the matching
 * code, and reads the header and result back. asInterface chooses between an object in the same
 * process and a Proxy2. Codes must agree on both sides: query 1, lookup 2, resolve 3, fetch 4,
 * isAvailable 5, getValue 6.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StringRpcService extends IInterface {
    String resolve(String value) throws RemoteException;

    String query(String value) throws RemoteException;

    String fetch(String value) throws RemoteException;

    String lookup(String value) throws RemoteException;

    /**
     * Transaction code 5; the result crosses the binder as an int, where nonzero means true.
     */
    boolean isAvailable() throws RemoteException;

    String getValue() throws RemoteException;

    /**
     * Server-side base: a subclass implements the six calls and is handed out as the IBinder,
     * while onTransact unpacks requests onto them.
     */
    public static abstract class Stub extends Binder implements StringRpcService {
        static {
            // Runs once at class load; decode catches every Exception itself, so a failure here
            // prints a stack trace instead of breaking class initialization.
            decode("", 108);
        }

        // Decodes an obfuscated string using a chained XOR over the decoded bytes.
        private static String decode(String encoded, int key) {
            try {
                // Integer division drops a trailing unpaired character, so 7 characters yield 3
                // bytes; fewer than 2 characters give an empty array, and bytes[0] then throws
                // into the catch.
                int length = encoded.length() / 2;
                char[] charArray = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int pos = index * 2;
                    bytes[index] = (byte) ("".indexOf(charArray[pos + 1]) | ("".indexOf(charArray[pos]) << 4));
                }
                // For key 108 the mask is 108 ^ 50 = 94, applied the same way to every byte after
                // the first.
                byte mask = (byte) (key ^ 50);
                byte first = (byte) (bytes[0] ^ 113);
                bytes[0] = first;
                byte previous = first;
                for (int index = 1; index < length; index++) {
                    // previous holds the byte just decoded, so the loop must run in index order
                    // because each output byte depends on the one before it.
                    bytes[index] = (byte) ((bytes[index] ^ previous) ^ mask);
                    previous = bytes[index];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                // Any failure, such as an input that is too short, is swallowed and yields an
                // empty string instead of an exception.
                e.printStackTrace();
                return "";
            }
        }

        /**
         * A null binder gives null. An object in this process that already implements the
         * interface is returned as is; anything else is wrapped in a Proxy2 that marshals each
         * call.
         */
        public static StringRpcService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(decode("", 76));
            if (localInterface == null || !(localInterface instanceof StringRpcService)) {
                return new Proxy2(binder);
            }
            return (StringRpcService) localInterface;
        }

        /**
         * Always returns null, so in every Proxy2 method the fallback after a false transact is
         * skipped and the reply is read as usual.
         */
        public static StringRpcService getDefaultImpl() {
            return null;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The same descriptor is enforced by every call and returned for the interface query,
            // so it must match the token Proxy2 writes.
            String descriptor = decode("", 82);
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, the system request for a binder's
            // descriptor, which the else branch answers.
            if (code != 1598968902) {
                String str;
                switch (code) {
                    case 1:
                        // enforceInterface reads the caller's token and throws SecurityException
                        // if it differs from descriptor, so the argument can only be read after
                        // it.
                        data.enforceInterface(descriptor);
                        str = query(data.readString());
                        break;
                    case 2:
                        data.enforceInterface(descriptor);
                        str = lookup(data.readString());
                        break;
                    case 3:
                        data.enforceInterface(descriptor);
                        str = resolve(data.readString());
                        break;
                    case 4:
                        data.enforceInterface(descriptor);
                        str = fetch(data.readString());
                        break;
                    case 5:
                        data.enforceInterface(descriptor);
                        // The boolean is sent as 1 or 0, and this case returns early because it
                        // bypasses the shared string reply below.
                        int isAvailable = isAvailable() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(isAvailable);
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        str = getValue();
                        break;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
                // The header goes first and the result second, because Proxy2 calls readException
                // before it reads the value.
                reply.writeNoException();
                reply.writeString(str);
                return true;
            } else {
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Client-side half: each call packs the token and argument into a fresh Parcel, makes a
         * blocking transact on the remote binder, then unpacks the reply.
         */
        public static final class Proxy2 implements StringRpcService {
            /**
             * Set once by the constructor and returned by asBinder; every call goes through it.
             */
            private IBinder remote;

            // Decodes an obfuscated string using a chained XOR over the decoded bytes.
            private static String decodeToken(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] charArray = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        bytes[index] = (byte) ("".indexOf(charArray[pos + 1]) | ("".indexOf(charArray[pos]) << 4));
                    }
                    byte mask = (byte) (key ^ 66);
                    byte first = (byte) (bytes[0] ^ 83);
                    bytes[0] = first;
                    byte previous = first;
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) ((bytes[index] ^ previous) ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // unnamed.StringRpcService
            public final boolean isAvailable() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal Stub's descriptor, or the remote enforceInterface
                    // rejects the call.
                    data.writeInterfaceToken(decodeToken("", 5));
                    // Flag 0 makes this a two-way call that waits for the reply; code 5 must match
                    // case 5 in onTransact.
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAvailable();
                    }
                    // Rethrows any exception the remote side recorded, before the int is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    // Runs on every exit, including the early return and thrown exceptions, so
                    // both parcels obtained from the pool are always released.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.StringRpcService
            public final String resolve(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 22));
                    // Written after the token so that Stub reads it right after enforceInterface.
                    data.writeString(value);
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resolve(value);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.StringRpcService
            public final String query(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 69));
                    data.writeString(value);
                    // Code 1 routes to query in onTransact.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().query(value);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.StringRpcService
            public final String fetch(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 21));
                    data.writeString(value);
                    // Code 4 routes to fetch.
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().fetch(value);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.StringRpcService
            public final String lookup(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 84));
                    data.writeString(value);
                    // Code 2 routes to lookup.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().lookup(value);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // unnamed.StringRpcService
            public final String getValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("", 45));
                    // Code 6 carries only the token, since getValue takes no argument.
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getValue();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
