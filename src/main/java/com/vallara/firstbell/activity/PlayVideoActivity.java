/*
 * Plays one video part of a subject, links to the neighbouring parts, and lists the subject's text
 * books for download. onCreate reads standard, subject, part and videoID from the launch extras
 * and starts the YouTube player, which gets the video ID once it initializes. It also opens three
 * database listeners: two look up the videos for part-1 and part+1 to drive the previous and next
 * buttons, and one fills the book grid. Tapping a book either opens an already downloaded PDF or,
 * after storage permission and a confirmation, runs DownloadTask, which writes the file to
 * filePath and then opens the viewer. onDestroy removes all three listeners.
 */
package com.vallara.firstbell.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.vallara.firstbell.R;
import com.vallara.firstbell.models.Book;

import app.ui.list.adapters.BookAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class PlayVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener, YouTubePlayer.PlayerStateChangeListener, BookAdapter.OnItemClickListener {

    public YouTubePlayerView playerView;
    public String developerKey = "YOUR_YOUTUBE_API_KEY";
    /**
     * All of these are filled from the launch extras except previousVideoID and nextVideoID. The
     * neighbour lookups set those two, and the previous and next buttons pass them on.
     */
    public String videoID, standard, subject, previousVideoID, nextVideoID;
    public int part, previousPart, nextPart;
    public CardView previousButton, nextButton;
    public TextView previousText,nextText;
    public ImageView previousImage, nextImage;

    public RecyclerView booksRecyclerView;
    public RecyclerView.Adapter booksAdapter;
    public RecyclerView.LayoutManager booksLayoutManager;
    public ArrayList<Book> books;
    public AdView adView;
    /**
     * Set on each book tap in onBookClick and read by DownloadTask, so the task downloads and
     * writes to whatever link and path were chosen last.
     */
    public String downloadLink ="",filePath="";
    /**
     * Created in the download confirmation before the task runs, because DownloadTask's
     * onPreExecute shows it and its progress updates drive it.
     */
    public ProgressDialog progressDialog;
    /**
     * Kept as fields so onDestroy can detach each listener from the query it was added to.
     */
    public Query previousQuery, nextQuery, booksQuery;
    public ValueEventListener previousListener, nextListener, booksListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        Bundle extras = getIntent().getExtras();
        subject = extras.getString("subject");

        subject = getIntent().getStringExtra("subject");
        TextView subjectTV = findViewById(R.id.tvSubject);
        subjectTV.setText("\uD83D\uDCD7 "+subject);

        standard = extras.getString("standard");
        // part arrives as a string. PlayListActivity and the neighbour buttons both send
        // String.valueOf of an int. It is shown as-is here and parsed further down.
        String partt = extras.getString("part");
        TextView standardPart = findViewById(R.id.tvStandardPart);
        standardPart.setText("Class "+standard+" , Part "+partt );


        videoID = getIntent().getStringExtra("videoID");

        playerView = findViewById(R.id.playerView);
        // Initialization happens asynchronously; the video ID reaches the player only in
        // onInitializationSuccess.
        playerView.initialize(developerKey, this);

        previousButton = findViewById(R.id.btn_previous);
        // Relaunches this activity for the neighbouring part. The fields are read when the button
        // is tapped, so it sends whatever previousPart and previousVideoID hold at that moment.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayVideoActivity.this, PlayVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("standard", standard);
                bundle.putString("subject", subject);
                bundle.putString("part", String.valueOf(previousPart));
                bundle.putString("videoID", previousVideoID);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        previousImage = findViewById(R.id.img_pre);
        nextImage = findViewById(R.id.img_next);

        previousText = findViewById(R.id.tv_pre);
        nextText = findViewById(R.id.tv_next);

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayVideoActivity.this, PlayVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("standard", standard);
                bundle.putString("subject", subject);
                bundle.putString("part", String.valueOf(nextPart));
                bundle.putString("videoID", nextVideoID);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Example: part "3" gives previousPart 2 and nextPart 4. A part string that is not a
        // number makes parseInt throw NumberFormatException.
        part = Integer.parseInt(partt);
        previousPart = part - 1;
        nextPart  = part+1;

        DatabaseReference previousRef = FirebaseDatabase.getInstance().getReference("Standard").child(standard);
        // Matches children of Standard/<standard>/<subject> whose part equals previousPart. If
        // several match, the loop keeps the videoID of the last one.
        previousQuery = previousRef.child(subject).orderByChild("part").equalTo(previousPart);
        previousRef.keepSynced(true);
        previousListener = previousQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshots: dataSnapshot.getChildren()) {
                        previousVideoID = (String) snapshots.child("videoID").getValue();
                    }
                    previousButton.setEnabled(true);
                } else {
                    previousButton.setEnabled(false);
                    previousButton.setCardBackgroundColor(Color.parseColor("#cccccc"));
                    previousImage.setImageResource(R.drawable.previous_white);
                    previousText.setTextColor(Color.parseColor("#ffffff"));
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                previousButton.setEnabled(false);
            }
        });

        DatabaseReference nextRef = FirebaseDatabase.getInstance().getReference("Standard").child(standard);
        // Same lookup for nextPart. Past the last part nothing matches, and the next button is
        // disabled and greyed the same way.
        nextQuery = nextRef.child(subject).orderByChild("part").equalTo(nextPart);
        nextRef.keepSynced(true);
        nextListener = nextQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshots: dataSnapshot.getChildren()) {
                        nextVideoID = (String) snapshots.child("videoID").getValue();
                    }
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setCardBackgroundColor(Color.parseColor("#cccccc"));
                    nextImage.setImageResource(R.drawable.next_white);
                    nextText.setTextColor(Color.parseColor("#ffffff"));
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                nextButton.setEnabled(false);
            }
        });

        booksRecyclerView = findViewById(R.id.rv_books);
        booksRecyclerView.setHasFixedSize(true);

        booksLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL,false);

        booksRecyclerView.setLayoutManager(booksLayoutManager);

        books = new ArrayList<Book>();

        // Books live under a separate Books/<standard>/<subject> path ordered by each child's key
        // value. Here keepSynced is set on the query itself rather than on a parent node.
        booksQuery = FirebaseDatabase.getInstance().getReference("Books").child(standard).child(subject).orderByChild("key");
        booksQuery.keepSynced(true);
        booksListener = booksQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps repeated updates from stacking duplicate books before the
                // list is refilled and a new adapter is attached.
                books.clear();
                if (dataSnapshot.exists()) {
                    // The spinner is hidden only once books exist or are known to be absent, so it
                    // covers the wait for the first snapshot.
                    PlayVideoActivity.this.findViewById(R.id.progress).setVisibility(View.GONE);
                    booksRecyclerView.setVisibility(View.VISIBLE);
                    for (DataSnapshot snapshots: dataSnapshot.getChildren()) {

                        Book book = snapshots.getValue(Book.class);
                        books.add(book);
                    }
                    booksAdapter = new BookAdapter(PlayVideoActivity.this, books);
                    booksRecyclerView.setAdapter(booksAdapter);
                } else {
                    PlayVideoActivity.this.findViewById(R.id.tv_NotAvailable).setVisibility(View.VISIBLE);
                    PlayVideoActivity.this.findViewById(R.id.progress).setVisibility(View.GONE);
                    booksRecyclerView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only the book lookup reports errors; the previous and next lookups just disable
                // their buttons.
                Toast.makeText(PlayVideoActivity.this, "Data Not Fetching", Toast.LENGTH_SHORT).show();
            }
        });

        // Starts the ads library and requests a banner for the layout's ad view, independent of
        // the player and the database.
        MobileAds.initialize(this, initializationStatus -> {});
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // Stops the updates that would otherwise keep reaching this screen once it is gone.
        previousQuery.removeEventListener(previousListener);
        nextQuery.removeEventListener(nextListener);
        booksQuery.removeEventListener(booksListener);
        super.onDestroy();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {

    }

    // Registers this activity as the player's listener and, unless the player was restored, hands it the video ID.
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlaybackEventListener(this);
        player.setPlayerStateChangeListener(this);
        if (!wasRestored) {
            // cueVideo loads the video without starting playback, leaving the user to press play.
            player.cueVideo(videoID);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the code that onBookClick and the rationale dialog use. grantResults
        // is empty when the request was interrupted, hence the length check. A grant only shows a
        // toast, so the user taps the book again to download.
        if (requestCode == 1 && grantResults.length > 0) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Thank you , Permission Granded" , Toast.LENGTH_SHORT).show();
            }
            else  if(grantResults[0] == PackageManager.PERMISSION_DENIED) {

                // After a plain denial this returns true, so the dialog explains and can ask
                // again. When it returns false, e.g. once the user has chosen not to be asked
                // again, only a toast is shown.
                if ( ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("This permission is important to save a file to the phone , Please Permit it");
                    builder.setTitle("Important permission required");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(PlayVideoActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                        }
                    });
                    builder.setNegativeButton("NO THANKS", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(PlayVideoActivity.this, "Cannot be Done", Toast.LENGTH_SHORT).show();
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(this, "We will never show this to again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void back(View view) {
        // Starts SubjectActivity for the same standard as a new activity; this screen is not
        // finished.
        Intent intent = new Intent(this, SubjectActivity.class);
        String stndrd = standard;
        intent.putExtra("standard", stndrd);
        startActivity(intent);
    }
    public void share(View view) {
        // Same plain-text chooser as the share menu item in PlayListActivity.
        Intent intent = new Intent(Intent.ACTION_SEND);
        String shareBody = getResources().getString(R.string.send);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent,null));
    }

    @Override
    public void onBookClick(int pos) {
        // Without storage permission the tap only requests it and stops. The book is opened or
        // downloaded only on a later tap after the grant.
        if ( ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE )
                != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
        } else {

            // Books are stored under <external storage>/Padippura, and mkdirs creates that folder
            // and any missing parents on first use.
            String destination = Environment.getExternalStorageDirectory().toString();
            File fileDir = new File(destination + "/Padippura");
            if (!fileDir.exists()){
                fileDir.mkdirs();
            }
            // The name comes from the book's fields, e.g. standard 10, subject Physics and part 2
            // give Class-10-Physics-2.pdf.
            String fileName = new StringBuilder().append("Class-").append(books.get(pos).getStandard()).append("-").append( books.get(pos).getSubject()).append("-").append( books.get(pos).getPart()).append(".pdf").toString();
            filePath = Environment.getExternalStorageDirectory().toString()+"/Padippura/"+fileName;

            File file = new File(filePath);

            downloadLink = books.get(pos).getLink();

            // An existing file with that name counts as downloaded and opens straight away, with
            // no network request.
            if (file.exists()) {
                Intent intent = new Intent(this, PdfViewerActivity.class);
                intent.putExtra("fileDir" ,filePath);
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("PADIPPURA - Online School Learning");
                builder.setMessage("Are you want to Download Text Book");
                builder.setPositiveButton("OK", (dialogInterface, i) -> {
                    progressDialog = new ProgressDialog(PlayVideoActivity.this);
                    progressDialog.setMessage("Downloading Text Book");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);

                    // Inside this lambda this is the activity, so it becomes the task's context.
                    // Any file at the path is deleted before the task writes a new one there.
                    final DownloadTask downloadTask = new DownloadTask(this);
                    file.delete();
                    downloadTask.execute(downloadLink);
                    // Cancelling the dialog cancels the task, which stops at its next chunk.
                    progressDialog.setOnCancelListener(dialogInterface1 -> downloadTask.cancel(true));
                });
                builder.setNegativeButton("CANCEL", (dialogInterface, i) -> dialogInterface.cancel());
                builder.show();
            }
        }
    }

    /**
     * Downloads the URL given to execute into the activity's filePath on a background thread. The
     * result is null on success or cancellation, and an error message otherwise.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        public Context context;
        public PowerManager.WakeLock wakeLock;
        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... strings) {
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            HttpURLConnection connection = null;

            try {
                URL url = new URL(strings[0]);

                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // A non-200 response ends here with its code and message as the result, e.g.
                // "Please try again 404 Not Found".
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Please try again "+connection.getResponseCode()+" "+connection.getResponseMessage();
                }
                // getContentLength is -1 when the server sends no length. In that case no progress
                // is published and the dialog stays indeterminate.
                int fileLength = connection.getContentLength();
                inputStream = connection.getInputStream();
                fileOutputStream = new FileOutputStream(filePath);

                // Copies in 4096-byte chunks. total is a long, so total * 100 cannot overflow int.
                // For example, 262,144 of 1,048,576 bytes gives 25 percent.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    // Cancellation is checked once per chunk, and returning null here still runs
                    // the finally block below.
                    if (isCancelled()) {
                        inputStream.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0)
                        publishProgress((int) (total * 100 / fileLength));
                    fileOutputStream.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception removes the partial file and becomes the returned message, and the
                // finally block closes the streams and disconnects in every case.
                new File(filePath).delete();
                return e.toString();
            } finally {
                try {
                    if (fileOutputStream != null)
                        fileOutputStream.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A partial wake lock keeps the CPU running while the screen is off, so the download
            // can continue. onPostExecute releases it. The dialog is shown here, on the UI thread,
            // before doInBackground starts.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,DownloadTask.class.getName());
            wakeLock.acquire();
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The first update switches the dialog from its indeterminate style to a 0 to 100 bar.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress((progress[0]));
        }

        @Override
        public void onPostExecute(String s) {
            // A non-null result is an error message from doInBackground and only shows a toast. A
            // null result means the file was written, so the viewer opens on filePath.
            wakeLock.release();
            progressDialog.dismiss();
            Intent intent= null;
            if (s != null) {
                Toast.makeText(context, "Download error: "+s, Toast.LENGTH_LONG).show();
                return;
            }
            else {
                intent = new Intent(PlayVideoActivity.this, PdfViewerActivity.class);
            }
            intent.putExtra("fileDir" ,PlayVideoActivity.this.filePath);
            PlayVideoActivity.this.startActivity(intent);
            Toast.makeText(context, "Text Book downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
