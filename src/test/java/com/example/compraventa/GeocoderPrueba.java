package com.example.compraventa;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A geocoder that finds an address for every point (Robolectric's finds none), as a device with
 * Play services does: the screens that need an address before they go on can then be tested.
 * Every point is at Avenida España 500, La Quiaca, Jujuy, Argentina. With sinServicio it answers
 * null, as Geocoder does when no backend service is available.
 */
@Implements(Geocoder.class)
public class GeocoderPrueba {

    static boolean sinServicio;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitud, double longitud, int max) {
        Address a = new Address(Locale.getDefault());
        a.setLatitude(latitud);
        a.setLongitude(longitud);
        a.setThoroughfare("Avenida España");
        a.setSubThoroughfare("500");
        a.setLocality("La Quiaca");
        a.setAdminArea("Jujuy");
        a.setCountryName("Argentina");
        return sinServicio ? null : Collections.singletonList(a);
    }
}
