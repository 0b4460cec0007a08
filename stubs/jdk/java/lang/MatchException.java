// A small replacement for Java 21's java.lang.MatchException, which the Java 17 host lacks: places 6.x (the served
// version) names it in its switches. Patched into java.base for the tests and the start (pom.xml), never into the app.
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
