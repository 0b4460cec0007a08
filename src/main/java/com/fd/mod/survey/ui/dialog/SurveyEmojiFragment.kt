/*
 * Shows one survey question as a five-emoji rating inside a parent dialog and submits the answer
 * through a view model shared with the host activity. onAttach reads the question and its index
 * from the fragment arguments and gets the view model, so both are ready before onViewCreated
 * wires the clicks. Each emoji click records a rating from 1 to 5, highlights that emoji and
 * decides whether submit is enabled. Submit shows a loading dialog and sends a JSON body built
 * from the survey and the question. The results come back through eventFlow: success notifies the
 * parent, an error shows a toast, and Idle hides the loading dialog.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.survey.model.QuestionDTO
import com.fd.mod.usersettings.UserSettingsRes
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import unnamed.BaseFragment
import unnamed.LoadingDialog
import unnamed.SurveyEmojiBinding
import unnamed.SurveyHelper
import unnamed.setOnThrottledClickListener

/**
 * emoji 表情类型的问卷ui
 */
internal class SurveyEmojiFragment : BaseFragment() {

    companion object {
        const val DTO_KEY = "dto"
        const val INDEX_KEY = "index"
        const val DEFAULT_INDEX = 0

        /**
         * onAttach reads these arguments back. If arguments exist but lack the index key, getInt
         * returns 0, not -1.
         */
        fun newInstance(questionDTO: QuestionDTO, index: Int): SurveyEmojiFragment {
            val args = Bundle().apply {
                putSerializable(DTO_KEY, questionDTO)
                putInt(INDEX_KEY, index)
            }

            val f = SurveyEmojiFragment()
            f.arguments = args
            return f
        }
    }

    private lateinit var binding: SurveyEmojiBinding
    private lateinit var viewModel: UserSurveyViewModel
    private var question: QuestionDTO? = null
    private var index = -1
    /**
     * 0 means no emoji has been chosen. Each click sets a value from 1 to 5.
     */
    private var rating = 0
    private var loadingDialog: LoadingDialog? = null

    private fun onRate1Click(v: View) {
        binding.statusText.setText(UserSettingsRes.string.satisfy_comment_status1)
        updateRating(1)
    }

    private fun onRate2Click(v: View) {
        binding.statusText.setText(UserSettingsRes.string.satisfy_comment_status2)
        updateRating(2)
    }

    private fun onRate3Click(v: View) {
        binding.statusText.setText(UserSettingsRes.string.satisfy_comment_status3)
        updateRating(3)
    }

    private fun onRate4Click(v: View) {
        binding.statusText.setText(UserSettingsRes.string.satisfy_comment_status4)
        updateRating(4)
    }

    private fun onRate5Click(v: View) {
        binding.statusText.setText(UserSettingsRes.string.satisfy_comment_status5)
        updateRating(5)
    }

    /**
     * Every emoji is cleared before one is selected, so at most one shows as selected. A rate
     * outside 1 to 5 leaves none selected.
     */
    private fun updateRating(rate: Int) {
        rating = rate
        binding.emoji1.isSelected = false
        binding.emoji2.isSelected = false
        binding.emoji3.isSelected = false
        binding.emoji4.isSelected = false
        binding.emoji5.isSelected = false

        when (rate) {
            1 -> {
                binding.emoji1.isSelected = true
            }
            2 -> {
                binding.emoji2.isSelected = true
            }
            3 -> {
                binding.emoji3.isSelected = true
            }
            4 -> {
                binding.emoji4.isSelected = true
            }
            5 -> {
                binding.emoji5.isSelected = true
            }
        }

        // With required false, submit is enabled even when the rating is 0. With required true, it
        // needs a rating, for example 3. A null question compares unequal to false, so it also
        // needs a rating.
        binding.submitButton.isEnabled = question?.required == false || rating > 0
    }

    private fun onBackClick(v: View) {
        SurveyHelper.dismissParentDialog(this)
    }

    private fun noOpClick(v: View) {
        //为了防止点击事件穿透，占位不响应
    }

    /**
     * The loading dialog stays up until eventFlow emits Idle. Success and Error do not hide it
     * themselves.
     */
    private fun onSubmitClick(v: View) {
        showLoading()

        val jsonObject = JsonObject()
        jsonObject.addProperty("id", viewModel.survey?.id)
        jsonObject.addProperty("version", viewModel.survey?.version)
        // The survey's own key and value are added as an extra top-level property, but only when
        // paramKey is non-empty.
        if (!TextUtils.isEmpty(viewModel.survey?.paramKey)){
            jsonObject.addProperty(viewModel.survey?.paramKey, viewModel.survey?.paramValue)
        }

        val dataObject = JsonObject()
        dataObject.addProperty("id", question?.id)
        dataObject.addProperty("type", question?.type)

        // The value is left out when no emoji was chosen. Submit can only be enabled that way when
        // the question is not required.
        if (rating > 0) {
            dataObject.addProperty("value", rating)
        }

        jsonObject.add("data", dataObject)

        viewModel.submitSurvey(jsonObject, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel =
            ViewModelProvider(requireActivity()).get(UserSurveyViewModel::class.java)
        // A failed cast yields a null question instead of throwing.
        question = arguments?.getSerializable(DTO_KEY) as? QuestionDTO
        index = arguments?.getInt(INDEX_KEY) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SurveyEmojiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeUI()
    }

    private fun observeUI() {
        // Collection pauses while the fragment is below STARTED and resumes when it is started
        // again.
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect {
                when (it) {
                    is SurveyResult.Success -> {
                        // The parent receives this fragment's index together with the link id from
                        // the result.
                        SurveyHelper.notifyParentSelectLink(this@SurveyEmojiFragment, index, it.linkId)
                    }
                    is SurveyResult.Error -> Toaster.showError(it.err)
                    is SurveyResult.Idle -> hideLoading()
                }
            }
        }
    }

    /**
     * The dialog is created once and reused. A second call while it is showing returns early, so
     * repeated submits do not open another dialog.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this.activity)
        }

        if (loadingDialog?.isShowing == true) {
            return
        }

        loadingDialog?.show()
    }

    private fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun initView() {
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.content.setOnClickListener(this::noOpClick)

        binding.emoji1.setOnClickListener(this::onRate1Click)
        binding.emoji2.setOnClickListener(this::onRate2Click)
        binding.emoji3.setOnClickListener(this::onRate3Click)
        binding.emoji4.setOnClickListener(this::onRate4Click)
        binding.emoji5.setOnClickListener(this::onRate5Click)

        // Clicks are throttled with a 200 ms interval.
        binding.submitButton.setOnThrottledClickListener(200L, this::onSubmitClick)
        // The title, description and submit button are filled from the survey and the question.
        // This call runs after the listeners are set and depends on viewModel from onAttach.
        SurveyHelper.updateQuestionViews(
            viewModel.survey,
            question,
            index,
            binding.titleText,
            binding.descText,
            binding.submitButton
        )
    }
}
