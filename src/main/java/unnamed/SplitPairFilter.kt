/*
 * Describes a primary and a secondary activity, each given as package and class name, plus an
 * optional intent action. It tests whether a running primary activity, together with either a
 * secondary launch intent or a running secondary activity, fits that pair. Both constructors end
 * in the ClassInfo one, which sends both names to ActivityFilterMatcher for validation. Matching
 * checks the primary, then the secondary, then the action, and returns false at the first miss.
 * Equality and hashing cover the two names and the action.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

/**
 * Filter for split pair rules matching.
 */
public class SplitPairFilter {

    private val primaryActivityName: ClassInfo
    private val secondaryActivityName: ClassInfo
    /**
     * Optional action the secondary intent must carry; null turns the action check off.
     */
    public val secondaryActivityAction: String?

    public constructor(
        primaryActivityName: ClassInfo,
        secondaryActivityName: ClassInfo,
        secondaryActivityIntentAction: String?
    ) {
        this.primaryActivityName = primaryActivityName
        this.secondaryActivityName = secondaryActivityName
        secondaryActivityAction = secondaryActivityIntentAction

        // Validation runs in the only constructor that assigns fields, so every filter, however it
        // is built, has both names checked.
        ActivityFilterMatcher.validateComponentName(
            primaryActivityName.packageName,
            primaryActivityName.className
        )
        ActivityFilterMatcher.validateComponentName(
            secondaryActivityName.packageName,
            secondaryActivityName.className
        )
    }

    /**
     * Wraps each ComponentName in ClassInfo and delegates, so the same validation applies.
     */
    public constructor(
        primaryActivityName: ComponentName,
        secondaryActivityName: ComponentName,
        secondaryActivityIntentAction: String?
    ) : this(
        ClassInfo(primaryActivityName),
        ClassInfo(secondaryActivityName),
        secondaryActivityIntentAction
    )

    /**
     * Builds a new ComponentName on each call from the stored package and class names.
     */
    public fun getPrimaryComponentName() = ComponentName(
        primaryActivityName.packageName,
        primaryActivityName.className
    )

    public fun getSecondaryComponentName() = ComponentName(
        secondaryActivityName.packageName,
        secondaryActivityName.className
    )

    /**
     * @return if a split with launching an intent will occur based on this filter.
     */
    public fun matchesIntent(
        primaryActivity: Activity,
        secondaryActivityIntent: Intent
    ): Boolean {
        // The primary is always matched as a running activity, in both matching methods.
        if (!ActivityFilterMatcher.isActivityMatching(primaryActivity, primaryActivityName)) {
            return false
        }
        // Here the secondary is matched against the intent that would launch it, not against a
        // running activity.
        if (!ActivityFilterMatcher.isIntentMatching(secondaryActivityIntent, secondaryActivityName)) {
            return false
        }
        // A null filter action matches any intent. Otherwise the actions must be equal, so a
        // filter action "a" fails against an intent whose action is null.
        return secondaryActivityAction?.equals(secondaryActivityIntent.action) ?: true
    }

    /**
     * @return if the given pair of activities matches this filter.
     */
    public fun matchesActivities(
        primaryActivity: Activity,
        secondaryActivity: Activity
    ): Boolean {
        if (!ActivityFilterMatcher.isActivityMatching(primaryActivity, primaryActivityName)) {
            return false
        }
        if (!ActivityFilterMatcher.isActivityMatching(secondaryActivity, secondaryActivityName)) {
            return false
        }
        // Uses the same action rule, but reads the action from the secondary activity's intent. A
        // missing intent counts as a null action, which matches only when the filter's action is
        // also null.
        return secondaryActivityAction?.equals(secondaryActivity.intent?.action) ?: true
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance never equals a SplitPairFilter; a null
        // other also fails here.
        if (javaClass != other?.javaClass) return false

        other as SplitPairFilter

        if (primaryActivityName != other.primaryActivityName) return false
        if (secondaryActivityName != other.secondaryActivityName) return false
        if (secondaryActivityAction != other.secondaryActivityAction) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = primaryActivityName.hashCode()
        result = 31 * result + secondaryActivityName.hashCode()
        // A null action hashes as 0, so two filters with null actions that are equal also hash
        // alike.
        result = 31 * result + (secondaryActivityAction?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        // Prints the names as ComponentNames rebuilt from the stored ClassInfo values.
        return "SplitPairFilter{" +
            "primaryActivityName=" + getPrimaryComponentName() +
            ", secondaryActivityName=" + getSecondaryComponentName() +
            ", secondaryActivityAction=" + secondaryActivityAction +
            "}"
    }
}
