package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * 该接口表示一个多边形数据，包含外环（polygon exterior）以及可能的内孔（holes）。
 *
 * <p>外环（exterior）是多边形的边界，内孔（holes）则是代表多边形内部空洞的路径。</p>
 */
public interface PolygonData<T> extends GeoGeometry {

    /**
     * 获取多边形的外环点列表。
     *
     * <p>返回的列表表示多边形外环的点集合。</p>
     *
     * @return 多边形外环的点列表
     */
    List<LatLng> getPoints();

    /**
     * 获取多边形的内部空洞（holes）列表。
     *
     * <p>每个空洞由一个点的列表构成，可能有多个空洞，因此返回的是一个列表的列表。</p>
     *
     * @return 多边形内部空洞的点列表
     */
    List<List<LatLng>> getHoles();
}
