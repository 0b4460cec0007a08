// The shop's backend replacement: the calls of notes and posts (feed-center.*, pandora's note feeds, inspired
// collections and topics), the media upload that every uploader uses (the files are kept in "uploads" and served
// back at /media/file?name=...), and the note's share data.
package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers the note handlers with a ShopServer: kept media files, note details, likes and saves,
 * comments, follows, collections, inspired collections, the interaction inbox and publishing. The
 * handlers read and change JsonObject records in place inside call.store's named lists, such as
 * "notes", "noteComments", "follows", "collections", "uploads" and "shortCodes", so a like, a view
 * or a deleted note shows up in the next answer. Look-ups go through note(), own(),
 * ownCollection() and userOf(), which throw ShopServer.Fail when a record is missing or belongs to
 * someone else. Answers are built by card(), detail(), userInfo() and comment(), which recount
 * likes, comments and follows from the store on each call. Notes store media as file names:
 * media() turns them into /media/file?name= URLs on the way out, and fileName() strips that prefix
 * again when a note is published. page() pages note lists by page number or cparam, while comments
 * and the inbox page by cursor.
 */
final class Notes {
    /** A product link inside a note's text: #[shortCode][{"type":"link","value":"url"}]# */
    private static final Pattern LINK = Pattern.compile("#\\[([^\\[\\]]+)]\\[(\\{[^\\[\\]]*\"link\"[^\\[\\]]*})]#");
    private static final Pattern ITEM_URL = Pattern.compile("detail/(\\d+)");
    private static final int PAGE = 20;

    private Notes() {
    }

