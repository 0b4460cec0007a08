/*
 * Extends Graph with methods that add and remove nodes and edges, each returning a boolean result.
 */
package unnamed;

/**
 * Mutable version of {@link Graph}.
 */

@Immutable2
@Beta
public interface MutableGraph<N> extends Graph<N> {

    @Chainable
    boolean addNode(N node);

    /**
     * An edge can be added either from its two endpoints or from an EndpointPair.
     */
    @Chainable
    boolean putEdgeBetween(N nodeU, N nodeV);

    @Chainable
    boolean addEdge(EndpointPair<N> edge);

    @Chainable
    boolean removeNode(N node);

    @Chainable
    boolean removeEdgeBetween(N nodeU, N nodeV);

    @Chainable
    boolean removeEdge(EndpointPair<N> edge);
}
