package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态监听接口
 * Refresh state listening interface
 */
public interface RefreshStateListener {
    /**
     * 状态改变时回调
     * Callback on status change
     * @param oldState 原来的状态
     * @param newState 现在的状态
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY ,RestrictTo.Scope.LIBRARY_GROUP ,RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull Event2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
