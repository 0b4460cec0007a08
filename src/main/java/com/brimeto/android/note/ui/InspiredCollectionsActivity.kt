/*
 * Shows a grid of inspired collections fetched through CollectionViewModel, and opens one when it
 * is tapped. onCreate inflates the binding, and initView wires the back and retry buttons and
 * takes the grid layout manager from a lazily built ResponsiveGridHelper. loadData then runs the
 * request. Success hands the collections to onCollectionsLoaded, which installs a new ItemAdapter,
 * and failure shows a toast and offers retry. Between onCreate and onDestroy, a local broadcast
 * with action "inspired_collection_changed" runs loadData again.
 */
package com.brimeto.android.note.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.InspiredCollectionItem
import com.brimeto.android.note.model.InspiredCollectionsResponse
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.CtmTracker2
import unnamed.InspiredCollectionsBinding
import unnamed.LocalBroadcaster
import unnamed.ResponsiveGridHelper
import unnamed.RouteRegistry
import unnamed.setTextWeight

class InspiredCollectionsActivity : BaseActivity() {

    private lateinit var binding: InspiredCollectionsBinding
    private val viewModel: CollectionViewModel by viewModels()
    /**
     * Created on first access, which in this code is the first row bind in ItemAdapter.
     */
    private val tracker by lazy { createTracker() }
    /**
     * Lazy because it reads binding.recyclerView; its first access, in initView, comes after the
     * binding has been inflated.
     */
    val gridHelper by lazy { createGridHelper() }
    private val inspiredCollectionChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only this action reloads the list; the same string is used when the receiver is
            // registered in onCreate.
            if (intent?.action == "inspired_collection_changed") {
                loadData()
            }
        }
    }

    /**
     * A null response or a null collection list becomes an empty list and shows the empty state.
     * Otherwise a new adapter replaces any earlier one, so each reload rebinds the whole list.
     */
    private fun onCollectionsLoaded(response: InspiredCollectionsResponse?) {
        val items = response?.collections.orEmpty()
        if (items.isNotEmpty()) {
            binding.emptyView.hide()
            binding.recyclerView.adapter = ItemAdapter(items)
        } else {
            binding.emptyView.showEmpty()
        }
    }

    /**
     * The current adapter stays in place; the state view switches to retry mode, and its listener
     * calls loadData again.
     */
    private fun onLoadFailed(error: Throwable) {
        Toaster.show(error.message)
        binding.emptyView.showRetry()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onRetryClicked(view: View) {
        loadData()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { onCloseClicked(it) }
        binding.emptyView.setOnRetryListener { view ->
            onRetryClicked(view)
        }
        // A null itemAnimator means item changes are not animated, and setHasFixedSize tells
        // RecyclerView that content changes do not alter its own size.
        binding.recyclerView.apply {
            layoutManager = gridHelper.buildLayoutManager()
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        gridHelper.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView, because initView and the lazy gridHelper both
        // read it.
        binding = InspiredCollectionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadData()
        // This is registered after the first load has started; from here on, each matching
        // broadcast triggers another loadData until onDestroy unregisters it.
        LocalBroadcaster.getInstance().register(inspiredCollectionChangedReceiver, "inspired_collection_changed")
    }

    override fun onDestroy() {
        LocalBroadcaster.getInstance().unregister(inspiredCollectionChangedReceiver)
        super.onDestroy()
    }

    private fun createTracker(): CtmTracker2 {
        return CtmTracker2(this)
    }

    private fun loadData() {
        // The state view shows waiting before the request. The success block passes its receiver,
        // the response, to onCollectionsLoaded.
        binding.emptyView.showWaiting()
        viewModel.getInspiredCollections()
            .onSuccess { onCollectionsLoaded(this) }
            .onError { onLoadFailed(it) }
            .execute(this)
    }

    private fun createGridHelper(): ResponsiveGridHelper {
        // The helper gets the list, the value 3 and a factory; whenever it needs a layout manager,
        // it calls createLayoutManager with a column count and receives a GridLayoutManager with
        // that many spans.
        return ResponsiveGridHelper(
            binding.recyclerView,
            3,
            { columns -> createLayoutManager(columns) }
        )
    }

    private fun createLayoutManager(columns: Int): RecyclerView.LayoutManager {
        return GridLayoutManager(this, columns)
    }

    /**
     * apar defaults to null, so events can be sent without parameters; the click handler passes
     * its JSON parameters as a string.
     */
    private fun trackEvent(eventName: String, apar: String? = null) {
        addTraceEvent(eventName, apar)
    }

    inner class ItemAdapter(private val items: List<InspiredCollectionItem>) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val coverView: ImageView = itemView.findViewById<ImageView>(R.id.iv_cover)!!
            val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_inspired_grid, parent, false)
            val holder = ItemViewHolder(itemView)
            // This is set once per holder at creation rather than on each bind, since the weight
            // is the same for every row.
            holder.titleView.setTextWeight(500, true)
            return holder
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]
            // This runs on every bind, so a row scrolled back into view reports its ctm again.
            tracker.reportCtms(item.ctm)
            holder.titleView.text = item.name
            // Null or empty image URLs skip the Glide load and clear any earlier cover.
            if (!item.image.isNullOrEmpty()) {
                Glide.with(holder.coverView).load(item.image).into(holder.coverView)
            } else {
                Glide.with(holder.coverView).clear(holder.coverView)
                holder.coverView.setImageDrawable(null)
            }
            // A new listener is set on each bind so that the lambda captures the item this holder
            // shows now.
            holder.itemView.setOnClickListener {
                onItemClick(it, item, holder)
            }
        }

        private fun onItemClick(
            view: View,
            item: InspiredCollectionItem,
            holder: ItemViewHolder
        ) {
            val trackParams = JSONObject().apply {
                put("collection_id", item.inspiredCollectionId.toString())
                put("collection_name", item.name ?: "")
                put("from", "inspiration_list")
                // Read at click time; if the holder is no longer bound to the adapter,
                // RecyclerView returns NO_POSITION and "-1" is sent.
                put("position", holder.bindingAdapterPosition.toString())
                put("ctm", item.ctm ?: "")
            }
            trackEvent("event_note_inspiration_album_click", trackParams.toJSONString())

            // Without a client_url, the detail route opens with the id and name as extras, and a
            // null name is sent as an empty string. Otherwise client_url itself is resolved as the
            // route.
            if (item.client_url.isNullOrEmpty()) {
                RouteRegistry.resolvePath("inspired_collection_detail")
                    .withExtras(Bundle().apply {
                        putString("collectionId", item.inspiredCollectionId.toString())
                        putString("collectionName", item.name.orEmpty())
                    })
                    .open(this@InspiredCollectionsActivity)
            } else {
                RouteRegistry.resolvePath(item.client_url).open(this@InspiredCollectionsActivity)
            }
        }
    }
}
