// Stand-in for AndroidX Core's NotificationCompat.Builder: builds a framework Notification on the
// given channel.
package c.h.e;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

public class i {
    public final Context context;
    public final String channelId;
    /** The notification whose when and icon are set directly. */
    public final Notification v = new Notification();
    /** The content info. */
    public CharSequence h;
    public CharSequence title, text;
    public boolean autoCancel;
    public int defaults;
    public g_2 style;
    public Bitmap largeIcon;

    public i(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Sets auto-cancel. */
    public i c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    /** Sets the defaults. */
    public i f(int defaults) {
        this.defaults = defaults;
        return this;
    }

    /** Sets the title. */
    public i e(CharSequence title) {
        this.title = b(title);
        return this;
    }

    /** Sets the text. */
    public i d(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** Trims a text to the longest that a notification keeps. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** Sets the style. */
    public i h(g_2 style) {
        this.style = style;
        return this;
    }

    /** Sets the large icon. */
    public i g(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId).setWhen(v.when)
                .setSmallIcon(v.icon).setContentTitle(title).setContentText(text).setContentInfo(h)
                .setAutoCancel(autoCancel).setDefaults(defaults).setLargeIcon(largeIcon);
        if (style != null) {
            Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle().bigPicture(style.c);
            if (style.e) bigPicture.bigLargeIcon(style.d);
            builder.setStyle(bigPicture);
        }
        return builder.build();
    }
}
