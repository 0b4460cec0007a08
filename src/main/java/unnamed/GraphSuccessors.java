/*
 * Returns the direct successors of a node; as a one-method interface it can be implemented with a
 * lambda.
 */
package unnamed;

@Beta
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Immutable2
public interface GraphSuccessors<N> {
    Iterable<? extends N> successors2(N node);
}
