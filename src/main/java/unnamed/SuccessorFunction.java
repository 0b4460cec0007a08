package unnamed;

/**
 * Defines a graph implicitly through the successors of each node.
 */
@Beta
@Immutable2
@ImplementationHint(
        "Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
public interface SuccessorFunction<N> {

    /**
     * Returns the nodes that follow {@code node}.
     */
    Iterable<? extends N> successors(N node);
}
