/*
 * Lists languages with a check on the entry held in selectedLang, compared by identity.
 * selectLangById resolves a numeric id and redraws all rows. When the id is 0, it falls back to
 * the device locale. A tap on an unchecked row moves the selection inside the adapter and redraws
 * before calling the listener, but only when a listener is set.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.LangInfo;

import java.util.ArrayList;
import java.util.Locale;

public class SwitchLangAdapter extends BaseRecyclerAdapter<ArrayList<LangInfo>> {
    OnLangSelectedListener listener;

    LangInfo selectedLang;

    public SwitchLangAdapter(Context mContext, ArrayList<LangInfo> mData) {
        super(mContext, mData);
    }
    public void setListener(OnLangSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_switch_lang;
    }

    @Override
    public BaseViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    public void selectLangById(int langId) {
        // 0 means no explicit choice: derive the language id from the device locale
        if (langId == 0) {
            // getLanguage yields a lowercase code. For example, "de" maps to 6, "pl" to 5, and any
            // unlisted code such as "ja" falls to 2. Nonzero ids skip this block and are used as
            // given.
            String defaultLang = Locale.getDefault().getLanguage();
            if (defaultLang.startsWith("fr")) {
                langId = 4;
            } else if (defaultLang.startsWith("de")) {
                langId = 6;
            } else if (defaultLang.startsWith("it")) {
                langId = 7;
            } else if (defaultLang.startsWith("es")) {
                langId = 8;
            } else if (defaultLang.startsWith("pl")) {
                langId = 5;
            } else {
                langId = 2;
            }
        }
        // If no entry has the id, selectedLang keeps its previous value, which is null at first,
        // so no row is checked.
        for (LangInfo langInfo: mData) {
            if (langInfo.id == langId) {
                selectedLang = langInfo;
                break;
            }
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_lang)
        TextView mLangTv;
        @BindView(R.id.iv_check)
        ImageView mCheckIv;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final LangInfo lang = mData.get(position);
            mLangTv.setText(lang.lang);
            // Compared by reference, so the checked row must be the same LangInfo instance found
            // in mData.
            if (lang == selectedLang) {
                mCheckIv.setImageResource(R.drawable.ic_cart_checked);
            } else {
                mCheckIv.setImageResource(R.drawable.ic_cart_uncheck);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, even the check mark does not move.
                    if (null != listener && lang != selectedLang) {
                        // The selection and redraw happen before the callback, so the listener
                        // already sees the new language as selected.
                        selectedLang = lang;
                        notifyDataSetChanged();
                        listener.onLangSelected(lang);
                    }
                }

            });
        }
    }

    public interface OnLangSelectedListener {
        void onLangSelected(LangInfo lang);
    }
}
