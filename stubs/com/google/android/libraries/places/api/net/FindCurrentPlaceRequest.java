// A small replacement for places' FindCurrentPlaceRequest, which places 6.x (the served version) no longer has.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A request for the places around the device, naming the place fields to return. */
public final class FindCurrentPlaceRequest {
    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(placeFields));
    }

    public static FindCurrentPlaceRequest newInstance(List<Place.Field> placeFields) {
        return new FindCurrentPlaceRequest(placeFields);
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }
}
