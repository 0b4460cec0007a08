/*
 * Only namespaces an empty nested Model class and holds no state.
 */
package unnamed

class ModelHolder {
    class Model
}
