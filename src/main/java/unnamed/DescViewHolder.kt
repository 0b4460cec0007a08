/*
 * Binds a Desc's title and content into a list row through a binding looked up once from the row
 * view.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.trade.model.pay.Desc

class DescViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding=BindingUtils.findBinding<DescBinding>(view) as DescBinding

    fun bindDesc(position: Int, desc: Desc){

        binding.tvTitle.text=desc.title

        binding.tvContent.text=desc.content
    }
}
