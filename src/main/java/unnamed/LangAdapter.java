/*
 * Shows languages in a list, marks one as selected with a check icon and reports taps to a
 * listener. selectLanguage picks the selection by id, falling back to the system locale for id 0.
 * Each bind compares its row to that selection.
 */
package unnamed;


import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.api.globalapi.model.Lang;
import com.fd.mod.usersettings.UserSettingsRes;

import java.util.ArrayList;

public class LangAdapter extends BaseDataAdapter<ArrayList<Lang>> {

    public OnLangSelectedListener listener;

    /**
     * Null until selectLanguage finds a match or a row is tapped; rows compare against it by
     * identity.
     */
    public Lang selectedLang;

    public LangAdapter(Context context, ArrayList<Lang> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemLayoutId() {
        return UserSettingsRes.layout.item_switch_lang;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View view) {
        return new LangViewHolder(view);
    }

    public void setOnLangSelectedListener(OnLangSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Id 0 means no saved choice: Lang values are tried in declaration order, and the first whose
     * locale language is a prefix of the system language wins, else EN. If the final id matches no
     * row in data, selectedLang keeps its old value.
     */
    public void selectLanguage(int langId) {
        if (langId == 0) {
            String systemLanguage = LocaleTagUtils.getCurrentLocale().getLanguage();
            langId = Lang.EN.getId();
            for (Lang lang : Lang.values()) {
                if (systemLanguage.startsWith(lang.getLocale().getLanguage())) {
                    langId = lang.getId();
                    break;
                }
            }
        }
        for (int i = 0; i < data.size(); i++) {
            Lang lang = data.get(i);
            if (lang.getId() == langId) {
                selectedLang = lang;
                break;
            }
        }
        // Rebinds every row so the old check mark clears and the new one shows.
        notifyDataSetChanged();
    }

    public class LangViewHolder extends BaseViewHolder2 {
        public TextView langName;
        public ImageView checkIcon;

        public LangViewHolder(View itemView) {
            super(itemView);
            langName = itemView.findViewById(UserSettingsRes.id.tv_lang);
            checkIcon = itemView.findViewById(UserSettingsRes.id.iv_check);
        }

        @Override
        public void bind(int position) {
            final Lang lang = LangAdapter.this.data.get(position);
            langName.setText(lang.getLangName());

            if (lang == LangAdapter.this.selectedLang) {
                checkIcon.setImageResource(UserSettingsRes.drawable.ic_cart_checked);
            } else {
                checkIcon.setImageResource(UserSettingsRes.drawable.ic_cart_uncheck);
            }

            // A new listener is set on each bind and captures this row's Lang, so a recycled view
            // reports the row it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap changes nothing, not even the check mark.
                    if (listener != null) {
                        LangAdapter.this.selectedLang = lang;
                        notifyDataSetChanged();
                        listener.onLangSelected(lang);
                    }
                }
            });
        }
    }

    public interface OnLangSelectedListener {
        void onLangSelected(Lang lang);
    }
}
