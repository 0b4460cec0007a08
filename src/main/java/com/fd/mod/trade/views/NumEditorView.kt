/*
 * A quantity stepper view with add, subtract and number controls. It keeps the current count in
 * number and the upper limit in maxNumber, and redraws through setNumText. Each add or subtract
 * tap first changes number, then notifies numEditListener, then calls setNumText to refresh the
 * text, whether add is enabled, and the subtract icon. When the count equals minNum, a subtract
 * tap only reports onMinReached and leaves the count unchanged. Taps on the number are passed to
 * the listener along with the displayed text.
 */
package com.fd.mod.trade.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fd.mod.trade.TradeResIds
import unnamed.NumEditorBinding

class NumEditorView : FrameLayout {

	private val binding: NumEditorBinding
	/**
	 * Upper limit that decides whether add stays enabled; only setNumText stores it.
	 */
	private var maxNumber = Int.MAX_VALUE

    /**
     * Current count. The handlers change it before calling the listener, so a listener reading it
     * sees the new value while the text still shows the old one.
     */
    var number = 1
	/**
	 * Count at which subtract shows the delete drawable and a subtract tap reports onMinReached
	 * instead of decreasing.
	 */
	var minNum = 1

    var numEditListener: NumEditListener? = null

    /**
     * The add, subtract and min callbacks get the matching icon view. The text callback gets the
     * number view and its current text.
     */
    interface NumEditListener {
        fun onAddClicked(clickView: View)
        fun onSubClicked(clickView: View)
        fun onMinReached(clickView: View)
        fun onNumTextClicked(clickView: View, numTxt: String)
    }

	private fun setAddEnable(enable:Boolean){
		binding.addIcon.isEnabled=enable
	}

	private fun setSubEnable(enable:Boolean){
		binding.subIcon.isEnabled=enable
	}
	
	/**
	 * Values at or below minNum show the delete drawable, and anything above shows the subtract
	 * drawable. For example, with minNum 1, num 1 gives delete and num 2 gives subtract.
	 */
	fun updateSubIcon(num:Int){
		if(num<=minNum){
			binding.subIcon.setImageDrawable(resources.getDrawable(TradeResIds.drawable.trade_cart_delete))
		}else{
			binding.subIcon.setImageDrawable(resources.getDrawable(TradeResIds.drawable.common_slt_num_sub))
		}
	}
	
	/**
	 * Add stays enabled only while numTxt < maxNum. The click handlers pass the last maxNum given,
	 * so the limit holds across taps.
	 */
	fun setNumText(numTxt: Int,maxNum: Int = Int.MAX_VALUE) {
        this.number = numTxt
		this.maxNumber = maxNum
		// Strict comparison, so the limit itself is reachable but not passable. With maxNum 5, the
		// value 4 leaves add enabled, and 5 disables it.
		setAddEnable(numTxt<maxNum)
        binding.numText.text = numTxt.toString()
		// Refreshed on every call, so the icon follows the count whichever way it changed.
		updateSubIcon(numTxt)
    }

    constructor(context: Context) : super(context) {
        binding = NumEditorBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
		/**add事件*/
        this.binding.addLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clickable is turned off and restored 100 ms later, so rapid repeat taps in that
                // window are dropped.
                binding.addLayout.isClickable = false
				// Add is disabled by setNumText once number reaches maxNumber. For example, with
				// max 3 and number 3, a tap changes nothing and notifies no one.
				if(binding.addIcon.isEnabled){
					number = number + 1
					numEditListener?.onAddClicked(binding.addIcon)
					// Passes maxNumber back in so the stored limit is kept and add is re-evaluated
					// against it. For example, going from 2 to 3 with max 3 disables add.
					setNumText(number, maxNumber)
				}
                binding.addLayout.postDelayed({ binding.addLayout.isClickable = true }, 100)
            }
        })
		/**sub事件*/
		binding.subLayout.setOnClickListener(object:View.OnClickListener {
			override fun onClick(v: View) {
				binding.subLayout.isClickable = false
				if(binding.subIcon.isEnabled){
					// Only exact equality with minNum triggers onMinReached. For example, with
					// minNum 1 and number 1, the tap reports the minimum and the count stays 1.
					if (minNum == number) {
						//已是最小值
						numEditListener?.onMinReached(binding.subIcon)
					}else{
						number = number - 1
						numEditListener?.onSubClicked(binding.subIcon)
						// Redraws the text and subtract icon for the lowered count. For example,
						// going from 2 to 1 with minNum 1 switches to the delete drawable.
						setNumText(number)
					}
				}
				binding.subLayout.postDelayed({ binding.subLayout.isClickable = true }, 100)
			}
		})
		/**numEditText事件*/
		binding.numText.setOnClickListener(object:View.OnClickListener {
			override fun onClick(v: View) {
				// Same tap guard as add and subtract, but with a 200 ms window.
				binding.numText.isClickable = false
				numEditListener?.onNumTextClicked(binding.numText, binding.numText.text.toString())
				binding.numText.postDelayed({ binding.numText.isClickable = true}, 200)
			}
		})
    }

    /**
     * Repeats the first constructor's inflation and handlers, so a change to click behaviour must
     * be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = NumEditorBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
        /**add事件*/
        this.binding.addLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.addLayout.isClickable = false
                if(binding.addIcon.isEnabled){
                    number = number + 1
                    numEditListener?.onAddClicked(binding.addIcon)
                    setNumText(number, maxNumber)
                }
                binding.addLayout.postDelayed({ binding.addLayout.isClickable = true }, 100)
            }
        })

        //sub事件
        binding.subLayout.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View) {
                binding.subLayout.isClickable = false
                if(binding.subIcon.isEnabled){
                    if (minNum == number) {
                        //已是最小值
                        numEditListener?.onMinReached(binding.subIcon)
                    }else{
                        number = number - 1
                        numEditListener?.onSubClicked(binding.subIcon)
                        setNumText(number)
                    }
                }
                binding.subLayout.postDelayed({ binding.subLayout.isClickable = true }, 100)
            }
        })

        //numEditText事件
        binding.numText.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View) {
                binding.numText.isClickable = false
                numEditListener?.onNumTextClicked(binding.numText, binding.numText.text.toString())
                binding.numText.postDelayed({ binding.numText.isClickable = true}, 200)
            }
        })
    }

    /**
     * Third copy of the same inflation and handlers, used when a default style attribute is
     * supplied.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = NumEditorBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
        /**add事件*/
        this.binding.addLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.addLayout.isClickable = false
                if(binding.addIcon.isEnabled){
                    number = number + 1
                    numEditListener?.onAddClicked(binding.addIcon)
                    setNumText(number, maxNumber)
                }
                binding.addLayout.postDelayed({ binding.addLayout.isClickable = true }, 100)
            }
        })

        //sub事件
        binding.subLayout.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View) {
                binding.subLayout.isClickable = false
                if(binding.subIcon.isEnabled){
                    if (minNum == number) {
                        //已是最小值
                        numEditListener?.onMinReached(binding.subIcon)
                    }else{
                        number = number - 1
                        numEditListener?.onSubClicked(binding.subIcon)
                        setNumText(number)
                    }
                }
                binding.subLayout.postDelayed({ binding.subLayout.isClickable = true }, 100)
            }
        })

        //numEditText事件
        binding.numText.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View) {
                binding.numText.isClickable = false
                numEditListener?.onNumTextClicked(binding.numText, binding.numText.text.toString())
                binding.numText.postDelayed({ binding.numText.isClickable = true }, 200)
            }
        })
    }

}