    static void register(ShopServer server) {
        // the media upload of every uploader: the file is kept and its URL answered
        server.on("/media/upload/v2", call -> {
            if (call.files.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "No file");
            String given = call.fileNames.get(0);
            String name = "up-" + call.store.list("uploads").size() + "-" + given.replaceAll("[^A-Za-z0-9._-]", "");
            JsonObject upload = new JsonObject();
            upload.addProperty("name", name);
            upload.addProperty("type", call.str("suffix"));
            upload.addProperty("scene", call.str("sceneId"));
            upload.addProperty("owner", call.owner());
            int[] size = pngSize(call.files.get(0));
            upload.addProperty("width", size[0]);
            upload.addProperty("height", size[1]);
            upload.addProperty("base64", Base64.getEncoder().encodeToString(call.files.get(0)));
            call.store.list("uploads").add(upload);
            JsonObject r = new JsonObject();
            r.addProperty("absoluteUrl", media(call, name));
            r.addProperty("relativeUrl", name);
            r.addProperty("fileName", name);
            r.addProperty("imgWidth", size[0]);
            r.addProperty("imgHeight", size[1]);
            r.addProperty("region", "");
            return r;
        });
        server.on("/media/file", call -> {
            JsonObject upload = call.store.find("uploads", "name", call.str("name"));
            if (upload == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such file: " + call.str("name"));
            return new ShopServer.Raw(Base64.getDecoder().decode(upload.get("base64").getAsString()));
        });

        // a note
        server.on("feed-center.getFeedDetail", call -> {
            JsonObject note = note(call, call.str("feedId"));
            JsonObject user = call.user();
            if (user != null) {
                JsonArray views = call.store.list("noteViews");
                for (int i = views.size() - 1; i >= 0; i--) {
                    JsonObject v = views.get(i).getAsJsonObject();
                    if (same(v.get("userId"), Store.id(user)) && same(v.get("noteId"), Store.id(note))) views.remove(i);
                }
                JsonObject view = new JsonObject();
                view.add("userId", user.get("id"));
                view.add("noteId", note.get("id"));
                view.addProperty("time", now());
                views.add(view);
            }
            note.addProperty("views", note.get("views").getAsInt() + 1);
            return detail(call, note);
        });
        server.on("feed-center.feedLike", call -> mark(call, "likes", true));
        server.on("feed-center.feedDislike", call -> mark(call, "likes", false));
        server.on("feed-center.feedCollect", call -> mark(call, "saves", true));
        server.on("feed-center.feedUncollect", call -> {
            mark(call, "saves", false);
            String me = Store.id(call.signedIn());
            for (JsonObject c : call.store.all("collections", c -> same(c.get("userId"), me))) {
                remove(c.getAsJsonArray("noteIds"), call.str("feedId"));
            }
            return true;
        });
        server.on("feed-center.feedPinned", call -> pin(call, true));
        server.on("feed-center.feedUnpinned", call -> pin(call, false));
        server.on("feed-center.feedDelete", call -> {
            JsonObject note = own(call, call.str("feedId"));
            call.store.list("notes").remove(note);
            for (JsonObject c : call.store.all("collections", c -> true)) remove(c.getAsJsonArray("noteIds"), Store.id(note));
            return true;
        });
        // the translation service is not rebuilt: its stand-in answers the text as it is
        server.on("feed-center.translateContent", call -> {
            JsonObject note = note(call, call.str("feedId"));
            String text = note.get("description").getAsString();
            if (call.has("commentId")) text = call.store.get("noteComments", call.str("commentId")).get("content").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("feedId", Store.id(note));
            r.addProperty("commentId", call.has("commentId") ? call.str("commentId") : null);
            r.addProperty("srcLan", "auto");
            r.addProperty("destLan", call.store.object("settings").get("language").getAsString());
            r.addProperty("text", text);
            return r;
        });
        // the share data of a note, of a user's profile page (source "user") or of a collection (source "collection")
        server.on("feed-center.getFeedShare", call -> {
            if (call.str("source").equals("user")) {
                JsonObject user = call.store.get("users", call.str("sourceId"));
                return share(call, "https://shop.example/user?userKey=" + user.get("userName").getAsString(),
                        user.get("name").getAsString(), "");
            }
            if (call.str("source").equals("collection")) {
                JsonObject collection = call.store.get("collections", call.str("sourceId"));
                return share(call, "https://shop.example/note_collection_detail?collectionId=" + Store.id(collection),
                        collection.get("title").getAsString(), "");
            }
            JsonObject note = note(call, call.str("sourceId"));
            return share(call, "https://shop.example/discover_detail/" + Store.id(note), note.get("title").getAsString(), cover(note));
        });
        server.on("feed-center.externalUrlSave", call -> {
            JsonObject r = new JsonObject();
            r.addProperty("shortCode", shortCode(call, call.need("originUrl", "Please enter a link")));
            return r;
        });
        server.on("feed-center.batchExternalUrlSave", call -> {
            JsonArray codes = new JsonArray();
            for (JsonElement url : call.arr("originUrlList")) codes.add(shortCode(call, url.getAsString()));
            JsonObject r = new JsonObject();
            r.add("shortUrlList", codes);
            return r;
        });
        // a product link of a note: a shop item opens its detail route, any other link its web page
        server.on("feed-center.shortCodeToLink", call -> {
            JsonObject code = call.store.find("shortCodes", "code", call.str("shortCode"));
            String url = code != null ? code.get("url").getAsString() : call.str("link");
            if (url.isEmpty()) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such link");
            JsonObject item = itemOf(call.store, url);
            JsonObject r = new JsonObject();
            r.addProperty("shortCode", call.str("shortCode"));
            r.addProperty("link", item != null ? "detail/" + Store.id(item) : url);
            r.addProperty("type", item != null ? "2" : "0");
            return r;
        });

        // comments
        server.on("feed-center.feedCommentList", call -> {
            JsonObject note = note(call, call.str("feedId"));
            String root = call.has("rootCommentId") ? call.str("rootCommentId") : "0";
            List<JsonObject> all = call.store.all("noteComments", c -> same(c.get("noteId"), Store.id(note))
                    && (root.equals("0") ? same(c.get("parentId"), "0") : root.equals(rootOf(call.store, c)) && !same(c.get("parentId"), "0")));
            int from = (int) call.num("cursor", 0), size = (int) call.num("pageSize", PAGE);
            JsonArray docs = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) docs.add(comment(call, note, all.get(i)));
            JsonObject r = new JsonObject();
            r.add("docs", docs);
            r.addProperty("cursor", String.valueOf(from + size));
            r.addProperty("hasMore", all.size() > from + size);
            r.addProperty("displayCommentCount", call.store.all("noteComments", c -> same(c.get("noteId"), Store.id(note))).size());
            return r;
        });
        server.on("feed-center.feedComment", call -> {
            JsonObject me = call.signedIn();
            JsonObject note = note(call, call.str("feedId"));
            String content = call.need("content", "Please write a comment").trim();
            if (content.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please write a comment");
            JsonObject c = new JsonObject();
            c.addProperty("id", call.store.nextId("noteComments"));
            c.add("noteId", note.get("id"));
            c.add("userId", me.get("id"));
            c.addProperty("parentId", call.has("parentCommentId") ? call.num("parentCommentId", 0) : 0);
            c.addProperty("content", content);
            c.addProperty("time", now());
            c.add("likes", new JsonArray());
            call.store.list("noteComments").add(c);
            return comment(call, note, c);
        });
        server.on("feed-center.feedCommentDelete", call -> {
            JsonObject me = call.signedIn();
            JsonObject c = call.store.get("noteComments", call.str("commentId"));
            JsonObject note = note(call, c.get("noteId").getAsString());
            if (!same(c.get("userId"), Store.id(me)) && !same(note.get("userId"), Store.id(me))) {
                throw new ShopServer.Fail(ShopServer.FIELD, "This comment isn't yours");
            }
            call.store.list("noteComments").remove(c);
            return true;
        });
        server.on("feed-center.feedCommentLike", call -> commentLike(call, true));
        server.on("feed-center.feedCommentDislike", call -> commentLike(call, false));

        // the lists of notes
        server.on("pandora.api?code=feed_relative_items", call -> relativeItems(call, note(call, call.str("feed_id"))));
        // the related items' own page (relative_expand_list?feed_id=)
        server.on("pandora.api?code=feed_relative_expand_items", call -> relativeItems(call, note(call, call.str("feed_id"))));
        // more notes under a note: those of its feed category, then the others
        server.on("pandora.api?code=app_feed_detail_recommend", call -> {
            JsonObject note = note(call, call.str("feed_id"));
            List<JsonObject> more = call.store.all("notes", n -> n != note && same(n.get("feedCatId"), note.get("feedCatId").toString()));
            more.addAll(call.store.all("notes", n -> n != note && !more.contains(n)));
            return page(call, more);
        });
        server.on("pandora.api?code=feed_video_recommend", call -> page(call, call.store.all("notes",
                n -> !same(n.get("id"), call.str("feed_id")) && n.get("video").isJsonObject())));
        server.on("pandora.api?code=app_feed_account", call -> page(call, posts(call, userOf(call))));
        server.on("feed-center.feedPostList", call -> page(call, posts(call, userOf(call))));
        server.on("feed-center.userLikedFeed", call -> page(call, marked(call, "likes", userOf(call))));
        server.on("feed-center.userCollectedFeed", call -> page(call, marked(call, "saves", userOf(call))));
        server.on("feed-center.userRecentlyViewed", call -> {
            String who = Store.id(userOf(call));
            List<JsonObject> views = call.store.all("noteViews", v -> same(v.get("userId"), who));
            views.sort(Comparator.comparing((JsonObject v) -> v.get("time").getAsString()).reversed());
            List<JsonObject> notes = new ArrayList<>();
            for (JsonObject v : views) {
                JsonObject n = call.store.find("notes", "id", v.get("noteId").getAsString());
                if (n != null) notes.add(n);
            }
            return page(call, notes);
        });
        server.on("feed-center.getUserFeedSummaryStatistic", call -> {
            JsonObject user = userOf(call);
            String id = Store.id(user);
            int likes = 0, saves = 0;
            for (JsonObject n : posts(call, user)) {
                likes += n.getAsJsonArray("likes").size();
                saves += n.getAsJsonArray("saves").size();
            }
            JsonObject me = call.user();
            JsonObject r = new JsonObject();
            r.add("postCount", count("Posts", posts(call, user).size()));
            r.add("followerCount", count("Followers", call.store.all("follows", f -> same(f.get("followsId"), id)).size()));
            r.add("followingCount", count("Following", call.store.all("follows", f -> same(f.get("userId"), id)).size()));
            r.add("feedLikedCount", count("Likes", likes));
            r.add("feedCollectedCount", count("Saves", saves));
            r.add("feedLikedAndCollectedCount", count("Likes & Saves", likes + saves));
            r.addProperty("followed", me != null && follows(call.store, Store.id(me), id));
            return r;
        });
        server.on("feed-center.getUserPromotedCoupon", call -> JsonNull.INSTANCE);
        // a user's profile page (route user?userKey=, the user's name; or userId): the person as the notes show them
        server.on("customerCenter.customerUserInfo", call -> {
            JsonObject user = call.has("userId") ? call.store.find("users", "id", call.str("userId"))
                    : call.store.find("users", "userName", call.str("userKey"));
            if (user == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "No such user");
            return userInfo(call, user);
        });

        // followers and following
        server.on("feed-center.userFollow", call -> follow(call, true));
        server.on("feed-center.userUnfollow", call -> follow(call, false));
        server.on("feed-center.userFollowerList", call -> {
            String id = Store.id(userOf(call));
            return people(call, call.store.all("follows", f -> same(f.get("followsId"), id)), "userId");
        });
        server.on("feed-center.userFollowingUserList", call -> {
            String id = Store.id(userOf(call));
            return people(call, call.store.all("follows", f -> same(f.get("userId"), id)), "followsId");
        });

        // the interaction inbox: new followers, likes and saves of one's notes, comments on them
        server.on("feed-center.listInteractionNewFollower", call -> {
            String me = Store.id(call.signedIn());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : call.store.all("follows", f -> same(f.get("followsId"), me))) {
                JsonObject row = new JsonObject();
                row.addProperty("action", "started following you");
                row.addProperty("content", "");
                row.add("interactTime", f.get("time"));
                row.add("userInfo", userInfo(call, call.store.get("users", f.get("userId").getAsString())));
                row.addProperty("following", follows(call.store, me, f.get("userId").getAsString()));
                rows.add(row);
            }
            return inbox(call, rows, "interactTime");
        });
        server.on("feed-center.listInteractionNewLike", call -> {
            JsonObject me = call.signedIn();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : posts(call, me)) {
                for (String list : new String[] {"likes", "saves"}) {
                    for (JsonElement e : n.getAsJsonArray(list)) {
                        JsonObject mark = e.getAsJsonObject();
                        JsonObject row = new JsonObject();
                        row.addProperty("action", list.equals("likes") ? "liked your post" : "saved your post");
                        row.add("content", n.get("title"));
                        row.add("interactTime", mark.get("time"));
                        row.add("userInfo", userInfo(call, call.store.get("users", mark.get("userId").getAsString())));
                        row.add("feedInfo", feedInfo(call, n));
                        rows.add(row);
                    }
                }
            }
            return inbox(call, rows, "interactTime");
        });
        server.on("feed-center.listInteractionNewComment", call -> {
            JsonObject me = call.signedIn();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : posts(call, me)) {
                for (JsonObject c : call.store.all("noteComments", c -> same(c.get("noteId"), Store.id(n))
                        && !same(c.get("userId"), Store.id(me)))) {
                    JsonObject row = new JsonObject();
                    boolean reply = !same(c.get("parentId"), "0");
                    row.addProperty("action", reply ? "replied to your comment" : "commented on your post");
                    row.add("content", c.get("content"));
                    row.add("commentTime", c.get("time"));
                    row.add("userInfo", userInfo(call, call.store.get("users", c.get("userId").getAsString())));
                    row.add("feedInfo", feedInfo(call, n));
                    JsonObject info = new JsonObject();
                    info.addProperty("commentId", Store.id(c));
                    info.addProperty("denyAction", 0);
                    row.add("commentInfo", info);
                    row.addProperty("parentCommentId", c.get("parentId").getAsString());
                    row.addProperty("creator", false);
                    rows.add(row);
                }
            }
            return inbox(call, rows, "commentTime");
        });

        // collections
        server.on("feed-center.userCollectionList", call -> {
            JsonObject user = userOf(call);
            JsonObject me = call.user();
            boolean mine = me != null && same(me.get("id"), Store.id(user));
            JsonArray list = new JsonArray();
            if (call.num("withAllSaved", 0) == 1) {
                List<JsonObject> saved = marked(call, "saves", user);
                JsonObject all = new JsonObject();
                all.addProperty("collectionId", 0);
                all.addProperty("title", "All saved");
                all.addProperty("visibility", 1);
                all.addProperty("total", saved.size());
                all.addProperty("totalFormatted", String.valueOf(saved.size()));
                all.addProperty("collectionType", 0);
                all.add("coverImages", covers(call, saved));
                all.add("userInfo", userInfo(call, user));
                all.addProperty("client_url", "shopapp://note_saved_list");
                list.add(all);
            }
            for (JsonObject c : call.store.all("collections", c -> same(c.get("userId"), Store.id(user))
                    && (mine || c.get("visibility").getAsInt() == 1))) {
                list.add(collection(call, c));
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", list.size());
            r.addProperty("cparam", "");
            r.addProperty("isEnd", true);
            r.add("collections", list);
            return r;
        });
        server.on("feed-center.collectionInfo", call -> collection(call, call.store.get("collections", call.str("collectionId"))));
        server.on("feed-center.collectionFeedList", call -> {
            JsonObject c = call.store.get("collections", call.str("collectionId"));
            return page(call, notesOf(call.store, c.getAsJsonArray("noteIds")));
        });
        server.on("feed-center.collectionCreate", call -> {
            JsonObject me = call.signedIn();
            String title = call.need("title", "Please name the collection").trim();
            if (title.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please name the collection");
            for (JsonObject c : call.store.all("collections", c -> same(c.get("userId"), Store.id(me)))) {
                if (c.get("title").getAsString().equalsIgnoreCase(title)) {
                    throw new ShopServer.Fail(ShopServer.FIELD, "You already have a collection with this name");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", call.store.nextId("collections"));
            c.add("userId", me.get("id"));
            c.addProperty("title", title);
            c.addProperty("visibility", call.num("visibility", 0));
            JsonArray ids = new JsonArray();
            if (call.has("inspiredCollectionId")) {
                ids.addAll(call.store.get("inspiredCollections", call.str("inspiredCollectionId")).getAsJsonArray("noteIds"));
                for (JsonElement id : ids) save(call, me, id.getAsString());
            }
            c.add("noteIds", ids);
            c.add("inspiredId", call.has("inspiredCollectionId") ? call.params.get("inspiredCollectionId") : JsonNull.INSTANCE);
            call.store.list("collections").add(c);
            JsonObject r = new JsonObject();
            r.add("collectionId", c.get("id"));
            return r;
        });
        server.on("feed-center.collectionEdit", call -> {
            JsonObject c = ownCollection(call, call.str("collectionId"));
            String title = call.need("title", "Please name the collection").trim();
            if (title.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please name the collection");
            c.addProperty("title", title);
            c.addProperty("visibility", call.num("visibility", 0));
            return true;
        });
        server.on("feed-center.collectionDelete", call -> {
            call.store.list("collections").remove(ownCollection(call, call.str("collectionId")));
            return true;
        });
        server.on("feed-center.collectionAddPost", call -> {
            JsonObject c = ownCollection(call, call.str("collectionId"));
            for (JsonElement id : call.arr("feedIds")) {
                note(call, id.getAsString());
                save(call, call.signedIn(), id.getAsString());
                if (!contains(c.getAsJsonArray("noteIds"), id.getAsString())) c.getAsJsonArray("noteIds").add(id.getAsLong());
            }
            return true;
        });
        // REMOVE_FROM_COLLECTION, MOVE_TO_COLLECTION, COPY_TO_COLLECTION of some notes of one collection
        server.on("feed-center.collectionManage", call -> {
            String action = call.str("action");
            JsonObject from = call.num("collectionId", 0) == 0 ? null : ownCollection(call, call.str("collectionId"));
            JsonObject to = call.num("targetCollectionId", 0) == 0 ? null : ownCollection(call, call.str("targetCollectionId"));
            if (action.startsWith("MOVE") || action.startsWith("COPY") || action.startsWith("ADD")) {
                if (to == null) throw new ShopServer.Fail(ShopServer.FIELD, "Please choose a collection");
            }
            for (JsonElement id : call.arr("feedIds")) {
                if (from != null && (action.startsWith("REMOVE") || action.startsWith("MOVE"))) {
                    remove(from.getAsJsonArray("noteIds"), id.getAsString());
                }
                if (to != null && !action.startsWith("REMOVE") && !contains(to.getAsJsonArray("noteIds"), id.getAsString())) {
                    to.getAsJsonArray("noteIds").add(id.getAsLong());
                }
                if (from == null && action.startsWith("REMOVE")) mark(call, "saves", id.getAsString(), false);
            }
            return true;
        });
        server.on("feed-center.feedCollectionRelation", call -> {
            String me = Store.id(call.signedIn());
            JsonArray ids = new JsonArray();
            for (JsonObject c : call.store.all("collections", c -> same(c.get("userId"), me)
                    && contains(c.getAsJsonArray("noteIds"), call.str("feedId")))) {
                ids.add(c.get("id"));
            }
            JsonObject r = new JsonObject();
            r.add("collectionIds", ids);
            return r;
        });
        server.on("feed-center.userUnorganizedSavedFeed", call -> {
            JsonObject me = call.signedIn();
            List<JsonObject> mine = call.store.all("collections", c -> same(c.get("userId"), Store.id(me)));
            return page(call, marked(call, "saves", me).stream().filter(n -> mine.stream()
                    .noneMatch(c -> contains(c.getAsJsonArray("noteIds"), Store.id(n)))).collect(java.util.stream.Collectors.toList()));
        });
        server.on("feed-center.collectionWordList", call -> inspiredNames(call, call.store.all("inspiredCollections", c -> true)));

        // inspired collections (made by the shop from several people's notes)
        server.on("pandora.inspiredCollections", call -> {
            JsonObject me = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject c : call.store.all("inspiredCollections", c -> me == null
                    || !contains(c.has("dislikedBy") ? c.getAsJsonArray("dislikedBy") : new JsonArray(), Store.id(me)))) {
                JsonObject one = new JsonObject();
                one.add("inspiredCollectionId", c.get("id"));
                one.addProperty("image", media(call, c.get("cover").getAsString()));
                one.add("name", c.get("name"));
                one.addProperty("ctm", "");
                one.addProperty("client_url", "shopapp://inspired_collection_detail?collectionId=" + Store.id(c)
                        + "&collectionName=" + c.get("name").getAsString().replace(" ", "+"));
                list.add(one);
            }
            JsonObject r = new JsonObject();
            r.add("collections", list);
            return r;
        });
        server.on("pandora.inspiredCollectionDetail", call -> page(call,
                notesOf(call.store, call.store.get("inspiredCollections", call.str("inspiredCollectionId")).getAsJsonArray("noteIds"))));
        server.on("pandora.inspiredCollectionNames", call -> inspiredNames(call, call.store.all("inspiredCollections",
                c -> contains(c.getAsJsonArray("noteIds"), call.str("feedId")))));
        server.on("feed-center.inspirationCollectionDislike", call -> {
            JsonObject me = call.signedIn();
            JsonObject c = call.store.get("inspiredCollections", call.str("inspiredCollectionId"));
            if (!c.has("dislikedBy")) c.add("dislikedBy", new JsonArray());
            if (!contains(c.getAsJsonArray("dislikedBy"), Store.id(me))) c.getAsJsonArray("dislikedBy").add(me.get("id"));
            return true;
        });

        // posting
        server.on("feed-center.imagePostGallery", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : call.store.all("postTemplates", t -> true)) {
                JsonObject one = t.deepCopy();
                one.addProperty("imgUrl", media(call, t.get("imgUrl").getAsString()));
                list.add(one);
            }
            JsonObject r = new JsonObject();
            r.add("templates", list);
            return r;
        });
        server.on("pandora.topic_suggest", call -> {
            String word = call.str("keyword").replace("#", "").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonObject t : call.store.all("topics", t -> t.get("name").getAsString().startsWith(word))) {
                JsonObject one = new JsonObject();
                one.add("sug", t.get("name"));
                one.add("id", t.get("id"));
                list.add(one);
            }
            JsonObject r = new JsonObject();
            r.add("suggest", list);
            return r;
        });
        // the rendering service is not rebuilt: its stand-in answers the shop's template pictures for the text
        server.on("feed-center.text2img", call -> {
            String text = call.need("text", "Please write some text").trim();
            if (text.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please write some text");
            JsonArray results = new JsonArray();
            for (JsonObject t : call.store.all("postTemplates", t -> true)) {
                JsonObject one = new JsonObject();
                one.addProperty("imgType", "image/png");
                one.add("tplName", t.get("id"));
                one.addProperty("album", "Text");
                one.addProperty("imgUrl", media(call, t.get("imgUrl").getAsString()));
                results.add(one);
            }
            JsonObject r = new JsonObject();
            r.add("imageResults", results);
            return r;
        });
        // publishes a new note, or edits one's own note when the body names its feedId; answers the note's id
        server.on("feed-center.feedPublish", call -> {
            JsonObject me = call.signedIn();
            JsonArray images = new JsonArray();
            for (JsonElement e : call.arr("imageList")) images.add(fileName(e.getAsString()));
            if (images.size() == 0) {
                for (JsonElement e : call.arr("mediaImageList")) {
                    JsonElement url = e.getAsJsonObject().get("imageUrl");
                    if (url != null && !url.isJsonNull()) images.add(fileName(url.getAsString()));
                }
            }
            JsonObject video = call.obj("video");
            String title = call.str("title").trim(), description = call.str("description").trim();
            if (images.size() == 0 && !video.has("url")) throw new ShopServer.Fail(ShopServer.FIELD, "Please add a photo or a video");
            if (title.isEmpty() && description.isEmpty()) throw new ShopServer.Fail(ShopServer.FIELD, "Please write something");
            JsonObject note = call.has("feedId") ? own(call, call.str("feedId")) : new JsonObject();
            if (!call.has("feedId")) {
                note.addProperty("id", call.store.nextId("notes"));
                note.add("userId", me.get("id"));
                note.addProperty("publishTime", now().substring(0, 10));
                note.addProperty("pinned", false);
                note.addProperty("views", 0);
                note.add("likes", new JsonArray());
                note.add("saves", new JsonArray());
                JsonObject item = call.has("itemIdForPosting") ? call.store.find("items", "id", call.str("itemIdForPosting")) : null;
                JsonObject cat = item == null ? null : call.store.find("categories", "id", item.get("categoryId").getAsString());
                note.add("feedCatId", cat == null ? JsonNull.INSTANCE : cat.get("parentId").getAsInt() == 0 ? cat.get("id") : cat.get("parentId"));
                call.store.list("notes").add(note);
            }
            note.addProperty("title", title);
            note.addProperty("description", description);
            note.add("images", images);
            if (video.has("url")) {
                JsonObject v = new JsonObject();
                v.addProperty("url", fileName(video.get("url").getAsString()));
                v.addProperty("cover", video.has("videoImage") && !video.get("videoImage").isJsonNull()
                        ? fileName(video.get("videoImage").getAsString()) : "");
                v.add("width", video.get("width"));
                v.add("height", video.get("height"));
                note.add("video", v);
            } else {
                note.add("video", JsonNull.INSTANCE);
            }
            JsonObject address = call.obj("address");
            JsonObject place = address.has("attached") && address.get("attached").isJsonObject() ? address.getAsJsonObject("attached")
                    : address.has("located") && address.get("located").isJsonObject() ? address.getAsJsonObject("located") : null;
            note.addProperty("address", place != null && place.has("addressLine") && !place.get("addressLine").isJsonNull()
                    && !(place.has("hideLocation") && place.get("hideLocation").getAsBoolean()) ? place.get("addressLine").getAsString() : "");
            return Store.id(note);
        });
    }

    // ---- the shapes the app reads ----

    /** The note's author and the like as the app's UserInfo. */
    static JsonObject userInfo(Call call, JsonObject user) {
        JsonObject me = call.user();
        JsonObject u = new JsonObject();
        u.addProperty("userId", Store.id(user));
        u.addProperty("userIdentityId", Store.id(user));
        u.add("nickname", user.get("name"));
        u.add("username", user.get("userName"));
        u.addProperty("avatar", user.get("avatar").getAsString());
        u.add("bio", user.get("bio"));
        u.addProperty("gender", "female".equals(user.get("gender").getAsString()) ? 0 : 1);
        u.addProperty("homepageUrl", "shopapp://user?userKey=" + user.get("userName").getAsString());
        u.addProperty("followed", me != null && follows(call.store, Store.id(me), Store.id(user)));
        u.addProperty("followerCount", String.valueOf(call.store.all("follows", f -> same(f.get("followsId"), Store.id(user))).size()));
        u.addProperty("level", 0);
        u.addProperty("ctm", "");
        return u;
    }

    private static JsonObject interact(Call call, JsonObject note) {
        JsonObject me = call.user();
        String my = me == null ? "" : Store.id(me);
        int comments = call.store.all("noteComments", c -> same(c.get("noteId"), Store.id(note))).size();
        int likes = note.getAsJsonArray("likes").size(), saves = note.getAsJsonArray("saves").size();
        JsonObject i = new JsonObject();
        i.addProperty("feedId", Store.id(note));
        i.addProperty("liked", marks(note.getAsJsonArray("likes"), my));
        i.addProperty("collected", marks(note.getAsJsonArray("saves"), my));
        i.addProperty("likedCount", likes);
        i.addProperty("likedCountFormatted", String.valueOf(likes));
        i.addProperty("collectedCount", saves);
        i.addProperty("collectedCountFormatted", String.valueOf(saves));
        i.addProperty("commentCount", comments);
        i.addProperty("commentCountFormatted", String.valueOf(comments));
        i.addProperty("countThreshold", 1000);
        i.addProperty("visitCount", note.get("views").getAsInt());
        i.addProperty("visitCountFormatted", String.valueOf(note.get("views").getAsInt()));
        i.addProperty("followed", me != null && follows(call.store, my, note.get("userId").getAsString()));
        return i;
    }

    /** A note as a card of a wall (the app's ItemInfo of type feed). */
    static JsonObject card(Call call, JsonObject note) throws ShopServer.Fail {
        String id = Store.id(note);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("feed_id", id);
        c.addProperty("type", "feed");
        // the app's posts send their text as the description and no title: their card shows the text
        c.add("title", note.get("title").getAsString().isEmpty() ? note.get("description") : note.get("title"));
        c.addProperty("display_image", media(call, cover(note)));
        JsonObject size = size(call.store, cover(note));
        c.add("image_width", size.get("width"));
        c.add("image_height", size.get("height"));
        c.addProperty("client_url", "shopapp://discover_detail/" + id);
        c.add("userInfo", userInfo(call, call.store.get("users", note.get("userId").getAsString())));
        c.add("interactInfo", interact(call, note));
        c.add("pinned", note.get("pinned"));
        c.addProperty("hasItem", !codes(note).isEmpty());
        c.addProperty("status", 1);
        c.addProperty("ctm", "");
        if (note.get("video").isJsonObject()) {
            JsonObject v = note.getAsJsonObject("video"), info = new JsonObject();
            info.add("materialWidth", v.get("width"));
            info.add("materialHeight", v.get("height"));
            info.addProperty("fullUrl", media(call, v.get("url").getAsString()));
            c.add("videoInfo", info);
        }
        return c;
    }

    /** A note as the app's FeedDetail. */
    static JsonObject detail(Call call, JsonObject note) throws ShopServer.Fail {
        JsonObject me = call.user();
        JsonObject d = new JsonObject();
        d.addProperty("feedId", Store.id(note));
        d.add("title", note.get("title"));
        d.add("description", note.get("description"));
        d.add("publishTime", note.get("publishTime"));
        JsonArray images = new JsonArray(), media = new JsonArray();
        for (JsonElement e : note.getAsJsonArray("images")) {
            images.add(media(call, e.getAsString()));
            JsonObject m = new JsonObject();
            m.addProperty("type", 0);
            m.addProperty("imageUrl", media(call, e.getAsString()));
            media.add(m);
        }
        d.add("imageList", images);
        d.add("mediaImageList", media);
        JsonObject size = size(call.store, cover(note));
        d.add("imageWidth", size.get("width"));
        d.add("imageHeight", size.get("height"));
        if (note.get("video").isJsonObject()) {
            JsonObject v = note.getAsJsonObject("video"), video = new JsonObject();
            video.addProperty("url", media(call, v.get("url").getAsString()));
            video.addProperty("videoImage", media(call, cover(note)));
            video.add("width", v.get("width"));
            video.add("height", v.get("height"));
            d.add("video", video);
        }
        d.add("userInfo", userInfo(call, call.store.get("users", note.get("userId").getAsString())));
        d.add("interactInfo", interact(call, note));
        d.addProperty("shortUrlRedirectPrefix", "https://shop.example/s/");
        JsonObject cards = new JsonObject();
        for (String code : codes(note)) {
            JsonObject link = call.store.find("shortCodes", "code", code);
            JsonObject item = link == null ? null : itemOf(call.store, link.get("url").getAsString());
            JsonObject card = new JsonObject();
            card.add("moduleData", item != null ? item(call, item) : outside(link == null ? "" : link.get("url").getAsString()));
            card.addProperty("moduleType", item != null ? "item" : "link");
            card.addProperty("moduleUrl", item != null ? "shopapp://detail/" + Store.id(item) : link == null ? "" : link.get("url").getAsString());
            card.addProperty("redirectMethod", 0);
            cards.add(code, card);
        }
        d.add("productCardDetail", cards);
        String address = note.get("address").getAsString();
        if (!address.isEmpty()) {
            JsonObject a = new JsonObject();
            a.addProperty("feedAddressId", Store.id(note));
            a.addProperty("addressLine", address);
            a.addProperty("addressLineDisplay", address);
            a.addProperty("hideLocation", false);
            d.add("attachedAddress", a);
        }
        d.add("pinned", note.get("pinned"));
        d.addProperty("editable", me != null && same(note.get("userId"), Store.id(me)));
        d.addProperty("needTranslate", true);
        JsonObject extension = new JsonObject();
        extension.addProperty("reportUrl", "https://shop.example/report?feedId=" + Store.id(note));
        d.add("extension", extension);
        return d;
    }

    /** A shop item as a card (the app's ItemInfo). */
    static JsonObject item(Call call, JsonObject item) {
        String symbol = call.store.object("settings").get("currencySymbol").getAsString();
        String image = item.get("image").getAsString();
        JsonObject i = new JsonObject();
        i.addProperty("id", Store.id(item));
        i.addProperty("item_id", Store.id(item));
        i.add("title", item.get("title"));
        i.addProperty("display_image", image.isEmpty() ? media(call, "item.png") : image);
        i.addProperty("image_width", "1");
        i.addProperty("image_height", "1");
        i.addProperty("cur", call.store.object("settings").get("currency").getAsString());
        i.addProperty("display_discount_price", String.format(Locale.ROOT, "%.2f", item.get("price").getAsDouble()));
        i.addProperty("display_discount_price_text", String.format(Locale.ROOT, "%s%.2f", symbol, item.get("price").getAsDouble()));
        i.addProperty("display_original_price", String.format(Locale.ROOT, "%.2f", item.get("originalPrice").getAsDouble()));
        i.addProperty("display_original_price_text", String.format(Locale.ROOT, "%s%.2f", symbol, item.get("originalPrice").getAsDouble()));
        i.addProperty("discount", String.format(Locale.ROOT, "%.2f", item.get("price").getAsDouble() / item.get("originalPrice").getAsDouble()));
        i.addProperty("shop_id", item.get("shopId").getAsString());
        i.addProperty("client_url", "shopapp://detail/" + Store.id(item));
        i.addProperty("type", "item");
        i.addProperty("ctm", "");
        return i;
    }

    private static JsonObject outside(String url) {
        JsonObject i = new JsonObject();
        i.addProperty("id", url);
        i.addProperty("title", url);
        i.addProperty("url", url);
        i.addProperty("domain", url.replaceFirst("^https?://", "").replaceFirst("/.*", ""));
        i.addProperty("display_image", "");
        return i;
    }

    /** A page of notes as the app's ItemDocsData: page from 1, or the cparam that the last page answered. */
    static JsonObject page(Call call, List<JsonObject> notes) throws ShopServer.Fail {
        int size = (int) call.num("pageSize", PAGE);
        int from = call.has("cparam") ? (int) call.num("cparam", 0) : (int) (Math.max(1, call.num("page", 1)) - 1) * size;
        JsonArray docs = new JsonArray();
        for (int i = from; i < Math.min(notes.size(), from + size); i++) docs.add(card(call, notes.get(i)));
        JsonObject r = new JsonObject();
        r.add("docs", docs);
        r.addProperty("total", notes.size());
        r.addProperty("found", !notes.isEmpty());
        r.addProperty("isEnd", from + size >= notes.size());
        r.addProperty("cparam", String.valueOf(from + size));
        r.addProperty("displayStyle", "");
        return r;
    }

    /** The shop items that a note links, then those of the same categories, as the app's InspiredDetailReleaseItems. */
    private static JsonObject relativeItems(Call call, JsonObject note) {
        List<JsonObject> linked = new ArrayList<>();
        for (String code : codes(note)) {
            JsonObject link = call.store.find("shortCodes", "code", code);
            JsonObject item = link == null ? null : itemOf(call.store, link.get("url").getAsString());
            if (item != null && !linked.contains(item)) linked.add(item);
        }
        List<JsonObject> more = call.store.all("items", i -> !linked.contains(i) && linked.stream()
                .anyMatch(l -> same(l.get("categoryId"), i.get("categoryId").getAsString())));
        JsonArray docs = new JsonArray();
        linked.addAll(more);
        for (JsonObject i : linked) docs.add(item(call, i));
        JsonObject r = new JsonObject();
        r.add("docs", docs);
        r.addProperty("total", docs.size());
        r.addProperty("isEnd", true);
        r.addProperty("cparam", "");
        JsonObject header = new JsonObject();
        header.addProperty("text", "Items in this post");
        r.add("header", header);
        return r;
    }

    private static JsonObject collection(Call call, JsonObject c) throws ShopServer.Fail {
        List<JsonObject> notes = notesOf(call.store, c.getAsJsonArray("noteIds"));
        JsonObject f = new JsonObject();
        f.add("collectionId", c.get("id"));
        f.add("title", c.get("title"));
        f.add("visibility", c.get("visibility"));
        f.addProperty("total", notes.size());
        f.addProperty("totalFormatted", String.valueOf(notes.size()));
        f.addProperty("collectionType", 1);
        f.add("coverImages", covers(call, notes));
        f.add("userInfo", userInfo(call, call.store.get("users", c.get("userId").getAsString())));
        f.addProperty("client_url", "shopapp://note_collection_detail?collectionId=" + Store.id(c)
                + "&collectionName=" + c.get("title").getAsString().replace(" ", "+"));
        f.addProperty("ctm", "");
        return f;
    }

    private static JsonObject inspiredNames(Call call, List<JsonObject> list) {
        JsonArray names = new JsonArray();
        for (JsonObject c : list) {
            JsonObject one = new JsonObject();
            one.add("inspiredCollectionId", c.get("id"));
            one.add("name", c.get("name"));
            one.addProperty("ctm", "");
            names.add(one);
        }
        JsonObject r = new JsonObject();
        r.add("collections", names);
        return r;
    }

    private static JsonObject people(Call call, List<JsonObject> follows, String field) throws ShopServer.Fail {
        JsonObject me = call.user();
        JsonArray docs = new JsonArray();
        for (JsonObject f : follows) {
            JsonObject user = call.store.get("users", f.get(field).getAsString());
            String id = Store.id(user);
            int posts = call.store.all("notes", n -> same(n.get("userId"), id)).size();
            int followers = call.store.all("follows", x -> same(x.get("followsId"), id)).size();
            JsonObject info = new JsonObject();
            info.addProperty("postCount", posts);
            info.addProperty("postCountFormatted", String.valueOf(posts));
            info.addProperty("postCountFormattedWithLabel", posts + " posts");
            info.addProperty("followerCount", followers);
            info.addProperty("followerCountFormatted", String.valueOf(followers));
            info.addProperty("followerCountFormattedWithLabel", followers + " followers");
            info.addProperty("followed", me != null && follows(call.store, Store.id(me), id));
            JsonObject row = new JsonObject();
            row.add("userInfo", userInfo(call, user));
            row.add("interactInfo", info);
            docs.add(row);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", docs.size());
        r.addProperty("totalFormatted", String.valueOf(docs.size()));
        r.add("docs", docs);
        r.addProperty("cparam", "");
        r.addProperty("isEnd", true);
        return r;
    }

    /** The newest first, pageSize a page from the cursor. */
    private static JsonObject inbox(Call call, List<JsonObject> rows, String time) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get(time).getAsString()).reversed());
        int from = (int) call.num("cursor", 0), size = (int) call.num("pageSize", PAGE);
        JsonArray docs = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) docs.add(rows.get(i));
        JsonObject r = new JsonObject();
        r.add("docs", docs);
        r.addProperty("cursor", String.valueOf(from + size));
        r.addProperty("hasMore", rows.size() > from + size);
        return r;
    }

    private static JsonObject comment(Call call, JsonObject note, JsonObject c) throws ShopServer.Fail {
        JsonObject me = call.user();
        String id = Store.id(c);
        List<JsonObject> replies = call.store.all("noteComments", r -> !same(r.get("parentId"), "0") && id.equals(rootOf(call.store, r)));
        JsonObject parent = same(c.get("parentId"), "0") ? null : call.store.find("noteComments", "id", c.get("parentId").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("commentId", id);
        item.addProperty("parentCommentId", c.get("parentId").getAsString());
        item.add("content", c.get("content"));
        item.addProperty("region", "");
        item.add("commentTime", c.get("time"));
        item.addProperty("subCommentCount", replies.size());
        item.addProperty("subCommentCountFormatted", String.valueOf(replies.size()));
        item.add("userInfo", userInfo(call, call.store.get("users", c.get("userId").getAsString())));
        item.add("replyUserInfo", parent == null ? JsonNull.INSTANCE : userInfo(call, call.store.get("users", parent.get("userId").getAsString())));
        JsonArray sub = new JsonArray();
        if (same(c.get("parentId"), "0")) {
            for (int i = 0; i < Math.min(1, replies.size()); i++) sub.add(comment(call, note, replies.get(i)));
        }
        item.add("subComment", sub);
        item.addProperty("hasMore", replies.size() > sub.size());
        item.addProperty("cursor", String.valueOf(sub.size()));
        item.addProperty("liked", me != null && contains(c.getAsJsonArray("likes"), Store.id(me)));
        item.addProperty("likedCount", c.getAsJsonArray("likes").size());
        item.addProperty("likedCountFormatted", String.valueOf(c.getAsJsonArray("likes").size()));
        item.addProperty("countThreshold", 1000);
        item.addProperty("creator", same(c.get("userId"), note.get("userId").getAsString()));
        item.addProperty("needTranslate", true);
        return item;
    }

    private static JsonObject feedInfo(Call call, JsonObject note) {
        JsonObject f = new JsonObject();
        f.addProperty("deleted", false);
        f.addProperty("feedId", Store.id(note));
        f.addProperty("image", media(call, cover(note)));
        f.addProperty("denyAction", 0);
        return f;
    }

    private static JsonObject share(Call call, String url, String title, String image) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("shareContent", title + " " + url);
        item.addProperty("shareURL", url);
        item.addProperty("shareImage", media(call, image));
        item.addProperty("copyContent", title + " " + url);
        JsonObject s = new JsonObject();
        s.addProperty("title", "Share to");
        s.add("data", item);
        JsonArray channels = new JsonArray();
        for (String c : new String[] {"whatsApp", "facebook", "messenger", "telegram", "twitter", "pinterest", "instagram"}) channels.add(c);
        s.add("channels", channels);
        JsonArray tools = new JsonArray();
        for (String t : new String[] {"copyUrl", "copyInfo", "openWithBrowser", "more"}) tools.add(t);
        s.add("tools", tools);
        return s;
    }

    private static JsonObject count(String label, int value) {
        JsonObject c = new JsonObject();
        c.addProperty("label", label);
        c.addProperty("value", String.valueOf(value));
        return c;
    }

    // ---- the writes ----

    /** Likes or saves (list "likes"/"saves") the note of feedId for the signed-in user, or takes it back. */
    private static Object mark(Call call, String list, boolean on) throws ShopServer.Fail {
        return mark(call, list, call.str("feedId"), on);
    }

    private static Object mark(Call call, String list, String feedId, boolean on) throws ShopServer.Fail {
        JsonObject me = call.signedIn();
        JsonObject note = note(call, feedId);
        JsonArray marks = note.getAsJsonArray(list);
        for (int i = marks.size() - 1; i >= 0; i--) {
            if (same(marks.get(i).getAsJsonObject().get("userId"), Store.id(me))) marks.remove(i);
        }
        if (on) {
            JsonObject m = new JsonObject();
            m.add("userId", me.get("id"));
            m.addProperty("time", now());
            marks.add(m);
        }
        return true;
    }

    private static void save(Call call, JsonObject me, String feedId) throws ShopServer.Fail {
        if (!marks(note(call, feedId).getAsJsonArray("saves"), Store.id(me))) mark(call, "saves", feedId, true);
    }

    private static Object pin(Call call, boolean on) throws ShopServer.Fail {
        JsonObject note = own(call, call.str("feedId"));
        if (on) {
            for (JsonObject n : call.store.all("notes", n -> same(n.get("userId"), note.get("userId").getAsString()))) {
                n.addProperty("pinned", false);
            }
        }
        note.addProperty("pinned", on);
        return true;
    }

    private static Object commentLike(Call call, boolean on) throws ShopServer.Fail {
        JsonObject me = call.signedIn();
        JsonArray likes = call.store.get("noteComments", call.str("commentId")).getAsJsonArray("likes");
        remove(likes, Store.id(me));
        if (on) likes.add(me.get("id"));
        return true;
    }

    private static Object follow(Call call, boolean on) throws ShopServer.Fail {
        JsonObject me = call.signedIn();
        JsonObject them = call.store.get("users", call.need("userIdentityId", "No user"));
        if (same(me.get("id"), Store.id(them))) throw new ShopServer.Fail(ShopServer.FIELD, "You can't follow yourself");
        JsonArray follows = call.store.list("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (same(f.get("userId"), Store.id(me)) && same(f.get("followsId"), Store.id(them))) follows.remove(i);
        }
        if (on) {
            JsonObject f = new JsonObject();
            f.add("userId", me.get("id"));
            f.add("followsId", them.get("id"));
            f.addProperty("time", now());
            follows.add(f);
        }
        return true;
    }

    private static String shortCode(Call call, String url) throws ShopServer.Fail {
        url = url.trim();
        if (!url.matches("(?i)https?://\\S+\\.\\S+")) throw new ShopServer.Fail(ShopServer.FIELD, "Please enter a valid link");
        JsonObject known = call.store.find("shortCodes", "url", url);
        if (known != null) return known.get("code").getAsString();
        JsonObject item = itemOf(call.store, url);
        JsonObject code = new JsonObject();
        code.addProperty("code", "lk" + (call.store.list("shortCodes").size() + 1));
        code.addProperty("url", url);
        code.add("itemId", item == null ? JsonNull.INSTANCE : item.get("id"));
        call.store.list("shortCodes").add(code);
        return code.get("code").getAsString();
    }

    // ---- look-ups ----

    private static JsonObject note(Call call, String id) throws ShopServer.Fail {
        JsonObject note = call.store.find("notes", "id", id);
        if (note == null) throw new ShopServer.Fail(ShopServer.NOT_FOUND, "This post has been deleted");
        return note;
    }

    /** The signed-in user's own note, or a refusal. */
    private static JsonObject own(Call call, String id) throws ShopServer.Fail {
        JsonObject me = call.signedIn();
        JsonObject note = note(call, id);
        if (!same(note.get("userId"), Store.id(me))) throw new ShopServer.Fail(ShopServer.FIELD, "This post isn't yours");
        return note;
    }

    private static JsonObject ownCollection(Call call, String id) throws ShopServer.Fail {
        JsonObject me = call.signedIn();
        JsonObject c = call.store.get("collections", id);
        if (!same(c.get("userId"), Store.id(me))) throw new ShopServer.Fail(ShopServer.FIELD, "This collection isn't yours");
        return c;
    }

    /** The user that the call names (userIdentityId), else the signed-in one. */
    private static JsonObject userOf(Call call) throws ShopServer.Fail {
        if (call.has("userIdentityId")) return call.store.get("users", call.str("userIdentityId"));
        if (call.has("username")) {
            JsonObject u = call.store.find("users", "userName", call.str("username"));
            if (u != null) return u;
        }
        return call.signedIn();
    }

    /** A user's notes, the pinned one first, then the newest. */
    private static List<JsonObject> posts(Call call, JsonObject user) {
        List<JsonObject> notes = call.store.all("notes", n -> same(n.get("userId"), Store.id(user)));
        notes.sort(Comparator.comparing((JsonObject n) -> n.get("pinned").getAsBoolean())
                .thenComparing(n -> n.get("publishTime").getAsString()).thenComparing(n -> n.get("id").getAsLong()).reversed());
        return notes;
    }

    /** The notes that a user liked or saved, the latest first. */
    private static List<JsonObject> marked(Call call, String list, JsonObject user) {
        List<JsonObject> notes = call.store.all("notes", n -> marks(n.getAsJsonArray(list), Store.id(user)));
        notes.sort(Comparator.comparing((JsonObject n) -> timeOf(n.getAsJsonArray(list), Store.id(user))).reversed());
        return notes;
    }

    private static List<JsonObject> notesOf(Store store, JsonArray ids) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject n = store.find("notes", "id", id.getAsString());
            if (n != null) notes.add(n);
        }
        return notes;
    }

    private static JsonArray covers(Call call, List<JsonObject> notes) {
        JsonArray covers = new JsonArray();
        for (int i = 0; i < Math.min(3, notes.size()); i++) covers.add(media(call, cover(notes.get(i))));
        return covers;
    }

    private static String cover(JsonObject note) {
        if (note.get("video").isJsonObject()) return note.getAsJsonObject("video").get("cover").getAsString();
        JsonArray images = note.getAsJsonArray("images");
        return images.size() > 0 ? images.get(0).getAsString() : "";
    }

    private static JsonObject size(Store store, String name) {
        JsonObject upload = store.find("uploads", "name", name);
        JsonObject s = new JsonObject();
        s.addProperty("width", upload != null && upload.get("width").getAsInt() > 0 ? upload.get("width").getAsString() : "3");
        s.addProperty("height", upload != null && upload.get("height").getAsInt() > 0 ? upload.get("height").getAsString() : "4");
        return s;
    }

    /** The short codes that a note's text links. */
    private static List<String> codes(JsonObject note) {
        List<String> codes = new ArrayList<>();
        Matcher m = LINK.matcher(note.get("description").getAsString());
        while (m.find()) codes.add(m.group(1));
        return codes;
    }

    private static JsonObject itemOf(Store store, String url) {
        Matcher m = ITEM_URL.matcher(url);
        return m.find() ? store.find("items", "id", m.group(1)) : null;
    }

    private static String rootOf(Store store, JsonObject comment) {
        JsonObject c = comment;
        while (!same(c.get("parentId"), "0")) {
            JsonObject parent = store.find("noteComments", "id", c.get("parentId").getAsString());
            if (parent == null) break;
            c = parent;
        }
        return Store.id(c);
    }

    static boolean follows(Store store, String who, String whom) {
        return !store.all("follows", f -> same(f.get("userId"), who) && same(f.get("followsId"), whom)).isEmpty();
    }

    /** The URL that the server answers a kept file at. */
    static String media(Call call, String name) {
        if (name.isEmpty() || name.startsWith("http")) return name;
        return call.server.url() + "/media/file?name=" + name;
    }

    /** The kept file's name of a URL that media() made (or a relative URL of the upload). */
    private static String fileName(String url) {
        int i = url.indexOf("/media/file?name=");
        return i >= 0 ? url.substring(i + 17) : url;
    }

    private static boolean marks(JsonArray marks, String userId) {
        for (JsonElement e : marks) {
            if (same(e.getAsJsonObject().get("userId"), userId)) return true;
        }
        return false;
    }

    private static String timeOf(JsonArray marks, String userId) {
        for (JsonElement e : marks) {
            if (same(e.getAsJsonObject().get("userId"), userId)) return e.getAsJsonObject().get("time").getAsString();
        }
        return "";
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) {
            if (same(e, id)) return true;
        }
        return false;
    }

    private static void remove(JsonArray ids, String id) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (same(ids.get(i), id)) ids.remove(i);
        }
    }

    static boolean same(JsonElement e, String value) {
        return e != null && !e.isJsonNull() && e.getAsString().equals(value);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A PNG's width and height from its header; 0 for another kind of file. */
    private static int[] pngSize(byte[] b) {
        if (b.length > 24 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return new int[] {readInt(b, 16), readInt(b, 20)};
        }
        if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            for (int i = 2; i + 9 < b.length; ) {
                int marker = b[i + 1] & 0xff, len = ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);
                if (marker >= 0xC0 && marker <= 0xC3) {
                    return new int[] {((b[i + 7] & 0xff) << 8) | (b[i + 8] & 0xff), ((b[i + 5] & 0xff) << 8) | (b[i + 6] & 0xff)};
                }
                i += 2 + len;
            }
        }
        return new int[] {0, 0};
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }
}
