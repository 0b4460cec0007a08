/*
 * Data-binding class for the return-info layout that shows a ReturnInfo's description, shipment
 * key, logistics number and two optional links. setInfo stores the model, marks bit 0x1 dirty and
 * requests a rebind. executeBindings then snapshots and clears the flags under the lock, reads the
 * model and pushes text and link-group visibility into the views. Each link is a map whose "key"
 * entry supplies the link text, and its group's visible flag is true only when the map is
 * non-null.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.refund.R;
import com.fd.mod.refund.model.ReturnInfo;

import java.util.Map;

public class ReturnInfoBinding extends ReturnInfoBaseBinding {

    @Nullable2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 14 hold id-only views with no expressions; slots 1 to 7 are the views whose
        // tags are cleared below and slot 0 is the root, giving 15 slots.
        sViewsWithIds.put(R.id.iv_copy, 8);
        sViewsWithIds.put(R.id.iv_smsa_card, 9);
        sViewsWithIds.put(R.id.ll_check, 10);
        sViewsWithIds.put(R.id.group_location, 11);
        sViewsWithIds.put(R.id.iv_location, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.iv_help, 14);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // state
    public long mDirtyFlags = -1L;

    public ReturnInfoBinding(@Nullable2 DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ReturnInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[6]
            , (Group) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (Group) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7], (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[13]
            );
        // Clears the binding tags on the seven expression-bound views once they are mapped.
        this.groupInstructLink.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupNearbyLink.setTag(null);
        this.tvDesc.setTag(null);
        this.tvInstructLink.setTag(null);
        this.tvShipmentNoKey.setTag(null);
        this.tvNearbyLink.setTag(null);
        this.tvLogisticsNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; executeBindings tests the mask 0x3, so either this
                // bit or the info bit 0x1 triggers the same update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable2 Object variable)  {
        boolean variableSet = true;
            // Only the info variable is accepted; any other id returns false and leaves the
            // binding unchanged.
            if (BR.info == variableId) {
                setInfo((ReturnInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable2 ReturnInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags together, so a setInfo arriving during the pass sets its bit
        // again and leaves another rebind pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, after the flags are taken, so the pass uses the info that was set
        // last before it.
        ReturnInfo info = mInfo;
        java.lang.String JavaLangStringInfoNearbyLinkKey = null;
        String JavaLangStringInfoInstructLinkKey = null;
        java.lang.String JavaLangStringInfoDesc = null;
        boolean VISIBLEJavaLangStringInfoNearbyLinkGet = false;
        boolean VISIBLEJavaLangStringInfoInstructLinkGet = false;
        java.lang.String JavaLangStringInfoShipmentNoKey = null;
        java.lang.String JavaLangStringInfoLogisticsNo = null;
        Map<java.lang.String, java.lang.String> JavaLangStringInfoInstructLink = null;
        Map<java.lang.String, java.lang.String> JavaLangStringInfoNearbyLink = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null info leaves every value null, so all five texts are cleared and both
                // visibility flags are false.
                if (info != null) {
                    // read Info.desc
                    JavaLangStringInfoDesc = info.getDesc();
                    // read Info.nearbyLink
                    JavaLangStringInfoNearbyLink = info.getNearbyLink();
                    // read Info.logisticsNo
                    JavaLangStringInfoLogisticsNo = info.getLogisticsNo();
                    // read Info.instructLink
                    JavaLangStringInfoInstructLink = info.getInstructLink();
                    // read Info.shipmentNoKey
                    JavaLangStringInfoShipmentNoKey = info.getShipmentNoKey();
                }


                // read Info.nearbyLink != null
                VISIBLEJavaLangStringInfoNearbyLinkGet = JavaLangStringInfoNearbyLink != null;
                // read Info.instructLink != null
                VISIBLEJavaLangStringInfoInstructLinkGet = JavaLangStringInfoInstructLink != null;


                // read Info.nearbyLink.get("key")
                JavaLangStringInfoNearbyLinkKey = JavaLangStringInfoNearbyLink != null ? JavaLangStringInfoNearbyLink.get("key") : null;
                // read Info.instructLink.get("key")
                JavaLangStringInfoInstructLinkKey = JavaLangStringInfoInstructLink != null ? JavaLangStringInfoInstructLink.get("key") : null;
        }

        // Either dirty bit updates all seven views together, since there is no per-field dirty
        // tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindVisibleGone(this.groupInstructLink, VISIBLEJavaLangStringInfoInstructLinkGet);
            BindingAdapters.bindVisibleGone(this.groupNearbyLink, VISIBLEJavaLangStringInfoNearbyLinkGet);
            TextViewBindingAdapter.setText(this.tvDesc, JavaLangStringInfoDesc);
            TextViewBindingAdapter.setText(this.tvInstructLink, JavaLangStringInfoInstructLinkKey);
            TextViewBindingAdapter.setText(this.tvShipmentNoKey, JavaLangStringInfoShipmentNoKey);
            TextViewBindingAdapter.setText(this.tvNearbyLink, JavaLangStringInfoNearbyLinkKey);
            TextViewBindingAdapter.setText(this.tvLogisticsNo, JavaLangStringInfoLogisticsNo);
        }
    }
}
