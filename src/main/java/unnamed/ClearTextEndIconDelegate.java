/*
 * Shows a clear-text end icon only while the attached EditText or the icon itself has focus and
 * the field holds text, fading and scaling it in and fading it out. Focus changes and text changes
 * both recompute hasEditTextInput() and pass the result to animateEndIcon(), which starts either
 * the show set or the hide animator. onAttach() must run before any call to animateEndIcon(),
 * because initAnimators() creates the two animators that it uses. Clicking the icon clears the
 * text in place and then calls resetEndIconState().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    /**
     * Defaults passed to resolveThemeDuration: 150 ms for the scale, 100 ms for the fades.
     */
    public static final int LONG_DURATION_MS = 150;
    public static final int SHORT_DURATION_MS = 100;
    /**
     * The show animation grows the icon from 0.8 to full size 1.0.
     */
    public static final float START_SCALE = 0.8f;
    @Nullable2
    public EditText editText;
    public final View.OnClickListener clearTextClickListener;
    public final View.OnFocusChangeListener focusChangeListener;
    public final int longDuration;

    @NonNull
    public final TimeInterpolator emphasizedInterpolator;

    @NonNull
    public final TimeInterpolator linearInterpolator;
    public final int shortDuration;
    public ValueAnimator hideAnimator;
    public AnimatorSet showAnimatorSet;

    public ClearTextEndIconDelegate(@NonNull com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
        // Without an attached field a click does nothing. Otherwise the existing Editable is
        // cleared in place rather than replaced, and resetEndIconState() runs after it.
        this.clearTextClickListener = view -> {
            EditText editText = this.editText;
            if (editText == null) {
                return;
            }
            Editable text = editText.getText();
            if (text != null) {
                text.clear();
            }
            resetEndIconState();
        };
        // The same listener is returned for both the field and the icon, so focus moving from the
        // field to the icon still counts as focused in hasEditTextInput().
        this.focusChangeListener = (view, hasFocus) -> animateEndIcon(hasEditTextInput());
        Context context = textInputLayout.getContext();
        // Both durations read this one attribute and differ only in the default passed, 100 versus
        // 150.
        int durationAttr = MaterialResources.attr.motionDurationShort3;
        this.shortDuration = MotionUtils.resolveThemeDuration(context, durationAttr, SHORT_DURATION_MS);
        this.longDuration = MotionUtils.resolveThemeDuration(textInputLayout.getContext(), durationAttr, LONG_DURATION_MS);
        this.linearInterpolator = MotionUtils.resolveThemeInterpolator(textInputLayout.getContext(), MaterialResources.attr.motionEasingLinearInterpolator, MathUtils2.LINEAR_INTERPOLATOR);
        this.emphasizedInterpolator = MotionUtils.resolveThemeInterpolator(textInputLayout.getContext(), MaterialResources.attr.motionEasingEmphasizedInterpolator, MathUtils2.DEFAULT_EMPHASIZED_INTERPOLATOR);
    }

    /**
     * When endLayout.I() already equals the requested state, the animation is started and then
     * ended at once, jumping to its final values. A show request is ignored while the show set is
     * still running, so repeated requests do not restart the fade-in. A hide request has no such
     * guard.
     */
    public final void animateEndIcon(boolean show) {
        boolean alreadyInState;
        if (this.endLayout.I() == show) {
            alreadyInState = true;
        } else {
            alreadyInState = false;
        }
        if (show && !this.showAnimatorSet.isRunning()) {
            // The hide is cancelled before the show starts. Its end listener therefore calls
            // f0(false) before the show's start listener calls f0(true).
            this.hideAnimator.cancel();
            this.showAnimatorSet.start();
            if (alreadyInState) {
                this.showAnimatorSet.end();
            }
        } else if (!show) {
            this.showAnimatorSet.cancel();
            this.hideAnimator.start();
            if (alreadyInState) {
                this.hideAnimator.end();
            }
        }
    }

    /**
     * Drives endIconView alpha through the given values with the linear interpolator over
     * shortDuration. (0, 1) fades in and (1, 0) fades out.
     */
    public final ValueAnimator createAlphaAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(this.linearInterpolator);
        animator.setDuration(this.shortDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ClearTextEndIconDelegate.this.endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        return animator;
    }

    /**
     * Scales both axes together from START_SCALE to 1.0 with the emphasized interpolator over
     * longDuration.
     */
    public final ValueAnimator createScaleAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(START_SCALE, 1.0f);
        animator.setInterpolator(this.emphasizedInterpolator);
        animator.setDuration(this.longDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ClearTextEndIconDelegate.this.endIconView.setScaleX(floatValue);
                ClearTextEndIconDelegate.this.endIconView.setScaleY(floatValue);
            }
        });
        return animator;
    }

    /**
     * Builds the show set, which plays the scale and the fade-in together and calls
     * endLayout.f0(true) as it starts. It then builds the hide fade, which calls f0(false) only
     * when it ends, so the icon fades out before that call.
     */
    public final void initAnimators() {
        ValueAnimator createScaleAnimator = createScaleAnimator();
        ValueAnimator createAlphaAnimator = createAlphaAnimator(0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimatorSet = animatorSet;
        animatorSet.playTogether(createScaleAnimator, createAlphaAnimator);
        this.showAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                ClearTextEndIconDelegate.this.endLayout.f0(true);
            }
        });
        ValueAnimator createAlphaAnimator2 = createAlphaAnimator(1.0f, 0.0f);
        this.hideAnimator = createAlphaAnimator2;
        createAlphaAnimator2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ClearTextEndIconDelegate.this.endLayout.f0(false);
            }
        });
    }

    /**
     * True only with a non-null field, focus on the field or the icon, and at least one character.
     * A focused empty field gives false, and so does an unfocused field holding "abc".
     */
    public final boolean hasEditTextInput() {
        EditText editText = this.editText;
        return (editText == null || (!editText.hasFocus() && !this.endIconView.hasFocus()) || this.editText.getText().length() <= 0) ? false : true;
    }

    @Override
    public void afterTextChanged(@NonNull Editable editable) {
        // Animates only while endLayout.y() returns null. Otherwise a text change leaves the icon
        // as it is.
        if (this.endLayout.y() == null) {
            animateEndIcon(hasEditTextInput());
        }
    }

    @Override
    public int getIconContentDescriptionResId() {
        return MaterialResources.string.clear_text_end_icon_content_description;
    }

    @Override
    public int getIconDrawableResId() {
        return MaterialResources.drawable.mtrl_ic_cancel;
    }

    @Override
    public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return this.clearTextClickListener;
    }

    @Override
    public View.OnFocusChangeListener getOnEndIconFocusChangeListener() {
        return this.focusChangeListener;
    }

    @Override
    public void onAttach() {
        initAnimators();
    }

    @Override
    public void onDetach() {
        EditText editText = this.editText;
        if (editText != null) {
            // Posting defers the show request until after the current work on the field's message
            // queue.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    ClearTextEndIconDelegate.this.animateEndIcon(true);
                }
            });
        }
    }

    @Override
    public void setEditText(@Nullable2 EditText editText) {
        this.editText = editText;
        // Sets visibility directly, with no animation. A null field gives false and hides the
        // icon.
        this.textInputLayout.setEndIconVisible(hasEditTextInput());
    }

    @Override
    public void setEndIconChecked(boolean checked) {
        // The reverse of afterTextChanged: this animates only when endLayout.y() is not null.
        if (this.endLayout.y() == null) {
            return;
        }
        animateEndIcon(checked);
    }
}
