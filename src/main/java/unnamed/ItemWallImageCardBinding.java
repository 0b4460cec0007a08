/*
 * Binds the item_wall_image_card layout through view binding. bind looks up each required child by
 * id under the root, including a nested bottom-area binding, and builds an instance only if every
 * lookup succeeds. On the first missing child it resolves that id to its resource name and reports
 * it through Preconditions3.fail. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then go through bind, so both paths enforce the same checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fd.lib.common.CommonResources;

public final class ItemWallImageCardBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   /**
    * A nested binding for the included bottom area rather than a View, so that area's children are
    * reached through it.
    */
   @NonNull
   public final ItemWallBottomAreaBinding bottomArea;
   @NonNull
   public final ConstraintLayout clTopArea;
   @NonNull
   public final FrameLayout flSelection;
   @NonNull
   public final Guideline glLocation;
   /**
    * Typed as plain View, so no cast is applied on lookup; the same holds for vSelectionCover.
    */
   @NonNull
   public final View ivCover;
   @NonNull
   public final ImageView ivDisplay;
   @NonNull
   public final ImageView ivLeftBottomTag;
   @NonNull
   public final ImageView ivRtTag;
   @NonNull
   public final ImageView ivSelection;
   @NonNull
   public final LinearLayout llLeftBottomTag;
   @NonNull
   public final TextView tvLeftBottomTag;
   @NonNull
   public final TextView tvPinned;
   @NonNull
   public final View vSelectionCover;

   public ItemWallImageCardBinding(@NonNull LinearLayout rootView, @NonNull ItemWallBottomAreaBinding bottomArea, @NonNull ConstraintLayout clTopArea, @NonNull FrameLayout flSelection, @NonNull Guideline glLocation, @NonNull View ivCover, @NonNull ImageView ivDisplay, @NonNull ImageView ivLeftBottomTag, @NonNull ImageView ivRtTag, @NonNull ImageView ivSelection, @NonNull LinearLayout llLeftBottomTag, @NonNull TextView tvLeftBottomTag, @NonNull TextView tvPinned, @NonNull View vSelectionCover) {
      this.rootView = rootView;
      this.bottomArea = bottomArea;
      this.clTopArea = clTopArea;
      this.flSelection = flSelection;
      this.glLocation = glLocation;
      this.ivCover = ivCover;
      this.ivDisplay = ivDisplay;
      this.ivLeftBottomTag = ivLeftBottomTag;
      this.ivRtTag = ivRtTag;
      this.ivSelection = ivSelection;
      this.llLeftBottomTag = llLeftBottomTag;
      this.tvLeftBottomTag = tvLeftBottomTag;
      this.tvPinned = tvPinned;
      this.vSelectionCover = vSelectionCover;
   }

   @NonNull
   public static ItemWallImageCardBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so when a lookup fails and control drops out of the
      // nesting, id still holds the id that was missing.
      int id = CommonResources.id.bottom_area;
      View viewBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomArea != null) {
         // Runs ItemWallBottomAreaBinding.bind on the found view before any lookup below.
         ItemWallBottomAreaBinding bottomArea = ItemWallBottomAreaBinding.bind(viewBottomArea);
         id = CommonResources.id.cl_top_area;
         ConstraintLayout clTopArea = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
         if (clTopArea != null) {
            id = CommonResources.id.fl_selection;
            FrameLayout flSelection = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (flSelection != null) {
               id = CommonResources.id.gl_location;
               Guideline glLocation = (Guideline)ViewBindings.findChildViewById(rootView, id);
               if (glLocation != null) {
                  id = CommonResources.id.iv_cover;
                  View ivCover = ViewBindings.findChildViewById(rootView, id);
                  if (ivCover != null) {
                     id = CommonResources.id.iv_display;
                     ImageView ivDisplay = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (ivDisplay != null) {
                        id = CommonResources.id.iv_left_bottom_tag;
                        ImageView ivLeftBottomTag = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivLeftBottomTag != null) {
                           id = CommonResources.id.iv_rt_tag;
                           ImageView ivRtTag = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (ivRtTag != null) {
                              id = CommonResources.id.iv_selection;
                              ImageView ivSelection = (ImageView)ViewBindings.findChildViewById(rootView, id);
                              if (ivSelection != null) {
                                 id = CommonResources.id.ll_left_bottom_tag;
                                 LinearLayout llLeftBottomTag = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (llLeftBottomTag != null) {
                                    id = CommonResources.id.tv_left_bottom_tag;
                                    TextView tvLeftBottomTag = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvLeftBottomTag != null) {
                                       id = CommonResources.id.tv_pinned;
                                       TextView tvPinned = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (tvPinned != null) {
                                          id = CommonResources.id.v_selection_cover;
                                          View vSelectionCover = ViewBindings.findChildViewById(rootView, id);
                                          if (vSelectionCover != null) {
                                             // Reached only when all thirteen lookups succeed; the
                                             // cast requires the root itself to be a LinearLayout.
                                             return new ItemWallImageCardBinding((LinearLayout)rootView, bottomArea, clTopArea, flSelection, glLocation, ivCover, ivDisplay, ivLeftBottomTag, ivRtTag, ivSelection, llLeftBottomTag, tvLeftBottomTag, tvPinned, vSelectionCover);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if fl_selection is absent, the chain stops at that check with id set to
      // fl_selection, so the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      Preconditions3.fail("Missing required view with ID: ".concat(missingId));
      // Null is returned only if the fail call returns instead of throwing.
      return null;
   }

   @NonNull
   public static ItemWallImageCardBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no parent layout params and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemWallImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
      // Inflates with attach false while still passing the parent for layout params, then adds the
      // root itself when asked; parent must be non-null if attachToParent is true.
      View root = inflater.inflate(CommonResources.layout.item_wall_image_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Freshly inflated views go through the same bind checks as views supplied by callers.
      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
