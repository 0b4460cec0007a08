/*
 * Constraint helper of kind ALIGN_VERTICALLY. For each element of f0, apply takes the
 * ConstraintReference from d0 and calls t() on it. For each of two sides it then uses the first
 * non-null of two fields, falling back to State.j, and sets a bias only when it differs from the
 * default.
 */
package unnamed;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.HelperReference;
import androidx.constraintlayout.core.state.State;

/**
 * A helper to keep things centered vertically
 */
public class VerticalAlignHelper extends HelperReference {
    /**
     * 0.5 is the value apply leaves alone; only a changed bias is passed to B0.
     */
    public float bias = 0.5f;

    public VerticalAlignHelper(State state) {
        super(state, State.Helper.ALIGN_VERTICALLY);
    }

    @Override
    public void apply() {
        for (Object id: f0) {
            ConstraintReference reference = d0.e(id);
            reference.t();
            // O takes precedence over P, and State.j is used when both are null.
            if (O != null) {
                reference.w0(O);
            } else if (P != null) {
                reference.v0(P);
            } else {
                reference.w0(State.j);
            }
            // Q takes precedence over R, and State.j is used when both are null.
            if (Q != null) {
                reference.n(Q);
            } else if (R != null) {
                reference.m(R);
            } else {
                reference.m(State.j);
            }
            if (bias != 0.5f) {
                reference.B0(bias);
            }
        }
    }
}
