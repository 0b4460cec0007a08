/*
 * Callback that receives a success flag and two lists of strings.
 */
package unnamed;

import java.util.List;

public interface ResultCallback6 {

    void onResult(boolean result, List<String> nameCards, List<String> names);
}
