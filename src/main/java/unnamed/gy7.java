/*
 * Declares methods returning com.google.firebase.perf.v1 types and plain values; da(int) and vc()
 * return b by index and as a list, and ef(int) and C9() do the same for d.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface gy7 extends d6c {
    int Ab();

    List<com.google.firebase.perf.v1.d> C9();

    int R6();

    com.google.firebase.perf.v1.e Zb();

    com.google.firebase.perf.v1.b da(int index);

    boolean dh();

    com.google.firebase.perf.v1.d ef(int index);

    String l2();

    boolean l5();

    ByteString s2();

    List<com.google.firebase.perf.v1.b> vc();
}
