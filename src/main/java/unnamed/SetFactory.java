/*
 * Builds an unmodifiable Set from two lists of providers: some give single elements and some give
 * whole collections. Builder collects the providers and build hands its lists to the factory. Each
 * get call queries every provider again and makes a new set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class SetFactory<T> implements rv6<Set<T>> {
    /**
     * One shared instance covers the empty case; empty() casts it to whatever element type the
     * caller needs.
     */
    public static final rv6<Set<Object>> EMPTY = s69.a(Collections.emptySet());

    public final List<Provider<T>>                  providers;
    public final List<Provider<Collection<T>>>      collectionProviders;

    public SetFactory(List<Provider<T>> list, List<Provider<Collection<T>>> list2) {
        this.providers = list;
        this.collectionProviders = list2;
    }

    public static <T> Builder<T> builder(int i, int i2) {
        return new Builder(i, i2);
    }

    // Gathers every single element and every element of each collection into an unmodifiable set.
    @Override
    public Set<T> get() {
        // The set is sized before filling. The count starts at one per single provider and adds
        // each collection's size: two single providers and collections of 3 and 4 elements give a
        // hint of 9. Duplicates collapse, so the set may end up smaller.
        int size = this.providers.size();
        List arrayList = new ArrayList(this.collectionProviders.size());
        int size2 = this.collectionProviders.size();
        for (int i = 0; i < size2; i++) {
            // Each collection is fetched once and kept in arrayList, so the later loop reuses it
            // instead of calling the provider again.
            Collection collection = (Collection) ((Provider) this.collectionProviders.get(i)).get();
            size += collection.size();
            arrayList.add(collection);
        }
        Set set = cp4.c(size);
        size2 = this.providers.size();
        for (int i2 = 0; i2 < size2; i2++) {
            // Single elements go in first, then every collection element, each passed through
            // gse.b before insertion.
            set.add(gse.b(((Provider) this.providers.get(i2)).get()));
        }
        int size3 = arrayList.size();
        for (int i3 = 0; i3 < size3; i3++) {
            for (Object item : (Collection) arrayList.get(i3)) {
                set.add(gse.b(item));
            }
        }
        // The wrapper makes the returned set read-only to callers.
        return Collections.unmodifiableSet(set);
    }

    public static <T> rv6<Set<T>> empty() {
        return (rv6) EMPTY;
    }

    public static final class Builder<T> {
        public final List<Provider<T>>                  providers;
        public final List<Provider<Collection<T>>>      collectionProviders;

        public Builder(int i, int i2) {
            // i and i2 are size hints for the two lists, passed to cp4.e.
            this.providers = cp4.e(i);
            this.collectionProviders = cp4.e(i2);
        }

        public Builder<T> addCollection(Provider<? extends Collection<? extends T>> provider) {
            this.collectionProviders.add((Provider<Collection<T>>) provider);
            return this;
        }

        public Builder<T> addProvider(Provider<? extends T> provider) {
            this.providers.add((Provider<T>) provider);
            return this;
        }

        public SetFactory<T> build() {
            // Passes the builder's own lists, not copies, so providers added to the builder
            // afterwards also reach this factory.
            return new SetFactory(this.providers, this.collectionProviders);
        }
    }
}
