/*
 * Shows bitmaps with rounded corners by wrapping each bitmap that reaches the view in a
 * RoundedBitmapDrawable with one corner radius. The three image setters route bitmaps through
 * createRoundedBitmapDrawable, while anything that is not a bitmap goes to the normal ImageView
 * handling unchanged.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.brimeto.android.R;

import unnamed.DensityUtils2;
import unnamed.Nullable2;

public class RoundedBitmapDrawableView extends AppCompatImageView {

    int mCornerRadius;

    public RoundedBitmapDrawableView(Context context) {
        this(context, null);
    }

    public RoundedBitmapDrawableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedBitmapDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, R.styleable.RoundedBitmapDrawableView, defStyleAttr, 0);

        // The radius comes from the cornerRadius attribute, 4dp if absent, and is read only here;
        // no setter changes it later.
        mCornerRadius =
                a.getDimensionPixelSize(
                        R.styleable.RoundedBitmapDrawableView_cornerRadius,
                        DensityUtils2.dpToPx(4.0F));

        a.recycle();
    }

    private Drawable createRoundedBitmapDrawable(Bitmap bitmap) {

        final RoundedBitmapDrawable roundedBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // Every call wraps the bitmap in a new drawable using the current radius.
        roundedBitmapDrawable.setCornerRadius(mCornerRadius);
        return roundedBitmapDrawable;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // Handed to super directly because the drawable is already rounded.
            super.setImageDrawable(createRoundedBitmapDrawable(bitmap));
        } else {
            super.setImageBitmap(null); // fallback
        }
    }

    @Override
    public void setImageDrawable(@Nullable2 Drawable drawable) {
        // Only a BitmapDrawable that holds a bitmap is rounded; any other drawable is shown as
        // given.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null) {
                drawable = createRoundedBitmapDrawable(bitmap);
            }
        }
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int id) {
        // decodeResource returns null for resources that are not bitmaps, such as vector
        // drawables, and then the resource is loaded the normal way without rounding.
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);

        if (bitmap != null) {
            super.setImageDrawable(createRoundedBitmapDrawable(bitmap));
        } else {
            super.setImageResource(id);
        }
    }
}
