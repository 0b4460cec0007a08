/*
 * Shows a full-screen dialog listing an item's promotion tags. onCreate reads the tag list from
 * the arguments set by newInstance and dismisses if it is not there. onViewCreated builds a
 * recycler adapter with three row types, title, free gift and description, each made by a factory
 * that inflates a data-binding layout, attaches a click binder and sets a lifecycle owner. Each
 * tag's JSON description becomes gift or description rows, grouped by tag text in first-seen
 * order, and every group is shown under a title row. Row clicks navigate through Router to the URL
 * held by the bound data.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.graphics.Color

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.DialogFragment

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.item.DetailActInfoTag
import com.brimeto.android.model.item.FreeGift
import com.brimeto.android.model.item.PromotionDesc
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects

class PromotionDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogDetailActBinding
    /**
     * Filled from the arguments in onCreate; stays empty if that argument is missing or is not an
     * ArrayList.
     */
    var actTags: ArrayList<DetailActInfoTag> = ArrayList()
    private lateinit var adapter: MetaDataAdapter

    /**
     * Read once on first use; null when there are no arguments or no item id. It is copied onto
     * each free gift as actItemId.
     */
    val itemId: String? by lazy { arguments?.getString(ARG_ITEM_ID) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.DialogFromBottomEdgeToEdge
        )
        isCancelable = true
        // Gets back the Serializable stored by newInstance; only the ArrayList type is checked,
        // and the element type is cast unchecked, which is what the suppression covers.
        val actTagArg = arguments?.get(ARG_ACT_TAG)
        if (actTagArg is ArrayList<*>) {
            actTags = actTagArg as ArrayList<DetailActInfoTag>
        } else {
            // Any other value closes the dialog instead of leaving it to show an empty list.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Makes both system bars transparent on the dialog's window; nothing is done if the window
        // is null.
        dialog.window?.let { window ->
            SystemBarsHelper.setSystemBarColorsAndAppearance(window,
                statusBarColor = Color.TRANSPARENT,
                navigationBarColor = Color.TRANSPARENT
            )
        }
        return dialog
    }

    /**
     * Creates view holders for title rows by handing each call to a new PromotionHeaderFactoryImpl
     * built with the same layout id and binder.
     */
    class PromotionHeaderFactory(
        private val layoutId: Int,
        private val binder: BindingFactory<PromotionHeaderBinding>?
    ) : QuadFunction<
            MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
            BindingViewHolder4<PromotionHeaderBinding>> {

        class PromotionHeaderFactoryImpl(
            private val layoutId: Int,
            private val binder: BindingFactory<PromotionHeaderBinding>?
        ) : QuadFunction<
                MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
                BindingViewHolder4<PromotionHeaderBinding>> {
            /**
             * Inflates the layout into a holder, wires the optional binder and the lifecycle
             * owner, then runs the pending bindings before returning the holder.
             */
            override fun invoke(
                adapter: MetaDataAdapter,
                parent: ViewGroup,
                inflater: LayoutInflater,
                component: DataBindingComponent?
            ): BindingViewHolder4<PromotionHeaderBinding> {
                val viewHolder: BindingViewHolder4<PromotionHeaderBinding>
                // A non-null DataBindingComponent is passed on to inflation; otherwise the
                // overload without it is used.
                if (component != null) {
                    viewHolder = BindingViewHolder4(
                        Objects.requireNonNull(
                            BindingInflater.inflate(
                                inflater,
                                layoutId,
                                parent,
                                false,
                                component
                            )
                        )
                    )
                } else {
                    viewHolder = BindingViewHolder4(
                        Objects.requireNonNull(
                            BindingInflater.inflate(
                                inflater,
                                layoutId,
                                parent,
                                false
                            )
                        )
                    )
                }
                // The binder factory is optional; without it the row gets no click binder and
                // BR.data is never set.
                val itemBinder = binder?.createBinder(adapter, viewHolder)
                // attach and then bind give the binder the adapter and this holder; setting the
                // binder as BR.data lets the layout's expressions refer to it.
                itemBinder?.let { binder ->
                    binder.attach(adapter);
                    binder.bind(viewHolder);
                    viewHolder.binding.setVariable(BR.data, binder);
                }
                // Gives the binding a lifecycle owner so observable data in the layout can update;
                // if the adapter is both kinds, the activity set below replaces the fragment.
                if (adapter is FragmentInflaterHost) {
                    viewHolder.binding.lifecycleOwner = adapter.fragment;
                }
                if (adapter is ActivityMetaDataAdapter) {
                    viewHolder.binding.lifecycleOwner = adapter.activity;
                }
                viewHolder.binding;
                // Bindings run now, so the holder is returned with its views already filled
                // instead of waiting for the next frame.
                viewHolder.binding.executePendingBindings();
                return viewHolder
            }
        }

        override fun invoke(
            adapter: MetaDataAdapter,
            parent: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?
        ): BindingViewHolder4<PromotionHeaderBinding> {
            return PromotionHeaderFactoryImpl(layoutId, binder).invoke(adapter, parent, inflater, component)
        }

    }

    /**
     * Description-row counterpart of PromotionHeaderFactory, delegating each call to a new
     * PromotionDescFactoryImpl.
     */
    class PromotionDescFactory(
        private val layoutId: Int,
        private val binder: BindingFactory<PromotionDescBinding>?
    ) : QuadFunction<
            MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
            BindingViewHolder4<PromotionDescBinding>> {

        class PromotionDescFactoryImpl(
            private val layoutId: Int,
            private val binder: BindingFactory<PromotionDescBinding>?
        ) : QuadFunction<
                MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
                BindingViewHolder4<PromotionDescBinding>> {
            /**
             * Same inflate, bind and lifecycle steps as the header factory, typed for
             * PromotionDescBinding.
             */
            override fun invoke(
                adapter: MetaDataAdapter,
                parent: ViewGroup,
                inflater: LayoutInflater,
                component: DataBindingComponent?
            ): BindingViewHolder4<PromotionDescBinding> {
                val viewHolder: BindingViewHolder4<PromotionDescBinding>
                if (component != null) {
                    viewHolder = BindingViewHolder4(
                        Objects.requireNonNull(
                            BindingInflater.inflate(
                                inflater,
                                layoutId,
                                parent,
                                false,
                                component
                            )
                        )
                    )
                } else {
                    viewHolder = BindingViewHolder4(
                        Objects.requireNonNull(
                            BindingInflater.inflate(
                                inflater,
                                layoutId,
                                parent,
                                false
                            )
                        )
                    )
                }
                val itemBinder = binder?.createBinder(adapter, viewHolder)
                itemBinder?.let { binder ->
                    binder.attach(adapter);
                    binder.bind(viewHolder);
                    viewHolder.binding.setVariable(BR.data, binder);
                }
                if (adapter is FragmentInflaterHost) {
                    viewHolder.binding.lifecycleOwner = adapter.fragment;
                }
                if (adapter is ActivityMetaDataAdapter) {
                    viewHolder.binding.lifecycleOwner = adapter.activity;
                }
                viewHolder.binding;
                viewHolder.binding.executePendingBindings();
                return viewHolder
            }
        }

        override fun invoke(
            adapter: MetaDataAdapter,
            parent: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?
        ): BindingViewHolder4<PromotionDescBinding> {
            return PromotionDescFactoryImpl(layoutId, binder).invoke(adapter, parent, inflater, component)
        }

    }

    /**
     * Gift-row counterpart of PromotionHeaderFactory, delegating each call to a new
     * GiftItemFactoryImpl.
     */
    class GiftItemFactory(
        private val layoutId: Int,
        private val binder: BindingFactory<ItemDetailPromotionDialogGiftBinding>?
    ) : QuadFunction<
            MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
            BindingViewHolder4<ItemDetailPromotionDialogGiftBinding>> {

        class GiftItemFactoryImpl(
            private val layoutId: Int,
            private val binder: BindingFactory<ItemDetailPromotionDialogGiftBinding>?
        ) : QuadFunction<
                MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
                BindingViewHolder4<ItemDetailPromotionDialogGiftBinding>> {
            /**
             * Same inflate, bind and lifecycle steps as the header factory, typed for the gift row
             * binding.
             */
            override fun invoke(
                adapter: MetaDataAdapter,
                parent: ViewGroup,
                inflater: LayoutInflater,
                component: DataBindingComponent?
            ): BindingViewHolder4<ItemDetailPromotionDialogGiftBinding> {
                val viewHolder: BindingViewHolder4<ItemDetailPromotionDialogGiftBinding>
                if (component != null) {
                    viewHolder = BindingViewHolder4(
                        Objects.requireNonNull(
                            BindingInflater.inflate(
                                inflater,
                                layoutId,
                                parent,
                                false,
                                component
                            )
                        )
                    )
                } else {
                    viewHolder = BindingViewHolder4(
                        Objects.requireNonNull(
                            BindingInflater.inflate(
                                inflater,
                                layoutId,
                                parent,
                                false
                            )
                        )
                    )
                }
                val itemBinder = binder?.createBinder(adapter, viewHolder)
                itemBinder?.let { binder ->
                    binder.attach(adapter);
                    binder.bind(viewHolder);
                    viewHolder.binding.setVariable(BR.data, binder);
                }
                if (adapter is FragmentInflaterHost) {
                    viewHolder.binding.lifecycleOwner = adapter.fragment;
                }
                if (adapter is ActivityMetaDataAdapter) {
                    viewHolder.binding.lifecycleOwner = adapter.activity;
                }
                viewHolder.binding;
                viewHolder.binding.executePendingBindings();
                return viewHolder
            }
        }

        override fun invoke(
            adapter: MetaDataAdapter,
            parent: ViewGroup,
            inflater: LayoutInflater,
            component: DataBindingComponent?
        ): BindingViewHolder4<ItemDetailPromotionDialogGiftBinding> {
            return GiftItemFactoryImpl(layoutId, binder).invoke(adapter, parent, inflater, component)
        }

    }

    /**
     * Layout id given to the base class; onCreateView inflates the same layout through its
     * generated binding class.
     */
    override fun getLayoutResId(): Int
        = R.layout.dialog_detail_act

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no container layout params apply; the window size is set
        // later in onActivityCreated.
        binding = DialogDetailActBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog exists, so its window can be stretched to fill the screen; the
        // !! calls throw if the dialog or its window is absent.
        dialog!!.window!!.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.CENTER)
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarsHelper.applyBottomInsets(binding.rootLayout)
        // Each builder pairs a layout id with its factory; the binder lambda ignores both of its
        // arguments and sends clicks to this fragment's handlers.
        val promotionHeader1 = RenderedItemBuilder<PromotionHeaderBinding, UiActTitle>(
            R.layout.item_promotion_title,
            PromotionHeaderFactory(R.layout.item_promotion_title, AdapterFactory.createBinder { _, _ ->
                ClickActionHolder<PromotionHeaderBinding> { item, clickedView ->
                    onFlRootClicked(item, clickedView)
                }
            })
        )
        val promotionDialogGift1 = RenderedItemBuilder<ItemDetailPromotionDialogGiftBinding, FreeGift>(
            R.layout.item_detail_promotion_dialog_gift,
            GiftItemFactory(R.layout.item_detail_promotion_dialog_gift, AdapterFactory.createBinder { _, _ ->
                ClickActionHolder<ItemDetailPromotionDialogGiftBinding> { item, clickedView ->
                    onGiftClicked(item, clickedView)
                }
            })
        )
        val promotionDesc1 = RenderedItemBuilder<PromotionDescBinding, PromotionDesc>(
            R.layout.item_detail_promotion_desc,
            PromotionDescFactory(R.layout.item_detail_promotion_desc, AdapterFactory.createBinder { _, _ ->
                ClickActionHolder<PromotionDescBinding> { item, clickedView ->
                    onPromotionDescClicked(item, clickedView)
                }
            })
        )
        // The DataItems built below carry the same three layout ids given to these builders, one
        // per row type.
        adapter = AdapterFactory.createFragmentAdapterFromArray(this, promotionHeader1, promotionDialogGift1, promotionDesc1)
        binding.recyclerView.adapter = adapter

        // Keyed by tag text. LinkedHashMap keeps first-insertion order, so groups follow the order
        // of actTags, and tags with the same text share one group. getOrPut always stores a list,
        // so no value is ever null despite the nullable type.
        val descGroup = LinkedHashMap<String?, MutableList<DataItem<*>>?>()
        val jsonParser = JsonParser()
        actTags.forEach { tag ->
            tag.tagExtra["desc"]?.let { desc ->
                try {
                    // showType 2 holds a JSON array of gifts, while 3 and 4 hold a JSON object
                    // with showText; any other type, and any tag with no desc entry, adds no rows.
                    when(tag.showType) {
                        2 -> {
                            // getParameterized gives Gson the List<FreeGift> type, so each array
                            // entry is read as a FreeGift instead of a generic map.
                            val freeGifts: List<FreeGift> = GsonHolder.getGson().fromJson(desc, TypeToken.getParameterized(List::class.java, FreeGift::class.java).type)
                            // Each gift is stamped with the tag's actId and this dialog's itemId
                            // before it is wrapped. Grouping by tag.text yields one key, so all of
                            // a tag's gifts are appended to that tag's group: two gifts under tag
                            // "A" give {"A": [g1, g2]}.
                            freeGifts.map { gift ->
                                DataItem<FreeGift>(R.layout.item_detail_promotion_dialog_gift, gift.apply {
                                    this.actId = tag.actId
                                    this.actItemId = itemId
                                })
                            }.groupBy { item ->
                                tag.text
                            }.forEach { entry ->
                                descGroup.getOrPut(entry.key) { mutableListOf() }?.addAll(entry.value)
                            }
                        }
                        3, 4 -> {
                            // Malformed JSON here or in fromJson throws and is swallowed by the
                            // empty catch, so only that tag is skipped and the others still show.
                            val element = jsonParser.parse(desc)
                            if (element is JsonObject) {
                                // A missing showText makes the lookup null and asString then
                                // throws, which the same catch absorbs; blank text just yields no
                                // row.
                                val showText = element["showText"].asString.takeIf {
                                    it.isNotBlank()
                                }
                                showText?.let { content ->
                                    DataItem<PromotionDesc>(R.layout.item_detail_promotion_desc, PromotionDesc(tag.text, content, tag.linkUrl, tag.actId)).let { data ->
                                        descGroup.getOrPut(tag.text) { mutableListOf() }?.add(data)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {}
            }
        }

        // Both the close button and a tap that reaches the root view dismiss the dialog.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        val data = mutableListOf<DataItem<*>>()
        // Each group gets a title row and then its items. The title's url and actId come from the
        // group's first item only when it is a PromotionDesc, so a group that starts with a gift
        // gets null for both. Example: {A: [d1], B: [g1, g2]} becomes [title A, d1, title B, g1,
        // g2].
        descGroup.forEach { entry ->
            val dataTitle = DataItem<UiActTitle>(R.layout.item_promotion_title, UiActTitle(entry.key, (entry.value?.firstOrNull()?.dataValue as? PromotionDesc)?.clientUrl, (entry.value?.firstOrNull()?.dataValue as? PromotionDesc)?.actId))
            data.add(dataTitle)
            // The !! holds because getOrPut always stores a non-null list.
            data.addAll(entry.value!!)
        }
        // The adapter receives the whole flat list at once; later changes to actTags are not
        // reflected.
        adapter.submitList(data)
    }

    /**
     * Only clicks on the fl_root view navigate. The URL comes from the actTitle bound to this
     * holder, and nothing happens if the fragment has no activity.
     */
    fun onFlRootClicked(item: ItemBinder<PromotionHeaderBinding>, view: View) {
        if (view.id == R.id.fl_root) {
            activity?.let { act -> Router.build(item.holder.binding.actTitle?.url).navigate(act) }
        }
    }

    fun onPromotionDescClicked(item: ItemBinder<PromotionDescBinding>, view: View) {
        // Opens the clientUrl of the bound description; unlike the title handler, the clicked
        // view's id is not checked.
        activity?.let { act -> Router.build(item.holder.binding.promotionDesc?.clientUrl).navigate(act) }
    }

    fun onGiftClicked(item: ItemBinder<ItemDetailPromotionDialogGiftBinding>, view: View) {
        // Opens the bound gift's detailUrl, and only while the fragment is attached to an
        // activity.
        activity?.let { act -> Router.build(item.holder.binding.freeGift?.detailUrl).navigate(act) }
    }

    companion object {
        /**
         * The list is copied into an ArrayList so it can be stored as Serializable, which is the
         * only form onCreate accepts when reading the tags back.
         */
        @JvmStatic
        fun newInstance(itemId: String?, actTagList: List<DetailActInfoTag>): PromotionDialogFragment =
            PromotionDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ACT_TAG, ArrayList(actTagList))
                    putString(ARG_ITEM_ID, itemId)
                }
            }
        /**
         * Argument keys shared by newInstance, onCreate and the lazy itemId.
         */
        private const val ARG_ACT_TAG = "act_tag"
        private const val ARG_ITEM_ID = "item_id"
    }
}
