/*
 * Lists every image and video in the external media store and returns the chosen one to the
 * calling activity. onCreate configures the toolbar, then an AsyncTask loads images and videos
 * into mediaList off the UI thread and sorts them newest first. When the task completes, it hides
 * the loading views and attaches the adapter. returnMediaItem ends the activity with the chosen
 * BroadcastDraft as its result.
 */
package com.galteno.ui.createbroadcast;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryActivity extends BaseActivity {

    @BindView(R.id.recyclerViewMedia)
    RecyclerView recyclerViewMedia;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.textTitle)
    TextView textViewTitle;

    @BindView(R.id.textProgressState)
    TextView textProgressState;


    /**
     * Written only by the background task. The adapter receives it in onPostExecute, after filling
     * has finished.
     */
    ArrayList<BroadcastDraft> mediaList;

    AdapterMedia adapter;

    /**
     * Stored in each draft's count field to tell images from videos.
     */
    public static int TYPE_IMAGE=1;
    public static int TYPE_VIDEO=2;

    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public void injectComponent() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back);
        upArrow.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The list exists before the task starts, so doInBackground always has a target. AsyncTask
        // runs onPreExecute and onPostExecute on the UI thread, which is why views are touched
        // only there.
        mediaList=new ArrayList<>();
        new AsyncTask<Void,Void,Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                loadImages();
                loadVideos();

                // Newest first
                Collections.sort(mediaList, new Comparator<BroadcastDraft>() {
                    @Override
                    public int compare(BroadcastDraft lhs, BroadcastDraft rhs) {
                        // Larger timestamps come first, merging the two queries into one
                        // newest-first list; for example, lhs 300 against rhs 100 returns -1.
                        // Comparing instead of subtracting keeps a long difference from being
                        // truncated to int.
                        return lhs.getTimestamp() > rhs.getTimestamp() ? -1 : (lhs.getTimestamp() < rhs.getTimestamp()) ? 1 : 0;
                    }
                });


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                textProgressState.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                setupRecyclerView();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                textProgressState.setText(getString(R.string.string_loading_images));
                progressBar.setVisibility(View.VISIBLE);
            }
        }.execute();
    }



    private void setupRecyclerView(){
        recyclerViewMedia.setLayoutManager(super.getLayoutManager());
        recyclerViewMedia.setAdapter(adapter);
        adapter.setData(mediaList,this);
        recyclerViewMedia.setHasFixedSize(true);

    }

    /**
     * Get the thumbnail path of the image from the MediaStore. This will
     * return null if thumbnail is not found.
     * */
    public String getThumbnailPath (ContentResolver cr, int origId) throws Exception{

        String thumbnailPath = null;
        // Looks up the mini thumbnail by the image's row id and reads the DATA column of the first
        // row. The cursor is closed whenever the query returns one.
        Cursor thumbnailCursor = MediaStore.Images.Thumbnails
                .queryMiniThumbnail (cr, origId, MediaStore.Images.Thumbnails.MINI_KIND,
                        null);
        if (thumbnailCursor != null)
        {
            if (thumbnailCursor.getCount() > 0)
            {
                thumbnailCursor.moveToFirst();

                final int thumbnailColumn =
                        thumbnailCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                thumbnailPath = thumbnailCursor.getString (thumbnailColumn);
            }
            thumbnailCursor.close();
        }

        return thumbnailPath;


    }


    /**
     * Adds one draft per image. The description holds the full path, the title holds the text
     * after the last '/', and imageUrl holds the thumbnail path or, without one, the file itself.
     * For example, /sdcard/DCIM/a.jpg gives the title a.jpg. Each row makes its own thumbnail
     * query.
     */
    public void loadImages(){
        try {
            String[] projection = new String[]{
                    MediaStore.Images.Media.DATA,MediaStore.Images.ImageColumns.DATE_TAKEN,MediaStore.Images.ImageColumns._ID
            };

            String sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN+" DESC";
            Cursor cursor = this.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, // Which columns to return
                    null,       // Which rows to return (all rows)
                    null,       // Selection arguments (none)
                    sortOrder       // Ordering
            );
            try {
                // A null cursor throws here, and the outer catch logs it, so no images are added.
                // Drafts added before a later failure stay in the list.
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));


                        String name = path.substring(path.lastIndexOf("/") + 1, path.length());
                        long timestamp = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                        BroadcastDraft broadcastDraft=new BroadcastDraft();
                        String thumbnailPath = getThumbnailPath(this.getContentResolver(), cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                        broadcastDraft.setDescription(path);
                        broadcastDraft.setTimestamp(timestamp);
                        broadcastDraft.setImageUrl((thumbnailPath != null) ? thumbnailPath : path);
                        broadcastDraft.setTitle(name);
                        broadcastDraft.setCount(TYPE_IMAGE);
                        mediaList.add(broadcastDraft);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Passes the draft back under the extra key "ANDROID" with RESULT_OK and closes the gallery.
     */
    public void returnMediaItem(BroadcastDraft broadcastDraft){
        Intent intent = new Intent();
        intent.putExtra("ANDROID",broadcastDraft);
        setResult(RESULT_OK,intent);
        finish();

    }

    /**
     * Like loadImages, but titles come from DISPLAY_NAME, and neither imageUrl nor a thumbnail is
     * set. Rows are visited by index through moveToPosition.
     */
    private void loadVideos(){
        try {
            String[] projection = new String[]{
                    MediaStore.Video.Media._ID,MediaStore.Video.Media.DATA,MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,MediaStore.Video.VideoColumns.DATE_TAKEN
            };
            String sortOrder = MediaStore.Video.VideoColumns.DATE_TAKEN+" DESC";
            Cursor videoCursor=getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder
            );

            try {
                int count=videoCursor.getCount();
                Log.d("No of video",""+count);
                for (int i=0;i<count;i++){
                   BroadcastDraft broadcastDraft=new BroadcastDraft();
                    int videoColumnIndex=videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    videoCursor.moveToPosition(i);
                    String videoName=videoCursor.getString(videoColumnIndex);
                    broadcastDraft.setTitle(videoName);
                    int videoDataIndex=videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    videoCursor.moveToPosition(i);
                    String videoPath=videoCursor.getString(videoDataIndex);
                    long timestamp = videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));
                    broadcastDraft.setDescription(videoPath);
                    broadcastDraft.setTimestamp(timestamp);
                    broadcastDraft.setCount(TYPE_VIDEO);
                    mediaList.add(broadcastDraft);
                }
            } finally {
                videoCursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
