/*
 * Undirected incidence data for one node in a graph that allows parallel edges. The inherited
 * edge-to-node map is the source of truth. A multiset of neighbours, with one entry per edge, is
 * built lazily from the map's values and held through a SoftReference. Add and remove go through
 * the superclass and then patch the multiset only if it is still cached. Once the garbage
 * collector clears it, nodeMultiset() rebuilds it from the map.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Multiset-backed 节点连接关系。
 * <p>
 * 此类允许在同一对节点之间拥有多条边，使用多重集（Multiset）来管理这些边的关系。
 *
 * @param <N> 节点类型
 * @param <E> 边类型
 */
@ElementTypesAreNonnullByDefault
public final class MultisetNodeConnections<N, E> extends UndirectedConnectionsBase<N, E> {
    /**
     * Null before first use and its referent may be cleared at any time, so every reader goes
     * through dereference and treats null as no cache.
     */
    @CheckForNull
    @LazyInit
    public transient Reference<Multiset<N>> nodeMultisetCache;

    public MultisetNodeConnections(Map<E, N> incidentEdges) {
        super(incidentEdges);
    }

    public static <N, E> MultisetNodeConnections<N, E> create() {
        // Capacity 2 with load factor 1.0 gives a resize threshold of 2, so the map does not grow
        // until a third edge is added.
        return new MultisetNodeConnections(new HashMap(2, 1.0F));
    }

    public static <N, E> MultisetNodeConnections<N, E> copyOf(Map<E, N> incidentEdges) {
        // ImmutableMap.copyOf takes a snapshot, so later changes to the argument map are not seen
        // here.
        return new MultisetNodeConnections(ImmutableMap.copyOf(incidentEdges));
    }

    /**
     * 获取相邻节点集合。
     *
     * @return 相邻节点的集合
     */
    @Override
    public Set<N> adjacentNodes() {
        // elementSet collapses parallel edges. Two edges to B give the multiset {B, B} but
        // adjacent nodes {B}.
        return Collections.unmodifiableSet(this.nodeMultiset().elementSet());
    }

    /**
     * 移除边并返回它连接的节点。
     *
     * @param edge 边对象
     * @return 边连接的节点
     */
    @Override
    public N removeOutEdge(E edge) {
        N node = (N) super.removeOutEdge(edge);
        Multiset<N> nodeMultiset = (Multiset)dereference(this.nodeMultisetCache);
        if (nodeMultiset != null) {
            // Multiset.remove drops a single occurrence and returns false if none was present, so
            // checkState catches a cache that has drifted from the edge map.
            Assertions.checkState(nodeMultiset.remove(node));
        }

        return node;
    }

    /**
     * 移除边；自环边不做处理。
     *
     * @param edge        边
     * @param isSelfLoop  是否为自环
     * @return           如果不是自环则返回节点，否则返回 null
     */
    @Override
    @CheckForNull
    public N removeInEdge(E edge, boolean isSelfLoop) {
        return isSelfLoop ? null : this.removeOutEdge(edge);
    }

    /**
     * 添加一对节点和边。
     *
     * @param edge 边
     * @param node 边连接的节点
     */
    @Override
    public void addOutEdge(E edge, N node) {
        super.addOutEdge(edge, node);
        Multiset<N> nodeMultiset = (Multiset)dereference(this.nodeMultisetCache);
        if (nodeMultiset != null) {
            // Adds one occurrence per edge, keeping each node's count equal to its number of
            // incident edges in the map.
            Assertions.checkState(nodeMultiset.add(node));
        }
    }

    /**
     * 添加边；自环边不做处理。
     *
     * @param edge       边
     * @param node       边连接的节点
     * @param isSelfLoop 是否为自环边
     */
    @Override
    public void addInEdge(E edge, N node, boolean isSelfLoop) {
        if (!isSelfLoop) {
            this.addOutEdge(edge, node);
        }
    }

    /**
     * 获取连接到指定节点的所有边集合。
     *
     * @param node 节点
     * @return 边的集合
     */
    @Override
    public Set<E> edgesConnecting(N node) {
        return new EdgesConnectingSet<E>(this.incidentEdgeMap, node) {
            @Override
            public int size() {
                // The size is the number of edges to the node. For example, three parallel edges
                // to C give 3, and the multiset is rebuilt first if it was cleared.
                return nodeMultiset().count(node);
            }
        };
    }


    public final Multiset<N> nodeMultiset() {
        Multiset<N> nodeMultiset = (Multiset)dereference(this.nodeMultisetCache);
        if (nodeMultiset == null) {
            // Each value in the edge map counts once, so the counts are recomputed exactly from
            // the current edges.
            nodeMultiset = HashMultiset.create(this.incidentEdgeMap.values());
            this.nodeMultisetCache = new SoftReference(nodeMultiset);
        }

        return nodeMultiset;
    }


    @CheckForNull
    private static <T> T dereference(@CheckForNull Reference<T> reference) {
        // A null reference and a cleared referent both yield null, which callers read as "rebuild
        // or skip".
        return reference == null ? null : reference.get();
    }

}
