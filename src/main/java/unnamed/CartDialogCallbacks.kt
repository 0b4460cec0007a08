/*
 * A bottom sheet for picking one SKU of an item and adding it to the cart, driven by a
 * SkuDialogViewModel that subclasses supply. The companion's buildArguments writes a Bundle that
 * the view model factory and onContentViewCreated read back under the same keys. Once the view
 * exists, each loader emission makes showAttrs build chip rows, and each coordinatesEvent makes
 * refresh restyle the chips and the button. The add button runs addToCart, whose outcome reaches
 * the page only through the AddCartCallback.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.dialog.SkuDialog
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SizeChart
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.ui.item.ArrivalReminderActivity
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.view.Toaster
import com.brimeto.hy.bean.AddCartParams
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.fd.mod.itemdetail.net.DetailNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SKU dialog of the item detail: one row of values per SKU attribute (the view model keeps the choice and which
 * values still have stock), the quantity, and the button that adds the chosen SKU to the cart, or, for a chosen SKU
 * that is sold out, opens its restock reminder. Subclasses give the view
 * model: SkuDialog keeps its own, SingleSkuDialog shares the page's.
 */
abstract class CartDialogCallbacks : BaseBottomDialog<DialogSkuUpdateBinding>() {

    /** What the page hears from the dialog. */
    interface AddCartCallback {
        fun onDialogOpened() {}

        fun onCancel() {}

        /**
         * The one member with no default body, so every implementer must supply it; addToCart here
         * always passes fromDialog as true.
         */
        fun onAddCartSuccess(params: AddCartParams, addCartInfo: AddCartInfo?, fromDialog: Boolean)

        fun onMessage(s: String) {}
    }

    abstract val viewModel: SkuDialogViewModel

    /**
     * Kept in a plain field rather than in the arguments, so an instance the system recreates
     * starts with null here and every safe call on it is skipped.
     */
    private var addCartCallback: AddCartCallback? = null

