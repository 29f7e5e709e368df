// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService. The messaging server is not
// rebuilt: whoever stands for it hands the service a token (g) or a message (e).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.c.c.r.p;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A new registration token. */
    public void g(String token) {
    }

    /** A message arrived. */
    public void e(p message) {
    }
}
