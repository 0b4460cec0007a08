// A small replacement for places' PlaceLikelihood, which places 6.x (the served version) no longer has.
package com.google.android.libraries.places.api.model;

/** A place near the device, with how likely the device is there (0 to 1). */
public final class PlaceLikelihood {
    private final Place place;
    private final double likelihood;

    private PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        return new PlaceLikelihood(place, likelihood);
    }

    public Place getPlace() {
        return place;
    }

    public double getLikelihood() {
        return likelihood;
    }
}
