/*
 * Volley asynchronous cache that stores nothing: each write-style call reports completion at once
 * on the calling thread, and each lookup reports a miss.
 */
package unnamed;

import com.android.volley.AsyncCache;
import com.android.volley.Cache;

public class NoOpCache extends AsyncCache {
@Override
public void a(OnWriteCompleteCallback callback) {
callback.onWriteComplete();
}

@Override
public void get(String key, OnGetCompleteCallback callback) {
// A null entry reports a miss for every key.
callback.onGetComplete(null);
}

@Override
public void put(String key, Cache.Entry entry, OnWriteCompleteCallback callback) {
callback.onWriteComplete();
}

@Override
public void invalidate(String key, boolean fullExpire, OnWriteCompleteCallback callback) {
callback.onWriteComplete();
}

@Override
public void remove(String key, OnWriteCompleteCallback callback) {
callback.onWriteComplete();
}

@Override
public void c(OnWriteCompleteCallback callback) {
callback.onWriteComplete();
}
}
