/*
 * Runs one express integrity token request against the service held by an IntegrityServiceClient.
 * execute forwards the nonce, cloud project number and timestamp to the bound service, with an
 * ExpressTokenCallback that completes taskSource. Otherwise it ends the task with a
 * StandardIntegrityException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

public final class ExpressTokenRequest extends IntegrityTask {

    public final IntegrityServiceClient client;

    public final String nonce;

    public final long cloudProjectNumber;

    public final long requestTimestamp;

    public final TaskCompletionSource taskSource;

    /**
     * taskSource goes to the superclass, while resultSource is stored as this.taskSource and is
     * completed by the callback or the error path.
     */
    public ExpressTokenRequest(IntegrityServiceClient client, TaskCompletionSource taskSource, int i11, String str, long j11, long j12, TaskCompletionSource resultSource) {
        super(client, taskSource);
        this.client = client;
        this.nonce = str;
        this.cloudProjectNumber = j11;
        this.requestTimestamp = j12;
        this.taskSource = resultSource;
    }

    @Override
    public final void execute() {
        // When the client reports the service as unavailable, no call is made and the superclass
        // fail path reports code -2.
        if (!IntegrityServiceClient.isUnavailable(this.client)) {
            try {
                IntegrityService service = (IntegrityService) this.client.connection.getService();
                IntegrityServiceClient serviceClient = this.client;
                service.requestExpressIntegrityToken(IntegrityServiceClient.createExpressRequest(serviceClient, this.nonce, this.cloudProjectNumber, this.requestTimestamp, 0), new ExpressTokenCallback(this.client, this.taskSource, this.cloudProjectNumber));
                return;
            } catch (RemoteException e11) {
                IntegrityServiceClient failedClient = this.client;
                String str = this.nonce;
                Object[] objArr = {str, this.cloudProjectNumber};
                IntegrityServiceClient.getLogger(failedClient).error(e11, "requestExpressIntegrityToken(%s, %s)", objArr);
                // trySetException leaves the task untouched if it was already completed.
                this.taskSource.trySetException(new StandardIntegrityException(-100, e11));
                return;
            }
        }
        super.fail(new StandardIntegrityException(-2, null));
    }
}
