/*
 * Binds the item-detail SKU selector cell. The cell holds a quantity stepper, a group list or a
 * first-dimension attribute list, a second-dimension list, and, while attributes are not ready, a
 * row of first-dimension thumbnails that open the SKU dialog. Quantity changes go one way: the
 * step methods check the typed value and publish the next one on skuDialogViewModel.quantityEvent,
 * and the observer that bindItem attaches writes it back into the edit text. onCreateViewHolder
 * adds lifecycle-bound observers for the tip text and for skuInfo, which caps increments.
 * skuDialogViewModel should be set before bindItem, because every use of it goes through a
 * null-safe call.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.ui.home.showSkuDialog
import com.brimeto.android.ui.home.traceSkuAttributeClick
import com.brimeto.android.ui.home.traceSkuAttributeExposure
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SkuSelectorAdapter(
    val fragment: BaseFragment,
    val viewModel: ItemDetailActivityViewModel,
) : BaseItemAdapter<ItemDetail, SkuSelectorAdapter.SkuSelectorViewHolder>() {
    /**
     * Recomputed from viewModel whenever selectedSkuCoord changes; its stock is the increment
     * ceiling, and while it is null the ceiling is 0, so every increment is refused.
     */
    var skuInfo: SkuInfo? = null
    /**
     * Assigned from outside; every use goes through ?., so while it is null no quantity is
     * published, no quantity observer is attached and the attribute lists get no values.
     */
    var skuDialogViewModel: SkuDialogViewModel? = null

    /**
     * Equals 1,000,000,000, which fits in an Int; an increment that would reach this value is
     * refused even when stock is higher.
     */
    private val maxQuantity = Math.pow(10.0, 9.0).toInt()

    /**
     * Either publishes the typed quantity plus one, or, when that exceeds stock or reaches
     * maxQuantity, shows a toast and shakes the quantity row without changing the value. Example:
     * stock 5 and text "5" give next 6, so the toast and shake run.
     */
    fun applyQuantityIncrement(binding: SkuSelectorBinding) {
        // Trims the text and strips leading zeros, so "007" reads as 7 and "000" or a blank field
        // reads as 0.
        val digits = binding.quantityEdit.text.toString().trim().replace(Regex("^0+"), "")
        val current = if (digits.isEmpty()) 0 else digits.toInt()
        val next = current + 1
        if (next > (skuInfo?.stock ?: 0) || next >= maxQuantity) {
            Toaster.show(ItemDetailResources.string.add_item_num_limited)
            // CycleInterpolator(3f) swings the row through three full cycles in 300 ms and leaves
            // it back at its starting offset.
            binding.quantityRow.animate()
                .translationX(20f)
                .setInterpolator(CycleInterpolator(3f))
                .setDuration(300L)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.decreaseButton.isEnabled = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The decrease button stays disabled while the row shakes and is enabled
                        // again in onAnimationEnd.
                        binding.decreaseButton.isEnabled = false
                    }

                })
                .start()
            return
        }
        // Only the LiveData is updated here; the holder's quantityObserver then sets the text and
        // the button alpha through setQuantityText.
        skuDialogViewModel?.quantityEvent?.value = next
    }

    /**
     * Parses the text the same way as applyQuantityIncrement, but has a floor of 1 and gives no
     * feedback: text "1" gives next 0, and a blank field gives -1; both return silently.
     */
    fun applyQuantityDecrement(binding: SkuSelectorBinding) {
        val digits = binding.quantityEdit.text.toString().trim().replace(Regex("^0+"), "")
        val current = if (digits.isEmpty()) 0 else digits.toInt()
        val next = current - 1
        if (next < 1) {
            return
        }
        skuDialogViewModel?.quantityEvent?.value = next
    }

    /**
     * Called only from the quantityEvent observer. The increase button is dimmed to 0.4 alpha at
     * quantity 1 or less and is fully opaque above 1; for example, 2 gives 1f.
     */
    private fun setQuantityText(binding: SkuSelectorBinding, quantity: Int) {
        binding.quantityEdit.setText(quantity.toString())
        binding.increaseButton.alpha = if (quantity > 1) 1f else 0.4f
    }

    /**
     * Keeps the quantityEvent observer it last registered, so bindItem can detach exactly that
     * instance before adding a new one.
     */
    inner class SkuSelectorViewHolder(itemView: View) : BindingViewHolder7<SkuSelectorBinding>(itemView) {
        var quantityObserver: Observer<Int>? = null
    }

    /**
     * Each created holder adds two more observers on the fragment's view lifecycle; they last
     * until that lifecycle ends, not until the holder is recycled.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SkuSelectorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            ItemDetailResources.layout.cell_item_detail_overview_sku_selector_yep,
            parent,
            false,
        )
        applyFullSpan(view)
        val skuSelectorViewHolder = SkuSelectorViewHolder(view)
        // A null or empty message hides the tip text; any other message is shown in it.
        viewModel.toastMessage.observe(fragment.viewLifecycleOwner) { message ->
            if (message.isNullOrEmpty()) {
                skuSelectorViewHolder.binding.tipText.hide()
            } else {
                skuSelectorViewHolder.binding.tipText.show()
                skuSelectorViewHolder.binding.tipText.text = message
            }
        }
        // Recomputes skuInfo from the adapter's current item rather than from this holder, so the
        // stock ceiling follows the latest coordinate selection.
        viewModel.selectedSkuCoord.observe(fragment.viewLifecycleOwner) {
            skuInfo = viewModel.findSkuByCoord(item?.itemDetail)
        }

        skuSelectorViewHolder.binding.decreaseButton.setOnClickListener {
            applyQuantityIncrement(skuSelectorViewHolder.binding)
        }
        skuSelectorViewHolder.binding.increaseButton.setOnClickListener {
            applyQuantityDecrement(skuSelectorViewHolder.binding)
        }
        return skuSelectorViewHolder
    }

    /**
     * Does nothing when the same item instance is bound again (identity check with !==), so
     * observers and adapters are rebuilt only for a new item or when the stored item is null. A
     * null item is stored, and nothing else is set up.
     */
    override fun bindItem(holder: SkuSelectorViewHolder, item: ItemDetail?) {
        if (holder.binding.item == null || holder.binding.item !== item) {
            holder.binding.apply {
                this.item = item
                if (item != null) {
                    lifecycleOwner = fragment.viewLifecycleOwner
                    this.viewModel = skuDialogViewModel
                    // Each rebind with a new item replaces this holder's observer on quantityEvent.
                    holder.quantityObserver?.let { skuDialogViewModel?.quantityEvent?.removeObserver(it) }
                    // Stored before observing so the next rebind can remove this exact instance;
                    // LiveData hands it the current value, if any, once the lifecycle is active,
                    // which fills the quantity text.
                    val quantityObserver = Observer<Int> { quantity ->
                        setQuantityText(holder.binding, quantity)
                    }
                    holder.quantityObserver = quantityObserver
                    skuDialogViewModel?.quantityEvent?.observe(fragment.viewLifecycleOwner, quantityObserver)

                    val skuInfo = item.skuInfo
                    val itemDetail = this.item?.itemDetail
                    if (itemDetail != null) {
                        // Exactly one of groupList and skuValueList is shown, depending on whether
                        // the item has group items.
                        if (ItemDetailTextUtils.hasGroupItems(null, itemDetail.itemGroupRes)) {
                            groupList.show()
                            skuValueList.hide()
                        } else {
                            groupList.hide()
                            skuValueList.show()
                        }

                        // A missing value counts as not ready.
                        val skuAttrsReady = this@SkuSelectorAdapter.viewModel.skuAttrsReady.value ?: false

                        if (skuAttrsReady) {
                            skuContainer.show()
                        } else {
                            skuContainer.hide()
                        }

                        // moqContainer shows only when attributes are not ready and skuInfo exists
                        // and is not a single product; for example, ready false with a
                        // multi-product skuInfo shows it, and ready true hides it.
                        if (skuAttrsReady || skuInfo == null || skuInfo.isSingleProduct()) {
                            moqContainer.hide()
                        } else {
                            moqContainer.show()
                        }
                        // Missing or single-product SKU info gets neither lists nor thumbnails.
                        // blueprint always equals skuAttrsReady: when true the attribute lists are
                        // filled, otherwise the first-dimension thumbnails are drawn.
                        if (skuInfo != null && !skuInfo.isSingleProduct()) {
                            val blueprint = this@SkuSelectorAdapter.viewModel.skuAttrsReady.value == true
                            if (blueprint) {
                                // Exposure is traced on every such bind, and only when slimSkuInfo
                                // has sku_attrs.
                                skuDialogViewModel?.slimSkuInfo?.sku_attrs?.let { skuAttrs ->
                                    traceSkuAttributeExposure(
                                        attrContainer.context as? TraceHost,
                                        pageId = "2",
                                        from = this@SkuSelectorAdapter.viewModel.itemId,
                                        display = skuAttrs,
                                    )
                                }

                                // The first-dimension adapter is created once per holder, and its
                                // list is submitted on every bind.
                                if (skuValueList.adapter == null) {
                                    val dim1Adapter = SkuValueAdapter()
                                    // This listener is attached once, together with the adapter,
                                    // so itemDetail.id in its trace comes from the bind that
                                    // created it.
                                    dim1Adapter.setOnItemClickListener { baseQuickAdapter, _, pos ->
                                        val value = baseQuickAdapter.getItem(pos)
                                        if (value != null) {
                                            // Read before selectDimension runs, so the trace gets
                                            // the inverse of the selection state before the tap.
                                            val notSelectedBeforeClick = !value.selected.get()
                                            traceSkuAttributeClick(
                                                attrContainer.context as? TraceHost,
                                                pageId = "2",
                                                from = itemDetail.id,
                                                selected = notSelectedBeforeClick,
                                                attrValueInfo = value.id,
                                            )
                                            // Dimension 0 receives an empty string when the tapped
                                            // value is already selected and the value's id
                                            // otherwise; refreshSelection follows.
                                            skuDialogViewModel?.selectDimension(
                                                index = 0,
                                                value = if (value.selected.get()) "" else value.id
                                            )
                                            skuDialogViewModel?.refreshSelection()
                                        }
                                    }
                                    skuValueList.adapter = dim1Adapter
                                }
                                (skuValueList.adapter as? SkuValueAdapter)?.submitList(skuDialogViewModel?.slimSkuInfo?.sku_attrs?.find { v -> v.type != -999 }?.list)

                                // Unlike the first-dimension adapter, the group adapter and its
                                // listener are replaced on every bind.
                                val groupItemAdapter = GroupItemAdapter()
                                groupList.adapter = groupItemAdapter
                                groupItemAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
                                    val value = baseQuickAdapter.getItem(i) ?: return@setOnItemClickListener
                                    // Tapping an already selected group item does nothing; any
                                    // other item reloads item detail with that item's id and the
                                    // current item's ctm.
                                    if (!value.selected.get()) {
                                        this@SkuSelectorAdapter.viewModel.refreshItemDetail(value.getId(), item.itemDetail?.ctm)
                                    }
                                }
                                // Only the first style's items are listed; with no styles the
                                // submitted list is null.
                                groupItemAdapter.submitList(itemDetail.itemGroupRes?.styles?.firstOrNull()?.items)

                                // Takes the second attribute left after dropping type -999, while
                                // the first dimension uses the first one left. For example, types
                                // [-999, A, B] send A's values to skuValueList and B's here. With
                                // fewer than two left, this block is skipped.
                                val secondDimenValues = holder.binding.viewModel?.slimSkuInfo?.sku_attrs
                                    ?.filter { attr -> attr.type != -999 }
                                    ?.getOrNull(1)?.list
                                if (secondDimenValues != null) {
                                    // The null check means the wrapping flex layout and the
                                    // spacing decoration are added once per list, so rebinds do
                                    // not stack decorations.
                                    if (holder.binding.secondDimenList.layoutManager == null) {
                                        holder.binding.secondDimenList.layoutManager =
                                            FlexboxLayoutManager(fragment.requireContext()).apply {
                                                flexDirection = FlexDirection.ROW
                                                flexWrap = FlexWrap.WRAP
                                                justifyContent = JustifyContent.FLEX_START
                                            }
                                        holder.binding.secondDimenList.addItemDecoration(
                                            GridSpacingDecoration(
                                                fragment.requireContext().isRtlLayout(),
                                                spacing = 4f,
                                            )
                                        )
                                    }

                                    // A fresh adapter and listener are made on every bind, so the
                                    // trace uses this bind's itemDetail.
                                    val adapter = SkuValueAdapter3()
                                    holder.binding.secondDimenList.adapter = adapter
                                    adapter.setOnItemClickListener listener@{ baseQuickAdapter, _, i ->
                                        val value = baseQuickAdapter.getItem(i) ?: return@listener
                                        val notSelectedBeforeClick = !value.selected.get()
                                        traceSkuAttributeClick(
                                            attrContainer.context as? TraceHost,
                                            pageId = "2",
                                            from = itemDetail.id,
                                            selected = notSelectedBeforeClick,
                                            attrValueInfo = value.id,
                                        )
                                        // Same selection rule as dimension 0, applied to index 1
                                        // through the binding's viewModel, which was set to
                                        // skuDialogViewModel earlier in this bind.
                                        holder.binding.viewModel?.selectDimension(
                                            index = 1,
                                            value = if (value.selected.get()) "" else value.id
                                        )
                                        holder.binding.viewModel?.refreshSelection()
                                    }
                                    adapter.submitList(secondDimenValues)

                                    // lazyAdapter is one instance shared by every holder, attached
                                    // only when a second dimension exists.
                                    holder.binding.orderImageList.adapter = lazyAdapter
                                }
                            } else {
                                val summaryImages = item.firstDimenImgs
                                if (!summaryImages.isNullOrEmpty()) {
                                    // Cleared first so that a rebind does not append a second set
                                    // of thumbnails.
                                    firstDimenContainer.removeAllViews()

                                    // A count, not a width: the float sum is truncated, then
                                    // integer-divided by 66dp. Example: a 1080px screen at density
                                    // 3 gives (1010.88 + 24).toInt() = 1034, and 1034 / 198 = 5
                                    // slots.
                                    val imageMaxWidth =
                                        (screenWidth() * 0.936f + 8f.dp).toInt() / 66f.dp
                                    // Capped at the number of images, so 3 images on that screen
                                    // give 3 thumbnails.
                                    val maxThumb = imageMaxWidth.coerceAtMost(summaryImages.size)
                                    // A screen narrower than one slot yields 0, and no thumbnails
                                    // are added.
                                    if (maxThumb > 0) {
                                        for (index in 0 until maxThumb) {
                                            val dim1Binding = SkuThumbBinding.inflate(
                                                fragment.layoutInflater,
                                                firstDimenContainer,
                                                false,
                                            )
                                            dim1Binding.item = item
                                            dim1Binding.summary = summaryImages[index]
                                            firstDimenContainer.addView(dim1Binding.root)
                                            // Only the gaps between thumbnails get the 8dp end
                                            // margin; the last thumbnail has none.
                                            if (index != maxThumb - 1) {
                                                (dim1Binding.root.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                                                    marginEnd = 8f.dp
                                                }
                                            }
                                            // Each thumbnail opens the SKU dialog in add-to-cart
                                            // mode with its own index as clickArea, after
                                            // debouncing both the thumbnail and clickArea.
                                            dim1Binding.root.setOnClickListener {
                                                it.debounceClick()
                                                clickArea.debounceClick()
                                                showSkuDialog(
                                                    fragment = fragment,
                                                    viewModel = this@SkuSelectorAdapter.viewModel,
                                                    clickArea = intArrayOf(index),
                                                    toAddCart = true,
                                                )
                                                it.addTraceEventFromTag()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first access, when a second dimension is bound, then reused by every holder of
     * this adapter.
     */
    val lazyAdapter by lazy {
        OrderImageAdapter()
    }
}
