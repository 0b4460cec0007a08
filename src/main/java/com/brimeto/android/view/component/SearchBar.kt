/*
 * A rounded search bar view that shows rotating placeholder keywords and opens search,
 * image-search or category pages when it is tapped. Every constructor ends in initView(). update()
 * runs initView() again after either text colour changes, so the backgrounds, marquee and click
 * wiring are all rebuilt. The flipper's displayed child index is mapped back into keywords to find
 * the current placeholder. Taps pass that placeholder to the search page or open its link, set a
 * preference flag, and then forward to the listener kept in myClickListener.
 */
package com.brimeto.android.view.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.fd.api.search.SearchEntry
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.search.SearchBox
import com.brimeto.android.model.search.SearchPlaceHolder
import com.brimeto.android.view.MarqueeFactory
import com.brimeto.android.view.MarqueeTextFactory
import com.google.gson.JsonObject
import unnamed.BridgeRegistry
import unnamed.parseColorOrDefault
import unnamed.parseColorOrNull
import androidx.annotation.ColorInt
import unnamed.ColorResolver
import unnamed.CtmExposer
import unnamed.DensityUtils2
import unnamed.DiscoverTabFeature
import unnamed.Nullable2
import unnamed.PreferenceStore
import unnamed.RouteRegistry
import unnamed.SearchBarBinding
import unnamed.ViewUtils3

class SearchBar : ConstraintLayout {

    /**
     * Property initializers run before the secondary constructor body, so the binding is inflated
     * by the time initView() touches its views.
     */
    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This 32dp radius, converted to px, is shared by the bar and search-button backgrounds.
     */
    private val roundRadius = DensityUtils2.toPx(32f).toFloat()
    private val strokeWidth = DensityUtils2.toPx(1.5f)

