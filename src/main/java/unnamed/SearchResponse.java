/*
 * Holds a search result mapped by Gson: the "statuses" list and the "search_metadata" object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {
   @SerializedName("statuses")
   public final List<Tweet> statuses;
   @SerializedName("search_metadata")
   public final SearchMetadata searchMetadata;

   public SearchResponse(List<Tweet> statuses, SearchMetadata searchMetadata) {
  this.statuses = ImmutableLists.copyOf(statuses);
  this.searchMetadata = searchMetadata;
 }

   /**
    * Gson can use this private no-argument constructor before setting the final fields from JSON
    * by reflection.
    */
   private SearchResponse() {
  this(null, null);
 }
}
