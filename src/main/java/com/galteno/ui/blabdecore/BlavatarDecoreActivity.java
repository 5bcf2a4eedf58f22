/*
 * Lets the user decorate eight cropped mouth images with stickers and, when no sentiment is
 * stored, also dress and decorate a full body figure, then saves and uploads the result. Each of
 * the nine frames is a FrameLayout stacked in main_root, holding a background image with a sticker
 * layer on top. Only one frame is visible at a time, and mType records which frame receives added,
 * removed or re-bordered stickers. Category and grid adapters feed a sliding panel whose item
 * clicks add StickerView children, swap outfit images, fill hand slots or record paid stickers.
 * Save starts a chain of delayed captures that renders each frame to a PNG and records its sticker
 * layout. The chain ends by uploading the mouths with the sentiment, or by writing a JSON
 * description and uploading mouths plus outfit through the injected presenter, whose callbacks
 * close the screen.
 */
package com.galteno.ui.blabdecore;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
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

import com.blab.galteno.R;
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
import com.galteno.sticker.json.BlavatarJsonWriter;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.sticker.models.db.StickerSubCategory;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import app.logging.Logger;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the touch, purchase-listener and presenter view interfaces so the injected presenters
 * and the sticker store can call back into this screen. Most presenter callbacks are left empty,
 * and the ones that matter are showColors, showBlavatarUploaded, showBlavatarUploadError and the
 * loading and error methods.
 */
