/*
 * ViewModel holding two mutable string lists, names and labels, each starting empty.
 */
package unnamed;


import androidx.lifecycle.ViewModel;
import java.util.ArrayList;
import java.util.List;

public class StringListPair extends ViewModel {
    public List<String> names = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
}
