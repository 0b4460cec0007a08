/*
 * Lets data binding layouts set android:layout on a ViewStub through setLayoutResource, and
 * android:onInflate through setOnInflate, which forwards the listener to the ViewStubProxy.
 */
package unnamed;

import android.view.ViewStub;

import androidx.annotation.RestrictTo;

@BindingMethods({@BindingMethod(attribute = "android:layout", method = "setLayoutResource", type = ViewStub.class)})
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Untaggable({"android.view.ViewStub"})
public class ViewStubBindingAdapter {
    @BindingAdapter({"android:onInflate"})
    public static void setOnInflate(ViewStubProxy viewStubProxy, ViewStub.OnInflateListener onInflateListener) {
        viewStubProxy.setOnInflateListener(onInflateListener);
    }
}
