/*
 * Task that asks a remote integrity dialog service to show a dialog for an activity. execute first
 * checks whether the client is unavailable and, if so, fails the base task through setFailure.
 * Otherwise it calls the connected service with the extras and a callback built for the activity
 * and taskSource. A RemoteException is logged with the request code and fails taskSource, not the
 * source given to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

public final class RequestDialogTask extends IntegrityServiceTask {
  public RequestDialogTask(final IntegrityDialogClient manager,
      final TaskCompletionSource source,  Bundle extras,
      final Activity activity, final TaskCompletionSource taskSource, final int requestCode) {
    super(manager, source);
    this.manager=manager;
    this.extras = extras;
    this.activity = activity;
    this.taskSource = taskSource;
    this.requestCode = requestCode;
  }

  public final Bundle extras;
  public final Activity activity;
  public final TaskCompletionSource taskSource;
  public final int requestCode;
  public final IntegrityDialogClient manager;

  @Override
  public final void execute() {
    if(IntegrityDialogClient.isUnavailable(manager)) {
      super.setFailure(new StandardIntegrityException(-2, null));
    } else {
      try {
        final ServiceConnector connector = this.manager.serviceConnector;
        ((IntegrityDialogService)connector.getService()).requestAndShowDialog(this.extras,
            IntegrityDialogClient.getDialogCallbackFactory(this.manager).create(this.activity, this.taskSource, connector));
      } catch (RemoteException e) {
        IntegrityLogger logger = IntegrityDialogClient.getLogger(this.manager);
        Object[] args = new Object[]{requestCode};
        logger.error(e, "requestAndShowDialog(%s)", args);
        // trySetException leaves a source that is already complete unchanged instead of throwing.
        this.taskSource.trySetException(new StandardIntegrityException(-100, e));
      }
    }
  }
}
