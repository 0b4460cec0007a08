/*
 * Shows a single-choice list of cancel reasons. Each row binds its CancelReasonConfig through
 * ReasonItemBinding and passes its holder in as the binder, so tapping a row clears the selected
 * flag on every reason, marks the tapped one and redraws the list. When the chosen reason takes
 * free input, onOtherOpen receives that reason's index in mData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.CancelReasonConfig

class CancelReasonAdapter(val mData :List<CancelReasonConfig>, val onOtherOpen:(reasonIndex:Int) -> Unit) : RecyclerView.Adapter<CancelReasonAdapter.ReasonViewHolder>()
         {
             override fun getItemCount(): Int {
                 return mData.size
             }

             override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
                 val bean = mData[position]
                 holder.bind(bean)
             }

             override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
                 return ReasonViewHolder( ReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
             }

             inner class ReasonViewHolder(val mBinding:ReasonItemBinding) :  RecyclerView.ViewHolder(mBinding.root), ReasonItemBinder {
                 override fun onItemSelected(data: CancelReasonConfig) {
                     mData.forEach { reason ->
                         reason.selected = false
                     }
                     data.selected = true
                     if (data.input) {
                         onOtherOpen(mData.indexOf(data))
                     }
                     // The whole list is redrawn because the row that lost its selection can be
                     // anywhere in the list, not just the tapped one.
                     notifyDataSetChanged()
                 }

                 fun bind(item: CancelReasonConfig){
                     // executePendingBindings applies the binder and item right away, so a
                     // recycled row does not show its previous reason until the next frame.
                     mBinding.setBinder(this)
                     mBinding.setItem(item)
                     mBinding.etInput.hint = item.inputHint
                     mBinding.executePendingBindings()
                 }
             }
         }
