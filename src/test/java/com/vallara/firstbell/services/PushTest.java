/*
 * Robolectric tests of MyFirebaseInstanceSerive's notifications and token logging. A test calls e
 * with a p built from a data map or a p.Notification, then reads the notifications posted to the
 * NotificationManager. Notifications are cancelled between cases so that get(0) is the one just
 * posted. A local HTTP server serves a real image so that the notification with an image URL can
 * be checked.
 */
package com.vallara.firstbell.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import d.c.c.r.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * setupService creates the service and runs its onCreate.
     */
    MyFirebaseInstanceSerive service = Robolectric.setupService(MyFirebaseInstanceSerive.class);

    List<Notification> posted() {
        return shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static String titleAndBody(Notification notification) {
        Bundle extras = notification.extras;
        return extras.getCharSequence(Notification.EXTRA_TITLE) + "/" + extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void dataMessagePostsItsTitleAndBody() {
        service.e(new p(Map.of("title", "Class 10", "body", "New lesson"), null));
        Notification notification = posted().get(0);
        assertEquals("Class 10/New lesson", titleAndBody(notification));
        assertEquals("vallara.firstbell.services", notification.getChannelId());
        service.getSystemService(NotificationManager.class).cancelAll();
        service.e(new p(Map.of("body", "New lesson"), null));
        // With no title in the map, the title extra is null, and string concatenation prints it as
        // "null".
        assertEquals("null/New lesson", titleAndBody(posted().get(0)));
    }

    @Test
    public void notificationIsPostedWithItsImageOrWithoutOne() throws Exception {
        service.e(new p(Collections.emptyMap(), new p.Notification("Results", "Out now", null)));
        assertEquals("Results/Out now", titleAndBody(posted().get(0)));
        service.getSystemService(NotificationManager.class).cancelAll();

        // The path is relative to the working directory, which is the module folder. Port 0 lets
        // the server pick a free port.
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/live.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        // The image has to be fetched during the call to e, because the server is stopped right
        // after it, in finally, even if the call throws.
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.png";
            service.e(new p(Collections.emptyMap(), new p.Notification("Results", "Out now", url)));
        } finally {
            server.stop(0);
        }
        Notification notification = posted().get(0);
        assertEquals("Results/Out now", titleAndBody(notification));
        // A reachable image gives the big-picture template with a picture set.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void newTokenIsLogged() {
        service.g("token");
        // The first log line under the tag TOKENFIREBASE is checked.
        assertEquals("New token received", ShadowLog.getLogsForTag("TOKENFIREBASE").get(0).msg);
    }
}
