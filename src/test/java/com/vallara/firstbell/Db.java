/*
 * Test helpers. use turns single quotes into double quotes, writes the JSON to a temporary file
 * and points the firebase.database.file system property at it. unreadable points that property at
 * a path that does not exist. texts flattens a view tree into one string.
 */
package com.vallara.firstbell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test helpers: a database file for the database stand-in, and the texts a list shows. */
public class Db {
    public static void use(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    public static void unreadable() {
        System.setProperty("firebase.database.file", "/nonexistent/database.json");
    }

    public static String texts(View view) {
        // Each TextView adds its text plus ";", and hidden views are included too, so a list of
        // two rows reads "Plus Two;SSLC;".
        if (view instanceof TextView) return ((TextView) view).getText() + ";";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