    /**
     * Both colours are read only when setMarqueeText builds a new factory.
     */
    private var textColor = Color.parseColor("#949494")
    private var textHintColor = Color.parseColor("#949494")
    /**
     * These colour strings are only applied inside initView(). They are null during construction,
     * so the resource defaults are used until update() runs.
     */
    var backgroundColor: String? = null
    var borderColor: String? = null
    var buttonBgColor: String? = null
    var buttonTextColor: String? = null
    /**
     * Holds the same entries the flipper shows, so displayedChild can index into it.
     */
    private val keywords = ArrayList<SearchPlaceHolder>()
    /**
     * Keeps the image-entrance exposure event to one per instance, even though initView() runs
     * again on every update().
     */
    private var hasDot = false
    var mImgFrom: String? = null
    var searchEntry: SearchEntry? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr) {
        initView()
    }

    private fun goSearch() {
        // A null searchEntry falls back to SearchEntry.HOME, and a null keyword is passed through.
        BridgeRegistry.getInstance(DiscoverTabFeature::class.java).openSearchWithPlaceholder(context, searchEntry ?: SearchEntry.HOME, getCurrentKeyword())
    }

    private fun initClickListener() {
        // The container and hint area share this listener. The external listener runs after
        // navigation has started.
        val searchBarClickListener = OnClickListener {
            binding.run {
                goSearch()
                myClickListener?.onClick(it)
                PreferenceStore.put(SHOW_SEARCH_TIP_DISABLE, true)
            }
        }

        binding.run {
            searchBarContainer.setOnClickListener(searchBarClickListener)
            searchHintArea.setOnClickListener(searchBarClickListener)

            searchButton.setOnClickListener {
                val keyword = getCurrentKeyword()
                // If the current placeholder has a link, it is routed directly instead of opening
                // the search page.
                if (!keyword?.link.isNullOrEmpty()) {
                    RouteRegistry.resolvePath(keyword?.link).open(context)
                } else {
                    goSearch()
                }
                PreferenceStore.put(SHOW_SEARCH_TIP_DISABLE, true)
                myClickListener?.onClick(it)
            }
        }
    }

    private fun initView() {
        setupSearchBar(backgroundColor, borderColor)
        setupSearchButton(buttonBgColor, buttonTextColor)
        // A copy is passed because setMarqueeText clears keywords before addAll. Passing keywords
        // itself would leave it empty.
        setMarqueeText(ArrayList(keywords))
        binding.imageSearchButton.setOnClickListener {
            openSearchByImagePage()
        }
        initClickListener()
        binding.imageSearchButton.visibility = View.VISIBLE
        // mImgFrom is null at construction, so this event can only fire on a later update() after
        // mImgFrom has been set.
        if (!mImgFrom.isNullOrEmpty() && !hasDot) {
            hasDot = true
            //图片按钮曝光点
            JsonObject().run {
                addProperty("from", mImgFrom)
                ViewUtils3.addTraceEvent(this@SearchBar, "search_by_image_entrance_exposure", toString())
            }
        }
        // The category button's visibility follows the isSearchByImageEnabled flag.
        val showImage = BridgeRegistry.getInstance(DiscoverTabFeature::class.java).isSearchByImageEnabled()
        if (showImage) {
            ViewUtils3.show(binding.categoryButton)
            binding.categoryButton.setOnClickListener {
                openCategoryPage()
            }
        } else {
            ViewUtils3.hide(binding.categoryButton)
        }
    }

    private fun openSearchByImagePage() {
        RouteRegistry.resolvePath("searchByImageMiddlePage?from=$mImgFrom").open(context)
    }

    private fun openCategoryPage() {
        RouteRegistry.resolvePath("category_page").open(context)
    }

    private fun setupSearchButton(bgColor: String?, txtColor: String?) {
        binding.searchButton.visibility = View.VISIBLE
        // The background is replaced only for a non-blank colour. An unparseable string uses
        // base_theme_main instead.
        if (bgColor.isNullOrBlank().not()) {
            val defaultColor = context.resources.getColor(CommonResources.color.base_theme_main)
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setColor(bgColor!!.parseColorOrDefault(defaultColor))
            drawable.cornerRadius = roundRadius
            binding.searchButton.background = drawable
        }
        if (txtColor.isNullOrBlank().not()) {
            // The text colour changes only when parsing succeeds. The label is reset whenever
            // txtColor is non-blank.
            txtColor.parseColorOrNull()?.apply {
                binding.searchButton.setTextColor(this)
            }
            binding.searchButton.text = resources.getString(CommonResources.string.search)
        }
    }

    @Nullable2
    fun getCurrentKeyword(): SearchPlaceHolder? {
        // With no keywords the flipper still shows the default hint at index 0. lastIndex is then
        // -1, so the result is null rather than a placeholder.
        val index = binding.keywordFlipper.displayedChild
        if (index in 0..keywords.lastIndex && keywords.isNotEmpty()) {
            return keywords[index]
        }
        return null
    }

    fun setHintTextColor(@ColorInt color: Int) {
        textHintColor = color
        update()
    }

    fun setIconUrl(url: String?) {
        if (url.isNullOrBlank().not()) {
            Glide.with(this).load(url).into(binding.iconImage)
        }
    }

    fun setMarqueeText(searchKeywords: List<SearchPlaceHolder>) {
        // A new factory is built on each call, so the latest textColor and textHintColor take
        // effect.
        val txtList: MarqueeFactory<View, String> = MarqueeTextFactory(context, textColor, textHintColor)
        keywords.clear()
        keywords.addAll(searchKeywords)
        // An empty list becomes a single localized hint, so the flipper always has one item.
        val texts = if (keywords.isEmpty()) listOf(resources.getString(CommonResources.string.what_are_you_looking_for)) else keywords.map { it.placeholder }
        txtList.setData(texts)
        binding.keywordFlipper.setMarqueeFactory(txtList)
        // With zero or one entry the rotation stops. For example, a single keyword stays fixed.
        if (texts.size <= 1) {
            stopFlipping()
        } else {
            startFlip()
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
        update()
    }

    var myClickListener: OnClickListener? = null

    /**
     * The listener is stored instead of registered on this view. It is only called from the inner
     * listeners after their own navigation.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        myClickListener = l
    }

    fun setupSearchBar(fillColor: String?, borderColor: String?) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        // The fill comes from ColorResolver with search_bar_bg_color as the fallback. The border
        // falls back to search_bar_border_color.
        drawable.setColor(ColorResolver.resolveColor(fillColor, CommonResources.color.search_bar_bg_color))
        drawable.cornerRadius = roundRadius
        drawable.setStroke(
                strokeWidth, borderColor.parseColorOrDefault(
                context.resources.getColor(CommonResources.color.search_bar_border_color)
        )
        )
        binding.searchBarContainer.background = drawable
    }

    fun startFlip() {
        // Skips startFlipping() when rotation is already running.
        if (binding.keywordFlipper.isFlipping) {
            return
        }
        binding.keywordFlipper.startFlipping()
    }

    fun stopFlipping() {
        binding.keywordFlipper.stopFlipping()
    }


    fun update() {
        // Rebuilding everything also reassigns click listeners and replaces the marquee data.
        initView()
    }

    fun updatePlaceholderData(ctmExposer: CtmExposer?) {
        // Loads the stored placeholders and shows them. It then reports each entry's ctm, and
        // skips this when the exposer is null.
        val list = SearchBox.searchPlaceHolderBox(context)
            .query()
            .build()
            .find()
        setMarqueeText(list)
        list.forEach {
            ctmExposer?.expose(it.ctm)
        }
    }

    companion object {
        /**
         * Preference key that the click handlers set to true.
         */
        const val SHOW_SEARCH_TIP_DISABLE = "home_search_tip_show_disable"
    }
}
