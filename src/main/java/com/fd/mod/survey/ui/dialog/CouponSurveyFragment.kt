/*
 * Shows the survey's closing page when it carries a coupon: the question's description and coupon
 * amount, a close button, and a coupon button that opens the question's url. newInstance packs the
 * question and its position into the arguments. onAttach reads them back, together with the
 * activity-scoped UserSurveyViewModel that SurveyDialog fills, and initView fills the views once
 * they exist. Both the close and the coupon action dismiss the surrounding survey dialog through
 * SurveyHelper.
 */
package com.fd.mod.survey.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.survey.model.QuestionDTO
import unnamed.BaseFragment
import unnamed.RouteRegistry
import unnamed.SheetBindingBase
import unnamed.SurveyHelper

class CouponSurveyFragment : BaseFragment() {
    lateinit var binding: SheetBindingBase
    /**
     * Scoped to the activity, so this is the same instance in which SurveyDialog stored the survey
     * and config.
     */
    lateinit var viewModel: UserSurveyViewModel

    var question: QuestionDTO? = null

    /**
     * Stays -1 until onAttach reads the argument, and is also the fallback when there are no
     * arguments.
     */
    var index: Int = -1

    companion object {
        const val KEY_DTO = "dto"
        const val KEY_INDEX = "index"

        fun newInstance(questionDTO: QuestionDTO, index: Int): CouponSurveyFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_DTO, questionDTO)
            bundle.putInt(KEY_INDEX, index)
            val fragment = CouponSurveyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity())
            .get(UserSurveyViewModel::class.java)
        val arguments = arguments
        // A missing or wrongly typed argument leaves the question null, so the text views are set
        // to null.
        question = arguments?.getSerializable(KEY_DTO) as? QuestionDTO
        index = arguments?.getInt(KEY_INDEX) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SheetBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun onCloseClick(v: View) {
        SurveyHelper.dismissParentDialog(this)
    }

    /**
     * Bound to the bottom view so that taps there have a listener that does nothing.
     */
    fun onNoopClick(v: View) {
    }

    fun onCouponClick(v: View) {
        RouteRegistry.resolvePath(question?.url).open(requireContext())
        SurveyHelper.dismissParentDialog(this)
    }

    private fun initView() {
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.bottomView.setOnClickListener { onNoopClick(it) }
        binding.couponButton.setOnClickListener { onCouponClick(it) }
        binding.descText.text = question?.desc
        binding.couponAmountText.text = question?.couponAmount
        val question = question
        // The survey comes from the shared view model and index is this question's position in the
        // survey list; null is passed in the slot where ThankYouSurveyFragment also passes null.
        SurveyHelper.updateQuestionViews(viewModel.survey, question, index, null, binding.titleText, binding.couponButton)
    }
}
