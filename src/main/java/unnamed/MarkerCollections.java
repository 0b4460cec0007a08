/*
 * Keeps named groups of items for a GoogleMap with two indexes: groups by id, and the owning group
 * for each item. Groups add and drop items through these outer maps, and every removal path
 * reports the item to onItemRemoved. Subclasses supply the group type, the removal handling and
 * the map-ready step.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class MarkerCollections<O, C extends MarkerCollections.MarkerGroup> {
    /**
     * Written only by createCollection, which requires ids to be unique.
     */
    public final Map<String, C> collectionsById = new HashMap();
    public final Map<O, C> collectionsByItem = new HashMap();
    public final GoogleMap map;

    public class MarkerGroup {
        /**
         * LinkedHashSet keeps insertion order and ignores duplicate adds.
         */
        public final Set<O> items = new LinkedHashSet();

        public void addItem(O o11) {
            this.items.add(o11);
            ((Map) MarkerCollections.this.collectionsByItem).put(o11, this);
        }

        public void clearItems() {
            for (O o11 : this.items) {
                // onItemRemoved runs before the index entry is dropped. The set itself is cleared
                // only after the loop, since removing from it while iterating would throw.
                MarkerCollections.this.onItemRemoved(o11);
                MarkerCollections.this.collectionsByItem.remove(o11);
            }
            this.items.clear();
        }

        public Collection<O> getItems() {
            // A read-only view, so later changes to the group still show through it.
            return Collections.unmodifiableCollection(this.items);
        }

        public boolean detachItem(O o11) {
            if (!this.items.remove(o11)) {
                return false;
            }
            MarkerCollections.this.collectionsByItem.remove(o11);
            MarkerCollections.this.onItemRemoved(o11);
            return true;
        }
    }

    public MarkerCollections(@NonNull GoogleMap googleMap) {
        this.map = googleMap;
        // Posting to the main looper defers onMapReady to a later message instead of calling an
        // abstract method from inside the constructor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MarkerCollections.this.onMapReady();
            }
        });
    }

    public C getCollection(String str) {
        return (C) this.collectionsById.get(str);
    }

    public C createCollection(String str) {
        if (this.collectionsById.get(str) != null) {
            // A duplicate id is passed to ActivityHelper.reject and null is returned; the existing
            // group stays in place.
            ActivityHelper.reject("collection id is not unique: ", str);
            return null;
        }
        C c11 = (C) newCollection();
        this.collectionsById.put(str, c11);
        return c11;
    }

    public boolean removeItem(O o11) {
        MarkerGroup markerGroup = this.collectionsByItem.get(o11);
        // Returns false for an item that no group holds.
        return markerGroup != null && markerGroup.detachItem(o11);
    }

    public abstract C newCollection();

    public abstract void onItemRemoved(O o11);

    public abstract void onMapReady();
}
