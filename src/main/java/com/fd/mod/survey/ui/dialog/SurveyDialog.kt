/*
 * Hosts a user survey as a full-screen dialog and walks through its questions one page at a time,
 * swapping each page into a container as a child fragment. show adds the dialog only if it is not
 * already attached under its tag, and passes the survey and config as arguments. onAttach copies
 * both into the activity-scoped UserSurveyViewModel that the page fragments read. On first
 * creation it records a page view when the config has tracking parameters, then opens the first
 * question; showQuestion advances to the next index or to the question a link id names.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.survey.model.UserSurveyConfigDTO
import com.fd.mod.survey.model.UserSurveyDTO
import com.fd.mod.usersettings.UserSettingsRes
import unnamed.ActivityAware
import unnamed.DialogUserSurveyBinding
import unnamed.PageViewBatcher
import unnamed.isRtl

class SurveyDialog : DialogFragment() {
    lateinit var binding: DialogUserSurveyBinding
    lateinit var viewModel: UserSurveyViewModel

    companion object {
        const val TAG = "UserSurveyDialog"
        const val KEY_DTO = "dto"
        const val KEY_CONFIG = "config"

        fun show(fm: FragmentManager, dto: UserSurveyDTO, config: UserSurveyConfigDTO) {
            // If a fragment with this tag exists but is not added, it is shown again with its own
            // earlier arguments, and the dto and config passed here are not used.
            val fragment = fm.findFragmentByTag(TAG) as? SurveyDialog
            if (fragment != null && fragment.isAdded) {
                return
            }
            val dialog = fragment ?: SurveyDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(KEY_DTO, dto)
                bundle.putSerializable(KEY_CONFIG, config)
                arguments = bundle
            }
            dialog.show(fm, TAG)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity())
            .get(UserSurveyViewModel::class.java)
        val arguments = arguments
        // A missing or wrongly typed argument leaves the survey null, and showQuestion then
        // returns without showing any page.
        viewModel.survey = arguments?.getSerializable(KEY_DTO) as? UserSurveyDTO
        viewModel.config = arguments?.getSerializable(KEY_CONFIG) as? UserSurveyConfigDTO
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, UserSettingsRes.style.DialogFromBottomNoDim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogUserSurveyBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        // The window attributes are read, set to fill the screen in both directions and assigned
        // back so the window applies them.
        dialog?.window?.attributes = dialog?.window?.attributes?.also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // This runs only on first creation, because after recreation the child fragment manager
        // restores the current page and opening the first question would replace it.
        if (savedInstanceState == null) {
            viewModel.config?.ctm?.let { params ->
                val parent: ActivityAware = (parentFragment ?: requireActivity()) as ActivityAware
                val view = PageViewBatcher(this, parent)
                view.onCreate()
                view.track(params)
                view.flush()
            }
            // -1 plus one gives index 0, the first question.
            showQuestion(-1, null)
        }
    }

    fun showQuestion(currentQuestionIndex: Int, linkId: String?) {
        // No survey means nothing to show; an empty question list closes the dialog.
        val questionDTOS = viewModel.survey?.data ?: return
        if (questionDTOS.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // A link id jumps straight to the matching question; otherwise move to the next one
        var nextQuestionIndex = -1
        if (!linkId.isNullOrEmpty()) {
            // indexOfFirst gives -1 when no question has that id, which falls back to the next
            // index below.
            nextQuestionIndex = questionDTOS.indexOfFirst { it.id == linkId }
        }

        if (nextQuestionIndex < 0) {
            nextQuestionIndex = currentQuestionIndex + 1
            // Moving past the last question closes the dialog; for example, current index 2 in a
            // list of 3 gives 3, which is out of range.
            if (nextQuestionIndex >= questionDTOS.size) {
                dismissAllowingStateLoss()
                return
            }
        }
        val nextQuestion = questionDTOS[nextQuestionIndex]
        // Both select and radio use the word page, and an end question shows the coupon page only
        // when it has a non-empty coupon amount.
        val fragment = when (nextQuestion.type) {
            "npsRate" -> {
                SurveyLikelyFragment.newInstance(nextQuestion, nextQuestionIndex)
            }

            "satisfyRate" -> {
                SurveyEmojiFragment.newInstance(nextQuestion, nextQuestionIndex)
            }

            "select" -> {
                SurveyWordFragment.newInstance(nextQuestion, nextQuestionIndex)
            }

            "end" -> {
                if (nextQuestion.couponAmount.isNullOrEmpty()) {
                    ThankYouSurveyFragment.newInstance(nextQuestion, nextQuestionIndex)
                } else {
                    CouponSurveyFragment.newInstance(nextQuestion, nextQuestionIndex)
                }
            }

            "open" -> {
                SurveyOpenFragment.newInstance(nextQuestion, nextQuestionIndex)
            }

            "radio" -> {
                SurveyWordFragment.newInstance(nextQuestion, nextQuestionIndex)
            }

            else -> null
        }

        // An unknown type closes the dialog when the survey has no end question. Otherwise the
        // recursion moves on from its index and stops at a known type or past the last question.
        if (fragment == null) {
            val endCount = questionDTOS.count { it.type == "end" }
            if (endCount == 0) {
                dismissAllowingStateLoss()
            } else {
                showQuestion(nextQuestionIndex, null)
            }
            return
        }

        val fmt = childFragmentManager.beginTransaction()
        // The slide direction is mirrored for right-to-left layouts.
        if (requireContext().isRtl()) {
            fmt.setCustomAnimations(UserSettingsRes.anim.email_slide_in_left, UserSettingsRes.anim.email_slide_out_right)
        } else {
            fmt.setCustomAnimations(UserSettingsRes.anim.email_slide_in_right, UserSettingsRes.anim.email_slide_out_left)
        }
        fmt.replace(UserSettingsRes.id.fl_container, fragment)
        // Because state loss is allowed, the page change can commit after state is saved, but it
        // may then be lost on restore.
        fmt.commitAllowingStateLoss()
    }

}
