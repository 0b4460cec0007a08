/*
 * Declares the five views of the dialog_home_guide_open_location layout as public final fields
 * that a concrete binding fills in. A subclass finds the views and passes them, with its count of
 * observed fields, to the protected constructor. inflate asks DataBindingUtil for whatever binding
 * the mapper builds for that layout and returns it under this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Data-binding base of layout dialog_home_guide_open_location (the "turn on location" guide: top image, close
 * button, guide text, divider, go-to-settings text); GuideBinding, the mapper's binding of that layout, extends it.
 */
public abstract class DialogGuideBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final TextView goSettingText;

    @NonNull
    public final TextView titleText;

    protected DialogGuideBinding(Object bindingComponent, View root, int localFieldCount, View divider,
            ImageView closeButton, ImageView topImage, TextView goSettingText, TextView titleText) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.closeButton = closeButton;
        this.topImage = topImage;
        this.goSettingText = goSettingText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_home_guide_open_location, root, attachToRoot);
    }
}
