/*
 * Walks the user through making a face for each of five sentiments, shown as a checklist whose
 * rows turn green and checked once done. A row tap records the sentiment and opens the mouth-photo
 * screen. onActivityResult then chains code 111 to MouthCroppingActivity (112) and 112 to
 * BlavatarDecoreActivity (113), relaying eight mouth image paths, the body colour and the
 * sentiment name at each hop. A 113 result for the selected sentiment marks it done, as onResume
 * does for each name in the session's list. Once none is left false, a ClearActivityModel is
 * posted, the dashboard opens and this activity finishes.
 */
package com.galteno.ui.sentiments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.ClearActivityModel;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.galteno.ui.userprofile.ProfileView;
import com.galteno.ui.userprofile.UserProfilePresenter;
import com.galteno.utils.BusProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SentimentsActivity extends BaseActivity implements ProfileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read in onResume for the names already done, and written with the chosen name on each row
     * tap.
     */
    @Inject
    AppPreferences session;

    /**
     * Attached to this view in onCreate; of the ProfileView callbacks, only showLoading and
     * hideLoading act.
     */
    @Inject
    UserProfilePresenter profilePresenter;


    /**
     * Maps each of the five sentiment names to a done flag. The adapter holds this same map, so a
     * put followed by notifyDataSetChanged redraws the rows. After onCreate seeds every entry
     * false, entries are only ever set to true.
     */
    HashMap<String,Boolean> sentimentStates=new HashMap<>();


    private SentimentListAdapter adapter;
    /**
     * Name of the row last tapped, null until a tap or a restore from saved state; the 113 branch
     * of onActivityResult compares the returned sentiment against it.
     */
    private String selectedSentiment=null;
    @Override
    public void injectDependencies() {
        // Fills the @Inject fields session and profilePresenter, which onCreate and onResume
        // dereference.
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sentiments;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the title text so the toolbar shows no title beside the back arrow.
        setTitle(null);

        // set drawable
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        // SRC_ATOP paints white over only the icon's opaque pixels, keeping its shape.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * This and the other empty ProfileView callbacks ignore whatever the presenter delivers.
     */
    @Override
    public void showBroadcasts(ResponseGetBroadcasts broadcasts) {

    }

    @Override
    public void showProfile(ResponseProfileData profileData) {

    }

    @Override
    public void showSaveResult(ResponseSaveUserProfile saveResult) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 111. The incoming extras are then copied one by one into a new
        // intent for the cropping screen.
        if(requestCode == 111 && resultCode == 111) {
            String imagePath0=data.getStringExtra("mMouthImagePath0");
            String imagePath1=data.getStringExtra("mMouthImagePath1");
            String imagePath2=data.getStringExtra("mMouthImagePath2");
            String imagePath3=data.getStringExtra("mMouthImagePath3");
            String imagePath4=data.getStringExtra("mMouthImagePath4");
            String imagePath5=data.getStringExtra("mMouthImagePath5");
            String imagePath6=data.getStringExtra("mMouthImagePath6");
            String imagePath7=data.getStringExtra("mMouthImagePath7");
            // The serializable extra is cast, so a bodyColor of another type throws
            // ClassCastException here.
            OutfitBodyColorModel bodyColor = (OutfitBodyColorModel)data.getExtras().getSerializable("bodyColor");

            String sentiment = data.getStringExtra("sentiment");

            final Intent intent = new Intent(this,MouthCroppingActivity.class);
            intent.putExtra("mMouthImagePath0",imagePath0);
            intent.putExtra("mMouthImagePath1",imagePath1);
            intent.putExtra("mMouthImagePath2",imagePath2);
            intent.putExtra("mMouthImagePath3",imagePath3);
            intent.putExtra("mMouthImagePath4",imagePath4);
            intent.putExtra("mMouthImagePath5",imagePath5);
            intent.putExtra("mMouthImagePath6",imagePath6);
            intent.putExtra("mMouthImagePath7",imagePath7);
            Bundle extras = new Bundle();
            extras.putSerializable("bodyColor", bodyColor);
            intent.putExtras(extras);
            intent.putExtra("sentiment",sentiment);
            // Started for a result with 112, so its reply lands in the next branch.
            startActivityForResult(intent, 112);

        }else if(requestCode == 112 && resultCode == 112) {
            // A null reply is ignored, which leaves the flow at this step.
            if ( data != null ) {
                showStatus("Cropped Images.");
                ArrayList<String> imagePathList = new ArrayList<String>();
                imagePathList.clear();
                String imagePath0=data.getStringExtra("mMouthImagePath0");
                String imagePath1=data.getStringExtra("mMouthImagePath1");
                String imagePath2=data.getStringExtra("mMouthImagePath2");
                String imagePath3=data.getStringExtra("mMouthImagePath3");
                String imagePath4=data.getStringExtra("mMouthImagePath4");
                String imagePath5=data.getStringExtra("mMouthImagePath5");
                String imagePath6=data.getStringExtra("mMouthImagePath6");
                String imagePath7=data.getStringExtra("mMouthImagePath7");
                OutfitBodyColorModel bodyColor = (OutfitBodyColorModel)data.getExtras().getSerializable("bodyColor");
                // Paths enter the list in index order 0 to 7, with missing extras as null entries,
                // so the list always has eight items.
                imagePathList.add(imagePath0);
                imagePathList.add(imagePath1);
                imagePathList.add(imagePath2);
                imagePathList.add(imagePath3);
                imagePathList.add(imagePath4);
                imagePathList.add(imagePath5);
                imagePathList.add(imagePath6);
                imagePathList.add(imagePath7);
                String sentiment = data.getStringExtra("sentiment");

                final Intent intent = new Intent(this,BlavatarDecoreActivity.class);
                // Any exception while attaching extras is printed and swallowed, and the start
                // below still runs with whatever was attached.
                try{
                intent.putStringArrayListExtra("croppedimages", imagePathList);
                Bundle extras = new Bundle();
                extras.putSerializable("bodyColor", bodyColor);
                intent.putExtras(extras);
                intent.putExtra("sentiment",sentiment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The decoration screen's reply comes back under 113.
                startActivityForResult(intent, 113);
                imagePathList.clear();
            }
        }else if(requestCode == 113 && resultCode == 113){
            // Only a reply naming the same sentiment as the last tapped row counts: for example, a
            // "Sad" reply after a "Sad" tap marks Sad, while any other name is ignored.
            if(data != null && data.getStringExtra("sentiment").contentEquals(selectedSentiment)){
                try{
                    // Marks the sentiment done.
                    sentimentStates.put(selectedSentiment,true);
                    adapter.notifyDataSetChanged();

                    // True while at least one of the five is still false; with only Laughing done,
                    // four remain and the user is prompted again.
                    boolean anyRemaining = sentimentStates.containsValue(false);
                    if (anyRemaining) {
                        showMessage("Please create other remaining sentiment.");
                    } else {
                        BusProvider.getBus().post(new ClearActivityModel());
                        DashboardActivity.start(this);
                        finish();
                    }

                }catch (Exception e){
                    // Exceptions from the marking or the navigation are printed and otherwise
                    // ignored.
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void showUpdateResult(ResponseSimpleModel simpleModel) {

    }

    @Override
    public void showSimpleResult(ResponseSimpleModel simpleModel) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the chosen name across recreation, which can happen while the photo and decoration
        // screens are in front; the 113 check depends on it.
        outState.putString("selectedSentiment", selectedSentiment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any result arrives, since a recreated activity gets onActivityResult
        // only after onCreate.
        if (savedInstanceState != null) {
            selectedSentiment = savedInstanceState.getString("selectedSentiment");
        }

        setupToolbar();
        // Attaches this activity as the presenter's view; profilePresenter must already be
        // injected.
        profilePresenter.attachView(this);
        List<String> sentiments = new ArrayList<>();

        // Seeds every sentiment as not done. onResume, which runs after onCreate, then overrides
        // these flags from the session.
        sentimentStates.put("Laughing",false);
        sentimentStates.put("Sad",false);
        sentimentStates.put("Angry",false);
        sentimentStates.put("Flirty",false);
        sentimentStates.put("Praying",false);

        // List order fixes row order, so position 0 is Laughing and position 4 is Praying. Every
        // name here has a key in sentimentStates, which getView relies on.
        sentiments.add("Laughing");
        sentiments.add("Sad");
        sentiments.add("Angry");
        sentiments.add("Flirty");
        sentiments.add("Praying");
        if(sentiments.size() >0) {
            ListView listView = (ListView)findViewById(R.id.sentiment_list);
            // Receives the activity's own map and list, not copies, so later puts show up on
            // refresh.
            adapter = new SentimentListAdapter(sentimentStates,sentiments);
            listView.setAdapter(adapter);
            listView.setBackgroundColor(Color.WHITE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same list the adapter draws, so tapping row 1
                    // selects Sad.
                    selectedSentiment=sentiments.get(position);
                    session.saveSentiment(selectedSentiment);
                    // The fromRecording flag this activity was launched with is passed through,
                    // defaulting to false when absent.
                    boolean fromRecording = getIntent().getBooleanExtra("fromRecording",false);
                    Intent intent = ActivityRouter.intentFor(context, "take_mout_pic_activity");
                    intent.putExtra("fromRecording",fromRecording);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Renders each name as a checked-text row from the shared state map, holding references to the
     * activity's map and list rather than copies.
     */
    public class SentimentListAdapter extends BaseAdapter {
        HashMap<String, Boolean> sentimentStates;
        List<String> sentiments;
        public SentimentListAdapter(HashMap<String, Boolean> sentimentStates,List<String> sentiments) {
            this.sentimentStates = sentimentStates;
            this.sentiments=sentiments;
        }

        public String getSentiment(int position) {
            return sentiments.get(position);
        }

        @Override
        public int getCount() {
            return sentiments.size();
        }

        @Override
        public Object getItem(int position) {
            return getSentiment(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a platform checked-item row only when no recycled view is offered, and
            // caches its text view in a ViewHolder tag for reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_checked, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.checkedTextView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String sentiment = getSentiment(position);
            // Reads the activity's map. Unboxing the Boolean would throw NullPointerException for
            // a name without a key, which the seeding in onCreate rules out for the five listed
            // names.
            boolean isChecked = SentimentsActivity.this.sentimentStates.get(sentiment);
            viewHolder.checkedTextView.setText(sentiment);
            // Both branches set colour and check state because a recycled row still carries the
            // previous row's values.
            if (isChecked) {
                viewHolder.checkedTextView.setTextColor(Color.GREEN);
                viewHolder.checkedTextView.setChecked(isChecked);
            } else {
                viewHolder.checkedTextView.setTextColor(Color.BLACK);
                viewHolder.checkedTextView.setChecked(isChecked);
            }

            return convertView;
        }

        class ViewHolder {
            private CheckedTextView checkedTextView;
        }

    }

    @Override
    public void showBlavatarUploaded(ResponseUploadBlavatar responseUploadBlavatar) {

    }

    @Override
    public void showBlavatarUploadError(ResponseUploadBlavatar responseUploadBlavatar) {

    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void onSimpleResponse(ResponseSimpleModel response) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sentiment, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Skip finishes without marking anything. With no break, the call still goes on to
            // super, whose result is returned.
            case R.id.action_skip:finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs each time the screen comes back, so the checklist picks up the session's list
        // again.
        String sentimentList = session.getUserSentimentList();

        if(sentimentList != null && sentimentStates != null){
            // The session value is a comma-separated list of the names whose faces are made; for
            // example, "Sad,Angry" marks those two done. Each name must be a key in sentimentStates.
            String[] sentiments = sentimentList.split(",");
            for(String s:sentiments){
                // A name outside the five adds a key that no row shows and that never blocks
                // completion. A spaced entry such as " Angry" counts as a different name.
                sentimentStates.put(s,true);
            }
            adapter.notifyDataSetChanged();
            // With all five made, the sign-up goes on to the dashboard, as a finished decoration does.
            if (!sentimentStates.containsValue(false)) {
                BusProvider.getBus().post(new ClearActivityModel());
                DashboardActivity.start(this);
                finish();
            }
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        // Returns false; the toolbar here is set up by setupToolbar, which onCreate calls.
        return false;
    }
}
