/*
 * Lists the values of one SKU attribute and tracks which one is picked. selectedAttrs holds the
 * chosen value id for every attribute, where "" means none, and selectedIndex names the attribute
 * this adapter owns. On bind, a value is enabled only if some combination holding stock matches
 * the choices in the other slots. A click toggles this slot, reports it to OnAttrSelectedListener
 * and rebinds all rows, and setAttr pushes in choices made in other slots.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.SkuInfo;
import com.brimeto.android.model.SkuValue;
import com.brimeto.android.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SkuValueAdapter extends BaseRecyclerAdapter<ArrayList<SkuValue>>{

    public SkuValueAdapter(int selectedIndex, int attrSize, SkuInfo cartAttr, Context context, ArrayList<SkuValue> data, String attrName) {
        super(context, data);
        this.selectedIndex = selectedIndex;
        this.attrName = attrName;
        // There is one slot per attribute, pre-filled with "" so that equals never meets null.
        // Example: attrSize 2 and cart attrs [red, L, x] give [red, L]; cart attrs [red] give
        // [red, ""].
        selectedAttrs = new String[attrSize];
        Arrays.fill(selectedAttrs,"");

        if (cartAttr == null || CollectionUtils.isEmpty(cartAttr.attr)) {
            // do nothing
        } else {
            List<String> strings = cartAttr.attr;
            int size = Math.min(attrSize, strings.size());
            for (int i = 0; i < size; i++) {
                selectedAttrs[i] = strings.get(i);
            }
        }

        initSelection(selectedIndex, data);
    }

    private void initSelection(int selectedIndex, ArrayList<SkuValue> data) {
        // A selectedIndex at or past attrSize skips preselection. Otherwise the cart's matching
        // value becomes selectedValue only if its combinations together hold stock above zero. Out
        // of stock, selectedValue stays null while the id remains in selectedAttrs.
        if (selectedIndex < selectedAttrs.length) {
            int index = CollectionUtils.indexOf(data, s -> selectedAttrs[selectedIndex].equals(s.id));
            if (index > -1) {
                SkuValue skuValue = data.get(index);
                List<SkuInfo> skuInfos = skuValue.values;
                if (skuInfos != null) {
                    Integer stock = CollectionUtils.sumOf(skuInfos, o -> o.stock);
                    if (stock != null && stock > 0) {
                        selectedValue = skuValue;
                    }
                }
            }
        }
    }

    private final String selectedAttrs[];

    private final int selectedIndex;

    String attrName;

    private SkuValue selectedValue;

    public SkuValue getSelectedValue() {
        return selectedValue;
    }

    public String getAttrName() {
        return attrName;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sku_value;
    }

    @Override
    public BaseViewHolder getViewHolder(View v) {
        return new MyViewHolder(v);
    }

    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.tv)
        TextView mTv;

        public MyViewHolder(View v) {
            super(v);
        }

        @Override
        public void bind(int pos) {
            SkuValue data = mData.get(pos);
            mTv.setText(data.name);

            if (selectedAttrs != null) {
                int stock = 0;
                for (SkuInfo skuInfo : data.values) {
                    boolean isVal = true;
                    // Only the first min(attr size, slot count) positions are compared, and this
                    // adapter's own slot and empty slots always match. Example with selectedIndex
                    // 1 and selectedAttrs [red, ""]: value L with combinations [red, L] stock 0
                    // and [blue, L] stock 3 matches only the first, so stock is 0 and L is
                    // disabled.
                    for (int i = 0; i < Math.min(skuInfo.attr.size(), selectedAttrs.length); i++) {
                        if (i == selectedIndex) continue;
                        String selectedAttr = selectedAttrs[i];
                        String s = skuInfo.attr.get(i);
                        if (!s.equals(selectedAttr) && !TextUtils.isEmpty(selectedAttr)) {
                            isVal = false;
                            break;
                        }
                    }

                    if (isVal) {
                        stock += skuInfo.stock;
                    }

                }
                // The result is written into the SkuValue itself, so enable reflects the most
                // recent bind.
                data.enable = stock > 0;
            } else {
                data.enable = false;
            }

            if (data.enable) {
                mTv.setEnabled(true);
                // This reads selectedAttrs[selectedIndex], so selectedIndex must be below
                // attrSize.
                boolean isSelected = selectedAttrs[selectedIndex].equals(data.id);
                mTv.setSelected(isSelected);
            } else {
                mTv.setEnabled(false);
                mTv.setSelected(false);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedAttrs == null) return;
                    // Clicking the selected value clears the slot to "", which is also what the
                    // listener then receives. Clicking any other value stores its id.
                    // selectedValue follows the slot.
                    selectedAttrs[selectedIndex] = selectedAttrs[selectedIndex].equals(data.id) ? "" : data.id;

                    if (!TextUtils.isEmpty(selectedAttrs[selectedIndex])) {
                        selectedValue = data;
                    } else {
                        selectedValue = null;
                    }
                    if (listener != null) {
                        listener.onAttrSelected(selectedIndex, selectedAttrs[selectedIndex]);
                    }
                    // Every row is rebound so that the previously selected row drops its selected
                    // state.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Copies another attribute's choice into this adapter and rebinds, so the enable states follow
     * it. selectedValue is not updated here, even when index equals selectedIndex.
     */
    public void setAttr(int index, String id) {
        selectedAttrs[index] = id;
        notifyDataSetChanged();
    }

    OnAttrSelectedListener listener;
    public void setListener(OnAttrSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAttrSelectedListener {
        void onAttrSelected(int index, String id);
    }
}
