// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: the objects of one entity, by id; new objects get ids from 1 up.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private long nextId = 1;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    Cursor<T> cursor(long id) {
        return entityInfo.getCursorFactory().createCursor(null, id != 0 ? id : nextId, store);
    }

    public long put(T entity) {
        long id;
        synchronized (store) {
            id = cursor(entityInfo.getIdGetter().getId(entity)).put(entity);
            objects.put(id, entity);
            nextId = Math.max(nextId, id + 1);
        }
        changed();
        return id;
    }

    public void put(Collection<T> entities) {
        store.runInTx(() -> entities.forEach(this::put));
    }

    public T get(long id) {
        synchronized (store) {
            return objects.get(id);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            return new ArrayList<>(objects.values());
        }
    }

    public long count() {
        synchronized (store) {
            return objects.size();
        }
    }

    public boolean remove(long id) {
        boolean removed;
        synchronized (store) {
            removed = objects.remove(id) != null;
        }
        if (removed) changed();
        return removed;
    }

    public void remove(Collection<T> entities) {
        store.runInTx(() -> entities.forEach(entity -> remove(entityInfo.getIdGetter().getId(entity))));
    }

    public void removeByIds(Collection<Long> ids) {
        store.runInTx(() -> ids.forEach(id -> remove(id)));
    }

    public void removeByKeys(Collection<Long> ids) {
        removeByIds(ids);
    }

    public void removeAll() {
        synchronized (store) {
            objects.clear();
        }
        changed();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Lets a query's observers follow this box's changes. */
    public <R> SubscriptionBuilder<R> subscribe(Supplier<R> data) {
        return new SubscriptionBuilder<>(data, changeListeners);
    }

    private void changed() {
        for (Runnable listener : changeListeners) listener.run();
    }
}
