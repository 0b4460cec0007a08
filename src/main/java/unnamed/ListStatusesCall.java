/*
 * Pages the tweets of one list as a timeline. loadNewer and loadOlder turn a sequence bound into a
 * sinceId or a maxId, fetchStatuses asks the session's list service for that page, and the reply
 * reaches the caller through CursorBase.ListCallbackWrapper. The list is named either by listId or
 * by a slug plus an owner, and ListStatusesBuilder enforces that choice before building.
 */
package unnamed;

import java.util.List;

public class ListStatusesCall extends CursorBase implements ListCallback<Tweet> {
    public static final String KIND = "list";
    public final ListSession session;
    public final Long listId;
    public final String slug;
    public final Long ownerId;
    public final String ownerScreenName;
    public final Integer count;
    public final Boolean includeRetweets;

    public ListStatusesCall(ListSession session, Long listId, String slug, Long ownerId, String ownerScreenName, Integer count, Boolean includeRetweets) {
        this.session = session;
        this.listId = listId;
        this.slug = slug;
        this.ownerId = ownerId;
        this.ownerScreenName = ownerScreenName;
        this.count = count;
        this.includeRetweets = includeRetweets;
    }

    @Override
    public void loadNewer(Long minSequence, TwitterCallback<TimelineResult<Tweet>> callback) {
        // Newer page: only sinceId is set, derived from the given sequence via
        // CursorBase.decrement, and there is no upper bound.
        final HttpCall<List<Tweet>> c = this.fetchStatuses(null, CursorBase.decrement(minSequence));
        c.enqueue(new CursorBase.ListCallbackWrapper(callback));
    }

    @Override
    public void loadOlder(Long maxSequence, TwitterCallback<TimelineResult<Tweet>> callback) {
        // Older page: only maxId is set, derived from the given sequence via decrement.
        final HttpCall<List<Tweet>> c = this.fetchStatuses(CursorBase.decrement(maxSequence), null);
        c.enqueue(new CursorBase.ListCallbackWrapper(callback));
    }

    @Override
    public String getCursor() {
        return "list";
    }

    public HttpCall<List<Tweet>> fetchStatuses(Long maxId, Long sinceId) {
        // Every field is passed on as stored, nulls included. The eighth argument is always
        // Boolean.TRUE.
        return session.getApiClient().getListService().statuses(listId, slug, ownerScreenName, ownerId, maxId, sinceId, count, Boolean.TRUE, includeRetweets);
    }

    public static class ListStatusesBuilder {
        public final ListSession session;
        public Long listId;
        public String slug;
        public Long ownerId;
        public String ownerScreenName;
        public Integer count;
        public Boolean includeRetweets;

        public ListStatusesBuilder() {
            // The page size defaults to 30 unless setCount replaces it, and setCount also accepts
            // null.
            count = 30;
            session = ListSession.getInstance();
        }

        public ListStatusesBuilder(ListSession session) {
            count = 30;
            this.session = session;
        }

        public ListStatusesCall build() {
            // True only when exactly one of listId and slug is non-null. For example, listId 5
            // with no slug passes, while setting both or neither fails.
            final boolean bothSet = (listId != null) ^ (slug != null);
            if (!bothSet) {
                // If failIllegalState returns rather than throwing, build returns null.
                Preconditions4.failIllegalState("must specify either a list id or slug/owner pair");
                return null;
            }
            // A slug alone cannot name a list; at least one of ownerId or ownerScreenName must
            // come with it.
            if (slug != null && ownerId == null && ownerScreenName == null) {
                Preconditions4.failIllegalState("slug/owner pair must set owner via ownerId or ownerScreenName");
                return null;
            }
            return new ListStatusesCall(session, listId, slug, ownerId, ownerScreenName, count, includeRetweets);
        }

        public ListStatusesBuilder setListId(Long listId) {
            this.listId = listId;
            return this;
        }

        public ListStatusesBuilder setIncludeRetweets(Boolean includeRetweets) {
            this.includeRetweets = includeRetweets;
            return this;
        }

        public ListStatusesBuilder setCount(Integer count) {
            this.count = count;
            return this;
        }

        /**
         * Leaves ownerScreenName untouched. After calling both slug setters, both owner values are
         * kept and sent, and the slug from the later call wins.
         */
        public ListStatusesBuilder setSlugAndOwnerId(String slug, Long ownerId) {
            this.slug = slug;
            this.ownerId = ownerId;
            return this;
        }

        public ListStatusesBuilder setSlugAndOwnerScreenName(String slug, String ownerScreenName) {
            this.slug = slug;
            this.ownerScreenName = ownerScreenName;
            return this;
        }
    }
}
