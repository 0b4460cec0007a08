/*
 * Draws a guide of up to three stages: two labels, each followed by a progress bar, and a done
 * icon. setStepMerge resets the guide and shows its layout. setStep animates moves between
 * neighbouring stages by filling or draining a bar and restyling its label, and animateDone marks
 * completion. In merged mode the second stage is hidden and bar 1 fills in two halves.
 */
package com.fd.mod.address.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fd.mod.address.R

import unnamed.BaseBinding5
import unnamed.setOnThrottledClickListener

class AddressGuideStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set, so its views are children of this layout from construction
     * on.
     */
    val binding: BaseBinding5 =
        BaseBinding5.inflate(LayoutInflater.from(context), this, true);

    /**
     * An ordinary method, not an init block. It runs only from setStepMerge and resets step, both
     * bars and all labels to the inactive gray look.
     */
    private fun init() {
        step = 0
        binding.tvStep1.setBackgroundResource(R.drawable.address_shape_guide_step_tv)
        binding.tvStep1.setTextColor(context.resources.getColor(R.color.f_gray_light))
        binding.pbStep1.progress = 0
        binding.tvStep2.setBackgroundResource(R.drawable.address_shape_guide_step_tv)
        binding.tvStep2.setTextColor(context.resources.getColor(R.color.f_gray_light))
        binding.pbStep2.progress = 0
        binding.ivDone.setBackgroundResource(R.drawable.address_shape_guide_step_tv)
        binding.ivDone.setImageResource(R.drawable.address_step_done_gray)
    }

    /**
     *
     * @param reverse 清除上一步 true 表示清除上一步的进度
     */
    private fun animateStep(
        tv: TextView,
        pb: ProgressBar,
        reverse: Boolean,
        minProgress: Int = 0,
        maxProgress: Int = 100
    ) {
        // Forward moves restyle the label as active and pulse it to 1.1x over 333 ms. Reverse
        // moves leave the label alone until the bar has drained.
        if (!reverse) {
            //动画tv
            tv.setBackgroundResource(R.drawable.address_shape_guide_step_tv_done)
            tv.setTextColor(context.resources.getColor(R.color.f_black))
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(tv, "scaleX", 1f, 1.1f, 1f).setDuration(333),
                    ObjectAnimator.ofFloat(tv, "scaleY", 1f, 1.1f, 1f).setDuration(333)
                )
                start()
            }
        }
        val animator: ValueAnimator =
            if (reverse)
                // When the 167 ms drain ends, the listener restores the inactive label style.
                ValueAnimator.ofInt(maxProgress, minProgress)
                    .apply { addListener(StepAnimatorListener(tv, this@AddressGuideStepView)) }
            else
                ValueAnimator.ofInt(minProgress, maxProgress)

        animator.duration = 167
        animator.addUpdateListener {
            pb.progress = it.animatedValue as Int
        }
        animator.start()
    }

    /**
     * Set only through setStepMerge. It decides whether bar 1 fills to 50 or to 100.
     */
    private var stepMerge = false//合并的地址就不显示定位步骤了
    fun setStepMerge(it: Boolean) {
        stepMerge = it
        this.init()
        if (it) {
            binding.tvStep2.visibility = View.GONE
            binding.pbStep2.visibility = View.GONE
        } else {
            binding.tvStep2.visibility = View.VISIBLE
            binding.pbStep2.visibility = View.VISIBLE
        }
        binding.stepLayout.visibility = View.VISIBLE
    }

    /**
     * ps：有合并的step步骤是变化的
     */
    fun setStep(stepIndex: Int) {
        // Only moves between neighbouring steps animate. A jump such as 0 to 2 moves no bar, and
        // values outside 0..2 are stored without changing any bar.
        if (stepIndex == 0) {
            // The drain starts from the same maximum used when filling, so the bar runs from 50 or
            // 100 down to 0.
            if (step == 1) {
                //清除step1的进度
                animateStep(binding.tvStep1, binding.pbStep1, true, 0, if (stepMerge) 50 else 100)
            }
            binding.tvCountry.visibility = View.VISIBLE
        } else if (stepIndex == 1) {
            if (step == 0) {
                // When merged, the bar stops at 50, and animateDone later fills it from 50 to 100.
                animateStep(binding.tvStep1, binding.pbStep1, false, 0, if (stepMerge) 50 else 100)
            } else if (step == 2) {
                //清除step2的进度
                animateStep(binding.tvStep2, binding.pbStep2, true)
            }
            // The country label shows at step 0 and hides at step 1, and step 2 leaves it as it
            // was.
            binding.tvCountry.visibility = View.GONE
        } else if (stepIndex == 2) {
            if (step == 1) {
                animateStep(binding.tvStep2, binding.pbStep2, false)
            }
        }
        step = stepIndex
    }

    private var step = 0

    /**
     * 完成动画
     */
    fun animateDone() {
        // When merged, this fills the second half of bar 1 and pulses label 1 again. Otherwise
        // only the done icon changes.
        if (stepMerge){
            animateStep(binding.tvStep1,binding.pbStep1,false,50,100)
        }
        binding.ivDone.setBackgroundResource(R.drawable.address_shape_guide_step_tv_done)
        binding.ivDone.setImageResource(R.drawable.address_step_done)
        //动画效果 大小一次即可
        AnimatorSet().apply {

            playTogether(
                ObjectAnimator.ofFloat(binding.ivDone, "scaleX", 1f, 1.1f, 1f).setDuration(333),
                ObjectAnimator.ofFloat(binding.ivDone, "scaleY", 1f, 1.1f, 1f).setDuration(333)
            )
            start()
        }
    }

    fun setClickBackListener(listener: View.OnClickListener) {
        binding.backView.setOnClickListener(listener)
    }

    fun setClickCountryListener(listener: View.OnClickListener) {
        binding.tvCountry.setOnThrottledClickListener(
            1000
        ) { view -> listener.onClick(view) }
    }

    fun setCountry(it: String?) {
        binding.tvCountry.text = it
    }

}
