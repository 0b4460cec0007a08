/*
 * Shows a help list whose first row is a grid of question types and whose remaining rows are FAQ
 * entries. Tapping a type toggles it as the only checked type, reports it to the
 * SelectionListener, and rebuilds the rows below the grid. Those rows are the type's own faq list
 * while it is checked, and otherwise the general list supplied through addFaqs. The noneSelected
 * flag is shared between this adapter and every grid cell, and decides whether cells draw in their
 * own colour or dim the unchecked ones. Tapping an FAQ row only reports it to the listener.
 */
package com.brimeto.android.ui.customservice.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.brimeto.android.model.BaseModel;
import com.brimeto.android.model.customservice.QuestionBean;
import com.brimeto.android.model.customservice.QuestionTypeInfo;
import com.brimeto.android.model.customservice.QuestionTypeInfo.FaqBean;
import com.brimeto.android.ui.customservice.hoders.BaseViewHolder;
import com.brimeto.android.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypeAdapter extends BaseRecyclerAdapter {

  public static final String TAG = "QuestionTypeAdapter";

  private SelectionListener listener;


  /**
   * True until a type is checked, and true again after the checked type is tapped off. While it is
   * true, every cell keeps its own colour and hides its check mark.
   */
  private boolean noneSelected = true;
  /**
   * Fallback FAQs shown below the grid when no type is checked; filled only by addFaqs and read by
   * refreshData.
   */
  private List<QuestionTypeInfo.FaqBean> faqList = new ArrayList<>();

  public QuestionTypeAdapter(Context context) {
    super(context);
  }

  /**
   * Appends without clearing or notifying, so calling it twice keeps duplicates, and rows on
   * screen change only at the next refreshData. A null list is ignored.
   */
  public void addFaqs(List<QuestionTypeInfo.FaqBean> beans) {
    if (beans != null) {
      this.faqList.addAll(beans);
    }
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  /**
   * View type 1 is the type-selection row; 2 and any other value use the FAQ row layout, matching
   * createViewHolder below.
   */
  @Override protected int getLayoutRes(int viewType) {
    switch (viewType) {
      case 1:
        return
            R.layout.item_question_type_selection;
      case 2:
        return R.layout.item_faq;
      default:
        return R.layout.item_faq;
    }
  }

  @Override protected BaseViewHolder createViewHolder(View view, int viewType) {
    switch (viewType) {
      case 1:
        return new QuestionHolder(view);
      case 2:
        return new FAQHolder(view);
      default:
        return new FAQHolder(view);
    }
  }

  /**
   * Row holder that hosts the grid of question types taken from a QuestionBean.
   */
  class QuestionHolder extends BaseViewHolder<QuestionBean> {

    @BindView(R.id.rv_question_type)
    RecyclerView recyclerViewType;

    public QuestionHolder(View itemView) {
      super(itemView);
    }

    /**
     * Builds a fresh TypeAdapter on every bind, so a rebind after refreshData redraws each cell
     * from the current checked flags of the items in data.getList().
     */
    @Override public void bind(QuestionBean data) {
      Context context = recyclerViewType.getContext();
      recyclerViewType.setLayoutManager(
          new GridLayoutManager(context, 3));
      recyclerViewType.setHasFixedSize(true);

      BaseRecyclerAdapter adapter = new TypeAdapter(context);
      recyclerViewType.setAdapter(adapter);
      adapter.setData(data.getList());
    }

    class TypeAdapter extends BaseRecyclerAdapter<QuestionTypeInfo> {

      public TypeAdapter(Context context) {
        super(context);
      }

      @Override protected int getLayoutRes(int viewType) {
        return R.layout.item_question_type;
      }

      @Override protected BaseViewHolder<QuestionTypeInfo> createViewHolder(View view, int viewType) {
        return new TypeHolder(view);
      }

      class TypeHolder extends BaseViewHolder<QuestionTypeInfo> {

        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.type_name)
        TextView typeName;
        @BindView((R.id.iv_question_type_check))
        ImageView check;

        public TypeHolder(View view) {
          super(view);
        }

        @Override public void bind(final QuestionTypeInfo typeInfo) {
          typeName.setText(typeInfo.name);
          // Color.parseColor throws IllegalArgumentException when typeInfo.color is not a
          // recognised colour string, so every type needs a valid colour here and again below.
          icon.setBackgroundColor(Color.parseColor(typeInfo.color));
          ImageLoader.loadImage(context, typeInfo.picLink, icon);

          //setup colors
          GradientDrawable checkBg = (GradientDrawable) context.getResources()
                                                               .getDrawable(R.drawable.gradient_check_bg);
          final int color = Color.parseColor(typeInfo.color);
          checkBg.setColor(color);
          check.setBackground(checkBg);

          // The icon background takes the type's colour while nothing is selected or this type is
          // the checked one. When another type is checked, this cell hides its check mark and uses
          // the fixed colour below. This drawable replaces the plain colour set on the icon
          // earlier.
          GradientDrawable bgDrawable = (GradientDrawable) context.getResources()
                                                                    .getDrawable(R.drawable.shap_type_question_bg);
          if(noneSelected) {
            bgDrawable.setColor(color);
            check.setVisibility(View.GONE);
          }
          else {
            if (typeInfo.checked) {
              check.setVisibility(View.VISIBLE);
              bgDrawable.setColor(color);
            } else {
              check.setVisibility(View.GONE);
              bgDrawable.setColor(Color.parseColor("#FFCCCCCC"));
            }
          }

          icon.setBackground(bgDrawable);


          // The inner grid is not notified here; its cells change only when refreshData's
          // notifyDataSetChanged rebinds the question row, which builds a new TypeAdapter.
          itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              //only one type can be selected at a time
              List<QuestionTypeInfo> data = getData();
              // Entries whose type equals the tapped one are skipped and keep their flag; all
              // others are unchecked. When types are distinct, at most the tapped type can end up
              // checked.
              for (QuestionTypeInfo info : data) {
                if(info.type == typeInfo.type) {
                  continue;
                }
                info.checked = false;
              }
              // Toggling after the loop lets a second tap on a checked type uncheck it. For
              // example, with A checked, tapping B turns A off and B on, sets noneSelected to
              // false and gives rows [grid, B's faqs]. Tapping B again turns B off, sets
              // noneSelected to true and gives rows [grid, general FAQs].
              typeInfo.checked = !typeInfo.checked;

              // The listener sees typeInfo with its new checked value, before the rows are
              // rebuilt.
              if (listener != null) {
                listener.onQuestionTypeSelected(typeInfo);
              }

              noneSelected = !typeInfo.checked;

              refreshData(typeInfo);
            }
          });
        }
      }
    }
  }

  class FAQHolder extends BaseViewHolder<FaqBean> {
    @BindView(R.id.tv_question)
    TextView question;

    public FAQHolder(View view) {
      super(view);
    }

    /**
     * A click only reports the bound FaqBean; nothing in the adapter is selected or redrawn.
     */
    @Override public void bind(final FaqBean faq) {
      question.setText(faq.msg);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          if (listener != null) {
            listener.onFaqSelected(faq);
          }
        }
      });
    }
  }

  /**
   * Requires the grid row at position 0 of the outer data, since an empty list makes get(0) throw;
   * the cast assumes that item is a BaseModel.
   */
  private void refreshData(QuestionTypeInfo selection) {
    //第一个位置总是Q TYPE 被选择的时候同时显示FAQ
    BaseModel typeSelection = (BaseModel) getData().get(0);
    getData().clear();
    getData().add(typeSelection);
    // selection.faq is added as it is, so a checked type with no faq entries leaves only the grid
    // row.
    if(selection.checked) {
      getData().addAll(selection.faq);
    }
    else {
      //没有Q TYPE被选择的时候显示faq
      getData().addAll(faqList);
    }
    notifyDataSetChanged();
  }

  /**
   * Callback set through setListener; when no listener is set, clicks still update the selection
   * but nothing is reported.
   */
  public interface SelectionListener {
    void onQuestionTypeSelected(QuestionTypeInfo typesBean);

    void onFaqSelected(FaqBean faqBean);
  }
}
