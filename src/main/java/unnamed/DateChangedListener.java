/*
 * Single-method callback that hands a Date to onDateChanged.
 */
package unnamed;

import java.util.Date;

public interface DateChangedListener {

  void onDateChanged(Date date);
}
