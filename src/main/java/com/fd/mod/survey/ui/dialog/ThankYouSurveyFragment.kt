/*
 * Shows the survey's thank-you page and closes the parent survey dialog on its own two seconds
 * after its view is created. newInstance packs the question and its index into the arguments, and
 * onAttach reads them along with the activity-scoped UserSurveyViewModel. onViewCreated fills the
 * title through SurveyHelper and schedules the close. The close is a delayed message on a
 * main-looper Handler, and stopTimer cancels it when the view is destroyed.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.survey.model.QuestionDTO
import unnamed.BaseFragment
import unnamed.FragmentSurveySubmitSucceedBinding
import unnamed.SurveyHelper

class ThankYouSurveyFragment : BaseFragment() {
    lateinit var binding: FragmentSurveySubmitSucceedBinding
    lateinit var viewModel: UserSurveyViewModel

    var question: QuestionDTO? = null

    var index: Int = -1


    companion object {
        const val KEY_DTO = "dto"
        const val KEY_INDEX = "index"

        const val DEFAULT_INDEX = 0

        fun newInstance(questionDTO: QuestionDTO, index: Int): ThankYouSurveyFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_DTO, questionDTO)
            bundle.putInt(KEY_INDEX, index)
            val fragment = ThankYouSurveyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Closes the parent survey dialog once the delayed message arrives
    val dismissHandler = object : Handler(Looper.getMainLooper()) {
        // Any message that reaches this handler closes the dialog; only what 0 is ever sent here.
        override fun handleMessage(msg: Message) {
            if (isDetached) return
            SurveyHelper.dismissParentDialog(this@ThankYouSurveyFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity())
            .get(UserSurveyViewModel::class.java)

        val arguments = arguments
        question = arguments?.getSerializable(KEY_DTO) as? QuestionDTO
        index = arguments?.getInt(KEY_INDEX) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveySubmitSucceedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending close so that a page whose view is gone does not dismiss the dialog
        // later.
        stopTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the bottom area a listener that does nothing, so taps there have no effect.
        binding.bottomView.setOnClickListener { onNoopClick(it) }

        val survey = viewModel.survey
        val question = question
        // null is passed where the coupon page passes its button, so this page hands only the
        // title view.
        SurveyHelper.updateQuestionViews(survey, question, index, null, binding.titleText, null)
        // The dialog closes 2000 ms after the view exists unless stopTimer runs first; what 0
        // matches the removeMessages call.
        dismissHandler.sendEmptyMessageDelayed(0, 2000)

    }


    fun onNoopClick(v: View) {

    }

    fun stopTimer() {
        dismissHandler.removeMessages(0)
    }

}
