/*
 * Base fragment whose lifecycle order lets subclasses inject in init(), which runs from onCreate
 * before any view exists. The view is then inflated from getLayoutId() and bound in onCreateView.
 * A private modal spinner lives while the activity exists and is closed in onDestroyView. Error
 * calls turn into a short Toast of the exception's message.
 */
package com.galteno.core;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of every tab and page. onCreate runs init(), where each fragment injects itself; the view
 * is the layout getLayoutId() names, with its views bound before onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Which item of a pager this page shows (the feed pages keep the broadcast id here).
     */
    private int position;

    /**
     * Created the first time the fragment shows progress, then reused for its later show and hide
     * calls.
     */
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init() runs before onCreateView, so injection is already done when the view is built and
        // bound.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed with the view, before super.onDestroyView.
        hideProgress();
        super.onDestroyView();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return getLinearLayoutManager();
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public void showProgress(String message) {
        // When the fragment is detached there is no activity to host the dialog, so nothing is
        // shown.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        // While the dialog is already showing, only its text changes.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showProgress() {
        showProgress(null);
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        // Nothing is shown when detached (null context) or when the message is null, for example
        // an exception without a message.
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The presenters' error calls go through the names some pages override instead.
     */
    public void showError(Exception e) { onError(e); }
    public void showError(Throwable e) { onError(e); }
    /**
     * e must not be null; the Toast shows its message.
     */
    public void onError(Exception e) { showToast(e.getMessage()); }
    public void onError(Throwable e) { showToast(e.getMessage()); }

    public void showSnackbar(String message) {
        if (getView() != null && message != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

}
