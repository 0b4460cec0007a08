/*
 * Looks up the birthday page's skip and confirm buttons, wheel calendar and switch text with
 * findViewById on the root. It keeps no dirty state: invalidateAll and executeBindings do nothing,
 * and hasPendingBindings is always false. inflate and bind leave creation to the data binding
 * library's lookup for page_splash_select_birthday, so the binding they return comes from that
 * lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of page_splash_select_birthday: its views are found by id. */
public class PageSplashSelectBirthdayBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View skipButton;

    @NonNull
    public final com.fd.lib.utils.views.wheelcalendar.WheelCalendarView calendarView;

    @NonNull
    public final android.widget.TextView switchCalendarText;

    @NonNull
    public final android.view.View confirmButton;


    public PageSplashSelectBirthdayBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // Each view is searched under the root by id, so any layout that has these ids can be
        // bound this way.
        this.skipButton = root.findViewById(com.brimeto.android.R.id.skip_button);
        this.calendarView = root.findViewById(com.brimeto.android.R.id.calendar_view);
        this.switchCalendarText = root.findViewById(com.brimeto.android.R.id.switch_calendar_text);
        this.confirmButton = root.findViewById(com.brimeto.android.R.id.confirm_button);
        setRootTag(root);
    }

    @NonNull
    public static PageSplashSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation and attaching to parent are done by the library. The result is returned as
        // this type on the assumption that the lookup for this layout id produces it.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.page_splash_select_birthday, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageSplashSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageSplashSelectBirthdayBinding bind(@NonNull View view) {
        // The explicit cast throws ClassCastException if the library's lookup for this layout
        // yields any other binding class.
        return (PageSplashSelectBirthdayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.page_splash_select_birthday);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is tracked, so there is never a pending rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
