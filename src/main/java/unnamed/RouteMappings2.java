/*
 * Registers route paths into a caller-supplied map, each key pointing to a Mapping built from the
 * same path string, the activity class it opens and a list of interceptor classes. Routes given a
 * fresh empty list have no interceptors, while shop, note_post_entry and note_post_media_select
 * carry LoginRouteInterceptor. Some keys hold an {id} placeholder, and both detail and detail/{id}
 * lead to ItemDetailActivity. Because put replaces existing values, a path already in the map ends
 * up with whichever mapping is written last.
 */
package unnamed;

import com.fd.mod.newshop.NewShopDetailActivity;
import com.fd.mod.newshop.ShopDetailActivityYep;
import com.brimeto.android.note.ui.CollectionDetailActivity;
import com.brimeto.android.note.ui.InspiredCollectionDetailActivity;
import com.brimeto.android.note.ui.NoteCateActivity;
import com.brimeto.android.note.ui.NoteDetailActivity;
import com.brimeto.android.note.ui.RelativeExpandListActivity;
import com.brimeto.android.postnote.draft.DraftsActivity;
import com.brimeto.android.postnote.ui.CreatePostActivity;
import com.brimeto.android.postnote.ui.CreateTextPostActivity;
import com.brimeto.android.postnote.ui.NotePostActivity;
import com.brimeto.android.reviewpost.ReviewToPostGuideActivity;
import com.brimeto.android.ui.comment.ShopCommentActivity;
import com.brimeto.android.ui.home.ItemDetailActivity;
import com.brimeto.router.model.Mapping;

import java.util.ArrayList;
import java.util.Map;

/**
 * 路由表
 */
public final class RouteMappings2 implements RouteRegistrar {
  /**
   * Only adds to the given map; a second call rewrites the same keys with new Mapping objects.
   */
  @Override public void register(Map<String, Mapping> mappings) {
    mappings.put("detail", Mapping.of("detail", ItemDetailActivity.class, new ArrayList<>()));
    // The {id} form is a separate key from plain detail, though both name the same activity.
    mappings.put("detail/{id}", Mapping.of("detail/{id}", ItemDetailActivity.class, new ArrayList<>()));
    // A raw ArrayList, so its Class entries are not type-checked; it holds only
    // LoginRouteInterceptor for the shop route.
    ArrayList shopInterceptors = new ArrayList<>();
    shopInterceptors.add(LoginRouteInterceptor.class);
    mappings.put("shop", Mapping.of("shop", NewShopDetailActivity.class, shopInterceptors));
    // shop_yep opens a different shop activity and, unlike shop, has no interceptor.
    mappings.put("shop_yep", Mapping.of("shop_yep", ShopDetailActivityYep.class, new ArrayList<>()));
    mappings.put("review_to_post_guide", Mapping.of("review_to_post_guide", ReviewToPostGuideActivity.class, new ArrayList<>()));
    mappings.put("post_drafts", Mapping.of("post_drafts", DraftsActivity.class, new ArrayList<>()));
    mappings.put("note_post_text2image", Mapping.of("note_post_text2image", CreateTextPostActivity.class, new ArrayList<>()));
    mappings.put("note_post_edit", Mapping.of("note_post_edit", NotePostActivity.class, new ArrayList<>()));
    ArrayList postEntryInterceptors = new ArrayList<>();
    postEntryInterceptors.add(LoginRouteInterceptor.class);
    // The same list instance is passed again on the next line, so both post routes hold one shared
    // list object.
    mappings.put("note_post_entry", Mapping.of("note_post_entry", CreatePostActivity.class, postEntryInterceptors));
    // "Post with link" of the share sheet picks the post's media on the entry, which hands the link to the post page.
    mappings.put("note_post_media_select", Mapping.of("note_post_media_select", CreatePostActivity.class, postEntryInterceptors));
    mappings.put("note_cate", Mapping.of("note_cate", NoteCateActivity.class, new ArrayList<>()));
    mappings.put("discover_detail/{id}", Mapping.of("discover_detail/{id}", NoteDetailActivity.class, new ArrayList<>()));
    mappings.put("note_collection_detail", Mapping.of("note_collection_detail", CollectionDetailActivity.class, new ArrayList<>()));
    mappings.put("inspired_collection_detail", Mapping.of("inspired_collection_detail", InspiredCollectionDetailActivity.class, new ArrayList<>()));
    mappings.put("relative_expand_list", Mapping.of("relative_expand_list", RelativeExpandListActivity.class, new ArrayList<>()));
    mappings.put("comment/shopReviews", Mapping.of("comment/shopReviews", ShopCommentActivity.class, new ArrayList<>()));
  }
}
