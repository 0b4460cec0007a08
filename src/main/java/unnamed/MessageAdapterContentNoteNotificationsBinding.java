/*
 * Exposes the message_adapter_content_note_notifications layout as three NoteSectionBinding
 * children: left, center and right. Each child is a nested binding rather than a plain view. Every
 * static entry point ends in ViewDataBinding.bind or inflateInternal with the same AppResources
 * layout id. The variants without a component argument forward DataBindingUtil's default
 * component.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.customservice.AppResources;

public abstract class MessageAdapterContentNoteNotificationsBinding extends ViewDataBinding {

    /**
     * Nested binding for the middle section; it is assigned once in the constructor and can't be
     * replaced.
     */
    @NonNull
    public final NoteSectionBinding centerSection;

    @NonNull
    public final NoteSectionBinding leftSection;

    @NonNull
    public final NoteSectionBinding rightSection;

    /**
     * Sections arrive in left, center, right order. All three share one type, so swapped arguments
     * compile but attach a section to the wrong field.
     */
    public MessageAdapterContentNoteNotificationsBinding(Object bindingComponent, View view, int localFieldCount, NoteSectionBinding leftSection, NoteSectionBinding centerSection, NoteSectionBinding rightSection) {
        super(bindingComponent, view, localFieldCount);
        this.leftSection = leftSection;
        this.centerSection = centerSection;
        this.rightSection = rightSection;
    }

    public static MessageAdapterContentNoteNotificationsBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageAdapterContentNoteNotificationsBinding bindWithComponent(@NonNull View view, @Nullable2 Object bindingComponent) {
        // Wraps an existing view; the cast assumes the view came from this layout id.
        return (MessageAdapterContentNoteNotificationsBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.layout.message_adapter_content_note_notifications);
    }

    @NonNull
    public static MessageAdapterContentNoteNotificationsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageAdapterContentNoteNotificationsBinding inflateWithAttachment(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the new root to viewGroup. With false, viewGroup, which may be
        // null, only provides layout parameters.
        return inflateWithAttachmentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageAdapterContentNoteNotificationsBinding inflateWithAttachmentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object bindingComponent) {
        return (MessageAdapterContentNoteNotificationsBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.layout.message_adapter_content_note_notifications, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MessageAdapterContentNoteNotificationsBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable2 Object bindingComponent) {
        // A null parent and false return the root detached, without parent layout parameters.
        return (MessageAdapterContentNoteNotificationsBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.layout.message_adapter_content_note_notifications, null, false, bindingComponent);
    }
}
