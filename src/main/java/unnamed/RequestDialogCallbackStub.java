/*
 * Binder-side receiver for a Play Integrity request-dialog callback. The interface descriptor is
 * passed to BaseBinder. Transaction code 2 reads an optional Bundle, checks that no unread data
 * remains, and hands the Bundle to onResult.
 */
package unnamed;


import androidx.versionedparcelable.ParcelUtils;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RequestDialogCallbackStub extends BaseBinder implements BundleCallback {

  public RequestDialogCallbackStub() {
    super("com.google.android.play.core.integrity.protocol.IRequestDialogCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Any other code returns false, which reports the transaction as not handled here.
    switch (code) {
      case 2:
        Bundle bundle = (Bundle) ParcelUtils.readTypedObject(data, Bundle.CREATOR);
        ParcelUtils.enforceNoDataAvail(data);
        onResult(bundle);
        return true;
      default:
        return false;
    }
  }
}
