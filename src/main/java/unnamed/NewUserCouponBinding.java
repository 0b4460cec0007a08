/*
 * Binds one NewUserCouponUIData into a coupon layout. setData stores it, sets dirty bit 1 and
 * requests a rebind; executeBindings later copies config colors and texts, a discount amount,
 * gradients and an image URL into seven views. Two dirty bits share mDirtyFlags under the object
 * lock: 1 from setData and 2 from invalidateAll. Whether info is null decides the flags passed:
 * infoPresent goes to countdownView and tvEndsIn, infoMissing to tvGet.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.NewUserCouponConfig;
import com.brimeto.android.model.NewUserCouponData;
import com.brimeto.android.model.NewUserCouponInfo;
import com.brimeto.android.model.NewUserCouponUIData;
import com.brimeto.android.view.CountdownTimeView;

public class NewUserCouponBinding extends AbstractNewUserCouponBinding {
   @MaybeNull
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @MaybeNull
   public static final SparseIntArray sViewsWithIds = null;
   /**
    * Starts at -1 so hasPendingBindings is true even before the constructor's invalidateAll sets
    * it to 2.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextView tvEndsIn;

   public NewUserCouponBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slots 0 to 5 of bindings go to the superclass and slot 6 becomes tvEndsIn, so the array
      // must hold at least seven entries, as the two-argument constructor requests.
      super(component, root, 0, (ConstraintLayout)bindings[0], (CountdownTimeView)bindings[5], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[4], (AppCompatTextView)bindings[2]);
      this.clRoot.setTag((Object)null);
      this.countdownView.setTag((Object)null);
      this.ivBg.setTag((Object)null);
      this.tvEndsIn = (TextView)bindings[6];
      this.tvEndsIn.setTag((Object)null);
      this.tvDes.setTag((Object)null);
      this.tvGet.setTag((Object)null);
      this.tvPrice.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so a pending setData bit 1 is replaced. The value 2 still
         // passes the mask 3 in executeBindings, so every view is rebound.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @MaybeNull Object variable) {
      // Only BR.data is accepted; any other id returns false and is ignored.
      if (BR.data == variableId) {
         this.setData((NewUserCouponUIData)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setData(@MaybeNull NewUserCouponUIData data) {
      // mData is written outside the lock and read by executeBindings after that method's lock is
      // released.
      this.mData = data;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(BR.data);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock, so a setData arriving while views update sets a new
         // bit and triggers another pass rather than being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      NewUserCouponUIData data = this.mData;
      // Mask 3 covers both bits: after setData the flags are 1 and after invalidateAll they are 2,
      // and either gives a non-zero value that refreshes all views.
      long dataDirty = dirtyFlags & 3L;
      String timeInfoColor = null;
      String priceColor;
      String getText;
      String desColor;
      String getColor;
      String endsInColor;
      String endsIn;
      String des;
      String discountAmount;
      String bgImageUrl;
      GradientFactory bgColorGradient;
      GradientFactory bgTimeGradient;
      boolean infoPresent;
      boolean infoMissing;
      if (dataDirty != 0L) {
         NewUserCouponConfig config;
         NewUserCouponData data2;
         NewUserCouponInfo info;
         // A null data leaves config, data2 and info null, so all texts, colors and the URL become
         // null, infoPresent becomes false and infoMissing becomes true.
         if (data != null) {
            config = data.getConfig();
            data2 = data.getData();
            info = data.getInfo();
         } else {
            info = null;
            config = null;
            data2 = null;
         }

         String getBgColor;
         String timeBgColor;
         if (config != null) {
            priceColor = config.getPriceColor();
            getText = config.getGet();
            desColor = config.getDesColor();
            timeInfoColor = config.getTimeInfoColor();
            getColor = config.getGetColor();
            endsInColor = config.getEndsInColor();
            endsIn = config.getEndsIn();
            des = config.getDes();
            getBgColor = config.getGetBgColor();
            timeBgColor = config.getTimeBgColor();
            bgImageUrl = config.getBgImageURL();
         } else {
            timeBgColor = null;
            bgImageUrl = null;
            priceColor = null;
            getText = null;
            desColor = null;
            timeInfoColor = null;
            getColor = null;
            endsInColor = null;
            endsIn = null;
            des = null;
            getBgColor = null;
         }

         discountAmount = null;
         if (data2 != null) {
            discountAmount = data2.getShowDiscountAmount();
         }

         infoMissing = info == null;
         infoPresent = info != null;
         GradientFactory.create(this.getRoot().getContext(), getBgColor, getBgColor, 10);
         // Both gradient ends use the same color. The get button's background passes 10 as the
         // last argument, and the countdown's time background passes 3.
         bgColorGradient = GradientFactory.create(this.getRoot().getContext(), getBgColor, getBgColor, 10);
         GradientFactory.create(this.getRoot().getContext(), timeBgColor, timeBgColor, 3);
         bgTimeGradient = GradientFactory.create(this.getRoot().getContext(), timeBgColor, timeBgColor, 3);
      } else {
         bgTimeGradient = null;
         bgColorGradient = null;
         discountAmount = null;
         priceColor = null;
         getText = null;
         desColor = null;
         getColor = null;
         endsInColor = null;
         endsIn = null;
         des = null;
         bgImageUrl = null;
         infoPresent = false;
         infoMissing = false;
      }

      if (dataDirty != 0L) {
         BindingAdapters.bindVisibleGone(this.countdownView, infoPresent);
         // timeInfoColor feeds both setDotColor and setTextColor on the countdown.
         this.countdownView.setDotColor(BindingConverters.toColor(timeInfoColor));
         this.countdownView.setTextColor(BindingConverters.toColor(timeInfoColor));
         this.countdownView.setTimeBg(BindingConverters.toDrawable(bgTimeGradient));
         // Only the image URL is supplied; the twelve remaining adapter arguments are null.
         BindingAdapters.loadImage(this.ivBg, bgImageUrl, null, null, null, null, null, null, null, null, null, null, null, null);
         BindingAdapters.bindVisibleGone(this.tvEndsIn, infoPresent);
         TextBindingAdapters.setText(this.tvEndsIn, endsIn);
         this.tvEndsIn.setTextColor(BindingConverters.toColor(endsInColor));
         TextBindingAdapters.setText(this.tvDes, des);
         this.tvDes.setTextColor(BindingConverters.toColor(desColor));
         BindingAdapters.bindVisibleGone(this.tvGet, infoMissing);
         ViewBindingAdapters.setBackgroundDrawable(this.tvGet, BindingConverters.toDrawable(bgColorGradient));
         TextBindingAdapters.setText(this.tvGet, getText);
         this.tvGet.setTextColor(BindingConverters.toColor(getColor));
         BindingAdapters.bindPriceFormat(this.tvPrice, discountAmount);
         this.tvPrice.setTextColor(BindingConverters.toColor(priceColor));
      }
   }

   public NewUserCouponBinding(@MaybeNull DataBindingComponent component, @NonNull View root) {
      // Asks mapBindings for a seven-slot array with no included layouts and no id map, then
      // delegates to the array constructor.
      this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
   }
}
