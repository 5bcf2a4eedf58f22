/*
 * Lets the user recolour one suit part. The part arrives as a sticky SuitePart event carrying its
 * bitmap, its type and the path of its default image. applyColor decodes that default image again
 * and, the first time only, finds its dominant colour. On a background task it replaces that
 * colour with the chosen one and shows the result. The apply-all button posts the current bitmap,
 * type and colour as a sticky SuitePartColored event and closes the screen. The order that matters
 * is that the SuitePart event must set defaultPath before applyColor runs.
 */
package com.galteno.ui.blabdecore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenter;
import com.galteno.ui.outfitcolor.ColorPaletteAdapter;
import com.galteno.ui.outfitcolor.ColorPaletteView;
import com.galteno.utils.AppUtils;
import com.galteno.utils.MediaUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuiteColorSelectionActivity extends BaseActivity  implements ColorPaletteView{
    @BindView(R.id.imgSuitePart)
    ImageView imgSuitePart;

    @BindView(R.id.recyclerView)
    RecyclerView rcv;


    /**
     * Set by injectDependencies and attached to the grid in onCreate; showColors passes the
     * presenter's colour list to it.
     */
    ColorPaletteAdapter colorAdapter;

    BodyColorPalettePresenter presenter;
    /**
     * partBitmap is the part as shown, first from the event and then from each recolouring.
     * workingBitmap is redecoded from defaultPath on every applyColor call.
     */
    private Bitmap partBitmap, workingBitmap;
    /**
     * Set from the event; only the values 1, 2 and 3 lead to a recolouring.
     */
    private int partType;
    private String defaultPath;
    /**
     * Hex digits of the last colour applied, without "#". It stays null until a recolouring
     * finishes.
     */
    private String partColor;
    /**
     * The dominant colour of the default image, computed once and then reused for every later
     * applyColor call on this activity.
     */
    private String colorHex = null;


    @OnClick
    public void OnButtonClickHandle(View view) {
        switch (view.getId()) {
            case R.id.imgBtnBack:
                finish();
                break;
            // partColor is null if the user presses apply before any colour has been applied.
            case R.id.imgBtnApplyAll:
                GaltenoEvent.SuitePartColored suitePartColored = new GaltenoEvent.SuitePartColored();
            suitePartColored.setSuitPartType(partType);
                suitePartColored.setColoredBmp(partBitmap);
                suitePartColored.setPartColor(partColor);
                // Posted as sticky so that a subscriber registering after this activity finishes
                // can still receive the coloured part.
                GlobalEvent.getDefault().postSticky(suitePartColored);
                finish();


                break;

        }
    }

    @Override
    public void showError(Exception error) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showError(Throwable error) {

    }

    /**
     * Keeps the adapter's current colours when the list is null or empty.
     */
    @Override
    public void showColors(List<String> list) {
        if (list != null && list.size() > 0) {
            colorAdapter.setColors(list);
        }
    }

    /**
     * Color.parseColor runs outside the try block, so a colour code it cannot read throws on the
     * caller's thread. Example: "#FF0000" passes the check, is painted over the dominant colour,
     * and sets partColor to "FF0000".
     */
    public void applyColor(final String colorCode){
        final int mColor = Color.parseColor(colorCode);
        // White and black are not applied
        if (mColor != Color.WHITE && mColor != Color.BLACK) {
            // Decoded on the calling thread from the original file each time, so colours never
            // stack. Requires defaultPath to have been set by onEventMessage.
            workingBitmap = BitmapFactory.decodeFile(new File(defaultPath).getAbsolutePath(), AppUtils.createDecodeOptions());
            new AsyncTask<Void, Void, Void>() {
                protected Void processBitmap(Void... params) {
                    // Works on a mutable ARGB_8888 copy made on the background thread.
                    workingBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    try {
                        // Only the first call computes this value. Whitespace is removed and "#"
                        // is added below, so a result of "A1B2C3" is parsed as "#A1B2C3".
                        if(colorHex == null) {
                            colorHex = ColorAnalyzer.dominantColor(workingBitmap).replaceAll("\\s", "");
                        }
                        int mColorForReplacement = Color.parseColor("#"+colorHex);
                        // All three part types use the same replacement. Any other partType leaves
                        // partBitmap unchanged.
                        if (partType == 1) {
                            partBitmap = MediaUtils.replaceColor(workingBitmap, mColorForReplacement, mColor);
                        } else if (partType == 2) {
                            partBitmap = MediaUtils.replaceColor(workingBitmap, mColorForReplacement, mColor);
                        } else if (partType == 3) {
                            partBitmap = MediaUtils.replaceColor(workingBitmap, mColorForReplacement, mColor);
                        }

                    } catch (Exception exception) {
                        // Any failure is only printed. partBitmap keeps its previous value, and
                        // the post-execute step still shows it and updates partColor.
                        exception.printStackTrace();
                    }
                    return null;
                }

                // Runs on the main thread after the work is done. It shows the result, records the
                // colour without "#" and hides the progress shown in onPreExecute.
                protected void onPostExecuteResult(Void aVoid) {
                    super.onPostExecute(aVoid);
                        imgSuitePart.setImageBitmap(partBitmap);
                    partColor = colorCode.replace("#", "");
                    hideLoading();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    return processBitmap(params);
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    onPostExecuteResult(aVoid);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Progress is shown only on the first run, when the dominant colour still has
                    // to be computed. hideLoading runs after every run anyway.
                    if(colorHex == null) {
                        showLoading();
                    }
                }
            }.execute(new Void[0]);
        }
    }




    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_suite_color_selection;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        // The presenter is attached and started before the grid is given colorAdapter. Results
        // that come back through showColors go to that adapter.
        presenter.attachView(this);
        presenter.start();
        rcv.setLayoutManager(new GridLayoutManager(this, 3));
        rcv.setAdapter(colorAdapter);
        // Registered last, so a sticky SuitePart that is delivered as soon as registration happens
        // finds the views and the adapter ready.
        GlobalEvent.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to this activity, or keeping a
        // reference to it, after it is destroyed.
        GlobalEvent.getDefault().unregister(this);
    }


    /**
     * Marked sticky so that a SuitePart posted before this activity registered can still reach it.
     * Delivery happens on the main thread, which is where the image view is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMessage(GaltenoEvent.SuitePart suitePart) {

        // Events without a bitmap are ignored, so the previous part type and path stay in place.
        if (suitePart!=null && suitePart.getBmp()!=null) {
            partBitmap = suitePart.getBmp();
            partType = suitePart.getSuitPartType();
            defaultPath = suitePart.getDefaultPath();
            imgSuitePart.setImageBitmap(partBitmap);
        }
    }
}
