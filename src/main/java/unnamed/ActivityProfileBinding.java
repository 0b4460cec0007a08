/*
 * Holds the views of the activity_profile layout. These are the text fields for bio, full name,
 * username, phone, email, birthday and link; the row containers around them; the avatar; a back
 * image; a homepage text with a copy icon; a non-public marker; and the email block. The inflate
 * overloads and bind create it through the data binding library for this layout id. The
 * constructor resolves all 21 ids once and then tags the root. No variables or observed fields
 * exist, so every binding hook is empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_profile: its views are found by id. */
public class ActivityProfileBinding extends ViewDataBinding {
    /**
     * Fields typed TextView require their id to be a TextView or a subclass, or construction
     * throws ClassCastException.
     */
    @NonNull
    public final android.widget.TextView applyBio;

    @NonNull
    public final android.widget.TextView applyFullname;

    @NonNull
    public final android.widget.TextView applyUsername;

    @NonNull
    public final android.widget.TextView applyPhone;

    @NonNull
    public final android.widget.TextView applyEmail;

    @NonNull
    public final android.widget.TextView applyBirthday;

    /**
     * The bio body text, separate from applyBio and from the link text below it.
     */
    @NonNull
    public final android.widget.TextView applyBioContent;

    @NonNull
    public final android.widget.TextView applyBioLink;

    /**
     * The row containers are typed as plain View, so any widget fits the id, and callers can use
     * only View methods such as clicks and visibility.
     */
    @NonNull
    public final android.view.View applyUsernameLayout;

    @NonNull
    public final android.view.View applyBioLayout;

    @NonNull
    public final android.view.View applyLinkLayout;

    /**
     * Also a plain View, so only generic View methods are available on it.
     */
    @NonNull
    public final android.view.View nonPublic;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    /**
     * Must be an ImageView, as must ivAvatar above.
     */
    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.view.View applyFullnameLayout;

    /**
     * The homepage text and the copy icon below are separate views, each resolved by its own id.
     */
    @NonNull
    public final android.widget.TextView txtHomepage;

    @NonNull
    public final android.view.View icCopy;

    @NonNull
    public final android.view.View applyPhoneLayout;

    /**
     * This row has a container field but no matching text field in this binding.
     */
    @NonNull
    public final android.view.View applyGenderLayout;

    @NonNull
    public final android.view.View applyBirthdayLayout;

    /**
     * The only field typed as a ConstraintLayout. If email_layout is any other kind of view, the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emailLayout;


    public ActivityProfileBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.applyBio = root.findViewById(com.brimeto.android.R.id.apply_bio);
        this.applyFullname = root.findViewById(com.brimeto.android.R.id.apply_fullname);
        this.applyUsername = root.findViewById(com.brimeto.android.R.id.apply_username);
        this.applyPhone = root.findViewById(com.brimeto.android.R.id.apply_phone);
        this.applyEmail = root.findViewById(com.brimeto.android.R.id.apply_email);
        this.applyBirthday = root.findViewById(com.brimeto.android.R.id.apply_birthday);
        this.applyBioContent = root.findViewById(com.brimeto.android.R.id.apply_bio_content);
        this.applyBioLink = root.findViewById(com.brimeto.android.R.id.apply_bio_link);
        this.applyUsernameLayout = root.findViewById(com.brimeto.android.R.id.apply_username_layout);
        this.applyBioLayout = root.findViewById(com.brimeto.android.R.id.apply_bio_layout);
        this.applyLinkLayout = root.findViewById(com.brimeto.android.R.id.apply_link_layout);
        this.nonPublic = root.findViewById(com.brimeto.android.R.id.non_public);
        this.ivAvatar = root.findViewById(com.brimeto.android.R.id.iv_avatar);
        this.imgBack = root.findViewById(com.brimeto.android.R.id.img_back);
        this.applyFullnameLayout = root.findViewById(com.brimeto.android.R.id.apply_fullname_layout);
        this.txtHomepage = root.findViewById(com.brimeto.android.R.id.txt_homepage);
        this.icCopy = root.findViewById(com.brimeto.android.R.id.ic_copy);
        this.applyPhoneLayout = root.findViewById(com.brimeto.android.R.id.apply_phone_layout);
        this.applyGenderLayout = root.findViewById(com.brimeto.android.R.id.apply_gender_layout);
        this.applyBirthdayLayout = root.findViewById(com.brimeto.android.R.id.apply_birthday_layout);
        this.emailLayout = root.findViewById(com.brimeto.android.R.id.email_layout);
        // The tag lets the library hand back this binding when bind is called on the same root.
        setRootTag(root);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters; the inflated view is added to it only if
        // attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_profile, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View view) {
        // The cast assumes the library builds this class for the activity_profile layout id.
        return (ActivityProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_profile);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no bound expressions, so there is never pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so no change can arrive here.
        return false;
    }
}
