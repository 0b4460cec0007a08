/*
 * Static helpers for views: shortening a TextView to a set number of lines with a tappable suffix
 * that brings back the full text, measuring text widths, reading system bar sizes, saving and
 * restoring the decor background around system bar changes, drawing rounded bitmaps and gradients,
 * and setting colors, levels and visibility on several views at once. makeDecorTransparent and
 * setNavigationBarColor share state through the decor view's TAG_ORIGINAL_DECOR_BG tag. The first
 * saves the background and the second restores it and then clears the tag. ellipsizeAfterLayout
 * stores the full text as the view's plain tag, and the click span from buildUnderlinedLinkText
 * reads that tag back.
 */
package com.brimeto.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.fd.lib.common.CommonResources;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import unnamed.ContextColorCompat;
import unnamed.DensityUtils;
import unnamed.DeprecatedAnnotation2;
import unnamed.SystemBarsHelper;

public class ViewUtils {


    /**
     * Copies text and, if underlinedString occurs in it, spans only its first occurrence with a
     * click handler and a recolor. Otherwise the copy is returned without spans. A click replaces
     * the view's text with its tag's string, so the tag must be set first, as ellipsizeAfterLayout
     * does. Example: for "abc...more" and "more", the spans cover 6 to 10.
     */
    public static SpannableStringBuilder buildUnderlinedLinkText(Spanned text,
                                                                 final TextView view,
                                                                 final String underlinedString) {
        String str = text.toString();
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (str.contains(underlinedString)) {
            int start = str.indexOf(underlinedString);
            int end = str.indexOf(underlinedString) + underlinedString.length();
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Setting the same layout params again requests a fresh layout, so the view
                    // can resize for the longer text.
                    view.setLayoutParams(view.getLayoutParams());
                    view.setText(view.getTag().toString(), TextView.BufferType.SPANNABLE);
                }
            }, start, end, 0);
            // Despite its UnderlineSpan type, this span paints the range in a fixed link color and
            // turns underlining off.
            sb.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#007aff"));
                    ds.setUnderlineText(false);
                }

            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Delegates unchanged. ellipsizeAfterLayout builds its suffix link through this name.
     */
    public static SpannableStringBuilder buildClickableText(Spanned text, final TextView view, final String underlinedString) {
        return buildUnderlinedLinkText(text, view, underlinedString);
    }

    /**
     * Animates the next layout change under sceneRoot over 150 ms. Every RecyclerView is left out
     * of the transition.
     */
    public static void beginAutoTransition(ViewGroup sceneRoot) {
        TransitionSet transition = new AutoTransition();
        transition.excludeTarget(RecyclerView.class, true);
        transition.setDuration(150);
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }

    /**
     * Returns true only if each item, measured at textSize plus paddingDpX on each side, fits an
     * equal share of the usable width, and the summed widths stay below that width. A null or
     * empty list gives false. Example: 360 px usable and three items give a 120 px share, so items
     * of 100, 110 and 130 px fail because 130 > 120.
     */
    public static boolean fitsInOneLine(ArrayList<String> textList, int textSize, int paddingDpX) {
        if (textList == null || textList.size() == 0)
            return false;

        //屏幕宽度减去左右共40dp后的可用宽度
        float totalWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(40.0F);
        float sonWidth = totalWidth / textList.size();
        float total = 0;
        boolean isOneLine = true;
        for (String text : textList) {
            float width = measureTextWidth(text, textSize) + DensityUtils.dpToPx(paddingDpX) * 2;
            if (width > sonWidth)
                isOneLine = false;
            total += width;
        }

        // While each item fits its share, the sum can reach the full width only if every item
        // exactly equals its share, and that case counts as not fitting.
        if (total >= totalWidth)
            isOneLine = false;
        return isOneLine;
    }

    /**
     * scrollRange is how far the text layout's height exceeds the height inside the compound
     * paddings, and zero means nothing to scroll. Requires a laid-out view, since it reads
     * getLayout(). Example: layout 500, view 300, paddings 20 and 20 give range 240, so scrollY 0
     * returns true because 0 < 239.
     */
    public static boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * View-tag key under which makeDecorTransparent keeps the decor view's background for
     * setNavigationBarColor to put back.
     */
    public static final int TAG_ORIGINAL_DECOR_BG =
            CommonResources.id.tag_original_decor_bg;

    /**
     * Below the VANILLA_ICE_CREAM API level, it makes the decor fit system windows and colors the
     * navigation bar directly. From that level on, it puts back the saved decor background, or
     * paints color if none was saved, and then has SystemBarsHelper apply insets to the content.
     * Any exception is printed and gives false.
     */
    public static boolean setNavigationBarColor(Activity activity, int color) {
        try {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.setDecorFitsSystemWindows(window, true);
                window.setNavigationBarColor(color);
            } else {
                View decorView = window.getDecorView();

                Object tag = decorView.getTag(TAG_ORIGINAL_DECOR_BG);
                if (tag instanceof Drawable) {
                    decorView.setBackground((Drawable) tag);
                } else {
                    decorView.setBackgroundColor(color);
                }


                // Clearing the tag lets the next makeDecorTransparent capture the current
                // background again.
                decorView.setTag(TAG_ORIGINAL_DECOR_BG, null);

                SystemBarsHelper.applyInsetsToContent(activity);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fills a new ARGB_8888 bitmap with a solid rounded rectangle. Only cornerRadius goes through
     * dpToPx, while width and height are used as given. Bitmap.createBitmap throws if either is
     * zero or negative.
     */
    public static Bitmap createRoundedBitmap(int color, int cornerRadius, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setBounds(0, 0, width, height);
        drawable.setCornerRadius(DensityUtils.dpToPx(cornerRadius));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds a linear gradient through colors along orientation, with cornerRadius passed through
     * dpToPx. Bounds are left for the view that draws it to set.
     */
    public static Drawable createGradientDrawable(GradientDrawable.Orientation orientation, int[] colors, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(DensityUtils.dpToPx(cornerRadius));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    /**
     * Looks up the platform's dimension resource by name. If the resource is not defined the
     * identifier is 0 and the method returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = 0;
        if (resourceId > 0)
            height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Same lookup as getNavigationBarHeight, for the status bar dimension, also giving 0 when it
     * is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Saves the decor background only if no saved background is already stored. Repeated calls
     * therefore keep the first saved background until setNavigationBarColor clears it. Then
     * SystemBarsHelper resets the bars. Exceptions are printed and give false.
     */
    public static boolean makeDecorTransparent(Activity activity) {
        try {
            Window window = activity.getWindow();

            View decorView = window.getDecorView();

            if (decorView.getTag(TAG_ORIGINAL_DECOR_BG) == null) {
                decorView.setTag(TAG_ORIGINAL_DECOR_BG, decorView.getBackground());
            }

            SystemBarsHelper.resetBarsToDefault(window);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * After the first pre-draw that has a layout, checks whether the text runs past maxLines. If
     * it does, it trims characters from the end of the last allowed line and appends "..." plus
     * underlinedString until the text fits. That suffix is then made tappable to show finalDes. A
     * maxLines of zero or less leaves the text as it is.
     */
    @DeprecatedAnnotation2
    public static void ellipsizeAfterLayout(TextView textView, String finalDes, int maxLines, String underlinedString) {
        final ViewTreeObserver observer = textView.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The full text is stored as the tag, which the click span reads. This runs on
                // every pass, including passes before a layout exists.
                textView.setTag(finalDes);

                Layout layout = textView.getLayout();
                if (layout == null) {
                    // With no layout yet, the listener stays registered and this frame draws
                    // normally. The check is retried on the next pre-draw.
                    return true;
                }
                // Removed once a layout exists, so the trimming runs a single time.
                observer.removeOnPreDrawListener(this);
                int lineCount = layout.getLineCount();

                CharSequence text = textView.getText();

                if (maxLines > 0) {
                    if (lineCount > maxLines) {
                        int end = layout.getLineEnd(maxLines - 1);
                        int currEnd = end;
                        // len is how many characters are cut from the end of the last allowed
                        // line. It starts with room for "..." plus the suffix and grows by 2 each
                        // pass. Example: suffix "more" and end 80 keep 73, then 71, then 69
                        // characters. The loop stops when the line count fits or len reaches end.
                        int len = 3 + underlinedString.length();
                        while (len < end && textView.getLayout().getLineCount() > maxLines) {
                            Log.e("chj", "end->" + len);
                            currEnd = end - len;
                            CharSequence seq = text.subSequence(0, currEnd);
                            textView.setText(seq + "..." + underlinedString);
                            len += 2;
                        }

                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        // The movement method is set so the ClickableSpan receives taps. The
                        // shortened text goes through Html.fromHtml before its suffix is spanned.
                        textView.setText(buildClickableText(Html.fromHtml(textView.getText().toString()), textView, underlinedString), TextView.BufferType.SPANNABLE);
                    }
                }
                // Returning false cancels this draw, so the next frame shows the replaced text.
                return false;
            }

        });
    }

    /**
     * Uses a fresh Paint with the default typeface, sized by spToPx(textSize), so a view with
     * another font may measure differently.
     */
    public static float measureTextWidth(String text, int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.spToPx(textSize));
        return paint.measureText(text);
    }

    /**
     * times holds the last times.length call timestamps. Each call shifts them left and appends
     * the current uptime. It returns true when the oldest stamp is still within timeMillis of now.
     * Example: length 3 and 1000 ms with calls at 0, 300 and 600 keep 0 as the oldest stamp, so 0
     * < -400 fails and the call is throttled. The caller must keep the same array between calls.
     */
    public static boolean isThrottled(long[] times, long timeMillis) {
        System.arraycopy(times, 1, times, 0, times.length - 1);
        times[times.length - 1] = SystemClock.uptimeMillis();
        if (times[0] < (SystemClock.uptimeMillis() - timeMillis)) {
            return false;
        }
        return true;
    }

    /**
     * Re-enables the view after 2000 ms through a Runnable posted on the view.
     */
    public static void disableTemporarily(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 2000);
    }

    /**
     * Makes the item span every column. It only takes effect on views whose params are already
     * StaggeredGridLayoutManager params, and others are left untouched.
     */
    public static void markFullSpan(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }


    /**
     * The outline reads width and height each time it is queried, so the rounded clip follows
     * later resizes. The radius goes through dpToPx once, here.
     */
    public static void setRoundedOutline(View view, int radius) {
        final int finalRadius = DensityUtils.dpToPx(radius);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), finalRadius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Resolves the ColorStateList once and shares it among every view given.
     */
    public static <T extends TextView> void setTextColors(Context context, int colorsResId, T... textViews) {
        ColorStateList stateList = ContextColorCompat.getColorStateList(context, colorsResId);
        for (TextView textView : textViews) {
            textView.setTextColor(stateList);
        }
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space. Otherwise the text is set
     * and the view is shown.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static <T extends ImageView> void setImageLevels(int drawableLevel, T... imageViews) {
        for (T imageView : imageViews) {
            imageView.setImageLevel(drawableLevel);
        }
    }

    /**
     * Besides the color, sets drawableLevel on each non-null compound drawable among the four
     * relative slots, so level-based drawables switch along with the text.
     */
    public static void setTextColorAndLevel(Context context, int colorsResId, int drawableLevel, TextView... textViews) {
        ColorStateList stateList = ContextColorCompat.getColorStateList(context, colorsResId);

        for (TextView textView : textViews) {
            textView.setTextColor(stateList);
            Drawable[] drawables = textView.getCompoundDrawablesRelative();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    drawable.setLevel(drawableLevel);
                }
            }
        }
    }

    public static void setVisibilities(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
