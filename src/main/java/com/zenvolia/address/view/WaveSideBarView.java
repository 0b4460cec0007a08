/*
 * A vertical letter index strip at the view's right edge. While it is touched, a ball with an
 * arrow slides out beside the finger and shows the current letter enlarged. Colors and sizes come
 * from attributes in the constructor, and onMeasure turns the two ratios into the pixel spacing
 * used by both drawing and touch hit-testing. dispatchTouchEvent follows the finger's Y, picks the
 * letter index, reports changes to the listener and drives a 0-to-1 progress value through one
 * reused ValueAnimator. Each animation frame invalidates, and onDraw rebuilds the ball, arrow and
 * letters from progress and centerY.
 */
package com.zenvolia.address.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.address.core.R;

import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母侧边栏
 */
public class WaveSideBarView extends View {
    private static final String TAG = "WaveSlideBarView";
    private static final double QUARTER_PI = Math.PI / 4;
    private static final double HALF_PI = Math.PI / 2;

    private List<String> letters;
    private OnTouchLetterChangeListener listener;

    /**
     * X of the letter column's center, since letters are drawn center-aligned; set in onMeasure.
     */
    private float textX;
    /**
     * Baseline recorded by drawLetters so that drawSelectedLetter can redraw the chosen letter in
     * the highlight color at the same spot.
     */
    private float selectedLetterY;

    // attrs
    private int textColor;
    private int chooseTextColor;
    private float letterTextSize;
    private float largeTextSize;
    private int backgroundColor;

    /**
     * A down is accepted only within 2 * radius of the right edge, and drawBall also uses radius
     * to set how far the ball slides in.
     */
    private int radius;
    private int ballRadius;

    /**
     * Fractions of the measured height. With height 1000 and the attribute defaults 0.2 and 0.5,
     * letters start 200 px down and share a 500 px column.
     */
    private float letterTopPaddingRatio;
    private float letterHeightRatio;

    private int sidebarHeight;

    private int sidebarWidth;

    /**
     * Letters' area height
     * ===> height * {@link #letterHeightRatio}
     */
    private float letterAreaHeight;

    /**
     * Single word spacing
     */
    private int letterSpacing;

    private int letterTopPadding;

    /**
     * Index into letters of the letter under the finger, or -1 when none is chosen.
     */
    private int selectedIndex = -1;

    private Paint letterPaint = new Paint();
    private Paint selectedPaint = new Paint();
    private Paint backgroundPaint = new Paint();

    private Path backgroundPath = new Path();
    private Path ballPath = new Path();
    private Path arrowPath = new Path();

    /**
     * 0 to 1
     */
    private float progress;

    /**
     * Set in drawBall and read by drawArrow and drawSelectedLetter within the same onDraw pass.
     */
    private float ballCenterX;
    /**
     * Finger Y, set on down and move; the ball, arrow and large letter are centered on it.
     */
    private int centerY;

    /**
     * Arrow geometry relative to the ball center, fixed from ballRadius. With ballRadius 30 these
     * values are 20, 45 and about 22.4 px.
     */
    private float arrowInset;
    private float arrowTipOffset;
    private float arrowHalfHeight;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Replaceable later through setLetters.
        letters = Arrays.asList(context.getResources().getStringArray(R.array.waveSideBarLetters));

        // default
        textColor = Color.parseColor("#FAA316");
        backgroundColor = Color.parseColor("#e0e0e0");
        chooseTextColor = context.getResources().getColor(android.R.color.white);

