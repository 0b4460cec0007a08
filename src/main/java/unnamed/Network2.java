/*
 * Declares a query-only contract for a network of nodes N joined by edges E. It covers the node
 * and edge sets, adjacency, incident and parallel edges, degrees, and the edges between two nodes.
 * Several lookups come in two forms, one taking a pair of nodes and one taking a vb6 of endpoints.
 * It also reports directedness, whether parallel edges and self-loops are allowed, node and edge
 * ordering, and a p68 view.
 */
package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Set;

import javax.annotation.CheckForNull;

@Immutable2
@NotMockable("Use NetworkBuilder to create a real instance")
@fn1
public interface Network2<N, E> extends GraphSuccessors<N>, SuccessorFunction<N> {
    Set<E> incidentEdges(N nodeV);

    Set<E> parallelEdges(E edge);

    boolean isDirected();

    /**
     * Callers must check the result for null before using it.
     */
    @CheckForNull
    E edgeConnectingOrNull(N nodeU, N nodeV);

    vb6<N> incidentNodes(E edge);

    /**
     * Same nullable lookup as the two-node form, keyed by a vb6 instead.
     */
    @CheckForNull
    E edgeConnectingOrNull(vb6<N> endpoints);

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> successors(N node);

    boolean allowsParallelEdges();

    Set<N> adjacentNodes(N node);

    Set<N> nodes();

    /**
     * Redeclared together with hashCode below, so implementations must keep the two consistent:
     * equal networks need equal hash codes.
     */
    @Override
    boolean equals(@CheckForNull Object object);

    int degree(N node);

    Set<E> edges();

    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    int hashCode();

    boolean hasEdgeConnecting(vb6<N> endpoints);

    int inDegree(N node);

    ElementOrder<N> nodeOrder();

    int outDegree(N node);

    boolean allowsSelfLoops();

    Set<E> inEdges(N node);

    p68<N> asGraph();

    Set<E> edgesConnecting(N nodeU, N nodeV);

    Set<E> edgesConnecting(vb6<N> endpoints);

    ElementOrder<E> edgeOrder();

    Set<E> outEdges(N node);
}
