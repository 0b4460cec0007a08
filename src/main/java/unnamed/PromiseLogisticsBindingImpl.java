/*
 * Binds a logistics model to a layout with a name text, an arrival time text and a list.
 * setPromiseLogistics stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets 0x2. When either bit is set, executeBindings takes and clears the flags under the lock and
 * reads the name and arrival time. It builds a highlighted label from the time with a fixed color
 * string and hides the time view when the time is null. Field changes never trigger a rebind.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.itemdetail.R;

public class PromiseLogisticsBindingImpl extends PromiseBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the list to binding slot 3. mapBindings fills four slots: the root at 0 and the two
        // text views at 1 and 2, as the constructor casts them.
        sViewsWithIds.put(R.id.rv, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public PromiseLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PromiseLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared after mapping, because data binding uses them only to locate views.
        this.rootLayout.setTag(null);
        this.logisticsNameView.setTag(null);
        this.etaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; either bit makes
                // executeBindings refresh all views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than the model returns false, and a model of the wrong type throws
        // ClassCastException.
        if (BR.model == variableId) {
            setPromiseLogistics((com.brimeto.android.model.PromiseLogisticsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromiseLogistics(@Nullable com.brimeto.android.model.PromiseLogisticsDTO PromiseLogistics) {
        this.logistics = PromiseLogistics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logisticsLogisticsName = null;
        // These defaults apply when the model is null: the name and time stay null and the time
        // view is hidden.
        boolean etaViewEtaVisible = false;
        android.text.SpannableStringBuilder highlightedEta = null;
        java.lang.String etaViewEtaAsString = null;
        com.brimeto.android.model.PromiseLogisticsDTO logistics = this.logistics;

        if ((dirtyFlags & 0x3L) != 0) {



                if (logistics != null) {
                    // read logistics.logisticsName
                    logisticsLogisticsName = logistics.getLogisticsName();
                    // read logistics.estimatedTimeOfArrival
                    etaViewEtaAsString = logistics.getEstimatedTimeOfArrival();
                }


                // read ItemDetailTextUtils.buildHighlightedLabel(logistics.estimatedTimeOfArrival, #222222)
                highlightedEta = ItemDetailTextUtils.buildHighlightedLabel(etaViewEtaAsString, "#222222");
                // read logistics.estimatedTimeOfArrival != null
                etaViewEtaVisible = etaViewEtaAsString != null;
        }
        // Views are written only when a flag was set, and every model read happens before any view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.logisticsNameView, logisticsLogisticsName);
            BindingAdapters.bindVisibleGone(this.etaView, etaViewEtaVisible);
            TextViewBindingAdapter.setText(this.etaView, highlightedEta);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logistics
        flag 1 (0x2L): null
    flag mapping end*/
}
