/*
 * Trims a RestrictionSet according to which numeric states an ItemStateSource reports.
 * applyRestrictions checks each non-empty restriction group against the states it requires. When
 * any required state is absent, it clears that group's type in a builder seeded with the original
 * set. If nothing was cleared, the original set is returned unchanged. containsAllStates performs
 * each check by boxing the ids and testing them with containsAll.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据已包含的状态过滤限制集合
 */
public final class RestrictionFilter {

    /**
     * 根据已包含的状态过滤限制集合
     *
     * @param source               状态来源，为 null 时返回原集合
     * @param originalRestrictions 原限制集合
     * @return 无需过滤时返回原集合；过滤后全部为空时返回 null；否则返回新的限制集合
     */
    @Nullable
    public static RestrictionSet applyRestrictions(@Nullable ItemStateSource source, RestrictionSet originalRestrictions) {
        if (source == null) {
            return originalRestrictions;
        }
        boolean needApply = false;
        RestrictionSet.Builder restrictionSetBuilder
                = new RestrictionSet.Builder(originalRestrictions);
        // Size restrictions need both states 1 and 2; a source reporting only {1}, for example,
        // clears type 1.
        if (!originalRestrictions.sizeRestrictions().isEmpty()) {
            if (!containsAllStates(source, 1, 2)) {
                restrictionSetBuilder.clearType(1);
                needApply = true;
            }
        }
        if (!originalRestrictions.serviceRestrictions().isEmpty()) {
            if (!containsAllStates(source, 3)) {
                restrictionSetBuilder.clearType(2);
                needApply = true;
            }
        }
        if (!originalRestrictions.deliveryRestrictions().isEmpty()) {
            if (!containsAllStates(source, 4)) {
                restrictionSetBuilder.clearType(4);
                needApply = true;
            }
        }
        if (!needApply) {
            return originalRestrictions;
        }
        RestrictionSet newRestrictionSet = restrictionSetBuilder.build();
        // A result whose three groups are all empty is returned as null rather than as an empty
        // set.
        boolean isEmpty = newRestrictionSet.sizeRestrictions().isEmpty()
                && newRestrictionSet.serviceRestrictions().isEmpty()
                && newRestrictionSet.deliveryRestrictions().isEmpty();
        return isEmpty ? null : restrictionSetBuilder.build();
    }


    /**
     * 指定的状态是否都已包含
     *
     * @param source 状态来源，为 null 时返回 true
     * @param ids    要检查的状态
     * @return 有任意一个未包含时返回 false
     */
    public static boolean containsAllStates(final @Nullable ItemStateSource source, int... ids) {
        if (source == null) {
            return true;
        }
        // An empty ids array gives an empty list, which containsAll accepts, so the result is
        // true.
        List<Integer> valueList = new ArrayList<>(ids.length);
        for (int id : ids) {
            valueList.add(id);
        }
        return source.states()
                .containsAll(valueList);
    }


}
