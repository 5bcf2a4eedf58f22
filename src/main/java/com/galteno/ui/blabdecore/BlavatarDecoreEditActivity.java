/*
 * Runs the screen where a user decorates eight mouth-position images and a full-body outfit with
 * movable StickerView stickers, recolours the outfit's top, bottom and shoes, and then saves the
 * result. onCreate calls initViews, which builds the nine stacked frames in setupFrames and starts
 * LoadSavedDecorationTask to restore the last saved JSON, images, colours and sticker positions
 * before the outfit category strip is built. Tapping a category opens a StickerItemAdapter grid,
 * and tapping an item adds a sticker to the layer chosen by currentFrameType, the frame state that
 * Captured switches and that addSticker, updateStickerView, showBorderForView and apply-all read.
 * Saving runs a chain of delayed capture steps, from the open mouth through mouth 7, each drawing
 * its frame to a PNG. With a sentiment the chain ends in an upload of the mouth images; otherwise
 * it continues with the outfit, writes the decoration JSON and uploads the nine images.
 */
package com.galteno.ui.blabdecore;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.responsemodels.ResponseGetBroadcasts;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseSimpleModel;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import android.support.design.widget.Snackbar;
import com.galteno.model.AccessoriesPackages;
import com.galteno.model.inapp.SingleStickerPurchase;
import com.galteno.navigation.ActivityRouter;
import com.galteno.sticker.customviews.StickerView;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.sticker.models.db.StickerSubCategory;
import com.galteno.sticker.storage.StickerFileStore;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenter;
import com.galteno.ui.outfitcolor.ColorPaletteView;
import com.galteno.ui.outfitcolor.OutfitParts;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;
import com.galteno.ui.userprofile.ProfileView;
import com.galteno.ui.userprofile.UserProfilePresenter;
import com.galteno.utils.AppUtils;
import com.galteno.utils.FileUtils;
import com.galteno.utils.MediaUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlavatarDecoreEditActivity extends BaseActivity implements View.OnTouchListener, StickerPurchaseActivity.StickerPurchaseListener,
  StickerPackagesView, ColorPaletteView, ProfileView {
  private static boolean isInitialized = true;
  /**
   * Tension and friction of the spring that addSticker gives every new sticker for its pop-in
   * scale animation.
   */
  private static double springTension = 800.0;
  private static double springFriction = 20.0;
  StickerRepository stickerRepository;
  UserProfilePresenter userProfilePresenter;

  com.squareup.otto.Bus bus;
  BodyColorPalettePresenter bodyColorPalettePresenter;
  DecoreColorPaletteAdapter colorPaletteAdapter;
  private StickerItemAdapter stickerItemAdapter;
  private CategoryAdapter categoryAdapter;
  private Animation slideInAnimation;
  private Animation slideOutAnimation;
  /**
   * Eight mouth image paths in the order open, closed, mouth 2 to mouth 7. It starts as the
   * intent's croppedimages list and is replaced by the paths read from the saved JSON;
   * saveDecorationJson reads indices 0 to 7, so it needs at least eight entries.
   */
  private ArrayList<String> croppedImagePaths;
  private FrameLayout openMouthContainer;
  private ImageView mouth6Image;
  private FrameLayout mouth7Container;
  private FrameLayout mouth7Layer;
  private ImageView mouth7Image;
  /**
   * Display pixels per dp rounded to an integer, set once in initViews. Capture steps divide the
   * stage size by it, so a 1350 px stage at scale 3 is saved as a 450 px image.
   */
  private int displayScale;
  /**
   * Position of the category most recently tapped in the strip. StickerClickListener compares it
   * with 0 and lastCategoryIndex to tell outfit picks from accessory picks, and Captured uses it
   * to decide whether to close the open grid.
   */
  private int selectedCategoryIndex;
  private int userId;
  private RealmResults<StickerCategory> stickerCategories;
  /**
   * One list of selections per category in the strip, kept index-aligned with the icon list handed
   * to CategoryAdapter; both category loaders clear and refill this same list, which the adapter
   * also holds as its groups.
   */
  private List<List<StickerSelection>> categoryItems;
  /**
   * Paid stickers placed during this edit. While it is non-empty the save button offers the
   * purchase screen instead of saving; updateStickerView and the UpdatePurchaseSticker event
   * remove entries. It is created in onCreate after initViews.
   */
  private List<SingleStickerPurchase> singlePurchases;
  private com.facebook.rebound.SpringSystem springSystem;
  private com.facebook.rebound.Spring hideSpring;
  private FrameLayout openMouthLayer;
  private ImageView openMouthImage;
  private FrameLayout closeMouthContainer;
  private FrameLayout closeMouthLayer;
  private ImageView closeMouthImage;
  private FrameLayout outfitContainer;
  private FrameLayout outfitLayer;
  private ImageView bodyImage;
  private ImageView topImage;
  private ImageView middleImage;
  private ImageView shoesImage;
  private ImageView overlayImage;
  private FrameLayout mouth2Container;
  private FrameLayout mouth2Layer;
  private ImageView mouth2Image;
  private FrameLayout mouth3Container;
  private FrameLayout mouth3Layer;
  private ImageView mouth3Image;
  private FrameLayout mouth4Container;
  private FrameLayout mouth4Layer;
  private ImageView mouth4Image;
  private FrameLayout mouth5Container;
  private FrameLayout mouth5Layer;
  private ImageView mouth5Image;
  private FrameLayout mouth6Container;
  private FrameLayout mouth6Layer;
  private String coloredBottomPath;
  private String coloredShoesPath;
  /**
   * Index of the merged accessories group, which loadOutfitCategories puts at the end of
   * categoryItems; with three groups it is 2.
   */
  private int lastCategoryIndex;
  private String topPartUrl;
  private String bottomPartUrl;
  private String shoesPartUrl;
  /**
   * Part bitmaps read from the outfit image views when a colour button is pressed and passed to
   * the colour selection screen inside a SuitePart event.
   */
  private Bitmap topBitmap;
  private Bitmap middleBitmap;
  private Bitmap shoesBitmap;
  private RealmResults<OutfitParts> outfitPartsList;
  @BindView(com.blab.galteno.R.id.btn_middle)
  AppCompatImageButton btnMiddle;

  @BindView(com.blab.galteno.R.id.btn_shoes)
  AppCompatImageButton btnShoes;

  @BindView(com.blab.galteno.R.id.btnStickerBlabavatar)
  ImageButton btnStickerBlabavatar;

  @BindView(com.blab.galteno.R.id.btnStickerCloseMouth)
  ImageButton btnStickerCloseMouth;

  @BindView(com.blab.galteno.R.id.btnStickerMouth2)
  ImageButton btnStickerMouth2;

  @BindView(com.blab.galteno.R.id.btnStickerMouth3)
  ImageButton btnStickerMouth3;

  @BindView(com.blab.galteno.R.id.btnStickerMouth4)
  ImageButton btnStickerMouth4;

  @BindView(com.blab.galteno.R.id.btnStickerMouth5)
  ImageButton btnStickerMouth5;

  @BindView(com.blab.galteno.R.id.btnStickerMouth6)
  ImageButton btnStickerMouth6;

  @BindView(com.blab.galteno.R.id.btnStickerMouth7)
  ImageButton btnStickerMouth7;

  @BindView(com.blab.galteno.R.id.btnStickerOpenMouth)
  ImageButton btnStickerOpenMouth;

  @BindView(com.blab.galteno.R.id.btn_top)
  AppCompatImageButton btnTop;

  private String defaultTopPath;
  private String defaultMiddlePath;
  private String defaultShoesPath;
  private String coloredTopPath;

  @BindView(com.blab.galteno.R.id.downMoutsPaletteBtn)
  AppCompatImageButton downMoutsPaletteBtn;

  @BindView(com.blab.galteno.R.id.gridView)
  GridView gridView;

  @BindView(com.blab.galteno.R.id.hintmsg_decorate)
  TextView hintmsg_decorate;

  @BindView(com.blab.galteno.R.id.imgBtnApplyAll)
  AppCompatImageButton imgBtnApplyAll;

  @BindView(com.blab.galteno.R.id.imgBtnHide)
  AppCompatImageButton imgBtnHide;

  @BindView(com.blab.galteno.R.id.lin_btn)
  LinearLayout lin_btn;

  @BindView(com.blab.galteno.R.id.ll_grid_root)
  LinearLayout ll_grid_root;

  @BindView(com.blab.galteno.R.id.lnColorPallteBtns)
  LinearLayout lnColorPallteBtns;

  @BindView(com.blab.galteno.R.id.lnMouth)
  LinearLayout lnMouth;

  @BindView(com.blab.galteno.R.id.rel_parent)
  RelativeLayout mRelContainer;

  @BindView(com.blab.galteno.R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(com.blab.galteno.R.id.recyclerViewColor)
  RecyclerView recyclerViewColor;

  @BindView(com.blab.galteno.R.id.toolbar)
  Toolbar toolbar;
  @BindView(com.blab.galteno.R.id.tvDownload)
  TextView tvDownload;
  StickerPackagesPresenter stickerPackagesPresenter;
  AppPreferences appPreferences;
  /**
   * Per-frame sticker geometry, one list per frame. Each capture step refills its list with
   * collectStickerParams just before drawing the frame, and captureOutfit passes all nine to
   * saveDecorationJson.
   */
  List<Map<String, Object>> openMouthStickers;
  List<Map<String, Object>> closeMouthStickers;
  List<Map<String, Object>> outfitStickers;
  List<Map<String, Object>> mouth2Stickers;
  List<Map<String, Object>> mouth3Stickers;
  List<Map<String, Object>> mouth4Stickers;
  List<Map<String, Object>> mouth5Stickers;
  List<Map<String, Object>> mouth6Stickers;
  List<Map<String, Object>> mouth7Stickers;
  ArrayList<Object> stickerItems;
  Animation.AnimationListener slideInListener;
  Animation.AnimationListener slideOutListener;
  boolean isSignup;
  private String openMouthPath;
  private String closeMouthPath;
  private String outfitPath;
  private String mouth2Path;
  private String mouth3Path;
  private String mouth4Path;
  private String mouth5Path;
  private String mouth6Path;
  private String mouth7Path;
  /**
   * Side of the square stage before scaling; initViews multiplies it by displayScale before
   * setupFrames sizes the mouth frames and sticker layers with it, so 450 at scale 3 gives 1350
   * px.
   */
  private int stageWidth;
  private int stageHeight;
  /**
   * Frame that currently receives editing: addSticker adds to its layer, updateStickerView removes
   * from it, showBorderForView hides borders in it and apply-all copies from it. Captured sets it
   * when the user switches frames.
   */
  private FrameType currentFrameType;
  private String outfitName;
  private String outfitUrl;
  private String savedBodyStyleName;
  private String bodyStyleUrl;
  private String topUrl;
  private String bottomUrl;
  private String shoesUrl;
  private int userGender;
  private String sentiment;
  private List<StickerSelection> stickerSelections;
  /**
   * Local paths of the accessory stickers placed on the right and left side of the outfit; null
   * means that side is free. StickerClickListener fills the first free side, updateStickerView
   * clears a side when its sticker is removed, and both are saved in the JSON and sent with the
   * upload.
   */
  private String rightSideUrl;
  private String leftSideUrl;
  /**
   * Hand choices for accessories; index 0 is filled before index 1, and the dialog result is
   * matched back against these same strings.
   */
  private String[] handOptions;
  private String selectedHand;
  /**
   * Padding in pixels on each side of every mouth image, so the picture is drawn inside the stage
   * while the sticker layer covers the whole stage; at a 1350 px stage the picture area is 1350 -
   * 2 * 200 = 950 px wide.
   */
  private int framePadding;
  /**
   * Pixels taken off the stage height for the first outfit size and off the screen height when the
   * outfit frame is resized after layout.
   */
  private int bottomOffset;
  /**
   * Outfit part colours as hex digits without a leading #. They start at these defaults, are
   * replaced by colour picker results and by the saved JSON, are written back to the JSON and are
   * sent with the upload. A loaded value is prefixed with # before Color.parseColor, so it must be
   * six or eight hex digits.
   */
  private String topColor;
  private String bottomColor;
  private String shoesColor;
  private boolean hasPendingUpload;
  private boolean hasPendingSave;
  private boolean isEditing;
  private String bodyStyleName;
  /**
   * Save gate for mouth stickers: addSticker on a mouth frame sets hasStickers and clears
   * allApplied, and an apply-all that copies stickers sets allApplied again. Saving is refused
   * while hasStickers is true and allApplied is false; outfit stickers touch neither flag.
   */
  private boolean allApplied;
  private boolean hasStickers;

  public BlavatarDecoreEditActivity() {
    this.openMouthStickers = new ArrayList();
    this.closeMouthStickers = new ArrayList();
    this.outfitStickers = new ArrayList();
    this.mouth2Stickers = new ArrayList();
    this.mouth3Stickers = new ArrayList();
    this.mouth4Stickers = new ArrayList();
    this.mouth5Stickers = new ArrayList();
    this.mouth6Stickers = new ArrayList();
    this.mouth7Stickers = new ArrayList();
    this.stickerItems = new ArrayList();
    // Runs after the sticker grid has slid in: it keeps the mouth strip hidden and gives the hide
    // button a short scale bounce driven by hideSpring, which onCreate creates before any slide-in
    // can end.
    this.slideInListener = new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation paramAnimation) {
        ll_grid_root.clearAnimation();
        imgBtnHide.setVisibility(View.VISIBLE);
        lnMouth.setVisibility(View.GONE);
        // hideSpring is shared across slide-ins, so its old listener is dropped first; without
        // this each slide-in would add one more listener to the same spring.
        hideSpring.removeAllListeners();
        hideSpring.addListener(new com.facebook.rebound.SpringListener() {
          @Override
          public void onSpringUpdate(com.facebook.rebound.Spring psSpring) {
            // Spring value 0 gives scale 1 and value 1 gives scale 0.5; at value 0.4 the button is
            // drawn at 0.8 of its size.
            float adjustedVal = 1.0F - (float) psSpring.getCurrentValue() * 0.5F;
            imgBtnHide.setScaleX(adjustedVal);
            imgBtnHide.setScaleY(adjustedVal);
          }

          @Override
          public void onSpringAtRest(com.facebook.rebound.Spring psSpring) {

          }

          @Override
          public void onSpringActivate(com.facebook.rebound.Spring psSpring) {

          }

          @Override
          public void onSpringEndStateChange(com.facebook.rebound.Spring psSpring) {

          }
        });

        // At 300 ms the spring heads toward 1, shrinking the button, and at 400 ms it is sent back
        // to 0, so the button dips and springs back to full size.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            imgBtnHide.setVisibility(View.VISIBLE);
            hideSpring.setEndValue(1.0);
          }
        }, 300L);

        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            hideSpring.setEndValue(0.0);
          }
        }, 400L);
      }

      @Override
      public void onAnimationRepeat(Animation paramAnimation) {
      }

      @Override
      public void onAnimationStart(Animation paramAnimation) {
        lnMouth.setVisibility(View.GONE);
      }
    };
    // Runs after the grid panel has slid out: it hides the panel, the sticker grid, the colour
    // list and the hide button, and brings back the mouth strip.
    this.slideOutListener = new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation paramAnimation) {
        ll_grid_root.clearAnimation();
        ll_grid_root.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        recyclerViewColor.setVisibility(View.GONE);
        imgBtnHide.setVisibility(View.GONE);
        lnMouth.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation paramAnimation) {
      }

      @Override
      public void onAnimationStart(Animation paramAnimation) {
      }
    };
    this.isSignup = false;
    this.openMouthPath = null;
    this.closeMouthPath = null;
    this.outfitPath = null;
    this.mouth2Path = null;
    this.mouth3Path = null;
    this.mouth4Path = null;
    this.mouth5Path = null;
    this.mouth6Path = null;
    this.mouth7Path = null;
    // Base stage size; initViews multiplies it by displayScale.
    this.stageWidth = 450;
    this.stageHeight = 450;
    this.currentFrameType = FrameType.OUTFIT;
    this.outfitName = null;
    this.outfitUrl = null;
    this.savedBodyStyleName = null;
    this.bodyStyleUrl = null;
    this.topUrl = null;
    this.bottomUrl = null;
    this.shoesUrl = null;
    this.userGender = 1;
    this.sentiment = null;
    this.stickerSelections = new ArrayList();
    this.rightSideUrl = null;
    this.leftSideUrl = null;
    this.handOptions = new String[]{"right side", "left side"};
    this.selectedHand = null;
    this.framePadding = 200;
    this.bottomOffset = 230;
    this.topColor = "34ffe3";
    this.bottomColor = "7b9fff";
    this.shoesColor = "bf8fff";
    this.hasPendingUpload = false;
    this.hasPendingSave = false;
    this.isEditing = false;
    this.bodyStyleName = null;
    this.allApplied = false;
    this.hasStickers = false;
  }

  /**
   * Last mouth step of the save chain. After 2 s it draws mouth7Container if it is visible,
   * otherwise it schedules itself again. With a sentiment the chain ends here and the eight mouth
   * images are uploaded with it when all paths are set; without one it switches to the outfit
   * frame and hands on to captureOutfit.
   */
  private void captureMouth7() {
    this.runGarbageCollection();
    new Handler()
      .postDelayed(new Runnable() {
        @Override
        public void run() {
          // Wait until the frame is shown before drawing it
          if (mouth7Container.getVisibility() == View.VISIBLE) {
            mouth7Stickers = collectStickerParams(mouth7Layer);
            // captureView renders at full stage size; dividing by displayScale stores the image at
            // base size, so 1350 x 1350 px at scale 3 becomes 450 x 450.
            Bitmap bitmap = Bitmap.createScaledBitmap(captureView(mouth7Container),
              stageWidth / displayScale, stageHeight / displayScale, true);
            if (bitmap != null) {
              mouth7Path = saveBitmap(bitmap, "H_Image.png");
            }
            // sentiment comes from the intent in onCreate; when present, setupFrames hid the
            // outfit frame and its button, so the chain skips the outfit.
            if (sentiment != null) {
              hideProgress();
              // Every mouth step must have stored a path; saveBitmap returns an empty string
              // rather than null when it writes nothing, and that still passes. If a path is null
              // the progress stays hidden and nothing is uploaded.
              if (openMouthPath != null && closeMouthPath != null && mouth2Path != null && mouth3Path != null
                && mouth4Path != null && mouth5Path != null && mouth6Path != null && mouth7Path != null) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(openMouthPath);
                paths.add(closeMouthPath);
                paths.add(mouth2Path);
                paths.add(mouth3Path);
                paths.add(mouth4Path);
                paths.add(mouth5Path);
                paths.add(mouth6Path);
                paths.add(mouth7Path);
                if (sentiment != null) {
                  showProgress();
                  userProfilePresenter.uploadImagesWithSentiment(paths, sentiment);
                }
              }
            } else {
              mouth7Container.setVisibility(View.GONE);
              outfitContainer.setVisibility(View.VISIBLE);
              captureOutfit();
            }
          } else {
            captureMouth7();
          }
        }
      }, 2000L);
  }

  /**
   * Final step without a sentiment. After 2 s it draws outfitContainer if visible, otherwise
   * reschedules itself. It then saves the three current part images, writes the decoration JSON
   * with every frame's sticker list, and, when all nine image paths are set, either returns result
   * 113 with the paths or uploads them.
   */
  private void captureOutfit() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (outfitContainer.getVisibility() == View.VISIBLE) {
          BodyStyleItem bodyStyle = new BodyStyleItem(bodyStyleName, bodyStyleUrl);
          outfitStickers = collectStickerParams(outfitLayer);
          // The outfit PNG has a fixed 521 x 937 px size whatever the screen density, unlike the
          // mouth images, whose size follows the stage.
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(outfitContainer), 521, 937, true);
          if (bitmap != null) {
            outfitPath = saveBitmap(bitmap, "outfit.png");
          }
          // getImageBitmap returns null when a part has no bitmap drawable, and saveBitmap then
          // returns an empty string, which the JSON records as that coloured path.
          String coloredTop = saveBitmap(getImageBitmap(topImage), "top_colored.png");
          String coloredBottom = saveBitmap(getImageBitmap(middleImage), "bottom_colored.png");
          String coloredShoes = saveBitmap(getImageBitmap(shoesImage), "shoes_colored.png");
          // saveDecorationJson runs before the path check, so the JSON is rewritten even when no
          // result or upload follows.
          saveDecorationJson(openMouthStickers, closeMouthStickers, mouth2Stickers, mouth3Stickers, mouth4Stickers,
            mouth5Stickers, mouth6Stickers, mouth7Stickers, outfitStickers, bodyStyle, coloredTop, coloredBottom,
            coloredShoes);
          hideProgress();
          if (openMouthPath != null && closeMouthPath != null && outfitPath != null && mouth2Path != null
            && mouth3Path != null && mouth4Path != null && mouth5Path != null && mouth6Path != null
            && mouth7Path != null) {
            // The result carries each image path, the outfit name, the sentiment and the body
            // style as a parcelable under body_style.
            Bundle bundle = new Bundle();
            bundle.putParcelable("body_style", bodyStyle);
            Intent intent = new Intent();
            intent.putExtra("mOpenImagePath", openMouthPath);
            intent.putExtra("mCloseImagePath", closeMouthPath);
            intent.putExtra("mBlabavatarImagePath", outfitPath);
            intent.putExtra("mMouth2ImagePath", mouth2Path);
            intent.putExtra("mMouth3ImagePath", mouth3Path);
            intent.putExtra("mMouth4ImagePath", mouth4Path);
            intent.putExtra("mMouth5ImagePath", mouth5Path);
            intent.putExtra("mMouth6ImagePath", mouth6Path);
            intent.putExtra("mMouth7ImagePath", mouth7Path);
            intent.putExtra("mOutfitName", outfitName);
            intent.putExtras(bundle);
            intent.putExtra("sentiment", sentiment);
            // Order matters: indices 0 and 1 are the open and closed mouth that uploadBlavatar
            // stores in preferences, mouth 2 to 7 follow and the outfit image is last.
            ArrayList paths = new ArrayList<>();
            paths.add(openMouthPath);
            paths.add(closeMouthPath);
            paths.add(mouth2Path);
            paths.add(mouth3Path);
            paths.add(mouth4Path);
            paths.add(mouth5Path);
            paths.add(mouth6Path);
            paths.add(mouth7Path);
            paths.add(outfitPath);
            if (sentiment != null) {
              setResult(113, intent);
              finish();
            } else if (isSignup) {
              uploadBlavatar(paths, outfitName, bodyStyle);
            } else {
              uploadBlavatar(paths, outfitName, bodyStyle);
            }
          }
        } else {
          captureOutfit();
        }
      }
    }, 2000L);
  }

  /**
   * Rebuilds the category strip for mouth frames, with CategoryAdapter in non-outfit mode.
   * Categories come from the repository for types 6 and 7; each one with at least one subcategory
   * adds its icon and a group of StickerSelection entries at the same index, and empty categories
   * are skipped. When no category has items the strip keeps its current adapter.
   */
  private void loadStickerCategories() {
    // categoryItems is the same list the current strip adapter holds as its groups, so it is
    // cleared and the adapters told before the repository is queried.
    categoryItems.clear();
    stickerCategories = null;
    if (categoryAdapter != null) {
      categoryAdapter.notifyDataSetChanged();
    }
    if (stickerItemAdapter != null) {
      stickerItemAdapter.notifyDataSetChanged();
    }
    stickerCategories = stickerRepository.findCategoriesByType(6, 7);
    List icons = new ArrayList<>();
    for (int i = 0; i < stickerCategories.size(); i++) {
      int categoryId = stickerCategories.get(i).getCategoryId();
      int packageId = stickerCategories.get(i).getPackageId();
      List selections = new ArrayList<>();
      RealmResults<StickerSubCategory> subCategories = stickerRepository.findSubCategories(categoryId, packageId);
      for (int j = 0; j < subCategories.size(); j++) {
        StickerSelection selection = new StickerSelection();
        selection.setSubCategory(subCategories.get(j));
        selections.add(selection);
      }
      if (selections != null && selections.size() > 0) {
        icons.add(stickerCategories.get(i).getIconPath());
        List group = new ArrayList<>();
        for (int j = 0; j < selections.size(); j++) {
          group.add(selections.get(j));
        }
        categoryItems.add(group);
      }
    }
    if (categoryItems.size() > 0) {
      categoryAdapter = new CategoryAdapter(icons, categoryItems, false);
      recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      recyclerView.setAdapter(categoryAdapter);
    }
  }

  /**
   * System.gc is only a request to the VM; it is called before captures and other bitmap-heavy
   * steps.
   */
  private void runGarbageCollection() {
    System.gc();
  }

  /**
   * Binds up to eight images in the order open, closed, mouth 2 to mouth 7; a shorter list leaves
   * the remaining views as they are and extra paths are ignored. skipMemoryCache keeps Glide from
   * serving an image held in memory for the same path, and thumbnail(0.1F) shows a tenth-size
   * preview first.
   */
  private void loadMouthImages(List<String> paths) {
    ImageView[] views = {openMouthImage, closeMouthImage, mouth2Image, mouth3Image, mouth4Image, mouth5Image,
      mouth6Image, mouth7Image};
    for (int i = 0; i < views.length && i < paths.size(); i++) {
      com.bumptech.glide.Glide.with(this).load(paths.get(i)).skipMemoryCache(true).thumbnail(0.1F).into(views[i]);
    }
  }

  /**
   * Decodes a sticker file with the options from AppUtils.createDecodeOptions. An exception gives
   * null, as does a file BitmapFactory cannot decode, so callers receive a null bitmap rather than
   * an error.
   */
  public static Bitmap decodeStickerBitmap(Context context, String path) {
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeFile(path, AppUtils.createDecodeOptions());
    } catch (Exception e) {
    }
    return bitmap;
  }

  /**
   * Renders a view into a new ARGB_8888 bitmap the size of its layout params. Those params must
   * hold exact pixel sizes, as setupFrames sets them, since MATCH_PARENT and WRAP_CONTENT are
   * negative and createBitmap rejects them. The view is laid out at the origin first so the whole
   * view lands on the canvas.
   */
  private Bitmap captureView(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height,
      Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
    view.draw(canvas);
    return bitmap;
  }

  /**
   * Reads the bitmap behind an ImageView. Glide's GlideBitmapDrawable is tried first, then a plain
   * BitmapDrawable; getCurrent unwraps state and level drawables to the one in use. No drawable,
   * or a drawable of another kind, gives null.
   */
  private Bitmap getImageBitmap(ImageView view) {
    Bitmap bitmap;
    if (view.getDrawable() == null) {
      return null;
    }
    try {
      bitmap = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
    } catch (ClassCastException e) {
      try {
        bitmap = ((BitmapDrawable) view.getDrawable().getCurrent()).getBitmap();
      } catch (Exception e2) {
        e2.printStackTrace();
        bitmap = null;
      }
    }
    return bitmap;
  }

  /**
   * Builds a second StickerView with the source's image, image size, margins, and the layout and
   * rotation of its border, resize handle and image. The view is returned at once and filled
   * inside runOnUiThread; apply-all calls it on the main thread, where runOnUiThread runs the body
   * immediately, so the copy is complete before it is added. The bitmap is decoded again from the
   * sticker URI, so copies do not share it.
   */
  private StickerView copySticker(final StickerView source) {
    final StickerView copy = new StickerView(this);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        System.gc();
        // One dp in pixels, used for a 40 dp resize handle: density 2.625 gives 105 px.
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
        Bitmap bitmap = decodeStickerBitmap(BlavatarDecoreEditActivity.this, source.getStickerImageURI());
        copy.setStickerImageURI(source.getStickerImageURI());
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        BitmapDrawable resizeDrawable = new BitmapDrawable(getResources(),
          BitmapFactory.decodeResource(getResources(), com.blab.galteno.R.drawable.resize_btn));
        copy.setmCenterInParent(false);
        copy.setmImageDrawable(drawable);
        copy.setmPushImageDrawable(resizeDrawable);
        copy.setmPushImageWidth(40.0F * density);
        copy.setmPushImageHeight(density * 40.0F);
        FrameLayout.LayoutParams borderParams = (FrameLayout.LayoutParams) source.getBorderLayoutView()
          .getLayoutParams();
        FrameLayout.LayoutParams resizeParams = (FrameLayout.LayoutParams) source.getResizeButtonView()
          .getLayoutParams();
        FrameLayout.LayoutParams stickerParams = (FrameLayout.LayoutParams) source.getStickerImageView()
          .getLayoutParams();
        copy.setmImageWidth(stickerParams.width);
        copy.setmImageHeight(stickerParams.height);
        copy.setmTop(stickerParams.topMargin);
        copy.setmLeft(stickerParams.leftMargin);
        FrameLayout.LayoutParams newBorderParams = new FrameLayout.LayoutParams(borderParams.width, borderParams.height);
        newBorderParams.leftMargin = borderParams.leftMargin;
        newBorderParams.topMargin = borderParams.topMargin;
        copy.getBorderLayoutView().setLayoutParams(newBorderParams);
        copy.getBorderLayoutView().setRotation(source.getBorderLayoutView().getRotation());
        FrameLayout.LayoutParams newResizeParams = new FrameLayout.LayoutParams(resizeParams.width,
          resizeParams.height);
        newResizeParams.leftMargin = resizeParams.leftMargin;
        newResizeParams.topMargin = resizeParams.topMargin;
        copy.getResizeButtonView().setLayoutParams(newResizeParams);
        copy.getResizeButtonView().setRotation(source.getResizeButtonView().getRotation());
        FrameLayout.LayoutParams newStickerParams = new FrameLayout.LayoutParams(stickerParams.width,
          stickerParams.height);
        newStickerParams.leftMargin = stickerParams.leftMargin;
        newStickerParams.topMargin = stickerParams.topMargin;
        copy.getStickerImageView().setLayoutParams(newStickerParams);
        copy.getStickerImageView().setRotation(source.getStickerImageView().getRotation());
      }
    });
    return copy;
  }

  /**
   * Writes bitmap as a full-quality PNG in the Galteno folder on external storage, replacing any
   * file with the same name. Returns "" when bitmap is null or the folder cannot be created. On a
   * write error the path is still returned, and the error is only logged.
   */
  private String saveBitmap(Bitmap bitmap, String fileName) {
    String path = null;
    try {
      File dir = new File(Environment.getExternalStorageDirectory() + "/Galteno");
      // && binds tighter than ||, so the empty result comes from a null bitmap, or from a missing
      // folder that mkdirs cannot create.
      if (bitmap == null || !dir.exists() && !dir.mkdirs()) {
        path = "";
      } else {
        path = dir.getPath() + File.separator + fileName;
        File file = new File(path);
        // createNewFile does nothing for an existing file and FileOutputStream truncates it, which
        // is how a repeated save overwrites the same name.
        file.createNewFile();
        FileOutputStream stream = new FileOutputStream(file);
        try {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
          stream.close();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return path;
  }

  /**
   * Copies a sticker geometry map into a JSONObject. Keys must be Strings; the Integer, Float and
   * String values from collectStickerParams become JSON numbers and text.
   */
  private static JSONObject toJson(Map map) throws JSONException {
    Iterator iterator = map.entrySet().iterator();
    JSONObject object = new JSONObject();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      object.put((String) entry.getKey(), entry.getValue());
    }
    return object;
  }

  /**
   * Adds the sticker and redraws it on the main thread; apply-all calls it there, so each add
   * happens immediately and in copy order.
   */
  private void addStickerToLayer(final FrameLayout layer, final StickerView sticker) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        layer.addView(sticker);
        sticker.invalidate();
      }
    });
  }

  /**
   * Fetches one sticker file on a new thread at Thread.MAX_PRIORITY. Every call
   * starts its own thread, so rebinding a cell whose file is not on disk yet starts another
   * download.
   */
  private void downloadSticker(StickerSelection selection) {
    final String localPath = selection.getSubCategory().getLocalPath();
    final String serverUrl = selection.getSubCategory().getServerUrl();
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        MediaUtils.downloadFileWithStatus(serverUrl, localPath);
      }
    });
    thread.setPriority(Thread.MAX_PRIORITY);
    thread.start();
  }

  /**
   * Stores the first path as the gif and open-mouth image and the second as the closed-mouth image
   * in preferences, then hands all paths to the presenter with the outfit name, body style, hand
   * accessory paths and the three part colours.
   */
  private void uploadBlavatar(ArrayList<String> paths, String outfit, BodyStyleItem bodyStyle) {
    runGarbageCollection();
    showProgress();
    appPreferences.saveGifImage("" + paths.get(0));
    appPreferences.saveOpenMouthImage(paths.get(0));
    appPreferences.saveClosedMouthImage(paths.get(1));
    userProfilePresenter.uploadBlabavatar(paths, outfit, bodyStyle, rightSideUrl, leftSideUrl, topColor, bottomColor,
      shoesColor, true);
  }

  /**
   * Writes the full decoration as one JSON document: an object per mouth frame holding its image
   * path and sticker list, a blabavatar object with the outfit image, body style, outfit name and
   * URL, part URLs, colours and coloured part paths, then userId, userGender and the optional side
   * URLs. LoadSavedDecorationTask reads these same keys, so a renamed key must change in both
   * places. croppedImagePaths must hold at least eight entries.
   */
  private void saveDecorationJson(List<Map<String, Object>> openMouth, List<Map<String, Object>> closeMouth,
    List<Map<String, Object>> mouth2, List<Map<String, Object>> mouth3, List<Map<String, Object>> mouth4,
    List<Map<String, Object>> mouth5, List<Map<String, Object>> mouth6, List<Map<String, Object>> mouth7,
    List<Map<String, Object>> outfit, BodyStyleItem bodyStyle, String coloredTop, String coloredBottom,
    String coloredShoes) {
    try {
      JSONObject root = new JSONObject();
      JSONObject openMouthJson = new JSONObject();
      openMouthJson.accumulate("openMouthUrl", croppedImagePaths.get(0));
      JSONArray openMouthArray = new JSONArray();
      for (Map<String, Object> map : openMouth) {
        openMouthArray.put(toJson(map));
      }
      openMouthJson.accumulate("stickers", openMouthArray);
      root.accumulate("openMouth", openMouthJson);
      JSONObject closeMouthJson = new JSONObject();
      closeMouthJson.accumulate("closeMouthUrl", croppedImagePaths.get(1));
      JSONArray closeMouthArray = new JSONArray();
      for (Map<String, Object> map : closeMouth) {
        closeMouthArray.put(toJson(map));
      }
      closeMouthJson.accumulate("stickers", closeMouthArray);
      root.accumulate("closeMouth", closeMouthJson);
      JSONObject mouth2Json = new JSONObject();
      mouth2Json.accumulate("mouth2Url", croppedImagePaths.get(2));
      JSONArray mouth2Array = new JSONArray();
      for (Map<String, Object> map : mouth2) {
        mouth2Array.put(toJson(map));
      }
      mouth2Json.accumulate("stickers", mouth2Array);
      root.accumulate("mouth2", mouth2Json);
      JSONObject mouth3Json = new JSONObject();
      mouth3Json.accumulate("mouth3Url", croppedImagePaths.get(3));
      JSONArray mouth3Array = new JSONArray();
      for (Map<String, Object> map : mouth3) {
        mouth3Array.put(toJson(map));
      }
      mouth3Json.accumulate("stickers", mouth3Array);
      root.accumulate("mouth3", mouth3Json);
      JSONObject mouth4Json = new JSONObject();
      mouth4Json.accumulate("mouth4Url", croppedImagePaths.get(4));
      JSONArray mouth4Array = new JSONArray();
      for (Map<String, Object> map : mouth4) {
        mouth4Array.put(toJson(map));
      }
      mouth4Json.accumulate("stickers", mouth4Array);
      root.accumulate("mouth4", mouth4Json);
      JSONObject mouth5Json = new JSONObject();
      mouth5Json.accumulate("mouth5Url", croppedImagePaths.get(5));
      JSONArray mouth5Array = new JSONArray();
      for (Map<String, Object> map : mouth5) {
        mouth5Array.put(toJson(map));
      }
      mouth5Json.accumulate("stickers", mouth5Array);
      root.accumulate("mouth5", mouth5Json);
      JSONObject mouth6Json = new JSONObject();
      mouth6Json.accumulate("mouth6Url", croppedImagePaths.get(6));
      JSONArray mouth6Array = new JSONArray();
      for (Map<String, Object> map : mouth6) {
        mouth6Array.put(toJson(map));
      }
      mouth6Json.accumulate("stickers", mouth6Array);
      root.accumulate("mouth6", mouth6Json);
      JSONObject mouth7Json = new JSONObject();
      mouth7Json.accumulate("mouth7Url", croppedImagePaths.get(7));
      JSONArray mouth7Array = new JSONArray();
      for (Map<String, Object> map : mouth7) {
        mouth7Array.put(toJson(map));
      }
      mouth7Json.accumulate("stickers", mouth7Array);
      root.accumulate("mouth7", mouth7Json);
      JSONObject blabavatarJson = new JSONObject();
      blabavatarJson.accumulate("blabUrl", outfitPath);
      JSONArray outfitArray = new JSONArray();
      for (Map<String, Object> map : outfit) {
        outfitArray.put(toJson(map));
      }
      blabavatarJson.accumulate("stickers", outfitArray);
      blabavatarJson.accumulate("bodyStyleName", bodyStyle.getName());
      blabavatarJson.accumulate("bodyStyleUrl", bodyStyle.getImagePath());
      blabavatarJson.accumulate("mOutfitName", outfitName);
      // accumulate on a fresh key acts like put, and a null value leaves the key out; the loader
      // reads mOutfitUrl inside its own try, so that key may be missing, while the other
      // blabavatar keys it reads with getString must be present.
      blabavatarJson.accumulate("mOutfitUrl", outfitUrl);
      blabavatarJson.accumulate("topUrl", topUrl);
      blabavatarJson.accumulate("bottomUrl", bottomUrl);
      blabavatarJson.accumulate("shoesUrl", shoesUrl);
      blabavatarJson.accumulate("key_top_color", topColor);
      blabavatarJson.accumulate("key_bottom_color", bottomColor);
      blabavatarJson.accumulate("key_shoes_color", shoesColor);
      blabavatarJson.accumulate("key_colored_top", coloredTop);
      blabavatarJson.accumulate("key_colored_bottom", coloredBottom);
      blabavatarJson.accumulate("key_colored_shoes", coloredShoes);
      root.accumulate("blabavatar", blabavatarJson);
      root.accumulate("userId", userId);
      root.accumulate("userGender", userGender);
      // Side URLs are written only when set; the loader checks for them with has before reading.
      if (rightSideUrl != null) {
        root.accumulate("right_side_url", rightSideUrl);
      }
      if (leftSideUrl != null) {
        root.accumulate("left_side_url", leftSideUrl);
      }
      // The document goes to StickerFileStore, whose readStickerJson the loader uses on the next
      // start.
      new StickerFileStore().writeStickerJson(root.toString());
      Log.e("json_demo", root.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides the border and resize handle of every other sticker in the current frame's layer, so the
   * touched sticker is the one left with its frame. It does nothing until setupFrames has created
   * all nine layers, and nothing for FrameType.NONE.
   */
  private void showBorderForView(View view) {
    if (openMouthLayer != null && closeMouthLayer != null && outfitLayer != null && mouth2Layer != null
      && mouth3Layer != null && mouth4Layer != null && mouth5Layer != null && mouth6Layer != null
      && mouth7Layer != null) {
      if (currentFrameType == FrameType.OPEN_MOUTH) {
        hideOtherStickerBorders(openMouthLayer, view);
      } else if (currentFrameType == FrameType.CLOSE_MOUTH) {
        hideOtherStickerBorders(closeMouthLayer, view);
      } else if (currentFrameType == FrameType.MOUTH2) {
        hideOtherStickerBorders(mouth2Layer, view);
      } else if (currentFrameType == FrameType.MOUTH3) {
        hideOtherStickerBorders(mouth3Layer, view);
      } else if (currentFrameType == FrameType.MOUTH4) {
        hideOtherStickerBorders(mouth4Layer, view);
      } else if (currentFrameType == FrameType.MOUTH5) {
        hideOtherStickerBorders(mouth5Layer, view);
      } else if (currentFrameType == FrameType.MOUTH6) {
        hideOtherStickerBorders(mouth6Layer, view);
      } else if (currentFrameType == FrameType.MOUTH7) {
        hideOtherStickerBorders(mouth7Layer, view);
      } else if (currentFrameType == FrameType.OUTFIT) {
        hideOtherStickerBorders(outfitLayer, view);
      }
    }
  }

  /**
   * A tap on the empty part of a frame closes the sticker grid when it is on screen; when the grid
   * is already closed, the tap hides sticker borders in all frames instead.
   */
  private void setHideGridOnClick(FrameLayout layout) {
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ll_grid_root.isShown()) {
          ll_grid_root.startAnimation(slideOutAnimation);
        } else if (!ll_grid_root.isShown()) {
          hideAllStickerBorders();
        }
      }
    });
  }

  /**
   * Removes every sticker from a layer; apply-all uses it to empty the seven target frames before
   * copying.
   */
  private void clearLayer(FrameLayout layout) {
    if (layout.getChildCount() > 0) {
      layout.removeAllViews();
    }
  }

  /**
   * Records each sticker's border, resize handle and image geometry as a map whose keys
   * restoreStickers reads back. Children that are not a StickerView are skipped through the
   * ClassCastException. Rotations are stored as floats, and restoreStickers reads them back as
   * floats, so 37.8 degrees comes back as 37.8.
   */
  private List<Map<String, Object>> collectStickerParams(FrameLayout layout) {
    int childCount = layout.getChildCount();
    List<Map<String, Object>> list = new ArrayList<>();
    for (int i = 0; i < childCount; i++) {
      try {
        StickerView childAt = (StickerView) layout.getChildAt(i);
        if (childAt != null) {
          FrameLayout.LayoutParams borderParams = (FrameLayout.LayoutParams) childAt.getBorderLayoutView()
            .getLayoutParams();
          FrameLayout.LayoutParams resizeParams = (FrameLayout.LayoutParams) childAt.getResizeButtonView()
            .getLayoutParams();
          FrameLayout.LayoutParams stickerParams = (FrameLayout.LayoutParams) childAt.getStickerImageView()
            .getLayoutParams();
          int width = borderParams.width;
          int height = borderParams.height;
          int topMargin = borderParams.topMargin;
          int leftMargin = borderParams.leftMargin;
          float rotation = childAt.getBorderLayoutView().getRotation();
          Map<String, Object> map = new HashMap<>();
          map.put("borderParamWidth", width);
          map.put("borderParamHeight", height);
          map.put("borderParamTop", topMargin);
          map.put("borderParamLeft", leftMargin);
          map.put("borderRotation", rotation);
          int resizeWidth = resizeParams.width;
          int resizeHeight = resizeParams.height;
          int resizeTop = resizeParams.topMargin;
          int resizeLeft = resizeParams.leftMargin;
          float resizeRotation = childAt.getResizeButtonView().getRotation();
          map.put("resizeParamWidth", resizeWidth);
          map.put("resizeParamHeight", resizeHeight);
          map.put("resizeParamTop", resizeTop);
          map.put("resizeParamLeft", resizeLeft);
          map.put("resizeRotation", resizeRotation);
          String stickerImageURI = childAt.getStickerImageURI();
          int stickerWidth = stickerParams.width;
          int stickerHeight = stickerParams.height;
          int stickerTop = stickerParams.topMargin;
          int stickerLeft = stickerParams.leftMargin;
          float stickerRotation = childAt.getStickerImageView().getRotation();
          map.put("stickerParamWidth", stickerWidth);
          map.put("stickerParamHeight", stickerHeight);
          map.put("stickerParamTop", stickerTop);
          map.put("stickerParamLeft", stickerLeft);
          map.put("stickerRotation", stickerRotation);
          map.put("stickerUrl", stickerImageURI);
          list.add(map);
        }
      } catch (ClassCastException e) {
        e.printStackTrace();
      }
    }
    return list;
  }

  /**
   * Turns every open outfit in outfitPartsList into a StickerSelection with a made-up subcategory:
   * its id is the list index, its local path the outfit image and its type 5, which keeps it out
   * of the type-7 accessory merge in loadOutfitCategories. Results are appended to
   * stickerSelections. When outfitPartsList is still null because the saved JSON could not be
   * read, the NullPointerException is caught and nothing is added.
   */
  private void loadOutfitSelections() {
    try {
      String stickerDir = Environment.getExternalStorageDirectory().getAbsolutePath()
        + ExtraKeys.BASE_DIR
        + ExtraKeys.APP_DIR + "/.stickerimages/";
      String outfitDir = stickerDir + ExtraKeys.STICKER_DIR;
      new File(outfitDir).list();
      for (int i = 0; i < outfitPartsList.size(); i++) {
        StickerSubCategory category = new StickerSubCategory();
        StickerSelection selection = new StickerSelection();
        category.setId(i);
        category.setLocalPath(outfitPartsList.get(i).getImagePath());
        category.setType(5);
        category.setServerCategoryType(5);
        selection.setSubCategory(category);
        selection.setOutfitParts(outfitPartsList.get(i));
        stickerSelections.add(selection);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the intent's mouth image list, scales the stage to pixels, builds the frames, prepares
   * the grid animations, clears the first-launch flag and starts restoring the saved decoration.
   * The stage must be scaled before setupFrames, which sizes every mouth frame from it, and
   * setupFrames must run before the task, which fills those frames.
   */
  private void initViews() {
    croppedImagePaths = getIntent().getStringArrayListExtra("croppedimages");
    // This is pixels per dp, rounded. For example, a density of 2.625 gives 3, and the 450 stage
    // becomes 1350 px.
    displayScale = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics()));
    // Multiplied once per activity; a second call would scale the already scaled size again.
    stageWidth *= displayScale;
    stageHeight *= displayScale;
    setupFrames();
    slideInAnimation = AnimationUtils.loadAnimation(this, com.blab.galteno.R.anim.slide_in_bottom);
    slideOutAnimation = AnimationUtils.loadAnimation(this, com.blab.galteno.R.anim.slide_out_bottom);
    slideInAnimation.setAnimationListener(slideInListener);
    slideOutAnimation.setAnimationListener(slideOutListener);
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Only the first run writes the flag; later runs find it false and skip the write.
    if (defaultSharedPreferences.getBoolean("isFirstLaunch", true)) {
      SharedPreferences.Editor editor = defaultSharedPreferences.edit();
      editor.putBoolean("isFirstLaunch", false);
      editor.commit();
    }
    new LoadSavedDecorationTask().execute(new Void[0]);
  }

  /**
   * Creates the outfit frame and eight mouth frames, stacks them centred in main_root and leaves
   * one visible.
   */
  private void setupFrames() {
    FrameLayout root = (FrameLayout) findViewById(com.blab.galteno.R.id.main_root);
    // Initial outfit size before layout: a 1350 px stage gives 1350 - 230 = 1120 px high and 0.556
    // of that, 622 px, wide.
    int outfitHeight = stageHeight - bottomOffset;
    outfitContainer = new FrameLayout(this);
    root.addView(outfitContainer, new FrameLayout.LayoutParams((int) (0.5560298826040555 * outfitHeight), outfitHeight, Gravity.CENTER));
    // The outfit frame is sized once the mouth palette has been laid out
    lnMouth.post(new Runnable() {
      @Override
      public void run() {
        TypedValue value = new TypedValue();
        // Default toolbar height when the theme has no actionBarSize; a resolved value is
        // converted from pixels with MediaUtils.pxToDp.
        int actionBarHeight = 56;
        if (getTheme().resolveAttribute(com.blab.galteno.R.attr.actionBarSize, value, true)) {
          int complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(value.data,
            getResources().getDisplayMetrics());
          actionBarHeight = (int) MediaUtils.pxToDp(context, complexToDimensionPixelSize);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        // The frame height is the screen height minus twice the toolbar height, the mouth strip's
        // measured height and bottomOffset, and the width keeps the same ratio as above. For
        // example 2000 - (56 + 300 + 56 + 230) = 1358 px high and 755 px wide.
        int frameHeight = heightPixels - (actionBarHeight + (lnMouth.getHeight() + actionBarHeight) + 0
          + bottomOffset);
        int frameWidth = (int) (0.5560298826040555 * frameHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER);
        outfitContainer.setLayoutParams(params);
        // Children stack in add order, so the bottom garment is drawn over the shoes, the overlay
        // over both and the sticker layer above everything.
        outfitContainer.addView(bodyImage, new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        outfitContainer.addView(topImage, new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        outfitContainer.addView(shoesImage, new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        outfitContainer.addView(middleImage, new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        outfitContainer.addView(overlayImage, new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER));
        outfitContainer.addView(outfitLayer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
      }
    });
    // These views are created before the posted Runnable runs, because post only queues it until
    // after layout; the Runnable then adds them to the outfit frame.
    bodyImage = new ImageView(this);
    topImage = new ImageView(this);
    middleImage = new ImageView(this);
    shoesImage = new ImageView(this);
    overlayImage = new ImageView(this);
    outfitLayer = new FrameLayout(this);
    bodyImage.setScaleType(ImageView.ScaleType.FIT_XY);
    topImage.setScaleType(ImageView.ScaleType.FIT_XY);
    middleImage.setScaleType(ImageView.ScaleType.FIT_XY);
    shoesImage.setScaleType(ImageView.ScaleType.FIT_XY);
    overlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
    openMouthContainer = new FrameLayout(this);
    root.addView(openMouthContainer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    openMouthImage = new ImageView(this);
    openMouthImage.setScaleType(ImageView.ScaleType.FIT_XY);
    openMouthImage.setPadding(framePadding, framePadding, framePadding, framePadding);
    openMouthContainer.addView(openMouthImage, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    openMouthLayer = new FrameLayout(this);
    openMouthContainer.addView(openMouthLayer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    closeMouthContainer = new FrameLayout(this);
    root.addView(closeMouthContainer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    closeMouthImage = new ImageView(this);
    closeMouthImage.setScaleType(ImageView.ScaleType.FIT_XY);
    closeMouthImage.setPadding(framePadding, framePadding, framePadding, framePadding);
    closeMouthContainer.addView(closeMouthImage, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    closeMouthLayer = new FrameLayout(this);
    closeMouthContainer.addView(closeMouthLayer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth2Container = new FrameLayout(this);
    root.addView(mouth2Container, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth2Image = new ImageView(this);
    mouth2Image.setPadding(framePadding, framePadding, framePadding, framePadding);
    mouth2Image.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth2Container.addView(mouth2Image, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth2Layer = new FrameLayout(this);
    mouth2Container.addView(mouth2Layer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth3Container = new FrameLayout(this);
    root.addView(mouth3Container, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth3Image = new ImageView(this);
    mouth3Image.setPadding(framePadding, framePadding, framePadding, framePadding);
    mouth3Image.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth3Container.addView(mouth3Image, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth3Layer = new FrameLayout(this);
    mouth3Container.addView(mouth3Layer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth4Container = new FrameLayout(this);
    root.addView(mouth4Container, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth4Image = new ImageView(this);
    mouth4Image.setPadding(framePadding, framePadding, framePadding, framePadding);
    mouth4Image.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth4Container.addView(mouth4Image, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth4Layer = new FrameLayout(this);
    mouth4Container.addView(mouth4Layer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth5Container = new FrameLayout(this);
    root.addView(mouth5Container, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth5Image = new ImageView(this);
    mouth5Image.setPadding(framePadding, framePadding, framePadding, framePadding);
    mouth5Image.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth5Container.addView(mouth5Image, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth5Layer = new FrameLayout(this);
    mouth5Container.addView(mouth5Layer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth6Container = new FrameLayout(this);
    root.addView(mouth6Container, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth6Image = new ImageView(this);
    mouth6Image.setPadding(framePadding, framePadding, framePadding, framePadding);
    mouth6Image.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth6Container.addView(mouth6Image, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth6Layer = new FrameLayout(this);
    mouth6Container.addView(mouth6Layer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth7Container = new FrameLayout(this);
    root.addView(mouth7Container, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth7Image = new ImageView(this);
    mouth7Image.setPadding(framePadding, framePadding, framePadding, framePadding);
    mouth7Image.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth7Container.addView(mouth7Image, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    mouth7Layer = new FrameLayout(this);
    mouth7Container.addView(mouth7Layer, new FrameLayout.LayoutParams(stageWidth, stageHeight, Gravity.CENTER));
    // Without a sentiment the outfit frame is shown first with its colour buttons and apply-all;
    // with one the open-mouth frame is shown and the outfit button is hidden, so the outfit cannot
    // be chosen.
    if (sentiment == null) {
      lnColorPallteBtns.setVisibility(View.VISIBLE);
      closeMouthContainer.setVisibility(View.GONE);
      outfitContainer.setVisibility(View.VISIBLE);
      openMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.OUTFIT;
      imgBtnApplyAll.setVisibility(View.VISIBLE);
    } else if (sentiment != null) {
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.VISIBLE);
      ((ImageButton) findViewById(com.blab.galteno.R.id.btnStickerBlabavatar)).setVisibility(View.GONE);
      currentFrameType = FrameType.OPEN_MOUTH;
    }
    // Both cases leave the closed mouth and mouth 2 to mouth 7 hidden.
    closeMouthContainer.setVisibility(View.GONE);
    mouth2Container.setVisibility(View.GONE);
    mouth3Container.setVisibility(View.GONE);
    mouth4Container.setVisibility(View.GONE);
    mouth5Container.setVisibility(View.GONE);
    mouth6Container.setVisibility(View.GONE);
    mouth7Container.setVisibility(View.GONE);
    // Every frame, the outfit included, gets the same handler for taps on its empty area.
    setHideGridOnClick(openMouthContainer);
    setHideGridOnClick(closeMouthContainer);
    setHideGridOnClick(outfitContainer);
    setHideGridOnClick(mouth2Container);
    setHideGridOnClick(mouth3Container);
    setHideGridOnClick(mouth4Container);
    setHideGridOnClick(mouth5Container);
    setHideGridOnClick(mouth6Container);
    setHideGridOnClick(mouth7Container);
    openMouthContainer.setDrawingCacheEnabled(true);
    openMouthContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    openMouthContainer.buildDrawingCache(true);
    closeMouthContainer.setDrawingCacheEnabled(true);
    closeMouthContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    closeMouthContainer.buildDrawingCache(true);
    outfitContainer.setDrawingCacheEnabled(true);
    outfitContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    outfitContainer.buildDrawingCache(true);
    mouth2Container.setDrawingCacheEnabled(true);
    mouth2Container.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth2Container.buildDrawingCache(true);
    mouth3Container.setDrawingCacheEnabled(true);
    mouth3Container.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth3Container.buildDrawingCache(true);
    mouth4Container.setDrawingCacheEnabled(true);
    mouth4Container.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth4Container.buildDrawingCache(true);
    mouth5Container.setDrawingCacheEnabled(true);
    mouth5Container.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth5Container.buildDrawingCache(true);
    mouth6Container.setDrawingCacheEnabled(true);
    mouth6Container.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth6Container.buildDrawingCache(true);
    mouth7Container.setDrawingCacheEnabled(true);
    mouth7Container.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth7Container.buildDrawingCache(true);
  }

  /**
   * Rebuilds the strip for the outfit frame, with CategoryAdapter in outfit mode. Group 0 is
   * stickerSelections, the open outfits, with the first outfit's image as icon. Repository
   * categories follow; then every group whose first item has type 7 is merged into one accessories
   * group placed last, and lastCategoryIndex points at it. Any exception is only printed.
   */
  private void loadOutfitCategories() {
    // Non-zero until the first category with id 7 has added its icon, so later id-7 categories add
    // groups without icons.
    int firstAccessoryCategory = 1;
    try {
      categoryItems.clear();
      stickerCategories = null;
      if (categoryAdapter != null) {
        categoryAdapter.notifyDataSetChanged();
      }
      if (stickerItemAdapter != null) {
        stickerItemAdapter.notifyDataSetChanged();
      }
      stickerCategories = stickerRepository.findCategoriesForTypes(6, 7);
      if (stickerSelections.size() > 0) {
        categoryItems.add(stickerSelections);
      }
      List icons = new ArrayList<>();
      if (stickerSelections.size() > 0) {
        String imagePath = stickerSelections.get(0).getOutfitParts().getImagePath();
        // The outfit image is the icon when its file exists on disk, otherwise the outfit's top
        // part path.
        icons.add(!FileUtils.fileExists(imagePath) ? stickerSelections.get(0).getOutfitParts().getTopPath() : imagePath);
      }
      for (int i = 0; i < stickerCategories.size(); i++) {
        int categoryId = stickerCategories.get(i).getCategoryId();
        int packageId = stickerCategories.get(i).getPackageId();
        List selections = new ArrayList<>();
        RealmResults<StickerSubCategory> subCategories = stickerRepository.findSubCategories(categoryId, packageId);
        for (int j = 0; j < subCategories.size(); j++) {
          StickerSelection selection = new StickerSelection();
          selection.setSubCategory(subCategories.get(j));
          selections.add(selection);
        }
        if (selections != null && selections.size() > 0) {
          // Category 7 gets a single icon, its items are merged below
          if (categoryId == 7 && firstAccessoryCategory != 0) {
            icons.add(stickerCategories.get(i).getIconPath());
            firstAccessoryCategory = 0;
          } else if (categoryId < 7) {
            icons.add(stickerCategories.get(i).getIconPath());
          }
          List group = new ArrayList<>();
          for (int j = 0; j < selections.size(); j++) {
            group.add(selections.get(j));
          }
          categoryItems.add(group);
        }
      }
      List otherGroups = new ArrayList<>();
      List accessoryGroups = new ArrayList<>();
      List accessories = new ArrayList<>();
      // Worked example, assuming id-7 categories hold type-7 items: outfits, category 3 and two
      // id-7 categories give icons outfits, 3, first 7, and groups outfits, 3, 7a, 7b; the merge
      // turns the groups into outfits, 3, 7a plus 7b, so three icons line up with three groups and
      // lastCategoryIndex is 2.
      for (int i = 0; i < categoryItems.size(); i++) {
        // get(0) needs non-empty groups; the loops above add only groups with items, and group 0
        // only when stickerSelections has entries.
        if (categoryItems.get(i).get(0).getSubCategory().getType() == 7) {
          List group = categoryItems.get(i);
          for (int j = 0; j < group.size(); j++) {
            accessories.add(group.get(j));
          }
        } else {
          otherGroups.add(categoryItems.get(i));
        }
      }
      // The accessories group is appended even when no type-7 items exist, so the last group can
      // be empty.
      accessoryGroups.add(accessories);
      categoryItems.clear();
      if (otherGroups.size() > 0) {
        categoryItems.addAll(otherGroups);
      }
      if (accessoryGroups.size() > 0) {
        categoryItems.addAll(accessoryGroups);
      }
      lastCategoryIndex = categoryItems.size();
      lastCategoryIndex--;
      if (categoryItems.size() > 0) {
        categoryAdapter = new CategoryAdapter(icons, categoryItems, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(categoryAdapter);
        stickerSelections.get(0).getOutfitParts().getName();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * First step of the save chain, started by the save button after it makes the open-mouth frame
   * visible. After 2 s it records the frame's stickers, draws it to A_Image.png at base size,
   * hides it, shows the closed-mouth frame and schedules captureCloseMouth. Each later step
   * follows the same pattern with the next frame and file letter, and each retries after another 2
   * s while its frame is not visible.
   */
  private void captureOpenMouth() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (openMouthContainer.getVisibility() == View.VISIBLE) {
          openMouthStickers = collectStickerParams(openMouthLayer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(openMouthContainer),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            openMouthPath = saveBitmap(bitmap, "A_Image.png");
          }
          // Showing the next frame here is what lets the next step's visibility check pass on its
          // first try.
          openMouthContainer.setVisibility(View.GONE);
          closeMouthContainer.setVisibility(View.VISIBLE);
          captureCloseMouth();
        } else {
          captureOpenMouth();
        }
      }
    }, 2000L);
  }

  /**
   * Second step: closed mouth into B_Image.png, then mouth 2.
   */
  private void captureCloseMouth() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (closeMouthContainer.getVisibility() == View.VISIBLE) {
          closeMouthStickers = collectStickerParams(closeMouthLayer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(closeMouthContainer),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            closeMouthPath = saveBitmap(bitmap, "B_Image.png");
          }
          closeMouthContainer.setVisibility(View.GONE);
          mouth2Container.setVisibility(View.VISIBLE);
          captureMouth2();
        } else {
          captureCloseMouth();
        }
      }
    }, 2000L);
  }

  /**
   * Mouth 2 into C_Image.png, then mouth 3.
   */
  private void captureMouth2() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth2Container.getVisibility() == View.VISIBLE) {
          mouth2Stickers = collectStickerParams(mouth2Layer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(mouth2Container),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            mouth2Path = saveBitmap(bitmap, "C_Image.png");
          }
          mouth2Container.setVisibility(View.GONE);
          mouth3Container.setVisibility(View.VISIBLE);
          captureMouth3();
        } else {
          captureMouth2();
        }
      }
    }, 2000L);
  }

  /**
   * Mouth 3 into D_Image.png, then mouth 4.
   */
  private void captureMouth3() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth3Container.getVisibility() == View.VISIBLE) {
          mouth3Stickers = collectStickerParams(mouth3Layer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(mouth3Container),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            mouth3Path = saveBitmap(bitmap, "D_Image.png");
          }
          mouth3Container.setVisibility(View.GONE);
          mouth4Container.setVisibility(View.VISIBLE);
          captureMouth4();
        } else {
          captureMouth3();
        }
      }
    }, 2000L);
  }

  /**
   * Mouth 4 into E_Image.png, then mouth 5.
   */
  private void captureMouth4() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth4Container.getVisibility() == View.VISIBLE) {
          mouth4Stickers = collectStickerParams(mouth4Layer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(mouth4Container),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            mouth4Path = saveBitmap(bitmap, "E_Image.png");
          }
          mouth4Container.setVisibility(View.GONE);
          mouth5Container.setVisibility(View.VISIBLE);
          captureMouth5();
        } else {
          captureMouth4();
        }
      }
    }, 2000L);
  }

  /**
   * Mouth 5 into F_Image.png, then mouth 6.
   */
  private void captureMouth5() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth5Container.getVisibility() == View.VISIBLE) {
          mouth5Stickers = collectStickerParams(mouth5Layer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(mouth5Container),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            mouth5Path = saveBitmap(bitmap, "F_Image.png");
          }
          mouth5Container.setVisibility(View.GONE);
          mouth6Container.setVisibility(View.VISIBLE);
          captureMouth6();
        } else {
          captureMouth5();
        }
      }
    }, 2000L);
  }

  /**
   * Mouth 6 into G_Image.png, then captureMouth7, which writes H_Image.png.
   */
  private void captureMouth6() {
    runGarbageCollection();
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth6Container.getVisibility() == View.VISIBLE) {
          mouth6Stickers = collectStickerParams(mouth6Layer);
          Bitmap bitmap = Bitmap.createScaledBitmap(captureView(mouth6Container),
            stageWidth / displayScale, stageHeight / displayScale, true);
          if (bitmap != null) {
            mouth6Path = saveBitmap(bitmap, "G_Image.png");
          }
          mouth6Container.setVisibility(View.GONE);
          mouth7Container.setVisibility(View.VISIBLE);
          captureMouth7();
        } else {
          captureMouth6();
        }
      }
    }, 2000L);
  }

  /**
   * Switches the visible frame by the id of the pressed mouth or outfit button and sets
   * currentFrameType to match. Mouth buttons hide the colour buttons, reload the mouth categories
   * when the strip is in outfit mode and show apply-all; the outfit button shows the colour
   * buttons, reloads the outfit categories and hides apply-all. The save button also calls it with
   * the outfit button when no outfit is chosen.
   */
  public void Captured(View view) {
    int id = view.getId();
    if (id == com.blab.galteno.R.id.btnStickerOpenMouth) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      closeMouthContainer.setVisibility(View.GONE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.VISIBLE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.OPEN_MOUTH;
      // Between mouth frames the mouth strip stays as it is; it is rebuilt only when the outfit
      // strip is loaded.
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerCloseMouth) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      closeMouthContainer.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.CLOSE_MOUTH;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerBlabavatar) {
      lnColorPallteBtns.setVisibility(View.VISIBLE);
      closeMouthContainer.setVisibility(View.GONE);
      outfitContainer.setVisibility(View.VISIBLE);
      openMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.OUTFIT;
      loadOutfitCategories();
      if (imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.INVISIBLE);
      }
      // The outfit branch closes the grid when a middle category was selected, the reverse of the
      // mouth branches' condition.
      if (selectedCategoryIndex > 0 && selectedCategoryIndex < stickerItems.size() - 1 && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerMouth2) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      mouth2Container.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      closeMouthContainer.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.MOUTH2;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerMouth3) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      mouth3Container.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      closeMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.MOUTH3;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerMouth4) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      mouth4Container.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      closeMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.MOUTH4;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerMouth5) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      mouth5Container.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      closeMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.MOUTH5;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerMouth6) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      mouth6Container.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      closeMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth7Container.setVisibility(View.GONE);
      currentFrameType = FrameType.MOUTH6;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    } else if (id == com.blab.galteno.R.id.btnStickerMouth7) {
      lnColorPallteBtns.setVisibility(View.INVISIBLE);
      mouth7Container.setVisibility(View.VISIBLE);
      outfitContainer.setVisibility(View.GONE);
      openMouthContainer.setVisibility(View.GONE);
      closeMouthContainer.setVisibility(View.GONE);
      mouth2Container.setVisibility(View.GONE);
      mouth3Container.setVisibility(View.GONE);
      mouth4Container.setVisibility(View.GONE);
      mouth5Container.setVisibility(View.GONE);
      mouth6Container.setVisibility(View.GONE);
      currentFrameType = FrameType.MOUTH7;
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        loadStickerCategories();
      }
      if (!imgBtnApplyAll.isShown()) {
        imgBtnApplyAll.setVisibility(View.VISIBLE);
      }
      if ((selectedCategoryIndex == 0 || selectedCategoryIndex == stickerItems.size() - 1) && ll_grid_root.isShown()) {
        ll_grid_root.startAnimation(slideOutAnimation);
      }
    }
  }

  /**
   * Creates a sticker from an already decoded bitmap and adds it to the layer of currentFrameType.
   * In outfit mode the image is fixed at 175 x 175, otherwise it takes the bitmap's own size; the
   * resize handle is 60 dp, 180 px at density 3. A null bitmap outside outfit mode fails at
   * getWidth before the sticker is added, and that exception, like any other here, is only
   * printed.
   */
  public void addSticker(Bitmap bitmap, String localPath, String serverUrl) {
    try {
      float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
      final StickerView sticker = new StickerView(this);
      BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
      BitmapDrawable resizeDrawable = new BitmapDrawable(getResources(),
        BitmapFactory.decodeResource(getResources(), com.blab.galteno.R.drawable.resize_btn));
      sticker.setmCenterInParent(true);
      sticker.setmImageDrawable(drawable);
      sticker.setmPushImageDrawable(resizeDrawable);
      if (categoryAdapter != null && categoryAdapter.isOutfitMode) {
        sticker.setmImageWidth(175.0F);
        sticker.setmImageHeight(175.0F);
      } else {
        sticker.setmImageWidth(bitmap.getWidth());
        sticker.setmImageHeight(bitmap.getHeight());
      }
      sticker.setmPushImageWidth(60.0F * density);
      sticker.setmPushImageHeight(density * 60.0F);
      sticker.setmTop(0);
      sticker.setmLeft(0);
      sticker.setStickerImageURI(localPath);
      sticker.setStickerImageServerURI(serverUrl);
      // Kept hidden until the 300 ms callback, so it first appears already inside the spring
      // animation.
      sticker.setVisibility(View.GONE);
      // Each sticker gets its own SpringSystem and spring; value 1 halves its scale and value 0
      // restores it, so the 300 ms and 400 ms steps make it pop.
      final com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
      spring.addListener(new com.facebook.rebound.SpringListener() {
        @Override
        public void onSpringUpdate(com.facebook.rebound.Spring psSpring) {
          float scale = 1.0F - (float) psSpring.getCurrentValue() * 0.5F;
          sticker.setScaleX(scale);
          sticker.setScaleY(scale);
        }

        @Override
        public void onSpringAtRest(com.facebook.rebound.Spring psSpring) {
        }

        @Override
        public void onSpringActivate(com.facebook.rebound.Spring psSpring) {
        }

        @Override
        public void onSpringEndStateChange(com.facebook.rebound.Spring psSpring) {
        }
      });
      spring.setSpringConfig(new com.facebook.rebound.SpringConfig(springTension, springFriction));
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          sticker.setVisibility(View.VISIBLE);
          spring.setEndValue(1.0);
        }
      }, 300L);
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          spring.setEndValue(0.0);
        }
      }, 400L);
      // Mouth frames mark that apply-all is due again before saving; the outfit frame leaves those
      // flags alone.
      if (currentFrameType == FrameType.OPEN_MOUTH) {
        hasStickers = true;
        allApplied = false;
        openMouthLayer.addView(sticker);
      } else if (currentFrameType == FrameType.CLOSE_MOUTH) {
        hasStickers = true;
        allApplied = false;
        closeMouthLayer.addView(sticker);
      } else if (currentFrameType == FrameType.MOUTH2) {
        hasStickers = true;
        allApplied = false;
        mouth2Layer.addView(sticker);
      } else if (currentFrameType == FrameType.MOUTH3) {
        hasStickers = true;
        allApplied = false;
        mouth3Layer.addView(sticker);
      } else if (currentFrameType == FrameType.MOUTH4) {
        hasStickers = true;
        allApplied = false;
        mouth4Layer.addView(sticker);
      } else if (currentFrameType == FrameType.MOUTH5) {
        hasStickers = true;
        allApplied = false;
        mouth5Layer.addView(sticker);
      } else if (currentFrameType == FrameType.MOUTH6) {
        hasStickers = true;
        allApplied = false;
        mouth6Layer.addView(sticker);
      } else if (currentFrameType == FrameType.MOUTH7) {
        hasStickers = true;
        allApplied = false;
        mouth7Layer.addView(sticker);
      } else if (currentFrameType == FrameType.OUTFIT) {
        outfitLayer.addView(sticker);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides the handle and border of every sticker in a layer. Every child of the layer must be a
   * StickerView, or the cast throws.
   */
  public void hideStickerBorders(FrameLayout layout) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      StickerView childAt = (StickerView) layout.getChildAt(i);
      childAt.getResizeButtonView().setVisibility(View.GONE);
      childAt.getBorderLayoutView().setVisibility(View.GONE);
    }
  }

  /**
   * Like hideStickerBorders, but keeps the one sticker that is the same object as view; the layer
   * must hold only StickerViews.
   */
  public void hideOtherStickerBorders(FrameLayout layout, View view) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      StickerView childAt = (StickerView) layout.getChildAt(i);
      if (childAt != view) {
        childAt.getResizeButtonView().setVisibility(View.GONE);
        childAt.getBorderLayoutView().setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void showBroadcasts(ResponseGetBroadcasts broadcasts) {
  }

  @Override
  public void showProfile(ResponseProfileData data) {
  }

  @Override
  public void showSaveResult(ResponseSaveUserProfile profile) {
  }

  @Override
  public void onSimpleResponse(ResponseSimpleModel model) {
  }

  /**
   * Upload finished. A 200 response code sets the blavatar type to 1; any response then posts
   * ClearSignupProcessModel with finish set, opens the switch images screen and closes this one.
   */
  @Override
  public void showBlavatarUploaded(ResponseUploadBlavatar blavatar) {
    hideProgress();
    if (blavatar.getResponseCode() == 200) {
      com.galteno.utils.AppPreferences.setBlavatarType(context, 1);
    }
    GaltenoEvent.ClearSignupProcessModel model = new GaltenoEvent.ClearSignupProcessModel();
    model.setToFinish(true);
    GlobalEvent.getDefault().post(model);
    startActivity(ActivityRouter.intentFor(context, "switch_images_activity"));
    finish();
  }

  @Override
  public void showStickerPackages(AccessoriesPackages packages) {
  }

  @Override
  public void onError(Exception e) {
    showErrorMessage(e.getMessage());
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void showError(Throwable e) {
    // String.valueOf logs a null message as the text null instead of failing.
    Log.e("eeeeeeeeeee", String.valueOf(e.getMessage()));
    showErrorMessage(e.getMessage());
  }

  /**
   * Shows the palette as a three-column grid; any exception is only printed.
   */
  @Override
  public void showColors(List<String> colors) {
    try {
      colorPaletteAdapter.setColors(colors);
      recyclerViewColor.setLayoutManager(new GridLayoutManager(this, 3));
      recyclerViewColor.setAdapter(colorPaletteAdapter);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick
  public void actionBarButtonClickHandle(View view) {
    switch (view.getId()) {
      case com.blab.galteno.R.id.imgBtnSave:
        runGarbageCollection();
        // Save runs through gates in order: mouth stickers not yet applied to all frames, then
        // unpaid stickers, then a missing outfit outside sentiment mode; each gate shows a message
        // and stops. Only when all pass does the capture chain start.
        if (!allApplied && hasStickers) {
          new android.support.v7.app.AlertDialog.Builder(this).setCancelable(false)
            .setMessage(getString(com.blab.galteno.R.string.apply_all_hint))
            .setPositiveButton(getString(com.blab.galteno.R.string.ok), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            }).create().show();
          break;
        }
        // Paid stickers still pending: Yes opens the single purchase screen with the list and a
        // price of 0.99; neither choice saves.
        if (singlePurchases != null && singlePurchases.size() > 0) {
          new android.support.v7.app.AlertDialog.Builder(this).setTitle(com.blab.galteno.R.string.app_name)
            .setMessage("You have used paid accessories. Do you want to buy?")
            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(BlavatarDecoreEditActivity.this, SinglePurchaseStickerActivity.class)
                  .putParcelableArrayListExtra("single_purchase_list", (ArrayList) singlePurchases)
                  .putExtra("sticker_price", "0.99"));
              }
            }).create().show();
          break;
        }
        // Without a sentiment an outfit must be chosen; the user is taken to the outfit frame
        // instead.
        if (outfitName == null && sentiment == null) {
          showMessage(getString(com.blab.galteno.R.string.outfit_alert_msg));
          Captured(findViewById(com.blab.galteno.R.id.btnStickerBlabavatar));
          break;
        }
        // The open-mouth frame is made visible first because captureOpenMouth waits until it is,
        // and borders are hidden so no handle appears in the saved images.
        openMouthContainer.setVisibility(View.VISIBLE);
        closeMouthContainer.setVisibility(View.GONE);
        outfitContainer.setVisibility(View.GONE);
        mouth2Container.setVisibility(View.GONE);
        mouth3Container.setVisibility(View.GONE);
        mouth4Container.setVisibility(View.GONE);
        mouth5Container.setVisibility(View.GONE);
        mouth6Container.setVisibility(View.GONE);
        mouth7Container.setVisibility(View.GONE);
        showProgress();
        hideAllStickerBorders();
        captureOpenMouth();
        break;
      // Apply all replaces the stickers of the seven other mouth frames with copies of the current
      // frame's stickers; three stickers produce 3 x 7 = 21 new views. From the outfit frame
      // layout is null and childCount 0, so nothing changes. On an empty mouth frame the others
      // are still cleared, but allApplied stays as it was.
      case com.blab.galteno.R.id.imgBtnApplyAll:
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            FrameLayout layout;
            int childCount;
            // Clear every other mouth frame before copying the current frame's stickers
            if (currentFrameType == FrameType.OPEN_MOUTH) {
              layout = openMouthLayer;
              childCount = openMouthLayer.getChildCount();
              clearLayer(closeMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth3Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth6Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.CLOSE_MOUTH) {
              layout = closeMouthLayer;
              childCount = closeMouthLayer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth3Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth6Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.MOUTH2) {
              layout = mouth2Layer;
              childCount = mouth2Layer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(closeMouthLayer);
              clearLayer(mouth3Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth6Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.MOUTH3) {
              layout = mouth3Layer;
              childCount = mouth3Layer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(closeMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth6Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.MOUTH4) {
              layout = mouth4Layer;
              childCount = mouth4Layer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(closeMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth3Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth6Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.MOUTH5) {
              layout = mouth5Layer;
              childCount = mouth5Layer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(closeMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth3Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth6Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.MOUTH6) {
              layout = mouth6Layer;
              childCount = mouth6Layer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(closeMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth3Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth7Layer);
            } else if (currentFrameType == FrameType.MOUTH7) {
              layout = mouth7Layer;
              childCount = mouth7Layer.getChildCount();
              clearLayer(openMouthLayer);
              clearLayer(closeMouthLayer);
              clearLayer(mouth2Layer);
              clearLayer(mouth3Layer);
              clearLayer(mouth4Layer);
              clearLayer(mouth5Layer);
              clearLayer(mouth6Layer);
            } else {
              layout = null;
              childCount = 0;
            }
            if (childCount > 0) {
              for (int i = 0; i < childCount; i++) {
                try {
                  StickerView childAt = (StickerView) layout.getChildAt(i);
                  if (childAt != null) {
                    if (currentFrameType == FrameType.OPEN_MOUTH) {
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.CLOSE_MOUTH) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.MOUTH2) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.MOUTH3) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.MOUTH4) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.MOUTH5) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.MOUTH6) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth7Layer, copySticker(childAt));
                    } else if (currentFrameType == FrameType.MOUTH7) {
                      addStickerToLayer(openMouthLayer, copySticker(childAt));
                      addStickerToLayer(closeMouthLayer, copySticker(childAt));
                      addStickerToLayer(mouth2Layer, copySticker(childAt));
                      addStickerToLayer(mouth3Layer, copySticker(childAt));
                      addStickerToLayer(mouth4Layer, copySticker(childAt));
                      addStickerToLayer(mouth5Layer, copySticker(childAt));
                      addStickerToLayer(mouth6Layer, copySticker(childAt));
                    }
                  }
                } catch (ClassCastException e) {
                  e.printStackTrace();
                }
              }
              Snackbar.make(findViewById(android.R.id.content),
                getString(com.blab.galteno.R.string.sticker_apply_msg), Snackbar.LENGTH_LONG).show();
              allApplied = true;
            }
          }
        });
        break;
      case com.blab.galteno.R.id.imgBtnStore:
        // Registers this activity as the store's static listener, then opens the store.
        StickerPurchaseActivity.setListener(this);
        startActivity(new Intent(this, StickerPurchaseActivity.class));
        break;
      case com.blab.galteno.R.id.downMoutsPaletteBtn:
        // Toggles the mouth strip and swaps the arrow icon to match.
        if (lnMouth.getVisibility() == View.VISIBLE) {
          lnMouth.setVisibility(View.GONE);
          downMoutsPaletteBtn.setImageResource(com.blab.galteno.R.drawable.ic_action_up_moths_palette);
          break;
        }
        lnMouth.setVisibility(View.VISIBLE);
        downMoutsPaletteBtn.setImageResource(com.blab.galteno.R.drawable.ic_action_down_moths_palette);
        break;
      default:
        break;
    }
  }

  @Override
  public void showUpdateResult(ResponseSimpleModel model) {
  }

  /**
   * Upload failed: closes the screen with result 113 and only the sentiment extra, the same code
   * captureOutfit returns in sentiment mode.
   */
  @Override
  public void showBlavatarUploadError(ResponseUploadBlavatar blavatar) {
    hideProgress();
    Intent intent = new Intent();
    intent.putExtra("sentiment", sentiment);
    setResult(113, intent);
    finish();
  }

  @Override
  protected boolean shouldBindViews() {
    return true;
  }

  @Override
  public void injectDependencies() {
    BlabApplication.getInjector().inject(this);
  }

  @Override
  public void showSimpleResult(ResponseSimpleModel model) {
  }

  /**
   * Each part button sends that part's current bitmap and default image path to the colour
   * selection screen as a sticky SuitePart event, with type 1 for the top, 2 for the bottom and 3
   * for the shoes. The event is posted after startActivity, and being sticky it is still there
   * when the new screen registers. The coloured result returns through
   * onMessageEvent(SuitePartColored) with the same type numbers.
   */
  @OnClick
  public void colorApplyButton(View view) {
    switch (view.getId()) {
      case com.blab.galteno.R.id.btn_top: {
        topBitmap = getImageBitmap(topImage);
        startActivity(ActivityRouter.intentFor(this, "suite_color_selection_activity"));
        GaltenoEvent.SuitePart part = new GaltenoEvent.SuitePart();
        part.setSuitPartType(1);
        part.setBmp(topBitmap);
        part.setDefaultPath(defaultTopPath);
        GlobalEvent.getDefault().postSticky(part);
        break;
      }
      case com.blab.galteno.R.id.btn_middle: {
        middleBitmap = getImageBitmap(middleImage);
        startActivity(ActivityRouter.intentFor(this, "suite_color_selection_activity"));
        GaltenoEvent.SuitePart part = new GaltenoEvent.SuitePart();
        part.setSuitPartType(2);
        part.setBmp(middleBitmap);
        part.setDefaultPath(defaultMiddlePath);
        GlobalEvent.getDefault().postSticky(part);
        break;
      }
      case com.blab.galteno.R.id.btn_shoes: {
        shoesBitmap = getImageBitmap(shoesImage);
        startActivity(ActivityRouter.intentFor(this, "suite_color_selection_activity"));
        GaltenoEvent.SuitePart part = new GaltenoEvent.SuitePart();
        part.setSuitPartType(3);
        part.setBmp(shoesBitmap);
        part.setDefaultPath(defaultShoesPath);
        GlobalEvent.getDefault().postSticky(part);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return com.blab.galteno.R.layout.activity_sticker;
  }

  @Override
  public void showLoading() {
    showProgress();
  }

  @OnClick
  public void hideClickHandle(View view) {
    // The grid slides out only while the hide button is on screen.
    if (imgBtnHide.isShown()) {
      ll_grid_root.startAnimation(slideOutAnimation);
    }
  }

  @Override
  public void hideLoading() {
    hideProgress();
  }

  /**
   * Hides borders in all nine layers; does nothing until setupFrames has created them.
   */
  public void hideAllStickerBorders() {
    if (openMouthLayer != null && closeMouthLayer != null && outfitLayer != null && mouth2Layer != null
      && mouth3Layer != null && mouth4Layer != null && mouth5Layer != null && mouth6Layer != null
      && mouth7Layer != null) {
      hideStickerBorders(outfitLayer);
      hideStickerBorders(openMouthLayer);
      hideStickerBorders(closeMouthLayer);
      hideStickerBorders(mouth2Layer);
      hideStickerBorders(mouth3Layer);
      hideStickerBorders(mouth4Layer);
      hideStickerBorders(mouth5Layer);
      hideStickerBorders(mouth6Layer);
      hideStickerBorders(mouth7Layer);
    }
  }

  @Override
  public void onBackPressed() {
    // Back first closes the open sticker grid; only a second back leaves the screen.
    if (ll_grid_root.isShown()) {
      ll_grid_root.startAnimation(slideOutAnimation);
    } else {
      super.onBackPressed();
    }
  }

  @OnClick
  public void onButtonClick(View view) {
    if (view.getId() == com.blab.galteno.R.id.imgBtnBack) {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Setup order matters: the repository is initialised before its first query, and categoryItems
    // exists and sentiment is read before initViews, because setupFrames branches on sentiment and
    // the restore task later fills the category lists. singlePurchases and hideSpring are created
    // after initViews but before any click or slide-in can use them.
    super.onCreate(savedInstanceState);
    runGarbageCollection();
    bodyColorPalettePresenter.attachView(this);
    bodyColorPalettePresenter.start();
    showProgress();
    stickerPackagesPresenter.attachView(this);
    userProfilePresenter.attachView(this);
    bus.register(this);
    isSignup = getIntent().getBooleanExtra("isSignup", false);
    ChatRealmManager.getInstance(this);
    stickerRepository = new StickerRepository();
    stickerRepository.init();
    stickerCategories = stickerRepository.findCategoriesByType(6, 7);
    categoryItems = new ArrayList<>();
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(null);
    sentiment = getIntent().getStringExtra("sentiment");
    if (appPreferences != null) {
      try {
        // User id and gender come from the sign-in result when present, otherwise from the saved
        // profile; an exception leaves the defaults, gender 1 and id 0.
        if (appPreferences.getSignin().getResult() != null) {
          userGender = appPreferences.getSignin().getResult().getUserDetails().getGender();
          userId = appPreferences.getSignin().getResult().getUserDetails().getUserId();
        } else {
          ResponseProfileData.ResultEntity result = appPreferences.getProfileData().getResult();
          // Profile gender is narrowed to 1 or 2: 1 stays 1 and any other value, such as 0,
          // becomes 2.
          userGender = result.getGender() != 1 ? 2 : 1;
          userId = result.getUserId();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    initViews();
    singlePurchases = new ArrayList<>();
    GlobalEvent.getDefault().register(this);
    springSystem = com.facebook.rebound.SpringSystem.create();
    hideSpring = springSystem.createSpring();
  }

  @Override
  protected void onDestroy() {
    // Unregisters from both buses registered in onCreate.
    super.onDestroy();
    bus.unregister(this);
    GlobalEvent.getDefault().unregister(this);
  }

  @Subscribe
  public void onMessageEvent(GaltenoEvent.StickerDownloadStatus status) {
    if (status != null && status.isDownloaded()) {
      tvDownload.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onMessageEvent(GaltenoEvent.SuitePartColored colored) {
    if (colored != null) {
      int suitPartType = colored.getSuitPartType();
      Bitmap coloredBmp = colored.getColoredBmp();
      switch (suitPartType) {
        case 1:
          if (coloredBmp != null) {
            topColor = colored.getPartColor();
            topImage.setImageBitmap(coloredBmp);
          }
          break;
        case 2:
          if (coloredBmp != null) {
            bottomColor = colored.getPartColor();
            middleImage.setImageBitmap(coloredBmp);
          }
          break;
        case 3:
          if (coloredBmp != null) {
            shoesColor = colored.getPartColor();
            shoesImage.setImageBitmap(coloredBmp);
          }
          break;
        default:
          break;
      }
    }
  }

  @Subscribe
  public void onMessageEvent(GaltenoEvent.UpdatePurchaseSticker sticker) {
    if (sticker != null && sticker.getList().size() > 0) {
      List remaining = new ArrayList<>();
      for (int i = 0; i < sticker.getList().size(); i++) {
        if (!((SingleStickerPurchase) sticker.getList().get(i)).isLocked()) {
          int id = singlePurchases.get(i).getID();
          int stickerCategoryID = singlePurchases.get(i).getStickerCategoryID();
          int updatedId = ((SingleStickerPurchase) sticker.getList().get(i)).getID();
          int updatedCategoryID = ((SingleStickerPurchase) sticker.getList().get(i)).getStickerCategoryID();
          if (id != updatedId || stickerCategoryID != updatedCategoryID) {
            remaining.add(sticker.getList().get(i));
          }
        } else {
          remaining.add(sticker.getList().get(i));
        }
      }
      singlePurchases.clear();
      if (remaining.size() > 0) {
        singlePurchases.addAll(remaining);
      }
    }
  }

  @Subscribe
  public void onMessageEvent(GaltenoEvent.UpdateSticker sticker) {
    if (sticker != null && sticker.isToUpdate()) {
      loadStickerCategories();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      Log.d("TouchTest", "Touch down");
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      Log.d("TouchTest", "Touch up");
      hideAllStickerBorders();
    }
    return true;
  }

  /**
   * Public entry that hides the borders of the other stickers in the current frame.
   */
  public void showBorderOnSticker(View view) {
    showBorderForView(view);
  }

  /**
   * Removes a sticker from the current frame's layer. On the outfit frame a removed accessory
   * frees its hand by clearing the matching side URL. Then the first purchase record with the same
   * local path is dropped, so one removal cancels one pending purchase; the sticker's URI must be
   * non-null while such records exist.
   */
  public void updateStickerView(View view) {
    if (currentFrameType == FrameType.OPEN_MOUTH) {
      openMouthLayer.removeView(view);
    } else if (currentFrameType == FrameType.CLOSE_MOUTH) {
      closeMouthLayer.removeView(view);
    } else if (currentFrameType == FrameType.MOUTH2) {
      mouth2Layer.removeView(view);
    } else if (currentFrameType == FrameType.MOUTH3) {
      mouth3Layer.removeView(view);
    } else if (currentFrameType == FrameType.MOUTH4) {
      mouth4Layer.removeView(view);
    } else if (currentFrameType == FrameType.MOUTH5) {
      mouth5Layer.removeView(view);
    } else if (currentFrameType == FrameType.MOUTH6) {
      mouth6Layer.removeView(view);
    } else if (currentFrameType == FrameType.MOUTH7) {
      mouth7Layer.removeView(view);
    } else if (currentFrameType == FrameType.OUTFIT) {
      outfitLayer.removeView(view);
      if (view instanceof StickerView) {
        String stickerImageURI = ((StickerView) view).getStickerImageURI();
        if (rightSideUrl != null && stickerImageURI != null && stickerImageURI.contentEquals(rightSideUrl)) {
          rightSideUrl = null;
        }
        if (leftSideUrl != null && stickerImageURI != null && stickerImageURI.contentEquals(leftSideUrl)) {
          leftSideUrl = null;
        }
      }
    }
    if (view instanceof StickerView) {
      String stickerImageURI = ((StickerView) view).getStickerImageURI();
      if (singlePurchases.size() != 0) {
        for (int i = 0; i < singlePurchases.size(); i++) {
          if (stickerImageURI.equals(singlePurchases.get(i).getLocalURL())) {
            singlePurchases.remove(i);
            return;
          }
        }
        return;
      }
    }
  }

  /**
   * Restores the last saved decoration. doInBackground only queues loadSavedDecoration's work onto
   * the main thread, so that work runs there; it is queued before the task's result, so
   * outfitPartsList is set by the time onPostExecute builds the outfit selections and the category
   * strip.
   */
  private class LoadSavedDecorationTask extends AsyncTask {
    /**
     * Recreates the stickers of one frame from its saved stickers array. The image size and
     * margins, the sticker URL and the three rotations are read back; the border and resize sizes
     * and margins in the map are not read here. A bad entry raises JSONException, leaving earlier
     * stickers added and skipping the rest. It is called on the main thread, where runOnUiThread
     * runs at once.
     */
    private void restoreStickers(final JSONObject layerJson, final FrameLayout layer) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            JSONArray stickers = layerJson.getJSONArray("stickers");
            for (int i = 0; i < stickers.length(); i++) {
              StickerView sticker = new StickerView(BlavatarDecoreEditActivity.this);
              JSONObject stickerJson = stickers.getJSONObject(i);
              // Stored as floats and read back as floats, so 12.9 degrees stays 12.9.
              float borderRotation = (float) stickerJson.getDouble("borderRotation");
              float resizeRotation = (float) stickerJson.getDouble("resizeRotation");
              int stickerWidth = stickerJson.getInt("stickerParamWidth");
              int stickerHeight = stickerJson.getInt("stickerParamHeight");
              int stickerTop = stickerJson.getInt("stickerParamTop");
              int stickerLeft = stickerJson.getInt("stickerParamLeft");
              float stickerRotation = (float) stickerJson.getDouble("stickerRotation");
              String stickerUrl = stickerJson.getString("stickerUrl");
              float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
              Bitmap bitmap = decodeStickerBitmap(BlavatarDecoreEditActivity.this, stickerUrl);
              BitmapDrawable drawable = new BitmapDrawable(bitmap);
              BitmapDrawable resizeDrawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), com.blab.galteno.R.drawable.resize_btn));
              sticker.setmCenterInParent(false);
              sticker.setmImageDrawable(drawable);
              sticker.setmPushImageDrawable(resizeDrawable);
              sticker.setmImageWidth(stickerWidth);
              sticker.setmImageHeight(stickerHeight);
              sticker.setmTop(stickerTop);
              sticker.setmLeft(stickerLeft);
              // The resize handle is 70 dp here, against 60 dp for new stickers and 40 dp for
              // apply-all copies.
              sticker.setmPushImageWidth(70.0F * density);
              sticker.setmPushImageHeight(70.0F * density);
              sticker.setStickerImageURI(stickerUrl);
              sticker.getBorderLayoutView().setRotation(borderRotation);
              sticker.getResizeButtonView().setRotation(resizeRotation);
              sticker.getStickerImageView().setRotation(stickerRotation);
              layer.addView(sticker);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    }

    /**
     * Reads the saved JSON and restores frames, outfit, colours and stickers. A body_style intent
     * extra overrides the saved body style and takes the first open outfit for that style and
     * gender. A JSONException, for example from a missing key, stops the restore at that point and
     * falls back to loading the intent's cropped mouth images.
     */
    protected Void loadSavedDecoration(Void... params) {
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            String json = new StickerFileStore().readStickerJson();
            JSONObject root = new JSONObject(json);
            JSONObject openMouthJson = root.getJSONObject("openMouth");
            JSONObject closeMouthJson = root.getJSONObject("closeMouth");
            JSONObject mouth2Json = root.getJSONObject("mouth2");
            JSONObject mouth3Json = root.getJSONObject("mouth3");
            JSONObject mouth4Json = root.getJSONObject("mouth4");
            JSONObject mouth5Json = root.getJSONObject("mouth5");
            JSONObject mouth6Json = root.getJSONObject("mouth6");
            JSONObject mouth7Json = root.getJSONObject("mouth7");
            JSONObject blabavatarJson = root.getJSONObject("blabavatar");
            if (root.has("right_side_url")) {
              rightSideUrl = root.getString("right_side_url");
            }
            if (root.has("left_side_url")) {
              leftSideUrl = root.getString("left_side_url");
            }
            String openMouthUrl = openMouthJson.getString("openMouthUrl");
            String closeMouthUrl = closeMouthJson.getString("closeMouthUrl");
            String mouth2Url = mouth2Json.getString("mouth2Url");
            String mouth3Url = mouth3Json.getString("mouth3Url");
            String mouth4Url = mouth4Json.getString("mouth4Url");
            String mouth5Url = mouth5Json.getString("mouth5Url");
            String mouth6Url = mouth6Json.getString("mouth6Url");
            String mouth7Url = mouth7Json.getString("mouth7Url");
            blabavatarJson.getString("blabUrl");
            // savedBodyStyleName keeps the stored name even when the intent extra replaces
            // bodyStyleName below.
            bodyStyleName = savedBodyStyleName = blabavatarJson.getString("bodyStyleName");
            bodyStyleUrl = blabavatarJson.getString("bodyStyleUrl");
            outfitName = blabavatarJson.getString("mOutfitName");
            try {
              outfitUrl = blabavatarJson.getString("mOutfitUrl");
            } catch (JSONException e) {
              e.printStackTrace();
            }
            topPartUrl = topUrl = blabavatarJson.getString("topUrl");
            bottomPartUrl = bottomUrl = blabavatarJson.getString("bottomUrl");
            shoesPartUrl = shoesUrl = blabavatarJson.getString("shoesUrl");
            coloredTopPath = blabavatarJson.getString("key_colored_top");
            coloredBottomPath = blabavatarJson.getString("key_colored_bottom");
            coloredShoesPath = blabavatarJson.getString("key_colored_shoes");
            topColor = blabavatarJson.getString("key_top_color");
            bottomColor = blabavatarJson.getString("key_bottom_color");
            shoesColor = blabavatarJson.getString("key_shoes_color");
            BodyStyleItem bodyStyleExtra = getIntent().getParcelableExtra("body_style");
            if (bodyStyleExtra != null) {
              bodyStyleName = bodyStyleExtra.getName();
              bodyStyleUrl = bodyStyleExtra.getImagePath();
              RealmResults<OutfitParts> outfits = OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(bodyStyleName, userGender);
              // Requires at least one open outfit for this body style and gender.
              outfitName = outfits.get(0).getName();
              OutfitPartsRepository.getInstance().openRealm();
              OutfitParts parts = OutfitPartsRepository.getInstance().findOutfitPart(bodyStyleName, userGender,
                outfitName);
              coloredTopPath = parts.getTopPath();
              coloredBottomPath = parts.getBottomPath();
              coloredShoesPath = parts.getShoesPath();
            }
            // The default part paths come from the outfit matching the final body style, gender
            // and outfit name; recolouring starts from these images.
            OutfitPartsRepository.getInstance().openRealm();
            OutfitParts parts = OutfitPartsRepository.getInstance().findOutfitPart(bodyStyleName, userGender,
              outfitName);
            if (parts != null) {
              defaultTopPath = parts.getTopPath();
              defaultMiddlePath = parts.getBottomPath();
              defaultShoesPath = parts.getShoesPath();
            }
            // The open outfits for this body style become the outfit group through
            // loadOutfitSelections after the task ends.
            outfitPartsList = OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(bodyStyleName, userGender);
            if (bodyStyleExtra != null) {
              try {
                OutfitParts firstParts = outfitPartsList.get(0);
                if (firstParts != null) {
                  topPartUrl = topUrl = firstParts.getTopPath();
                  bottomPartUrl = bottomUrl = firstParts.getBottomPath();
                  shoesPartUrl = shoesUrl = firstParts.getShoesPath();
                }
              } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
              }
            }
            // The time-based signature makes each load a new cache key, so Glide cannot reuse an
            // older image stored for the same path.
            com.bumptech.glide.Glide.with(context)
              .load(bodyStyleUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
              .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
              .into(bodyImage);
            // Recolor the default part images with the saved colors when they are available
            Bitmap topSource = defaultTopPath != null ? BitmapFactory.decodeFile(new File(defaultTopPath).getAbsolutePath()) : null;
            // With a default image and a saved colour, pixels of rgb(52, 255, 227) in a mutable
            // copy are replaced by the saved colour, for example ff0000 becomes Color.parseColor
            // of #ff0000. Otherwise the saved coloured file is loaded as it is.
            if (topSource != null && !topColor.isEmpty()) {
              Bitmap coloredTop = MediaUtils.replaceColor(topSource.copy(Bitmap.Config.ARGB_8888, true),
                Color.rgb(52, 255, 227), Color.parseColor("#" + topColor));
              topImage.setImageBitmap(coloredTop);
            } else {
              com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this)
                .load("file:///" + coloredTopPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(topImage);
            }
            Bitmap bottomSource = defaultMiddlePath != null ? BitmapFactory.decodeFile(new File(defaultMiddlePath).getAbsolutePath()) : null;
            // Same for the bottom, keyed on rgb(123, 159, 255).
            if (bottomSource != null && !bottomColor.isEmpty()) {
              Bitmap coloredBottom = MediaUtils.replaceColor(bottomSource.copy(Bitmap.Config.ARGB_8888, true),
                Color.rgb(123, 159, 255), Color.parseColor("#" + bottomColor));
              middleImage.setImageBitmap(coloredBottom);
            } else {
              com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this)
                .load("file:///" + coloredBottomPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(middleImage);
            }
            Bitmap shoesSource = defaultShoesPath != null ? BitmapFactory.decodeFile(new File(defaultShoesPath).getAbsolutePath()) : null;
            // Same for the shoes, keyed on rgb(191, 143, 255).
            if (shoesSource != null && !shoesColor.isEmpty()) {
              Bitmap coloredShoes = MediaUtils.replaceColor(shoesSource.copy(Bitmap.Config.ARGB_8888, true),
                Color.rgb(191, 143, 255), Color.parseColor("#" + shoesColor));
              shoesImage.setImageBitmap(coloredShoes);
            } else {
              com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this)
                .load("file:///" + coloredShoesPath).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
                .into(shoesImage);
            }
            com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load(bodyStyleUrl)
              .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
              .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
              .into(btnStickerBlabavatar);
            // The saved mouth paths replace croppedImagePaths, so the next save writes them back
            // in the same order.
            ArrayList urls = new ArrayList<>();
            urls.add(openMouthUrl);
            urls.add(closeMouthUrl);
            urls.add(mouth2Url);
            urls.add(mouth3Url);
            urls.add(mouth4Url);
            urls.add(mouth5Url);
            urls.add(mouth6Url);
            urls.add(mouth7Url);
            croppedImagePaths = urls;
            if (urls != null) {
              try {
                System.gc();
                loadMouthImages(urls);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(0))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerOpenMouth);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(1))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerCloseMouth);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(2))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerMouth2);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(3))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerMouth3);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(4))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerMouth4);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(5))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerMouth5);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(6))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerMouth6);
                com.bumptech.glide.Glide.with(context).load((String) urls.get(7))
                  .skipMemoryCache(true).thumbnail(0.1F).into(btnStickerMouth7);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            // restoreStickers runs inline here, so every frame has its stickers before this
            // Runnable ends.
            restoreStickers(openMouthJson, openMouthLayer);
            restoreStickers(closeMouthJson, closeMouthLayer);
            restoreStickers(blabavatarJson, outfitLayer);
            restoreStickers(mouth2Json, mouth2Layer);
            restoreStickers(mouth3Json, mouth3Layer);
            restoreStickers(mouth4Json, mouth4Layer);
            restoreStickers(mouth5Json, mouth5Layer);
            restoreStickers(mouth6Json, mouth6Layer);
            restoreStickers(mouth7Json, mouth7Layer);
          } catch (JSONException e) {
            e.printStackTrace();
            // getStringArrayListExtra gives null when the intent had no croppedimages extra, hence
            // the check.
            if (croppedImagePaths != null) {
              loadMouthImages(croppedImagePaths);
            }
          }
        }
      });
      return null;
    }

    /**
     * Runs on the main thread after the restore and builds the open-outfit selections first, since
     * loadOutfitCategories puts them in group 0.
     */
    protected void handlePostExecute(Void result) {
      super.onPostExecute(result);
      hideProgress();
      loadOutfitSelections();
      loadOutfitCategories();
    }

    @Override
    protected Object doInBackground(Object[] params) {
      return loadSavedDecoration((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
      handlePostExecute((Void) result);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      showProgress();
    }
  }

  /**
   * Grid adapter for one category's items. Its mode decides both the cell layout and what a tap
   * does: whole outfits, hand accessories or plain stickers.
   */
  private class StickerItemAdapter extends BaseAdapter {
    boolean showOutfits = false;
    Context context;
    LayoutInflater inflater;
    List<StickerSelection> items;
    int categoryIndex;
    private boolean isAccessoryMode;

    /**
     * Examples: category 0 in outfit mode shows outfits; category 2 in outfit mode is accessory
     * mode; a category outside outfit mode is plain.
     */
    StickerItemAdapter(Context context, List<StickerSelection> items, int categoryIndex, boolean outfitMode) {
      this.context = context;
      inflater = LayoutInflater.from(this.context);
      this.items = items;
      this.categoryIndex = categoryIndex;
      showOutfits = outfitMode;
      // Only the first outfit category shows whole outfits; the others hold accessories
      if (categoryIndex == 0 && outfitMode) {
        showOutfits = true;
      } else {
        if (outfitMode) {
          isAccessoryMode = outfitMode;
        }
        showOutfits = false;
      }
    }

    public StickerSelection getSticker(int position) {
      return items.get(position);
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int position) {
      return getSticker(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      StickerSelection item = getSticker(position);
      View itemView;
      StickerViewHolder holder;
      if (convertView == null) {
        if (showOutfits) {
          itemView = inflater.inflate(com.blab.galteno.R.layout.sticker_outfit_items, parent, false);
        } else {
          itemView = inflater.inflate(com.blab.galteno.R.layout.sticker_category_items, parent, false);
        }
        holder = new StickerViewHolder();
        holder.stickerImage = (ImageView) itemView.findViewById(com.blab.galteno.R.id.iv_cat_sticker);
        holder.lockImage = (AppCompatImageButton) itemView.findViewById(com.blab.galteno.R.id.imgLock);
        itemView.setTag(holder);
      } else {
        holder = (StickerViewHolder) convertView.getTag();
        itemView = convertView;
      }
      if (item.getSubCategory().getLocalPath() != null) {
        if (item.getSubCategory().getLocalPath().startsWith("http://")) {
          com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load(item.getSubCategory().getLocalPath())
            .into(holder.stickerImage);
        } else if (showOutfits) {
          if (FileUtils.fileExists(item.getOutfitParts().getImagePath())) {
            if (position == 0) {
              com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load("file:///" + item.getOutfitParts().getImagePath())
                .thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.stickerImage);
            } else {
              com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load("file:///" + item.getOutfitParts().getImagePath())
                .thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).thumbnail(0.2F).into(holder.stickerImage);
            }
          } else {
            if (position == 0) {
              String thumbnailUrl = item.getOutfitParts().getThumbnailUrl();
              String url = thumbnailUrl.isEmpty() ? item.getOutfitParts().getImageUrl() : thumbnailUrl;
              com.bumptech.glide.Glide.with(context).load(url).thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(com.blab.galteno.R.drawable.userimage).dontAnimate().into(holder.stickerImage);
            } else {
              String thumbnailUrl = item.getOutfitParts().getThumbnailUrl();
              String url = thumbnailUrl.isEmpty() ? item.getOutfitParts().getImageUrl() : thumbnailUrl;
              com.bumptech.glide.Glide.with(context).load(url).thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(com.blab.galteno.R.drawable.userimage).dontAnimate().thumbnail(0.2F).into(holder.stickerImage);
            }
            // downloadSticker fetches the file so a later bind finds it on disk.
            downloadSticker(item);
          }
        } else if (FileUtils.fileExists(item.getSubCategory().getLocalPath())) {
          com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load("file:///" + item.getSubCategory().getLocalPath())
            .thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(holder.stickerImage);
        } else {
          com.bumptech.glide.Glide.with(context).load(item.getSubCategory().getServerUrl()).thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).placeholder(com.blab.galteno.R.drawable.userimage).dontAnimate().thumbnail(0.2F).into(holder.stickerImage);
          downloadSticker(item);
        }
        // A tap is handled only for items with a local path; the listener is set anew on each
        // bind.
        holder.stickerImage.setOnClickListener(new StickerClickListener(item, showOutfits, isAccessoryMode));
      }
      // The lock icon follows isPaid on every bind, so a recycled cell does not keep another
      // item's lock.
      if (item.getSubCategory().isPaid()) {
        holder.lockImage.setVisibility(View.VISIBLE);
      } else {
        holder.lockImage.setVisibility(View.GONE);
      }
      return itemView;
    }

    private class StickerViewHolder {
      ImageView stickerImage;
      ImageView lockImage;
    }

    /**
     * Applies a tapped grid item according to its mode, then records a paid item as a pending
     * purchase at $0.99.
     */
    class StickerClickListener implements View.OnClickListener {
      StickerSelection selection;
      private boolean showOutfits;
      private boolean isAccessoryMode;

      StickerClickListener(StickerSelection selection, boolean showOutfits, boolean isAccessoryMode) {
        this.selection = selection;
        this.showOutfits = showOutfits;
        this.isAccessoryMode = isAccessoryMode;
      }

      @Override
      public void onClick(View view) {
        try {
          // Outfit pick: loads the outfit's top, bottom and shoes into the part views and keeps
          // their paths as defaults for recolouring and as URLs for the JSON.
          if (showOutfits && selectedCategoryIndex == 0
            || showOutfits && selectedCategoryIndex == lastCategoryIndex) {
            String imagePath = selection.getOutfitParts().getImagePath();
            imagePath.substring(imagePath.lastIndexOf("/") + 1);
            outfitName = selection.getOutfitParts().getName();
            defaultTopPath = selection.getOutfitParts().getTopPath();
            defaultMiddlePath = selection.getOutfitParts().getBottomPath();
            defaultShoesPath = selection.getOutfitParts().getShoesPath();
            outfitUrl = imagePath;
            topUrl = selection.getOutfitParts().getTopPath();
            com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load(topUrl)
              .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
              .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
              .into(topImage);
            bottomUrl = selection.getOutfitParts().getBottomPath();
            com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load(bottomUrl)
              .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
              .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
              .into(middleImage);
            shoesUrl = selection.getOutfitParts().getShoesPath();
            com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load(shoesUrl)
              .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
              .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(System.currentTimeMillis())))
              .into(shoesImage);
          } else if (isAccessoryMode && selectedCategoryIndex > 0) {
            // Accessory pick: the first free side is offered, right before left; with both taken
            // an alert is shown instead and nothing is added.
            selectedHand = null;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(BlavatarDecoreEditActivity.this);
            if (rightSideUrl == null) {
              selectedHand = handOptions[0];
            } else if (leftSideUrl == null) {
              selectedHand = handOptions[1];
            }
            if (selectedHand != null) {
              builder.setTitle(getString(com.blab.galteno.R.string.left_right_hand_msg))
                .setPositiveButton(com.blab.galteno.R.string.string_yes, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (selectedHand.contentEquals(handOptions[0])) {
                      rightSideUrl = StickerClickListener.this.selection.getSubCategory().getLocalPath();
                    } else if (selectedHand.contentEquals(handOptions[1])) {
                      leftSideUrl = StickerClickListener.this.selection.getSubCategory().getLocalPath();
                    }
                    float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
                    // Decoded at 70 dp per side, 210 px at density 3, before addSticker places it.
                    Bitmap bitmap = MediaUtils.decodeSampledFile(
                      StickerClickListener.this.selection.getSubCategory().getLocalPath(),
                      (int) (70.0F * density), (int) (density * 70.0F), false);
                    addSticker(bitmap, StickerClickListener.this.selection.getSubCategory().getLocalPath(),
                      StickerClickListener.this.selection.getSubCategory().getServerUrl());
                  }
                }).setNegativeButton(com.blab.galteno.R.string.cancel, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                  }
                }).show();
            } else if (selectedHand == null) {
              builder.setCancelable(false)
                .setMessage(getString(com.blab.galteno.R.string.body_accessory_alert))
                .setPositiveButton(getString(com.blab.galteno.R.string.ok), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                  }
                }).show();
            }
          } else {
            float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, getResources().getDisplayMetrics());
            Bitmap bitmap = MediaUtils.decodeSampledFile(selection.getSubCategory().getLocalPath(),
              (int) (70.0F * density), (int) (density * 70.0F), false);
            addSticker(bitmap, selection.getSubCategory().getLocalPath(), selection.getSubCategory().getServerUrl());
          }
          // The purchase record is added on the tap itself, before any hand dialog is answered;
          // its category comes from getServerCategoryType.
          if (selection.getSubCategory().isPaid()) {
            SingleStickerPurchase purchase = new SingleStickerPurchase();
            purchase.setID(selection.getSubCategory().getId());
            purchase.setStickerCategoryID(selection.getSubCategory().getServerCategoryType());
            purchase.setLocked(selection.getSubCategory().isLocked());
            purchase.setLocalURL(selection.getSubCategory().getLocalPath());
            purchase.setPrice("$0.99");
            singlePurchases.add(purchase);
          }
        } catch (Exception e) {
          System.out.println(e);
        }
      }
    }
  }

  /**
   * Horizontal strip of category icons. Its item count is the icon list's size and position n
   * opens group n, so icons and groups must line up. isOutfitMode also tells Captured and
   * addSticker whether the outfit strip is loaded.
   */
  public class CategoryAdapter extends RecyclerView.Adapter {
    private List<String> icons;
    private List<List<StickerSelection>> groups;
    public boolean isOutfitMode;

    public CategoryAdapter(List<String> icons, List<List<StickerSelection>> groups, boolean isOutfitMode) {
      this.icons = icons;
      this.groups = groups;
      this.isOutfitMode = isOutfitMode;
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
      return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(com.blab.galteno.R.layout.sticker_category_grid_items, parent, false));
    }

    /**
     * In outfit mode position 0 shows its icon file directly; other positions show the icon file
     * if it exists, otherwise the first item's server image plus a download. Outside outfit mode
     * the first item's local file is shown, or its server image plus a download, and the icon path
     * only has to be non-null.
     */
    public void bindHolder(CategoryViewHolder holder, int position) {
      if (isOutfitMode) {
        if (icons.get(position) != null) {
          if (position != 0) {
            List<StickerSelection> group = groups.get(position);
            if (group.size() > 0) {
              StickerSelection first = group.get(0);
              if (FileUtils.fileExists(icons.get(position))) {
                com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this)
                  .load("file:///" + icons.get(position)).thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                  .into(holder.iconView);
              } else {
                com.bumptech.glide.Glide.with(context).load(first.getSubCategory().getServerUrl()).thumbnail(0.2F)
                  .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(com.blab.galteno.R.drawable.userimage).dontAnimate()
                  .into(holder.iconView);
                downloadSticker(first);
              }
            }
          } else {
            com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load("file:///" + icons.get(position))
              .thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.iconView);
          }
        }
        holder.iconView.setOnClickListener(new CategoryClickListener(position));
      } else {
        if (icons.get(position) != null) {
          List<StickerSelection> group = groups.get(position);
          if (group.size() > 0) {
            StickerSelection first = group.get(0);
            if (FileUtils.fileExists(first.getSubCategory().getLocalPath())) {
              com.bumptech.glide.Glide.with(BlavatarDecoreEditActivity.this).load("file:///" + first.getSubCategory().getLocalPath())
                .thumbnail(0.2F).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.iconView);
            } else {
              com.bumptech.glide.Glide.with(context).load(first.getSubCategory().getServerUrl()).thumbnail(0.2F)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(com.blab.galteno.R.drawable.userimage).dontAnimate()
                .into(holder.iconView);
              downloadSticker(first);
            }
          }
        }
        holder.iconView.setOnClickListener(new CategoryClickListener(position));
      }
    }

    @Override
    public int getItemCount() {
      return icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createHolder(parent, viewType);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
      public ImageView iconView;

      public CategoryViewHolder(View view) {
        super(view);
        iconView = (ImageView) view.findViewById(com.blab.galteno.R.id.iv_cat_sticker);
      }
    }

    class CategoryClickListener implements View.OnClickListener {
      final int position;

      CategoryClickListener(int position) {
        this.position = position;
      }

      @Override
      public void onClick(View view) {
        if (CategoryAdapter.this.isOutfitMode) {
          if (!ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideInAnimation);
          }
          ll_grid_root.setVisibility(View.VISIBLE);
          gridView.setVisibility(View.VISIBLE);
          recyclerViewColor.setVisibility(View.GONE);
          imgBtnHide.setVisibility(View.VISIBLE);
          lnMouth.setVisibility(View.GONE);
          List group = CategoryAdapter.this.groups.get(position);
          stickerItemAdapter = new StickerItemAdapter(BlavatarDecoreEditActivity.this, group, position,
            CategoryAdapter.this.isOutfitMode);
          gridView.setAdapter(stickerItemAdapter);
          selectedCategoryIndex = position;
        } else {
          if (!ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideInAnimation);
          }
          ll_grid_root.setVisibility(View.VISIBLE);
          gridView.setVisibility(View.VISIBLE);
          recyclerViewColor.setVisibility(View.GONE);
          imgBtnHide.setVisibility(View.VISIBLE);
          lnMouth.setVisibility(View.GONE);
          List group = CategoryAdapter.this.groups.get(position);
          stickerItemAdapter = new StickerItemAdapter(BlavatarDecoreEditActivity.this, group, position,
            CategoryAdapter.this.isOutfitMode);
          gridView.setAdapter(stickerItemAdapter);
          selectedCategoryIndex = position;
        }
      }
    }
  }

  /**
   * Frames that can receive stickers. NONE matches no branch, so adding to or removing from a
   * layer, border handling and apply-all do nothing for it.
   */
  private enum FrameType {
    NONE,
    OPEN_MOUTH,
    CLOSE_MOUTH,
    MOUTH2,
    MOUTH3,
    MOUTH4,
    MOUTH5,
    MOUTH6,
    MOUTH7,
    OUTFIT
  }
}
