/*
 * Robolectric uses this class in place of FirebaseMessaging once it is registered as a shadow. Its
 * getToken returns a task that is already complete, so any listener attached to it runs at once.
 */
package com.example.compraventa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's push token: without Google Play services FirebaseMessaging.getToken() never
 * completes under Robolectric, so tests that log in give the device this token.
 */
@Implements(FirebaseMessaging.class)
public class SombraFcm {

    public static final String TOKEN = "token-del-equipo";

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
