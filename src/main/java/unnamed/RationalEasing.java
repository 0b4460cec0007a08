package unnamed;

/**
 * Implements a rational easing function with a shape and a midpoint.
 */
public class RationalEasing
        extends Easing {
    public static final boolean DEBUG_ENABLED = false;
    public double scale;
    public double shape;
    public double midpoint;

    public RationalEasing(String description) {
        this.description = description;

        // Expects name(shape, midpoint, ...). Without a comma after midpoint, indexOf gives -1 and
        // substring throws.
        int n1 = description.indexOf('(');
        int n2 = description.indexOf(',', n1);
        this.shape = Double.parseDouble(description.substring(n1 + 1, n2).trim());
        n1 = n2 + 1;
        n2 = description.indexOf(',', n1);
        this.midpoint = Double.parseDouble(description.substring(n1, n2).trim());
    }

    @Override
    public double valueAt(double value) {
        return value(value);
    }

    @Override
    public double derivativeAt(double value) {
        return derivative(value);
    }

    /**
     * the derivative of the curve
     * @param value domain t = [0. ...1]
     * @return f'(t)
     */
    public final double derivative(double value) {
        double pos = this.midpoint;
        double a = this.shape;
        double b = 1.0;
        double p1;
        if (value < pos) {
            b = pos;
            // shape·midpoint² / (shape·(midpoint − t) + t)² is the first branch's derivative, so
            // f'(0) = 1/shape.
            p1 = (double)((double)(a * pos) * b);
            pos -= value;
            value = (double)(((double)(pos * a) + value) * ((double)(a * pos) + value));
        } else {
            double k = b - pos;
            p1 = (double)((double)(a * k) * k);
            pos -= value;
            value = (double)(((a * (-pos)) - value + b) * ((a * (-pos)) - value + b));
        }
        return p1 / value;
    }

    /**
     * the curve equation is
     * <p> f(x)= x * midpoint / (x + shape * (midpoint -x ))
     *        for  0 .. midpoint
     *
     * @param value domain t = [0. ...1]
     * @return f(t) range = [0...1]
     */

    public final double value(double value) {
        double pos = this.midpoint;
        double a = this.shape;
        double b = 1.0;
        if (value < pos) {
            b = pos;
            // With shape 2 and midpoint 0.5, f(0.25) = 0.125 / 0.75 ≈ 0.167. With shape 1 the
            // curve is f(t) = t.
            return (double)(b * value) / (double)((double)(a *  (b - value)) + value);
        }
        double k = b - pos;
        // Both branches give midpoint at t = midpoint, and this one gives f(1) = 1.
        return (double)(k * (value - b)) / (double)(b -value - (double) (a * (pos - value))) + b;
    }
}
