/*
 * Shows color swatches from a presenter in a three-column grid and closes itself when a
 * signup-clear event says to finish. onCreate hands this view to the presenter, starts it,
 * attaches the adapter and then joins the event bus, which onDestroy leaves again. The presenter
 * answers through showColors, which fills the adapter, and through the loading and error
 * callbacks. The presenter and adapter fields are not created here and must be set before onCreate
 * reaches them.
 */
package com.galteno.ui.outfitcolor;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class BodyColorPaletteActivity extends BaseActivity implements ColorPaletteView {

    ColorPaletteAdapter adapter;
    BodyColorPalettePresenter presenter;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void showError(Exception ex) {

    }

    @Override
    public void showError(Throwable ex) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar only becomes the action bar when the launching intent carries
        // fromRecording=true. Without it, setupBackButton is skipped, which matters because it
        // reads getSupportActionBar.
        boolean fromRecording = getIntent().getBooleanExtra("fromRecording", false);
        if (fromRecording) {
            setSupportActionBar(toolbar);
            setupBackButton();
        }
        setTitle(null);
        ChatRealmManager.getInstance(this);
        presenter.setView(this);
        presenter.start();
        // Three columns: seven colors, for example, fill two full rows plus one cell in a third
        // row.
        rcv.setLayoutManager(new GridLayoutManager(this, 3));
        rcv.setAdapter(adapter);
        // Registration comes last, so event handlers only run once the grid and presenter are set
        // up.
        GlobalEvent.getDefault().register(this);
    }

    // Shows a white back arrow in the toolbar
    private void setupBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(BodyColorPaletteActivity.this,
                R.drawable.ic_action_back);
        drawable.setColorFilter(ContextCompat.getColor(BodyColorPaletteActivity.this, R.color.white),
                PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so a destroyed activity no longer receives
        // events.
        GlobalEvent.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_color_palette;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return false;
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void injectComponent() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public void showColors(List<String> colors) {
        // A null or empty list leaves the adapter showing whatever colors it already had.
        if (colors == null || colors.size() <= 0) {
        } else {
            adapter.setColors(colors);
        }
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ClearSignupProcessModel blabelEvent) {
        // Only events whose isToFinish flag is set close the screen. Other events of this type are
        // ignored.
        if (blabelEvent != null && blabelEvent.isToFinish()) {
            finish();
        }
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.StickerSavedDB event) {
        // A sticker-saved event hides the progress indicator only when it reports the save as
        // done.
        if (event != null && event.isStickerSavedDB()) {
            hideLoading();
        }
    }
}
