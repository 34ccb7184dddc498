/*
 * Binder interface for a service that answers five parameterless queries: four string values and a
 * support flag. RemoteServiceStub is the receiving side: a subclass implements the getters, and
 * onTransact maps each transaction code to one of them and writes the result into the reply.
 * RemoteServiceProxy is the calling side: each getter writes the interface token, sends its code
 * through the wrapped IBinder and reads the reply back. Both sides must agree on codes 1 to 5 and
 * on a reply layout of a no-exception marker followed by the value.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface
{
  String getExtraValue() throws RemoteException;

  String getVersion() throws RemoteException;

  String getSecondaryValue() throws RemoteException;

  boolean isSupported() throws RemoteException;

  String getPrimaryValue() throws RemoteException;

  public abstract static class RemoteServiceStub extends Binder implements RemoteService
  {
    static
    {
      decode("", 39);
    }

    public RemoteServiceStub()
    {
    }

    // Turns character pairs into bytes, then undoes a chained XOR with a key derived from i
    private static String decode(String s, int i)
    {
      try
      {
        int length = s.length() / 2;
        char[] chars = s.toCharArray();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++)
        {
          int pos = index << 1;
          int high = "".indexOf(chars[pos]) << 4;
          bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
        }
        byte key = (byte) (i ^ 0x3d);
        bytes[0] ^= 0xa;
        byte previous = bytes[0];
        for (int index = 1; index < length; index++)
        {
          bytes[index] = (byte) (previous ^ bytes[index] ^ key);
          previous = bytes[index];
        }
        // Any exception while decoding is printed and turned into an empty string, so callers get
        // an empty string instead of an exception.
        return new String(bytes, "");
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
      return "";
    }

    /**
     * A null binder gives null. If the binder lives in this process and queryLocalInterface
     * returns a RemoteService, that object is used directly with no marshalling; otherwise a new
     * proxy wraps the binder on each call.
     */
    public static RemoteService asInterface(IBinder ibinder)
    {
      if (ibinder == null)
      {
        return null;
      }

      IInterface iinterface = ibinder.queryLocalInterface(decode("", 100));
      if (iinterface != null && iinterface instanceof RemoteService)
      {
        return (RemoteService)iinterface;
      }
      else
      {
        return new RemoteServiceProxy(ibinder);
      }
    }

    /**
     * Returns null, so in the proxy a transact that returns false falls through to readException
     * and the reply is read as usual.
     */
    public static RemoteService getDefaultImpl()
    {
      return null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
      String descriptor = decode("", 62);
      // Codes: 1 isSupported, 2 getPrimaryValue, 3 getVersion, 4 getSecondaryValue, 5
      // getExtraValue. They must match the codes the proxy sends, and unknown codes go to
      // Binder.onTransact.
      switch (code)
      {
        default:
          return super.onTransact(code, data, reply, flags);

        case 1:
          // enforceInterface checks the token the proxy wrote with writeInterfaceToken and throws
          // SecurityException on a mismatch, so a call meant for another interface never reaches
          // the getter.
          data.enforceInterface(descriptor);
          boolean flag = isSupported();
          // writeNoException must come before the value because the proxy calls readException
          // before reading it; the boolean travels as 1 or 0.
          reply.writeNoException();
          reply.writeInt(flag ? 1 : 0);
          return true;

        case 3:
          data.enforceInterface(descriptor);
          String version = getVersion();
          reply.writeNoException();
          reply.writeString(version);
          return true;

        case 2:
          data.enforceInterface(descriptor);
          String primary = getPrimaryValue();
          reply.writeNoException();
          reply.writeString(primary);
          return true;

        case 5:
          data.enforceInterface(descriptor);
          String extra = getExtraValue();
          reply.writeNoException();
          reply.writeString(extra);
          return true;

        case 4:
          data.enforceInterface(descriptor);
          String secondary = getSecondaryValue();
          reply.writeNoException();
          reply.writeString(secondary);
          return true;

        // This is Binder.INTERFACE_TRANSACTION, the framework's request for the interface
        // descriptor; it is answered without a token check.
        case 1598968902:
          reply.writeString(descriptor);
          return true;
      }
    }


    /**
     * Wraps a remote IBinder and turns each getter into one synchronous transaction (flags 0), so
     * each call blocks until the other side replies.
     */
    public static final class RemoteServiceProxy
      implements RemoteService
    {

      @Override
      public final IBinder asBinder()
      {
        return remote;
      }

      @Override
      public final String getExtraValue()
          throws RemoteException
      {
        // Both parcels come from the framework pool and are recycled in finally, even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(decode("", 45));
          if (!remote.transact(5, data, reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null)
          {
            return RemoteService.RemoteServiceStub.getDefaultImpl().getExtraValue();
          }
          // readException rethrows an exception that the stub side reported in place of the
          // no-exception marker; only after that is the string read.
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      // Turns character pairs into bytes, then undoes a chained XOR with a key derived from i
      private static String decode(String s, int i)
      {
        try
        {
          int length = s.length() / 2;
          char[] chars = s.toCharArray();
          byte[] buffer = new byte[length];
          for (int index = 0; index < length; index++)
          {
            int pos = index << 1;
            int high = "".indexOf(chars[pos]) << 4;
            buffer[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
          }
          byte key = (byte) (i ^ 0x2c);
          buffer[0] ^= 0x75;
          byte previous = buffer[0];
          for (int index = 1; index < length; index++)
          {
            buffer[index] = (byte) (previous ^ buffer[index] ^ key);
            previous = buffer[index];
          }
          return new String(buffer, "");
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
        return "";
      }

      @Override
      public final String getVersion()
          throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(decode("", 119));
          if (!remote.transact(3, data, reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null)
          {
            return RemoteService.RemoteServiceStub.getDefaultImpl().getVersion();
          }
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final String getSecondaryValue()
          throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(decode("", 64));
          if (!remote.transact(4, data, reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null)
          {
            return RemoteService.RemoteServiceStub.getDefaultImpl().getSecondaryValue();
          }
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean isSupported()
          throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(decode("", 24));
          if (!remote.transact(1, data, reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null)
          {
            return RemoteService.RemoteServiceStub.getDefaultImpl().isSupported();
          }
          reply.readException();
          // The stub writes 1 for true and 0 for false, and any non-zero int reads as true.
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final String getPrimaryValue()
          throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(decode("", 81));
          if (!remote.transact(2, data, reply, 0) && RemoteService.RemoteServiceStub.getDefaultImpl() != null)
          {
            return RemoteService.RemoteServiceStub.getDefaultImpl().getPrimaryValue();
          }
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Target of every transaction and the object asBinder returns; it is set once in the
       * constructor.
       */
      private IBinder remote;

      public RemoteServiceProxy(IBinder ibinder)
      {
        remote = ibinder;
      }
    }

  }
}
