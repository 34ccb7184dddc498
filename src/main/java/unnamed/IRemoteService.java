/*
 * Defines a Binder interface with five calls, an availability check and four string queries, two
 * of which take a key, plus the Stub and Proxy2 pair that carries them across processes. A client
 * passes the service's IBinder to Stub.asInterface. In the same process that returns the local
 * object; otherwise it wraps the binder in Proxy2. Each Proxy2 method writes an interface token
 * and any argument into a Parcel, calls transact with a fixed code and reads the reply. On the
 * service side, Stub.onTransact checks the token, dispatches on the same code to the abstract
 * method and writes the result back. Each class builds the descriptor at runtime with its own
 * decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 服务 AIDL接口 通过这个接口返回服务的实现对象本地调用
 */
public interface IRemoteService extends IInterface {
    
     /**
      * Carried as transaction code 1; the reply holds an int, where 1 means true and 0 means
      * false.
      */
     boolean isAvailable() throws RemoteException;


     /**
      * Carried as transaction code 2, with the key written as a single string argument.
      */
     String queryAlias(String key) throws RemoteException;


     /**
      * Carried as transaction code 5, with the key written as a single string argument.
      */
     String queryToken(String key) throws RemoteException;


     /**
      * Carried as transaction code 4, with no arguments.
      */
     String fetchConfig() throws RemoteException;


     /**
      * Carried as transaction code 3, with no arguments. The codes do not follow declaration
      * order, so onTransact and Proxy2 must be changed together.
      */
     String queryStatus() throws RemoteException;


    /**
     * Service-side base: a concrete service extends Stub, implements the five methods, and is
     * returned as the IBinder that clients pass to asInterface.
     */
    abstract class Stub extends Binder implements IRemoteService {

        /**
         * Always returns null. As a result, every Proxy2 method takes its first branch and reads
         * the result from the reply.
         */
        public static IRemoteService getDefaultImpl() {
            return null;
        }

