/*
 * An empty subclass that inherits BaseClass unchanged.
 */
package unnamed

class NoOpSubclass : BaseClass() {
}
