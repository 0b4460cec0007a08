/*
 * Edit text that, on any touch or click, takes focus and puts the cursor after the last character.
 */
package com.fd.mod.trade.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class SelectionEditText extends AppCompatEditText {

    public SelectionEditText(Context context) {
        this(context, null);
    }

    public SelectionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Returning false leaves the event to normal handling, so focus, selection and the click
        // listener below still work.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                requestFocus();
                setSelection(getText().length()); //将光标放到最后
                return false;
            }
        });
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                setSelection(getText().length()); //将光标放到最后
            }
        });
    }
}
