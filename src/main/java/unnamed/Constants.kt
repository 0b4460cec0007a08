package unnamed

class Constants {

    companion object {

        /**
         * Compile-time constants, inlined wherever they are used.
         */
        const val FIRST = 1

        const val SECOND = 2
    }
}
