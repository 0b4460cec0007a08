/*
 * Deprecated setters that write the four target fields and four level fields inherited from
 * CornerShape. Each field can be set alone, all four can be set from separate arguments, or all
 * four can be set from one shared value. Values are stored as given, null included, with no check
 * and nothing recomputed.
 */
package unnamed;

@Deprecated
public class LegacyTargetSetter extends CornerShape {

    @Deprecated
    public void setFourthLevel(ProfileLevel level) {
        fourthLevel = level;
    }

    @Deprecated
    public void setFourthTarget(StreamTarget target) {
        fourthTarget = target;
    }

    @Deprecated
    public void setThirdTarget(StreamTarget target) {
        thirdTarget = target;
    }

    /**
     * Arguments are assigned by position, first through fourth.
     */
    @Deprecated
    public void assignEachTarget(
            StreamTarget first,
            StreamTarget second,
            StreamTarget third,
            StreamTarget fourth) {
        firstTarget = first;
        secondTarget = second;
        thirdTarget = third;
        fourthTarget = fourth;
    }

    @Deprecated
    public void assignEachLevel(
            ProfileLevel first,
            ProfileLevel second,
            ProfileLevel third,
            ProfileLevel fourth) {
        firstLevel = first;
        secondLevel = second;
        thirdLevel = third;
        fourthLevel = fourth;
    }


    @Deprecated
    public void setFirstLevel(ProfileLevel level) {
        firstLevel = level;
    }

    @Deprecated
    public void setThirdLevel(ProfileLevel level) {
        thirdLevel = level;
    }

    @Deprecated
    public void setSecondLevel(ProfileLevel level) {
        secondLevel = level;
    }

    @Deprecated
    public void setFirstTarget(StreamTarget target) {
        firstTarget = target;
    }

    @Deprecated
    public void setSecondTarget(StreamTarget target) {
        secondTarget = target;
    }

    /**
     * All four target fields end up holding the same reference.
     */
    @Deprecated
    public void assignAllTargets(StreamTarget target) {
        firstTarget = target;
        secondTarget = target;
        thirdTarget = target;
        fourthTarget = target;
    }

    /**
     * All four level fields end up holding the same reference.
     */
    @Deprecated
    public void assignAllLevels(ProfileLevel level) {
        firstLevel = level;
        secondLevel = level;
        thirdLevel = level;
        fourthLevel = level;
    }
}
