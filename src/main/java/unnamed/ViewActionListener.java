/*
 * Callback for a click or a long click on a given non-null view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewActionListener extends ViewListenerBase {

  void onViewClick(@NonNull View v);

  void onViewLongClick(@NonNull View v);

}
