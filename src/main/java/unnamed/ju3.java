/*
 * Accessors over d6c returning a ChangeType, strings, ints, three ByteStrings and a c80 list
 * indexed through yb.
 */
package unnamed;

import com.google.api.ChangeType;
import com.google.protobuf.ByteString;

import java.util.List;

public interface ju3 extends d6c {
    int Ce();

    ChangeType M9();

    List<c80> Rd();

    String Td();

    ByteString Y7();

    ByteString Z9();

    ByteString ed();

    String getElement();

    int k7();

    c80 yb(int p0);

    String zf();
}
