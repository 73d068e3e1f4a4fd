/*
 * Records what a screen draws on a GoogleMap in plain lists. It does this by backing the map and
 * the camera and bitmap factories with java.lang.reflect proxies that all share one handler. A
 * test builds this, passes mapa to the screen's onMapReady, then reads marcadores and lineas, or
 * calls tocar to fire the stored click listener. addMarker hands back a proxy bound to that
 * marker's options, so later position calls on the marker write into the same MarkerOptions object
 * that marcadores holds.
 */
package com.example.compraventa;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A GoogleMap for tests. Play services can't run here, so a MapView never calls onMapReady: a test
 * hands this map to the screen's onMapReady itself. It keeps what the screen puts on the map: the
 * markers (moved by setPosition), the route lines, and the click listener, which tocar() calls.
 */
class MapaPrueba {

    final List<MarkerOptions> marcadores = new ArrayList<>();
    final List<PolylineOptions> lineas = new ArrayList<>();
    final GoogleMap mapa;
    private Object clic;

    MapaPrueba() {
        // All three delegates are created with no marker, so calls through them record into this
        // instance's lists and listener field rather than moving any marker.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, null));
        BitmapDescriptorFactory.zza(proxy(zzi.class, null));
        mapa = new GoogleMap(proxy(IGoogleMapDelegate.class, null));
    }

    /** The last marker with this title, null when there is none. */
    MarkerOptions marcador(String titulo) {
        MarkerOptions r = null;
        // Later matches overwrite r, so a title added twice yields the newest marker; titulo must
        // not be null, while a null marker title is simply skipped.
        for (MarkerOptions m : marcadores) if (titulo.equals(m.getTitle())) r = m;
        return r;
    }

    /** The user taps the map at this point. */
    void tocar(LatLng punto) throws Exception {
        // clic stays null until the screen registers a listener, so calling this earlier throws a
        // NullPointerException. Every public method taking one LatLng is invoked, which reaches
        // onMapClick whatever the listener's class.
        for (Method m : clic.getClass().getMethods()) {
            if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == LatLng.class) {
                // The listener is often a lambda or inner class whose class is not public; without
                // this, reflective invoke can fail with IllegalAccessException.
                m.setAccessible(true);
                m.invoke(clic, punto);
            }
        }
    }

    // Every delegate the map library talks to; a marker's delegate carries its options.
    private <T> T proxy(Class<T> tipo, MarkerOptions marcador) {
        InvocationHandler h = (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                // Identity equals and hashCode keep proxies usable as map keys, and toString
                // answers a fixed label.
                return m.getName().equals("equals") ? p == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(p) : "MapaPrueba";
            }
            if (m.getName().equals("addMarker")) {
                marcadores.add((MarkerOptions) args[0]);
                return proxy(m.getReturnType(), (MarkerOptions) args[0]);
            }
            if (m.getName().equals("addPolyline")) lineas.add((PolylineOptions) args[0]);
            // Only markers are cleared; recorded route lines stay in lineas.
            if (m.getName().equals("clear")) marcadores.clear();
            if (m.getName().equals("setOnMapClickListener")) clic = args[0];
            // On a marker's proxy, any call with a single LatLng argument, such as setPosition,
            // moves the recorded options, so marcador(...).getPosition() sees the new spot.
            if (marcador != null && args != null && args.length == 1 && args[0] instanceof LatLng) {
                marcador.position((LatLng) args[0]);
            }
            Class<?> r = m.getReturnType();
            if (r == LatLng.class && marcador != null) return marcador.getPosition();
            // Interface results become proxies bound to the same marker, so chained delegates keep
            // recording; primitives get zero or false because returning null for them would fail
            // on unboxing.
            if (r.isInterface()) return proxy(r, marcador);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return null;
        };
        return tipo.cast(Proxy.newProxyInstance(tipo.getClassLoader(), new Class<?>[]{tipo}, h));
    }
}
