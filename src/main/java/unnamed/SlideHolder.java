/*
 * View holder for slide content that forwards click and long-click callbacks to the inherited
 * delegate, with a lookup from a parent group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class SlideHolder extends BaseSlideHolder implements ViewActionListener {

    public SlideHolder(Context context, ViewGroup root, View view) {
        super(context, root, view);
    }

    /**
     * 从 parent 上获取 SlideHolder。
     */
    public static SlideHolder fromParent(ViewGroup parent) {
        // Casts whatever holder the base class returns for this group, so a holder of another type
        // fails the cast.
        return (SlideHolder) BaseSlideHolder.fromGroup(parent);
    }

    @Override
    public void onViewLongClick(@NonNull View v) {
        delegate.onViewLongClick(v);
    }

    @Override
    public void onViewClick(@NonNull View v) {
        delegate.onViewClick(v);
    }
}
