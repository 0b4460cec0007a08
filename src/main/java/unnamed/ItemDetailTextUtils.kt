/*
 * Collects stateless helpers for the item detail page that turn item, shop, size chart, coupon and
 * activity models into styled text, visibility flags, backgrounds and navigation. The tag and rate
 * builders append their colored part last and then span a range measured back from the final
 * length, so that part must stay at the end. Null models are treated as empty or hidden. The
 * activity checks build on each other: hasPlainTextPic and hasSecKillTextPic both defer to
 * isFlashSaleOngoing. The object keeps no fields; results come only from the arguments, the
 * Context's resources and display metrics, and the string and routing helpers called.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue

import com.fd.mod.itemdetail.R
import com.fd.models.coment.TagPercentItem
import com.brimeto.android.adapter.common.model.LoadState
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ItemGroupRes
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.model.SizeChart
import com.brimeto.android.model.SkuAttr
import com.brimeto.android.model.item.ActStatus
import com.brimeto.android.model.item.BizType
import com.brimeto.android.model.item.Coupon
import com.brimeto.android.model.item.CouponStatus
import com.brimeto.android.model.item.DetailActInfo
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ShopRecommend
import com.brimeto.base.utils.appendWithSpans

/**
 * 商品详情页使用的文案、可见性判断与格式化工具方法。
 */
object ItemDetailTextUtils {

    /**
     * 构建售卖数量文案
     *
     * 拼接结构：
     * 销量 " " "月销" 三段文字
     *
     * @param sellStr 已格式化好的销量字符串
     * @return 拼接好的 [SpannableStringBuilder]
     */
    @JvmStatic
    fun buildSalesText(sellStr: String?): SpannableStringBuilder {
        return SpannableStringBuilder()
            .appendWithSpans(sellStr)
            .appendWithSpans(" ")
            .appendWithSpans(ViewUtils2.getStringRes(R.string.detail_orders_permonth))
    }

    /**
     * 判断店铺信息区域是否可见
     *
     * - 店铺信息为空 → 隐藏
     * - [ShopInfo.hidden] == true → 隐藏
     * - 其他情况 → 显示
     *
     * @param shopInfo 店铺信息 model，可能为 null
     * @return true 表示应展示店铺信息区域，false 表示隐藏
     */
    @JvmStatic
    fun isShopVisible(shopInfo: ShopInfo?): Boolean {
        return shopInfo != null && !shopInfo.hidden
    }

    /**
     * 判断当前商品是否配置了可展示的 尺码说明，只要 [SizeChart] 中任一字段非空即返回 true：
     * - [SizeChart.sizeChartContent]
     * - [SizeChart.specialSizeChart]
     * - [SizeChart.measureDesc]
     * - [SizeChart.suggestTitle]
     * - [SizeChart.measurePic]
     *
     * @param sizeChart 尺码说明 model，可能为 null
     * @return true 表示有内容可展示
     */
    @JvmStatic
    fun hasSizeChartInfo(sizeChart: SizeChart?): Boolean {
        // A null chart counts as having nothing to show. This differs from hasLargeSizeChart only
        // in the first check: a chart with one to three sizeChartContent rows and every other
        // field empty is true here but false there.
        sizeChart ?: return false
        return sizeChart.sizeChartContent.isNotEmpty() || sizeChart.specialSizeChart.isNotEmpty() || sizeChart.measureDesc.isNotEmpty() || sizeChart.suggestTitle.isNotEmpty() || sizeChart.measurePic.isNotEmpty()
    }

    /**
     * 判断尺码表是否属于 "大内容"。
     *
     * 判定条件（满足任一即算大内容）：
     * - [SizeChart.sizeChartContent] 超过 3 条
     * - [SizeChart.specialSizeChart] 非空
     * - [SizeChart.measureDesc] 非空
     * - [SizeChart.suggestTitle] 非空
     * - [SizeChart.measurePic] 非空
     *
     * @param sizeChart 尺码说明 model
     * @return true 表示尺码内容较多
     */
    @JvmStatic
    fun hasLargeSizeChart(sizeChart: SizeChart?): Boolean {
        sizeChart ?: return false
        // With exactly three rows and all other fields empty the result is false; a fourth row
        // makes it true.
        return sizeChart.sizeChartContent.size > 3 || sizeChart.specialSizeChart.isNotEmpty() || sizeChart.measureDesc.isNotEmpty() || sizeChart.suggestTitle.isNotEmpty() || sizeChart.measurePic.isNotEmpty()
    }

