// Stand-in for Crashlytics Answers: each content view is written to the log under the tag
// Answers instead of being sent anywhere.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static Answers instance;

    private Answers() {
    }

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "ContentView " + event);
    }
}
