/*
 * Declares a single method returning a time as a long millisecond count.
 */
package unnamed;

public interface TimeSource2 {

  long getTimeMillis();

}
