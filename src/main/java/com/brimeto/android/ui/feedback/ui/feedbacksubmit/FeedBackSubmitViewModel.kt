/*
 * Holds the state of the feedback submit screen and sends the feedback. fetchRenderInfo fills
 * renderInfoLiveData, and its first step drives the tag list, the customer service text, the
 * picture limit and which inputs are required. User inputs are observable fields that canSubmit
 * watches. submit checks the contact, remembers phone and email per device id, uploads photos that
 * have no URL in uploadedUrls yet, then sends the request and reports through submitResult.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.brimeto.android.R
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.await
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.feedback.FeedBackSubmitRenderInfo
import com.brimeto.android.model.feedback.SubmitFeedBackParam
import com.brimeto.android.model.feedback.SubmitFeedBackStep
import com.brimeto.android.model.feedback.SubmitFeedbackRenderInfoStep
import com.brimeto.android.model.feedback.Tag
import com.brimeto.android.net.GwConsult
import com.brimeto.android.net.MediaUploadApi
import com.brimeto.android.view.Toaster
import com.brimeto.common.camera.AlbumFile
import java.util.regex.Pattern
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BridgeRegistry
import unnamed.ImageCompressor
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.ViewModelBase
import unnamed.viewModelScope
import unnamed.DeviceIdProvider
import unnamed.AppRepository
import unnamed.map

class FeedBackSubmitViewModel(
    val from: String?,
    screenShot: String?,
    val reason: String?
) : ViewModelBase() {
    val renderInfoLiveData = MutableLiveData<Resource<FeedBackSubmitRenderInfo>>()
    /**
     * Only the first step of the render info is used, and it stays null until a response with
     * steps arrives.
     */
    val currentStep: LiveData<SubmitFeedbackRenderInfoStep?> =
        renderInfoLiveData.map { it?.data?.steps?.firstOrNull() }
    val validTags: LiveData<List<Tag>?> = currentStep.map { it?.validTags }

    val customerServiceText: LiveData<SpannableStringBuilder?> = currentStep.map {
        val text = it?.customerServiceLink?.text ?: return@map null
        // The whole text must match prefix{{link}}: "Need help? {{Contact us}}" shows as "Need
        // help? Contact us", with the span on its last 10 characters. Group 1 is greedy, so with
        // two brace pairs only the last becomes the link, and text not ending in }} gives null.
        val tagPattern = Pattern.compile("(.*)\\{\\{(.+)\\}\\}")
        val matcher = tagPattern.matcher(text)
        // 仅支持整体只是前缀 + {{提示语}}的case
        if (!matcher.matches()) {
            return@map null
        }
        return@map SpannableStringBuilder(matcher.group(1) + matcher.group(2))
            .apply {
                // The start is counted back from the end by the link length, which works because
                // the link text is the tail of the built string.
                setSpan(
                    CustomerServiceLinkSpan(it),
                    this.length - (matcher.group(2)?.length ?: 0),
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
    }

    val selectedTag = ObservableField<Tag?>()

    // 选择区域的
    private val regionService: AppRepository = BridgeRegistry.get(AppRepository::class.java)
    val region: ObservableField<RegionInfo?> =
        ObservableField<RegionInfo?>().apply { set(regionService.getCurrentRegion()) }
    val phone: ObservableField<String?>
    val email: ObservableField<String?>
    val phoneMode = ObservableBoolean(true)

    // 正在提交
    val submitResult = MediatorLiveData<Resource<Any>>()
    // 文件路径 -> url
    val uploadedUrls = mutableMapOf<String, String>()

    // 用户输入数据
    val content = ObservableField("")
    /**
     * Each photo's path is its key into uploadedUrls, so a photo keeps its URL across repeated
     * submits and is uploaded only once.
     */
    val photos = MutableLiveData<ArrayList<AlbumFile>>()

    // 初始化
    init {
        // A blank saved phone becomes null, while the saved email is used as returned. Both are
        // keyed by the raw device id, matching the writes in submit.
        val phoneNumber =
            PreferenceStore.getString(
                DeviceIdProvider.getRawDeviceId(),
                "last_input_phone",
                ""
            )?.toString()?.takeIf { it.isNotBlank() }
        phone = ObservableField(phoneNumber)

        val emailAddress =
            PreferenceStore.getString(
                DeviceIdProvider.getRawDeviceId(),
                "last_input_email",
                ""
            )?.toString()
        email = ObservableField(emailAddress)


        // A non-blank screenshot path becomes the only initial photo; otherwise the list starts
        // empty.
        val pathList = screenShot?.takeIf { it.isNotBlank() }?.let {
            val sc = AlbumFile()
            sc.path = it
            arrayListOf(sc)
        } ?: arrayListOf()
        photos.value = pathList
    }

    /**
     * Re-evaluated whenever one of the listed fields changes. All three rules must hold. Tags: not
     * needed, no valid tags, or one selected. Content: not needed, or non-blank. Contact: not
     * needed, or phone mode with a non-blank calling code and phone, or email mode with a
     * non-blank email. While no step is loaded, content and contact count as required.
     */
    val canSubmit: ObservableField<Boolean> =
        object : ObservableField<Boolean>(
            selectedTag,
            content,
            phoneMode,
            region,
            phone,
            email
        ) {
            override fun get(): Boolean? {
                return if (
                    (currentStep.value?.needTags == false || validTags.value.isNullOrEmpty() || selectedTag.get() != null) &&
                    (currentStep.value?.needContent == false || content.get()?.takeIf { it.isNotBlank() } != null) &&
                    (currentStep.value?.needContact == false || (phoneMode.get() && region.get()?.calling_code?.takeIf { it.isNotBlank() } != null && phone.get()?.isNotBlank() == true) || (!phoneMode.get() && email.get()?.isNotBlank() == true))
                ) {
                    true
                } else {
                    false
                }
            }
        }

    val gwConsult: GwConsult
        get() = ServiceProvider.getService(GwConsult::class.java)

    val mediaUploadApiInstance: MediaUploadApi
        get() = ServiceProvider.getService(MediaUploadApi::class.java)

    /**
     * The response lands in renderInfoLiveData through await, and currentStep and the values
     * mapped from it follow from there.
     */
    fun fetchRenderInfo() {
        viewModelScope.launch {
            gwConsult.submitFeedBackRenderInfo()
                .await(renderInfoLiveData)
        }
    }

    /**
     * Returns false only when a required contact is blank or fails the Android phone or email
     * pattern. True means uploading and sending have started, and the outcome arrives in
     * submitResult.
     */
    fun submit(context: Context): Boolean {
        val needContact =
            currentStep.value?.needContact == true

        // 有输入就保存下输入值，下次打开直接带出
        phone.get()?.takeIf { it.isNotBlank() }?.let {
            PreferenceStore.putString(
                DeviceIdProvider.getRawDeviceId(),
                "last_input_phone",
                it
            )
        }
        email.get()?.takeIf { it.isNotBlank() }?.let {
            PreferenceStore.putString(
                DeviceIdProvider.getRawDeviceId(),
                "last_input_email",
                it
            )
        }

        // 账号 手机号+区号 或 账号
        var phoneNumber: String? = null
        // In email mode this variable holds the email, which is later sent as contactDetail.
        if (phoneMode.get()) {
            phoneNumber = phone.get()
        } else {
            phoneNumber = email.get()
        }

        val regex =
            if (phoneMode.get()) Patterns.PHONE else Patterns.EMAIL_ADDRESS

        // When no contact is required, the phone or email is neither checked nor sent.
        if (needContact) {
            if (phoneNumber.isNullOrBlank()) {
                Toaster.show(if (phoneMode.get()) R.string.phone_error_tip else R.string.email_error_tip)
                return false
            }
            if (!regex.matcher(phoneNumber).matches()) {
                Toaster.show(if (phoneMode.get()) R.string.phone_error_tip else R.string.email_error_tip)
                return false
            }
        }

        submitResult.postValue(
            Resource.loading(null, "")
        )
        viewModelScope.launch {
            // URLs already cached for current photos come first. New ones are appended in
            // completion order, since flatMapMerge runs the uploads concurrently.
            val uploadSet =
                photos.value?.mapNotNull {
                    uploadedUrls[it.path]
                }?.toMutableList() ?: arrayListOf()

            val unUploadSet = photos.value?.filter {
                !uploadedUrls.containsKey(it.path)
            }

            if (!unUploadSet.isNullOrEmpty()) {
                val imageCompressor = ImageCompressor(context)
                unUploadSet
                    .asFlow()
                    .flatMapMerge { photo ->
                        flow {
                            // Each URL is cached as soon as it arrives, so a retry skips photos
                            // that succeeded before a later failure.
                            val url = imageCompressor.uploadPhoto(photo, mediaUploadApiInstance)
                            uploadedUrls[photo.path] = url
                            emit(photo.path to url)
                        }
                    }
                    .map { it.second }
                    .catch { e ->
                        submitResult.postValue(Resource.error("", "", -1002, null, false, Exception(e)))
                    }
                    .collect { uploadSet += it }
            }

            // 传值必须符合规范
            if (this@FeedBackSubmitViewModel.uploadedUrls.values.containsAll(uploadSet)
                && uploadSet.size == (photos.value?.size ?: 0)
            ) {
                // Sends one step with at most one tag id. contactType is "1" for phone and "2" for
                // email, and all contact fields are null when no contact is needed.
                gwConsult
                    .submitFeedBack(
                        SubmitFeedBackParam(
                            steps = listOf(
                                SubmitFeedBackStep(
                                    tags = selectedTag.get()?.id?.let { listOf(it) },
                                    content = this@FeedBackSubmitViewModel.content.get(),
                                    contactType = if (needContact) (if (phoneMode.get()) "1" else "2") else null,
                                    callingCode = if (needContact) region.get()?.calling_code else null,
                                    contactDetail = if (needContact) phoneNumber else null,
                                    pics = uploadSet
                                )
                            ),
                            from = from,
                            reason = reason
                        )
                    )
                    .await(submitResult)
            } else {
                // Reached when photos and URLs don't line up, e.g. three photos but only two URLs
                // after an upload failure that the catch above has already reported.
                submitResult.value = Resource.error("", "", -1002, null, false, Exception())
            }
        }

        return true
    }

    /**
     * Falls back to 3 while no step is loaded or the step has no picCount.
     */
    val maxPicCount: Int
        get() = currentStep.value?.picCount ?: 3

    fun switchToEmail() {
        phoneMode.set(false)
    }

    fun switchToPhone() {
        phoneMode.set(true)
    }

    /**
     * Re-reads the repository's current region. Setting the field also makes canSubmit
     * re-evaluate.
     */
    fun refreshRegion() {
        region.set(regionService.getCurrentRegion())
    }
}
