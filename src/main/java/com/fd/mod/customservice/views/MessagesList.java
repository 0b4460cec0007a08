/*
 * A RecyclerView that reports every finger press to an optional listener and takes a gesture away
 * from its children once it moves more vertically than horizontally. Presses are reported in
 * dispatchTouchEvent, before any child sees the event. Interception compares the raw movement
 * since the previous event, which is held in lastX and lastY.
 */
package com.fd.mod.customservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Nullable2;

public class MessagesList extends RecyclerView {

  public ClickListener clickListener;
  public float lastX, lastY;

  public MessagesList(Context context) {
    super(context);
  }

  public MessagesList(Context context, @Nullable2 AttributeSet attrs) {
    super(context, attrs);
  }

  public MessagesList(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Fires for every press, even one that a child goes on to handle as a tap.
    if (ev.getAction() == MotionEvent.ACTION_DOWN && clickListener != null) {
      clickListener.onTouchDown();
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    boolean intercept = false;
    float x = e.getRawX();
    float y = e.getRawY();
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastX = e.getRawX();
        lastY = e.getRawY();
        // The base call lets RecyclerView record its own press state, which its later scrolling
        // relies on. Its return value is ignored.
        super.onInterceptTouchEvent(e);
        // 继续执行MOVE分支：此时位移为0，不拦截
      case MotionEvent.ACTION_MOVE:
        //垂直分量大于横向分量时拦截
        intercept = Math.abs(x - lastX) < Math.abs(y - lastY);
        break;
      case MotionEvent.ACTION_UP:
        break;
    }
    // Updated on every event, so each move is compared with the event just before it rather than
    // with the press point. For example, a step of dx 3, dy 8 is intercepted, but dx 8, dy 3 is
    // not.
    lastX = x;
    lastY = y;
    return intercept;
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface ClickListener {
    void onTouchDown();
  }
}
