/*
 * Holds one mutable Boolean flag, false until setFlag changes it.
 */
package unnamed

class FlagHolder {
    private var flag: Boolean = false

    fun getFlag(): Boolean {
        return flag
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }
}
