/*
 * Base for query conditions that combine through and or into QueryConditions.And and Or nodes, and
 * that apply themselves to an ObjectBox QueryBuilder through applyTo.
 */
package unnamed;

import io.objectbox.query.QueryBuilder;

/**
 * Base class supporting query operators.
 */
public abstract class QueryCondition<T> implements QueryOperator<T> {

    @Override
    public QueryOperator<T> and(QueryOperator<T> other) {
        // Fails with ClassCastException when other is not a QueryCondition; or has the same cast.
        return new QueryConditions.And<>(this, (QueryCondition<T>) other);
    }

    @Override
    public QueryOperator<T> or(QueryOperator<T> other) {
        return new QueryConditions.Or<>(this, (QueryCondition<T>) other);
    }

    public abstract void applyTo(QueryBuilder<T> builder);

}