public class BlavatarDecoreActivity
    extends BaseActivity implements View.OnTouchListener,
    StickerPurchaseActivity.StickerPurchaseListener, StickerPackagesView,
    ColorPaletteView, ProfileView {
  // spring parameters of the sticker pop-in animation
  private static double TENSION = 800.0;
  private static double DAMPER = 20.0;
  private static boolean firstOpen = true;

  // sticker database
  StickerRepository stickerDatabase;
  // controllers
  @Inject
  UserProfilePresenter blavatarUploader;
  /**
   * Registered at the end of onCreate's attach steps and unregistered in onDestroy, so the two
   * calls must stay paired across any change to the lifecycle methods.
   */
  @Inject
  com.squareup.otto.Bus eventBus;
  /**
   * Attached and started in onCreate; it answers through showColors, which fills recyclerViewColor
   * with the palette.
   */
  @Inject
  BodyColorPalettePresenter outfitColorController;
  @Inject
  DecoreColorPaletteAdapter colorPaletteAdapter;
  @Inject
  StickerPackagesPresenter stickerRegistrar;
  /**
   * Session store read in onCreate for the sentiment, gender and user id, and written in
   * submitBlavatar and showBlavatarUploadError.
   */
  @Inject
  AppPreferences userSession;

  /**
   * Rebuilt on every category click, so it always shows the group of the most recently clicked
   * category.
   */
  private StickerGridAdapter stickerAdapter;
  /**
   * Rebuilt by loadStickerCategories and loadOutfitCategories; its gridMode flag tells other
   * methods which of the two lists is on screen.
   */
  private StickerCategoryAdapter categoryAdapter;
  private Animation slideInAnimation;
  private Animation slideOutAnimation;
  /**
   * Intent list read in initMouthEditor; indexes 0 to 7 are the open mouth, closed mouth and
   * mouths 2 to 7, in the same order used for the backgrounds, the switch buttons and the JSON
   * blocks.
   */
  private ArrayList<String> croppedImagePaths;

  // body frame views
  private FrameLayout mOpenMouthFrame;
  /**
   * Each mouth has three views: an outer frame added to main_root, a padded background ImageView,
   * and a Sticker* layer of the same size stacked above it whose children must all be StickerView
   * instances, since several methods cast every child.
   */
  private FrameLayout StickerOpenMouthFrame;
  private ImageView body_Open_Mouth_Background;
  private FrameLayout mCloseMouthFrame;
  private FrameLayout StickerCloseMouthFrame;
  private ImageView body_Close_Mouth_Background;
  /**
   * Holds, from bottom to top, the body, top, shoes, bottom and dress images, then
   * StickerOutfitFrame; its size follows the body aspect ratio instead of the square canvas.
   */
  private FrameLayout mOutfitFrame;
  private FrameLayout StickerOutfitFrame;
  private ImageView body_image;
  private ImageView top_image;
  private ImageView bottom_image;
  private ImageView shoes_image;
  private ImageView dress_image;
  private FrameLayout mouth2Frame;
  private FrameLayout StickerMouth2Frame;
  private ImageView mouth2_background;
  private FrameLayout mouth3Frame;
  private FrameLayout StickerMouth3Frame;
  private ImageView mouth3_background;
  private FrameLayout mouth4Frame;
  private FrameLayout StickerMouth4Frame;
  private ImageView mouth4_background;
  private FrameLayout mouth5Frame;
  private FrameLayout StickerMouth5Frame;
  private ImageView mouth5_background;
  private FrameLayout mouth6Frame;
  private FrameLayout StickerMouth6Frame;
  private ImageView mouth6_background;
  private FrameLayout mouth7Frame;
  private FrameLayout StickerMouth7Frame;
  private ImageView mouth7_background;

  /**
   * Integer screen scale from initMouthEditor, rounded with Math.round, so a 1.5 scale becomes 2
   * and a 2.625 scale becomes 3; the capture steps divide by it to get back to 450.
   */
  private int density;
  /**
   * Index of the category last clicked in the category row; GridItemClickListener reads it to
   * choose between outfit, hand accessory and plain sticker handling.
   */
  private int currentCategoryIndex;
  private int mUserId;
  private RealmResults<StickerCategory> categories;
  /**
   * One list of selections per category row, so index n here must match adapter position n; both
   * load methods clear and refill it.
   */
  private List<List<StickerSelection>> categoryGroups;
  /**
   * Paid stickers currently placed; a non-empty list makes Save show the purchase prompt instead
   * of capturing.
   */
  private List<SingleStickerPurchase> mSingleStickerPurchase;
  private com.facebook.rebound.SpringSystem mSpringSystem;
  /**
   * Drives the bounce of imgBtnHide at the end of each slide-in; it keeps the library's default
   * spring settings, unlike the per-sticker springs.
   */
  private com.facebook.rebound.Spring mBodySpring;

  // outfit part paths of the first outfit
  private String mTopAccessory;
  private String mBottomAccessory;
  private String mShoesAccessory;
  /**
   * Snapshots of the part images taken just before the color screen opens and sent with the
   * SuitePart event.
   */
  private Bitmap bitmapTop;
  private Bitmap bitmapBottom;
  private Bitmap bitmapShoes;
  /**
   * Index of the merged group of type 7 categories, set by loadOutfitCategories as the last index
   * of categoryGroups.
   */
  private int lastCategoryIndex;
  /**
   * Outfit rows for the body style and gender; row 0 gives the starting outfit and loadOutfitParts
   * turns every row into a grid item.
   */
  private RealmResults<OutfitParts> outfitPartsList;

  /**
   * Bottom-part color button; colorApplyButton sends it as part type 2, between top (1) and shoes
   * (3).
   */
  @BindView(R.id.btn_middle) AppCompatImageButton btnMiddle;
  @BindView(R.id.btn_shoes) AppCompatImageButton btnShoes;
  @BindView(R.id.btnStickerBlabavatar) ImageButton btnStickerBlabavatar;
  @BindView(R.id.btnStickerCloseMouth) ImageButton btnStickerCloseMouth;
  @BindView(R.id.btnStickerMouth2) ImageButton btnStickerMouth2;
  @BindView(R.id.btnStickerMouth3) ImageButton btnStickerMouth3;
  @BindView(R.id.btnStickerMouth4) ImageButton btnStickerMouth4;
  @BindView(R.id.btnStickerMouth5) ImageButton btnStickerMouth5;
  @BindView(R.id.btnStickerMouth6) ImageButton btnStickerMouth6;
  @BindView(R.id.btnStickerMouth7) ImageButton btnStickerMouth7;
  @BindView(R.id.btnStickerOpenMouth) ImageButton btnStickerOpenMouth;
  @BindView(R.id.btn_top) AppCompatImageButton btnTop;
  /**
   * Toggles lnMouth and swaps its own arrow icon to match.
   */
  @BindView(R.id.downMoutsPaletteBtn) AppCompatImageButton downMoutsPaletteBtn;
  @BindView(R.id.gridView) GridView gridView;
  @BindView(R.id.hintmsg_decorate) TextView hintmsg_decorate;
  /**
   * Kept invisible while the outfit frame is shown and made visible when a mouth frame is chosen.
   */
  @BindView(R.id.imgBtnApplyAll) AppCompatImageButton imgBtnApplyAll;
  @BindView(R.id.imgBtnHide) AppCompatImageButton imgBtnHide;
  /**
   * Sliding sticker panel; isShown on it is the test every handler uses to decide whether a tap or
   * back press should close the panel first.
   */
  @BindView(R.id.ll_grid_root) LinearLayout ll_grid_root;
  @BindView(R.id.ln_color_palletes) LinearLayout lnColorPallteBtns;
  /**
   * Row of mouth switch buttons, hidden while the panel is open; its measured height also shrinks
   * the outfit frame in createFrameLayouts.
   */
  @BindView(R.id.ln_mouth) LinearLayout lnMouth;
  @BindView(R.id.rel_container) RelativeLayout mRelContainer;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.recyclerViewColor) RecyclerView recyclerViewColor;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_download) TextView tvDownload;

  // sticker placement data of every frame
  List<Map<String, Object>> openMouthJsonList = new ArrayList<>();
  /**
   * Sticker layouts per frame: openMouthJsonList is the open mouth, cm1 the closed mouth, cm2 to
   * cm7 mouths 2 to 7, and blaJsonList the outfit; each is replaced by collectStickerData during
   * its capture step.
   */
  List<Map<String, Object>> cm1JsonList = new ArrayList<>();
  List<Map<String, Object>> blaJsonList = new ArrayList<>();
  List<Map<String, Object>> cm2JsonList = new ArrayList<>();
  List<Map<String, Object>> cm3JsonList = new ArrayList<>();
  List<Map<String, Object>> cm4JsonList = new ArrayList<>();
  List<Map<String, Object>> cm5JsonList = new ArrayList<>();
  List<Map<String, Object>> cm6JsonList = new ArrayList<>();
  List<Map<String, Object>> cm7JsonList = new ArrayList<>();
  /**
   * Only its size is read, in Captured; when it is empty, size() - 1 is -1, so the panel-closing
   * tests there reduce to currentCategoryIndex == 0.
   */
  ArrayList<Object> stickerChildCount = new ArrayList<>();

  /**
   * Runs when the panel slides up: the mouth row is hidden at both start and end, and at the end
   * the hide button appears and bounces once.
   */
  Animation.AnimationListener animationSlideIn =
      new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
          lnMouth.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // Clears the finished view animation so later calls to startAnimation on the panel start
          // from a clean state.
          ll_grid_root.clearAnimation();
          imgBtnHide.setVisibility(View.VISIBLE);
          lnMouth.setVisibility(View.GONE);

          // Maps the spring value to a scale of 1 - value * 0.5, so value 0 keeps full size and
          // value 1 halves it; each slide-in end adds another listener to the same spring.
          mBodySpring.addListener(new com.facebook.rebound.SpringListener() {
            @Override
            public void onSpringUpdate(com.facebook.rebound.Spring spring) {
              // For example, a spring value of 0.4 gives 1 - 0.2 = 0.8.
              float scale = 1.0f - (float) spring.getCurrentValue() * 0.5f;
              imgBtnHide.setScaleX(scale);
              imgBtnHide.setScaleY(scale);
            }

            @Override
            public void onSpringAtRest(com.facebook.rebound.Spring spring) {
            }

            @Override
            public void onSpringActivate(com.facebook.rebound.Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(com.facebook.rebound.Spring spring) {
            }
          });

          // Both delays are counted from the same moment, so the spring is sent toward 1 (half
          // size) at 300 ms and back toward 0 (full size) 100 ms later, which may happen before it
          // reaches 1.
          new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              imgBtnHide.setVisibility(View.VISIBLE);
              mBodySpring.setEndValue(1.0);
            }
          }, 300);

          new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              mBodySpring.setEndValue(0.0);
            }
          }, 400);
        }
      };

  /**
   * Runs when the panel slides down; nothing happens until the animation ends, then every panel
   * part is hidden and the mouth row comes back.
   */
  Animation.AnimationListener animationSlideOut =
      new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          ll_grid_root.clearAnimation();
          // A view animation only moves the drawing, so without setting GONE here the panel would
          // be drawn in place again once the slide finishes.
          ll_grid_root.setVisibility(View.GONE);
          gridView.setVisibility(View.GONE);
          recyclerViewColor.setVisibility(View.GONE);
          imgBtnHide.setVisibility(View.GONE);
          lnMouth.setVisibility(View.VISIBLE);
        }
      };

  /**
   * Read from the "isSignup" extra in onCreate; captureOutfitAndSubmit tests it, and both of its
   * branches call submitBlavatar the same way.
   */
  boolean issignup = false;

  // image paths
  private String mOpenImagePath = null;
  /**
   * Each path stays null until its capture step saves the PNG; saveBitmapToStorage can also leave
   * it null when writing throws, or set it to an empty string when the folder cannot be made.
   */
  private String mCloseImagePath = null;
  private String mBlabavatarImagePath = null;
  private String mMouth2ImagePath = null;
  private String mMouth3ImagePath = null;
  private String mMouth4ImagePath = null;
  private String mMouth5ImagePath = null;
  private String mMouth6ImagePath = null;
  private String mMouth7ImagePath = null;
  /**
   * Holds 450 dp-like units until initMouthEditor multiplies it by density, for example 450 * 3 =
   * 1350 pixels, so that multiplication must run exactly once.
   */
  private int canvasWidth = 450;
  private int canvasHeight = 450;
  /**
   * Chooses the sticker layer for adding, removing, border hiding and Apply All;
   * createFrameLayouts and Captured set it together with frame visibility.
   */
  private FrameType mType = FrameType.OUTFIT;
  // outfit part
  private String mOutfitName = null;
  /**
   * Owner path of the chosen outfit, written to the JSON as mOutfitUrl.
   */
  private String mOutfitUrl = null;
  /**
   * Uncolored part image paths of the chosen outfit; they go to the JSON as topUrl, bottomUrl and
   * shoesUrl and to the color screen as default paths.
   */
  private String pathTopAccessoryDefault = null;
  private String pathBottomAccessoryDefault = null;
  private String pathShoesAccessoryDefault = null;
  /**
   * Starts at 1 and is replaced from the session in onCreate; it selects the outfit rows and is
   * written to the JSON.
   */
  private int mGender = 1;
  /**
   * Null selects the full flow with outfit, categories and JSON; non-null selects the mouth-only
   * flow that uploads with the sentiment.
   */
  private String mSentiment = null;
  /**
   * Grid items built from outfitPartsList; loadOutfitCategories puts them first when the list is
   * non-empty.
   */
  private List<StickerSelection> outfitCategoryData = new ArrayList<>();
  // hand side sticker
  private String stickerUrl_right = null;
  /**
   * Hand slots: each holds the local path of the accessory placed on that side or null when free;
   * updateStickerView frees a slot when its sticker is removed from the outfit.
   */
  private String stickerUrl_left = null;
  /**
   * The two labels are compared with contentEquals in the hand dialog to decide which slot the
   * accepted accessory fills.
   */
  private String[] hands = { "right side", "left side" };
  private String selectedHand = null;
  /**
   * Pixel inset, not dp, applied to every mouth background; on a 1350 pixel canvas the image keeps
   * a 950 pixel square.
   */
  private int sticky_padding = 200;
  /**
   * Pixels subtracted when sizing the body frame, both in the first estimate and in the
   * post-layout pass.
   */
  private int layoutBottomMargin = 230;
  // outfit part colors
  private String colorTopAccessory = "34ffe3";
  /**
   * Part colors sent with the upload and written to the JSON; SuitePartColored events replace them
   * when the user recolors a part.
   */
  private String colorBottomAccessory = "7b9fff";
  private String colorShoesAccessory = "bf8fff";
  /**
   * Taken from the body_style extra and used as the key when querying outfit rows.
   */
  private String mBodyStyleName = null;

  /**
   * Save refuses to capture while isStickerProcessing is true and isStickerApply is false, that
   * is, after a mouth sticker was added and before Apply All copied it.
   */
  private boolean isStickerApply = false;
  private boolean isStickerProcessing = false;
  private boolean showHint = false;
  private boolean isBodyAlertShow = false;
  private boolean isFirstLoad = false;

  /**
   * The base activity reads this to decide whether a signed-in user is required before the screen
   * opens.
   */
  @Override
  protected boolean isAuthRequired() {
    return true;
  }

  /**
   * Order matters here: the presenters are attached before anything can call back, loadOutfitParts
   * must fill outfitCategoryData before initMouthEditor builds the outfit categories, and the
   * springs are created last because only the slide-in listener uses them.
   */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    forceGarbageCollect();
    outfitColorController.attachView(this);
    outfitColorController.start();
    stickerRegistrar.attachView(this);
    blavatarUploader.attachView(this);
    eventBus.register(this);
    // The same extra is read again below without using the result; this assignment is the one that
    // keeps the value.
    issignup = getIntent().getBooleanExtra("isSignup", false);

    ChatRealmManager.getInstance(BlavatarDecoreActivity.this);

    // The repository must be initialized before the first query; categories is queried again by
    // both load methods.
    stickerDatabase = new StickerRepository();
    stickerDatabase.init();
    categories = stickerDatabase.findCategoriesByType(6, 7);

    categoryGroups = new ArrayList<>();

    setSupportActionBar(toolbar);
    // Clears the title so the toolbar shows only its own buttons.
    getSupportActionBar().setTitle(null);

    mSentiment = userSession.getSentiment();

    // getExtras must not be null here; the intent has to carry a body_style entry or at least some
    // extras.
    BodyStyleItem bodyStyle =
        this.getIntent().getExtras().getParcelable("body_style");
    if (bodyStyle != null) {
      mBodyStyleName = bodyStyle.getName();
    }

    if (userSession != null) {
      try {
        this.getIntent().getBooleanExtra("isSignup", false);
        // Signed-in users take gender and id from the sign-in result; otherwise the stored profile
        // data is used.
        if (userSession.getSignin().getResult() != null) {
          mGender =
              userSession.getSignin().getResult().getUserDetails().getGender();
          mUserId = userSession.getSignin()
              .getResult()
              .getUserDetails()
              .getUserId();
        } else {
          ResponseProfileData.ResultEntity result =
              userSession.getProfileData().getResult();
          // Any profile gender other than 1 becomes 2, so the value is always 1 or 2 on this path.
          mGender = result.getGender() == 1 ? 1 : 2;
          mUserId = result.getUserId();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // The outfit Realm must be opened before findOutfitPartsIfOpen can return rows.
    OutfitPartsRepository.getInstance().openRealm();

    outfitPartsList =
        OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(mBodyStyleName, mGender);
    // Row 0 is the starting outfit: its paths feed both the images shown now and the defaults
    // written to the JSON, mapping accessory to top, shoe type to bottom and top type to shoes as
    // written.
    if (outfitPartsList != null && outfitPartsList.size() > 0) {
      mTopAccessory = outfitPartsList.get(0).getAccessory();
      mBottomAccessory = outfitPartsList.get(0).getShoeType();
      mShoesAccessory = outfitPartsList.get(0).getTopType();

      mOutfitUrl = outfitPartsList.get(0).getOwnerName();

      pathTopAccessoryDefault = outfitPartsList.get(0).getAccessory();
      pathBottomAccessoryDefault = outfitPartsList.get(0).getShoeType();
      pathShoesAccessoryDefault = outfitPartsList.get(0).getTopType();
    }

    // Only the full flow needs outfit grid items; in sentiment mode outfitCategoryData stays
    // empty.
    if (mSentiment == null) {
      loadOutfitParts();
    }

    initMouthEditor();

    mSingleStickerPurchase = new ArrayList<>();

    // Registers for the greenrobot-annotated handlers below, including the sticky SuitePartColored
    // event posted by the color screen.
    GlobalEvent.getDefault().register(this);

    // init spring
    mSpringSystem = com.facebook.rebound.SpringSystem.create();
    mBodySpring = mSpringSystem.createSpring();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_sticker;
  }

  @Override
  public void initInjection() {
    BlabApplication.getInjector().inject(this);
  }

  /**
   * Sets up canvas size, frames, panel animations and the category list in that order, since
   * createFrameLayouts needs the final canvas size.
   */
  private void initMouthEditor() {
    croppedImagePaths = getIntent().getStringArrayListExtra("croppedimages");
    // Pixels per dp rounded to an int: a 2.625 scale gives 3, so the canvas becomes 1350 by 1350
    // pixels.
    density = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
            .getDisplayMetrics()));
    canvasWidth *= density;
    canvasHeight *= density;

    createFrameLayouts();

    slideInAnimation = AnimationUtils.loadAnimation(BlavatarDecoreActivity
        .this, R.anim.slide_in_bottom);
    slideOutAnimation = AnimationUtils.loadAnimation(BlavatarDecoreActivity
        .this, R.anim.slide_out_bottom);
    slideInAnimation.setAnimationListener(animationSlideIn);
    slideOutAnimation.setAnimationListener(animationSlideOut);

    // Marks the first launch as done in default preferences; the flag is written here and not read
    // again in this class.
    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(this);
    boolean isFirstLaunch =
        preferences.getBoolean("isFirstLaunch", true);

    if (isFirstLaunch) {
      SharedPreferences.Editor edit_first_launch = preferences.edit();
      edit_first_launch.putBoolean("isFirstLaunch", false);
      edit_first_launch.commit();
    }

    // Without a sentiment the outfit list with grid mode is shown first; otherwise only sticker
    // categories are offered.
    if (mSentiment == null) {
      loadOutfitCategories();
    } else {
      loadStickerCategories();
    }
  }

  /**
   * Builds all nine frames in main_root, sizes the outfit frame from the body ratio, loads the
   * cropped mouth images and sets which frame is visible first.
   */
  private void createFrameLayouts() {
    FrameLayout mainFrameLayout =
        (FrameLayout) BlavatarDecoreActivity.this.findViewById(R.id.main_root);

    // width / height ratio of the body image (521 x 937)
    final double bodyAspectRatio = 0.5560298826040555;
    // First estimate before layout: at density 3, 1350 - 230 = 1120 pixels high and (int)(0.55603
    // * 1120) = 622 pixels wide.
    int bodyFrameHeight = canvasHeight - layoutBottomMargin;
    mOutfitFrame = new FrameLayout(BlavatarDecoreActivity.this);
    int bodyFrameWidth = (int) (bodyAspectRatio * bodyFrameHeight);

    mainFrameLayout.addView(mOutfitFrame, new FrameLayout.LayoutParams
        (bodyFrameWidth, bodyFrameHeight, Gravity.CENTER));

    // Posted so it runs after lnMouth has been measured, because getHeight returns 0 before
    // layout; the image fields it uses are assigned further down in this method, before the
    // runnable can run.
    lnMouth.post(new Runnable() {
      @Override
      public void run() {
        // Fallback used when the theme has no actionBarSize attribute.
        int actionbarHeight = 56;

        TypedValue tv = new TypedValue();
        if (BlavatarDecoreActivity.this.getTheme()
            .resolveAttribute(R.attr.actionBarSize, tv, true)) {
          int actionbarPixels = TypedValue.complexToDimensionPixelSize(tv.data,
              getResources().getDisplayMetrics());
          actionbarHeight = (int) MediaUtils.pxToDp
              (BlavatarDecoreActivity.this.context, actionbarPixels);
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;
        // Subtracts the action bar twice plus the mouth row and bottom margin, for example 1920 -
        // (56 + 300 + 56 + 230) = 1278, giving a width of (int)(0.55603 * 1278) = 710.
        int bodyFrameHeight = screenHeight - (actionbarHeight
            + (lnMouth.getHeight() + actionbarHeight) + layoutBottomMargin);

        int bodyFrameWidth = (int) (bodyAspectRatio * bodyFrameHeight);
        FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(bodyFrameWidth, bodyFrameHeight,
                Gravity.CENTER);
        mOutfitFrame.setLayoutParams(params);

        // Adding order sets drawing order: body, top, shoes, bottom and dress are drawn first, and
        // the sticker layer added last stays on top.
        mOutfitFrame.addView(body_image, new FrameLayout.LayoutParams
            (bodyFrameWidth, bodyFrameHeight, Gravity.CENTER));
        mOutfitFrame.addView(top_image, new FrameLayout.LayoutParams
            (bodyFrameWidth, bodyFrameHeight, Gravity.CENTER));
        mOutfitFrame.addView(shoes_image, new FrameLayout.LayoutParams
            (bodyFrameWidth, bodyFrameHeight, Gravity.CENTER));
        mOutfitFrame.addView(bottom_image, new FrameLayout.LayoutParams
            (bodyFrameWidth, bodyFrameHeight, Gravity.CENTER));
        mOutfitFrame.addView(dress_image, new FrameLayout.LayoutParams
            (bodyFrameWidth, bodyFrameHeight, Gravity.CENTER));
        // The sticker layer uses the square canvas size rather than the body frame size.
        mOutfitFrame.addView(StickerOutfitFrame, new FrameLayout.LayoutParams
            (canvasWidth, canvasHeight, Gravity.CENTER));
      }
    });

    // Created after the post call but before the posted runnable executes, so the runnable sees
    // these views.
    body_image = new ImageView(BlavatarDecoreActivity.this);
    top_image = new ImageView(BlavatarDecoreActivity.this);
    bottom_image = new ImageView(BlavatarDecoreActivity.this);
    shoes_image = new ImageView(BlavatarDecoreActivity.this);
    dress_image = new ImageView(BlavatarDecoreActivity.this);

    StickerOutfitFrame = new FrameLayout(BlavatarDecoreActivity.this);

    body_image.setScaleType(ImageView.ScaleType.FIT_XY);
    top_image.setScaleType(ImageView.ScaleType.FIT_XY);
    bottom_image.setScaleType(ImageView.ScaleType.FIT_XY);
    shoes_image.setScaleType(ImageView.ScaleType.FIT_XY);
    dress_image.setScaleType(ImageView.ScaleType.FIT_XY);

    // Every mouth frame is added at the same centered position, so visibility alone decides which
    // one is seen.
    mOpenMouthFrame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mOpenMouthFrame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    body_Open_Mouth_Background = new ImageView(BlavatarDecoreActivity.this);
    body_Open_Mouth_Background.setScaleType(ImageView.ScaleType.FIT_XY);
    // The padding shrinks the photo inside the frame while the sticker layer keeps the full
    // canvas, leaving room to place stickers around the mouth.
    body_Open_Mouth_Background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mOpenMouthFrame.addView(body_Open_Mouth_Background, new FrameLayout
        .LayoutParams(canvasWidth, canvasHeight, Gravity.CENTER));
    StickerOpenMouthFrame = new FrameLayout(BlavatarDecoreActivity.this);
    mOpenMouthFrame.addView(StickerOpenMouthFrame,
        new FrameLayout.LayoutParams(canvasWidth, canvasHeight, Gravity
            .CENTER));

    mCloseMouthFrame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mCloseMouthFrame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    body_Close_Mouth_Background = new ImageView(BlavatarDecoreActivity.this);
    body_Close_Mouth_Background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    body_Close_Mouth_Background.setScaleType(ImageView.ScaleType.FIT_XY);
    mCloseMouthFrame.addView(body_Close_Mouth_Background, new FrameLayout
        .LayoutParams(canvasWidth, canvasHeight, Gravity.CENTER));
    StickerCloseMouthFrame = new FrameLayout(BlavatarDecoreActivity.this);
    mCloseMouthFrame.addView(StickerCloseMouthFrame,
        new FrameLayout.LayoutParams(canvasWidth, canvasHeight, Gravity
            .CENTER));
    mouth2Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mouth2Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth2_background = new ImageView(BlavatarDecoreActivity.this);
    mouth2_background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mouth2_background.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth2Frame.addView(mouth2_background, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    StickerMouth2Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mouth2Frame.addView(StickerMouth2Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth3Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mouth3Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth3_background = new ImageView(BlavatarDecoreActivity.this);
    mouth3_background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mouth3_background.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth3Frame.addView(mouth3_background, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    StickerMouth3Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mouth3Frame.addView(StickerMouth3Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth4Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mouth4Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth4_background = new ImageView(BlavatarDecoreActivity.this);
    mouth4_background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mouth4_background.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth4Frame.addView(mouth4_background, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    StickerMouth4Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mouth4Frame.addView(StickerMouth4Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth5Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mouth5Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth5_background = new ImageView(BlavatarDecoreActivity.this);
    mouth5_background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mouth5_background.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth5Frame.addView(mouth5_background, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    StickerMouth5Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mouth5Frame.addView(StickerMouth5Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth6Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mouth6Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth6_background = new ImageView(BlavatarDecoreActivity.this);
    mouth6_background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mouth6_background.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth6Frame.addView(mouth6_background, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    StickerMouth6Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mouth6Frame.addView(StickerMouth6Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth7Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mainFrameLayout.addView(mouth7Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    mouth7_background = new ImageView(BlavatarDecoreActivity.this);
    mouth7_background.setPadding(sticky_padding, sticky_padding,
        sticky_padding, sticky_padding);
    mouth7_background.setScaleType(ImageView.ScaleType.FIT_XY);
    mouth7Frame.addView(mouth7_background, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));
    StickerMouth7Frame = new FrameLayout(BlavatarDecoreActivity.this);
    mouth7Frame.addView(StickerMouth7Frame, new FrameLayout.LayoutParams
        (canvasWidth, canvasHeight, Gravity.CENTER));

    // Needs at least eight paths; with fewer, get throws, the catch skips every load after that
    // point, and the remaining frames keep empty backgrounds.
    if (croppedImagePaths != null) {
      try {
        System.gc();
        Glide.with(context)
            .load(croppedImagePaths.get(0))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(body_Open_Mouth_Background);
        Glide.with(context)
            .load(croppedImagePaths.get(1))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(body_Close_Mouth_Background);
        Glide.with(context)
            .load(croppedImagePaths.get(2))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(mouth2_background);
        Glide.with(context)
            .load(croppedImagePaths.get(3))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(mouth3_background);
        Glide.with(context)
            .load(croppedImagePaths.get(4))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(mouth4_background);
        Glide.with(context)
            .load(croppedImagePaths.get(5))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(mouth5_background);
        Glide.with(context)
            .load(croppedImagePaths.get(6))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(mouth6_background);
        Glide.with(context)
            .load(croppedImagePaths.get(7))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(mouth7_background);

        // mouth switcher buttons
        Glide.with(context)
            .load(croppedImagePaths.get(0))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerOpenMouth);
        Glide.with(context)
            .load(croppedImagePaths.get(1))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerCloseMouth);
        Glide.with(context)
            .load(croppedImagePaths.get(2))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerMouth2);
        Glide.with(context)
            .load(croppedImagePaths.get(3))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerMouth3);
        Glide.with(context)
            .load(croppedImagePaths.get(4))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerMouth4);
        Glide.with(context)
            .load(croppedImagePaths.get(5))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerMouth5);
        Glide.with(context)
            .load(croppedImagePaths.get(6))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerMouth6);
        Glide.with(context)
            .load(croppedImagePaths.get(7))
            .skipMemoryCache(true)
            .thumbnail(0.1f)
            .into(btnStickerMouth7);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Full flow: the outfit frame is shown first with the body style image and the starting part
    // images.
    if (mSentiment == null) {

      BodyStyleItem bodyStyle =
          this.getIntent().getExtras().getParcelable("body_style");

      // The timestamp signature gives each load a new cache key, so a changed file at the same
      // path is not served from an older cache entry.
      Glide.with(BlavatarDecoreActivity.this)
          .load(bodyStyle.getImagePath())
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .signature(new com.bumptech.glide.signature.StringSignature(String.valueOf
              (System.currentTimeMillis())))
          .into(body_image);
      // Part paths are plain file paths, so the file prefix makes Glide read them from local
      // storage.
      Glide.with(BlavatarDecoreActivity.this)
          .load("file:///" + mTopAccessory)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(top_image);
      Glide.with(BlavatarDecoreActivity.this)
          .load("file:///" + mBottomAccessory)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(bottom_image);
      Glide.with(BlavatarDecoreActivity.this)
          .load("file:///" + mShoesAccessory)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(shoes_image);

      Glide.with(BlavatarDecoreActivity.this)
          .load(bodyStyle.getImagePath())
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .into(btnStickerBlabavatar);

      lnColorPallteBtns.setVisibility(View.VISIBLE);
      mCloseMouthFrame.setVisibility(View.GONE);
      mOutfitFrame.setVisibility(View.VISIBLE);
      mOpenMouthFrame.setVisibility(View.GONE);
      mouth2Frame.setVisibility(View.GONE);
      mouth3Frame.setVisibility(View.GONE);
      mouth4Frame.setVisibility(View.GONE);
      mouth5Frame.setVisibility(View.GONE);
      mouth6Frame.setVisibility(View.GONE);
      mouth7Frame.setVisibility(View.GONE);

      mType = FrameType.OUTFIT;

      // Apply All copies mouth stickers only, so it is hidden while the outfit frame is active.
      imgBtnApplyAll.setVisibility(View.INVISIBLE);
    }
    else if (mSentiment != null) {
      mOutfitFrame.setVisibility(View.GONE);
      mOpenMouthFrame.setVisibility(View.VISIBLE);
      // Looks the button up again into a local of the same name and hides it, since the sentiment
      // flow has no outfit frame.
      ImageButton btnStickerBlabavatar =
          (ImageButton)findViewById(R.id.btnStickerBlabavatar);
      btnStickerBlabavatar.setVisibility(View.GONE);
      mType = FrameType.OPEN_MOUTH;
    }
    // Runs in both modes, so whichever frame was chosen above, all other mouth frames start
    // hidden.
    mCloseMouthFrame.setVisibility(View.GONE);
    mouth2Frame.setVisibility(View.GONE);
    mouth3Frame.setVisibility(View.GONE);
    mouth4Frame.setVisibility(View.GONE);
    mouth5Frame.setVisibility(View.GONE);
    mouth6Frame.setVisibility(View.GONE);
    mouth7Frame.setVisibility(View.GONE);

    // Tapping empty space on a frame closes the open panel or, when it is closed, hides every
    // sticker border.
    attachFrameClickListener(mOpenMouthFrame);
    attachFrameClickListener(mCloseMouthFrame);
    attachFrameClickListener(mOutfitFrame);
    attachFrameClickListener(mouth2Frame);
    attachFrameClickListener(mouth3Frame);
    attachFrameClickListener(mouth4Frame);
    attachFrameClickListener(mouth5Frame);
    attachFrameClickListener(mouth6Frame);
    attachFrameClickListener(mouth7Frame);
    // Enables high-quality drawing caches on all frames; renderViewToBitmap draws the view itself
    // and does not read these caches.
    mOpenMouthFrame.setDrawingCacheEnabled(true);
    mOpenMouthFrame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mOpenMouthFrame.buildDrawingCache(true);
    mCloseMouthFrame.setDrawingCacheEnabled(true);
    mCloseMouthFrame.setDrawingCacheQuality(
        View.DRAWING_CACHE_QUALITY_HIGH);
    mCloseMouthFrame.buildDrawingCache(true);
    mOutfitFrame.setDrawingCacheEnabled(true);
    mOutfitFrame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mOutfitFrame.buildDrawingCache(true);
    mouth2Frame.setDrawingCacheEnabled(true);
    mouth2Frame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth2Frame.buildDrawingCache(true);
    mouth3Frame.setDrawingCacheEnabled(true);
    mouth3Frame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth3Frame.buildDrawingCache(true);
    mouth4Frame.setDrawingCacheEnabled(true);
    mouth4Frame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth4Frame.buildDrawingCache(true);
    mouth5Frame.setDrawingCacheEnabled(true);
    mouth5Frame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth5Frame.buildDrawingCache(true);
    mouth6Frame.setDrawingCacheEnabled(true);
    mouth6Frame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth6Frame.buildDrawingCache(true);
    mouth7Frame.setDrawingCacheEnabled(true);
    mouth7Frame.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    mouth7Frame.buildDrawingCache(true);
  }

  /**
   * The else-if repeats the negation of the first test, so exactly one of the two actions runs on
   * each tap.
   */
  private void attachFrameClickListener(FrameLayout frame) {
    frame.setOnClickListener(new View.OnClickListener() {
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

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    eventBus.unregister(this);
    GlobalEvent.getDefault().unregister(this);
  }

  /**
   * Turns every outfit row into a grid item; when outfitPartsList is null the size call throws,
   * the catch swallows it and outfitCategoryData stays empty.
   */
  private void loadOutfitParts() {
    try {
      String mediaPath =
          Environment.getExternalStorageDirectory().getAbsolutePath() +
              ExtraKeys.pathSeparator
              + ExtraKeys.appFolderName + "/.stickerimages/";
      String mediaFilepath = mediaPath + ExtraKeys.outfitsSuffix;

      new File(mediaFilepath).list();
      for (int i = 0; i < outfitPartsList.size(); i++) {
        StickerSubCategory subCategory = new StickerSubCategory();
        StickerSelection sticker = new StickerSelection();

        // The item id is its row index, and types 5 keep these items out of the type 7 merge in
        // loadOutfitCategories.
        subCategory.setId(i);
        subCategory.setLocalPath(outfitPartsList.get(i).getOwnerName());
        subCategory.setType(5);
        subCategory.setServerCategoryType(5);
        sticker.setSubCategory(subCategory);
        sticker.setOutfitParts(outfitPartsList.get(i));
        outfitCategoryData.add(sticker);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hides the download label once a sticker download reports completion; events that are not
   * downloaded leave it as it is.
   */
  @Subscribe public void
  onMessageEvent(final GaltenoEvent.StickerDownloadStatus event) {
    if (event != null) {
      if (event.isDownloaded()) {
        tvDownload.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      Log.d("TouchTest", "Touch down");
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      Log.d("TouchTest", "Touch up");
      hideAllStickerBorders();
    }
    return true;
  }

  @Override
  public void onBackPressed() {
    if (ll_grid_root.isShown()) {
      ll_grid_root.startAnimation(slideOutAnimation);
    } else {
      super.onBackPressed();
    }
  }

  @OnClick(R.id.imgBtnBack) public void onButtonClick(View view) {
    switch (view.getId()) {
      case R.id.imgBtnBack:
        finish();
        break;
    }
  }

  /**
   * Builds the plain sticker category row: adapters are notified after clearing, then each
   * category with at least one sub-category adds one name and one group at matching indexes, and
   * the adapter is created without grid mode.
   */
  private void loadStickerCategories() {
    categoryGroups.clear();
    categories = null;

    if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();

    if (stickerAdapter != null) stickerAdapter.notifyDataSetChanged();

    // Categories with no sub-categories add neither a name nor a group, so names and groups keep
    // the same length.
    categories = stickerDatabase.findCategoriesByType(6, 7);

    List<StickerSelection> items;

    List<String> categoryNames = new ArrayList<>();
    for (int c = 0; c < categories.size(); c++) {
      int categoryType = categories.get(c).getCategoryType();
      int stickerPacketId = categories.get(c).getStickerPacketId();
      items = new ArrayList<>();

      RealmResults<StickerSubCategory> subCategories =
          stickerDatabase.findSubCategories(categoryType, stickerPacketId);
      for (int i = 0; i < subCategories.size(); i++) {
        StickerSelection sticker = new StickerSelection();
        sticker.setSubCategory(subCategories.get(i));
        items.add(sticker);
      }
      if (items != null && items.size() > 0) {
        categoryNames.add(categories.get(c).getIconPath());
        List<StickerSelection> group = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
          group.add(items.get(index));
        }
        categoryGroups.add(group);
      }
    }
    // With no non-empty category the previous adapter stays on the RecyclerView.
    if (categoryGroups.size() > 0) {
      categoryAdapter =
          new StickerCategoryAdapter(categoryNames, categoryGroups, false);
      recyclerView.setLayoutManager(
          new LinearLayoutManager(BlavatarDecoreActivity.this, LinearLayoutManager.HORIZONTAL,
              false));
      recyclerView.setAdapter(categoryAdapter);
    }
  }

  /**
   * Builds the outfit screen list in grid mode: the outfit group first, then each non-empty
   * category, after which every group whose first item has type 7 is merged into one group placed
   * last.
   */
  private void loadOutfitCategories() {
    boolean isStickerInitial = true;
    try {
      categoryGroups.clear();
      categories = null;

      if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();

      if (stickerAdapter != null) stickerAdapter.notifyDataSetChanged();

      categories = stickerDatabase.findCategoriesForTypes(6, 7);

      // An empty outfit list adds no group, so the first category group takes index 0 and the
      // outfit branch of the grid click applies to it.
      if (outfitCategoryData.size() > 0)
        categoryGroups.add(outfitCategoryData);

      List<String> categoryNames = new ArrayList<>();
      if (outfitCategoryData.size() > 0) {
        String ownerName = outfitCategoryData.get(0).getOutfitParts().getOwnerName();

        // Uses the outfit owner image as the first thumbnail when that file exists, and falls back
        // to the accessory image path otherwise.
        boolean isDefaultImage =
            FileUtils.fileExists(ownerName);

        if (isDefaultImage) {
          categoryNames.add(ownerName);
        } else {
          categoryNames.add(outfitCategoryData.get(0).getOutfitParts().getAccessory());
        }
      }
      List<StickerSelection> items;
      for (int c = 0; c < categories.size(); c++) {
        int categoryType = categories.get(c).getCategoryType();
        int stickerPacketId = categories.get(c).getStickerPacketId();

        items = new ArrayList<>();

        RealmResults<StickerSubCategory> subCategories =
            stickerDatabase.findSubCategories(categoryType, stickerPacketId);
        for (int i = 0; i < subCategories.size(); i++) {
          StickerSelection sticker = new StickerSelection();
          sticker.setSubCategory(subCategories.get(i));
          items.add(sticker);
        }

        if (items != null && items.size() > 0) {

          // only the first outfit category gets a name entry
          if (categoryType == 7 && isStickerInitial) {
            categoryNames.add(categories.get(c).getIconPath());
            isStickerInitial = false;
          } else if (categoryType < 7) {
            categoryNames.add(categories.get(c).getIconPath());
          }

          List<StickerSelection> group = new ArrayList<>();
          for (int index = 0; index < items.size(); index++) {
            group.add(items.get(index));
          }
          categoryGroups.add(group);
        }
      }

      // merge all outfit groups into one group placed last
      List<List<StickerSelection>> tempCategoryGroups = new ArrayList<>();
      List<List<StickerSelection>> finalCategoryGroups = new ArrayList<>();
      List<StickerSelection> tempList = new ArrayList<>();
      for (int index = 0; index < categoryGroups.size(); index++) {
        if (categoryGroups.get(index).get(0)
            .getSubCategory()
            .getType() == 7) {
          List<StickerSelection> group = categoryGroups.get(index);
          for (int row = 0; row < group.size(); row++) {
            tempList.add(group.get(row));
          }
        } else {
          tempCategoryGroups.add(categoryGroups.get(index));
        }
      }

      // The merged list is added even when no type 7 group exists, so categoryGroups always ends
      // with one group after this point.
      finalCategoryGroups.add(tempList);
      categoryGroups.clear();
      if (tempCategoryGroups.size() > 0)
        categoryGroups.addAll(tempCategoryGroups);

      if (finalCategoryGroups.size() > 0)
        categoryGroups.addAll(finalCategoryGroups);

      // Index of that last merged group, for example 3 in the example above.
      lastCategoryIndex = categoryGroups.size();
      lastCategoryIndex--;

      if (categoryGroups.size() > 0) {
        categoryAdapter =
            new StickerCategoryAdapter(categoryNames, categoryGroups, true);
        recyclerView.setLayoutManager(
            new LinearLayoutManager(BlavatarDecoreActivity.this, LinearLayoutManager.HORIZONTAL,
                false));
        recyclerView.setAdapter(categoryAdapter);

        // With no outfit data this get(0) throws after the adapter is already set; the catch
        // swallows it and mOutfitName keeps its previous value.
        mOutfitName = outfitCategoryData.get(0).getOutfitParts().getStyleType();
        Logger.log(mOutfitName);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Subscribe public void
  onMessageEvent(GaltenoEvent.UpdatePurchaseSticker event) {

    if (event != null && event.getList().size() > 0) {

      List<SingleStickerPurchase> singleStickerPurchases =
          new ArrayList<>();
      int purchaseId;
      int purchaseCategoryID;
      int eventId;
      int eventCategoryID;
      for (int i = 0; i < event.getList().size(); i++) {
        if (!event.getList().get(i).isLocked()) {
          // Reads the current list by the event's index, so mSingleStickerPurchase must hold at
          // least as many entries as the event list.
          purchaseId = mSingleStickerPurchase.get(i).getID();
          purchaseCategoryID =
              mSingleStickerPurchase.get(i).getStickerCategoryID();

          eventId = event.getList().get(i).getID();
          eventCategoryID =
              event.getList().get(i).getStickerCategoryID();

          // For example, current entry id 5 in category 2 and an unlocked event entry with the
          // same pair is dropped, so an unlocked sticker leaves the paid list.
          if (purchaseId != eventId ||
              purchaseCategoryID != eventCategoryID) {
            singleStickerPurchases.add(event.getList().get(i));
          }
        } else {
          singleStickerPurchases.add(event.getList().get(i));
        }
      }

      // The old list is cleared even when every entry was dropped, which then lets Save proceed
      // without the purchase prompt.
      mSingleStickerPurchase.clear();

      if (singleStickerPurchases.size() > 0) {
        mSingleStickerPurchase.addAll(singleStickerPurchases);
      }
    }
  }

  @Override
  public void onMessage(String value) {

  }

  /**
   * The static listener must be set before the store starts so purchase results reach this screen.
   */
  private void openStickerStore() {
    StickerPurchaseActivity.setListener(this);
    startActivity(new Intent(this, StickerPurchaseActivity.class));
  }

  private void forceGarbageCollect() {
    System.gc();
  }

  /**
   * Returns null when decoding fails or throws; callers such as cloneStickerView then build a
   * drawable from that null bitmap.
   */
  public static Bitmap decodeBitmapFile(Context context, String path) {
    Bitmap bitmap = null;
    try {
      bitmap = BitmapFactory.decodeFile(path, AppUtils.createDecodeOptions());
    } catch (Exception e) {
    }
    return bitmap;
  }

  /**
   * Uses the layout params size rather than the measured size, so a mouth frame renders at the
   * full canvas, for example 1350 by 1350 at 4 bytes a pixel, about 7.3 MB.
   */
  private Bitmap renderViewToBitmap(View view) {
    forceGarbageCollect();
    Bitmap bmp = Bitmap.createBitmap(view.getLayoutParams().width,
        view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    // Lays the view out at the origin with the params size so draw covers the whole bitmap even if
    // the view was last laid out elsewhere.
    view.layout(0, 0, view.getLayoutParams().width,
        view.getLayoutParams().height);
    view.draw(canvas);
    return bmp;
  }

  /**
   * Images loaded by Glide hold a GlideBitmapDrawable, while images recolored through
   * setImageBitmap hold a BitmapDrawable, so the cast falls back from one to the other; an
   * ImageView with no drawable throws an uncaught NullPointerException.
   */
  private Bitmap extractBitmap(ImageView image) {
    Bitmap result;
    try {
      // drawable loaded by Glide
      result =
          ((GlideBitmapDrawable)image.getDrawable()
              .getCurrent()).getBitmap();
    } catch (ClassCastException e) {
      // drawable set directly as a bitmap
      result =
          ((BitmapDrawable)image.getDrawable().getCurrent()).getBitmap();
    }
    return result;
  }

  @Override
  public void showUpdateResult(ResponseSimpleModel responseSimpleModel) {

  }

  /**
   * Builds a new StickerView with the same image, size, margins and rotations as the source. When
   * called on the UI thread, as Apply All does, runOnUiThread runs the body at once, so the clone
   * is complete when returned.
   */
  private StickerView cloneStickerView(final StickerView view) {
    final StickerView stickerView = new StickerView(this);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        System.gc();
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f,
            getResources().getDisplayMetrics());
        // Each clone decodes the sticker file again, so every copy owns a separate bitmap.
        Bitmap bitmap =
            decodeBitmapFile(BlavatarDecoreActivity.this, view.getStickerImageURI());
        stickerView.setStickerImageURI(view.getStickerImageURI());
        BitmapDrawable imageDrawable = new BitmapDrawable(bitmap);
        BitmapDrawable pushImageDrawable = new BitmapDrawable
            (getResources(), BitmapFactory.decodeResource(getResources(),
                R.drawable.resize_btn));

        stickerView.setmCenterInParent(false);
        stickerView.setmImageDrawable(imageDrawable);
        stickerView.setmPushImageDrawable(pushImageDrawable);

        // Clones get a 40 dp resize button while stickers added from the grid get 60 dp.
        stickerView.setmPushImageWidth(40 * density);
        stickerView.setmPushImageHeight(density * 40);

        FrameLayout.LayoutParams borderParam =
            ((FrameLayout.LayoutParams)view.getBorderLayoutView()
                .getLayoutParams());
        FrameLayout.LayoutParams resizeParam =
            ((FrameLayout.LayoutParams)view.getResizeButtonView()
                .getLayoutParams());
        FrameLayout.LayoutParams stickerImageParam =
            ((FrameLayout.LayoutParams)view.getStickerImageView()
                .getLayoutParams());

        // Copies the image size and margins into the view's own fields, then applies matching
        // layout params and rotation to the border, resize button and image views below.
        stickerView.setmImageWidth(stickerImageParam.width);
        stickerView.setmImageHeight(stickerImageParam.height);
        stickerView.setmTop(stickerImageParam.topMargin);
        stickerView.setmLeft(stickerImageParam.leftMargin);

        FrameLayout.LayoutParams newBorderParam =
            new FrameLayout.LayoutParams(borderParam.width,
                borderParam.height);
        newBorderParam.leftMargin = borderParam.leftMargin;
        newBorderParam.topMargin = borderParam.topMargin;
        stickerView.getBorderLayoutView()
            .setLayoutParams(newBorderParam);
        stickerView.getBorderLayoutView()
            .setRotation(view.getBorderLayoutView().getRotation());

        FrameLayout.LayoutParams newResizeParam =
            new FrameLayout.LayoutParams(resizeParam.width,
                resizeParam.height);
        newResizeParam.leftMargin = resizeParam.leftMargin;
        newResizeParam.topMargin = resizeParam.topMargin;
        stickerView.getResizeButtonView()
            .setLayoutParams(newResizeParam);
        stickerView.getResizeButtonView()
            .setRotation(view.getResizeButtonView().getRotation());

        FrameLayout.LayoutParams newStickerImageParam =
            new FrameLayout.LayoutParams(stickerImageParam.width,
                stickerImageParam.height);
        newStickerImageParam.leftMargin = stickerImageParam.leftMargin;
        newStickerImageParam.topMargin = stickerImageParam.topMargin;
        stickerView.getStickerImageView()
            .setLayoutParams(newStickerImageParam);
        stickerView.getStickerImageView()
            .setRotation(view.getStickerImageView().getRotation());
      }
    });
    return stickerView;
  }

  /**
   * Writes a PNG into the Galteno folder on external storage, replacing any file of the same name;
   * the quality value has no effect for PNG. Returns the path, an empty string when the folder
   * cannot be created, or null when writing throws.
   */
  private String saveBitmapToStorage(Bitmap finalBitmap, String imgName) {
    forceGarbageCollect();
    String result = null;
    try {
      File root = new File(Environment.getExternalStorageDirectory()
          + "/Galteno");
      // Treats an existing folder and a newly created one the same way; only a failed mkdirs sets
      // the empty string result.
      if (root.exists() || root.mkdirs()) {
        result = root.getPath() + File.separator + imgName;
        File imageFile = new File(result);
        // createNewFile returns false for an existing file, and the stream below truncates it,
        // which is how an older PNG is replaced.
        imageFile.createNewFile();
        FileOutputStream fileOut = new FileOutputStream(imageFile);
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
        fileOut.close();
      } else {
        // folder could not be created
        result = "";
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Copies each map entry into a JSONObject; a null value removes the key, and a NaN or infinite
   * rotation makes put throw JSONException.
   */
  private static JSONObject mapToJson(Map<String, Object> map) throws JSONException {
    Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
    JSONObject object = new JSONObject();
    while (iterator.hasNext()) {
      Map.Entry<String, Object> entry = iterator.next();
      object.put(entry.getKey(), entry.getValue());
    }
    return object;
  }

  /**
   * Adds on the UI thread and invalidates so the new sticker is drawn; on the UI thread
   * runOnUiThread runs this immediately.
   */
  private void addStickerToLayout(final FrameLayout layout, final StickerView stickerView) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        layout.addView(stickerView);
        stickerView.invalidate();
      }
    });
  }

  /**
   * First step of the save chain: every step waits 2000 ms, captures its frame only if it is
   * visible, then hides it, shows the next frame and schedules the next step, so eight mouths take
   * at least 16 s.
   */
  private void captureOpenMouth() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // If the frame is not visible yet the step schedules itself again after another 2000 ms
        // instead of capturing.
        if (mOpenMouthFrame.getVisibility() == View.VISIBLE) {
          openMouthJsonList = collectStickerData
              (StickerOpenMouthFrame);

          Bitmap p = renderViewToBitmap(mOpenMouthFrame);
          // Scales back to 450 by 450 because canvasWidth / density is 1350 / 3 = 450 at density
          // 3, whatever the screen scale.
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mOpenImagePath = saveBitmapToStorage(p,
                "A_Image.png");
          }

          // Showing the next frame before its step runs is what lets that step's visibility check
          // pass.
          mOpenMouthFrame.setVisibility(View.GONE);
          mCloseMouthFrame.setVisibility(View.VISIBLE);
          captureCloseMouth();
        } else {
          captureOpenMouth();
        }
      }
    }, 2000);
  }

  /**
   * Same pattern as captureOpenMouth for the closed mouth, saving B_Image.png and passing control
   * to mouth 2.
   */
  private void captureCloseMouth() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mCloseMouthFrame.getVisibility() == View.VISIBLE) {
          cm1JsonList =
              collectStickerData(StickerCloseMouthFrame);
          Bitmap p = renderViewToBitmap(mCloseMouthFrame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mCloseImagePath = saveBitmapToStorage(p,
                "B_Image.png");
          }
          mCloseMouthFrame.setVisibility(View.GONE);
          mouth2Frame.setVisibility(View.VISIBLE);
          captureMouth2();
        } else {
          captureCloseMouth();
        }
      }
    }, 2000);
  }

  /**
   * Same pattern for mouth 2, saving C_Image.png and passing control to mouth 3.
   */
  private void captureMouth2() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth2Frame.getVisibility() == View.VISIBLE) {
          cm2JsonList =
              collectStickerData(StickerMouth2Frame);
          Bitmap p = renderViewToBitmap(mouth2Frame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mMouth2ImagePath =
                saveBitmapToStorage(p, "C_Image.png");
          }
          mouth2Frame.setVisibility(View.GONE);
          mouth3Frame.setVisibility(View.VISIBLE);
          captureMouth3();
        } else {
          captureMouth2();
        }
      }
    }, 2000);
  }

  /**
   * Same pattern for mouth 3, saving D_Image.png and passing control to mouth 4.
   */
  private void captureMouth3() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth3Frame.getVisibility() == View.VISIBLE) {
          cm3JsonList =
              collectStickerData(StickerMouth3Frame);
          Bitmap p = renderViewToBitmap(mouth3Frame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mMouth3ImagePath =
                saveBitmapToStorage(p, "D_Image.png");
          }
          mouth3Frame.setVisibility(View.GONE);
          mouth4Frame.setVisibility(View.VISIBLE);
          captureMouth4();
        } else {
          captureMouth3();
        }
      }
    }, 2000);
  }

  /**
   * Same pattern for mouth 4, saving E_Image.png and passing control to mouth 5.
   */
  private void captureMouth4() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth4Frame.getVisibility() == View.VISIBLE) {
          cm4JsonList =
              collectStickerData(StickerMouth4Frame);
          Bitmap p = renderViewToBitmap(mouth4Frame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mMouth4ImagePath =
                saveBitmapToStorage(p, "E_Image.png");
          }
          mouth4Frame.setVisibility(View.GONE);
          mouth5Frame.setVisibility(View.VISIBLE);
          captureMouth5();
        } else {
          captureMouth4();
        }
      }
    }, 2000);
  }

  /**
   * Same pattern for mouth 5, saving F_Image.png and passing control to mouth 6.
   */
  private void captureMouth5() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth5Frame.getVisibility() == View.VISIBLE) {
          cm5JsonList =
              collectStickerData(StickerMouth5Frame);
          Bitmap p = renderViewToBitmap(mouth5Frame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mMouth5ImagePath =
                saveBitmapToStorage(p, "F_Image.png");
          }
          mouth5Frame.setVisibility(View.GONE);
          mouth6Frame.setVisibility(View.VISIBLE);
          captureMouth6();
        } else {
          captureMouth5();
        }
      }
    }, 2000);
  }

  /**
   * Same pattern for mouth 6, saving G_Image.png and passing control to mouth 7.
   */
  private void captureMouth6() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth6Frame.getVisibility() == View.VISIBLE) {
          cm6JsonList =
              collectStickerData(StickerMouth6Frame);
          Bitmap p = renderViewToBitmap(mouth6Frame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mMouth6ImagePath =
                saveBitmapToStorage(p, "G_Image.png");
          }
          mouth6Frame.setVisibility(View.GONE);
          mouth7Frame.setVisibility(View.VISIBLE);
          captureMouth7();
        } else {
          captureMouth6();
        }
      }
    }, 2000);
  }

  /**
   * Last mouth step: after saving H_Image.png it either uploads the eight mouths with the
   * sentiment or shows the outfit frame for the final capture.
   */
  private void captureMouth7() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mouth7Frame.getVisibility() == View.VISIBLE) {
          cm7JsonList =
              collectStickerData(StickerMouth7Frame);
          Bitmap p = renderViewToBitmap(mouth7Frame);
          p = Bitmap.createScaledBitmap(p, canvasWidth / density,
              canvasHeight / density, true);
          if (p != null) {
            mMouth7ImagePath =
                saveBitmapToStorage(p, "H_Image.png");
          }

          // with a sentiment only the mouths are uploaded
          if (mSentiment != null) {
            hideProgress();
            // Only null stops the upload; an empty path from a folder failure passes this check.
            if (mOpenImagePath != null &&
                mCloseImagePath != null &&
                mMouth2ImagePath != null &&
                mMouth3ImagePath != null &&
                mMouth4ImagePath != null &&
                mMouth5ImagePath != null &&
                mMouth6ImagePath != null &&
                mMouth7ImagePath != null) {

              // The list order, open, closed, then mouths 2 to 7, is the order the sentiment
              // upload receives.
              final ArrayList<String> intentData =
                  new ArrayList<>();
              intentData.add(mOpenImagePath);
              intentData.add(mCloseImagePath);
              intentData.add(mMouth2ImagePath);
              intentData.add(mMouth3ImagePath);
              intentData.add(mMouth4ImagePath);
              intentData.add(mMouth5ImagePath);
              intentData.add(mMouth6ImagePath);
              intentData.add(mMouth7ImagePath);

              if (mSentiment != null) {
                showProgress();
                blavatarUploader.uploadImagesWithSentiment(
                    intentData, mSentiment);
              }
            }
          } else {
            // Without a sentiment the outfit frame is made visible so captureOutfitAndSubmit
            // passes its visibility check.
            mouth7Frame.setVisibility(View.GONE);
            mOutfitFrame.setVisibility(View.VISIBLE);
            captureOutfitAndSubmit();
          }
        } else {
          captureMouth7();
        }
      }
    }, 2000);
  }

  /**
   * Final step, reached from captureMouth7 when mSentiment is null: captures the outfit, saves the
   * colored parts, writes the JSON and submits, so the whole chain takes at least 18 s.
   */
  private void captureOutfitAndSubmit() {
    forceGarbageCollect();
    new android.os.Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mOutfitFrame.getVisibility() == View.VISIBLE) {

          final BodyStyleItem bodyStyle =
              getIntent().getExtras().getParcelable("body_style");

          blaJsonList =
              collectStickerData(StickerOutfitFrame);
          Bitmap p = renderViewToBitmap(mOutfitFrame);
          // The outfit is scaled to a fixed 521 by 937 pixels regardless of the frame's on-screen
          // size.
          p = Bitmap.createScaledBitmap(p, 521, 937, true);
          if (p != null) {
            mBlabavatarImagePath =
                saveBitmapToStorage(p, "outfit.png");
          }

          // Saves the current part images, colored or not, so the JSON can point to them;
          // extractBitmap throws if a part image has no drawable.
          String topUrl = saveBitmapToStorage(
              extractBitmap(top_image), "top_colored.png");
          String bottomUrl = saveBitmapToStorage(
              extractBitmap(bottom_image), "bottom_colored.png");
          String shoesUrl = saveBitmapToStorage(
              extractBitmap(shoes_image), "shoes_colored.png");

          // The JSON is written before the null checks below, so it is produced even if a path is
          // missing and no upload follows.
          saveBlavatarJson(openMouthJsonList, cm1JsonList,
              cm2JsonList, cm3JsonList, cm4JsonList,
              cm5JsonList, cm6JsonList, cm7JsonList,
              blaJsonList, bodyStyle, topUrl, bottomUrl,
              shoesUrl);

          hideProgress();

          if (mOpenImagePath != null &&
              mCloseImagePath != null &&
              mBlabavatarImagePath != null &&
              mMouth2ImagePath != null &&
              mMouth3ImagePath != null &&
              mMouth4ImagePath != null &&
              mMouth5ImagePath != null &&
              mMouth6ImagePath != null &&
              mMouth7ImagePath != null) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("body_style", bodyStyle);

            Intent intent = new Intent();

            intent.putExtra("mOpenImagePath",
                mOpenImagePath);
            intent.putExtra("mCloseImagePath",
                mCloseImagePath);
            intent.putExtra("mBlabavatarImagePath",
                mBlabavatarImagePath);
            intent.putExtra("mMouth2ImagePath",
                mMouth2ImagePath);
            intent.putExtra("mMouth3ImagePath",
                mMouth3ImagePath);
            intent.putExtra("mMouth4ImagePath",
                mMouth4ImagePath);
            intent.putExtra("mMouth5ImagePath",
                mMouth5ImagePath);
            intent.putExtra("mMouth6ImagePath",
                mMouth6ImagePath);
            intent.putExtra("mMouth7ImagePath",
                mMouth7ImagePath);
            intent.putExtra("mOutfitName", mOutfitName);
            intent.putExtras(bundle);
            intent.putExtra("sentiment", mSentiment);

            // Eight mouth paths first and the outfit image last at index 8; submitBlavatar reads
            // indexes 0 and 1 as the open and closed mouth.
            ArrayList<String> intentData = new ArrayList<>();
            intentData.add(mOpenImagePath);
            intentData.add(mCloseImagePath);
            intentData.add(mMouth2ImagePath);
            intentData.add(mMouth3ImagePath);
            intentData.add(mMouth4ImagePath);
            intentData.add(mMouth5ImagePath);
            intentData.add(mMouth6ImagePath);
            intentData.add(mMouth7ImagePath);
            intentData.add(mBlabavatarImagePath);

            // Returns the paths with result code 113 and closes when a sentiment is set; otherwise
            // the images are uploaded.
            if (mSentiment != null) {
              setResult(113, intent);
              finish();
            } else if (issignup) {
              submitBlavatar(intentData, mOutfitName, bodyStyle);
            } else {
              submitBlavatar(intentData, mOutfitName, bodyStyle);
            }
          }
        } else {
          captureOutfitAndSubmit();
        }
      }
    }, 2000);
  }

  /**
   * Stores the open mouth as both the GIF image and the open mouth image, the closed mouth
   * separately, and starts the upload whose result arrives in showBlavatarUploaded or
   * showBlavatarUploadError.
   */
  private void submitBlavatar(ArrayList<String> imagePaths, String outfitName,
                              BodyStyleItem bodyStyle) {

    forceGarbageCollect();

    showProgress();

    userSession.saveGifImage("" + imagePaths.get(0));
    userSession.saveOpenMouthImage(imagePaths.get(0));
    userSession.saveClosedMouthImage(imagePaths.get(1));

    // Sends the hand accessory paths, which may be null, and the three part colors with the
    // images.
    blavatarUploader.uploadBlabavatar(imagePaths, outfitName, bodyStyle,
        stickerUrl_right, stickerUrl_left, colorTopAccessory,
        colorBottomAccessory, colorShoesAccessory, false);

  }

  /**
   * Writes one JSON holding a block per mouth (crop path and sticker list), an outfit block, the
   * user id, the gender, and the hand sticker paths when set. croppedImagePaths must hold at least
   * eight paths, and only JSONException is caught. Each key is accumulated once, so it acts like
   * put, and a null value adds no key.
   */
  private void saveBlavatarJson(List<Map<String, Object>> openMouthList,
                                List<Map<String, Object>> closeMouthList,
                                List<Map<String, Object>> mouth2List,
                                List<Map<String, Object>> mouth3List,
                                List<Map<String, Object>> mouth4List,
                                List<Map<String, Object>> mouth5List,
                                List<Map<String, Object>> mouth6List,
                                List<Map<String, Object>> mouth7List,
                                List<Map<String, Object>> outfitList,
                                BodyStyleItem bodyStyle, String topColoredPath,
                                String bottomColoredPath, String shoesColoredPath) {
    try {
      JSONObject blavatarJson = new JSONObject();

      JSONObject openMouthJson = new JSONObject();
      // croppedImagePaths must hold eight entries; a shorter list throws
      // IndexOutOfBoundsException, which the JSONException catch does not handle.
      openMouthJson.accumulate("openMouthUrl", croppedImagePaths.get(0));
      JSONArray openMouthStickers = new JSONArray();
      for (Map<String, Object> map : openMouthList) {
        openMouthStickers.put(mapToJson(map));
      }
      openMouthJson.accumulate("stickers", openMouthStickers);
      blavatarJson.accumulate("openMouth", openMouthJson);

      JSONObject closeMouthJson = new JSONObject();
      closeMouthJson.accumulate("closeMouthUrl", croppedImagePaths.get(1));
      JSONArray closeMouthStickers = new JSONArray();
      for (Map<String, Object> map : closeMouthList) {
        closeMouthStickers.put(mapToJson(map));
      }
      closeMouthJson.accumulate("stickers", closeMouthStickers);
      blavatarJson.accumulate("closeMouth", closeMouthJson);

      JSONObject mouth2Json = new JSONObject();
      mouth2Json.accumulate("mouth2Url", croppedImagePaths.get(2));
      JSONArray mouth2Stickers = new JSONArray();
      for (Map<String, Object> map : mouth2List) {
        mouth2Stickers.put(mapToJson(map));
      }
      mouth2Json.accumulate("stickers", mouth2Stickers);
      blavatarJson.accumulate("mouth2", mouth2Json);

      JSONObject mouth3Json = new JSONObject();
      mouth3Json.accumulate("mouth3Url", croppedImagePaths.get(3));
      JSONArray mouth3Stickers = new JSONArray();
      for (Map<String, Object> map : mouth3List) {
        mouth3Stickers.put(mapToJson(map));
      }
      mouth3Json.accumulate("stickers", mouth3Stickers);
      blavatarJson.accumulate("mouth3", mouth3Json);

      JSONObject mouth4Json = new JSONObject();
      mouth4Json.accumulate("mouth4Url", croppedImagePaths.get(4));
      JSONArray mouth4Stickers = new JSONArray();
      for (Map<String, Object> map : mouth4List) {
        mouth4Stickers.put(mapToJson(map));
      }
      mouth4Json.accumulate("stickers", mouth4Stickers);
      blavatarJson.accumulate("mouth4", mouth4Json);

      JSONObject mouth5Json = new JSONObject();
      mouth5Json.accumulate("mouth5Url", croppedImagePaths.get(5));
      JSONArray mouth5Stickers = new JSONArray();
      for (Map<String, Object> map : mouth5List) {
        mouth5Stickers.put(mapToJson(map));
      }
      mouth5Json.accumulate("stickers", mouth5Stickers);
      blavatarJson.accumulate("mouth5", mouth5Json);

      JSONObject mouth6Json = new JSONObject();
      mouth6Json.accumulate("mouth6Url", croppedImagePaths.get(6));
      JSONArray mouth6Stickers = new JSONArray();
      for (Map<String, Object> map : mouth6List) {
        mouth6Stickers.put(mapToJson(map));
      }
      mouth6Json.accumulate("stickers", mouth6Stickers);
      blavatarJson.accumulate("mouth6", mouth6Json);

      JSONObject mouth7Json = new JSONObject();
      mouth7Json.accumulate("mouth7Url", croppedImagePaths.get(7));
      JSONArray mouth7Stickers = new JSONArray();
      for (Map<String, Object> map : mouth7List) {
        mouth7Stickers.put(mapToJson(map));
      }
      mouth7Json.accumulate("stickers", mouth7Stickers);
      blavatarJson.accumulate("mouth7", mouth7Json);

      JSONObject outfitJson = new JSONObject();
      // Refers to the outfit PNG saved just before this call in captureOutfitAndSubmit.
      outfitJson.accumulate("blabUrl", mBlabavatarImagePath);
      JSONArray outfitStickers = new JSONArray();
      for (Map<String, Object> map : outfitList) {
        outfitStickers.put(mapToJson(map));
      }
      outfitJson.accumulate("stickers", outfitStickers);
      outfitJson.accumulate("bodyStyleName", bodyStyle.getName());
      outfitJson.accumulate("bodyStyleUrl", bodyStyle.getImagePath());
      outfitJson.accumulate("mOutfitName", mOutfitName);
      outfitJson.accumulate("mOutfitUrl", mOutfitUrl);
      // Default part paths describe the uncolored outfit, while the key_colored entries below
      // point to the recolored PNGs saved during capture.
      outfitJson.accumulate("topUrl", pathTopAccessoryDefault);
      outfitJson.accumulate("bottomUrl", pathBottomAccessoryDefault);
      outfitJson.accumulate("shoesUrl", pathShoesAccessoryDefault);
      outfitJson.accumulate("key_top_color", colorTopAccessory);
      outfitJson.accumulate("key_bottom_color", colorBottomAccessory);
      outfitJson.accumulate("key_shoes_color", colorShoesAccessory);
      outfitJson.accumulate("key_colored_top", topColoredPath);
      outfitJson.accumulate("key_colored_bottom", bottomColoredPath);
      outfitJson.accumulate("key_colored_shoes", shoesColoredPath);
      blavatarJson.accumulate("blabavatar", outfitJson);

      blavatarJson.accumulate("userId", mUserId);
      blavatarJson.accumulate("userGender", mGender);
      // Hand keys are written only for occupied slots, so readers must treat both as optional.
      if (stickerUrl_right != null) {
        blavatarJson.accumulate("right_side_url", stickerUrl_right);
      }
      if (stickerUrl_left != null) {
        blavatarJson.accumulate("left_side_url", stickerUrl_left);
      }
      // The writer receives the whole document as one string; the same text is also logged.
      new BlavatarJsonWriter().write(blavatarJson.toString());
      Log.e("json_demo", blavatarJson.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Mouth switch handler: shows one frame, hides the other eight, sets mType, and swaps the
   * category list when needed. Mouth cases restore the sticker list when the outfit list is in
   * grid mode, and the outfit case always reloads the outfit list.
   */
  public void Captured(View v) {
    switch (v.getId()) {
      case R.id.btnStickerOpenMouth:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.VISIBLE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.OPEN_MOUTH;
        // The outfit list is the only one built in grid mode, so leaving the outfit frame rebuilds
        // the plain sticker categories.
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex != 0 &&
            currentCategoryIndex == stickerChildCount.size() - 1) {
        }
        break;
      case R.id.btnStickerCloseMouth:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mCloseMouthFrame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.CLOSE_MOUTH;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        // Closes an open panel when the first category, or the index equal to
        // stickerChildCount.size() - 1, was last chosen, since that grid may not fit the mouth
        // frame.
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }

        break;
      case R.id.btnStickerBlabavatar:
        lnColorPallteBtns.setVisibility(View.VISIBLE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mOutfitFrame.setVisibility(View.VISIBLE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.OUTFIT;
        // Rebuilt on every outfit switch so the outfit groups and lastCategoryIndex are current.
        loadOutfitCategories();
        if (imgBtnApplyAll.isShown())
          imgBtnApplyAll.setVisibility(View.INVISIBLE);
        // Closes the panel only for categories strictly between the first and the index
        // stickerChildCount.size() - 1; with an empty stickerChildCount no index satisfies this.
        if (currentCategoryIndex > 0 &&
            currentCategoryIndex < stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
      case R.id.btnStickerMouth2:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mouth2Frame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.MOUTH2;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
      case R.id.btnStickerMouth3:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mouth3Frame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.MOUTH3;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
      case R.id.btnStickerMouth4:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mouth4Frame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.MOUTH4;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
      case R.id.btnStickerMouth5:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mouth5Frame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.MOUTH5;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
      case R.id.btnStickerMouth6:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mouth6Frame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth7Frame.setVisibility(View.GONE);
        mType = FrameType.MOUTH6;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
      case R.id.btnStickerMouth7:
        lnColorPallteBtns.setVisibility(View.INVISIBLE);
        mouth7Frame.setVisibility(View.VISIBLE);
        mOutfitFrame.setVisibility(View.GONE);
        mOpenMouthFrame.setVisibility(View.GONE);
        mCloseMouthFrame.setVisibility(View.GONE);
        mouth2Frame.setVisibility(View.GONE);
        mouth3Frame.setVisibility(View.GONE);
        mouth4Frame.setVisibility(View.GONE);
        mouth5Frame.setVisibility(View.GONE);
        mouth6Frame.setVisibility(View.GONE);
        mType = FrameType.MOUTH7;
        if (categoryAdapter != null && categoryAdapter.gridMode) {
          loadStickerCategories();
        }
        if (!imgBtnApplyAll.isShown()) {
          imgBtnApplyAll.setVisibility(View.VISIBLE);
        }
        if (currentCategoryIndex == 0 ||
            currentCategoryIndex == stickerChildCount.size() - 1) {
          if (ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideOutAnimation);
          }
        }
        break;
    }
  }

  @Override
  public void showProfile(ResponseProfileData responseModel) {

  }

  @Override
  public void showSaveResult(ResponseSaveUserProfile model) {

  }

  @Override
  public void showSimpleResult(ResponseSimpleModel model) {

  }

  /**
   * Upload callback: a 200 response records avatar type 1, and in every case the signup screens
   * are told to finish, the image switch screen opens and this screen closes.
   */
  @Override
  public void showBlavatarUploaded(ResponseUploadBlavatar model) {
    hideProgress();

    if (model.getResponseCode() == 200) {
      com.galteno.utils.AppPreferences.setBlavatarType(context, 1);
    }

    // Posted whether or not the upload code was 200.
    GaltenoEvent.ClearSignupProcessModel clearSignupProcessModel =
            new GaltenoEvent.ClearSignupProcessModel();
    clearSignupProcessModel.setToFinish(true);
    GlobalEvent.getDefault().post(clearSignupProcessModel);

    startActivity(ActivityRouter.intentFor(context, "switch_images_activity"));
    finish();
  }

  @Override
  public void showBroadcasts(ResponseGetBroadcasts responseModel) {

  }

  @Override
  public void showStickerPackages(AccessoriesPackages model) {

  }

  /**
   * Both error overloads show the exception message; the Throwable one also logs it, using
   * String.valueOf so a null message is logged as text.
   */
  @Override
  public void showError(Exception e) {
    showErrorMessage(e.getMessage());
  }

  @Override
  public void showError(Throwable e) {
    Log.e("eeeeeeeeeee", String.valueOf(e.getMessage()));
    showErrorMessage(e.getMessage());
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
   * Shows the palette in three columns; any failure is printed and leaves the previous palette in
   * place.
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

  /**
   * Public entry used to select a sticker: it hides the borders of every other sticker in the
   * current frame.
   */
  public void showBorderOnSticker(View v) {
    addViewToSelectedFrame(v);
  }

  // hides the borders of all stickers of the current frame except the given one
  private void addViewToSelectedFrame(View view) {
    // The sticker layers are created in createFrameLayouts, so before that runs this method does
    // nothing.
    if (StickerOpenMouthFrame != null &&
        StickerCloseMouthFrame != null &&
        StickerOutfitFrame != null &&
        StickerMouth2Frame != null &&
        StickerMouth3Frame != null &&
        StickerMouth4Frame != null &&
        StickerMouth5Frame != null &&
        StickerMouth6Frame != null && StickerMouth7Frame != null) {
      if (mType == FrameType.OPEN_MOUTH) {
        hideOtherStickerBorders(StickerOpenMouthFrame, view);
      } else if (mType == FrameType.CLOSE_MOUTH) {
        hideOtherStickerBorders(StickerCloseMouthFrame, view);
      } else if (mType == FrameType.MOUTH2) {
        hideOtherStickerBorders(StickerMouth2Frame, view);
      } else if (mType == FrameType.MOUTH3) {
        hideOtherStickerBorders(StickerMouth3Frame, view);
      } else if (mType == FrameType.MOUTH4) {
        hideOtherStickerBorders(StickerMouth4Frame, view);
      } else if (mType == FrameType.MOUTH5) {
        hideOtherStickerBorders(StickerMouth5Frame, view);
      } else if (mType == FrameType.MOUTH6) {
        hideOtherStickerBorders(StickerMouth6Frame, view);
      } else if (mType == FrameType.MOUTH7) {
        hideOtherStickerBorders(StickerMouth7Frame, view);
      } else if (mType == FrameType.OUTFIT) {
        hideOtherStickerBorders(StickerOutfitFrame, view);
      }
    }
  }

  /**
   * Adds a new StickerView to the sticker layer of the current frame; localPath is the local file
   * path and serverUrl the remote one.
   */
  public void addStickerToFrame(Bitmap bitmap, final String localPath,
                                final String serverUrl) {

    // Any failure, such as a null bitmap in list mode, is printed by the catch and no sticker is
    // added.
    try {
      float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f,
          getResources().getDisplayMetrics());

      final StickerView stickerView = new StickerView(this);

      BitmapDrawable imageDrawable = new BitmapDrawable(context.getResources(),
          bitmap);
      BitmapDrawable pushImageDrawable =
          new BitmapDrawable(getResources(),
              BitmapFactory.decodeResource(getResources(), R.drawable.resize_btn));

      stickerView.setmCenterInParent(true);
      stickerView.setmImageDrawable(imageDrawable);
      stickerView.setmPushImageDrawable(pushImageDrawable);

      // In grid mode, which is the outfit screen, stickers start at a fixed 175 by 175; otherwise
      // they keep the decoded bitmap size, which the grid click decodes at about 70 dp.
      if (categoryAdapter != null && categoryAdapter.gridMode) {
        stickerView.setmImageWidth(175);
        stickerView.setmImageHeight(175);
      } else {
        stickerView.setmImageWidth(bitmap.getWidth());
        stickerView.setmImageHeight(bitmap.getHeight());
      }

      // Resize handle size in pixels, for example 60 * 3 = 180 at density 3.
      stickerView.setmPushImageWidth(60 * density);
      stickerView.setmPushImageHeight(density * 60);
      stickerView.setmTop(0);
      stickerView.setmLeft(0);
      stickerView.setStickerImageURI(localPath);
      stickerView.setStickerImageServerURI(serverUrl);
      // The sticker is added hidden right away and only appears when the 300 ms timer makes it
      // visible.
      stickerView.setVisibility(View.GONE);

      // pop-in animation of the new sticker
      final com.facebook.rebound.Spring s = com.facebook.rebound.SpringSystem.create().createSpring();
      // Same mapping as the hide button bounce, scale = 1 - value * 0.5, but on a separate spring
      // per sticker.
      s.addListener(new com.facebook.rebound.SpringListener() {
        @Override
        public void onSpringUpdate(com.facebook.rebound.Spring spring) {
          float scale = 1.0f - (float) spring.getCurrentValue() * 0.5f;
          stickerView.setScaleX(scale);
          stickerView.setScaleY(scale);
        }

        @Override
        public void onSpringAtRest(com.facebook.rebound.Spring spring) {
        }

        @Override
        public void onSpringActivate(com.facebook.rebound.Spring spring) {
        }

        @Override
        public void onSpringEndStateChange(com.facebook.rebound.Spring spring) {
        }
      });
      // Tension 800 and damping 20 configure how fast the pop settles; both timers below are
      // counted from this call.
      s.setSpringConfig(new com.facebook.rebound.SpringConfig(TENSION, DAMPER));

      // At 300 ms the sticker appears and shrinks toward half size, and at 400 ms it springs back
      // to full size.
      new android.os.Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          stickerView.setVisibility(View.VISIBLE);
          s.setEndValue(1.0);
        }
      }, 300);
      new android.os.Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          s.setEndValue(0.0);
        }
      }, 400);

      // Mouth frames mark a pending sticker and clear the applied flag, which makes Save ask for
      // Apply All; outfit stickers leave both flags unchanged.
      if (mType == FrameType.OPEN_MOUTH) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerOpenMouthFrame.addView(stickerView);
      } else if (mType == FrameType.CLOSE_MOUTH) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerCloseMouthFrame.addView(stickerView);
      } else if (mType == FrameType.MOUTH2) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerMouth2Frame.addView(stickerView);
      } else if (mType == FrameType.MOUTH3) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerMouth3Frame.addView(stickerView);
      } else if (mType == FrameType.MOUTH4) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerMouth4Frame.addView(stickerView);
      } else if (mType == FrameType.MOUTH5) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerMouth5Frame.addView(stickerView);
      } else if (mType == FrameType.MOUTH6) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerMouth6Frame.addView(stickerView);
      } else if (mType == FrameType.MOUTH7) {
        isStickerProcessing = true;
        isStickerApply = false;
        StickerMouth7Frame.addView(stickerView);
      } else if (mType == FrameType.OUTFIT) {
        StickerOutfitFrame.addView(stickerView);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Removes a sticker from the current frame's layer; outfit removals also free a hand slot whose
   * path matches, and paid removals drop the first matching purchase entry.
   */
  public void updateStickerView(View view) {
    if (mType == FrameType.OPEN_MOUTH) {
      StickerOpenMouthFrame.removeView(view);
    } else if (mType == FrameType.CLOSE_MOUTH) {
      StickerCloseMouthFrame.removeView(view);
    } else if (mType == FrameType.MOUTH2) {
      StickerMouth2Frame.removeView(view);
    } else if (mType == FrameType.MOUTH3) {
      StickerMouth3Frame.removeView(view);
    } else if (mType == FrameType.MOUTH4) {
      StickerMouth4Frame.removeView(view);
    } else if (mType == FrameType.MOUTH5) {
      StickerMouth5Frame.removeView(view);
    } else if (mType == FrameType.MOUTH6) {
      StickerMouth6Frame.removeView(view);
    } else if (mType == FrameType.MOUTH7) {
      StickerMouth7Frame.removeView(view);
    } else if (mType == FrameType.OUTFIT) {
      StickerOutfitFrame.removeView(view);

      if (view instanceof StickerView) {
        String pathLink = ((StickerView)view).getStickerImageURI();

        // contentEquals compares text, so a slot is freed only when the removed sticker has
        // exactly the stored path.
        if (stickerUrl_right != null
            && pathLink.contentEquals(stickerUrl_right)) {
          stickerUrl_right = null;
        }

        if (stickerUrl_left != null
            && pathLink.contentEquals(stickerUrl_left)) {
          stickerUrl_left = null;
        }
      }
    }
    if (view instanceof StickerView) {
      String pathLink = ((StickerView)view).getStickerImageURI();
      // Only the first entry with the same local path is removed, so a paid sticker placed twice
      // needs two removals to clear both entries.
      if (mSingleStickerPurchase.size() != 0) {
        for (int i = 0; i < mSingleStickerPurchase.size(); i++) {
          if (pathLink.equals
              (mSingleStickerPurchase.get(i).getLocalURL())) {
            mSingleStickerPurchase.remove(i);
            break;
          }
        }
      }
    }
  }

  /**
   * Casts every child to StickerView, so a layer holding any other view type throws
   * ClassCastException here.
   */
  public void hideStickerBorders(FrameLayout frame) {
    for (int index = 0; index < frame.getChildCount(); index++) {
      StickerView source = (StickerView)frame.getChildAt(index);
      source.getResizeButtonView().setVisibility(View.GONE);
      source.getBorderLayoutView().setVisibility(View.GONE);
    }
  }

  /**
   * Compares by reference, so only the exact view passed in keeps its border and resize button.
   */
  public void hideOtherStickerBorders(FrameLayout frame, View view) {
    for (int index = 0; index < frame.getChildCount(); index++) {
      StickerView source = (StickerView)frame.getChildAt(index);
      if (!(source == view)) {
        source.getResizeButtonView().setVisibility(View.GONE);
        source.getBorderLayoutView().setVisibility(View.GONE);
      }
    }
  }

  /**
   * Clears borders on all nine layers so captures and Apply All never show selection handles.
   */
  public void hideAllStickerBorders() {
    if (StickerOpenMouthFrame != null &&
        StickerCloseMouthFrame != null &&
        StickerOutfitFrame != null &&
        StickerMouth2Frame != null &&
        StickerMouth3Frame != null &&
        StickerMouth4Frame != null &&
        StickerMouth5Frame != null &&
        StickerMouth6Frame != null && StickerMouth7Frame != null) {
      hideStickerBorders(StickerOutfitFrame);
      hideStickerBorders(StickerOpenMouthFrame);
      hideStickerBorders(StickerCloseMouthFrame);
      hideStickerBorders(StickerMouth2Frame);
      hideStickerBorders(StickerMouth3Frame);
      hideStickerBorders(StickerMouth4Frame);
      hideStickerBorders(StickerMouth5Frame);
      hideStickerBorders(StickerMouth6Frame);
      hideStickerBorders(StickerMouth7Frame);
    }
  }

  /**
   * Closes the panel with the slide-out animation only when the hide button itself is visible.
   */
  @OnClick(R.id.imgBtnHide) public void hideClickHandle(View view) {
    if (imgBtnHide.isShown()) {
      ll_grid_root.startAnimation(slideOutAnimation);
    }
  }

  /**
   * Handles Apply All, the sticker store, the mouth row toggle and Save.
   */
  @OnClick({R.id.imgBtnSave, R.id.imgBtnApplyAll, R.id.imgBtnStore, R.id.downMoutsPaletteBtn})
  public void actionBarButtonClickHandle(View view) {
    switch (view.getId()) {
      case R.id.imgBtnApplyAll:
        // copies the stickers of the current mouth to all other mouths
        runOnUiThread(new Runnable() {
          @Override
          public void run() {

            // With the outfit frame active no branch matches, the count stays 0 and Apply All does
            // nothing.
            int stickerLayoutChildCount = 0;
            FrameLayout stickerLayout = null;
            if (mType == FrameType.OPEN_MOUTH) {
              stickerLayout = StickerOpenMouthFrame;
              stickerLayoutChildCount =
                  StickerOpenMouthFrame.getChildCount();

              // The other seven layers are emptied first, so a second Apply All replaces their
              // stickers instead of adding duplicates.
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth6Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.CLOSE_MOUTH) {
              stickerLayout = StickerCloseMouthFrame;
              stickerLayoutChildCount =
                  StickerCloseMouthFrame.getChildCount();

              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth6Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.MOUTH2) {
              stickerLayout = StickerMouth2Frame;
              stickerLayoutChildCount =
                  StickerMouth2Frame.getChildCount();

              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth6Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.MOUTH3) {
              stickerLayout = StickerMouth3Frame;
              stickerLayoutChildCount =
                  StickerMouth3Frame.getChildCount();
              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth6Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.MOUTH4) {
              stickerLayout = StickerMouth4Frame;
              stickerLayoutChildCount =
                  StickerMouth4Frame.getChildCount();

              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth6Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.MOUTH5) {
              stickerLayout = StickerMouth5Frame;
              stickerLayoutChildCount =
                  StickerMouth5Frame.getChildCount();

              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth6Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.MOUTH6) {
              stickerLayout = StickerMouth6Frame;
              stickerLayoutChildCount =
                  StickerMouth6Frame.getChildCount();
              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth7Frame);
            } else if (mType == FrameType.MOUTH7) {
              stickerLayout = StickerMouth7Frame;
              stickerLayoutChildCount =
                  StickerMouth7Frame.getChildCount();
              clearFrameViews(StickerOpenMouthFrame);
              clearFrameViews(StickerCloseMouthFrame);
              clearFrameViews(StickerMouth2Frame);
              clearFrameViews(StickerMouth3Frame);
              clearFrameViews(StickerMouth4Frame);
              clearFrameViews(StickerMouth5Frame);
              clearFrameViews(StickerMouth6Frame);
            }

            // For example three stickers on mouth 2 make 3 * 7 = 21 clones, each decoding its file
            // once.
            StickerView g = null;

            // With no sticker on the current frame nothing is copied, no message appears and
            // isStickerApply keeps its value.
            if (stickerLayoutChildCount > 0) {
              for (int i = 0; i < stickerLayoutChildCount; i++) {
                try {
                  g = (StickerView)stickerLayout.getChildAt(i);
                  if (g != null) {
                    // Every target frame gets its own clone, because a view can have only one
                    // parent.
                    if (mType == FrameType.OPEN_MOUTH) {
                      // each frame gets its own clone of the sticker
                      addStickerToLayout
                          (StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.CLOSE_MOUTH) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.MOUTH2) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout(StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.MOUTH3) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout(StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.MOUTH4) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout(StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.MOUTH5) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout(StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.MOUTH6) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout(StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth7Frame, cloneStickerView(g));
                    } else if (mType == FrameType.MOUTH7) {
                      addStickerToLayout(StickerOpenMouthFrame, cloneStickerView(g));
                      addStickerToLayout(StickerCloseMouthFrame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth2Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth3Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth4Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth5Frame, cloneStickerView(g));
                      addStickerToLayout
                          (StickerMouth6Frame, cloneStickerView(g));
                    }
                  }
                } catch (ClassCastException e) {
                  e.printStackTrace();
                }
              }

              // Borders are hidden after copying so the clones, which copy border visibility state
              // from new views, and the source all appear unselected.
              hideAllStickerBorders();

              Snackbar.make(findViewById(android.
                      R.id.content), getString(R.string.sticker_apply_msg),
                  Snackbar.LENGTH_LONG)
                  .show();
              // Marks the copies as done so Save no longer shows the Apply All hint.
              isStickerApply = true;
            }
          }
        });
        break;
      case R.id.imgBtnStore:
        openStickerStore();
        break;
      case R.id.downMoutsPaletteBtn:
        // The arrow icon is swapped to match the new state of the mouth row.
        if (lnMouth.getVisibility() == View.VISIBLE) {
          lnMouth.setVisibility(View.GONE);
          downMoutsPaletteBtn.setImageResource(R.drawable.ic_action_up_moths_palette);
        } else {
          lnMouth.setVisibility(View.VISIBLE);
          downMoutsPaletteBtn.setImageResource(R.drawable.ic_action_down_moths_palette);
        }
        break;
      case R.id.imgBtnSave:
        // A mouth sticker added since the last Apply All blocks saving with a hint dialog.
        if (isStickerApply == false && isStickerProcessing == true) {
          AlertDialog alertDialog =
              new AlertDialog.Builder(BlavatarDecoreActivity.this)
                  .setCancelable(false)
                  .setMessage(getString(R.string.apply_all_hint))
                  .setPositiveButton(getString(R.string.ok),
                      new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                          dialog.dismiss();
                        }
                      }).create();
          alertDialog.show();
          break;
        }

        // Paid stickers in use open the purchase prompt instead of saving; choosing Yes opens the
        // single purchase screen with the list and a fixed price.
        if (mSingleStickerPurchase != null &&
            mSingleStickerPurchase.size() > 0) {
          AlertDialog alertDialog =
              new AlertDialog.Builder(BlavatarDecoreActivity.this)
                  .setTitle(R.string.app_name)
                  .setMessage("You have used paid accessories. Do you want to buy?")
                  .setNegativeButton("Cancel",
                      new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }
                      })
                  .setPositiveButton("Yes",
                      new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                          startActivity(new Intent(
                              BlavatarDecoreActivity.this,
                              SinglePurchaseStickerActivity.class)
                              .putParcelableArrayListExtra(
                                  "single_purchase_list",
                                  (ArrayList)mSingleStickerPurchase)
                              .putExtra("sticker_price", "0.99"));
                        }
                      })
                  .create();
          alertDialog.show();

        } else {
          // The full flow needs a chosen outfit: without one the user is warned and moved to the
          // outfit frame.
          if (mSentiment == null && mOutfitName == null) {
            String alertMsgText = getString(R.string.outfit_alert_msg);
            showAlertMessage(alertMsgText);
            Captured(findViewById(R.id.btnStickerBlabavatar));
            return;
          } else {
            // The chain starts from the open mouth, so that frame is made visible and all others
            // hidden before captureOpenMouth checks visibility.
            mOpenMouthFrame.setVisibility(View.VISIBLE);
            mCloseMouthFrame.setVisibility(View.GONE);
            mOutfitFrame.setVisibility(View.GONE);
            mouth2Frame.setVisibility(View.GONE);
            mouth3Frame.setVisibility(View.GONE);
            mouth4Frame.setVisibility(View.GONE);
            mouth5Frame.setVisibility(View.GONE);
            mouth6Frame.setVisibility(View.GONE);
            mouth7Frame.setVisibility(View.GONE);

            showProgress();
            // Borders are hidden before capture so selection handles do not appear in the PNGs or
            // leak into the JSON snapshot.
            hideAllStickerBorders();

            captureOpenMouth();

            break;
          }
        }
        break;
    }
  }

  /**
   * Removes every child of the given sticker layer; an empty layer is left as it is.
   */
  private void clearFrameViews(FrameLayout stickerLayout) {
    if (stickerLayout.getChildCount() > 0) {
      stickerLayout.removeAllViews();
    }
  }

  /**
   * Returns one map per StickerView child with the size, margins and rotation of its border,
   * resize button and image, plus the image path; other child types are skipped by the catch.
   */
  private List<Map<String, Object>> collectStickerData(FrameLayout
                                                         layout) {
    int n = layout.getChildCount();

    List<Map<String, Object>> stickerData = new ArrayList<>();

    StickerView g = null;
    for (int i = 0; i < n; ++i) {
      try {
        g = (StickerView)layout.getChildAt(i);
        if (g != null) {

          FrameLayout.LayoutParams border_param =
              ((FrameLayout.LayoutParams)g.getBorderLayoutView()
                  .getLayoutParams());
          FrameLayout.LayoutParams resize_param =
              ((FrameLayout.LayoutParams)g.getResizeButtonView()
                  .getLayoutParams());
          FrameLayout.LayoutParams sticker_param =
              ((FrameLayout.LayoutParams)g.getStickerImageView()
                  .getLayoutParams());

          // Sizes and margins are in pixels from layout params, so the JSON depends on the canvas
          // size of the device that saved it.
          int borderParamWidth = border_param.width;
          int borderParamheight = border_param.height;
          int borderParamTop = border_param.topMargin;
          int borderParamLeft = border_param.leftMargin;
          float borderRotation =
              g.getBorderLayoutView().getRotation();

          Map<String, Object> newMap = new HashMap<String, Object>();
          newMap.put("borderParamWidth", borderParamWidth);
          newMap.put("borderParamHeight", borderParamheight);
          newMap.put("borderParamTop", borderParamTop);
          newMap.put("borderParamLeft", borderParamLeft);
          newMap.put("borderRotation", borderRotation);

          int resizeParamWidth = resize_param.width;
          int resizeParamHeight = resize_param.height;
          int resizeParamTop = resize_param.topMargin;
          int resizeParamLeft = resize_param.leftMargin;
          float resizeRotation =
              g.getResizeButtonView().getRotation();
          newMap.put("resizeParamWidth", resizeParamWidth);
          newMap.put("resizeParamHeight", resizeParamHeight);
          newMap.put("resizeParamTop", resizeParamTop);
          newMap.put("resizeParamLeft", resizeParamLeft);
          newMap.put("resizeRotation", resizeRotation);

          String stickerUrl = g.getStickerImageURI();
          int stickerParamWidth = sticker_param.width;
          int stickerParamHeight = sticker_param.height;
          int stickerParamTop = sticker_param.topMargin;
          int stickerParamLeft = sticker_param.leftMargin;
          float stickerRotation =
              g.getStickerImageView().getRotation();
          newMap.put("stickerParamWidth", stickerParamWidth);
          newMap.put("stickerParamHeight", stickerParamHeight);
          newMap.put("stickerParamTop", stickerParamTop);
          newMap.put("stickerParamLeft", stickerParamLeft);
          newMap.put("stickerRotation", stickerRotation);
          // Stores the local image path, not the server URL passed when the sticker was added.
          newMap.put("stickerUrl", stickerUrl);

          stickerData.add(newMap);
        }
      } catch (ClassCastException e) {
        e.printStackTrace();
      }
    }
    return stickerData;
  }

  @Override
  public void onSimpleResponse(ResponseSimpleModel response) {

  }

  /**
   * On upload failure the sentiment is added to the user's list, the stored sentiment is cleared,
   * the signup screens are told to finish, and this screen closes.
   */
  @Override
  public void showBlavatarUploadError(ResponseUploadBlavatar error) {
    hideProgress();

    userSession.addUserSentiment(mSentiment);
    userSession.saveSentiment(null);

    GaltenoEvent.ClearSignupProcessModel clearSignupProcessModel = new GaltenoEvent.ClearSignupProcessModel();
    clearSignupProcessModel.setToFinish(true);
    GlobalEvent.getDefault().post(clearSignupProcessModel);

    finish();
  }

  /**
   * Opens the color screen for one part and posts a sticky SuitePart event with the part type (1
   * top, 2 bottom, 3 shoes), its current bitmap and its default path.
   */
  @OnClick({R.id.btn_top, R.id.btn_middle, R.id.btn_shoes})
  public void colorApplyButton(View v) {

    switch (v.getId()) {
      case R.id.btn_top: {
        bitmapTop = extractBitmap(top_image);

        // The event is posted sticky after starting the color screen, so it is delivered when that
        // screen registers even though it starts later.
        startActivity(ActivityRouter.intentFor(this, "suite_color_selection_activity"));

        GaltenoEvent.SuitePart suitePart = new GaltenoEvent.SuitePart();

        suitePart.setSuitPartType(1);
        suitePart.setBmp(bitmapTop);
        suitePart.setDefaultPath(pathTopAccessoryDefault);
        GlobalEvent.getDefault().postSticky(suitePart);

        break;
      }
      case R.id.btn_middle: {
        bitmapBottom = extractBitmap(bottom_image);

        startActivity(ActivityRouter.intentFor(this, "suite_color_selection_activity"));

        GaltenoEvent.SuitePart suitePart = new GaltenoEvent.SuitePart();

        suitePart.setSuitPartType(2);
        suitePart.setBmp(bitmapBottom);
        suitePart.setDefaultPath(pathBottomAccessoryDefault);
        GlobalEvent.getDefault().postSticky(suitePart);
        break;
      }
      case R.id.btn_shoes: {
        bitmapShoes = extractBitmap(shoes_image);

        startActivity(ActivityRouter.intentFor(this, "suite_color_selection_activity"));

        GaltenoEvent.SuitePart suitePart = new GaltenoEvent.SuitePart();

        suitePart.setSuitPartType(3);
        suitePart.setBmp(bitmapShoes);
        suitePart.setDefaultPath(pathShoesAccessoryDefault);
        GlobalEvent.getDefault().postSticky(suitePart);
        break;
      }
    }
  }

  /**
   * Sticky and delivered on the main thread; a type of 1, 2 or 3 with a bitmap replaces that
   * part's image and color, while other types or a null bitmap change nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onMessageEvent(final GaltenoEvent.SuitePartColored event) {
    if (event != null) {
      int type = event.getSuitPartType();
      Bitmap bmp = event.getColoredBmp();
      switch (type) {
        case 1:
          if (bmp != null) {
            colorTopAccessory = event.getPartColor();
            top_image.setImageBitmap(bmp);
          }
          break;
        case 2:
          if (bmp != null) {
            colorBottomAccessory = event.getPartColor();
            bottom_image.setImageBitmap(bmp);
          }
          break;
        case 3:
          if (bmp != null) {
            colorShoesAccessory = event.getPartColor();
            shoes_image.setImageBitmap(bmp);
          }
          break;
      }
    }
  }

  /**
   * Category row adapter: each position shows one thumbnail and opens its group in the grid panel
   * when tapped.
   */
  public class StickerCategoryAdapter
      extends RecyclerView.Adapter<StickerCategoryAdapter.CategoryViewHolder> {

    /**
     * True only for the outfit list built by loadOutfitCategories; it changes thumbnail loading
     * here and is passed to the grid adapter.
     */
    public boolean gridMode;
    private List<String> categories;
    private List<List<StickerSelection>> groupItems;

    public StickerCategoryAdapter(List<String> categories,
                                  List<List<StickerSelection>> groupItems,
                                  boolean isGridMode) {
      this.categories = categories;
      this.groupItems = groupItems;
      gridMode = isGridMode;
    }

    @Override
    public StickerCategoryAdapter.CategoryViewHolder onCreateViewHolder
        (ViewGroup parent, int viewType) {
      return new CategoryViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.sticker_category_grid_items, parent,
                  false));
    }

    @Override
    public void onBindViewHolder
        (StickerCategoryAdapter.CategoryViewHolder holder, int position) {
      // In grid mode the category name is a path: position 0 loads it directly, and other
      // positions load it when the file exists or fall back to the first item's remote image and
      // start its download.
      if (gridMode) {
        if (null != categories.get(position)) {
          if (position != 0) {
            List<StickerSelection> items = groupItems.get(position);
            if (items.size() > 0) {
              StickerSelection sticker = items.get(0);
              boolean isCachedFile =
                  FileUtils.fileExists(categories.get(position));
              if (isCachedFile) {
                Glide.with(BlavatarDecoreActivity.this)
                    .load("file:///" + categories.get(position))
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.thumbnail);
              } else {
                Glide.with(context)
                    .load(sticker.getSubCategory().getImageUrl())
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.userimage)
                    .dontAnimate()
                    .into(holder.thumbnail);
                // The download saves to the item's local path, so the icon path checked above does
                // not appear after this download.
                downloadStickerAsync(sticker);
              }
            }
          } else {
            Glide.with(BlavatarDecoreActivity.this)
                .load("file:///" + categories.get(position))
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.thumbnail);
          }
        }

        holder.thumbnail.setOnClickListener(
            new CategoryClickListener(position));

      } else {
        // In list mode the first item's local file is the thumbnail; a missing file shows the
        // remote image and starts a download to that path.
        if (null != categories.get(position)) {
          List<StickerSelection> items = groupItems.get(position);
          if (items.size() > 0) {
            StickerSelection sticker = items.get(0);
            boolean isCachedFile =
                FileUtils.fileExists(
                    sticker.getSubCategory().getLocalPath());
            if (isCachedFile) {
              Glide.with(BlavatarDecoreActivity.this)
                  .load("file:///" + sticker.getSubCategory().getLocalPath())
                  .thumbnail(0.2f)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                  .skipMemoryCache(true)
                  .into(holder.thumbnail);
            } else {
              Glide.with(context)
                  .load(sticker.getSubCategory().getImageUrl())
                  .thumbnail(0.2f)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                  .skipMemoryCache(true)
                  .placeholder(R.drawable.userimage)
                  .dontAnimate()
                  .into(holder.thumbnail);
              downloadStickerAsync(sticker);
            }
          }
        }
        holder.thumbnail.setOnClickListener(
            new CategoryClickListener(position));
      }
    }

    @Override
    public int getItemCount() {
      // Item count comes from the name list, so every position needs a matching entry in
      // groupItems.
      return categories.size();
    }

    public class CategoryViewHolder
        extends RecyclerView.ViewHolder {
      public ImageView thumbnail;

      public CategoryViewHolder(View view) {
        super(view);
        thumbnail =
            (ImageView)view.findViewById(R.id.iv_cat_sticker);
      }
    }

    /**
     * Both branches open the panel the same way: slide in if it was hidden, show the grid, hide
     * the palette and mouth row, install a new grid adapter for this group and record the index.
     */
    class CategoryClickListener implements View.OnClickListener {
      final int categoryIndex;

      CategoryClickListener(int categoryIndex) {
        this.categoryIndex = categoryIndex;
      }

      @Override
      public void onClick(View v) {
        if (gridMode) {

          // The animation starts only when the panel was hidden, so tapping another category while
          // open just swaps the grid.
          if (!ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideInAnimation);
          }

          ll_grid_root.setVisibility(View.VISIBLE);
          gridView.setVisibility(View.VISIBLE);
          recyclerViewColor.setVisibility(View.GONE);
          imgBtnHide.setVisibility(View.VISIBLE);
          lnMouth.setVisibility(View.GONE);

          List<StickerSelection> items =
              groupItems.get(categoryIndex);
          stickerAdapter =
              new StickerGridAdapter(BlavatarDecoreActivity.this, items,
                  categoryIndex, gridMode);
          gridView.setAdapter(stickerAdapter);
          currentCategoryIndex = categoryIndex;
        } else {
          if (!ll_grid_root.isShown()) {
            ll_grid_root.startAnimation(slideInAnimation);
          }

          ll_grid_root.setVisibility(View.VISIBLE);
          gridView.setVisibility(View.VISIBLE);
          recyclerViewColor.setVisibility(View.GONE);
          imgBtnHide.setVisibility(View.VISIBLE);
          lnMouth.setVisibility(View.GONE);

          List<StickerSelection> items =
              groupItems.get(categoryIndex);
          stickerAdapter =
              new StickerGridAdapter(BlavatarDecoreActivity.this, items,
                  categoryIndex, gridMode);
          gridView.setAdapter(stickerAdapter);
          currentCategoryIndex = categoryIndex;
        }
      }
    }
  }

  /**
   * Starts a new maximum-priority thread for each call; every bind of an item whose file is
   * missing starts another download to the same path.
   */
  private void downloadStickerAsync(final StickerSelection sticker) {
    final String stickerSavePath = sticker.getSubCategory().getLocalPath();
    final String downloadUrl = sticker.getSubCategory().getImageUrl();
    Thread downloadThread = new Thread(new Runnable() {
      @Override
      public void run() {
        MediaUtils.downloadFileWithStatus(downloadUrl, stickerSavePath);
      }
    });
    downloadThread.setPriority(Thread.MAX_PRIORITY);
    downloadThread.start();
  }

  /**
   * Grid adapter for one category group; its mode decides between outfit items and stickers and
   * whether hand accessory handling applies.
   */
  private class StickerGridAdapter extends BaseAdapter {

    List<StickerSelection> items;
    Context context;
    int categoryIndex;
    LayoutInflater inflater;
    boolean outfitMode = false;
    private boolean outfitAllowed;

    StickerGridAdapter(Context context, List<StickerSelection>
        items, int categoryIndex, boolean outfitMode) {
      this.context = context;
      inflater = LayoutInflater.from(this.context);
      this.items = items;
      this.categoryIndex = categoryIndex;

      // Category 0 of the outfit screen shows outfit items; every other category of that screen
      // keeps outfitAllowed true and shows normal stickers.
      this.outfitMode = outfitMode;
      // only the first category of the outfit screen shows outfits
      if (categoryIndex == 0 && outfitMode) {
        this.outfitMode = true;
      } else {
        if (outfitMode) outfitAllowed = outfitMode;
        this.outfitMode = false;
      }
    }

    public StickerSelection getItemAt(int position) {
      return items.get(position);
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public Object getItem(int index) {
      return getItemAt(index);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
      GridItemHolder holder = null;
      View rowView = convertView;

      final StickerSelection sticker = getItemAt(position);

      // The row layout is inflated by mode only when no view is recycled, and the holder is kept
      // as the view's tag.
      if (convertView == null) {
        if (outfitMode) {
          convertView = inflater.inflate(
              R.layout.sticker_outfit_items, parent, false);
        } else {
          convertView = inflater.inflate(
              R.layout.sticker_category_items, parent, false);
        }
        holder = new GridItemHolder();
        holder.stickerImage =
            (ImageView)convertView.findViewById(R.id.iv_cat_sticker);
        holder.lockImage = (AppCompatImageButton)convertView
            .findViewById(R.id.imgLock);
        convertView.setTag(holder);
        rowView = convertView;
      } else {
        holder = (GridItemHolder)convertView.getTag();
      }

      // Items without a local path get no image and no click listener.
      if (null != sticker.getSubCategory().getLocalPath()) {
        // A local path that is really an http address is loaded from the network without the file
        // check.
        if (sticker.getSubCategory()
            .getLocalPath()
            .startsWith("http://")) {
          Glide.with(BlavatarDecoreActivity.this)
              .load(sticker.getSubCategory().getLocalPath())
              .thumbnail(0.5f)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .skipMemoryCache(true)
              .into(holder.stickerImage);
        } else {
          // Outfit items use the owner image when that file exists; otherwise they show a remote
          // image and start a download.
          if (outfitMode) {
            boolean isCachedFile =
                FileUtils.fileExists(
                    sticker.getOutfitParts().getOwnerName());
            if (isCachedFile) {
              if (position == 0) {
                Glide.with(BlavatarDecoreActivity.this)
                    .load("file:///" +
                        sticker.getOutfitParts()
                            .getOwnerName())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.stickerImage);
              } else {
                Glide.with(BlavatarDecoreActivity.this)
                    .load("file:///" +
                        sticker.getOutfitParts()
                            .getOwnerName())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .thumbnail(0.2f)
                    .into(holder.stickerImage);
              }
            } else {
              if (position == 0) {
                // The remote image comes from getTone, falling back to getHairType when that
                // string is empty.
                String url = sticker.getOutfitParts().getTone();
                if (url.isEmpty()) {
                  url = sticker.getOutfitParts().getHairType();
                }
                Glide.with(context)
                    .load(url)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.userimage)
                    .dontAnimate()
                    .into(holder.stickerImage);
              } else {
                String url = sticker.getOutfitParts().getTone();
                if (url.isEmpty()) {
                  url = sticker.getOutfitParts().getHairType();
                }
                Glide.with(context)
                    .load(url)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.userimage)
                    .dontAnimate()
                    .thumbnail(0.2f)
                    .into(holder.stickerImage);
              }
              downloadStickerAsync(sticker);
            }
          } else {
            boolean isCachedFile = FileUtils.fileExists
                (sticker.getSubCategory()
                    .getLocalPath());
            if (isCachedFile) {
              Glide.with(BlavatarDecoreActivity.this)
                  .load("file:///" +
                      sticker.getSubCategory().getLocalPath())
                  .thumbnail(0.2f)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                  .skipMemoryCache(true)
                  .dontAnimate()
                  .into(holder.stickerImage);
            } else {
              Glide.with(context)
                  .load(sticker.getSubCategory().getImageUrl())
                  .thumbnail(0.5f)
                  .diskCacheStrategy(DiskCacheStrategy.NONE)
                  .skipMemoryCache(true)
                  .placeholder(R.drawable.userimage)
                  .dontAnimate()
                  .thumbnail(0.2f)
                  .into(holder.stickerImage);
              downloadStickerAsync(sticker);
            }
          }
        }

        // Each bind creates a new listener carrying the item and the adapter's two mode flags.
        holder.stickerImage.setOnClickListener(
            new GridItemClickListener(sticker, outfitMode,
                outfitAllowed));
      }
      // The lock icon follows the paid flag on every bind, including recycled views.
      if (sticker.getSubCategory().isPaid()) {
        holder.lockImage.setVisibility(View.VISIBLE);
      } else {
        holder.lockImage.setVisibility(View.GONE);
      }

      return rowView;
    }

    private class GridItemHolder {
      ImageView stickerImage;
      ImageView lockImage;
    }

    /**
     * Handles a grid item tap: an outfit item swaps the three part images, a body accessory fills
     * a free hand slot after a dialog, and any other sticker is added to the current frame. A paid
     * item is then added to the purchase list.
     */
    class GridItemClickListener
        implements View.OnClickListener {
      StickerSelection sticker;
      private boolean outfitMode;
      private boolean accessoryAllowed;

      GridItemClickListener(StickerSelection sticker, boolean OutfitMode
          , boolean isAccessoryAllowed) {
        this.sticker = sticker;
        this.outfitMode = OutfitMode;
        this.accessoryAllowed = isAccessoryAllowed;
      }

      @Override
      public void onClick(View v) {
        try {
          // The && terms bind before ||, so this reads (outfitMode and index 0) or (outfitMode and
          // index last); outfitMode is only true for category 0, so this branch serves outfit
          // items.
          if (outfitMode && (currentCategoryIndex == 0)
              || outfitMode && (currentCategoryIndex == lastCategoryIndex)) {

            final String fileUrl =
                sticker.getOutfitParts().getOwnerName();

            fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
            // Sets the outfit name, which Save requires in the full flow, and replaces the
            // defaults written to the JSON.
            mOutfitName = sticker.getOutfitParts().getStyleType();

            mOutfitUrl = fileUrl;

            // Part images reload from the new outfit's default paths, which discards any earlier
            // recoloring on screen, while the stored colors keep their values.
            pathTopAccessoryDefault = sticker.getOutfitParts().getAccessory();
            Glide.with(BlavatarDecoreActivity.this)
                .load("file:///" +
                    pathTopAccessoryDefault)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(BlavatarDecoreActivity.this.top_image);

            pathBottomAccessoryDefault =
                sticker.getOutfitParts().getShoeType();
            Glide.with(BlavatarDecoreActivity.this)
                .load("file:///" +
                    pathBottomAccessoryDefault)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(BlavatarDecoreActivity.this.bottom_image);

            pathShoesAccessoryDefault = sticker.getOutfitParts().getTopType();
            Glide.with(BlavatarDecoreActivity.this)
                .load("file:///" +
                    pathShoesAccessoryDefault)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(BlavatarDecoreActivity.this.shoes_image);
          } else if (accessoryAllowed && currentCategoryIndex > 0) {

            // The right slot is offered first and the left one only when the right is taken; with
            // both taken the dialog explains that no slot is free.
            selectedHand = null;
            // body accessories go to a free hand
            AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(BlavatarDecoreActivity.this);

            if (stickerUrl_right == null) {
              selectedHand = hands[0];
            } else if (stickerUrl_left == null) {
              selectedHand = hands[1];
            }

            if (selectedHand != null) {
              alertDialog.setTitle(getString
                  (R.string.left_right_hand_msg))
                  .setPositiveButton(R.string.string_yes,
                      new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface
                                                dialog, int which) {
                          dialog.dismiss();

                          // The slot is chosen when the dialog opens but filled only when the user
                          // confirms, and cancel leaves both slots as they were.
                          if (selectedHand.contentEquals(hands[0])) {
                            stickerUrl_right =
                                sticker.getSubCategory()
                                    .getLocalPath();
                          } else if (selectedHand.contentEquals
                              (hands[1])) {
                            stickerUrl_left =
                                sticker.getSubCategory()
                                    .getLocalPath();
                          }

                          float density = TypedValue.applyDimension(
                              TypedValue.COMPLEX_UNIT_DIP, 1.0f,
                              getResources().getDisplayMetrics());
                          // Decodes the file sampled to about 70 dp square, for example 210 pixels
                          // at density 3, before adding it as a sticker.
                          Bitmap bitmap =
                              MediaUtils.decodeSampledFile
                                  (sticker.getSubCategory().getLocalPath(),
                                      (int)(70 * density),
                                      (int)(density * 70), false);
                          addStickerToFrame(bitmap, sticker
                              .getSubCategory().getLocalPath(), sticker
                              .getSubCategory().getImageUrl());
                        }
                      })
                  .setNegativeButton(R.string.cancel,
                      new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface
                                                dialog, int which) {

                        }
                      })
                  .show();
            } else if (selectedHand == null) {
              // Shown instead of the hand dialog when both slots already hold accessories.
              alertDialog.setCancelable(false)
                  .setMessage(getString(R.string.body_accessory_alert))
                  .setPositiveButton(getString(R.string.ok),
                      new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                        }
                      }).show();
            }
          } else {
            // Plain stickers decode at the same 70 dp sample size and go to whichever frame mType
            // selects.
            float density = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.0f,
                getResources().getDisplayMetrics());
            Bitmap bitmap =
                MediaUtils.decodeSampledFile(sticker.getSubCategory().getLocalPath(),
                    (int)(70 * density), (int)(density * 70), false);
            addStickerToFrame(bitmap, sticker.getSubCategory().getLocalPath(), sticker
                .getSubCategory().getImageUrl());
          }

          // A paid item is recorded on tap, before any dialog is answered, so a cancelled hand
          // dialog still adds an entry.
          if (sticker.getSubCategory().isPaid()) {
            SingleStickerPurchase singleStickerPurchase = new SingleStickerPurchase();
            singleStickerPurchase.setID(sticker.getSubCategory().getId());

            singleStickerPurchase.setStickerCategoryID(
                sticker.getSubCategory().getServerCategoryType());

            singleStickerPurchase.setLocked(sticker.getSubCategory().isLocked());

            singleStickerPurchase.setLocalURL(sticker.getSubCategory().getLocalPath());

            // The price stored on each entry is fixed and is not read from the sticker data.
            singleStickerPurchase.setPrice("$0.99");

            mSingleStickerPurchase.add(singleStickerPurchase);

          }
        } catch (Exception e) {
          System.out.println(e);
        }
      }
    }
  }

  /**
   * Identifies the frame that stickers and actions apply to: one value per mouth, OUTFIT for the
   * body, and NONE, which no shown code assigns.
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
