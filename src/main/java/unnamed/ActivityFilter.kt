/*
 * Pairs an activity's class info with an optional intent action and tests whether a running
 * Activity or an Intent fits both. Construction always runs the names through
 * ActivityFilterMatcher.validate. Component matching is handed to ActivityFilterMatcher, and a
 * null action lets any action pass. equals and hashCode cover both fields, so filters can serve as
 * set members or map keys.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

class ActivityFilter(
    val activityComponentInfo: ClassInfo,
    val intentAction: String?,
) {
    init {
        // Both constructors reach this block, because the secondary one delegates to the primary,
        // so every filter goes through the same name check.
        ActivityFilterMatcher.validate(activityComponentInfo.packageName, activityComponentInfo.className)
    }

    constructor(componentName: ComponentName, intentAction: String?): this(ClassInfo(componentName), intentAction)

    val componentName: ComponentName
        get() = ComponentName(activityComponentInfo.packageName, activityComponentInfo.className)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityFilter) return false

        if (activityComponentInfo != other.activityComponentInfo) return false
        if (intentAction != other.intentAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activityComponentInfo.hashCode()
        // A null action adds 0, which keeps the hash in line with equals treating two null actions
        // as equal.
        result = 31 * result + (intentAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityFilter(componentName=${activityComponentInfo}, intentAction=$intentAction)"
    }

    fun matches(activity: Activity): Boolean {
        if (!(ActivityFilterMatcher.matchActivity(activity, activityComponentInfo))) {
            return false
        }
        // With a non-null intentAction, the activity's launching intent must carry exactly that
        // action; an activity whose intent is null has a null action and so fails.
        if (intentAction != null && intentAction != activity.intent?.action) {
            return false
        }
        return true
    }

    fun matches(intent: Intent): Boolean {
        if (!(ActivityFilterMatcher.matchIntent(intent, activityComponentInfo))) {
            return false
        }
        if (intentAction != null && intentAction != intent.action) {
            return false
        }
        return true
    }
}
