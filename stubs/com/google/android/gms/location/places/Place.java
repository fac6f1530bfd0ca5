package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Places' Place, under the obfuscated names the code calls. */
public class Place {
    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    /** The name. */
    public CharSequence a() {
        return name;
    }

    /** The address. */
    public CharSequence b() {
        return address;
    }

    /** The position. */
    public LatLng c() {
        return latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
