/*
 * Drives a RecyclerView that shows a note's comment thread as a flat list of typed rows: top-level
 * comments, indented replies, "more replies" loaders, view-all and count headers, spacers,
 * dividers and an empty-state row. Each entry in items carries a type code, which picks the holder
 * in onCreateViewHolder, and a data value, which the holder casts back in bind. Callers register
 * callbacks through the setters, and holders fetch them through the getters, some at bind time and
 * some only when a row is tapped. The mutation helpers keep items and the adapter's change
 * notifications in step, and removing a comment also drops the reply rows directly beneath it.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.CommentMoreReply
import com.brimeto.android.note.model.NoteCommentItem
import com.brimeto.android.note.model.TranslationSate
import com.brimeto.android.util.ViewUtils
import com.brimeto.base.utils.appendWithSpans

import kotlin.jvm.internal.FunctionAdapter

/**
 * The activity serves as the lifecycle owner for header LiveData observers and as the source of
 * the translation button labels.
 */
class NoteCommentAdapter(val activity: FragmentActivity):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the type codes returned by getItemViewType. Each DataItem's typeCode should be one
     * of them, because onCreateViewHolder renders any other value as a divider.
     */
    companion object {
        const val TYPE_COMMENT = 1
        const val TYPE_REPLY = 2
        const val TYPE_MORE_REPLY = 3
        const val TYPE_DIVIDER = 4
        const val TYPE_VIEW_ALL = 5
        const val TYPE_SPACER = 6
        const val TYPE_NO_COMMENT = 7
        const val TYPE_TITLE = 8
        const val TYPE_WALL_TITLE = 9
    }

    /**
     * Each callback stays null until its setter runs. Every call site uses a safe call, so tapping
     * a row whose callback is unset does nothing.
     */
    private var onUserClickListener: ((NoteCommentItem, Int) -> Unit)? = null
    private var onCommentActionListener: ((NoteCommentItem, Int) -> Unit)? = null
    /**
     * The translate callback receives the comment plus a function argument, not an adapter
     * position like the position-based callbacks.
     */
    private var onTranslateClickListener: ((NoteCommentItem, ()->Unit)->Unit)? = null
    private var onCommentViewClickListener: ((NoteCommentItem, Int) -> Unit)? = null
    private var onFooterClickListener: (() -> Unit)? = null
    private var onNoCommentClickListener: (() -> Unit)? = null
    private var onTitleClickListener: (() -> Unit)? = null
    private var onViewAllReplyClickListener: ((CommentMoreReply?, Int) -> Unit)? = null
    private var onMoreReplyClickListener: ((CommentMoreReply?, Int) -> Unit)? = null
    private var onReplyItemClickListener: ((NoteCommentItem, Int) -> Unit)? = null

    /**
     * This is the backing list for every row. It is public and mutable, so editing it directly
     * skips the change notifications that the helper methods below send.
     */
    val items = mutableListOf<DataItem<out Any?>>()

    /**
     * Holders read callbacks through these getters instead of capturing them at construction. The
     * header and loader click listeners call the getters at tap time, so a callback set after
     * binding still takes effect for those rows.
     */
    fun getCommentActionListener() = onCommentActionListener
    fun getMoreReplyClickListener() = onMoreReplyClickListener
    fun getViewAllReplyClickListener() = onViewAllReplyClickListener
    fun getReplyItemClickListener() = onReplyItemClickListener
    fun getCommentViewClickListener() = onCommentViewClickListener
    fun getTranslateClickListener() = onTranslateClickListener
    fun getUserClickListener() = onUserClickListener
    fun getFooterClickListener() = onFooterClickListener
    fun getNoCommentClickListener() = onNoCommentClickListener
    fun getTitleClickListener() = onTitleClickListener

    fun setOnNoCommentClickListener(listener: (() -> Unit)?) {
        onNoCommentClickListener = listener
    }

    fun setOnTitleClickListener(listener: (() -> Unit)?) {
        onTitleClickListener = listener
    }

    fun setOnCommentViewClickListener(listener: ((NoteCommentItem, Int) -> Unit)?) {
        onCommentViewClickListener = listener
    }

    fun setOnCommentActionListener(listener: ((NoteCommentItem, Int) -> Unit)?) {
        onCommentActionListener = listener
    }

    fun setOnFooterClickListener(listener: (() -> Unit)?) {
        onFooterClickListener = listener
    }

    fun setOnTranslateClickListener(listener: ((NoteCommentItem, ()->Unit) -> Unit)?) {
        onTranslateClickListener = listener
    }

    fun setOnReplyItemClickListener(listener: ((NoteCommentItem, Int) -> Unit)?) {
        onReplyItemClickListener = listener
    }

    fun setOnUserClickListener(listener: ((NoteCommentItem, Int) -> Unit)?) {
        onUserClickListener = listener
    }

    fun setOnViewAllReplyClickListener(listener: ((CommentMoreReply?, Int) -> Unit)?) {
        onViewAllReplyClickListener = listener
    }

    fun setOnMoreReplyClickListener(listener: ((CommentMoreReply?, Int) -> Unit)?) {
        onMoreReplyClickListener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int = items[position].typeCode

    /**
     * The new rows are announced starting at the old size. For example, with 5 rows and 3 new
     * ones, start is 5 and rows 5 to 7 are announced as inserted.
     */
    fun appendItems(data:List<DataItem<out Any?>>){
        val start=items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * position must lie in 0..items.size. Otherwise addAll throws before any notification goes
     * out.
     */
    fun insertItems(position:Int, data:List<DataItem<out Any?>>){
        items.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
    }

    // Inserts the item and, for a reply, returns the earliest preceding comment whose id is its root id
    fun insertItem(position:Int, item:DataItem<out Any?>):NoteCommentItem?{
        // A position outside 0..items.size is rejected without inserting the item or notifying.
        if(position<0||position>items.size) return null
        items.add(position, item)
        var childItem: NoteCommentItem? =null
        val insertedComment = item.dataValue as? NoteCommentItem
        val insertedRootId = insertedComment?.rootCommentId
        // If the item is not a comment, or its root id is null or empty, it is still inserted but
        // the method returns null.
        if (!insertedRootId.isNullOrEmpty()) {
            // The scan walks from the row just above the new one up to the top and overwrites the
            // result on each match, so the match nearest the top wins. Example: with rows [comment
            // "a", reply, reply] and a reply with root id "a" inserted at 3, the scan checks 2, 1
            // and 0 and returns the comment at 0.
            for (index in position - 1 downTo 0) {
                val candidate = items[index].dataValue as? NoteCommentItem ?: continue
                if (candidate.commentId == insertedRootId) {
                    childItem = candidate
                }
            }
        }
        notifyItemInserted(position)
        return childItem
    }

    // Removing a top-level comment also removes the replies and "more replies" rows that follow it
    fun removeComment(removeCommentItem:NoteCommentItem, position: Int): Int {
        // The branch depends only on the row's type code. removeCommentItem is used for the
        // returned count, not to locate rows.
        if(items[position].typeCode == TYPE_COMMENT){
            items.removeAt(position)
            // After removeAt, the next row has shifted into position, so the iterator starts
            // there. It deletes consecutive reply and more-reply rows and stops at the first row
            // of any other type. Example: removing at 0 from [comment, reply, reply, more,
            // divider] leaves only the divider.
            if (position < items.size) {
                val replyIterator = items.listIterator(position)
                while (replyIterator.hasNext()) {
                    val item = replyIterator.next()
                    if (item.typeCode == TYPE_REPLY || item.typeCode == TYPE_MORE_REPLY) {
                        replyIterator.remove()
                    } else {
                        break
                    }
                }
            }
            // The count comes from the comment's subCommentCount, not from the number of rows
            // deleted: with 3 sub-comments it returns 4. A full refresh is sent because a run of
            // rows of varying length was removed.
            val count = removeCommentItem.subCommentCount+1
            notifyDataSetChanged()
            return count
        }
        // Any other row type is removed on its own and counted as one.
        items.removeAt(position)
        notifyItemRemoved(position)
        return 1
    }
    fun removeItemAt(position:Int){
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * All rows are replaced with one full refresh, so no per-row animations run.
     */
    fun replaceItems(data:List<DataItem<out Any?>>){
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        // Divider holders have no case here; their bind does nothing anyway.
        when(holder){
            is CommentViewHolder -> holder.bind(position)
            is ReplyViewHolder->holder.bind(position)
            is ViewAllViewHolder->holder.bind(position)
            is MoreReplyViewHolder -> holder.bind(position)
            is SpacerViewHolder->holder.bind(position)
            is NoCommentViewHolder->holder.bind(position)
            is ReplyCountViewHolder->holder.bind(position)
            is WallTitleViewHolder ->holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataAdapter.BaseViewHolder2 {
        // Comments and replies share one layout, and ReplyViewHolder restyles it in its init.
        // Spacers start at 24 dp and white; bind then sets each row's own height.
        return when(viewType){
            TYPE_COMMENT -> CommentViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_comment_list_item,
                    parent,
                    false
                )
            )
            TYPE_REPLY ->ReplyViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_comment_list_item,
                    parent,
                    false
                )
            )
            TYPE_VIEW_ALL -> ViewAllViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_more_comments,
                    parent,
                    false
                ), activity
            )
            TYPE_MORE_REPLY -> MoreReplyViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_comment_more_reply,
                    parent,
                    false
                )
            )
            TYPE_DIVIDER ->DividerViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_more_divider, parent, false
                )
            )
            TYPE_SPACER -> SpacerViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.item_spacer, parent, false
                ), Color.WHITE, 24f
            )
            TYPE_NO_COMMENT -> NoCommentViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_detail_no_comment, parent, false
                ),
                activity
            )
            TYPE_TITLE -> ReplyCountViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_comment_list_title, parent, false
                ),
                activity
            )
            TYPE_WALL_TITLE -> WallTitleViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_wall_title, parent, false
                )
            )
            else -> DividerViewHolder(
                ViewUtils3.inflater(parent).inflate(
                    R.layout.note_more_divider, parent, false
                )
            )
        }
    }

    /**
     * Renders a top-level comment row across the full span.
     */
    inner class CommentViewHolder(view:View): BaseBindingHolder<CommentBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)
        }

        /**
         * The row's data value must be a NoteCommentItem, or the cast throws. Position is passed
         * as a lambda so listeners read the holder's current adapter position when invoked, not
         * the position captured at bind time.
         */
        override fun bind(position: Int) {
            val item=items[position].dataValue as NoteCommentItem
            binding.bindCommentItem(
                context = itemView.context,
                item = item,
                position = { bindingAdapterPosition },
                onItemLongClickListener = getUserClickListener(),
                onViewMoreClickListener = getMoreReplyClickListener(),
                onReplyClickListener = getReplyItemClickListener(),
                onCommentImageClickListener = getCommentViewClickListener(),
                onLikeClick = getTranslateClickListener(),
                onTranslateClickListener = getCommentActionListener(),
                onLevelIconClickListener = getFooterClickListener()
            )
        }

        fun bindPayloads(position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) return
            val item = items[position].dataValue as NoteCommentItem
            payloads.forEach { payload ->
                binding.applyTranslationState(
                    context = activity,
                    data = item,
                    payload = payload
                )
            }
        }
    }

    /**
     * Reuses the comment layout. Once per holder it shrinks the avatar to 22 dp, indents it by 38
     * dp and sets a 4 dp top padding, so replies sit visually under their comment.
     */
    inner class ReplyViewHolder(view:View): BaseBindingHolder<CommentBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)

            // adjust comment because it is reply
            binding.avatar.layoutParams= (binding.avatar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.width=ViewUtils3.dp2px(22)
                this.height=ViewUtils3.dp2px(22)
                this.marginStart=ViewUtils3.dp2px(38)
            }
            binding.root.run { setPaddingRelative(paddingStart, ViewUtils3.dp2px(4), paddingEnd, paddingBottom) }
        }

        override fun bind(position: Int) {
            val item =items[position].dataValue as NoteCommentItem
            binding.bindCommentItem(
                context = itemView.context,
                item = item,
                position = { bindingAdapterPosition },
                onItemLongClickListener = getUserClickListener(),
                onViewMoreClickListener = getMoreReplyClickListener(),
                onReplyClickListener = getReplyItemClickListener(),
                onCommentImageClickListener = getCommentViewClickListener(),
                onLikeClick = getTranslateClickListener(),
                onTranslateClickListener = getCommentActionListener()
            )
            // The content is set again after the shared binding, so the text carries the @nickname
            // prefix and matches the item's current translation state.
            applyTranslation(item.translationSate, item)
        }

        fun bindPayloads(position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) return
            val item = items[position].dataValue as NoteCommentItem
            payloads.forEach { applyTranslation(it, item) }
        }

        fun applyTranslation(payload: Any?, item: NoteCommentItem) {
            // null is handled like SEE_TRANSLATION and shows the original content. TRANSLATING
            // changes only the button label and leaves the previously shown text in place. Any
            // other value changes nothing.
            when (payload) {
                TranslationSate.SEE_TRANSLATION, null -> {
                    binding.translateButton.text = activity.getResources().getString(R.string.see_translation)
                    binding.contentText.text = buildContent(item.replyUserInfo, item.content)
                }
                TranslationSate.VIEW_ORIGINAL -> {
                    binding.translateButton.text = activity.getResources().getString(R.string.view_original)
                    binding.contentText.text = buildContent(item.replyUserInfo, item.translatedContent)
                }
                TranslationSate.TRANSLATING -> {
                    binding.translateButton.text = activity.getResources().getString(R.string.translating)
                }
            }
        }

        fun buildContent(replyUserInfo: com.brimeto.android.note.model.UserInfo?, text: String?): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            // The @nickname prefix appears only when showAtUser is exactly true. A null user, or a
            // flag that is false or null, yields the content alone. The prefix and the content
            // each get their own foreground color.
            val showReplyUser = replyUserInfo?.showAtUser == true
            if (showReplyUser && replyUserInfo != null) {
                builder.appendWithSpans(
                    text = "@${replyUserInfo.nickname} ",
                    ForegroundColorSpan(Color.parseColor("#FF12447C"))
                )
            }
            builder.appendWithSpans(
                text = text,
                ForegroundColorSpan(Color.parseColor("#FF222222"))
            )
            return builder
        }
    }
    /**
     * Renders the row that loads further replies for a comment.
     */
    inner class MoreReplyViewHolder(view:View): BaseBindingHolder<NoteCommentMoreReplyBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)

        }
        /**
         * Each bind shows the label and hides the spinner, so a recycled holder does not keep a
         * previous loading state.
         */
        override fun bind(position: Int) {
            val item=items[position].dataValue as CommentMoreReply
            ViewUtils3.show(binding.tvReply)
            ViewUtils3.hide(binding.progressBar)
            // Taps within 3000 ms of the previous one are throttled. The spinner replaces the
            // label only when a cursor exists, but the callback fires either way with the holder's
            // layout position.
            binding.root.setOnThrottledClickListener(3000L) {
                if (!item.cursor.isNullOrEmpty()) {
                    ViewUtils3.hide(binding.tvReply)
                    ViewUtils3.show(binding.progressBar)
                }
                getMoreReplyClickListener()?.invoke(item, layoutPosition)
            }
        }
    }

    /**
     * Header whose label is driven by a LiveData stored as the row's data value.
     */
    inner class ViewAllViewHolder(view:View, val activity: ComponentActivity): BaseBindingHolder<NoteMoreCommentsBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)
            // The click listener is registered once in init, so it is not rebuilt on each bind.
            binding.tvReply.setOnClickListener(ViewAllClickListener(binding.tvReply,1000L,this@NoteCommentAdapter,this))
        }
        override fun bind(position: Int) {
            @Suppress("UNCHECKED_CAST")
            val liveData = items[position].dataValue as MutableLiveData<Any?>
            // Removing this activity's observers first keeps repeated binds from stacking
            // observers on the same LiveData. This also drops any other observer the activity had
            // registered on it. The value must be a String when the observer fires, or the cast
            // throws.
            liveData.removeObservers(activity)
            liveData.observe(activity, ObserverFunctionWrapper{
                binding.tvReply.text = itemView.resources.getString(R.string.order_review_view_all) + " " + (liveData.value as String) + " " + itemView.resources.getString(
                    R.string.comments)
            })
        }
        inner class ViewAllClickListener(private val view: View, private val delay:Long, private val adapter: NoteCommentAdapter, private val holder: ViewAllViewHolder):View.OnClickListener{
            override fun onClick(v: View) {
                // The view is made unclickable until the posted runnable restores it after the
                // delay, so repeated taps within one second are ignored. The more-reply callback
                // receives null as its reply argument, plus the holder's position.
                view.isClickable =false
                adapter.getMoreReplyClickListener()?.invoke(null,holder.layoutPosition)
                view.postDelayed(ViewAllResetRunnable(view), delay)
            }
            inner class ViewAllResetRunnable(private val view:View): Runnable{
                override fun run() {
                    view.isClickable =true
                }

            }
        }
    }

    /**
     * Empty-state row. The icon and the no-comment group both call the no-comment callback, and
     * the title calls the title callback, each with a one-second click lockout.
     */
    inner class NoCommentViewHolder(view: View, val activity: ComponentActivity): BaseBindingHolder<NoteDetailNoCommentBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)
            binding.iconNoMore.setOnClickListener(NoCommentViewClickListener(binding.iconNoMore,1000L,this@NoteCommentAdapter))
            binding.titleTv.setOnClickListener(TitleClickListener(binding.titleTv,1000L,this@NoteCommentAdapter))
            binding.groupNoComment.setOnClickListener(NoCommentButtonClickListener(binding.groupNoComment,1000L,this@NoteCommentAdapter))
        }
        override fun bind(position: Int) {
            // Only a data value of exactly true hides the group. False, null or a missing row
            // shows it.
            val isNoComment = items.getOrNull(position)?.dataValue == true
            if (isNoComment) {
                ViewUtils3.hide(binding.groupNoComment)
            } else {
                ViewUtils3.show(binding.groupNoComment)
            }
        }
        /**
         * Follows the same disable-then-restore pattern as the header listeners.
         */
        inner class NoCommentViewClickListener(private val view: View, private val delay:Long, private val adapter: NoteCommentAdapter):View.OnClickListener{
            override fun onClick(v: View) {
                view.isClickable =false
                adapter.getNoCommentClickListener()?.invoke()
                view.postDelayed(NoCommentViewResetRunnable(view), delay)
            }
            inner class NoCommentViewResetRunnable(private val view:View): Runnable{
                override fun run() {
                    view.isClickable =true
                }

            }
        }
        inner class NoCommentButtonClickListener(private val view: View, private val delay:Long, private val adapter: NoteCommentAdapter):View.OnClickListener{
            override fun onClick(v: View) {
                view.isClickable =false
                adapter.getNoCommentClickListener()?.invoke()
                view.postDelayed(NoCommentButtonResetRunnable(view), delay)
            }
            inner class NoCommentButtonResetRunnable(private val view:View): Runnable{
                override fun run() {
                    view.isClickable =true
                }

            }
        }
        inner class TitleClickListener(private val view: View, private val delay:Long, private val adapter: NoteCommentAdapter):View.OnClickListener{
            override fun onClick(v: View) {
                view.isClickable =false
                adapter.getTitleClickListener()?.invoke()
                view.postDelayed(TitleResetRunnable(view), delay)
            }
            inner class TitleResetRunnable(private val view:View): Runnable{
                override fun run() {
                    view.isClickable =true
                }

            }
        }
    }

    /**
     * Comment-count header that shows the LiveData string followed by the comments label.
     */
    inner class ReplyCountViewHolder(view: View, val activity: ComponentActivity): BaseBindingHolder<NoteCommentListTitleBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)
            binding.tvReply.setOnClickListener(ReplyCountClickListener(binding.tvReply,1000L,this@NoteCommentAdapter,this))
        }
        override fun bind(position: Int) {
            @Suppress("UNCHECKED_CAST")
            val liveData = items[position].dataValue as MutableLiveData<Any?>
            // Uses the same observer reset as ViewAllViewHolder, with the same requirement that
            // the value be a String.
            liveData.removeObservers(activity)
            liveData.observe(activity, ObserverFunctionWrapper{
                binding.tvReply.text = (liveData.value as String) + " " + itemView.resources.getString(
                    R.string.comments)
            })
        }
        /**
         * Tapping the count also calls the more-reply callback with null and locks the view for
         * one second.
         */
        inner class ReplyCountClickListener(private val view: View, private val delay:Long, private val adapter: NoteCommentAdapter, private val holder: ReplyCountViewHolder):View.OnClickListener{
            override fun onClick(v: View) {
                view.isClickable =false
                adapter.getMoreReplyClickListener()?.invoke(null,holder.layoutPosition)
                view.postDelayed(ReplyCountResetRunnable(view), delay)
            }
            inner class ReplyCountResetRunnable(private val view:View): Runnable{
                override fun run() {
                    view.isClickable =true
                }

            }
        }
    }

    /**
     * Row with no data; bind leaves the inflated layout as it is.
     */
    inner class DividerViewHolder(view: View): BaseBindingHolder<NoteMoreDividerBinding>(view){
        init{
            ViewUtils.markFullSpan(itemView)
        }

        override fun bind(position: Int) {
        }

    }
    /**
     * Adapts a plain function to ValueObserver and forwards each value to it. Equality and hash
     * code come from the wrapped function, so two wrappers around the same function compare equal.
     */
    class ObserverFunctionWrapper(private val function:Function1<Any?,*>): ValueObserver<Any?>, FunctionAdapter {

        override fun getFunctionDelegate() = function

        override fun equals(other: Any?) =
            other is ValueObserver<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()

        override fun onChanged(value: Any?){
            function.invoke(value)
        }
    }

    /**
     * Full-span blank row with a fixed background color. Its height is set from heightDp on
     * creation and then replaced by the row's own value on each bind.
     */
    inner class SpacerViewHolder(
        view: View,
        @ColorValue color: Int,
        heightDp: Float
    ) : BaseDataAdapter.BaseViewHolder2(view) {
        init {
            ViewUtils.markFullSpan(itemView)
            itemView.setBackgroundColor(color)
            with(itemView) {
                layoutParams.apply {
                    height = DensityUtils2.dp2px(heightDp)
                }
                // Reassigning layoutParams makes the view request a layout with the changed
                // height.
                layoutParams = layoutParams
            }
        }

        override fun bind(position: Int) {
            // The data value must be a Float in dp, or the cast throws.
            val heightDp = items[position].dataValue as Float
            with(itemView) {
                layoutParams.apply {
                    height = DensityUtils2.dp2px(heightDp)
                }
                layoutParams = layoutParams
            }

        }

    }

    /**
     * Static title row with nothing to bind.
     */
    inner class WallTitleViewHolder(view: View) : BaseBindingHolder<NoteWallTitleBinding>(view) {
        init {
            ViewUtils.markFullSpan(itemView)
        }

        override fun bind(position: Int) = Unit
    }
}
