/*
 * Base screen that runs a fixed start-up order and then sends many differently named view calls to
 * a few real implementations. onCreate points the context fields at this activity and runs the
 * injection hook chain. It then sets and binds the layout when an id is given, and calls
 * onAfterCreate last. One lazily created modal dialog serves every show and hide alias for
 * progress and is closed in onDestroy. By default, loading calls end in showProgress or
 * hideProgress, error calls end in a short Toast, and message aliases all reach showMessage.
 */
package com.galteno.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate injects the screen through its injection hook, shows the layout
 * that getLayoutId() (or getLayoutResId()) names and binds its views, so a subclass's onCreate
 * can use both right after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Once onCreate has run, all four of these hold this activity itself; appContext is the
     * activity, not the Application object.
     */
    protected Context context;
    protected Context appContext;
    protected Context activityContext;
    protected Activity activity;

    /**
     * Null until the first showProgress and then reused for the whole life of the screen;
     * hideProgress copes with it being null.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = this;
        activityContext = this;
        activity = this;
        // Injection comes before the layout and binding, so injected fields are already set when
        // onAfterCreate runs.
        injectDependencies();
        // A layout id of 0, the default from getLayoutResId, skips both setContentView and
        // binding, and the subclass must set its own content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            if (shouldBindViews()) {
                // Binding needs the content view in place, which is why it is only reached after
                // setContentView.
                ButterKnife.bind(this);
            }
        }
        // Runs last, so an override already sees injected fields and bound views.
        onAfterCreate();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so that a showing spinner does not outlive
        // the window it is attached to.
        hideProgress();
        super.onDestroy();
    }

    /**
     * A subclass may override either name; when both are overridden, getLayoutId wins because
     * onCreate only calls it.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * The injection hook. Screens override the one of these names they were written with; each
     * default hands on to the next, so onCreate reaches whichever one is overridden.
     */
    public void injectDependencies() {
        injectComponent();
    }

    public void injectComponent() {
        initInjection();
    }

    public void initInjection() {
        registerComponent();
    }

    public void registerComponent() {
        registerWithApp();
    }

    public void registerWithApp() {
        inject();
    }

    public void inject() {
    }

    public void onAfterCreate() {
    }

    protected boolean shouldBindViews() {
        return true;
    }

    // Flags some screens answer; nothing here reads them.
    protected boolean isBackEnabled() { return false; }
    protected boolean isNavigationEnabled() { return false; }
    protected boolean shouldShowToolbar() { return false; }
    protected boolean shouldUseAppBar() { return false; }
    protected boolean isToolbarEnabled() { return false; }
    protected boolean usesToolbar() { return false; }
    protected boolean shouldShowHomeUp() { return false; }
    protected boolean isToolbarHidden() { return false; }
    protected boolean isHomeEnabled() { return false; }
    protected boolean isHomeAsUpEnabled() { return false; }
    protected boolean isToolbarVisible() { return false; }
    protected boolean isFullscreen() { return false; }
    protected boolean isFullScreen() { return false; }
    protected boolean isAuthRequired() { return false; }
    protected boolean isLoginRequired() { return false; }
    protected boolean isFeatureEnabled() { return false; }
    protected boolean isSwipeEnabled() { return false; }
    protected boolean isBottomTabsVisible() { return false; }

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public Context getThemedContext() {
        return this;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return getLinearLayoutManager();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return getLinearLayoutManager();
    }

    public LinearLayoutManager getLinearLayoutManager() {
        // Each call returns a new manager, so every list can get its own; a RecyclerView does not
        // share one LayoutManager with another.
        return new LinearLayoutManager(this);
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // commit() only schedules the transaction, so the new fragment is not attached yet when
        // this returns; the call has to happen before the activity saves its state.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * A modal spinner; one at a time, so a second call only changes its text.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // The back key cannot close the dialog; only hideProgress or onDestroy closes it.
            progressDialog.setCancelable(false);
        }
        // The text is replaced even while the dialog is showing; showProgress() passes null, which
        // leaves the dialog with no text.
        progressDialog.setMessage(message);
        // A second call while the dialog is showing only changes its text, and nothing is shown
        // once the activity is finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    public void hideProgress() {
        // This does nothing before the first showProgress or when the dialog is already hidden;
        // the dialog object is kept for the next show.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() { showProgress(); }
    public void showProgressDialog(String message) { showProgress(message); }
    public void hideProgressDialog() { hideProgress(); }
    public void showLoadingDialog() { showProgress(); }
    public void hideLoadingDialog() { hideProgress(); }
    public void showLoadMore() { showProgress(); }
    public void showLoadMoreProgress() { showProgress(); }
    public void hideLoadMore() { hideProgress(); }

    /**
     * The view calls of the presenters (showLoading, hideLoading, showError) go through the names
     * some screens override instead.
     */
    public void showLoading() { onLoadStart(); }
    /**
     * Default chain: showLoading calls onLoadStart, which calls showProgress; hideLoading calls
     * onLoadComplete, then onLoadFinished, then hideProgress. Overriding any link in the chain
     * changes every caller above it.
     */
    public void onLoadStart() { showProgress(); }
    public void hideLoading() { onLoadComplete(); }
    public void onLoadComplete() { onLoadFinished(); }
    public void onLoadFinished() { hideProgress(); }
    public void onLoadMore() { loadNextPage(); }
    public void loadNextPage() { }
    public void showError(Exception e) { onError(e); }
    public void showError(Throwable e) { onError(e); }
    public void onError(Exception e) { handleFailure(e); }
    public void onError(Throwable e) { handleFailure(e); }
    /**
     * e must not be null; when its message is null, showMessage shows nothing.
     */
    public void handleFailure(Throwable e) { showErrorMessage(e.getMessage()); }

    /**
     * Before another screen opens: the spinner must not outlive this one.
     */
    public void prepareForNavigation() {
        hideProgress();
    }

    public void onPermissionsRequestCompleted() {
    }

    public void showMessage(String message) {
        // A null message or a finishing activity shows no Toast.
        if (message != null && !isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String message) { showMessage(message); }
    public void showErrorMessage(String message) { showMessage(message); }
    public void displayMessage(String message) { showMessage(message); }
    public void showStatus(String message) { showMessage(message); }
    public void showWarning(String message) { showMessage(message); }
    public void showInfo(String message) { showMessage(message); }

    public void showSnackbar(String message) {
        // The snackbar attaches to the window's content root, so it works whether the layout was
        // set here or by the subclass.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showAlert(String message) {
        // No dialog is built for an activity that is already finishing.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public void showAlertMessage(String message) { showAlert(message); }

}
