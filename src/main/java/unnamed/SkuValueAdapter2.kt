/*
 * Lists the values of one SKU dimension. The coordinate array holds the selected value id for each
 * dimension, and an empty string means nothing is selected. Tapping a row or calling
 * selectPosition goes through toggleValue, which updates coordinate[dimension], fires the
 * listeners and redraws every row. The row holder is chosen from dimension, style and isMoq, and
 * style 1 rows also forward clicks on clickView to showBigFunc.
 */
package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.SkuValue

/**
 * coordinate is written in place, so every holder of the same array sees the new selection.
 */
class SkuValueAdapter2(fragment: Fragment,
                                   private val dimension: Int,
                                   private val coordinate: Array<String>,
                                   data: ArrayList<SkuValue>,
                                   var title: String,
                                   private val style: Int = 0,
                                   var isMoq:Boolean,
                                   private val disableFirstDimenUnselect: Boolean = false,
                                   private val showBigFunc : ((position:Int,value:SkuValue) -> Unit)?= null
) : BaseDataAdapter<ArrayList<SkuValue>>(fragment.requireContext(), data) {

  var onItemClick: ((Int, String) -> Unit)? = null
    private set

  var onSelectionChange: ((String, Boolean) -> Unit)? = null

  /**
   * Ignores both arguments and redraws every row.
   */
  fun refreshAll(dimen: Int, coord: String) {
    notifyItemRangeChanged(0, itemCount)
  }

  override fun getItemCount(): Int {
    return data.size
  }

  override fun getItemLayoutId(): Int {
    return R.layout.item_sku_value
  }

  private fun createSkuViewHolder(v: View): BaseViewHolder2 {
    return if (style == 1) {
      val viewBinding = SkuValueClickBinding.inflate(inflater)
      viewBinding.clickView.setOnClickListener { v: View -> onValueClicked(viewBinding, v) }
      SkuViewHolder(viewBinding)
    } else SkuViewHolder(ItemSkuValueBinding.inflate(inflater))
  }

  override fun createViewHolder(v: View): BaseViewHolder2 {
    if(dimension == 0) {
      return createSkuViewHolder(v)
    } else {
      return if(isMoq) {
        MoqDimenViewHolder(ItemDetailMoqDimenBinding.inflate(inflater))
      } else {
        SkuViewHolder(ItemSkuDimenValueBinding.inflate(inflater))
      }
    }
  }

  fun selectPosition(position : Int) {
    val skuValue = data.getOrNull(position) ?: return
    // Toggles only when the value is not already selected, so this can select a value but never
    // clears one.
    if(skuValue.id != coordinate[dimension]) {
      toggleValue(skuValue)
    }
  }

  fun getSelectedValue(): SkuValue? {
    return data.firstOrNull { it.id == coordinate[dimension] }
  }

  fun noOp() {}

  private fun onValueClicked(binding: SkuValueClickBinding, view: View) {
    val value = binding.skuValue ?: return
    showBigFunc?.invoke(getDataList().indexOf(value), value)
  }

  /**
   * 切换规格 sku 选择状态
   */
  fun toggleValue(value: SkuValue) {
    // newState is true when the value is currently selected, meaning the toggle would clear it.
    // For example, with coordinate ["red", ""], dimension 0 and value "red", newSelected is false,
    // and the early return below applies when disableFirstDimenUnselect is set.
    val newState = coordinate[dimension] == value.id
    val newSelected = !newState

    // 第一个规格是否禁止不选中
    if (newState && disableFirstDimenUnselect && dimension == 0) {
      return
    }

    // Fires before coordinate changes, so this listener still sees the old selection.
    onSelectionChange?.invoke(value.id, newSelected)
    coordinate[dimension] = if (coordinate[dimension] == value.id) "" else value.id
    // Receives the new id, or "" after a deselect.
    onItemClick?.invoke(dimension, coordinate[dimension])
    notifyItemRangeChanged(0, itemCount)
  }

  fun setOnItemClick(clickFunc: (Int, String) -> Unit) {
    onItemClick = clickFunc
  }

  open inner class SkuViewHolder(var binding: ViewDataBinding) : BaseViewHolder2(binding.root) {
    override fun bind(position: Int) {
      val skuValue = data!![position]
      // The selected flag is recomputed on each bind from the shared coordinate array.
      skuValue.selected.set(coordinate[dimension] == skuValue.id)

      itemView.setOnClickListener { view: View -> onValueClick(skuValue, view) }
      binding.setVariable(BR.sku, skuValue)
    }

    private fun onValueClick(value: SkuValue, view: View) {
      toggleValue(value)
    }
  }

  inner class MoqDimenViewHolder(val moqBinding: ItemDetailMoqDimenBinding) : SkuViewHolder(moqBinding) {
    override fun bind(position: Int) {
      super.bind(position)
      // Receives the whole coordinate array, not just this dimension's entry.
      moqBinding.selectedValues = coordinate
    }
  }
}
