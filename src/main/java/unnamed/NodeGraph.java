/*
 * Graph over nodes of type N that adds no operations of its own. Every method here redeclares one
 * inherited from NetworkGraph: node and edge sets, adjacency, degree counts, direction, self-loop
 * permission, element ordering, and equals and hashCode.
 */
package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Set;

import javax.annotation.CheckForNull;

@NonNullElementsByDefault
@DoNotMock("Use GraphBuilder to create a real instance")
@Beta
public interface NodeGraph<N> extends NetworkGraph<N> {
    @Override
    Set<N> adjacentNodes(N node);

    @Override
    Set<N> nodes();

    @Override
    boolean equals(@CheckForNull Object object);

    @Override
    int degree(N node);

    @Override
    Set<EndpointPair<N>> edges();

    @Override
    boolean hasEdgeConnecting(N nodeU, N nodeV);

    @Override
    int hashCode();

    @Override
    boolean hasEdge(EndpointPair<N> endpoints);

    @Override
    int inDegree(N node);

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    int outDegree(N node);

    @Override
    boolean allowsSelfLoops();

    @Override
    Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    boolean isDirected();

    @Override
    ElementOrder<N> edgeOrder();

    @Override
    Set<N> predecessors(N node);

    @Override
    Set<N> successors(N node);
}
