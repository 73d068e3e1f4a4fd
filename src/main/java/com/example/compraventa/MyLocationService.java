/*
 * Runs as a foreground service. onStartCommand creates the notification channel where the platform
 * needs one, shows a persistent notification, points micro at the current user's node and asks the
 * GPS for updates. Each fix then reaches onLocationChanged, which overwrites that node with the
 * new coordinates. onDestroy removes the listener so updates stop with the service. micro is set
 * before updates are requested, so it is already set when the first fix arrives.
 */
package com.example.compraventa;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Foreground service that urbanoUsuario starts while the driver is on his route: every position
 * of the device is published to micros/<driver> ({lat, lng}), where the passengers' screens listen.
 */
public class MyLocationService extends Service implements LocationListener {

    LocationManager mlocManager;
    DatabaseReference micro;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26, so the channel is created only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel canal = new NotificationChannel("recorrido", "Recorrido", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(canal);
        }
        startForeground(1, new NotificationCompat.Builder(this, "recorrido")
                .setSmallIcon(R.drawable.mizona3)
                .setContentTitle("RECORRIDO ACTIVADO")
                .setContentText("Compartiendo tu ubicación")
                .build());

        micro = FirebaseDatabase.getInstance().getReference("micros").child(Globales.id01);
        mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without the fine location permission no updates are requested: the notification stays,
        // but nothing is published.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asks for a GPS fix at most every 5000 ms with a minimum distance of 0, so a vehicle
            // that is standing still keeps reporting.
            mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(@NonNull Location loc) {
        Map<String, Object> posicion = new HashMap<>();
        posicion.put("lat", loc.getLatitude());
        posicion.put("lng", loc.getLongitude());
        // setValue replaces the whole node, so listeners see only the latest position and never a
        // track of earlier ones.
        micro.setValue(posicion);
    }

    @Override
    public void onDestroy() {
        if (mlocManager != null) {
            mlocManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
