/*
 * Manages the background tint of one view, drawing on three sources. The first is an explicit tint
 * set through the support setters. The second is an internal tint that TintManager derives from
 * the background resource. The third is the tint stored on the view itself through
 * ViewInsetsHelper. loadFromAttributes reads the background and tint attributes. The setters and
 * onSetBackgroundDrawable update this state and then call applySupportBackgroundTint, which
 * re-tints the current background drawable. backgroundResId holds the background's resource id, or
 * -1 after a drawable is set directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewBackgroundHelper {

    @NonNull
    public final View view;
    public final TintManager tintManager;

    // 背景tint
    public TintInfo backgroundTintInfo;

    // 从View读取背景tint时复用的临时对象
    public TintInfo imageTintInfo;

    // 由背景资源得到的内部tint
    public TintInfo internalTintInfo;

    //内部背景资源id
    public int backgroundResId = -1;

    public ViewBackgroundHelper(@NonNull View view) {
        this.view = view;
        tintManager = TintManager.get();
    }

    /**
     * 将View上设置的背景tint应用到drawable
     */
    public final boolean applyTintFromView(@NonNull Drawable drawable) {
        // imageTintInfo is reused and cleared on every call, so only the first call allocates and
        // flags left from a previous call cannot carry over.
        if (imageTintInfo == null) {
            imageTintInfo = new TintInfo();
        }
        final TintInfo tint = imageTintInfo;
        tint.clear();

        final ColorStateList tintList = ViewInsetsHelper.getBackgroundTintList(view);
        if (tintList != null) {
            tint.hasTintList = true;
            tint.tintList = tintList;
        }

        final PorterDuff.Mode mode = ViewInsetsHelper.getBackgroundTintMode(view);
        if (mode != null) {
            tint.hasTintMode = true;
            tint.tintMode = mode;
        }
        // Returns true only when the view carries a tint list or a tint mode. The caller then
        // skips its own tint sources.
        if (tint.hasTintList || tint.hasTintMode) {
            TintManager.tintDrawable(drawable, tint, view.getDrawableState());
            return true;
        }
        return false;
    }

    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            // When an internal tint exists, the view's own tint takes precedence. If the view has
            // no tint, or there is no internal tint, the explicit backgroundTintInfo wins over
            // internalTintInfo. Example: a resource background with an internal tint, followed by
            // setSupportBackgroundTintList and no view tint, applies the explicit list.
            if (!hasInternalBackgroundTint() || !applyTintFromView(background)) {
                if (backgroundTintInfo != null) {
                    TintManager.tintDrawable(background, backgroundTintInfo, view.getDrawableState());
                } else if (internalTintInfo != null) {
                    TintManager.tintDrawable(background, internalTintInfo, view.getDrawableState());
                }
            }
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        // Reports only the explicitly set tint, never the internal one, and returns null if none
        // was set.
        return backgroundTintInfo != null ? backgroundTintInfo.tintList : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintInfo != null ? backgroundTintInfo.tintMode : null;
    }

    public void loadFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        final int[] attrIds = AppCompatR.styleable.ViewBackgroundHelper;
        TypedArrayWrapper typedArray = TypedArrayWrapper.obtainStyledAttributes(context, attrs, attrIds, defStyleAttr, 0);

        ViewInsetsHelper.saveAttributeDataForStyleable(view, view.getContext(),
                attrIds, attrs, typedArray.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            final int backgroundResId = AppCompatR.styleable.ViewBackgroundHelper_android_background;
            if (typedArray.hasValue(backgroundResId)) {
                // Records the resource id and falls back to -1 if the attribute holds no resource,
                // so later tint lookups use the real background resource.
                this.backgroundResId = typedArray.getResourceId(backgroundResId, -1);
                //加载背景资源对应的tintList
                ColorStateList tintList = tintManager.getTintList(view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            final int backgroundTint = AppCompatR.styleable.ViewBackgroundHelper_backgroundTint;
            if (typedArray.hasValue(backgroundTint)) {
                ViewInsetsHelper.setBackgroundTintList(view, typedArray.getColorStateList(backgroundTint));
            }
            final int backgroundTintMode = AppCompatR.styleable.ViewBackgroundHelper_backgroundTintMode;
            if (typedArray.hasValue(backgroundTintMode)) {
                // parseTintMode receives -1 when the value is missing and falls back to null.
                ViewInsetsHelper.setBackgroundTintMode(view, TintModes.parseTintMode(typedArray.getInt(backgroundTintMode, -1), null));
            }
        } finally {
            // The typed array is recycled even if reading throws, and it must not be used
            // afterwards.
            typedArray.recycle();
        }
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the internal tint from the old resource
        // is dropped before re-tinting.
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
        // With no TintManager, the internal tint is cleared instead of being looked up.
        setInternalBackgroundTint(tintManager != null ?
                tintManager.getTintList(view.getContext(), resId) : null);

        applySupportBackgroundTint();
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (internalTintInfo == null) {
                internalTintInfo = new TintInfo();
            }
            internalTintInfo.tintList = tint;
            internalTintInfo.hasTintList = true;
        } else {
            // Passing null removes the internal tint entirely, so hasInternalBackgroundTint
            // returns false afterwards.
            internalTintInfo = null;
        }
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        // Setting the list keeps any mode set earlier, because both live in the same
        // backgroundTintInfo.
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintInfo();
        }
        backgroundTintInfo.tintList = tint;
        backgroundTintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintInfo();
        }
        backgroundTintInfo.tintMode = tintMode;
        backgroundTintInfo.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public final boolean hasInternalBackgroundTint() {
        return internalTintInfo != null;
    }
}
