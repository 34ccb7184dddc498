package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Defines a Binder IPC contract for reading device identifier strings and a support flag, with a
 * Stub that serves calls and a Proxy2 that sends them. Callers turn an IBinder into this interface
 * with Stub.asInterface, which returns the local object when it is in the same process and a
 * Proxy2 otherwise. Each Proxy2 method writes an interface token and any package-name argument
 * into a Parcel, sends it under transaction codes 1 to 5, and reads the reply. Stub.onTransact
 * reads the same codes, checks the token, calls the matching abstract method and writes the result
 * back. Both sides must agree on the code numbers and on the order of arguments and replies.
 */
public interface IDeviceIdService extends IInterface {

    /**
     * Takes the caller's package name, which is sent as the only argument of transaction 4.
     */
    String getAaid(String packageName) throws RemoteException;

    /**
     * Same shape as getAaid, but carried by transaction 5.
     */
    String getVaid(String packageName) throws RemoteException;

    /**
     * Sent as transaction 3; the reply carries the flag as an int, 1 for true and 0 for false.
     */
    boolean isSupported() throws RemoteException;

    /**
     * Transaction 1, with no arguments beyond the token.
     */
    String getOaidData() throws RemoteException;

    /**
     * Transaction 2, with no arguments beyond the token.
     */
    String getUdidData() throws RemoteException;

    /**
     * Server-side base: a subclass supplies the five methods, and onTransact maps incoming codes
     * onto them.
     */
    public static abstract class Stub extends Binder implements IDeviceIdService {
        static {
            decode("", 92);
        }

        /**
         * Returns null; each Proxy2 method consults it only when transact reports that the call
         * was not handled.
         */
        public static IDeviceIdService getDefaultImpl() {
            return null;
        }

        // Decodes a hex string with a chained XOR
        private static String decode(String s, int key) {
            try {
                // Every two input characters make one byte. The first character's index in the
                // lookup string gives the high nibble, shifted left 4, and the second gives the
                // low nibble. Because length is floored, an odd trailing character is ignored.
                int length = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i << 1;
                    int high = "".indexOf(chars[pos]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                }
                // The mask is the key XOR 2, so key 92 gives 94 (1011100 ^ 0000010 = 1011110).
                // Only bytes after the first use it.
                byte mask = (byte) (key ^ 2);
                // The first byte is changed by the constant 0x10 alone and then seeds the chain.
                bytes[0] ^= 0x10;
                byte prev = bytes[0];
                // Each later byte is XORed with the already decoded previous byte and the mask, so
                // bytes must be processed left to right.
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (prev ^ bytes[i] ^ mask);
                    prev = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                // Any exception is printed and swallowed, so callers get the fallback literal
                // instead of an exception.
                e.printStackTrace();
                return "";
            }
        }

        public static IDeviceIdService asInterface(IBinder obj) {
            // A null binder yields null. Otherwise queryLocalInterface returns the same-process
            // object if one was attached under the descriptor.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decode("", 12));
            // A local object of another type also falls through to Proxy2, so the cast below only
            // ever sees an IDeviceIdService.
            if (iin == null || !(iin instanceof IDeviceIdService)) {
                return new Proxy2(obj);
            }
            return (IDeviceIdService) iin;
        }

        /**
         * Code 1598968902 is the Binder interface-descriptor query and is answered with the
         * descriptor string. Codes 1 to 5 each run one method, and any other code goes to Binder's
         * default handling.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decode("", 15);
            String data2;
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface rejects a parcel whose token does not match the
                        // descriptor before any argument is read.
                        data.enforceInterface(descriptor);
                        data2 = getOaidData();
                        // The no-exception header must come before the result so that the proxy's
                        // readException finds it before reading the value.
                        reply.writeNoException();
                        reply.writeString(data2);
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        data2 = getUdidData();
                        reply.writeNoException();
                        reply.writeString(data2);
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        boolean _result = isSupported();
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        // The package name is read from the position where the proxy wrote it,
                        // right after the token.
                        data2 = getAaid(data.readString());
                        reply.writeNoException();
                        reply.writeString(data2);
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        data2 = getVaid(data.readString());
                        reply.writeNoException();
                        reply.writeString(data2);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Client side: each method packs a call into pooled Parcels, blocks on a synchronous
         * transact (flags 0), and unpacks the reply.
         */
        public static final class Proxy2 implements IDeviceIdService {
            /**
             * The remote binder that every call goes through; asBinder hands back this same
             * object.
             */
            private IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            // Decodes a hex string with a chained XOR
            private static String decode(String s, int key) {
                // Uses the same pair-to-byte and chained XOR scheme as Stub.decode, but the mask
                // is the key XOR 7 and the first byte is XORed with 0x3a. For example, key 96
                // gives mask 103 (1100000 ^ 0000111 = 1100111).
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i << 1;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 7);
                    bytes[0] ^= 0x3a;
                    byte prev = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (prev ^ bytes[i] ^ mask);
                        prev = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final String getOaidData() throws RemoteException {
                // Both Parcels come from a pool and are recycled in finally, only after the reply
                // has been read, so neither is used once it is back in the pool.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first because the stub's enforceInterface checks
                    // it against its descriptor.
                    _data.writeInterfaceToken(decode("", 96));
                    // transact returns false when the call was not handled. Only then, and only if
                    // a default implementation exists, is the call handed to it.
                    if (!this.mRemote.transact(1, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaidData();
                    }
                    // readException rethrows any exception the service reported, before the result
                    // is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getUdidData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 83));
                    if (!this.mRemote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getUdidData();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 113));
                    IBinder iBinder = this.mRemote;
                    if (!iBinder.transact(3, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    _reply.readException();
                    // Any nonzero int counts as true, which matches the 1 or 0 the stub writes.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getAaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 101));
                    // The package name follows the token, in the order Stub reads it for code 4.
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(4, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAaid(packageName);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getVaid(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decode("", 62));
                    // The argument order matches what Stub reads for code 5.
                    _data.writeString(packageName);
                    if (!this.mRemote.transact(5, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVaid(packageName);
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
