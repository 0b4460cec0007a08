/*
 * A closed set of four field-less states: idle, loading, success and failure.
 */
package unnamed

sealed class SealedState {

    class Idle : SealedState()

    class Loading : SealedState()

    class Success : SealedState()

    class Failure : SealedState()

}
