/*
 * Mutable holder for a name, a UI version, the Android version code and name, and a device model;
 * the strings start null and the code starts at 0.
 */
package unnamed

/**
 * romInfo
 */
class RomInfo {
    /**
     * RM name
     */
    var name: String? = null

    /**
     * RM ui version
     */
    var uiVersion: String? = null

    /**
     * Android version
     */
    var androidVersion = 0

    /**
     * Android version name
     */
    var androidVersionName: String? = null

    /**
     * model
     */
    var model: String? = null

    override fun toString(): String {
        // Null fields print as "null", and model comes before the versions here.
        return "RomInfo{" +
                "name=" + name +
                ", uiVersion=" + uiVersion +
                ", model=" + model +
                ", androidVersion=" + androidVersion +
                ", androidVersionName=" + androidVersionName +
                '}'
    }
}
