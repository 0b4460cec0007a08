/*
 * Binds one FAQ question. The constructor finds its four views by id. setFaq stores the question
 * and redraws at once through refresh. refresh shows the question and answer texts, and opens or
 * closes the answer from the question's active flag. With no question set, both texts are cleared
 * and the answer is hidden.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.brimeto.android.model.item.CellFaq;
import com.fd.mod.itemdetail.R;

/**
 * Binding of cell_item_detail_faq (one question of the item detail's FAQ; the mapper's CellItemDetailFaqBinding
 * extends it): the question row that opens it, the question, the answer shown while the question is active.
 */
public class FaqItemBinding extends LayoutOnlyBinding {

    @NonNull
    public final View faqView;

    @NonNull
    public final TextView questionText;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView answerText;

    @Nullable
    private CellFaq faq;

    /**
     * Only finds the views; nothing is shown until setFaq or refresh runs.
     */
    public FaqItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.faqView = root.findViewById(R.id.cl_question);
        this.questionText = (TextView) root.findViewById(R.id.tv_question);
        this.arrowView = (ImageView) root.findViewById(R.id.iv_arrow);
        this.answerText = (TextView) root.findViewById(R.id.tv_answer);
    }

    @Nullable
    public CellFaq getFaq() {
        return faq;
    }

    public void setFaq(@Nullable CellFaq faq) {
        this.faq = faq;
        // Redraws straight away so the views never show a question other than the stored one.
        refresh();
    }

    /** Shows the question, and its answer while it is active (opened). */
    public void refresh() {
        questionText.setText(faq != null ? faq.getQuestion() : null);
        answerText.setText(faq != null ? faq.getAnswer() : null);
        // A null faq counts as inactive, so the answer is GONE and the arrow unselected. An active
        // question makes the answer VISIBLE and selects the arrow.
        boolean active = faq != null && faq.getActive();
        answerText.setVisibility(active ? View.VISIBLE : View.GONE);
        arrowView.setSelected(active);
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding mapped to this layout. The cast to FaqItemBinding
        // comes from the inferred return type.
        return DataBindingUtil.inflate(inflater, R.layout.cell_item_detail_faq, parent, attachToParent);
    }
}
