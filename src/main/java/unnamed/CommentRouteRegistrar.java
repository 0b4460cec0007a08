/*
 * Registers five route keys into a shared store. One key opens ExternalWriteReviewActivity and
 * four open OrderCommentActivity, and each Mapping is named with its own key and given a fresh
 * empty list.
 */
package unnamed;

import com.brimeto.ordercomment.ExternalWriteReviewActivity;
import com.brimeto.ordercomment.OrderCommentActivity;
import com.brimeto.router.model.Mapping;

import java.util.ArrayList;
import java.util.Map;

/**
 * 路由注册器
 */
public final class CommentRouteRegistrar implements RouteRegistrar {
  @Override
  public void register(Map<String, Mapping> store) {
    // Map.put replaces any entry already stored under the same key, so registering twice, or after
    // another registrar, overwrites it.
    store.put("external_review", Mapping.of("external_review",  
        ExternalWriteReviewActivity.class, new ArrayList<>()));
    store.put("comment/order_sku_list", Mapping.of("comment/order_sku_list", 
        OrderCommentActivity.class, new ArrayList<>()));
    store.put("order_comment", Mapping.of("order_comment",  
        OrderCommentActivity.class, new ArrayList<>()));
    store.put("comment/order_submit_review", Mapping.of("comment/order_submit_review",  
        OrderCommentActivity.class, new ArrayList<>()));
    store.put("comment/order_reviewed_skulist", Mapping.of("comment/order_reviewed_skulist",  
        OrderCommentActivity.class, new ArrayList<>()));
  }
}
