/*
 * Static entry points for search network work: hot keywords, search history and suggestions.
 * searchHot returns a HandlerTask whose background step calls the API, turns its docs into
 * SearchHotData, and posts success, empty, error or the exception. History and suggestion work are
 * instead added as ResultTasks to a WeakListenerRegistry, which delivers their results.
 * searchSuggest2 registers its real work on the registry and returns a HandlerTask whose
 * background step does nothing.
 */
package unnamed;

import com.fd.mod.search.net.SearchNetApi;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.brimeto.android.model.SearchHotData;
import com.brimeto.android.model.SuggestData;
import com.brimeto.android.model.SuggestInfo;
import com.brimeto.android.model.search.SearchBox;
import com.brimeto.android.model.search.SearchHistory;
import com.brimeto.android.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchRequests {

    public static HandlerTask<SearchHotData> searchHot(final Map<String, String> params) {
        return new HandlerTask<SearchHotData>() {
            @Override
            public void doInBackground() {
                try {
                    // The mapping lambda turns a null response, or a null or empty doc list, into
                    // an empty ArrayList, so the tags it builds are never null.
                    Resource<SearchHotData> data = Resource.map(ServiceProvider.createService(SearchNetApi.class).hotSearch(params), docs -> {
                        SearchHotData data1 = new SearchHotData();
                        List tags = new ArrayList<>();
                        if (docs == null || docs.getDocs() == null || CollectionUtils.isEmpty(docs.getDocs())) {
                            data1.tags = tags;
                        } else {
                            data1.tags = docs.getDocs();
                        }
                        return data1;
                    });
                    if (data.isStatusSuccess()) {
                        SearchHotData result = data.getPayload();
                        // A successful status with a null payload is posted as empty, not as an
                        // error. A null tag list is replaced again here before success is posted.
                        if (result == null) {
                            postEmpty();
                        } else {
                            if (result.tags == null) {
                                result.tags = new ArrayList<>();
                            }
                            postSuccess(result);
                        }
                    } else {
                        // A non-success status passes on the response's result code and its
                        // message, or an empty message.
                        postError(data.getResultCode(), data.getMessageOrEmpty()
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions are posted through postData, not through the error path.
                    postData(e);
                }
            }
        };
    }

    public static void loadSearchHistory(WeakListenerRegistry<List<SearchHistory>> registry, String param) {
        registry.addListener(new ResultTask<List<SearchHistory>>() {
            @Override
            public void doTask() {
                try {
                    // The history lookup is keyed by the analytics bridge's context, the device
                    // UUID and the caller's param.
                    postResult(SearchBox.allHistory(
                            BridgeRegistry.getInstance(AnalyticsService2.class).getContext(),
                            DeviceIdProvider.INSTANCE.createSource().getUuid(),
                            param
                    ));
                } catch (Exception e) {
                    e.printStackTrace();
                    postException(e);
                }
            }
        });
    }

    public static HandlerTask<ArrayList<SuggestInfo>> searchSuggest2(
            WeakListenerRegistry<Resource<SuggestData>> registry, String key, Map<String, String> params
    ) {
        registry.addListener(new ResultTask<Resource<SuggestData>>() {

            @Override
            public void doTask() {
                try {
                    Resource<SuggestData> data = ServiceProvider.createService(SearchNetApi.class).searchSuggest(params, key);
                    SuggestData suggestData = data.getPayload();
                    // A successful status with a null payload goes to postError with the
                    // response's own code. On success a null suggest list becomes an empty
                    // ArrayList before the whole Resource is posted.
                    if (data.isStatusSuccess() && suggestData != null) {
                        if (suggestData.suggest == null) {
                            suggestData.suggest = new ArrayList<>();
                        }
                        postResult(data);
                    } else {
                        postError(data.getResultCode(), data.getMessageOrEmpty());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    postException(e);
                }
            }
        });

        // The returned task's background step is empty; suggestion results arrive only through the
        // registry listener added above.
        return new HandlerTask<ArrayList<SuggestInfo>>() {
            @Override
            public void doInBackground() {

            }
        };
    }

}
