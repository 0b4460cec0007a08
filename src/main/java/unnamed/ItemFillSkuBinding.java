/*
 * Fills one sku row of the refund form by hand. The constructor finds the views by id, wraps the
 * two included layouts and wires every click handler and the description watcher once. Each
 * handler reads mData and mListener only when it fires, so later setData and setListener calls
 * take effect without rewiring, and a handler does nothing while either is null. setData pushes a
 * FillSkuDetail into the views and then stores it, and setAttrText writes the attribute line.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.fd.mod.refund.R;
import com.fd.mod.refund.model.FillSkuDetail;

import java.util.List;

/**
 * Binding of layout item_fill_sku (a sku row of the refund form): the sku, its count stepper, the
 * reason, the description and the photos (include pic_layout) with the add-photo button (include
 * add_pic_layout). The variables data, attrText and listener fill the views and route the clicks.
 */
public class ItemFillSkuBinding extends LayoutOnlyBinding {

    /** The photos of include pic_layout: up to three slots, the add tile and the help text. */
    public static class PicLayout {
        @NonNull
        public final LinearLayout picGroup;
        @NonNull
        public final ImageView[] pics;
        @NonNull
        public final View[] deletes;
        @NonNull
        public final ImageView addPic;
        @NonNull
        public final TextView tvHelp;
        @NonNull
        public final TextView tvErrorTips;

        /**
         * root is the included layout's own view, so the ids are looked up inside it. pics and
         * deletes are index-aligned, meaning slot i of each is the same photo, and setHasPic and
         * the delete handlers rely on that.
         */
        PicLayout(@NonNull View root) {
            picGroup = root.findViewById(R.id.pic_group);
            pics = new ImageView[] {root.findViewById(R.id.iv_pic1), root.findViewById(R.id.iv_pic2),
                    root.findViewById(R.id.iv_pic3)};
            deletes = new View[] {root.findViewById(R.id.iv_pic1_delete), root.findViewById(R.id.iv_pic2_delete),
                    root.findViewById(R.id.iv_pic3_delete)};
            addPic = root.findViewById(R.id.iv_add_pic);
            tvHelp = root.findViewById(R.id.tv_help);
            tvErrorTips = root.findViewById(R.id.tv_error_tips);
        }

        /**
         * Shows or hides a picture and its delete mark together. The index must be 0 to 2;
         * anything else is out of the arrays' bounds.
         */
        private void setHasPic(int index, boolean hasPic) {
            pics[index].setVisibility(hasPic ? View.VISIBLE : View.GONE);
            deletes[index].setVisibility(hasPic ? View.VISIBLE : View.GONE);
        }

        public void setHasPic1(boolean hasPic) {
            setHasPic(0, hasPic);
        }

        public void setHasPic2(boolean hasPic) {
            setHasPic(1, hasPic);
        }

        public void setHasPic3(boolean hasPic) {
            setHasPic(2, hasPic);
            // Three photos fill the row: no more can be added.
            addPic.setVisibility(hasPic ? View.GONE : View.VISIBLE);
        }
    }

    /** Include add_pic_layout: the button shown while a sku has no photo and needs none. */
    public static class AddPicLayout {
        @NonNull
        public final TextView btnAddPic;

        AddPicLayout(@NonNull View root) {
            btnAddPic = root.findViewById(R.id.btn_add_pic);
        }
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView attrTextView;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView subButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final PicLayout picLayout;
    @NonNull
    public final AddPicLayout addPicLayout;

    @Nullable
    private FillSkuDetail mData;
    @Nullable
    private String mAttrText;
    @Nullable
    private RefundActionListener mListener;