        // Resolved pixel sizes that act as fallbacks when the attributes below are not set.
        letterTextSize = context.getResources().getDimensionPixelSize(R.dimen.size_10_sp);
        largeTextSize = context.getResources().getDimensionPixelSize(R.dimen.size_32_sp);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.WaveSideBarView);
            textColor = a.getColor(R.styleable.WaveSideBarView_sidebarTextColor, textColor);
            chooseTextColor = a.getColor(R.styleable.WaveSideBarView_sidebarChooseTextColor, chooseTextColor);
            letterTextSize = a.getFloat(R.styleable.WaveSideBarView_sidebarTextSize, letterTextSize);
            largeTextSize = a.getFloat(R.styleable.WaveSideBarView_sidebarLargeTextSize, largeTextSize);
            backgroundColor = a.getColor(R.styleable.WaveSideBarView_sidebarBackgroundColor, backgroundColor);

            radius = a.getInt(R.styleable.WaveSideBarView_sidebarRadius, context.getResources().getDimensionPixelSize(R.dimen.radius_sidebar));
            ballRadius = a.getInt(R.styleable.WaveSideBarView_sidebarBallRadius, context.getResources().getDimensionPixelSize(R.dimen.ball_radius_sidebar));

            letterTopPaddingRatio = a.getFloat(R.styleable.WaveSideBarView_letterTopPaddingRatio, 0.2f);
            letterHeightRatio = a.getFloat(R.styleable.WaveSideBarView_letterHeightRatio, .5f);

            a.recycle();
        }

        // One fill paint in the background color draws both the ball and the arrow.
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        // Draws the enlarged letter inside the ball, centered on ballCenterX.
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(chooseTextColor);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextSize(largeTextSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);

        arrowInset = ballRadius * 0.6666667f;
        arrowTipOffset = ballRadius * 1.5f;
        arrowHalfHeight = (float) (Math.sqrt(5) / 3 * ballRadius);
    }

    /**
     * Derives the layout from the measured size. With height 1000, ratio 0.5 and 25 letters,
     * letterAreaHeight is 500 and letterSpacing is (int)(500 / 25) = 20 px. The column center sits
     * 1.6 letter sizes in from the right edge.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        sidebarHeight = MeasureSpec.getSize(heightMeasureSpec);
        sidebarWidth = getMeasuredWidth();
        letterAreaHeight = sidebarHeight * letterHeightRatio;
        letterSpacing = (int) (letterAreaHeight / letters.size());
        letterTopPadding = (int) (sidebarHeight * letterTopPaddingRatio);
        textX = sidebarWidth - letterTextSize * 1.6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawBall sets ballCenterX for the arrow and the large letter, and drawing
        // the selected letter last keeps it on top of the ball.
        drawLetters(canvas);
        drawBall(canvas);
        drawArrow(canvas);
        drawSelectedLetter(canvas);
    }

    /**
     * Returns true for every event except a down outside the strip. The index maps Y linearly over
     * the column: with padding 200, area 500 and 25 letters, y = 430 gives 230 / 500 * 25 = 11.5,
     * which becomes 11. The int cast truncates toward zero, so y = 190 gives -0.5, which becomes
     * 0.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        int newSelectedIndex = selectedIndex;

        int oldSelectedIndex = selectedIndex;
        int c = (int) ((y - letterTopPadding) / letterAreaHeight * letters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on this down lets the touch go to views below, and the rest of
                // that gesture does not come here.
                if (x < sidebarWidth - (radius << 1)) {
                    // not letters
                    return false;
                }
                centerY = (int) y;
                // Animating from the current progress lets a press during the closing animation
                // reverse it smoothly instead of jumping.
                animateProgress(progress, 1.0f);
                break;
            case MotionEvent.ACTION_MOVE:
                centerY = (int) y;
                // Selection happens only on move, and the listener fires only when the index
                // changes and is in range, so a tap that does not move selects nothing and holding
                // on one letter reports it once.
                newSelectedIndex = c;
                if (oldSelectedIndex != newSelectedIndex
                        && newSelectedIndex >= 0 && newSelectedIndex < letters.size()) {
                    selectedIndex = c;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(c));
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateProgress(progress, 0.0f);
                // With the index at -1, both the highlighted and the large letter disappear at
                // once while the ball slides back.
                selectedIndex = -1;
                break;
        }
        return true;
    }

    /**
     * draw letters
     *
     * @param canvas canvas
     */
    private void drawLetters(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            letterPaint.reset();
            letterPaint.setColor(textColor);
            letterPaint.setAntiAlias(true);
            letterPaint.setTextSize(letterTextSize);
            letterPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = letterPaint.getFontMetrics();
            float wordHeight = Math.abs(-fontMetrics.bottom - fontMetrics.top);
            float baseline = i * letterSpacing + wordHeight / 2 + letterTopPadding;
            // The selected letter is skipped here so that it is drawn only once, in the highlight
            // color.
            if (i == selectedIndex) {
                selectedLetterY = baseline;
            } else {
                canvas.drawText(letters.get(i), textX, baseline, letterPaint);
            }
        }
    }

    /**
     * draw selected letter
     *
     * @param canvas canvas
     */
    private void drawSelectedLetter(Canvas canvas) {
        if (selectedIndex == -1) {
            return;
        }
        letterPaint.reset();
        letterPaint.setColor(chooseTextColor);
        letterPaint.setTextSize(letterTextSize);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letters.get(selectedIndex), textX, selectedLetterY, letterPaint);
        // The large letter appears only once progress reaches 0.9, when the ball has nearly
        // finished sliding out.
        if (progress >= .9f) {
            String letter = letters.get(selectedIndex);
            Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
            float wordHeight = Math.abs(-metrics.bottom - metrics.top);
            canvas.drawText(letter, ballCenterX, (float) (centerY + wordHeight / 2), selectedPaint);
        }
    }

    /**
     * Draw background
     *
     * @param canvas canvas
     */
    private void drawBackground(Canvas canvas) {
        backgroundPath.reset();
        backgroundPath.moveTo(sidebarWidth, centerY - radius * 3);
        int quadraticX, quadraticY;
        quadraticX = (int) (sidebarWidth - Math.cos(QUARTER_PI) * radius * progress);
        quadraticY = (int) (centerY - radius * 2 + Math.sin(QUARTER_PI) * radius);
        backgroundPath.quadTo(sidebarWidth, centerY - radius * 2, quadraticX, quadraticY);
        int arcEndX = quadraticX;
        quadraticX = (int) (sidebarWidth - 1.8f * radius * Math.sin(HALF_PI) * progress);
        quadraticY = centerY;
        backgroundPath.quadTo(quadraticX, quadraticY, arcEndX, (int) (centerY + radius * 2 - Math.cos(QUARTER_PI) * radius));
        backgroundPath.quadTo(sidebarWidth, centerY + radius * 2, sidebarWidth, centerY + radius * 3);
        backgroundPath.close();
        canvas.drawPath(backgroundPath, backgroundPaint);
    }

    /**
     * Draw the ball
     *
     * @param canvas canvas
     */
    private void drawBall(Canvas canvas) {
        // At progress 0 the center is sidebarWidth + ballRadius, so the ball lies just past the
        // right edge. With width 300, radius 40 and ballRadius 30, progress 1 gives 270 + 30 - 80
        // - 60 = 160.
        ballCenterX = (1 - 0.1f * progress) * sidebarWidth + ballRadius - (radius * 2.0f + ballRadius * 2.0f) * progress;
        ballPath.reset();
        ballPath.addCircle(ballCenterX, centerY, ballRadius, Path.Direction.CW);
        // Path.op exists only from API 19, so older devices draw the plain circle.
        if (Build.VERSION.SDK_INT >= 19) {
            ballPath.op(backgroundPath, Path.Op.DIFFERENCE);
        }
        ballPath.close();
        canvas.drawPath(ballPath, backgroundPaint);
    }

    /**
     * Draw the triangle
     *
     * @param canvas Canvas
     */
    private void drawArrow(Canvas canvas) {
        // A right-pointing triangle. Its base corners lie on the ball's edge because (2/3)² +
        // (√5/3)² = 1, and its tip sits 1.5 ballRadius from the center.
        arrowPath.reset();
        arrowPath.moveTo(ballCenterX + arrowInset, centerY + arrowHalfHeight);
        arrowPath.lineTo(ballCenterX + arrowTipOffset, centerY);
        arrowPath.lineTo(ballCenterX + arrowInset, centerY - arrowHalfHeight);
        arrowPath.close();
        canvas.drawPath(arrowPath, backgroundPaint);
    }

    ValueAnimator animator;

    /**
     * The animator is created on first use and reused. Cancelling it before setting new values
     * stops any running animation, so only one sequence writes progress, and each frame
     * invalidates to trigger onDraw.
     */
    private void animateProgress(float... values) {
        if (animator == null) {
            animator = new ValueAnimator();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.cancel();
        animator.setFloatValues(values);
        animator.start();
    }

    public List<String> getLetters() {
        return letters;
    }

    /**
     * Only redraws; letterSpacing keeps the value from the last onMeasure until the view is
     * measured again.
     */
    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    /**
     * The width from the last onMeasure, or zero before the first measure.
     */
    public int getmWidth() {
        return sidebarWidth;
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Called from touch handling on the UI thread with the newly selected letter.
     */
    public interface OnTouchLetterChangeListener {
        void onLetterChanged(String letter);
    }
}