    /** Builds the dialog's view model from the arguments newInstance stored. */
    val viewModelFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                // requireArguments throws if no Bundle was set, so arguments must be in place
                // before this factory creates a model. A missing num falls back to "1" and the
                // other strings to empty; a missing or mistyped sku info or size chart becomes
                // null through the as? casts.
                val args = requireArguments()
                SkuDialogViewModel(
                    args.getString(KEY_NUM) ?: "1",
                    args.getString(KEY_CART_ID).orEmpty(),
                    args.getSerializable(KEY_SKU_INFO) as? ItemDetailSkuInfo,
                    args.getSerializable(KEY_SIZE_CHART) as? SizeChart,
                    args.getString(KEY_ITEM_ID).orEmpty(),
                    args.getString(KEY_CTM).orEmpty()
                )
            }
        }

    fun setAddCartCallback(callback: AddCartCallback?) {
        addCartCallback = callback
    }

    override fun getTitle(): String = ""

    override fun getContentLayoutId(): Int = R.layout.dialog_sku_update

    override fun onContentViewCreated(content: View) {
        val binding = dataBindingChecked
        val model = viewModel
        val args = requireArguments()
        // Applies the value ids stored under KEY_SELECTED before any observer is attached; with no
        // array, the model's current selection stays.
        args.getStringArray(KEY_SELECTED)?.let { model.selectCoordinates(it.toList(), null) }
        binding.promptText.text = args.getString(KEY_PROMPT)
        // Each loader emission rebuilds every row, and nothing is drawn while the SKU info is not
        // ready.
        model.loader.observe(viewLifecycleOwner) { showAttrs(binding, model) }
        model.coordinatesEvent.observe(viewLifecycleOwner) { refresh(binding, model) }
        // A num that is not an integer, such as "two", leaves quantityEvent unset; the buttons
        // below then count from 1.
        model.num.toIntOrNull()?.let { model.quantityEvent.value = it }
        model.quantityEvent.observe(viewLifecycleOwner) { binding.quantityText.text = it.toString() }
        // Never goes below 1: from 3 a tap gives 2, and from 1 it computes 0, which coerceAtLeast
        // lifts back to 1. The plus button has no upper bound.
        binding.minusButton.setOnClickListener { model.quantityEvent.value = ((model.quantityEvent.value ?: 1) - 1).coerceAtLeast(1) }
        binding.plusButton.setOnClickListener { model.quantityEvent.value = (model.quantityEvent.value ?: 1) + 1 }
        binding.addButton.setOnClickListener { addToCart(model) }
        addCartCallback?.onDialogOpened()
    }

    /** One row per attribute: its title and a chip per value; a chip selects its value in that dimension. */
    private fun showAttrs(binding: DialogSkuUpdateBinding, model: SkuDialogViewModel) {
        val info = model.getSkuInfoIfReady() ?: return
        // Clears the old rows first so a repeated loader emission does not duplicate them.
        binding.attrsContainer.removeAllViews()
        val context = requireContext()
        // dimen is the attribute's position in sku_attrs and is the index each chip passes to
        // selectDimension.
        info.sku_attrs.forEachIndexed { dimen, attr ->
            val title = TextView(context)
            title.text = attr.title
            title.setPadding(0, DensityUtils.dp2px(12f), 0, DensityUtils.dp2px(8f))
            binding.attrsContainer.addView(title)
            val values = FlexboxLayout(context)
            values.flexWrap = FlexWrap.WRAP
            attr.list.forEach { value ->
                val chip = TextView(context)
                chip.text = value.name
                chip.tag = value
                chip.setBackgroundResource(R.drawable.slt_detail_sku_value)
                chip.setPadding(DensityUtils.dp2px(12f), DensityUtils.dp2px(6f), DensityUtils.dp2px(12f), DensityUtils.dp2px(6f))
                chip.setOnClickListener {
                    // Tapping the value that is already selected sends a blank id, which clears
                    // that dimension; any other tap selects the value's id.
                    model.selectDimension(dimen, if (value.selected.get()) "" else value.id)
                    model.refreshSelectionState()
                }
                values.addView(chip, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, DensityUtils.dp2px(8f), DensityUtils.dp2px(8f))
                })
            }
            binding.attrsContainer.addView(values)
        }
        model.refreshSelectionState(true)
    }

    /** Chips follow their value's state; the picture and price follow the chosen SKU. */
    private fun refresh(binding: DialogSkuUpdateBinding, model: SkuDialogViewModel) {
        // Only FlexboxLayout children are value rows, so the title TextViews fail the cast and are
        // skipped, as is any chip without a SkuValue tag.
        binding.attrsContainer.children.forEach { row ->
            (row as? FlexboxLayout)?.children?.forEach { chip ->
                val value = chip.tag as? com.brimeto.android.model.SkuValue ?: return@forEach
                chip.isEnabled = value.enable.get()
                chip.isSelected = value.selected.get()
            }
        }
        val sku = chosenSku(model)
        binding.selectedText.text = model.attrName.get()
        binding.priceText.text = sku?.display_discount_price_text
        // While no SKU is chosen, or the chosen one has a blank image, this falls back to the
        // picture of the first SKU in the map.
        val image = sku?.image?.takeIf { it.isNotBlank() } ?: model.getSkuInfoIfReady()?.skus?.values?.firstOrNull()?.image
        Glide.with(binding.thumbImage).load(image).into(binding.thumbImage)
        // a chosen SKU that is sold out is asked to be told of its restock instead (the page's buy button does so)
        val soldOut = sku != null && sku.stock <= 0
        binding.addButton.setText(if (soldOut) R.string.arrival_reminder else R.string.add2cart)
        // Stays disabled until chosenSku finds a match, so a half-made choice cannot start
        // addToCart.
        binding.addButton.isEnabled = sku != null
    }

    /** The SKU that matches every chosen value, if all are chosen. */
    private fun chosenSku(model: SkuDialogViewModel): SkuInfo? {
        val info = model.getSkuInfoIfReady() ?: return null
        if (info.isSingleProduct()) return info.skus.values.firstOrNull()
        // A dimension cleared by a second tap is blank, and that returns null even when the model
        // reports the selection ready.
        if (!model.isSelectionReady() || model.coordinates.any { it.isBlank() }) return null
        // The first SKU in map order that matchesCoordinate accepts wins; no match gives null.
        return info.skus.values.firstOrNull { matchesCoordinate(it, model.coordinates) }
    }

    private fun addToCart(model: SkuDialogViewModel) {
        val sku = chosenSku(model) ?: return
        // A stock of zero or below sends the user to the restock reminder for that SKU and closes
        // the dialog without any request.
        if (sku.stock <= 0) {
            ArrivalReminderActivity.start(requireActivity(), model.itemId, sku.id)
            dismissAllowingStateLoss()
            return
        }
        val num = (model.quantityEvent.value ?: 1).toString()
        val ctm = model.ctm.takeIf { it.isNotEmpty() }
        // Tied to the view's lifecycle, so if the view is destroyed before the reply arrives, the
        // coroutine is cancelled and none of the steps below run.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ServiceProvider.createService(DetailNetApi::class.java).addCart(num, sku.id, ctm, model.cartid.takeIf { it.isNotEmpty() })
            }
            if (result.isSuccess) {
                addCartCallback?.onAddCartSuccess(AddCartParams(num, sku.id, ctm, null, sku.image), result.data, true)
                // Sends the new cart id as a one-element list, or an empty list when the reply
                // carries no data.
                CartUtils.sendCartAddedBroadcast(result.data?.let { arrayListOf(it.userCartId) } ?: arrayListOf(), model.itemId)
                dismissAllowingStateLoss()
            } else {
                val message = result.messageOrEmpty
                Toaster.show(message)
                addCartCallback?.onMessage(message)
            }
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by back or an outside tap. The dismissals
     * after a successful add or a restock redirect are not cancellations, so onCancel is not
     * reported for them.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        addCartCallback?.onCancel()
    }

    /**
     * The keys pair the writes in buildArguments with the reads in the factory and
     * onContentViewCreated. Renaming one side without the other makes the read fall back silently.
     */
    companion object {
        private const val KEY_DEFAULT_SKU = "default_sku"
        private const val KEY_SELECTED = "selected"
        private const val KEY_NUM = "num"
        private const val KEY_CART_ID = "cart_id"
        private const val KEY_SKU_INFO = "sku_info"
        private const val KEY_SIZE_CHART = "size_chart"
        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_CTM = "ctm"
        private const val KEY_PROMPT = "prompt"
        private const val KEY_ACTION = "action"

        /** The dialog for the item's SKUs, with the given values (or the one SKU) chosen at first. */
        @JvmStatic
        fun newInstance(
            defaultSkuId: String,
            selectedValues: Array<String>?,
            num: String,
            cartId: String?,
            skuInfo: ItemDetailSkuInfo,
            sizeChart: SizeChart?,
            itemId: String?,
            ctm: String?,
            showSuccessToast: Boolean,
            fromCart: Boolean,
            isGroupBuy: Boolean,
            prompt: String?,
            actionType: Int
        ): CartDialogCallbacks = SkuDialog().apply {
            // Always builds a SkuDialog, and sets the arguments here so its view model factory can
            // find them.
            arguments = buildArguments(defaultSkuId, selectedValues, num, cartId, skuInfo, sizeChart, itemId, ctm, prompt, actionType)
        }

        /** The arguments a SKU dialog reads; without sku info its view model fetches the item's SKUs by id. */
        @JvmStatic
        fun buildArguments(
            defaultSkuId: String?,
            selectedValues: Array<String>?,
            num: String?,
            cartId: String?,
            skuInfo: ItemDetailSkuInfo?,
            sizeChart: SizeChart?,
            itemId: String?,
            ctm: String?,
            prompt: String?,
            actionType: Int
        ): Bundle = Bundle().apply {
            putString(KEY_DEFAULT_SKU, defaultSkuId)
            putStringArray(KEY_SELECTED, selectedValues)
            putString(KEY_NUM, num)
            putString(KEY_CART_ID, cartId)
            putSerializable(KEY_SKU_INFO, skuInfo)
            putSerializable(KEY_SIZE_CHART, sizeChart)
            putString(KEY_ITEM_ID, itemId)
            putString(KEY_CTM, ctm)
            putString(KEY_PROMPT, prompt)
            putInt(KEY_ACTION, actionType)
        }
    }
}
