/*
 * Groups four integer code constants under one shared object.
 */
package unnamed

object ErrorCodes3{

    const val CODE_1 = 114590

    const val CODE_2 = 114716

    const val CODE_3 = 120885

    const val CODE_4 = 124143
}
