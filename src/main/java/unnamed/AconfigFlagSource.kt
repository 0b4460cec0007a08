/*
 * Adapts an AconfigPackage to the AconfigFlags interface, passing each boolean flag lookup and its
 * default straight through.
 */
package unnamed

import android.os.Build
import android.os.flagging.AconfigPackage

@RequiresApiLevel(Build.VERSION_CODES.BAKLAVA)
class AconfigFlagSource(private val flagSource: AconfigPackage) : AconfigFlags {
    override fun getBooleanFlag(flagName: String, defaultValue: Boolean): Boolean =
        flagSource.getBooleanFlagValue(flagName, defaultValue)
}
