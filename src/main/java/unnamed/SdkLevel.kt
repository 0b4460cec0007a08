/*
 * Defines two shared singleton levels, numbered 1 and 2, exposed to Java as static fields.
 */
package unnamed

@RequiresSdk(api = 35)
abstract class SdkLevel(val level: Int) {
    companion object {
        @JvmField
        @ApiField
        val LEVEL_ONE: SdkLevel = LevelOne()

        @JvmField
        @ApiField
        val LEVEL_TWO: SdkLevel = LevelTwo()
    }

    class LevelOne : SdkLevel(1)

    class LevelTwo : SdkLevel(2)
}
