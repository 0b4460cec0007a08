/*
 * Shows a customer profile on one screen and sends taps on each row to an editing screen, a dialog
 * or the clipboard. A shared profile cache drives the screen: onCreate observes its profile live
 * data, which rebinds every row through bindProfile, and its state, then asks it to refresh. To
 * change the avatar, an image dialog hands a Uri to startClipImage, the clip screen's result comes
 * back through onActivityResult, and uploadImage uploads it, shows it and saves it as the avatar.
 * A gender choice comes back as a local "SELECT_GENDER" broadcast, and the receiver reads the
 * chosen value from the preference store.
 */
package com.fd.mod.account.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fd.mod.account.name.NameActivity
import com.fd.mod.login.bind.BindPhoneInputActivity
import com.fd.mod.login.bind.BindPhoneResultActivity
import com.fd.mod.usersettings.UserSettingsApiService
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.R
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.android.ui.account.SelectGenderActivity
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityProfileBinding
import unnamed.ClipboardUtil
import unnamed.CustomDrawableTarget
import unnamed.CustomerProfileCache
import unnamed.BindingUtil
import unnamed.EmailRowBinder
import unnamed.GenderLabels
import unnamed.GifWaitingDialog
import unnamed.LocalBroadcaster
import unnamed.PreferenceStore
import unnamed.Resource
import unnamed.Route
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import com.bumptech.glide.request.transition.Transition as TargetTransition
import java.text.SimpleDateFormat
import java.util.Date

@Route("my_account/my_profile")
class ProfileActivity : BaseActivity() {

    /**
     * Set in onCreate before the receiver is registered and before the cache observers are
     * attached, because both of them write into it.
     */
    private lateinit var binding: ActivityProfileBinding
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Not cancelable, so the user cannot dismiss it during an upload; every exit path of
     * uploadImage dismisses it instead.
     */
    val loadingDialog: GifWaitingDialog by lazy {
        GifWaitingDialog().apply { setCancelable(false) }
    }

