/*
 * A row for a recommended shop. It inflates item_shop_discover and shows the shop image, name,
 * button text and level badge. It fills six goods image slots from the shop's item list. Clicks on
 * the shop area and on each goods slot are passed to the constructor callbacks, and a goods click
 * passes null when its slot had no item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fd.mod.search.R
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.discover.models.ShopDiscoverRecommendInfo

class ShopDiscoverViewHolder(parent: ViewGroup,
                             val onClickShop:(ShopDiscoverRecommendInfo)->Unit,
                             val onClickGoods:(ItemInfo?)->Unit
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_discover, parent,false)) {

    private val binding= ShopItemBindingBase.bind(this.itemView)

    /**
     * The corner radius is set once here, not in bind, because it does not depend on the bound
     * data.
     */
    init {
        binding.ivGoods1.applyCornerRadius()
        binding.ivGoods2.applyCornerRadius()
        binding.ivGoods3.applyCornerRadius()
        binding.ivGoods4.applyCornerRadius()
        binding.ivGoods5.applyCornerRadius()
        binding.ivGoods6.applyCornerRadius()
    }

    fun bind(shopInfo: ShopDiscoverRecommendInfo) {
        val context = binding.root.context
        //load shop image
        binding.ivShop.apply {
            Glide.with(this).load(shopInfo.img).into(this)
        }
        //shop name
        binding.tvShopName.text = shopInfo.name
        //btn text
        binding.tvBtn.text = shopInfo.btnText
        //shop level img
        Glide.with(binding.ivLevel)
            .load(shopInfo.level?.img)
            .into(binding.ivLevel)
        //shop level content
        binding.tvLevel.text = shopInfo.level?.text
        // When level or its color is null, the f_gray resource color is used instead.
        val levelColor = shopInfo.level?.color?.parseColorOrFallback("#FF9100")
            ?: context.resources.getColor(R.color.f_gray)
        binding.tvLevel.setTextColor(levelColor)

        val imgList = shopInfo.items
        bindGoodsImage(imgList,0,binding.ivGoods1)
        bindGoodsImage(imgList,1,binding.ivGoods2)
        bindGoodsImage(imgList,2,binding.ivGoods3)
        bindGoodsImage(imgList,3,binding.ivGoods4)
        bindGoodsImage(imgList,4,binding.ivGoods5)
        bindGoodsImage(imgList,5,binding.ivGoods6)

        binding.layoutShop.run {
            setOnClickListener {
                onShopClick(shopInfo,it)
            }
        }

    }

    private fun onShopClick(shopInfo: ShopDiscoverRecommendInfo, view: View) {
        onClickShop(shopInfo)
    }

    /**
     * getOrNull gives null for a short or null list, so the slot still loads with a null image and
     * its click passes null. For example, with three items, slots 4 to 6 get null.
     */
    fun bindGoodsImage(imgList: List<ItemInfo>?,index:Int,iv: ImageView) {
        val imgInfo = imgList?.getOrNull(index)
        ImageLoader2.loadImageWithDefaultPhoto(
            iv.context,imgInfo?.display_image,iv
        )
        // The listener is replaced on each bind, so it always refers to the current item.
        iv.setOnClickListener {
            onGoodsClick(imgInfo,it)
        }
    }

    private fun onGoodsClick(imgInfo: ItemInfo?, view: View) {
        onClickGoods(imgInfo)
    }

    fun ImageView.applyCornerRadius() {
        ButtonStyler.applyRadius(this, 4f)
    }
}
