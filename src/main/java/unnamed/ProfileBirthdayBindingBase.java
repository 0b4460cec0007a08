/*
 * Keeps the ten views of the birthday edit screen, which its concrete binding finds and hands to
 * the constructor. In the title bar they are the back button, the title and save. Below come the
 * row whose switch sets whether the birthday shows on the profile, and the birthday row with its
 * current value and an arrow. The class declares no bindable variables, so the subclass only fills
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

/** The generated base of activity_edit_birthday's binding: title bar, the public switch, the birthday row. */
public abstract class ProfileBirthdayBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView arrowBirthday;

    @NonNull
    public final ConstraintLayout clBirthday;

    @NonNull
    public final ConstraintLayout clPublicOnProfile;

    @NonNull
    public final ImageView ivBack;

    /**
     * SwitchButton comes from the kyleduo switchbutton library, so the layout must use that same
     * view class for this id.
     */
    @NonNull
    public final SwitchButton switchPublicOnProfile;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCurrentBirthday;

    @NonNull
    public final TextView tvPublicOnProfile;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive in the order of this parameter list, and the subclass must keep that order.
     * The two ConstraintLayouts sit side by side, and so do the five trailing TextViews. Swapping
     * two views of one type in the call would compile and wire each field to the wrong view.
     */
    protected ProfileBirthdayBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView arrowBirthday,
                                         ConstraintLayout clBirthday, ConstraintLayout clPublicOnProfile, ImageView ivBack,
                                         SwitchButton switchPublicOnProfile, TextView tvBirthday, TextView tvCurrentBirthday,
                                         TextView tvPublicOnProfile, TextView tvSave, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.arrowBirthday = arrowBirthday;
        this.clBirthday = clBirthday;
        this.clPublicOnProfile = clPublicOnProfile;
        this.ivBack = ivBack;
        this.switchPublicOnProfile = switchPublicOnProfile;
        this.tvBirthday = tvBirthday;
        this.tvCurrentBirthday = tvCurrentBirthday;
        this.tvPublicOnProfile = tvPublicOnProfile;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
