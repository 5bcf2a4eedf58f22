/*
 * One-time help screen for the decorate step. It shows a full overlay image and lets the user
 * leave only through the continue button, since back does nothing. Continuing records in the
 * default shared preferences that help was shown. It then copies the body_style parcelable and the
 * croppedimages list from the intent that opened this screen into a new intent for the
 * sticker_activity route, and closes itself.
 */
package com.galteno.ui.blabdecore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DecoreHelpActivity extends BaseActivity {

    @BindView(R.id.overlay)
    ImageView overlay;

    @OnClick(R.id.btnContinue)
    public void buttonContinue(View view) {
        goToStickerActivity();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the user has to continue.
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_decore_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Glide loads the drawable by resource id and shows ic_launcher until it is ready;
        // thumbnail(0.7f) first shows a copy at 70% of full size.
        Glide.with(context).load(Integer.valueOf(R.drawable.overlay_decorate)).placeholder(R.drawable.ic_launcher)
                .thumbnail(0.7f).into(overlay);
    }

    private void goToStickerActivity() {
        final SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("help_displayed", true);
        // commit writes to disk before returning, so the help_displayed flag is saved before the
        // next screen starts.
        editor.commit();
        final Intent stickerActivityIntent = getIntent();
        // getExtras returns null when the launching intent has no extras, so this screen must be
        // started with at least the body_style extra.
        final Bundle extras = stickerActivityIntent.getExtras();
        BodyStyleItem item = extras.getParcelable("body_style");
        Bundle bundle = new Bundle();
        bundle.putParcelable("body_style", item);
        // Passed on unchanged even when absent; the sticker screen then receives null for
        // croppedimages.
        ArrayList<String> croppedImages =
                stickerActivityIntent.getStringArrayListExtra("croppedimages");
        Intent i = ActivityRouter.intentFor(context, "sticker_activity");
        i.putStringArrayListExtra("croppedimages", croppedImages);
        i.putExtras(bundle);
        startActivity(i);
        // Finishing removes the help screen from the back stack, so going back from the sticker
        // screen skips it.
        finish();
    }
}
