/*
 * Shows one survey question as a wrapping group of tappable option views, tracks the chosen
 * answers, and submits them as JSON through the activity-scoped UserSurveyViewModel. onAttach
 * reads the question, its index and the view model; onViewCreated builds the options; onStart
 * collects the view model's event flow through ObserveStateCollector and onStop cancels it. The
 * companion's helpers take the fragment as a parameter and reach its private state, with
 * selectedAnswers as the single record of the choice.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider

import com.fd.mod.survey.model.AnswerDTO
import com.fd.mod.survey.model.QuestionDTO
import com.fd.mod.usersettings.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.BaseFragment
import unnamed.DensityUtils2
import unnamed.LoadingDialog
import unnamed.SurveyHelper
import unnamed.SurveyWordBinding
import unnamed.lifecycleScope
import unnamed.parseLongOr
import unnamed.setOnThrottledClickListener

class SurveyWordFragment : BaseFragment() {
    companion object Factory {
        const val ARG_DTO = "dto"
        const val ARG_INDEX = "index"
        /**
         * Both argument keys are read back in onAttach; the question is stored as a Serializable,
         * so QuestionDTO must stay serializable.
         */
        fun newInstance(questionDTO: QuestionDTO, index: Int) =
            SurveyWordFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DTO, questionDTO)
                    putInt(ARG_INDEX, index)
                }
            }

        /**
         * Attaching any click listener makes the content layout clickable, so taps on it are
         * consumed there instead of falling through to its parents.
         */
        private fun noOp(view: View) {}

        private fun onBackClick(fragment: SurveyWordFragment, view: View) {
            SurveyHelper.dismissParentDialog(fragment)
        }

        /**
         * Builds a body shaped like {id, version, optional paramKey: paramValue, data: {id, type,
         * value: {data, other}}} and sends it with an optional link id; the loading dialog stays
         * up until the collector gets an Idle state.
         */
        private fun submit(fragment: SurveyWordFragment, view: View) {
            fragment.showLoading()
            val content = JsonObject()
            content.addProperty("id", fragment.viewModel.survey?.id)
            content.addProperty("version", fragment.viewModel.survey?.version)
            if (!fragment.viewModel.survey?.paramKey.isNullOrEmpty()) {
                content.addProperty(
                    fragment.viewModel.survey?.paramKey, fragment.viewModel.survey?.paramValue
                )
            }
            val questionJson = JsonObject()
            questionJson.addProperty("id", fragment.question?.id)
            questionJson.addProperty("type", fragment.question?.type)
            var linkId: String? = null
            // Radio questions send the first selected value as a single string and take its linkId
            // unchanged, possibly null; with nothing selected the value field is omitted.
            if (fragment.question?.type == "radio") {
                if (fragment.selectedAnswers.isNotEmpty()) {
                    val answer = fragment.selectedAnswers[0]
                    linkId = answer.linkId
                    val valueJson = JsonObject()
                    valueJson.addProperty("data", answer.value)
                    valueJson.addProperty("other", "")
                    questionJson.add("value", valueJson)
                }
            } else {
                // Other types send every selected value as an array in tap order, so picking b
                // then a gives data [b, a]; an empty selection omits value.
                val dataJson = JsonArray()
                fragment.selectedAnswers.map { it.value }.forEach {
                    dataJson.add(it)
                }
                if (!dataJson.isEmpty()) {
                    val valueJson = JsonObject()
                    valueJson.add("data", dataJson)
                    valueJson.addProperty("other", "")
                    questionJson.add("value", valueJson)
                }
                // Only the first non-null linkId is looked at; if its parseLongOr(0L) result is
                // not above zero, linkId stays null and later answers' ids are not tried.
                if (fragment.selectedAnswers.isNotEmpty()) {
                    val id = fragment.selectedAnswers.mapNotNull { it.linkId }
                        .map { it.parseLongOr(0L) }.firstOrNull() ?: 0L
                    if (id > 0)
                        linkId = id.toString()
                }
            }
            content.add("data", questionJson)
            fragment.viewModel.submitSurvey(content, linkId)
        }

        fun getViewModel(fragment: SurveyWordFragment) = fragment.viewModel
        fun getIndex(fragment: SurveyWordFragment) = fragment.index

        /**
         * Tapping a chosen answer removes it; otherwise radio questions drop any earlier choice
         * first, so they hold at most one answer. Matching relies on AnswerDTO equality.
         */
        fun onOptionClick(fragment: SurveyWordFragment, dto: AnswerDTO, view: View) {
            if (fragment.selectedAnswers.contains(dto)) {
                fragment.selectedAnswers.remove(dto)
            } else {
                if (fragment.question?.type == "radio") {
                    fragment.selectedAnswers.clear()
                }
                fragment.selectedAnswers.add(dto)
            }
            fragment.updateOptionStates()
        }
    }

    private var loadingDialog: LoadingDialog? = null
    private var observeJob: Job? = null
    private fun observeUI() {
        observeJob?.cancel()
        observeJob = lifecycleScope.launch {
            viewModel.eventFlow.collect(ObserveStateCollector(this@SurveyWordFragment))
        }
    }

    /**
     * The dialog is created on first use and reused; the return leaves showLoading early when it
     * is already showing.
     */
    private fun showLoading() {
        (loadingDialog ?: LoadingDialog(activity).also {
            loadingDialog = it
        }).let {
            if (it.isShowing) return
            it.show()
        }
    }

    fun dismissLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private lateinit var binding: SurveyWordBinding
    private lateinit var viewModel: UserSurveyViewModel
    private var question: QuestionDTO? = null

    /**
     * Needs binding from onCreateView and the question and view model from onAttach; clearing old
     * views and the selection first means a recreated view starts with nothing chosen.
     */
    private fun initView() {
        binding.ivClose.setOnClickListener {
            SurveyWordFragment.onBackClick(this, it)
        }
        binding.contentLayout.setOnClickListener(SurveyWordFragment.Factory::noOp)
        binding.tvSubmit.setOnThrottledClickListener(200L) {
            SurveyWordFragment.submit(this, it)
        }
        SurveyHelper.updateQuestionViews(viewModel.survey, question, index, binding.tvTitle, binding.tvSubtitle, binding.tvSubmit)
        question?.let { q ->
            binding.optionContainer.removeAllViews()
            optionViews.clear()
            selectedAnswers.clear()
            // minimum option width scales with the screen width
            val minWidth = DensityUtils2.screenWidth() * 97f / 375f
            // With a 1080 px screen the minimum above is 1080 × 97 / 375 = 279.36 px, applied as
            // 279 after toInt.
            val maxWidth = DensityUtils2.screenWidth() - DensityUtils2.dp2px(16f) * 2
            val ids = mutableListOf<Int>()
            val gap = DensityUtils2.dp2px(10f)
            q.data?.let { data ->
                data.forEach { item ->
                    val tvView = layoutInflater.inflate(R.layout.item_user_survey_option, null) as TextView
                    tvView.id = View.generateViewId()
                    ids.add(tvView.id)
                    tvView.text = item.label
                    tvView.tag = item
                    tvView.setOnClickListener {
                        SurveyWordFragment.onOptionClick(this, item, it)
                    }
                    // measure(0, 0) uses UNSPECIFIED specs, giving the text's natural width, which
                    // is then clamped between minWidth and maxWidth. Params are set here because
                    // inflating with a null parent drops the layout's root params.
                    tvView.measure(0, 0)
                    val width = when {
                        tvView.measuredWidth > maxWidth -> {
                            ConstraintLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }

                        tvView.measuredWidth < minWidth -> {
                            ConstraintLayout.LayoutParams(minWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        else -> {
                            ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    }
                    binding.optionContainer.addView(tvView, width)
                    optionViews.add(tvView)
                }
                // A Flow helper lays the options out as packed chains that wrap onto new rows,
                // with the same gap between items and between rows.
                val flow = Flow(requireContext())
                flow.id = View.generateViewId()
                flow.setWrapMode(Flow.WRAP_CHAIN)
                flow.setHorizontalStyle(Flow.CHAIN_PACKED)
                flow.setHorizontalGap(gap)
                flow.setVerticalGap(gap)
                // Width 0 means match constraints, so with start and end tied to the parent the
                // Flow spans the container and has a width to wrap against.
                binding.optionContainer.addView(flow, 0, ViewGroup.LayoutParams.WRAP_CONTENT)
                flow.setReferencedIds(ids.toIntArray())
                val set = ConstraintSet()
                set.clone(binding.optionContainer)
                set.connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(flow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                set.applyTo(binding.optionContainer)
            }
        }
    }

    private val optionViews = mutableListOf<TextView>()
    private val selectedAnswers = mutableListOf<AnswerDTO>()
    /**
     * Stays -1 only when the fragment has no arguments; Bundle.getInt returns 0 for a missing key.
     */
    private var index: Int = -1

    /**
     * Submit is enabled when required is explicitly false or something is chosen, so a null
     * required counts as required. Before the first tap its state comes from the layout or
     * updateQuestionViews.
     */
    fun updateOptionStates() {
        optionViews.forEach { view ->
            val dto = view.tag as? AnswerDTO
            view.isSelected = dto != null && selectedAnswers.contains(dto)
        }
        binding.tvSubmit.isEnabled = question?.required == false || selectedAnswers.isNotEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity()).get(UserSurveyViewModel::class.java)
        question = (arguments?.getSerializable(ARG_DTO)) as? QuestionDTO
        index = arguments?.getInt(ARG_INDEX) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = SurveyWordBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Collection runs only between onStart and onStop, so results emitted while stopped are not
     * handled by this fragment.
     */
    override fun onStart() {
        super.onStart()
        observeUI()
    }

    override fun onStop() {
        observeJob?.cancel()
        observeJob = null
        super.onStop()
    }
}
