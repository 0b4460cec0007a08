/*
 * A draggable floating widget whose panel collapses with a circular animation, and which snaps to
 * the nearer side edge of its parent on release. onInterceptTouchEvent watches each gesture and
 * takes it from the child buttons once movement exceeds the touch slop. onTouchEvent then moves
 * the view by raw-coordinate deltas, keeping the close button inside the parent. On release,
 * EdgeSnapper slides the view horizontally to the left or right edge, frame by frame. Drag, hide
 * and snap share lastRawX/lastRawY, dragging and revealAnimator, and report through Callback.
 */
package com.fd.mod.customservice.floatwindow

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import unnamed.CsFloatViewBinding

class CsFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Gets onClose when the close button is tapped and onHidden when the hide animation finishes;
     * both are skipped when null.
     */
    var callback: Callback? = null

    var binding: CsFloatViewBinding = CsFloatViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Zero in either field means no move has been seen since the last up or cancel; onTouchEvent
     * treats it as the start of a drag.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f

    private val edgeSnapper = EdgeSnapper()

    /**
     * Distance in pixels a finger must travel from the down point before the gesture counts as a
     * drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * Becomes true once the slop is passed and is reset on each down, up and cancel; its value is
     * what onInterceptTouchEvent returns.
     */
    private var dragging = false

    /**
     * Non-null only while a hide animation runs, so a second hide request during it is ignored.
     */
    private var revealAnimator: Animator? = null

    init {
        init()
    }

    private fun init() {
        // onClose is called right after the animation starts, so it fires before onHidden.
        binding.closeButton.setOnClickListener {
            hideWithAnimation()
            callback?.onClose()
        }
        binding.hideButton.setOnClickListener {
            hideWithAnimation()
        }
    }

    /**
     * Does nothing if the panel is already gone or a hide is in progress; otherwise it shrinks the
     * panel and sets it to GONE at the end.
     */
    fun hideWithAnimation() {
        if (binding.panel.visibility == GONE) {
            return
        }
        if (revealAnimator?.isRunning == true) {
            return
        }
        binding.panel.pivotX = binding.closeButton.x + binding.closeButton.width / 2
        binding.panel.pivotY = binding.closeButton.y + binding.closeButton.height / 2
        // The circle is centred on the close button and shrinks from a radius equal to the
        // button's x offset down to 0 over 300 ms.
        val anim: Animator = ViewAnimationUtils.createCircularReveal(
            binding.panel,
            (binding.closeButton.x + binding.closeButton.width / 2.0f).toInt(),
            (binding.closeButton.y + binding.closeButton.height / 2.0f).toInt(),
            binding.closeButton.x,
            0f
        )
        anim.interpolator = AnimationUtils.loadInterpolator(
            context,
            android.R.interpolator.fast_out_slow_in
        )
        anim.duration = 300L
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            // Only the end callback does work: it hides the panel, clears the running animator and
            // notifies the callback.
            override fun onAnimationEnd(animator: Animator) {
                binding.panel.visibility = GONE
                revealAnimator = null
                callback?.onHidden()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        revealAnimator = anim
        anim.start()
    }

    /**
     * Returning true steals the rest of the gesture from the child buttons, so a tap still reaches
     * their click listeners but a drag reaches onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                downRawX = ev.rawX
                downRawY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (
                    (abs(ev.rawX - downRawX) > touchSlop || abs(ev.rawY - downRawY) > touchSlop)
                    && !dragging
                ) {
                    dragging = true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
            }
        }
        return dragging
    }

    /**
     * ACTION_DOWN is not handled here; dragging begins on the first intercepted move.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // On the first move, the pending snap is cancelled and the panel is hidden before
                // any dragging happens. This move's delta is 0 because the last position is set to
                // the current one.
                if (lastRawX == 0f || lastRawY == 0f) {
                    lastRawX = ev.rawX
                    lastRawY = ev.rawY
                    edgeSnapper.cancelSnap()
                    hideWithAnimation()
                }
                // Assumes the parent is a View; the bounds below come from its size and its
                // position on screen.
                val container = parent as View
                val containerWidth = container.width
                val containerHeight = container.height
                val viewWidth = binding.closeButton.width
                val viewHeight = binding.closeButton.height
                var moveX = ev.rawX - lastRawX
                var moveY = ev.rawY - lastRawY
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                val btnLoc = IntArray(2)
                binding.closeButton.getLocationOnScreen(btnLoc)
                val nextX = btnLoc[0] + moveX
                val nextY = btnLoc[1] + moveY
                val parentLoc = IntArray(2)
                container.getLocationOnScreen(parentLoc)

                // Keep the button inside the parent's bounds
                if (nextX < parentLoc[0]) {
                    moveX = (parentLoc[0] - btnLoc[0]).toFloat()
                }
                // With the parent at x 0, width 1000 and a 100 px button at 880, a move of +50
                // gives nextX 930, which is past 900, so moveX is cut to 20.
                if (nextX > parentLoc[0] + containerWidth - viewWidth) {
                    moveX = (parentLoc[0] + containerWidth - viewWidth - btnLoc[0]).toFloat()
                }
                if (nextY < parentLoc[1]) {
                    moveY = (parentLoc[1] - btnLoc[1]).toFloat()
                }
                if (nextY > parentLoc[1] + containerHeight - viewHeight) {
                    moveY = (parentLoc[1] + containerHeight - viewHeight - btnLoc[1]).toFloat()
                }

                // Moves the whole widget by the clamped delta, which was measured against the
                // close button's position.
                super@CsFloatView.setX(super@CsFloatView.getX() + moveX)
                super@CsFloatView.setY(super@CsFloatView.getY() + moveY)
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Clears the zero sentinel so the next drag starts fresh, then snaps to an edge.
                lastRawX = 0f
                lastRawY = 0f
                edgeSnapper.startSnap()
            }

            else -> {

            }
        }
        // Consumes every event so later moves and the up keep arriving here.
        return true
    }

    /**
     * Animates the horizontal snap with a Scroller. It reposts itself through the view's message
     * queue until the scroll is finished.
     */
    inner class EdgeSnapper : Runnable {
        private val scroller: Scroller
        private var lastScrollX = 0

        init {
            this.scroller = Scroller(context, DecelerateInterpolator())
        }

        /**
         * Signed x distance to the nearer edge of the parent, chosen by comparing the button's
         * centre with the parent's centre.
         */
        private val snapDeltaX: Int
            get() {
                val container = parent as View
                val containerWidth = container.width
                val viewWidth = binding.closeButton.width
                val viewLoc = IntArray(2)
                binding.closeButton.getLocationOnScreen(viewLoc)
                val containerLoc = IntArray(2)
                container.getLocationOnScreen(containerLoc)

                val leftX = containerLoc[0]
                val rightX = containerLoc[0] + containerWidth - viewWidth

                // With the parent at 0 and width 1000, a 100 px button at 300 has its centre at
                // 350, which is less than 500, so the result is 0 - 300 = -300.
                return if (viewLoc[0] + viewWidth / 2.0f < leftX + containerWidth / 2.0f) {
                    leftX - viewLoc[0]
                } else {
                    rightX - viewLoc[0]
                }
            }

        fun startSnap() {
            lastScrollX = 0
            val dy = snapDeltaX
            // The scroll runs from a virtual x of 0 to the delta over 300 ms; run() turns the
            // progress into increments on the view's x.
            scroller.startScroll(0, 0, dy, 0, 300)
            post(this)
        }

        fun cancelSnap() {
            removeCallbacks(this)
        }

        /**
         * Each frame adds only the change since the last frame to x. It stops reposting once
         * computeScrollOffset reports the scroll is done.
         */
        override fun run() {
            val more: Boolean = scroller.computeScrollOffset()
            if (more.not()) {
                return
            }
            val x = scroller.currX
            val dx = x - lastScrollX
            lastScrollX = x
            super@CsFloatView.setX(super@CsFloatView.getX() + dx)
            post(this)
        }
    }

    /**
     * Lets the host react to the widget being hidden or closed.
     */
    interface Callback {
        fun onHidden()
        fun onClose()
    }
}
