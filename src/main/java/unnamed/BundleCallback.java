/*
 * Callback interface, usable across Binder, that receives one Bundle result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;
}
