/*
 * Abstract regex pattern type whose static compile and isPcreLike calls delegate to
 * com.google.common.base.b, while subclasses supply flags, a matcher, pattern text and toString.
 */
package unnamed;

@ErrorProneAnnotation
@ApiAnnotation
public abstract class RegexPattern {


    public static RegexPattern compile(String pattern) {
        return com.google.common.base.b.a(pattern);
    }


    public static boolean isPcreLike() {
        return com.google.common.base.b.g();
    }

    public abstract int flags();

    public abstract RegexMatcher matcher(CharSequence input);

    public abstract String pattern();

    @Override
    public abstract String toString();
}
