/*
 * Always throws, wrapping the checked RemoteException in an unchecked RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteExceptionThrower {

  public static void throwAsRuntime(RemoteException remoteException) {
    throw new RuntimeRemoteException(remoteException);
  }
}
