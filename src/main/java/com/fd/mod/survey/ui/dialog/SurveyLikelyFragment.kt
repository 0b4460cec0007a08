/*
 * Shows one slider-rated survey question and submits its answer through a view model shared at
 * activity scope. The factory puts the question and its index in the arguments, onAttach reads
 * them back, and onViewCreated wires the views before collecting the view model's events. Pressing
 * the title text shows a loading dialog and submits a JSON answer. A Success event passes the link
 * id and question index to the parent, Idle dismisses the dialog, and Error shows a toast.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.survey.model.QuestionDTO
import com.fd.mod.survey.ui.view.UserSurveySlider
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.LoadingDialog
import unnamed.SurveyHelper
import unnamed.SurveyLikelyBinding
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener

class SurveyLikelyFragment : BaseFragment() {

    companion object {
        const val ARG_DTO = "dto"
        const val ARG_INDEX = "index"

        const val INVALID_INDEX = -1

        fun newInstance(questionDTO: QuestionDTO, index: Int) : SurveyLikelyFragment {
            val args = Bundle()
            args.putSerializable(ARG_DTO, questionDTO)
            args.putInt(ARG_INDEX, index)
            val fragment = SurveyLikelyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var model: UserSurveyViewModel
    private var question: QuestionDTO? = null
    private lateinit var binding: SurveyLikelyBinding
    /**
     * A value of -1 means the user has not moved the slider yet. On submit it is replaced by the
     * slider's lower bound.
     */
    private var selectedValue = -1

    private var dialog: LoadingDialog? = null

    /**
     * This stays -1 only when there are no arguments. If arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    private var questionIndex: Int = INVALID_INDEX

    private fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    private fun observeUI() {
        // Collection is suspended while the fragment is below STARTED, so events are not handled
        // while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            model.eventFlow.collect {
                when (it) {
                    is SurveyResult.Error -> Toaster.showError(it.err)
                    is SurveyResult.Success -> {
                        SurveyHelper.notifyParentSelectLink(this@SurveyLikelyFragment, questionIndex, it.linkId)
                    }
                    is SurveyResult.Idle -> dismissDialog()
                }

            }
        }
    }

    private fun showDialog() {
        // One dialog is created lazily and reused, so repeated clicks never stack several dialogs.
        val dialog = dialog ?: LoadingDialog(this.activity).also {
            this.dialog = it
        }
        if (dialog.isShowing) return
        this.dialog?.show()
    }

    private fun initView() {
        binding.imageView.setOnClickListener {
            SurveyHelper.dismissParentDialog(this@SurveyLikelyFragment)
        }
        binding.divider.setOnClickListener {
        }
        binding.slider.setOnSliderChangeListener { slider: UserSurveySlider, value: Float, fromUser: Boolean ->
            if (fromUser) {
                selectedValue = value.toInt()
                // Submitting is allowed when the question is not required or a value of 0 or more
                // was chosen. For example, required with a value of 3 enables it, while required
                // with -1 keeps it disabled.
                binding.titleText.isEnabled = question?.required == false || selectedValue > -1
            }
        }
        binding.titleText.setOnThrottledClickListener(200L) {
            showDialog()
            val data = JsonObject().apply {
                addProperty("id", model.survey?.id)
                addProperty("version", model.survey?.version)
                // The extra survey parameter is added only when its key is non-empty.
                if (!TextUtils.isEmpty(model.survey?.paramKey)) {
                    addProperty(model.survey?.paramKey, model.survey?.paramValue)
                }
                add("data", JsonObject().apply {
                    addProperty("id", question?.id)
                    addProperty("type", question?.type)
                    if (binding.slider.hasValue()) {
                        // If the user never touched the slider, the value sent is its lower bound.
                        // For example, with valueFrom 1.0 the value sent is 1.
                        if (selectedValue == -1) {
                            selectedValue = binding.slider.valueFrom.toInt()
                        }
                        addProperty("value", selectedValue)
                    }
                })
            }
            model.submitSurvey(data, null)
        }

        SurveyHelper.updateQuestionViews(model.survey, question, questionIndex, binding.startText, binding.endText, binding.titleText)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to the activity, so every question fragment in that activity
        // shares the same survey.
        model = ViewModelProvider(this.requireActivity()).get(UserSurveyViewModel::class.java)
        arguments?.apply {
            question = this.getSerializable(ARG_DTO) as? QuestionDTO
            questionIndex = this.getInt(ARG_INDEX)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SurveyLikelyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model and binding must already be set by onAttach and onCreateView before this
        // point.
        initView()
        observeUI()
    }
}
