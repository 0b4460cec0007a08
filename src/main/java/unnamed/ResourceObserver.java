/*
 * Observer that turns each Resource update into per-status callbacks, all of which do nothing
 * unless overridden.
 */
package unnamed;

import androidx.annotation.Nullable;

import okhttp3.Headers;

public abstract class ResourceObserver<DATA> implements ValueObserver<Resource<DATA>> {
    public void onLoading(String tag) {
    }

    public void onSuccess(String tag, String url, Headers headers, DATA data) {
    }

    public void onError(String tag, Headers headers, int reasonCode, String message) {
    }

    public void onFinished(String tag, boolean success, @Nullable Resource<DATA> data) {
    }

    public void onEmpty() {
    }

    @Override
    public final void onChanged(@Nullable Resource<DATA> resource) {
        // ERROR and SUCCESS each call their own hook and then onFinished with the outcome. LOADING
        // calls only onLoading, and any other status calls nothing.
        if (null != resource) {
            switch (resource.status) {
                case ERROR:
                    String message = resource.getMessageOrEmpty();
                    onError(resource.tag, resource.headers, resource.code, message);
                    onFinished(resource.tag, false, resource);
                    break;
                case LOADING:
                    onLoading(resource.tag);
                    break;
                case SUCCESS:
                    onSuccess(resource.tag, resource.url, resource.headers, resource.data);
                    onFinished(resource.tag, true, resource);
                    break;
            }
        } else {
            // A null resource counts as a failed finish, with an empty tag and no data.
            onEmpty();
            onFinished("", false, null);
        }
    }

}
