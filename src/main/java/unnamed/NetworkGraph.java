/*
 * Read-only queries over a graph of N nodes: node and edge sets with their orders, directedness,
 * self-loop permission, per-node adjacency, incident edges and degree counts, and edge-existence
 * checks, overriding the successor lookups of both supertypes.
 */
package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Set;

@Beta
public interface NetworkGraph<N> extends GraphSuccessors<N>, SuccessorFunction<N> {

    Set<N> nodes();

    Set<EndpointPair<N>> edges();

    ElementOrder<N> nodeOrder();

    ElementOrder<N> edgeOrder();

    boolean isDirected();

    boolean allowsSelfLoops();

    Set<N> adjacentNodes(N node);

    Set<EndpointPair<N>> incidentEdges(N node);

    int degree(N node);

    int inDegree(N node);

    int outDegree(N node);

    @Override
    Set<N> successors2(N node);

    @Override
    Set<N> successors(N node);

    boolean hasEdge(EndpointPair<N> endpoints);

    boolean hasEdgeConnecting(N nodeA, N nodeB);
}
