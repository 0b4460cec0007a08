/*
 * Abstract pair of a String and a String list, with the factory a creating the b31 subclass.
 */
package unnamed;

import java.util.List;

@v01
public abstract class yd8 {
    public static yd8 a(String s, List<String> list) {
        return new b31(s, list);
    }

    public abstract List<String> b();

    public abstract String c();
}
