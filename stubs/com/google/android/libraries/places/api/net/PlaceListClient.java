// A small replacement for places' client (com.google.android.libraries.places:places), whose calls go to Google's servers, which are not here: it searches, by text and by distance, a small list of places.
package com.google.android.libraries.places.api.net;

import android.location.Location;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.CircularBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzhl;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The places client: autocomplete over the list's addresses, a place's details by its id, the places near a point. */
public final class PlaceListClient implements PlacesClient {
    /** Each place: id, street line, city, province, postal code, country code, country, latitude, longitude. */
    private static final String[][] PLACES = {
            {"pl-es-1", "Gran Via 28", "Madrid", "Madrid", "28013", "ES", "Spain", "40.4203", "-3.7058"},
            {"pl-es-2", "Calle de Alcala 20", "Madrid", "Madrid", "28004", "ES", "Spain", "40.4185", "-3.6979"},
            {"pl-es-3", "Calle Mayor 3", "Alcala de Henares", "Madrid", "28801", "ES", "Spain", "40.4818", "-3.3643"},
            {"pl-es-4", "Carrer Gran de Gracia 15", "Barcelona", "Barcelona", "08012", "ES", "Spain", "41.3993", "2.1566"},
            {"pl-es-5", "Placa de Catalunya 1", "Barcelona", "Barcelona", "08001", "ES", "Spain", "41.3870", "2.1701"},
            {"pl-es-6", "Carrer del Mar 10", "Badalona", "Barcelona", "08911", "ES", "Spain", "41.4490", "2.2460"},
            {"pl-es-7", "Calle Mayor 8", "Sevilla", "Sevilla", "41004", "ES", "Spain", "37.3891", "-5.9845"},
            {"pl-us-1", "200 Broadway", "New York City", "New York", "10013", "US", "United States", "40.7105", "-74.0094"},
            {"pl-us-2", "120 Spring Street", "Los Angeles", "California", "90012", "US", "United States", "34.0522", "-118.2437"},
    };

    /**
     * Unlike the Places SDK, which asks Google's servers, this matches the list only: a place is
     * kept when its accent-stripped, lowercased full address contains every query word, in list
     * order, so an empty query matches every place; the task is already complete when returned.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<String> words = Arrays.asList(plain(request.getQuery()).split("\\s+"));
        List<String> countries = new ArrayList<>(request.getCountries());
        countries.removeIf(c -> c == null || c.isEmpty());
        List<AutocompletePrediction> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if (!countries.isEmpty() && !countries.contains(p[5])) continue;
            String text = plain(fullText(p));
            if (words.stream().allMatch(text::contains)) {
                found.add(AutocompletePrediction.builder(p[0]).setPrimaryText(p[1]).setSecondaryText(secondaryText(p))
                        .setFullText(fullText(p)).setTypes(Collections.singletonList("street_address")).build());
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
    }

    /**
     * Searches the list by id only; the requested fields are ignored and each place comes back
     * with the same fields, where the Places SDK returns only those asked for.
     */
    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (String[] p : PLACES) {
            if (p[0].equals(request.getPlaceId())) return Tasks.forResult(FetchPlaceResponse.newInstance(place(p)));
        }
        return Tasks.forException(new ApiException(new Status(PlacesStatusCodes.NOT_FOUND, "No place " + request.getPlaceId())));
    }

    /**
     * Uses nothing of the request but its circular bounds and sorts nearest first; the Places SDK
     * by default ranks by popularity and also applies type filters and a result count.
     */
    @Override
    public Task<SearchNearbyResponse> searchNearby(SearchNearbyRequest request) {
        CircularBounds bounds = (CircularBounds) request.getLocationRestriction();
        List<String[]> near = new ArrayList<>();
        for (String[] p : PLACES) {
            if (distance(bounds.getCenter(), p) <= bounds.getRadius()) near.add(p);
        }
        near.sort(Comparator.comparingDouble(p -> distance(bounds.getCenter(), p)));
        List<Place> places = new ArrayList<>();
        for (String[] p : near) places.add(place(p));
        return Tasks.forResult(SearchNearbyResponse.newInstance(places));
    }

    private static Place place(String[] p) {
        List<AddressComponent> parts = Arrays.asList(
                component(p[1].replaceAll("^\\d+ | \\d+$", ""), null, "route"),
                component(p[1].replaceAll("\\D+", ""), null, "street_number"),
                component(p[2], null, "locality", "political"),
                component(p[3], null, "administrative_area_level_2", "political"),
                component(p[4], null, "postal_code"),
                component(p[6], p[5], "country", "political"));
        return Place.builder().setId(p[0]).setDisplayName(p[1]).setFormattedAddress(fullText(p))
                .setAddressComponents(AddressComponents.newInstance(parts))
                .setLocation(new LatLng(Double.parseDouble(p[7]), Double.parseDouble(p[8]))).build();
    }

    private static AddressComponent component(String name, String shortName, String... types) {
        return AddressComponent.builder(name, Arrays.asList(types)).setShortName(shortName != null ? shortName : name).build();
    }

    private static String secondaryText(String[] p) {
        return p[2] + ", " + p[3] + " " + p[4] + ", " + p[6];
    }

    private static String fullText(String[] p) {
        return p[1] + ", " + secondaryText(p);
    }

    private static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static double distance(LatLng from, String[] p) {
        float[] d = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, Double.parseDouble(p[7]), Double.parseDouble(p[8]), d);
        return d[0];
    }

    @Override
    public Task<FetchResolvedPhotoUriResponse> fetchResolvedPhotoUri(FetchResolvedPhotoUriRequest request) {
        return unserved();
    }

    @Override
    public Task<IsOpenResponse> isOpen(IsOpenRequest request) {
        return unserved();
    }

    @Override
    public Task<SearchByTextResponse> searchByText(SearchByTextRequest request) {
        return unserved();
    }

    /**
     * Always fails, where the Places SDK would answer from Google's servers.
     */
    private static <T> Task<T> unserved() {
        return Tasks.forException(new ApiException(new Status(PlacesStatusCodes.INVALID_REQUEST, "Not served here")));
    }

    @Override
    public Task zza(FindAutocompletePredictionsRequest request, zzhl how) {
        return findAutocompletePredictions(request);
    }

    @Override
    public Task zzb(FetchResolvedPhotoUriRequest request, zzhl how) {
        return unserved();
    }

    @Override
    public Task zzc(FetchPlaceRequest request, zzhl how) {
        return fetchPlace(request);
    }

    @Override
    public Task zzd(LatLng latLng) {
        return unserved();
    }

    @Override
    public Task zze(IsOpenRequest request, zzhl how) {
        return unserved();
    }

    @Override
    public Task zzf(SearchByTextRequest request, zzhl how) {
        return unserved();
    }

    @Override
    public Task zzg(SearchNearbyRequest request, zzhl how) {
        return searchNearby(request);
    }

    @Override
    public Task zzh(zzaa request, zzhl how) {
        return unserved();
    }

    @Override
    public Task zzi(zzae request, zzhl how) {
        return unserved();
    }

    @Override
    public void zzj() {
    }

    @Override
    public void zzk() {
    }
}
