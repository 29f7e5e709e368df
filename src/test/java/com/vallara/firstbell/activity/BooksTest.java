package com.vallara.firstbell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.vallara.firstbell.Db;
import com.vallara.firstbell.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Robolectric tests of the text book flow in PlayVideoActivity and PdfViewerActivity. Each test
 * writes a one-book database, opens the video screen for class 10 Physics part 1 and taps the
 * first book. It then checks the permission request, the confirm dialog, the download from a local
 * HTTP server, the toasts and the viewer that is started.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    HttpServer server;

    /**
     * Only the book's link varies. The Books/10/Physics entry's standard, subject and part match
     * the extras passed to the activity.
     */
    PlayVideoActivity videoWithBook(String link) throws Exception {
        Db.use("{'Books':{'10':{'Physics':{'b':{'key':1,'standard':'10','subject':'Physics','part':'1','link':'"
                + link + "','medium':'English'}}}}}");
        return LessonsTest.start(PlayVideoActivity.class, "standard", "10", "subject", "Physics", "part", "1", "videoID", "p1");
    }

    String serve(int status, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL. Every path
        // returns the same status and body.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/book.pdf";
    }

    @After
    public void stop() {
        // Frees the port after any test that started a server.
        if (server != null) server.stop(0);
    }

    /**
     * Clicks the latest dialog's positive button, then waits up to 500 rounds of 10 ms for the
     * first toast. Each round sleeps so background work can run, then idles the main looper to run
     * what that work posted. The wait ends on any toast at all, so callers must reset the toast
     * count before using it a second time.
     */
    static void confirmAndWait() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bookTapWithoutPermissionAsksAndHandlesTheAnswer() throws Exception {
        PlayVideoActivity video = videoWithBook("http://unused");
        LessonsTest.tap(video, R.id.rv_books, 0);
        // Without the write permission, the tap requests it with request code 1 instead of opening
        // anything.
        assertEquals(1, shadowOf(video).getLastRequestedPermission().requestCode);
        assertEquals(WRITE, shadowOf(video).getLastRequestedPermission().requestedPermissions[0]);

        video.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("Thank you , Permission Granded", ShadowToast.getTextOfLatestToast());
        video.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("We will never show this to again", ShadowToast.getTextOfLatestToast());

        PlayVideoActivity again = videoWithBook("http://unused");
        // This package manager belongs to the same application, so the rationale flag also applies
        // to the second activity.
        shadowOf(video.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        again.onRequestPermissionsResult(1, new String[] {WRITE}, new int[] {PackageManager.PERMISSION_DENIED});
        // When a rationale should be shown, a denial opens a dialog instead of asking again. Its
        // positive button then asks again with code 1.
        assertNull(shadowOf(again).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(again).getLastRequestedPermission().requestCode);
    }

    @Test
    public void downloadedBookOpensAtOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // The expected file name is Padippura/Class-<standard>-<subject>-<part>.pdf, here
        // Class-10-Physics-1.pdf. When that file exists, the tap opens it with no dialog.
        File book = new File(Environment.getExternalStorageDirectory(), "Padippura/Class-10-Physics-1.pdf");
        book.getParentFile().mkdirs();
        book.createNewFile();
        PlayVideoActivity video = videoWithBook("http://unused");
        LessonsTest.tap(video, R.id.rv_books, 0);
        Intent viewer = shadowOf(video).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(book.getPath(), viewer.getStringExtra("fileDir"));
    }

    @Test
    public void confirmedBookDownloadsThenOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        PlayVideoActivity video = videoWithBook(serve(200, "%PDF-1.4 book".getBytes()));
        LessonsTest.tap(video, R.id.rv_books, 0);
        confirmAndWait();
        assertEquals("Text Book downloaded", ShadowToast.getTextOfLatestToast());
        String file = shadowOf(video).getNextStartedActivity().getStringExtra("fileDir");
        // The saved file must hold exactly the bytes the server sent.
        assertEquals("%PDF-1.4 book", new String(Files.readAllBytes(new File(file).toPath())));
    }

    @Test
    public void failedDownloadToastsAndOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        PlayVideoActivity video = videoWithBook(serve(404, new byte[0]));
        LessonsTest.tap(video, R.id.rv_books, 0);
        confirmAndWait();
        // The message ends with the HTTP status line of the 404 response.
        assertEquals("Download error: Please try again 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(video).getNextStartedActivity());
        // Needed because confirmAndWait stops as soon as any toast exists. Without the reset, the
        // second wait would end at once on the old toast.
        ShadowToast.reset();
        PlayVideoActivity badLink = videoWithBook("no link");
        LessonsTest.tap(badLink, R.id.rv_books, 0);
        confirmAndWait();
        // A link that is not a URL fails before any connection is made, and nothing is opened
        // either.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download error: java.net.MalformedURLException"));
        assertNull(shadowOf(badLink).getNextStartedActivity());
    }

    @Test
    public void brokenDownloadLeavesNoPartialBook() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 makes HttpServer send a chunked body. Throwing after the first bytes
            // closes the connection without the final chunk, so the client reports a premature end
            // of stream.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("%PDF-1.4".getBytes());
            exchange.getResponseBody().flush();
            throw new java.io.IOException("connection lost");
        });
        server.start();
        PlayVideoActivity video = videoWithBook("http://127.0.0.1:" + server.getAddress().getPort() + "/book.pdf");
        LessonsTest.tap(video, R.id.rv_books, 0);
        confirmAndWait();
        assertEquals("Download error: java.io.IOException: Premature EOF", ShadowToast.getTextOfLatestToast());
        // The partly written file must be gone, because an existing file is opened without
        // downloading, as downloadedBookOpensAtOnce shows.
        assertFalse(new File(video.filePath).exists());
    }

    @Test
    public void viewerShowsTheFileSharesAndCloses() {
        PdfViewerActivity viewer = LessonsTest.start(PdfViewerActivity.class, "fileDir", "/books/a.pdf");
        assertEquals(new File("/books/a.pdf"), viewer.pdfView.file);
        shadowOf(viewer).clickMenuItem(R.id.share);
        // The share item starts a chooser whose wrapped intent carries R.string.send as its text.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(viewer.getString(R.string.send), share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }
}
