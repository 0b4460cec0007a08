/*
 * Shows a list of Address objects as rows of the item_address layout, and every position uses view
 * type 0. Each row's bind fills in the name, address, phone, default badge and home or company
 * tag. It also wires clicks that are passed to the adapter's AddressActionListener. The
 * adapter-wide editable, selectMode and selectedId values are read again on every bind, so their
 * setters call notifyDataSetChanged to redraw all rows. Region flags load through Glide and are
 * put in front of the address text as an ImageSpan; a token in each view's tags drops images that
 * arrive for an earlier binding.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.fd.mod.address.R;
import com.brimeto.android.ui.trade.model.address.Address;
import com.brimeto.android.util.ViewUtils;

import java.util.List;

public class AddressAdapter extends BaseDataAdapter<List<Address>> {
    public final static String HOME_TYPE = "home";

    /**
     * Compared case-insensitively with Address.getAddressType in bind to decide whether the
     * company tag shows.
     */
    public final static String BUSINESS_TYPE = "bussiness";

    /**
     * Pixel size of the region flag, from 18 by 13 dp; loadRegionFlag sets these as the drawable's
     * bounds.
     */
    public static final int FLAG_WIDTH = DensityUtils2.dpToPx(18.0F);

    public static final int FLAG_HEIGHT = DensityUtils2.dpToPx(13.0F);

    /**
     * May be null; every click handler in bind checks it before passing the event on.
     */
    public AddressActionListener listener;

    public boolean editable;

    public boolean selectMode;

    /**
     * Compared with Address.getId() in bind to set the choose icon; -1 checks no row unless some
     * address has id -1.
     */
    public long selectedId = -1;

    /**
     * A full rebind is needed so that both the previously checked row and the newly checked row
     * redraw their icons.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public AddressAdapter(Context context, List<Address> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        if (data.size() == 0) {
            return 0;
        }

        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for every position, so each row inflates item_address; any
        // other type is handled by the base class.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_address, parent, false);
            return new AddressViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class AddressViewHolder extends BaseViewHolder2 {

        public TextView nameView;

        public TextView addressView;

        public TextView wrongView;

        public TextView mobileView;

        public TextView checkView;

        public TextView deleteView;

        public TextView editView;

        public ImageView editIcon;

        public TextView homeTag;

        public TextView companyTag;

        public TextView defaultView;

        public Flow tagFlow;

        public ConstraintLayout actionBar;

        public ImageView chooseIcon;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            wrongView = itemView.findViewById(R.id.tv_wrong);
            mobileView = itemView.findViewById(R.id.tv_mobile);
            checkView = itemView.findViewById(R.id.tv_check);
            deleteView = itemView.findViewById(R.id.tv_delete);
            editView = itemView.findViewById(R.id.tv_edit);
            editIcon = itemView.findViewById(R.id.iv_edit);
            actionBar = itemView.findViewById(R.id.cl_action_bar);
            defaultView = itemView.findViewById(R.id.tv_default);
            homeTag = itemView.findViewById(R.id.tv_home);
            companyTag = itemView.findViewById(R.id.tv_company);
            tagFlow = itemView.findViewById(R.id.flow_tag);
            chooseIcon = itemView.findViewById(R.id.iv_choose);
        }

        @Override
        public void bind(int position) {
            final Address address = data.get(position);
            // A failed easy check shows the address's check message as a warning line; a passed
            // check hides it.
            if (address.getEasyCheck()) {
                wrongView.setVisibility(View.GONE);
            } else {
                wrongView.setVisibility(View.VISIBLE);
                wrongView.setText(address.getEasyCheckMsg());
            }
            // The last name comes first, separated from the first name by one space.
            nameView.setText(address.getLastname() + " " + address.getFirstname());
            if (address.getCurrentDefault()) {
                defaultView.setVisibility(View.VISIBLE);
            } else {
                defaultView.setVisibility(View.GONE);
            }
            // A null or unknown type hides both tags, because equalsIgnoreCase returns false for
            // null.
            String type = address.getAddressType();
            if (HOME_TYPE.equalsIgnoreCase(type)) {
                homeTag.setVisibility(View.VISIBLE);
                companyTag.setVisibility(View.GONE);
            } else if (BUSINESS_TYPE.equalsIgnoreCase(type)) {
                companyTag.setVisibility(View.VISIBLE);
                homeTag.setVisibility(View.GONE);
            } else {
                homeTag.setVisibility(View.GONE);
                companyTag.setVisibility(View.GONE);
            }
            // The plain text is shown at once; the flag-prefixed version replaces it only if the
            // flag image loads.
            addressView.setText(address.getFormattedStr());

            setRegionFlag(addressView,address.getRegionFlagUrl(),address.getFormattedStr());

            // The calling code and phone number are joined with no separator.
            mobileView.setText(address.getCallingCode() + address.getPhone());

            checkView.setOnClickListener(v -> {
                // Tapping check on the address that is already the default does nothing.
                if (listener != null && !address.getCurrentDefault()) {
                    listener.onSetDefault(address);
                }
            });
            checkView.setSelected(address.getCurrentDefault());
            deleteView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDelete(address);
                }
            });

            // The edit text and the edit icon share one handler, so both report onEdit.
            View.OnClickListener editClick = v -> {
                if (listener != null) {
                    listener.onEdit(address);
                }
            };
            editView.setOnClickListener(editClick);
            editIcon.setOnClickListener(editClick);

            // The action bar shows only in select mode, while the choose icon below shows only
            // outside it. The edit icon shows only when neither select mode nor editable is set.
            // For example, selectMode false and editable true shows the choose icon and hides the
            // edit icon.
            ViewUtils.setVisibilities(selectMode ? View.VISIBLE : View.GONE, actionBar);

            // item右侧点击按钮 仅在非select模式显示
            ViewUtils.setVisibilities(!selectMode ? View.VISIBLE : View.GONE, chooseIcon);

            // 仅在选中时显示勾选
            chooseIcon.setSelected(address.getId() == AddressAdapter.this.selectedId);

            ViewUtils.setVisibilities(!selectMode && !editable ? View.VISIBLE : View.GONE, editIcon);

            // A tap on the row itself is passed on in every mode.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(address);
                }
            });
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public static int getFlagWidth() {
        return FLAG_WIDTH;
    }

    public static int getFlagHeight() {
        return FLAG_HEIGHT;
    }

    /**
     * The text argument should be the same text already in the view, because a successful load
     * replaces the view's whole text with the flag followed by this text.
     */
    public static void loadRegionFlag(final TextView view, final String url, final String text) {

        // Records a token for the request this view currently wants. The callback compares against
        // it so a late image for a previous binding is dropped.
        final String token = url == null ? null : new String(url);
        view.setTag(R.id.address_flag,token);

        // The SimpleTarget is not tied to the view's recycling, so a recycled row can still
        // receive this callback; the tag check below handles that.
        Glide.with(view).asDrawable().load(url).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

                String tag = (String) view.getTag(R.id.address_flag);

                // This is a reference comparison. The token is a new String object for each call,
                // so a later call for the same view replaces the tag even when the URL is the
                // same, and only the newest call's callback gets past this check. A null URL gives
                // a null token and always returns here.
                if (tag == null || tag != token) {
                    return;
                }

                resource.setBounds(0, 0, getFlagWidth(), getFlagHeight());
                ImageSpan imageSpan = new ImageSpan(resource, ImageSpan.ALIGN_BASELINE);

                String addressFormat = text;
                try {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    // The span covers only the placeholder "i" at index 0, and the space separates
                    // the flag from the text. For example, "1 Main St" becomes "i 1 Main St" with
                    // the image drawn over [0,1).
                    spannableString.append("i ");
                    spannableString.append(addressFormat);
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    view.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Delegates unchanged to loadRegionFlag.
     */
    public static void setRegionFlag(final TextView view, final String url, final String text) {
        loadRegionFlag(view,url,text);
    }

    public AddressActionListener getActionListener() {
        return listener;
    }

    public void setActionListener(AddressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the row actions; each receives the Address of the row that was bound.
     */
    public interface AddressActionListener {

        void onSetDefault(Address address);

        void onEdit(Address address);

        void onDelete(Address address);

        void onItemClick(Address address);
    }
}
