/*
 * Value type that pairs a package name with a class name and can be built from a ComponentName;
 * equality and hashing use both strings.
 */
package unnamed

import android.content.ComponentName

class ClassInfo(val packageName: String, val className: String) {

    constructor(componentName: ComponentName): this(packageName = componentName.packageName, className = componentName.className)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so an instance of a subclass never equals a ClassInfo.
        if (ClassInfo::class.java != other?.javaClass) return false

        other as ClassInfo

        if (packageName != other.packageName) return false
        if (className != other.className) return false

        return true
    }

    /**
     * Combines both strings with the usual 31 multiplier, matching the fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + className.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassInfo { packageName: $packageName, className: $className }"
    }
}
