/*
 * Screen where the user picks interests from a two-column grid and either saves them or skips to
 * the dashboard. onCreate attaches the activity to the injected presenter and asks it to load
 * interests. The presenter calls back onInterestsLoaded, which installs the injected adapter and
 * fills it. Done sends the adapter's selected models to presenter.saveInterests. A result with
 * response code 200 is handled by clicking the skip button, so success and skip share one path
 * that opens the dashboard and finishes this activity. The activity stays registered on the event
 * bus from onCreate until onDestroy.
 */
package com.galteno.ui.userinterests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.ClearActivityModel;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUserInterests;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.utils.BusProvider;

public class UserInterestsActivity extends BaseActivity implements UserInterestsView {

    @BindView(R.id.layoutInterestsBottom)
    LinearLayout layoutInterestsBottom;
    @BindView(R.id.textViewInterestLike)
    TextView textViewInterestLike;
    @BindView(R.id.listCategorySubcategory)
    RecyclerView listCategorySubcategory;
    @BindView(R.id.buttonSkipSkip)
    Button buttonSkipSkip;
    @BindView(R.id.buttonDone)
    Button buttonDone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set by UserInterestsActivityMembersInjector rather than in the constructor.
     */
    public UserInterestsPresenter presenter;
    public AdapterUserInterests adapter;

    public UserInterestsActivity() {
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonDone:
                presenter.saveInterests(adapter.getSelectedInterests());
                break;
            case R.id.buttonSkipSkip:
                DashboardActivity.start(this);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must be attached before loadInterests, since the presenter calls view methods
        // only while hasView is true.
        presenter.setView(this);
        presenter.loadInterests();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearView();
        BusProvider.getBus().unregister(this);
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_userinterests;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showError(Exception e) {
        hideLoading();
        showErrorMessage(e.getMessage());
    }

    @Override
    public void showError(Throwable throwable) {
        hideLoading();
        showErrorMessage(throwable.getMessage());
    }

    @Override
    public void onSaveInterestsResult(ResponseSimpleModel model) {
        // 200 is treated as success; any other code shows the server's message and leaves the user
        // on this screen.
        if (model.getResponseCode() == 200) {
            // Reuses the skip handling, which starts the dashboard and finishes this activity.
            buttonSkipSkip.performClick();
        } else {
            showMessage(model.getMessage());
        }
    }

    @Override
    public void onInterestsLoaded(ResponseUserInterests interests) {
        // The layout manager and adapter are set here, after data arrives, rather than in
        // onCreate.
        listCategorySubcategory.setLayoutManager(new GridLayoutManager(this, 2));
        listCategorySubcategory.setAdapter(adapter);
        adapter.setInterests(interests.getResult());
    }

    public static void start(Activity activity) {
        BusProvider.getBus().post(new ClearActivityModel());
        activity.startActivity(new Intent(activity, UserInterestsActivity.class));
    }

}