    /**
     * The gender comes from PreferenceStore key "GENDER" (default 0), not from an intent extra, so
     * the value must be stored before the broadcast arrives.
     */
    private val genderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!TextUtils.isEmpty(action) && action.equals("SELECT_GENDER")) {
                // The cast throws if the stored value is not an Int.
                val gender = PreferenceStore.get("GENDER", 0) as Int
                val genderName = GenderLabels.getGenderLabel(this@ProfileActivity, gender)
                binding.applyBio.text = genderName
                binding.applyBio.setTextColor(resources.getColor(R.color.f_black))
            }
        }

    }

    /**
     * Order matters: the binding must exist before initView, the receiver and the observers, and
     * the observers are attached before refreshProfile so the refreshed profile and state reach
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_profile)
        initView()
        // Paired with the unregister in onDestroy.
        LocalBroadcaster.instance.register(genderReceiver, "SELECT_GENDER")
        CustomerProfileCache.getInstance().getProfileLiveData().observe(this) {
            bindProfile(this, it)
        }
        // Receives the result of cache refreshes; onUpdateResult resets it to null after each one.
        CustomerProfileCache.getInstance().getState().observe(this) { onUpdateResult(it) }
        CustomerProfileCache.getInstance().refreshProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcaster.instance.unregister(genderReceiver)
    }

    /**
     * Sets fixed defaults; nonPublic stays hidden until bindProfile sees a non-empty username.
     */
    private fun initView() {
        binding.applyFullname.setTextWeight(600, fixThaiFont = true)
        binding.applyUsername.setTextWeight(600, fixThaiFont = true)
        binding.applyPhone.setTextWeight(600, fixThaiFont = true)
        binding.applyEmail.setTextWeight(600, fixThaiFont = true)
        binding.applyBio.setTextWeight(600, fixThaiFont = true)
        binding.applyBirthday.setTextWeight(600, fixThaiFont = true)
        binding.applyBioContent.setTextWeight(600, fixThaiFont = true)
        binding.applyBioLink.setTextWeight(600, fixThaiFont = true)

        binding.applyUsernameLayout.isVisible = true
        binding.applyBioLayout.isVisible = true
        binding.applyLinkLayout.isVisible = true
        binding.nonPublic.isVisible = false

        binding.ivAvatar.setOnClickListener { onAvatarClick(this, it) }
        binding.imgBack.setOnClickListener {
            onBackClick(this, it) }
        binding.applyFullnameLayout.setOnClickListener {
            onNameClick(this, it) }
        // Throttled listeners take 1000 ms as the throttle window.
        binding.applyUsernameLayout.setOnThrottledClickListener(1000, onClick = {
            onUsernameClick(this, it)
        })
        binding.txtHomepage.setOnThrottledClickListener(1000, onClick = { onHomepageClick(this, it) })
        binding.icCopy.setOnThrottledClickListener(1000, onClick = { onCopyClick(this, it) })
        binding.applyPhoneLayout.setOnClickListener { onPhoneClick(this, it) }
        binding.applyGenderLayout.isVisible = true
        binding.applyGenderLayout.setOnClickListener { onGenderClick(this, it) }

        binding.applyBirthdayLayout.isVisible = true
        binding.applyBirthdayLayout.setOnClickListener {  onBirthdayClick(this, it) }

    }

    private fun onBirthdayClick(activity: ProfileActivity, it: View) {
        EditBirthdayActivity.start(activity)
    }


    private fun onGenderClick(activity: ProfileActivity, it: View) {
        activity.startActivity(Intent(activity, SelectGenderActivity::class.java))
    }

    private fun onNameClick(activity: ProfileActivity, it: View) {
        activity.startActivity(Intent(activity, NameActivity::class.java))
    }

    /**
     * The homepage label and the copy icon do the same thing: both copy the label's displayed
     * text.
     */
    private fun onHomepageClick(activity: ProfileActivity, view: View) {
        activity.copyHomepageUrl()
    }

    private fun onCopyClick(activity: ProfileActivity, view: View) {
        activity.copyHomepageUrl()
    }

    /**
     * Copies the text as bindProfile built it, which is the prefix followed by the username.
     */
    fun copyHomepageUrl() {
        ClipboardUtil.copy(binding.txtHomepage.text.toString())
    }

    /**
     * A null Uri from the image dialog ends here with no feedback; otherwise the clipped image
     * comes back in onActivityResult under requestClipImage.
     */
    fun startClipImage(uri: Uri?) {
        if (uri == null) {
            return
        }
        val intent = Intent(this, ClipImageActivity::class.java)
        intent.data = uri
        startActivityForResult(intent, requestClipImage)
    }

    /**
     * The placeholder shows while Glide loads the profile's avatar URL.
     */
    fun loadAvatar(imageView: ImageView, customerProfile: CustomerProfileInfo) {
        val defaultRes = R.drawable.pic_default_avatar
        Glide.with(imageView).load(customerProfile.avatarUrl).placeholder(defaultRes).into(imageView)
    }

    fun openBioEditor(bio: String?) {
        BioEditActivity.start(this, bio)
    }

    /**
     * A non-empty "newPhone" extra is shown at once; the cache refresh runs even when data is
     * null, so the row is rebound from fresh profile data either way.
     */
    fun onPhoneChanged(data: Intent?) {
        if (data != null) {
            val newPhone = data.getStringExtra("newPhone")
            if (!TextUtils.isEmpty(newPhone)) {
                binding.applyPhone.text = newPhone
            }
        }
        CustomerProfileCache.getInstance().refreshProfile()
    }

    /**
     * Runs the upload off the main thread; the dialog shown here is dismissed on each outcome:
     * failure, empty data, image loaded, image failed, or exception.
     */
    fun uploadImage(result: Uri) {
        loadingDialog.showSafely(supportFragmentManager, "")
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val uploadResult = viewModel.uploadPic(result)
                if (!uploadResult.isSuccess) {
                    Toaster.show(uploadResult.message)
                    loadingDialog.dismissAllowingStateLoss()
                    return@launch
                }
                // A successful upload with no data stops here without setting the avatar.
                val imgUploadResult = uploadResult.data as ImgUploadResult? ?: run {
                    withContext(Dispatchers.Main) { loadingDialog.dismissAllowingStateLoss() }
                    return@launch
                }
                // The Glide request is started on the main thread; the avatar view and the dialog
                // are updated from its callbacks.
                withContext(Dispatchers.Main) {
                    Glide.with(this@ProfileActivity).asDrawable().centerCrop().load(imgUploadResult.absoluteUrl)
                            .into(object : CustomDrawableTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: TargetTransition<in Drawable>?) {
                                    binding.ivAvatar.setImageDrawable(resource)
                                    loadingDialog.dismissAllowingStateLoss()
                                }

                                override fun onLoadStarted(placeholder: Drawable?) {}
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    loadingDialog.dismissAllowingStateLoss()
                                }
                            })
                }
                // Runs right after the Glide load is started, not after it finishes. Only on
                // success is the cached profile's avatarUrl patched in place with the uploaded
                // URL.
                val setAvatarResult = ServiceProvider.getService(UserSettingsApiService::class.java).setAvatar(imgUploadResult.absoluteUrl)
                if (setAvatarResult.isSuccess) {
                    CustomerProfileCache.getInstance().getProfile()?.avatarUrl = imgUploadResult.absoluteUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    loadingDialog.dismissAllowingStateLoss()
                    Toaster.show(e.message)
                }
            }
        }
    }

    /**
     * A requestPhone result with RESULT_OK triggers a refresh even when data is null; a clip
     * result needs both data and a Uri before an upload starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestPhone && resultCode == RESULT_OK) {
            onPhoneChanged(data)
            return
        }
        if (requestCode == requestClipImage && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                uploadImage(uri)
            }
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell returning screens apart.
         */
        const val requestPhone = 3
        const val requestClipImage = 4

        /**
         * Called on every profile emission and rewrites every row, including the bio and link
         * click listeners, so those listeners always hold the latest profile.
         */
        fun bindProfile(activity: ProfileActivity, customerProfile: CustomerProfileInfo) {
            val binding = activity.binding
            activity.loadAvatar(binding.ivAvatar, customerProfile)
            binding.applyFullname.setText(customerProfile.name)
            // The non-public marker shows only when a username is set.
            if (customerProfile.username.isNullOrEmpty()) {
                binding.nonPublic.isVisible = false
            } else {
                binding.nonPublic.isVisible = true
            }
            binding.applyUsername.setText(customerProfile.username)
            binding.txtHomepage.setText(customerProfile.homepageUrlPre + customerProfile.username.orEmpty())
            binding.applyBioContent.setText(customerProfile.bio)
            // Only the first link's text is shown; it is null when links is null or empty.
            binding.applyBioLink.setText(customerProfile.links?.firstOrNull()?.text)
            binding.applyPhone.setText(customerProfile.phone)
            var genderName = GenderLabels.getGenderLabel(activity, customerProfile.gender)
            // Gender 0 counts as unset: the hint text is shown in light gray. Any other value
            // shows its label in dark text.
            if (customerProfile.gender == 0){
                genderName = activity.resources.getString(R.string.profile_select_gender_tips)
                binding.applyBio.setTextColor(Color.parseColor("#CCCCCC"))
            }else{
                binding.applyBio.setTextColor(Color.parseColor("#222222"))
            }
            binding.applyBio.setText(genderName)
            // Taps are ignored until the delay has passed.
            binding.applyBioLayout.setOnClickListener {
                it.isClickable = false
                // Passes the bio from the profile bound last, not the text currently on screen.
                activity.openBioEditor(customerProfile.bio)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            binding.applyLinkLayout.setOnClickListener {
                it.isClickable = false
                EditBioLinkActivity.start(activity)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            // The birthday is in seconds and multiplied to milliseconds: 86400 becomes 86400000
            // ms, shown as "1970.01.02" when the default time zone is UTC, with the public or
            // non-public suffix appended.
            if (customerProfile.birthday > 0){
                val birthdayDate = SimpleDateFormat("yyyy.MM.dd")
                    .format(Date(customerProfile.birthday * 1000))
                var str = ""
                // The public suffix needs displaySwitch to be non-null and its age flag true;
                // every other case gets the non-public suffix.
                if (customerProfile.displaySwitch!= null && customerProfile.displaySwitch!!.age){
                    str = "(" + activity.resources.getString(R.string.on_public) + ")"
                }else{
                    str = "(" + activity.resources.getString(R.string.non_public) + ")"
                }
                binding.applyBirthday.text = birthdayDate+str
                binding.applyBirthday.setTextColor(Color.parseColor("#222222"))
            }else{
                binding.applyBirthday.text = activity.resources.getString(R.string.profile_select_birthday_tips)
                binding.applyBirthday.setTextColor(Color.parseColor("#CCCCCC"))
            }

            EmailRowBinder.bindEmailRow(
                activity,
                customerProfile,
                binding.emailLayout,
                binding.applyEmail,
                true
            )

        }

        fun onBackClick(activity: ProfileActivity, view: View) {
            activity.onBackPressed()
        }

        /**
         * The Uri the dialog reports goes to startClipImage, which opens the clip screen.
         */
        private fun onAvatarClick(activity: ProfileActivity, view: View) {
            val dialog = ImageSelectDialog.create()
            dialog.onImageSelected = { result ->
                activity.startClipImage(result)
            }
            dialog.showSafely(activity.supportFragmentManager, "ImageSelectDialog")
        }

        private fun onUsernameClick(activity: ProfileActivity, view: View) {
            SetUsernameActivity.start(activity)
        }

        /**
         * Reads the phone row's displayed text, so a number shown by onPhoneChanged counts before
         * the refresh lands. A non-empty number opens the result screen with it; otherwise the
         * input screen opens.
         */
        private fun onPhoneClick(activity: ProfileActivity, view: View) {
            val str = activity.binding.applyPhone.text?.toString()
            if (!str.isNullOrEmpty()){
                BindPhoneResultActivity.launchWithNumber(activity, str)
                return
            }
            BindPhoneInputActivity.launch(activity)
        }

        /**
         * Setting the state to null re-runs this observer with null, which returns at once.
         * Because LiveData redelivers its latest value to new observers, clearing it stops the
         * same result from toasting twice.
         */
        private fun onUpdateResult(response: Resource<*>?) {
            if (response == null) {
                return
            }
            CustomerProfileCache.getInstance().getState().value = null
            // Success is silent; only a failed status shows its message.
            if (!response.isStatusSuccess) {
                Toaster.showError(response.message)
            }
        }
    }
}
