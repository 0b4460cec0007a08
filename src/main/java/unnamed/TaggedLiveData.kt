/*
 * Publishes Signal values built from a tag, using the constructor tag when no tag is given.
 */
package unnamed

class TaggedLiveData(private val tag: String = "internal_not_set") : LiveValue<Signal>() {

    fun setTag(tag: String = this.tag) {
        value = Signal.fromTag(tag)
    }

    fun postTag(tag: String = this.tag) {
        postValue(Signal.fromTag(tag))
    }
}
