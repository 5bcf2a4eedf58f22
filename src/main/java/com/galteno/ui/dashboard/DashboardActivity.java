/*
 * Runs the bottom-tab dashboard. Each tab click swaps the fragment in frame_dashboard, recolours
 * the status bar and leaves one divider line visible, while the centre tab opens recording once
 * the runtime permissions are held. After super.onCreate, onCreate selects Home by a simulated
 * click and attaches the presenter. It then either seeds the sounds cache or asks the presenter
 * for sound changes since the stored modified date. The event bus is registered in onResume and
 * unregistered in onDestroy, where the presenter is also detached.
 */
package com.galteno.ui.dashboard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.EventPlayItem;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.ui.chat.ChatThreadsFragment;
import com.galteno.ui.feeds.feedslist.FeedsListFragment;
import com.galteno.ui.search.SearchTabFragment;
import com.galteno.ui.userprofile.ProfileFragment;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.PermissionUtils;
import com.galteno.utils.BusProvider;
import com.galteno.database.SystemUpdateDatabase;

public class DashboardActivity extends BaseActivity implements DashboardView {

    /**
     * All five must be held before recording opens; they are requested together under code 3276.
     */
    private String[] permissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.VIBRATE};
    @BindView(R.id.tabHome)
    ImageView tabHome;
    @BindView(R.id.tabProfile)
    ImageView tabProfile;
    @BindView(R.id.tabBlab)
    ImageView tabBlab;
    @BindView(R.id.tabChat)
    ImageView tabChat;
    @BindView(R.id.tabSearch)
    ImageView tabSearch;
    @BindView(R.id.layoutFeedsBottom)
    LinearLayout layoutFeedsBottom;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line2)
    View line2;
    @Inject
    DashboardPresenter presenter;
    @Inject
    AppPreferences appSettings;

    /**
     * Starts the dashboard from any BaseActivity with a bare intent carrying no extras.
     */
    static public void start(BaseActivity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dashboard;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    protected boolean isBottomTabsVisible() {
        return true;
    }

    /**
     * The presenter's loading and error signals from fetchBlabSoundsUpdates reach these empty
     * methods, so the dashboard shows nothing for them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(Throwable t) {

    }

    @Override
    public void showError(Exception e) {

    }

    @OnClick({R.id.tabHome, R.id.tabProfile, R.id.tabBlab, R.id.tabChat, R.id.tabSearch})
    public void onClick(View v) {
        // Posted before the switch, so every tab click, the record tab included, sends the same
        // EventPlayItem to bus subscribers.
        BusProvider.getBus().post(new EventPlayItem(-1));
        switch (v.getId()) {
            case R.id.tabHome:
                setStatusBarColor(R.color.colorFeedsToolbar);
                // A new fragment is built on each click, so tapping Home again replaces the list
                // with a fresh instance.
                replaceFragment(R.id.frame_dashboard, new FeedsListFragment());
                // Line mapping: Home shows line1, Profile line5, Chat line4 and Search line2, each
                // hiding the other three; the record tab leaves lines, colour and fragment as they
                // were.
                line1.setVisibility(View.VISIBLE);
                line5.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            case R.id.tabProfile:
                setStatusBarColor(R.color.colorCreateBroadcastHeader);
                replaceFragment(R.id.frame_dashboard, new ProfileFragment());
                line1.setVisibility(View.GONE);
                line5.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                break;
            case R.id.tabBlab:
                // Opens recording directly or requests permissions; the answer comes back through
                // onRequestPermissionsResult.
                checkPermissionsAndOpenRecording();
                break;
            case R.id.tabChat:
                setStatusBarColor(R.color.colorPrimaryDark);
                // Chat and Search commit with commitAllowingStateLoss, which does not throw when
                // the activity's state has already been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_dashboard, new
                        ChatThreadsFragment()).commitAllowingStateLoss();
                line1.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line4.setVisibility(View.VISIBLE);
                break;
            case R.id.tabSearch:
                setStatusBarColor(R.color.colorPrimaryDark);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_dashboard, SearchTabFragment.newInstance()).commitAllowingStateLoss();
                line1.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line4.setVisibility(View.GONE);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int colorId) {
        // window.setStatusBarColor exists only from API 21, so older devices keep their colour;
        // the translucent flag must be cleared and system bar backgrounds drawn for the colour to
        // show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through onClick so the first screen gets the same fragment, colour and line state
        // as tapping Home.
        tabHome.performClick();
        presenter.attachView(this);
        // initializeSystemUpdate sets this flag and stores the type 1 record, so later launches
        // take the else branch and read that record.
        if (!appSettings.hasBlabSounds())
            presenter.initializeSystemUpdate(this);
        else {
            SystemUpdateDatabase store = new SystemUpdateDatabase(this);
            // update type 1 holds the blab sounds sync state
            SystemUpdateBeam response = store.getByUpdateType(1);
            // The stored date string, in the presenter's yyyy/MM/dd HH:mm:ss form, is sent as the
            // point to fetch changes from.
            presenter.fetchBlabSoundsUpdates(response.getModifiedDate());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearView();
        // An exception from unregistering is swallowed so onDestroy still reaches the session
        // calls below.
        try {
            BusProvider.getBus().unregister(this);
        } catch (Exception e) {
            // unregistering failures are ignored
        }
        BlabApplication.endSession();

        BlabApplication.leaveForeground();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passes the answers to the fragments' own requests (the profile tab's) on to them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 3276, used by checkPermissionsAndOpenRecording, is handled here; other codes
        // are left to super.
        switch (requestCode) {
            case 3276:
                // granted needs matching array lengths and every result granted; for example, five
                // requested with CAMERA denied gives false, and recording does not open.
                boolean granted = permissions.length == grantResults.length;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED)
                        granted = false;
                }
                if (granted) {
                    // Both arrays empty still leaves granted true, so the re-check rather than
                    // this flag decides whether recording opens.
                    checkPermissionsAndOpenRecording();
                }
                break;

        }
    }

    private void checkPermissionsAndOpenRecording() {
        if (PermissionUtils.hasAllPermissions(this, permissions))
            RecordingScreenActivity.startFromDashboard(this);
        else
            ActivityCompat.requestPermissions(this, permissions, 3276);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any exception from registering is dropped so onResume completes.
            BusProvider.getBus().register(this);
        } catch (Exception e) {
            // registering failures are ignored
        }
    }

}
