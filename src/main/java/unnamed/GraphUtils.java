/*
 * Static pass-throughs that hand a graph, and in one case a node, to Guava's Graphs and return the
 * result unchanged.
 */
package unnamed;

import com.google.common.graph.Graphs;

import java.util.Set;

@Beta
@NonNullElements
public abstract class GraphUtils {

  public static <N> Set<N> adjacentNodes(NodeGraph<N> graph, N node) {
    return Graphs.p(graph, node);
  }

  
  public static <N> NodeGraph<N> transpose(NodeGraph<N> graph) {
    return Graphs.r(graph);
  }
}
