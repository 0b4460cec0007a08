/*
 * Shows a non-cancelable success dialog after an address is saved. Its texts come from the
 * activity-scoped AddAddressViewModel, a success animation plays, and when the animation ends the
 * title and then the description fade in. Each of the two buttons dismisses the dialog and then
 * calls the listener found on the host activity or parent fragment. show() keeps at most one added
 * instance under TAG in a FragmentManager.
 */
package com.fd.mod.address.guide

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AddressSaveSuccessBinding
import unnamed.FixedWidthHelper

class AddressSaveSuccessDialog : DialogFragment() {
    interface AddressSaveSuccessListener {
        fun onGoShoppingClick()
        fun onContinueClick()
    }

    private var listener: AddressSaveSuccessListener? = null
    private lateinit var viewModel: AddAddressViewModel
    private lateinit var binding: AddressSaveSuccessBinding

    /**
     * Runs after onCreateView, so binding is already set here. Both outside touches and back are
     * blocked, which leaves the two buttons as the only way out.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)



        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(window.context, params)
            window.attributes = params
        }
        binding.animationView.setAnimation(R.raw.success)
        binding.animationView.playAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked before the parent fragment; when neither implements the
        // listener, the buttons only dismiss the dialog.
        listener = when {
            context is AddressSaveSuccessListener -> context
            parentFragment is AddressSaveSuccessListener -> parentFragment as AddressSaveSuccessListener
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Scoped to the activity, so this is the same view model instance that the host activity
        // gets from ViewModelProvider with itself as owner.
        viewModel = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressSaveSuccessBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When saveSuccessTip is null, the layout's own texts are kept.
        viewModel.saveSuccessTip?.let {
            binding.successTitle.text = it.Title
            binding.successDesc.text = it.Des
            binding.continueEditing.text = it.Btn_continue
            binding.goShopping.text = it.Btn_goshopping
        }

        binding.continueEditing.setOnClickListener {
            // Dismissing with state loss allowed avoids a failure if the click lands after the
            // host has saved its state; the listener runs after the dismiss.
            dismissAllowingStateLoss()
            listener?.onContinueClick()
        }

        binding.goShopping.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onGoShoppingClick()
        }

        binding.animationView.addAnimatorListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // Fade in the title first, then the description after a short pause
                lifecycleScope.launch {
                    fadeInView(binding.successTitle)
                    // fadeInView only starts its animator and returns, so the description starts
                    // 500 ms after the title's 200 ms fade began. The lifecycleScope coroutine is
                    // cancelled if the dialog is destroyed in between.
                    delay(500)
                    fadeInView(binding.successDesc)
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

        })
    }

    /**
     * Animates alpha from 0 to 1 over 200 ms, always starting from 0 whatever the view's current
     * alpha.
     */
    private fun fadeInView(view:View) {
        val fadeAnimation = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        fadeAnimation.duration = 200
        fadeAnimation.start()
    }

    companion object {
        const val TAG = "AddressSaveSuccessDialog"
        fun show(
            fm: FragmentManager
        ) {
            // A dialog already added under TAG makes this a no-op. An existing instance that is
            // not added is shown again rather than a new one being created.
            val f = fm.findFragmentByTag(TAG)
            var fg: AddressSaveSuccessDialog? = if (f is AddressSaveSuccessDialog) f else null
            if (fg != null && fg.isAdded) return
            if (fg == null) {
                fg = AddressSaveSuccessDialog().apply {
                    arguments = Bundle()
                }
            }
            fg.show(fm, TAG)
        }
    }
}
