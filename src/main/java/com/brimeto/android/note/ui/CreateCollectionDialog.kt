/*
 * Shows a bottom dialog that names a collection and sets its privacy, then either creates that
 * collection or edits an existing one. One of the three companion factories fills the fields and
 * shows the dialog. onCreateView then picks the create or edit setup from those fields, and submit
 * sends the trimmed name and a privacy code through CollectionViewModel. In create mode, a
 * successful create may be followed by adding the given feed ids before the caller's onCreated
 * runs. In edit mode, onEdited runs once the edit succeeds, and each success path then dismisses
 * the dialog.
 */
package com.brimeto.android.note.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.fd.lib.common.R as CommonResources
import com.fd.mod.itemdetail.R
import com.brimeto.android.note.model.FeedCollection
import com.brimeto.android.note.viewmodel.CollectionViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import kotlin.math.max
import unnamed.BaseBottomDialog
import unnamed.CreateCollectionBinding
import unnamed.clipToRoundRect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil

class CreateCollectionDialog : BaseBottomDialog<CreateCollectionBinding>() {

    private val viewModel: CollectionViewModel by viewModels()
    /**
     * Fallback source of mosaic images when coverImages is null; only showCreateDialog sets it.
     */
    private var imageUrls: List<String>? = null

    private var defaultName: String? = null
    /**
     * When true, the image mosaic is hidden and no images load.
     */
    private var hidesMosaic = false

    /** 编辑模式 */
    private var editMode = false
    /**
     * Id of the collection being edited; it stays 0 in create mode and is read only on the edit
     * path.
     */
    private var collectionId: Long = 0
    private var collectionTitle: String? = null
    /**
     * Derived from visibility == 0, which matches submit's rule that privacy 0 means private.
     */
    private var isPrivate = false
    private var coverImages: List<String>? = null

    /**
     * Both callbacks are cleared in onDestroyView, so a request that finishes after the view is
     * gone calls neither of them.
     */
    private var onCreated: ((String, Long) -> Unit)? = null
    private var onEdited: ((String, Int) -> Unit)? = null

    // 创建成功后，自动添加笔记到合集
    private var feedIds: List<Long> = emptyList()
    /**
     * from and inspiredId are sent only as fields of the create-success tracking event.
     */
    private var from: String = "popup"
    private var inspiredId: String = ""

