/*
 * Lays out the referenced elements as a horizontal chain. A first loop calls s() on every
 * reference. A second loop links the first reference to the start anchor, each later reference to
 * the one before it, and finally the last one to the end anchor. Bias and chain style are then
 * applied to the head reference only. If references is empty, neither loop runs and nothing is
 * set.
 */
package unnamed;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.State;

/**
 * Represents a Horizontal Chain state.
 */
public class HorizontalChainState extends HelperBase {
    public HorizontalChainState(State state) {
        super(state, State.Helper.HORIZONTAL_CHAIN);
    }

    @Override
    public void apply() {
        ConstraintReference first = null;
        ConstraintReference previous = null;
        // This pass runs over every reference before any link is made, so s() always precedes the
        // linking calls.
        for (Object ref : references) {
            ConstraintReference reference = helperState.e(ref);
            reference.s();
        }
        for (Object ref : references) {
            ConstraintReference constraintReference = helperState.e(ref);
            if (first == null) {
                // startToStart takes priority over startToEnd, and both use startMargin. If
                // neither is set, the head is attached to State.j.
                if (startToStart != null) {
                    constraintReference.t0(startToStart).X(startMargin);
                } else if (startToEnd != null) {
                    constraintReference.s0(startToEnd).X(startMargin);
                } else {
                    constraintReference.t0(State.j);
                }
                first = constraintReference;

            }
            // For references A, B, C this calls A.y(B), B.s0(A), B.y(C) and C.s0(B), giving each
            // pair a link in both directions.
            if (previous != null) {
                previous.y(constraintReference.getKey());
                constraintReference.s0(previous.getKey());
            }
            previous = constraintReference;
        }
        // previous now holds the last reference. With a single reference it is also first, so both
        // ends attach to the same element.
        if (previous != null) {
            if (endToStart != null) {
                previous.y(endToStart).X(endMargin);
            } else if (endToEnd != null) {
                previous.x(endToEnd).X(endMargin);
            } else {
                previous.x(State.j);
            }
        }

        if (first != null) {
            // bias is applied only when it differs from 0.5, so the default value leaves the head
            // unchanged.
            if (bias != 0.5f) {
                first.T(bias);
            }
            // SPREAD, SPREAD_INSIDE and PACKED map to 0, 1 and 2; any other style sets nothing.
            switch (chainStyle) {
                case SPREAD:
                    first.m0(0);
                    break;
                case SPREAD_INSIDE:
                    first.m0(1);
                    break;
                case PACKED:
                    first.m0(2);
                    break;
                default:
                    break;
            }
        }
    }
}
