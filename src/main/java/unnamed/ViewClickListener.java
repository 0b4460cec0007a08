/*
 * A single-method callback that receives the clicked View, so it can be written as a lambda.
 */
package unnamed;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
