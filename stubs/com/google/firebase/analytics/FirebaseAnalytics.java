// Stand-in for Firebase Analytics, which no registry here serves: it writes each event to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // Ignores the context and makes a new object on each call, whereas Firebase returns one
        // shared instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder event = new StringBuilder(name);
        for (String key : new TreeSet<>(params.keySet())) {
            event.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.d("FirebaseAnalytics", event.toString());
    }
}
