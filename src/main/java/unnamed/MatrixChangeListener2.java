package unnamed;

import android.graphics.RectF;

/**
 * Callback that receives the displayed area every time the matrix changes.
 */
public interface MatrixChangeListener2 {

    /**
     * 矩阵值改变
     *
     * @param rect 显示的区域
     */
    void onMatrixChanged(RectF rect);


}
