/*
 * Turns each incoming push message into a posted system notification, and logs when a new token
 * arrives. When the message's data map is empty, the title, body and an optional image URL come
 * from fields a, b and c of the object returned by g(), and the image is downloaded into a bitmap
 * before the notification is built. Otherwise the title and body come from the data map's "title"
 * and "body" keys, and no image is used. Both paths set up the same notification channel on
 * Android 8.0 and later and post under a random id.
 */
package com.vallara.firstbell.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import c.h.e.g_2;
import c.h.e.i;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.vallara.firstbell.R;

import app.text.StringHelper;
import d.c.c.r.p;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class MyFirebaseInstanceSerive extends FirebaseMessagingService {
    @Override
    public void g(String token) {
        // Only the event is logged. The token itself is neither logged nor stored here.
        Log.d("TOKENFIREBASE", "New token received");
    }

    @Override
    public void e(p remoteMessage) {

        // The branch depends on the data map alone: a message with any data entry takes the else
        // path, even if g() also has values.
        if(remoteMessage.c().isEmpty()){
            Uri imageURI = null;
            if(remoteMessage.g().c != null){
                imageURI = Uri.parse(remoteMessage.g().c);
            }
            // With no image URL, the notification is posted without a picture.
            Bitmap bitmap = null;
            if(imageURI != null){
                URL url = null;
                String image = imageURI.toString();
                // The download runs synchronously inside this callback, so posting waits for it.
                // Any failure here, such as a malformed URL or a network error, is caught and
                // leaves bitmap null.
                try {
                    url = new URL(image);
                    HttpURLConnection connection = null;
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream inputStream = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    connection.disconnect();
                }catch (Exception ex) {
                    Log.e("awesome", StringHelper.fetchToString("Error in getting notification image: ").append(ex.getLocalizedMessage()).toString());
                }
            }
            String title, body;
            title = remoteMessage.g().a;
            body = remoteMessage.g().b;

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            String NOTIFICATION_CHANNEL_ID = "vallara.firstbell.services";
            // Notification channels exist only from API 26. Creating one again with an id that
            // already exists does not add a second channel, so repeating this for every message
            // still leaves a single channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Example Apps");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            i notificationBuilder = new i(this,NOTIFICATION_CHANNEL_ID);
            notificationBuilder.c(true);
            notificationBuilder.f(Notification.DEFAULT_ALL);
            // The timestamp and small icon are written straight onto the builder's Notification
            // object v, before a() produces the Notification that is passed to notify.
            long currentTimeMillis = System.currentTimeMillis();
            Notification notification = notificationBuilder.v;
            notification.when = currentTimeMillis;
            notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.e(title);
            notificationBuilder.d(body);
            notificationBuilder.h = i.b("Info");
            // Shows the downloaded image as the expanded picture
            g_2 style = new g_2();
            style.c = bitmap;
            style.d = null;
            style.e = true;
            notificationBuilder.h(style);
            notificationBuilder.g(bitmap);
            // A random id gives each message its own entry instead of replacing the last one,
            // though two equal draws would still overwrite each other.
            int id = new Random().nextInt();
            notificationManager.notify(id,notificationBuilder.a());
        }else {
            // Unlike the other branch, nothing is downloaded here and no picture style is
            // attached.
            Map<String , String> data = remoteMessage.c();
            // A missing "title" or "body" key leaves that part of the notification empty.
            String title = data.get("title");
            String body = data.get("body");

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_ID = "vallara.firstbell.services";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Example Apps");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            i notificationBuilder = new i(this, NOTIFICATION_CHANNEL_ID);
            notificationBuilder.c(true);
            notificationBuilder.f(Notification.DEFAULT_ALL);
            long currentTimeMillis = System.currentTimeMillis();
            Notification notification = notificationBuilder.v;
            notification.when = currentTimeMillis;
            notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.e(title);
            notificationBuilder.d(body);
            notificationBuilder.h = i.b("Info");

            int id = new Random().nextInt();
            notificationManager.notify(id, notificationBuilder.a());
        }
    }
}
