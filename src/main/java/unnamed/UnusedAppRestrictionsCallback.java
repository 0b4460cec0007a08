/*
 * Defines a one-call Binder interface, setRestrictions with two booleans, plus both ends of its
 * transport. Stub is the receiving side: it registers under DESCRIPTOR, checks the token on
 * incoming calls, reads the two flags and invokes the implementation. asInterface returns the
 * object itself for a same-process binder and otherwise wraps the binder in Proxy, which writes
 * the flags as ints and sends them one-way. Default does nothing.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface UnusedAppRestrictionsCallback extends IInterface {
  /**
   * Proxy writes this string as the interface token and Stub enforces it, so both ends must build
   * the same value.
   */
  String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');

  void setRestrictions(boolean restricted, boolean onlyIfNeeded) throws RemoteException;

  abstract class Stub extends Binder implements UnusedAppRestrictionsCallback {
    public static final int TRANSACTION_restrictions = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    public static UnusedAppRestrictionsCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        // A local Stub is returned as is, so calls skip parceling; any other binder gets a Proxy.
        return (iin instanceof UnusedAppRestrictionsCallback) ? (UnusedAppRestrictionsCallback) iin : new Proxy(obj);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = DESCRIPTOR;
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }

      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      } else {
        switch (code) {
          case TRANSACTION_restrictions:
            // Reads the ints in the order Proxy writes them; any nonzero value means true. Nothing
            // goes into reply, matching the one-way send.
            setRestrictions(data.readInt() != 0, data.readInt() != 0);
            return true;
          default:
            return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements UnusedAppRestrictionsCallback {
      public IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void setRestrictions(boolean restricted, boolean onlyIfNeeded) throws RemoteException {
        Parcel data = Parcel.obtain();

        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(restricted ? 1 : 0);
          data.writeInt(onlyIfNeeded ? 1 : 0);
          // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is passed.
          mRemote.transact(TRANSACTION_restrictions, data, null, FLAG_ONEWAY);
        } finally {
          // Recycled in finally so the parcel goes back to the pool even if transact throws.
          data.recycle();
        }
      }
    }
  }

  class Default implements UnusedAppRestrictionsCallback {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void setRestrictions(boolean restricted, boolean onlyIfNeeded) throws RemoteException {}
  }
}
