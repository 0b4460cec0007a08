/*
 * A RecyclerView that caps its measured height at a size read from layout attributes, and stops an
 * enclosing RecyclerView from taking over gestures that start on it. The enclosing list is found
 * by walking up the view parents after the first size change. After that, each press inside this
 * view's screen rectangle tells the outer list not to intercept, if this list scrolls vertically
 * and holds more than two items. Lifting the finger releases that hold. Without an enclosing list,
 * touches pass straight to the base class.
 */
package com.fd.mod.customservice.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.customservice.AppResources;

public class MaxHeightRecyclerView extends RecyclerView {

  /**
   * Upper bound in pixels for the measured height. Zero or below leaves the parent's height spec
   * as it is, and that includes the -1 or -2 that getLayoutDimension returns for match_parent or
   * wrap_content.
   */
  public int maxHeight;

  /**
   * 父RecyclerView
   */
  public RecyclerView parentRecyclerView;

  /**
   * 上次的触摸事件
   */
  public float lastRawX, lastRawY;

  /**
   * Built from code without attributes, so maxHeight stays 0 and the height is not capped unless
   * the field is set directly.
   */
  public MaxHeightRecyclerView(Context context) {
    super(context);
  }

  public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs);
  }

  /**
   * Gets the rectangle coordinates of the view on the screen
   *
   * @param view target view
   * @return RectF on screen
   */
  public static RectF getScreenRect(View view) {
    // getLocationOnScreen gives screen coordinates, the same space as MotionEvent raw coordinates.
    // For example, a 300x400 view placed at (20,100) yields the rectangle (20,100,320,500).
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return new RectF(
        location[0],
        location[1],
        location[0] + view.getWidth(),
        location[1] + view.getHeight());
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    final TypedArray array = context.obtainStyledAttributes(
        attrs, AppResources.styleable.MaxHeightRecyclerView);

    // The current value, 0 at construction, is kept when the attribute is absent.
    maxHeight = array.getLayoutDimension(AppResources.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);

    array.recycle();
  }

  /**
   * 查找父RecyclerView
   */
  public final void findParentRecyclerView() {
    // Starts at the direct parent and stops at the nearest RecyclerView ancestor. If there is
    // none, parentRecyclerView stays null and touch handling is left to the base class.
    ViewParent parent = getParent();
    while (parent != null) {
      if (parent instanceof RecyclerView) {
        parentRecyclerView = (RecyclerView) parent;
        return;
      }
      parent = parent.getParent();
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    if (parentRecyclerView == null) {
      return super.dispatchTouchEvent(e);
    }
    // Comparing raw coordinates with the on-screen rectangle means a press counts only when it
    // lands on this view, wherever the outer list has scrolled it.
    RectF rectF = getScreenRect(this);
    float x = e.getRawX();
    float y = e.getRawY();
    boolean isValid = rectF.contains(e.getRawX(), e.getRawY());
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Only the press decides. Move events pass through untouched, and the outer list keeps the
        // hold until the finger lifts.
        if (isValid) {
          //在MaxHeightRecyclerView区域内
          if (getLayoutManager().canScrollVertically() && getAdapter().getItemCount() > 2) {
            //本身能滚动，禁止父容器(parentRecyclerView)点击事件的截取
            parentRecyclerView.requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
      // Releasing here lets the next gesture, if it starts outside this view, scroll the outer
      // list again.
      case MotionEvent.ACTION_UP:
        //重置
        parentRecyclerView.requestDisallowInterceptTouchEvent(false);
        break;
    }
    lastRawX = x;
    lastRawY = y;
    return super.dispatchTouchEvent(e);
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    // AT_MOST lets the content be shorter than maxHeight but never taller. For example, with
    // maxHeight 600, ten 100-pixel rows measure 600 and scroll, while three rows measure 300.
    super.onMeasure(widthSpec, maxHeight > 0
        ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        : heightSpec);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH) {
    super.onSizeChanged(w, h, oldW, oldH);
    // By the time the size changes, the view has a parent. The lookup runs until an ancestor is
    // found and the result is then kept.
    if (parentRecyclerView == null) {
      findParentRecyclerView();
    }
  }
}
