/*
 * Contract for objects that expose a ConstraintWidget and later push their pending changes through
 * apply.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface ConstraintWidgetProvider {

    /**
     * 获取ConstraintWidget
     * @return ConstraintWidget
     */
    ConstraintWidget getConstraintWidget();

    /**
     * 应用修改, Apply到View上
     */
    void apply();
}