        /**
         * Turns a string of character pairs into bytes, then undoes a chained XOR. The first byte
         * is XORed with 92. Each later byte is XORed with the previous output byte and with a key
         * computed as xor ^ 101; for xor = 88 that key is 61. Any exception is printed and the
         * method returns "".
         */
        private static String decodeString(String s, int xor) {
            try {
                int len = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] bytes = new byte[len];
                for (int i = 0; i < len; i++) {
                    // One byte per pair of characters: the first character's index in the lookup
                    // string gives the high four bits and the second gives the low four. An odd
                    // trailing character is ignored because len rounds down.
                    bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | ("".indexOf(chars[i * 2]) << 4));
                }
                byte prev = (byte) (xor ^ 101);
                bytes[0] = (byte) (bytes[0] ^ 92);
                byte prevVal = bytes[0];
                // Each byte depends on the output byte before it, so bytes must be processed in
                // order from index 1 upward.
                for (int i = 1; i < len; i++) {
                    byte curVal = bytes[i];
                    bytes[i] = (byte) ((prevVal ^ curVal ^ prev) + 0);
                    prevVal = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        static {
            // Runs decodeString once when Stub is first loaded and discards the result. Any
            // failure is caught inside decodeString.
            decodeString("", 88);
        }

        /**
         * 强转为AIDL接口
         *
         * @param obj 远程Binder对象
         * @return AIDL接口 IRemoteService
         */
        public static IRemoteService asInterface(IBinder obj) {
            // A null binder yields null instead of a proxy, so callers must check the result.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the service object only when it lives in this process
            // and was registered under this descriptor; otherwise the binder is remote.
            IInterface queryLocalInterface = obj.queryLocalInterface(decodeString("", 15));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteService)) {
                // A remote binder, or a local object of another type, is wrapped so that every
                // call goes through transact.
                return new Proxy2(obj);
            }
            return (IRemoteService) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Rebuilt on every transaction. It must equal the token Proxy2 writes, or
            // enforceInterface throws.
            String descriptor = decodeString("", 87);
            switch (code) {
                case 1:
                    // Rejects any Parcel whose interface token does not match the descriptor
                    // before it reads arguments.
                    data.enforceInterface(descriptor);
                    boolean isAvailableVal = isAvailable();
                    // Written before the result because Proxy2 calls readException first and
                    // expects this marker ahead of the payload.
                    reply.writeNoException();
                    reply.writeInt(isAvailableVal ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    String queryAliasVal = queryAlias(data.readString());
                    reply.writeNoException();
                    reply.writeString(queryAliasVal);
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    String queryStatusVal = queryStatus();
                    reply.writeNoException();
                    reply.writeString(queryStatusVal);
                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    String fetchConfigVal = fetchConfig();
                    reply.writeNoException();
                    reply.writeString(fetchConfigVal);
                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    String queryTokenVal = queryToken(data.readString());
                    reply.writeNoException();
                    reply.writeString(queryTokenVal);
                    return true;
                // IBinder.INTERFACE_TRANSACTION: answers a descriptor query with no token check.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which also covers the
                    // framework's built-in transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy2 implements IRemoteService {
            
            /**
             * Set once in the constructor and never null-checked. A null binder would fail on the
             * first transact.
             */
            private IBinder remote;

            public Proxy2(IBinder remoteVal) {
                this.remote = remoteVal;
            }

            /**
             * Same pair-to-byte and chained-XOR scheme as Stub.decodeString, but with its own
             * constants: the first byte is XORed with 126 and the key is i ^ 67. For i = 69 the
             * key is 6.
             */
            private static String decodeString(String s, int i) {
                try {
                    int length = s.length() / 2;
                    char[] charArray = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        bytes[index] = (byte) ("".indexOf(charArray[index * 2 + 1]) | ("".indexOf(charArray[index * 2]) << 4));
                    }
                    byte key = (byte) (i ^ 67);
                    bytes[0] = (byte) (bytes[0] ^ 126);
                    byte prev = bytes[0];
                    for (int index = 1; index < length; index++) {
                        byte cur = bytes[index];
                        bytes[index] = (byte) ((prev ^ cur ^ key) + 0);
                        prev = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            /**
             * Returns the wrapped binder, so Binder APIs see the remote object, not this proxy.
             */
            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean isAvailable() throws RemoteException {
                boolean result;
                // Both Parcels come from the framework pool and go back to it in the finally
                // block, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first; the service's enforceInterface reads it before
                    // anything else.
                    data.writeInterfaceToken(decodeString("", 69));
                    IBinder iBinder = this.remote;
                    boolean available = false;
                    // transact returns false when the code is not handled. Because getDefaultImpl
                    // is always null, the reply is read in either case.
                    if (iBinder.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the service wrote into the reply, before the
                        // result is read.
                        reply.readException();
                        // Any nonzero int counts as true, matching the 1 or 0 that onTransact
                        // writes.
                        if (reply.readInt() != 0) {
                            available = true;
                        }
                        result = available;
                    } else {
                        result = Stub.getDefaultImpl().isAvailable();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryAlias(String s) throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 90));
                    data.writeString(s);
                    // Code 2 must match the queryAlias case in onTransact. The argument string was
                    // written right after the token, which is where the service reads it.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = Stub.getDefaultImpl().queryAlias(s);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryStatus() throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 91));
                    // Code 3 is queryStatus on both sides, although the interface declares it
                    // last.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = Stub.getDefaultImpl().queryStatus();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchConfig() throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 112));
                    // Code 4 is fetchConfig on both sides; no argument follows the token.
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = Stub.getDefaultImpl().fetchConfig();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String queryToken(String s) throws RemoteException {
                String result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 0));
                    data.writeString(s);
                    // Code 5 is queryToken; the key was written just before, in the position the
                    // service reads it.
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                    } else {
                        result = Stub.getDefaultImpl().queryToken(s);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
