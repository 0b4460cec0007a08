/*
 * Shows one open-text survey question and submits the typed answer. newInstance packs the question
 * and its index into arguments, onAttach reads them back and gets the activity-scoped
 * UserSurveyViewModel, and onViewCreated builds the views and starts collecting eventFlow. A
 * submit shows a LoadingDialog and hands a JSON payload to model.submitSurvey, and
 * ObserveUICollector then calls dismissDialog or reads index.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.survey.model.QuestionDTO
import com.fd.mod.usersettings.UserSettingsRes
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.LoadingDialog
import unnamed.SurveyHelper
import unnamed.SurveyOpenBinding
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener

class SurveyOpenFragment : BaseFragment() {

    companion object {
        const val ARG_DTO = "dto"
        const val ARG_INDEX = "index"

        fun newInstance(dto: QuestionDTO, index: Int): SurveyOpenFragment {
            val args = Bundle().apply {
                putSerializable(ARG_DTO, dto)
                putInt(ARG_INDEX, index)
            }
            return SurveyOpenFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var binding: SurveyOpenBinding
    private var question: QuestionDTO? = null
    private lateinit var model: UserSurveyViewModel

    /**
     * Stays -1 only when there are no arguments; a missing ARG_INDEX key gives 0 from getInt.
     */
    internal var index = -1
    private var dialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SurveyOpenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so the survey and its eventFlow are shared with anything else
        // using the same activity's provider.
        model = ViewModelProvider(requireActivity())[UserSurveyViewModel::class.java]
        val arguments = arguments
        question = arguments?.getSerializable(ARG_DTO) as? QuestionDTO
        index = arguments?.getInt(ARG_INDEX) ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeUI()
    }

    private fun initView() {
        val span = ImageSpan(requireContext(), UserSettingsRes.drawable.ic_survey_et)
        val spannableString =
            SpannableString("_  " + getString(UserSettingsRes.string.quesnaire_tell_more))
        // The leading underscore is a placeholder: the span over character 0 draws the icon in its
        // place.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.etContent.hint = spannableString

        binding.viewOutside.setOnClickListener(::openSurvey)
        // The no-op listener makes the content area clickable, so taps on it are consumed.
        binding.layoutContent.setOnClickListener(::ignoreClick)
        // The 200 ms throttle keeps a quick double tap from submitting twice.
        binding.tvSubmit.setOnThrottledClickListener(200L, ::submitAnswer)

        SurveyHelper.updateQuestionViews(
            data = model.survey,
            currentQuestion = question,
            currentQuestionIndex = index,
            title = binding.tvQuestion,
            step = binding.tvChoice,
            action = binding.tvSubmit,
        )
    }

    private fun openSurvey(view: View) {
        SurveyHelper.dismissParentDialog(this)
    }

    private fun ignoreClick(view: View) {}

    private fun submitAnswer(view: View) {
        showDialog()

        // Builds, for example, {"id":7,"version":2,"data":{"id":3,"type":…,"value":"text"}}, plus
        // paramKey:paramValue only when paramKey is non-empty.
        val params = JsonObject()
        params.addProperty("id", model.survey?.id)
        params.addProperty("version", model.survey?.version)
        if (!TextUtils.isEmpty(model.survey?.paramKey)) {
            params.addProperty(model.survey?.paramKey, model.survey?.paramValue)
        }

        val config = JsonObject()
        config.addProperty("id", question?.id)
        config.addProperty("type", question?.type)
        // Trimmed, so input made only of spaces is sent as an empty string.
        config.addProperty("value", binding.etContent.text.toString().trim())
        params.add("data", config)

        model.submitSurvey(params, null)
    }

    private fun showDialog() {
        // The dialog is created once and reused, and a dialog that is already showing is not shown
        // again.
        if (dialog == null) dialog = LoadingDialog(activity)
        if (dialog?.isShowing == true) return

        dialog?.show()
    }

    internal fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    private fun observeUI() {
        // Events are collected only while the fragment's view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            model.eventFlow.collect(ObserveUICollector(this@SurveyOpenFragment))
        }
    }
}
