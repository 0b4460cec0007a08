package unnamed;

public final class Fraction {

    public Fraction(double v) {
        // Any digits past the fourth decimal place are dropped by the long cast, not rounded.
        this((long) (v * 10000), 10000L);
    }

    public final long numerator;

    public final long denominator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public long getDenominator() {
        return denominator;
    }
    public long getNumerator() {
        return numerator;
    }

    public double toDouble() {
        return (double) numerator / denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
