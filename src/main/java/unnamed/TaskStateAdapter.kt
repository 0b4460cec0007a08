/*
 * Keeps an in-memory list of PublishTask rows for a RecyclerView and tells the RecyclerView about
 * each change right after the list is edited. The list is replaced wholesale by submitList and
 * updateAll, merged by batchUpdate, and edited one row at a time by addTask, updateTask and
 * removeTask; rows are matched by id throughout. updateTask chooses a payload from the task
 * status, and the three-argument onBindViewHolder turns that payload into either a progress-only
 * refresh or a full bind. TaskViewHolder shows either the retry group or the progress bar
 * depending on status, loads a cover through Glide, and rate-limits its own clicks.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.PublishTaskStatus
import java.io.File

/**
 * RecyclerView适配器：管理发布任务列表
 * 支持实时更新任务状态、进度和取消操作
 */
class TaskStateAdapter(
    val onItemClickListener: ((PublishTask) -> Unit)? = null,
    val onCancelLickListener: ((PublishTask) -> Unit)? = null,
) :
    RecyclerView.Adapter<TaskStateAdapter.TaskViewHolder>() {
    val tag = "TaskStateAdapter"

    companion object {
        // Payload类型：仅更新进度条
        const val PAYLOAD_PROGRESS = "payload_progress"

        // Payload类型：全面更新
        const val PAYLOAD_FULL = "payload_full"
    }

    /**
     * Every notify call indexes into this list. The three-argument onBindViewHolder reads the row
     * from it rather than from the payload, so a row must be updated here before the notify call.
     */
    private val tasks = mutableListOf<PublishTask>()

    /**
     * 提交任务列表并重新排序
     *
     * @param newTasks 要设置的新任务列表
     */
    fun submitList(newTasks: List<PublishTask>?) {
        // 为null时直接清空并刷新
        if (newTasks == null) {
            tasks.clear()
            // A full refresh is used because the old positions no longer mean anything once the
            // list is cleared.
            notifyDataSetChanged()
            return
        }

        // 按更新时间排序（最近更新的在前）
        val sortedNewTasks = newTasks.sortedByDescending { it.updatedAt }

        // 直接更新列表并通知刷新
        tasks.clear()
        tasks.addAll(sortedNewTasks)
        notifyDataSetChanged()
    }

    /**
     * 批量更新任务列表
     * 只触发一次UI刷新
     *
     * @param updatedTasks 要更新或添加的任务列表
     */
    fun batchUpdate(updatedTasks: List<PublishTask>) {
        if (updatedTasks.isEmpty()) return
        var hasChanges = false
        // 更新或添加任务
        for (updatedTask in updatedTasks) {
            // Matching is a linear scan by id. Example: with [A(5), B(3)] and input [B(9), C(4)],
            // B is replaced, C goes to the front giving [C, A, B], and the sort below yields
            // [B(9), A(5), C(4)].
            val index = tasks.indexOfFirst { it.id == updatedTask.id }

            if (index >= 0) {
                // 直接替换已存在的任务
                tasks[index] = updatedTask
                hasChanges = true
            } else {
                // 添加新任务
                tasks.add(0, updatedTask) // 添加到列表开头
                hasChanges = true
            }
        }

        if (hasChanges) {
            // 重新排序
            if (tasks.size > 1) {
                // sortByDescending is stable, so tasks with equal updatedAt keep their current
                // relative order.
                tasks.sortByDescending { it.updatedAt }
            }

            // 通知整个数据集变化
            notifyDataSetChanged()
            Log.d(tag, "Batch updated ${updatedTasks.size} tasks")
        }
    }

    /**
     * 添加新任务到列表开头
     */
    fun addTask(task: PublishTask) {
        val taskCopy = task.copy() // 确保创建新的数据对象
        // No re-sort happens here, so an added task stays at the top even if its updatedAt is
        // older than rows below it.
        tasks.add(0, taskCopy)
        notifyItemInserted(0)
        Log.d(tag, "Added new task: ${task.id} at position 0")
    }

    /**
     * 更新任务列表中的指定任务
     * @param task 更新后的任务对象
     */
    fun updateTask(task: PublishTask) {
        // The replaced task keeps its position; a changed updatedAt does not move it until a later
        // sort.
        val position = tasks.indexOfFirst { it.id == task.id }
        if (position >= 0) {
            // 创建一个新的任务对象以确保数据变化能被检测到
            val updatedTask = task.copy()
            tasks[position] = updatedTask

            // 根据任务状态选择合适的payload类型
            when (task.status) {
                // Tasks that are still running get the progress-only payload, so only the bar and
                // percent text redraw; the title, visibility and click listeners from the last
                // full bind stay as they were.
                PublishTaskStatus.PROCESSING_MEDIA,
                PublishTaskStatus.UPLOADING,
                PublishTaskStatus.PUBLISHING,
                -> {
                    // 对于进度更新，使用部分更新
                    notifyItemChanged(position, PAYLOAD_PROGRESS)
                    Log.d(
                        tag,
                        "Task progress update: ${task.id}, status: ${task.status}, progress: ${task.progress}"
                    )
                }

                // These statuses get a full rebind, which switches between the retry group and the
                // progress bar.
                PublishTaskStatus.FAILED,
                PublishTaskStatus.COMPLETED,
                PublishTaskStatus.CANCELLED,
                PublishTaskStatus.PENDING,
                -> {
                    // 每次状态变化都进行全面更新
                    notifyItemChanged(position, PAYLOAD_FULL)
                    Log.d(
                        tag,
                        "Task full update: ${task.id}, status: ${task.status}, progress: ${task.progress}"
                    )
                }
            }
        } else {
            // 任务不存在，作为新任务添加
            addTask(task)
        }
    }

    /**
     * 批量更新所有任务
     * 只触发一次UI刷新
     */
    fun updateAll(newTasks: List<PublishTask>) {
        // 按更新时间降序排序
        val sortedTasks = newTasks.sortedByDescending { it.updatedAt }
        // 完全替换列表内容
        tasks.clear()
        tasks.addAll(sortedTasks)
        // A full refresh, as in submitList, but this method takes a non-null list and logs the
        // count.
        notifyDataSetChanged()
        Log.d(tag, "Updated all tasks: ${sortedTasks.size} tasks")
    }

    /**
     * 从列表中移除任务
     * @param task 要移除的任务
     */
    fun removeTask(task: PublishTask) {
        val position = tasks.indexOfFirst { it.id == task.id }
        if (position >= 0) {
            // Only the first row with a matching id is removed; an id that is not in the list does
            // nothing.
            tasks.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * 检查任务是否存在于列表中
     */
    fun hasTask(task: PublishTask): Boolean {
        return tasks.any { it.id == task.id }
    }

    /**
     * 清空任务列表
     */
    fun clearTasks() {
        tasks.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = TaskItemBinding.inflate(inflater, parent, false)
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun onBindViewHolder(
        holder: TaskViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView passes an empty list when a full bind is needed, for example after
        // notifyDataSetChanged.
        if (payloads.isEmpty()) {
            // 如果没有payload，执行完整绑定
            holder.bind(tasks[position])
        } else {
            // 检查payload类型
            val task = tasks[position]

            // Several payloads can arrive together when notifications pile up before layout. Each
            // is applied in order, and unknown payload values are ignored.
            for (payload in payloads) {
                when (payload) {
                    PAYLOAD_PROGRESS -> {
                        // 只更新进度
                        holder.onProgressUpdate(task)
                        Log.d(
                            tag,
                            "Progress update: ${task.id}, progress: ${task.progress}"
                        )
                    }

                    PAYLOAD_FULL -> {
                        // 执行完整绑定
                        holder.bind(task)
                        Log.d(
                            tag,
                            "Full update: ${task.id}, status: ${task.status}"
                        )
                    }
                }
            }
        }
    }


    /**
     * ViewHolder：显示单个任务的UI元素
     * 包括标题、图片、状态和进度条
     */
    inner class TaskViewHolder(val binding: TaskItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // 当前绑定的任务
        private var currentTask: PublishTask? = null

        /**
         * Runs once per holder, not per bind, so the rounded clipping is set up only when the row
         * view is created.
         */
        init {
            // 设置条目及封面区域的圆角
            itemView.enableOutlineClip()
            itemView.clipToRoundRect(6.0f)
            binding.coverContainer.clipToRoundRect(4.0f)
        }

        /**
         * 绑定任务数据到ViewHolder
         * 根据任务状态显示不同UI效果
         */
        @SuppressLint("SetTextI18n")
        fun bind(task: PublishTask) {
            currentTask = task
            Log.e(tag, "onBind:${task.progress}")

            // 处理整个项目点击
            binding.root.setOnClickListener {
                // The listener captures the task given to this bind. Clicks are switched off for
                // 1000 ms after each tap so a double tap does not fire the callback twice.
                binding.root.isClickable = false
                onItemClickListener?.invoke(task)
                // 延迟1000ms后才允许再次点击
                binding.root.postDelayed({ binding.root.isClickable = true }, 1000)
            }

            // 处理重试按钮点击
            binding.ivRetry.setOnClickListener {
                binding.ivRetry.isClickable = false
                // Retry invokes the same onItemClickListener as tapping the row.
                onItemClickListener?.invoke(task)
                // 延迟1000ms后才允许再次点击
                binding.ivRetry.postDelayed({ binding.ivRetry.isClickable = true }, 1000)
            }

            // 处理取消按钮点击
            binding.ivProgressCancel.setOnClickListener {
                binding.ivProgressCancel.isClickable = false
                onCancelLickListener?.invoke(task)
                // 延迟1000ms后才允许再次点击
                binding.ivProgressCancel.postDelayed(
                    { binding.ivProgressCancel.isClickable = true },
                    1000
                )
            }

            // 处理UI元素显示控制
            if (task.status == PublishTaskStatus.FAILED || task.status == PublishTaskStatus.CANCELLED) {
                // Only FAILED and CANCELLED show the retry group; every other status shows the
                // progress bar with the uploading title.
                binding.groupRetry.visible()
                binding.flProcessBar.gone()
                binding.tvTitle.text = itemView.resources.getString(R.string.note_upload_failed)
            } else {
                binding.groupRetry.gone()
                binding.flProcessBar.visible()
                binding.tvTitle.text = "${itemView.resources.getString(R.string.uploading)}..."
                updateProgress(task.progress)
            }

            // 加载封面
            val mediaItem = task.mediaItems.firstOrNull()
            // With no media item, no cover load is started and the default cover is shown.
            if (mediaItem == null) {
                // Clearing cancels any Glide load still running for the task this recycled holder
                // showed before, so its cover cannot arrive late.
                Glide.with(itemView.context).clear(binding.ivCover)
                binding.ivCover.setImageResource(R.drawable.pic_default_photo)
            }
            mediaItem?.let {
                val coverUrl: Uri? = when (it.type) {
                    MediaType.IMAGE -> {
                        // The "http" prefix also matches "https"; any other path is read as a
                        // local file.
                        if (it.originalPath.startsWith("http")) {
                            it.originalPath.toUri()
                        } else {
                            File(it.originalPath).toUri()
                        }
                    }

                    MediaType.VIDEO -> {
                        val coverUrl = it.coverUrl
                        // A null model makes Glide fall back to the error drawable, which is the
                        // default photo here.
                        if (coverUrl.isNullOrEmpty()) {
                            null
                        } else {
                            if (coverUrl.startsWith("http")) {
                                coverUrl.toUri()
                            } else if (coverUrl.startsWith("content://")) {
                                coverUrl.toUri()
                            } else if (coverUrl.startsWith("file://")) {
                                coverUrl.toUri()
                            } else {
                                File(coverUrl).toUri()
                            }
                        }
                    }
                }
                Log.e(tag, "coverUri: ${coverUrl}, coverUrl: ${it.coverUrl}")
                Glide.with(itemView.context)
                    .load(coverUrl)
                    .placeholder(R.drawable.pic_default_photo)
                    .error(R.drawable.pic_default_photo)
                    .override(38.dp)
                    .into(binding.ivCover)
            }
        }

        @SuppressLint("SetTextI18n")
        fun updateProgress(progress: Float) {
            // Progress is a fraction and toInt truncates: 0.5 gives 50, 0.999 gives 99, and 1.0
            // gives 100.
            val normalizedProgress = (progress * 100.0f).toInt()
            // The old bar value and old text are read only for the log line below.
            val oldProgress = binding.pbProgress.progress
            val oldText = binding.tvProgressPercent.text.toString()

            // 使用ProgressBar自带的动画方式进行平滑更新
            binding.pbProgress.setProgressCompat(normalizedProgress, true)

            // 更新文本
            binding.tvProgressPercent.text = "${normalizedProgress}%"

            // 强制进度条和文本重绘，确保UI更新显示
            binding.pbProgress.invalidate()
            binding.tvProgressPercent.invalidate()

            Log.d(
                tag,
                "ProgressBar updated: $oldProgress -> $normalizedProgress, Text: $oldText -> ${normalizedProgress}%"
            )
        }

        /**
         * 仅更新进度部分的UI
         * @param task 更新后的任务
         */
        @SuppressLint("SetTextI18n")
        fun onProgressUpdate(task: PublishTask) {
            // Stores the task but leaves the title, the retry group and the click listeners
            // untouched, because those change only in bind.
            currentTask = task
            updateProgress(task.progress)
            Log.d(
                tag,
                "Progress updated: ${task.id}, progress: ${task.progress}, status: ${task.status}"
            )
        }
    }
}