    companion object {
        const val TAG = "CreateCollectionDialog"

        /**
         * Create mode with optional preset images, name and feed ids; any feed ids are added to
         * the new collection before onCreated runs.
         */
        fun showCreateDialog(
            fragmentManager: FragmentManager,
            imageUrls: List<String>? = null,
            defaultName: String? = null,
            feedIds: List<Long> = emptyList(),
            from: String = "popup",
            inspiredId: String = "",
            onCreated: (collectionName: String, collectionId: Long) -> Unit,
        ): CreateCollectionDialog {
            val dialog = CreateCollectionDialog()
            dialog.imageUrls = imageUrls
            dialog.defaultName = defaultName
            dialog.feedIds = feedIds
            dialog.from = from
            dialog.inspiredId = inspiredId
            dialog.onCreated = onCreated
            dialog.showSafely(fragmentManager, TAG)
            return dialog
        }

        /**
         * Create mode that sets no images, default name or feed ids, so a successful create calls
         * onCreated right away.
         */
        fun showCreateHidingMosaic(
            fragmentManager: FragmentManager,
            hidesMosaic: Boolean = false,
            from: String = "popup",
            inspiredId: String = "",
            onCreated: (collectionName: String, collectionId: Long) -> Unit,
        ): CreateCollectionDialog {
            val dialog = CreateCollectionDialog()
            dialog.hidesMosaic = hidesMosaic
            dialog.from = from
            dialog.inspiredId = inspiredId
            dialog.onCreated = onCreated
            dialog.showSafely(fragmentManager, TAG)
            return dialog
        }

        /**
         * Edit mode copies the id, title, privacy and cover images out of the collection; onEdited
         * receives the new name and the privacy code, 0 for private and 1 for public.
         */
        fun showEditDialog(
            fragmentManager: FragmentManager,
            collection: FeedCollection,
            onEdited: (newName: String, newPrivacy: Int) -> Unit,
        ): CreateCollectionDialog {
            val dialog = CreateCollectionDialog()
            dialog.editMode = true
            dialog.collectionId = collection.collectionId
            dialog.collectionTitle = collection.title
            dialog.isPrivate = collection.visibility == 0
            dialog.coverImages = collection.coverImages
            dialog.onEdited = onEdited
            dialog.showSafely(fragmentManager, TAG)
            return dialog
        }
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    private fun trackEvent(eventName: String, apar: String? = null) {
        (activity as? BaseActivity)?.addTraceEvent(eventName, apar)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_create_collection_content
    }

    override fun getTitle(): String {
        return getString(R.string.add_to_collection)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            CommonResources.id.iv_cancel -> dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set first, because every later step reads dataBindingChecked.
        DataBindingUtil.inflate<CreateCollectionBinding>(inflater, getContentLayoutId(), container, false)
            .let { setDataBinding(it) }

        if (hidesMosaic) {
            dataBindingChecked.flMosaic.visibility = View.GONE
        } else {
            clipToRoundRect(dataBindingChecked.flMosaic, 8f)
            loadCoverImages()
        }

        if (editMode) {
            dataBindingChecked.tvTitle.text = getString(R.string.edit_collection)
            dataBindingChecked.etCollectionName.setText(collectionTitle)
            dataBindingChecked.switchPrivate.isChecked = isPrivate
        } else if (!defaultName.isNullOrEmpty()) {
            dataBindingChecked.etCollectionName.setText(defaultName)
            dataBindingChecked.etCollectionName.setSelection(defaultName!!.length)
        }

        // Save starts enabled only for a non-blank preset name, and the watcher below keeps it in
        // step while the user types; whitespace-only text such as "  " keeps it disabled.
        dataBindingChecked.btnSave.isEnabled = !dataBindingChecked.etCollectionName.text.isNullOrBlank()
        dataBindingChecked.etCollectionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dataBindingChecked.btnSave.isEnabled = !s.isNullOrBlank()
            }
        })
        // The keyboard Done action calls submit even while Save is disabled, which is why submit
        // repeats the blank check.
        dataBindingChecked.etCollectionName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else {
                false
            }
        }

        dataBindingChecked.btnSave.setOnClickListener { submit() }
        dataBindingChecked.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        return dataBindingChecked.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onCreated = null
        onEdited = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom padding takes the larger of the keyboard and system-bar insets. For example, a
        // 900px keyboard over a 48px navigation bar gives 900, and the padding drops to 48 once
        // the keyboard hides. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, max(imeInsets.bottom, systemBars.bottom))
            insets
        }
        dataBindingChecked.etCollectionName.requestFocus()
        // Posted so the keyboard request runs after the current layout pass, once focus is already
        // on the name field.
        dataBindingChecked.etCollectionName.post {
            applyDialogInsets()
        }
    }

    /**
     * Asks the dialog window's insets controller to show the keyboard for the name field; it does
     * nothing while no dialog window exists.
     */
    private fun applyDialogInsets() {
        dialog?.window?.let { window ->
            WindowCompat.getInsetsController(window, dataBindingChecked.etCollectionName)
                .show(WindowInsetsCompat.Type.ime())
        }
    }

    private fun loadCoverImages() {
        // Edit-mode cover images take precedence over imageUrls. Only the first three urls load,
        // so with two urls the bottom-right slot stays empty.
        val urls = coverImages ?: imageUrls
        if (urls.isNullOrEmpty()) return
        urls.getOrNull(0)?.let { Glide.with(this).load(it).into(dataBindingChecked.ivMosaicLarge) }
        urls.getOrNull(1)?.let { Glide.with(this).load(it).into(dataBindingChecked.ivMosaicTopRight) }
        urls.getOrNull(2)
            ?.let { Glide.with(this).load(it).into(dataBindingChecked.ivMosaicBottomRight) }
    }

    private fun submit() {
        // Trimming means "  Trip  " is saved as "Trip", and a name of only spaces stops here
        // without a request.
        val name = dataBindingChecked.etCollectionName.text?.toString()?.trim()
        if (name.isNullOrEmpty()) return
        // 0 = 私密, 1 = 公开
        val privacy = if (dataBindingChecked.switchPrivate.isChecked) 0 else 1

        if (editMode) {
            // Tracking, onEdited and dismissal all happen only on success; an error shows a toast
            // and leaves the dialog open for another try.
            viewModel.editCollection(name, privacy, collectionId)
                .setOnSuccess {
                    trackEvent("event_note_collection_edit_save", JSONObject().apply {
                        put("collection_id", collectionId.toString())
                        put("new_name", name)
                        put("is_private", if (privacy == 0) 1 else 0)
                    }.toJSONString())
                    onEdited?.invoke(name, privacy)
                    dismissAllowingStateLoss()
                }
                .setOnError { showEditError(it) }
                .execute(this@CreateCollectionDialog)
        } else {
            viewModel.createCollection(name, privacy)
                .setOnSuccess { val result = this ?: return@setOnSuccess
                    trackEvent("event_note_collection_create_success", JSONObject().apply {
                        put("collection_id", result.collectionId.toString())
                        put("collection_name", name)
                        put("is_private", if (privacy == 0) "1" else "0")
                        put("inspired_id", inspiredId)
                        put("from", from)
                    }.toJSONString())
                    // With feed ids, onCreated and dismissal wait until the posts are added; if
                    // adding fails, only a toast shows and the dialog stays open.
                    if (feedIds.isNotEmpty()) {
                        viewModel.addPostToCollection(result.collectionId, ArrayList(feedIds))
                            .setOnSuccess {
                                trackEvent(
                                    "event_note_collection_add_success",
                                    JSONObject().apply {
                                        // Only the first feed id is tracked, or an empty string
                                        // when none is present.
                                        put("feed_id", feedIds.firstOrNull()?.toString() ?: "")
                                        put("collection_id", result.collectionId.toString())
                                    }.toJSONString()
                                )
                                onCreated?.invoke(name, result.collectionId)
                                dismissAllowingStateLoss()
                            }
                            .setOnError { showAddError(it) }
                            .execute(this@CreateCollectionDialog)
                    } else {
                        onCreated?.invoke(name, result.collectionId)
                        dismissAllowingStateLoss()
                    }
                }
                .setOnError { showCreateError(it) }
                .execute(this@CreateCollectionDialog)
        }
    }

    /**
     * Each of the three error handlers shows the throwable's message as a toast.
     */
    private fun showCreateError(it: Throwable) {
        Toaster.show(it.message)
    }

    private fun showAddError(it: Throwable) {
        Toaster.show(it.message)
    }

    private fun showEditError(it: Throwable) {
        Toaster.show(it.message)
    }
}