    public ItemFillSkuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        image = root.findViewById(R.id.iv_image);
        titleText = root.findViewById(R.id.tv_title);
        attrTextView = root.findViewById(R.id.tv_attr);
        amountText = root.findViewById(R.id.tv_amount);
        subButton = root.findViewById(R.id.btn_sub);
        countText = root.findViewById(R.id.tv_count);
        addButton = root.findViewById(R.id.btn_add);
        reasonText = root.findViewById(R.id.tv_reason);
        etDescription = root.findViewById(R.id.et_description);
        // The include is found by its include id in the row, and then its children are found
        // inside it.
        picLayout = new PicLayout(root.findViewById(R.id.pic_layout));
        addPicLayout = new AddPicLayout(root.findViewById(R.id.add_pic_layout));
        // The description typed is kept on the sku (inputText), which the submit reads.
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mData != null) {
                    mData.setInputText(s.toString());
                }
            }
        });
        subButton.setOnClickListener(v -> {
            // The handlers check both fields at click time, because the listener and the data may
            // be set in either order after construction.
            if (mListener != null && mData != null) mListener.onSubClick(mData);
        });
        addButton.setOnClickListener(v -> {
            if (mListener != null && mData != null) mListener.onAddClick(mData);
        });
        reasonText.setOnClickListener(v -> {
            if (mListener != null && mData != null) mListener.onReasonClick(mData);
        });
        picLayout.addPic.setOnClickListener(v -> {
            if (mListener != null && mData != null) mListener.onAddPicClick(mData);
        });
        for (int i = 0; i < picLayout.deletes.length; i++) {
            // Copies the loop index into a final local so that each delete handler reports its own
            // slot: 0, 1 or 2.
            final int index = i;
            picLayout.deletes[i].setOnClickListener(v -> {
                if (mListener != null && mData != null) mListener.onPicDelete(index, mData);
            });
        }
        // A tap anywhere on the row outside the buttons above reports the whole sku.
        root.setOnClickListener(v -> {
            if (mListener != null && mData != null) mListener.onItemClick(mData);
        });
    }

    /**
     * A null data clears the stored sku, and the views keep whatever they showed before.
     */
    public void setData(@Nullable FillSkuDetail data) {
        // Clearing first keeps the text watcher and the click handlers inert while the views are
        // rewritten, so the description setText below doesn't write into the old sku.
        mData = null;
        if (data != null) {
            titleText.setText(data.getTitle());
            // A null amount clears the price text instead of leaving the previous row's value.
            amountText.setText(data.getAmount() == null ? null : data.getAmount().getDisplayWithCur());
            Glide.with(image).load(data.getImage()).into(image);
            // The checked count is shown as a plain number, for example 2 becomes "2".
            countText.setText(String.valueOf(data.getCheckedNum()));
            subButton.setEnabled(data.getSubEnable());
            addButton.setEnabled(data.getAddEnable());
            reasonText.setText(data.getReason() == null ? null : data.getReason().getDesc());
            // A missing reason or photo marks the row as the submit found it.
            reasonText.setSelected(!data.getReasonValid());
            picLayout.tvErrorTips.setVisibility(data.getShowErrorTips() ? View.VISIBLE : View.GONE);
            // Writes only when the text differs. After the user types "broken", the watcher has
            // already stored "broken", so a rebind skips setText and the caret and the typing are
            // left alone.
            if (!etDescription.getText().toString().equals(data.getInputText())) {
                etDescription.setText(data.getInputText());
            }
            List<kotlin.Pair<com.brimeto.android.di.service.client.api.ImgUploadResult, com.brimeto.common.camera.AlbumFile>> pics = data.getChoosedPic();
            // Loads at most three pictures from each pair's upload result URL. With two photos,
            // slots 0 and 1 are loaded and slot 2 isn't loaded here; which slots are visible is
            // decided by setHasPic1 to 3.
            for (int i = 0; i < picLayout.pics.length; i++) {
                if (pics != null && i < pics.size()) {
                    Glide.with(picLayout.pics[i]).load(pics.get(i).getFirst().getAbsoluteUrl()).into(picLayout.pics[i]);
                }
            }
        }
        mData = data;
    }

    @Nullable
    public FillSkuDetail getData() {
        return mData;
    }

    public void setAttrText(@Nullable String attrText) {
        mAttrText = attrText;
        // The attribute text isn't part of the sku, so it has its own setter and writes straight
        // to the view.
        attrTextView.setText(attrText);
    }

    @Nullable
    public String getAttrText() {
        return mAttrText;
    }

    public void setListener(@Nullable RefundActionListener listener) {
        // Needs no rewiring, because every handler reads this field when it fires.
        mListener = listener;
    }

    @Nullable
    public RefundActionListener getListener() {
        return mListener;
    }

    @NonNull
    public static ItemFillSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the layout params but isn't attached at inflation. The row is added
        // by hand when asked, so a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_fill_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemFillSkuBinding(null, root);
    }
}
