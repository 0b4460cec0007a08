/*
 * Draws a row of four digit boxes and lays a fully transparent number field over them: the field
 * holds the real text and the boxes only mirror it. Each text change runs render, which rewrites
 * every box's digit and border, and then tells the listener. Each colour setter reruns render too,
 * since the boxes keep no state of their own. getEnteredCode, getCode and isComplete all read the
 * field's text.
 */
package com.brimeto.android.view.smsconfirmationview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The verification-code input: one box per digit over an invisible number field that takes the typing. A tap
 * focuses the field and opens the keyboard; every change is told to the OnChangeListener with the code so far and
 * whether it is complete.
 */
public class SmsConfirmationView extends FrameLayout {

    /** Told of every change of the entered code; isComplete once it has all its digits. */
    public interface OnChangeListener {
        void onCodeChange(String code, boolean isComplete);
    }

    /**
     * The number of boxes, the field's length cap and the length that counts as complete, all at
     * once.
     */
    private static final int CODE_LENGTH = 4;

    private final LinearLayout symbols;
    private final EditText input;
    private OnChangeListener onChangeListener;
    private int symbolBorderColor = Color.parseColor("#26000000");
    /**
     * Border of the box the next digit goes into; the other boxes use symbolBorderColor.
     */
    private int symbolBorderActiveColor = Color.parseColor("#222222");
    private int symbolBackgroundColor = Color.WHITE;
    private int symbolTextColor = Color.parseColor("#222222");

    public SmsConfirmationView(Context context) {
        this(context, null);
    }

    public SmsConfirmationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        symbols = new LinearLayout(context);
        symbols.setOrientation(LinearLayout.HORIZONTAL);
        symbols.setGravity(Gravity.CENTER);
        // Each box is a 48dp square, and the field gets the same height so that it covers the row.
        int size = dp(48);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView symbol = new TextView(context);
            symbol.setGravity(Gravity.CENTER);
            symbol.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // 12dp gap before every box but the first.
            lp.setMarginStart(i == 0 ? 0 : dp(12));
            symbols.addView(symbol, lp);
        }
        addView(symbols, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap also applies to setText, so setEnteredCode("123456") keeps "1234".
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        // Invisible but still focusable and touchable, so it takes the typing while the boxes show
        // the digits.
        input.setAlpha(0f);
        input.setHint(com.brimeto.android.R.string.enter_code);
        // Added after the row, so it lies on top of the boxes.
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are redrawn before the listener runs, so the listener sees the view
                // already showing the new code.
                render();
                if (onChangeListener != null) {
                    String code = s.toString();
                    // Fires on every edit, deletions included: typing 1, 2, 3, 4 gives four calls,
                    // and only the last has isComplete true.
                    onChangeListener.onCodeChange(code, code.length() == CODE_LENGTH);
                }
            }
        });
        // A tap on the frame itself focuses the field and asks for the keyboard.
        setOnClickListener(v -> showKeyboard());
        // Paints the empty boxes once, with the first box active.
        render();
    }

    public OnChangeListener getOnChangeListener() {
        return onChangeListener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public String getEnteredCode() {
        return input.getText().toString();
    }

    public void setEnteredCode(String code) {
        // null clears the field. The change runs the watcher, so render and the listener run just
        // as for typing.
        input.setText(code == null ? "" : code);
        // Puts the cursor after the last kept digit. It uses the field's length rather than the
        // code's, since the cap may have cut the code.
        input.setSelection(input.length());
    }

    /** The complete code, or an empty string while digits are missing. */
    public String getCode() {
        String code = getEnteredCode();
        // For example "123" gives "" and "1234" gives "1234".
        return code.length() == CODE_LENGTH ? code : "";
    }

    /** Every digit of the code is entered. */
    public boolean isComplete() {
        return getEnteredCode().length() == CODE_LENGTH;
    }

    public void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        // After hiding the keyboard the field also gives up focus; a later tap focuses it again.
        input.clearFocus();
    }

    public void setSymbolBorderColor(int color) {
        symbolBorderColor = color;
        render();
    }

    public void setSymbolBorderActiveColor(int color) {
        symbolBorderActiveColor = color;
        render();
    }

    public void setSymbolBackgroundColor(int color) {
        symbolBackgroundColor = color;
        render();
    }

    public void setSymbolTextColor(int color) {
        symbolTextColor = color;
        render();
    }

    private void showKeyboard() {
        // Focus comes first because the input method opens only for a focused view; SHOW_IMPLICIT
        // is a request the system may decline.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Each box shows its digit; the box the next digit goes into has the active border. */
    private void render() {
        String code = input.getText().toString();
        for (int i = 0; i < symbols.getChildCount(); i++) {
            TextView symbol = (TextView) symbols.getChildAt(i);
            symbol.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            symbol.setTextColor(symbolTextColor);
            // A new drawable per box on each call, because the boxes' stroke colours differ.
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(dp(6));
            box.setColor(symbolBackgroundColor);
            // The active index is min(length, 3): an empty field gives box 0 and "12" gives box 2.
            // A full code keeps the last box, 3, active instead of pointing past the row.
            box.setStroke(dp(1), i == Math.min(code.length(), CODE_LENGTH - 1) ? symbolBorderActiveColor : symbolBorderColor);
            symbol.setBackground(box);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding: at density 2.75, 48 gives 132 and 12 gives 33.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