    /**
     * 构建评价标签文案：标签名 + 空格 + 百分比，百分比部分单独着色
     *
     * @param context 上下文
     * @param item 评价对应的标签 item
     * @return 拼接后的 [SpannableStringBuilder]，包含 标签+百分比
     */
    @JvmStatic
    fun buildTagPercentText(context: Context, item: TagPercentItem?): CharSequence {
        // Example: tagName "Fit" and percent 80 give "Fit 80%", and the color span covers the last
        // three characters, indices 4 to 7. A null item still yields " %".
        return SpannableStringBuilder("${item?.tagName ?: ""} ").apply {
            val realPercent = "${item?.percent ?: ""}%"
            append(realPercent)
            val spanColor = context.resources.getColor(R.color.f_black_6_2)
            setSpan(
                ForegroundColorSpan(spanColor), this.length - realPercent.length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * ID + Title 构建
     *
     * 构建规则：优先使用非空白的 [ItemDetailInfo.realTitle]，否则用
     * [ItemDetailInfo.display_tags] 的 desc 拼接兜底文字。
     * - ID 部分设置为灰色并缩小至 0.86 倍
     * - 若两者都为空，返回 null
     *
     * @return 构建好的 [SpannableStringBuilder]，两者都为空时返回 null
     */
    @JvmStatic
    fun buildTitleSpan(item: ItemDetailInfo?): SpannableStringBuilder? {
        // 1. 优先用 realTitle，为空白时用 tag desc 列表兜底
        val displayText =
            item?.realTitle?.takeIf { it.isNotBlank() } ?: item?.display_tags?.joinToString { it.desc }
        // Both spans cover only the id's characters. Example: id "123" and title "Shirt" give "123
        // Shirt", with gray and the 0.86 scale on indices 0 to 3. An empty display_tags list gives
        // an empty string rather than null, so a span holding only the id is still built.
        return displayText?.let {
            SpannableStringBuilder("${item?.id} $it").apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, item?.id?.length ?: 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(RelativeSizeSpan(0.86f), 0, item?.id?.length ?: 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 获取商品显示标题文本
     *
     * 构建逻辑：
     * 1. 优先取 [ItemDetailInfo.realTitle]，非空白直接返回；
     * 2. 否则取 [ItemDetailInfo.display_tags] 中每个 tag 的 desc，用默认分隔符拼接；
     * 3. 若 display_tags 也为空或 item 本身为 null，返回空字符串。
     *
     * 对比 [buildTitleSpan]：该方法不添加样式，返回纯文本。
     *
     * @param item 商品详情信息，可为 null
     * @return 处理后的标题文本，两者都为空时返回空字符串
     */
    @JvmStatic
    fun getDisplayTitle(item: ItemDetailInfo?): String {
        // This uses the same fallback as buildTitleSpan, so both read the same text. A blank
        // realTitle with null display_tags returns "", and tag desc values are joined with ", ".
        val displayText =
            item?.realTitle?.takeIf { it.isNotBlank() } ?: item?.display_tags?.joinToString { it.desc }
        return displayText ?: ""
    }

    /**
     * 将底墙状态转换为 [LoadState]。
     *
     * 映射关系：
     * - `null` / [SealedState.Loading] → [LoadState.LOADING]
     * - [SealedState.Idle] → [LoadState.ERROR]
     * - [SealedState.Success] → [LoadState.NO_MORE]
     * - [SealedState.Failure] → [LoadState.SUCCESS]
     *
     * @param wallState 当前底墙状态，可为 null
     * @return 对应的 [LoadState]
     */
    @JvmStatic
    fun toLoadState(wallState: SealedState?): LoadState {
        // The when has no else branch, so adding a new SealedState subtype stops this from
        // compiling until it is mapped.
        return when (wallState) {
            is SealedState.Idle -> LoadState.ERROR
            is SealedState.Failure -> LoadState.SUCCESS
            null, is SealedState.Loading -> LoadState.LOADING
            is SealedState.Success -> LoadState.NO_MORE
        }
    }

    /**
     * 将 `$8.24 $161.01` 这类价格字符串构建为带排版样式的 [SpannableStringBuilder]。
     *
     * 样式规则：
     * - 空格之前：设置字重为 medium；
     * - 空格之后：字号缩小至 0.72 倍；
     * - 若为空或空白 → 返回空的 [SpannableStringBuilder]；
     * - 若无空格 → 整串字符串设为 medium 字重。
     */
    @JvmStatic
    fun CharSequence?.buildTypefacedPrice(): SpannableStringBuilder {
        // Null, empty or whitespace-only input returns an empty builder, so callers always get a
        // non-null result.
        if (this == null || this.isBlank()) return SpannableStringBuilder("")
        // Only the first space matters. Example: "$8.24 $161.01" has its space at index 5, so the
        // medium weight spans 0 to 5 and the 0.72 size spans 5 to the end, including the space
        // itself.
        val spaceIndex = this.indexOf(" ").takeIf { it > -1 }
        return spaceIndex?.let {
            SpannableStringBuilder(this).apply {
                setSpan(TypefaceSpan("sans-serif-medium"), 0, it, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(RelativeSizeSpan(0.72F), it, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } ?: SpannableStringBuilder(this).apply {
            setSpan(TypefaceSpan("sans-serif-medium"), 0, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Null titles become empty text, so joinSkuTitles writes an empty slot for them.
     */
    private fun SkuAttr.getSkuTitle(): CharSequence {
        return this.title ?: ""
    }

    /**
     * 按活动类型取价格文案：CAT_SEC_KILL 取活动价，其余取折扣区间价。
     */
    @JvmStatic
    fun getDiscountPriceText(itemDetailInfo: ItemDetailInfo?): String? {
        // Only CAT_SEC_KILL reads advPriceStr. The four named types and every other or null
        // bizType all read discountRangePriceText, and a null itemDetailInfo returns null.
        return when (itemDetailInfo?.itemActivityInfo?.bizType) {
            BizType.CAT_FLASH_SALE_2, BizType.ZERO_BUY, BizType.NEW_USER_COUPON, BizType.PRIME_PRICE -> itemDetailInfo?.discountRangePriceText
            BizType.CAT_SEC_KILL -> itemDetailInfo?.itemActivityInfo?.advPriceStr
            else -> itemDetailInfo?.discountRangePriceText
        }
    }

    /**
     * 构建好评率标签文本
     *
     * 构造逻辑：
     * 1. 好评率文案 + 空格 + 百分比（rate 为小数，乘以 100 取整后加 "%"，无法解析时为空）
     * 2. 百分比部分设置为红色
     */
    @JvmStatic
    fun buildFavorableRateText(context: Context, rate: String?): CharSequence {
        // toInt truncates, so "0.955" gives "95%". An unparsable or null rate leaves realRate
        // empty, and the red span then covers zero characters.
        val realRate = rate?.toFloatOrNull()?.times(100f)?.toInt()?.toString()?.plus("%") ?: ""
        return SpannableStringBuilder(context.getString(R.string.favorable_rate) + " ").apply {
            append(realRate)
            setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.f_red)), this.length - realRate.length, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    @JvmStatic
    fun getCouponButtonText(context: Context, coupon: Coupon?): String {
        // Null coupons and any status other than the three listed get the same get_it text as
        // FRESH.
        val res = when (coupon?.status) {
            CouponStatus.FRESH -> R.string.get_it
            CouponStatus.GETTING -> R.string.coupon_get_it_again
            CouponStatus.DONE -> R.string.coupon_received
            else -> R.string.get_it
        }
        return context.resources.getString(res)
    }

    /**
     * 按列宽为尺码标题插入换行
     *
     * 通过测量每个单词的宽度，累计超过单列可用宽度时插入换行符
     *
     *   - 单列可用宽度 = 屏幕宽度 * 0.936 / max(size, 4) * 0.653
     *   - 字号：11sp
     *
     * @param title 原始尺码标题字符串，若为空或空白则返回空字符串
     * @param size 当前展示的尺码数量，用于计算列宽；为 null 或 ≤ 1 时返回空字符串
     * @return 处理后的标题字符串（包含必要的换行符）
     */
    @JvmStatic
    fun buildWrappedTitle(context: Context, title: String?, size: Int?): String {
        // A null or blank title, or a size that is null, zero, one or negative, returns an empty
        // string.
        if (title == null || title.isBlank() || size == null || size <= 1) return ""
        val display = context.resources.displayMetrics
        // Size is raised to at least 4, so fewer columns never widen the limit. Example: on a
        // screen 1080 px wide with size 3, 1080 × 0.936 / 4 × 0.653 ≈ 165.03, truncated to 165 px;
        // with size 6 it is about 110 px.
        val keepSize =  display.widthPixels * 0.936f / size.coerceAtLeast(4) * 0.653f
        val itemMaxInnerSize = keepSize.toInt()
        val paint = Paint().apply {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, display)
        }
        // 1. 测量空格的宽度
        val emptySize = paint.measureText(" ")
        // 2. 初始化变量
        var sum = 0f
        // isFirst turns false only after a space has been written on the current line, and a break
        // can only happen while it is false.
        var isFirst = true
        val sb = StringBuilder()
        // 3. 开始处理
        for ((key, s) in title.split(" ").withIndex()) {
            val itemSize = paint.measureText(s) // 得到当前单词的像素宽度

            sum += itemSize // 累加当前行宽度

            // The test runs before this word's space is counted, against the column width minus
            // one space. Example: with a limit of 165 and a 5 px space the threshold is 160, so a
            // line already at 100 px plus a 70 px word reaches 170 and breaks, and the word starts
            // a new line with a sum of 70.
            if (sum >= itemMaxInnerSize - emptySize && isFirst.not()) {
                // 累计宽度超出且本行已有单词时换行，从当前单词重新累计
                sb.append("\n")
                isFirst = true
                // The new line starts with only this word's width, and no space is written after
                // the line break.
                sum = itemSize
            } else if (key != 0) {
                sb.append(" ")
                // The space is added after the comparison, so it counts toward the next word's
                // test.
                sum += emptySize
                isFirst = false
            }
            // Every word is written exactly once. When a single word is wider than the column, the
            // next statement keeps only the remainder: 400 px in a 165 px column leaves 70, and
            // the next test starts from there.
            sb.append(s)

            // 单词本身超出列宽时按余数计宽
            if (itemSize > itemMaxInnerSize) sum = itemSize % itemMaxInnerSize.toFloat()

        }
        return sb.toString().replace("\\s\\\\n", "\\\\n")
    }

    /** 将列表以 " / " 拼接为字符串 */
    @JvmStatic
    fun joinWithSlash(item: List<String>?): String {
        // A null list and an empty list both give "".
        return item?.joinToString(separator = " / ") { it } ?: ""
    }

    /**
     * 将商品 SKU 属性列表的标题拼接成字符串。
     *
     * 拼接规则：
     * - 只取前 [limit] 个，使用默认分隔符 ", "；
     * - 若传入 null 则返回 null。
     *
     * @param skuAttrs 原始 SKU 属性列表，可为 null
     * @return 拼接后的字符串；[skuAttrs] 为 null 时返回 null
     */
    @JvmStatic
    fun joinSkuTitles(skuAttrs: List<SkuAttr>?, limit: Int): String? {
        // limit must not be negative, since subList(0, limit) would throw. Example: five attrs
        // with limit 3 join the first three titles with ", "; three or fewer are joined whole; an
        // empty list gives "", and null gives null.
        return skuAttrs?.let { list ->
            (if (list.size > limit) list.subList(0, limit) else list).joinToString { it.getSkuTitle() }
        }
    }

    private fun SkuAttr.getSkuTitleOrEmpty(): CharSequence {
        return this.title ?: ""
    }

    /**
     * Works like joinSkuTitles, with the same limit rule and ", " separator, but reads each title
     * through getSkuTitleOrEmpty.
     */
    @JvmStatic
    fun joinSkuTitlesSpaced(skuAttrs: List<SkuAttr>?, limit: Int): String? {
        return skuAttrs?.let { list ->
            (if (list.size > limit) list.subList(0, limit) else list).joinToString { it.getSkuTitleOrEmpty() }
        }
    }

    /**
     * Drops attrs whose type is -999 and takes the second remaining one. Fewer than two remaining,
     * a null sku_attrs or a null info all give null.
     */
    @JvmStatic
    fun getFilteredSkuAttr(itemDetailInfo: ItemDetailInfo?): SkuAttr? {
        return itemDetailInfo?.let { info ->
            info.sku_attrs?.filter { it.type != -999 }?.getOrNull(1)
        }
    }

    /**
     * True as soon as any one source exists: a non-empty overView, a non-empty entry in
     * detailDescPics or descVideos, or a non-empty brandPic. Null lists count as having none.
     */
    @JvmStatic
    fun hasDescriptionMedia(itemDetailInfo: ItemDetailInfo?): Boolean {
        return !itemDetailInfo?.overView.isNullOrEmpty() ||
                itemDetailInfo?.detailDescPics?.any { it.isNotEmpty() } == true ||
                itemDetailInfo?.descVideos?.any { it.isNotEmpty() } == true ||
                !itemDetailInfo?.brandPic.isNullOrEmpty()
    }

    @JvmStatic
    fun hasGroupItems(itemDetailInfo: ItemDetailInfo?, itemGroupRes: ItemGroupRes?): Boolean {
        // Only the first style is inspected, so items in later styles do not count. A null
        // itemGroupRes or styles gives false.
        return itemGroupRes?.styles?.firstOrNull()?.items.isNullOrEmpty().not()
    }

    /**
     * 构建店铺推荐等级标签的背景。
     */
    @JvmStatic
    fun buildShopRecommendBackground(context: Context, shopRecommendLevel: ShopRecommend?): GradientFactory? {
        // Start and end both use backgroudColor, so the result is a single color with a radius of
        // 6 on all corners.
        return GradientFactory.Builder.create(
            context = context,
            gradientStart = shopRecommendLevel?.backgroudColor,
            gradientEnd = shopRecommendLevel?.backgroudColor,
            cornerRadius = 6
        )
    }

    /**
     * 构建店铺推荐等级标签的渐变背景。
     *
     * RTL 模式：右上、右下圆角；LTR 模式：左上、左下圆角。
     */
    @JvmStatic
    fun buildShopRecommendGradient(context: Context, shopRecommendLevel: ShopRecommend?): GradientFactory? {
        val cornerRadius = 4f
        // The eight values are read as four corner pairs. In RTL the second and third pairs get
        // the 4f radius; in LTR the first and fourth do.
        val radii = if (context.isRtlLayout()) {
            floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
        } else {
            floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
        }
        return GradientFactory.Builder.create(
            context = context,
            gradientStart = shopRecommendLevel?.startColor,
            gradientEnd = shopRecommendLevel?.endColor,
            radii = radii
        )
    }

    /**
     * 构建店铺推荐等级标签的背景。
     */
    @JvmStatic
    fun buildShopRecommendBadge(context: Context, shopRecommendLevel: ShopRecommend?): GradientFactory? {
        // Builds the same single-color, radius-6 background as buildShopRecommendBackground.
        return GradientFactory.Builder.create(
            context = context,
            gradientStart = shopRecommendLevel?.backgroudColor,
            gradientEnd = shopRecommendLevel?.backgroudColor,
            cornerRadius = 6
        )
    }

    /**
     * 在 Activity 中跳转商品详情。
     *
     * 仅当 [context] 为 [Activity] 时执行跳转。优先使用 [ItemInfo.native_url] 的第一项，
     * 若为空白则回退到 `detail/<id>` 路由。
     */
    @JvmStatic
    fun openItemDetail(context: Context?, info: ItemInfo?) {
        // Any other Context, including null, makes this do nothing.
        if (context is Activity) {
            val nativeUrl = info?.native_url?.firstOrNull()
            // Only the first native_url entry is tried. A missing or blank one falls through to
            // the detail/<id> route, and the early return keeps both routes from firing.
            if (!nativeUrl.isNullOrBlank()) {
                RouteRegistry.resolvePath(nativeUrl).navigate(context)
                return
            }
            RouteRegistry.resolvePath("detail/${info?.id}").navigate(context)
        }
    }

    /**
     * 判断活动是否处于有效（未结束）状态。
     *
     * 以下业务类型的活动若状态为 [ActStatus.END] 则返回 false：
     * 1. [BizType.CAT_FLASH_SALE]
     * 2. [BizType.CAT_SEC_KILL]
     * 3. [BizType.BRAND_SEC_KILL]
     * 4. [BizType.CAT_FLASH_SALE_2]
     *
     * 其他业务类型一律视为有效，直接返回 true。
     *
     * @param act 活动信息，为 null 时返回 false
     * @return true 表示活动未结束
     */
    @JvmStatic
    fun isActivityActive(act: DetailActInfo?): Boolean {
        act ?: return false
        // Only the four listed bizTypes consult status; with any other value, an activity whose
        // status is END still counts as active.
        return when (act.bizType()) {
            BizType.CAT_FLASH_SALE,
            BizType.CAT_SEC_KILL,
            BizType.BRAND_SEC_KILL,
            BizType.CAT_FLASH_SALE_2 -> act.status != ActStatus.END
            else -> true
        }
    }

    /**
     * 判断商品是否存在文案图片配置且不在进行中的活动，满足条件返回 true
     *
     * 判断逻辑：
     * 1. [isFlashSaleOngoing] 返回 false
     * 2. 活动 docConfig 的 textPic 非空
     */
    @JvmStatic
    fun hasPlainTextPic(itemDetailInfo: ItemDetailInfo?): Boolean {
        // This and hasSecKillTextPic split on isFlashSaleOngoing, so at most one of them is true
        // for an item. Both are false when textPic is null or empty.
        return !isFlashSaleOngoing(itemDetailInfo) &&
                !itemDetailInfo?.itemActivityInfo?.docConfig?.textPic.isNullOrEmpty()
    }

    /**
     * 判断商品是否处于进行中的活动且存在文案图片配置
     *
     * 判断逻辑：
     * 1. [isFlashSaleOngoing] 返回 true
     * 2. 活动 docConfig 的 textPic 非空
     */
    @JvmStatic
    fun hasSecKillTextPic(itemDetailInfo: ItemDetailInfo?): Boolean {
        return isFlashSaleOngoing(itemDetailInfo) &&
                !itemDetailInfo?.itemActivityInfo?.docConfig?.textPic.isNullOrEmpty()
    }

    /**
     * 构建「文案高亮」标签。
     *
     * 处理规则：
     * 1. `null` 或空字符串 → 返回 null；
     * 2. 以冒号 `":"` 分割，**仅当分割结果恰好为 2 段**时：前段 + ": " + 后段，
     *    后段应用 [highLightColor]，无法使用时回退到 [R.color.base_txt_black_main]；
     * 3. 其他情况整串原样返回，不做高亮。
     */
    @JvmStatic
    fun buildHighlightedLabel(originText: String?, highLightColor: String?): SpannableStringBuilder? {
        if (originText.isNullOrEmpty() || TextUtils.isEmpty(originText)) return null
        // Example: "Size:M" splits into two parts and becomes "Size: M" with "M" colored. "Size:
        // M" keeps the leading space of its second part, giving two spaces after the colon.
        // "a:b:c", or text with no colon, is returned unchanged.
        val split = originText.split(":")
        return if (split.size == 2) {
            SpannableStringBuilder()
                .appendWithSpans(split[0])
                .appendWithSpans(": ")
                .appendWithSpans(
                    split[1],
                    ForegroundColorSpan(highLightColor.parseColorOrDefault(R.color.base_txt_black_main))
                )
        } else {
            SpannableStringBuilder(originText)
        }
    }

    /**
     * 判断商品活动是否正在进行中，满足条件返回 true
     *
     * 判断条件（以下需要全部满足）：
     * 1. 距离结束还有剩余时间：[DetailActInfo.expireTimeMillis] > 0
     * 2. 活动状态为 [ActStatus.ING]（进行中）
     * 3. 活动未售罄（isSoldOut == false）
     */
    @JvmStatic
    fun isFlashSaleOngoing(itemDetailInfo: ItemDetailInfo?): Boolean {
        // A missing activity makes the remaining time 0, so the result is false. A null isSoldOut
        // also fails, because only an explicit false passes the last check.
        val remainingMillis = itemDetailInfo?.itemActivityInfo?.expireTimeMillis() ?: 0L
        return remainingMillis > 0 && itemDetailInfo?.itemActivityInfo?.status == ActStatus.ING &&
                itemDetailInfo?.itemActivityInfo?.isSoldOut == false
    }

    /**
     * 商品有折扣倒计时，且活动类型不属于以下列出的类型时返回 true。
     */
    @JvmStatic
    fun isSecKillCountingDown(item: ItemDetail?): Boolean {
        // A null discount_timer_seconds counts as 0, which gives false. A null bizType is not in
        // the list, so then a positive timer is enough. Example: a 60 second timer with ZERO_BUY
        // gives false; with an unlisted type it gives true.
        return item != null &&
                (item.itemDetail?.discount_timer_seconds ?: 0L) > 0L &&
                item.itemDetail?.itemActivityInfo?.bizType() !in listOf(
            BizType.CAT_SEC_KILL, BizType.BRAND_SEC_KILL, BizType.CAT_FLASH_SALE, BizType.CAT_FLASH_SALE_2,
            BizType.ZERO_BUY, BizType.NEW_USER_COUPON, BizType.PRIME_PRICE)
    }

    @JvmStatic
    fun hasMainPrice(mainPrice: CharSequence?): Boolean {
        // Null and "" give false; a whitespace-only string counts as a price.
        return TextUtils.isEmpty(mainPrice).not()
    }
}
