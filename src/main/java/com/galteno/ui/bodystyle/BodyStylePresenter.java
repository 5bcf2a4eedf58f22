package com.galteno.ui.bodystyle;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcelable;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.requestmodels.RequestBodyStyles;
import com.galteno.apicalls.requestmodels.RequestOutFits;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.mvp.ViewHolder;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.model.OutfitDownload;
import com.galteno.services.OutfitsDownloadService;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.outfitcolor.OutfitParts;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;

import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;

/**
 * Presenter for the body style screen. It requests outfits for one body style at a time, then
 * queues the missing outfit images of the selected style for OutfitsDownloadService. pageIndex,
 * outfitsList and downloadList are reset once a pass has finished.
 */
public class BodyStylePresenter extends ViewHolder<BodyStyleView> {

    public Scheduler mainScheduler;
    public Scheduler ioScheduler;

    BlabService service;
    private String dateTime="";
    private String styleKey="";
    private String colorHexCode="";
    private String accsType="";
    private String outfitsCache="";
    private List<ResponseGetOutfits> outfitsList;
    private List<OutfitDownload> downloadList;
    /**
     * Index of the next body style that loadOutfits requests. It is advanced in the response
     * handlers and reset once a pass has finished, so a later pass starts from the first style.
     */
    private int pageIndex=0;
    private int gender;
    private String bodyStyleName;
    private Context context;

    @Override
    public void clearView() {
        super.clearView();
    }

    @Override
    public void attachView(BodyStyleView view) {
        super.attachView(view);
    }

    /**
     * Request body styles  according to gender
     *
     * @param date Ignored; the request always uses an empty date
     * @param gender Selected Gender Index
     * @param colorCode Selected color code
     */
    public void fetchBodyStyles(String date,int gender,String colorCode){
        // Every callback checks hasView again, because the view can be detached before the
        // response arrives.
        if (hasView()){
            getView().showLoading();
        }
        date="";
        RequestBodyStyles request=new RequestBodyStyles(date,gender,colorCode);
        service.getBodyStyles(request)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new rx.Subscriber<ResponseBodyStyles>() {


                    @Override
                    public void onCompleted() {
                        if (hasView()){getView().hideLoading();}
                    }

                    @Override
                    public void onNext(ResponseBodyStyles responseBodyStyles) {
                        if (hasView()){getView().onBodyStylesLoaded(responseBodyStyles);}
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Loading is hidden before the error is shown, so the error is not covered
                        // by the loading state.
                        if (hasView()){
                            getView().hideLoading();
                            getView().showError(throwable);
                        }
                    }
                });
    }

    public void fetchOutfits(RequestOutFits requestOutFits){
        getView().showLoading();
        service.getOutfits(requestOutFits)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(new rx.Subscriber<ResponseGetOutfits>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseGetOutfits responseGetOutfits) {
                        if (hasView()){
                            getView().onOutfitsLoaded(responseGetOutfits);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (hasView()){
                            getView().hideLoading();
                            getView().showError(throwable);
                        }
                    }
                });
    }

    /**
     * Requests the outfits of each body style one after another, then starts downloading
     * the missing outfit images of the selected body style.
     * @param bodyStylesList List object of bodyStyles
     */
    public void loadOutfits(final List<BodyStyleItem> bodyStylesList,final Context ctx,final int genderValue,final String styleName) {
        // These are stored for buildDownloadList and insertOutfit. buildDownloadList casts context
        // to BodyStyleActivity, so ctx must be that activity.
        gender=genderValue;
        context=ctx;
        bodyStyleName=styleName;
        if (bodyStylesList != null && bodyStylesList.size() > 0){
            if (outfitsList == null) outfitsList=new ArrayList<>();
            // Each call requests one style, and its response handler calls loadOutfits again, so
            // the requests run one after another. With 3 styles, calls at pageIndex 0, 1 and 2
            // fetch, and the call at 3 takes the download branch.
            if (pageIndex < bodyStylesList.size()){
                BodyStyleItem bodyStyleItem=bodyStylesList.get(pageIndex);
                RequestOutFits requestOutFits=new RequestOutFits();
                requestOutFits.setDateTime("");
                requestOutFits.setAccsType(7);
                // Only the part before the first dot is sent, e.g. "slim.png" becomes "slim".
                requestOutFits.setBodyStyleName(bodyStyleItem.getName().split("\\.")[0]);
                requestOutFits.setColorHexCode("bc11ed");
                requestOutFits.setGender(gender);
                service.getOutfits(requestOutFits)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(new rx.Subscriber<ResponseGetOutfits>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ResponseGetOutfits responseGetOutfits) {
                                // Non-200 responses keep a null entry, so the loop below can pair
                                // outfitsList entry i with style i.
                                if (responseGetOutfits.getResponseCode() == 200){
                                    outfitsList.add(responseGetOutfits);
                                }
                                else {
                                    outfitsList.add(null);
                                }

                                // The increment ends the chain: once pageIndex equals the list
                                // size, the next call downloads instead of fetching.
                                if (pageIndex < bodyStylesList.size()){
                                    pageIndex++;
                                    loadOutfits(bodyStylesList,ctx,genderValue,styleName);
                                }
                            }

                            // A failed request keeps a null entry and the chain goes on.
                            @Override
                            public void onError(Throwable throwable) {
                                if (hasView()){getView().showError(throwable);}
                                outfitsList.add(null);
                                if (pageIndex < bodyStylesList.size()){
                                    pageIndex++;
                                    loadOutfits(bodyStylesList,ctx,genderValue,styleName);
                                }
                            }
                        });
            }
            else{
                //Do actual downloading of outfits now
                for (int i=0;i<outfitsList.size();i++){
                    // The name is reduced to its part before the first dot, the same way the
                    // request does it, so it can be matched against styleName.
                    String bodyStyleName=bodyStylesList.get(i).getName().split("\\.")[0];
                    if (styleName.equals(bodyStyleName) && outfitsList.get(i) != null){
                        buildDownloadList(outfitsList.get(i),bodyStyleName);
                    }
                }

                // The service starts only if at least one file is missing. downloadList is
                // cleared once it has been handed to the service.
                if (downloadList != null && downloadList.size() > 0){
                    Intent intent=new Intent(ctx, OutfitsDownloadService.class);
                    // Copying into a list of Parcelable only compiles while OutfitDownload
                    // implements Parcelable.
                    intent.putParcelableArrayListExtra("bundle_extra_outfits",new ArrayList<Parcelable>(downloadList));
                    ctx.startService(intent);
                    downloadList.clear();
                }
                pageIndex=0;
                outfitsList.clear();
            }
        }
    }

    /**
     * Create List of those outfit object which are not available in application
     * @param response outfits received for the body style
     * @param name body style name
     */
    private void buildDownloadList(ResponseGetOutfits response, String name) {
        List<ResponseGetOutfits.ListEntity> listEntities=response.getResult();
        ChatRealmManager.getInstance((BodyStyleActivity)context);
        OutfitPartsRepository.getInstance().openRealm();
        RealmResults<OutfitParts> outfitParts=OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(name,gender);
        // Outfits are inserted and checked only when no rows exist for this style and gender. Once
        // rows exist, nothing is queued for it, even if its files are missing on disk.
        if (outfitParts == null || outfitParts.size() <= 0){
            List<String> serverPaths=new ArrayList<>();
            List<String> localPaths=new ArrayList<>();
            if (!listEntities.isEmpty()){

                //Add/Insert outfit in the realm
                for (int i=0;i<listEntities.size();i++){
                    List<ResponseGetOutfits.PartsEntity> partsEntities = listEntities.get(i).getParts();
                    insertOutfit(String.valueOf(listEntities.get(i).getOutfitName()),partsEntities,name);
                }

                // The store is queried again so that the rows inserted above are included.
                RealmResults<OutfitParts> outfits=OutfitPartsRepository.getInstance().findOutfitPartsByStyle(name,gender);
                for (int i=0;i<outfits.size();i++){
                    OutfitParts op=outfits.get(i);
                    File hair=new File(op.getAccessory());
                    File shoe=new File(op.getShoeType());
                    File top=new File(op.getTopType());
                    File bottom=new File(op.getTone());
                    // Each missing file adds its server path and its local path in the same step.
                    // This keeps serverPaths and localPaths index-aligned for the pairing below.
                    if (!hair.exists()){
                        serverPaths.add(op.getHairType());
                        localPaths.add(hair.getAbsolutePath());
                    }
                    if (!shoe.exists()){
                        serverPaths.add(op.getBottomType());
                        localPaths.add(shoe.getAbsolutePath());
                    }
                    if (!top.exists()){
                        serverPaths.add(op.getOutfitName());
                        localPaths.add(top.getAbsolutePath());
                    }
                    if (!bottom.exists()){
                        serverPaths.add(op.getPattern());
                        localPaths.add(bottom.getAbsolutePath());
                    }
                }
                if (serverPaths.size() > 0){
                   if (downloadList == null) downloadList=new ArrayList<>();
                    for (int i=0;i<serverPaths.size();i++){
                        OutfitDownload outfitDownload=new OutfitDownload();
                        outfitDownload.setServerPath(serverPaths.get(i));
                        outfitDownload.setLocalPath(localPaths.get(i));
                        downloadList.add(outfitDownload);
                    }
                }
            }
        }
    }

    private void insertOutfit(String outfitName,List<ResponseGetOutfits.PartsEntity> partsEntities,String bodyStyleName){
        String path=Environment.getExternalStorageDirectory().getAbsolutePath()+ExtraKeys.pathSeparator+ ExtraKeys.appFolderName+ExtraKeys.pathSeparator+ ".stickerimages/"+ ExtraKeys.outfitsSuffix;
        File stickerFolder=new File(path);
        if (!stickerFolder.exists()){
            stickerFolder.mkdirs();
        }

        OutfitParts outfitParts=new OutfitParts();
        outfitParts.setId(OutfitPartsRepository.getInstance().nextId());
        outfitParts.setStyleType(outfitName);
        // With four parts, index 0 is the top, 1 the bottom, 2 the shoe and 3 the suit. With three
        // parts, index 2 is the suit and the shoe stays empty. Other counts leave suit and shoe
        // unset. A null list or one with fewer than two parts throws at the top/bottom lines.
        if (partsEntities != null && partsEntities.size() == 4){
            outfitParts.setSuitName(partsEntities.get(3).getImageName());
            outfitParts.setShoeName(partsEntities.get(2).getImageName());
            outfitParts.setSuitImageUrl(partsEntities.get(3).getImageUrl());
            outfitParts.setShoeImageUrl(partsEntities.get(2).getImageUrl());
        }
        else if (partsEntities != null && partsEntities.size() == 3){
            outfitParts.setSuitName(partsEntities.get(2).getImageName());
            outfitParts.setShoeName("");
            outfitParts.setSuitImageUrl(partsEntities.get(2).getImageUrl());
            outfitParts.setShoeImageUrl("");
        }
        outfitParts.setTopName(partsEntities.get(0).getImageName());
        outfitParts.setBottomName(partsEntities.get(1).getImageName());
        outfitParts.setTopImageUrl(partsEntities.get(0).getImageUrl());
        outfitParts.setBottomImageUrl(partsEntities.get(1).getImageUrl());



        // Names combine outfit, body style, gender, part and the current millis, e.g.
        // "casualslim_1_top_<millis>.png". Each name reads the clock separately, so the four
        // millis values can differ.
        String top_name=outfitName+bodyStyleName+"_"+gender+"_top_"+System.currentTimeMillis()+".png";
        String bottom_name=outfitName+bodyStyleName+"_"+gender+"_bottom_"+System.currentTimeMillis()+".png";
        String shoes_name=outfitName+bodyStyleName+"_"+gender+"_shoes_"+System.currentTimeMillis()+".png";
        String suit_name=outfitName+bodyStyleName+"_"+gender+"_suit_"+System.currentTimeMillis()+".png";

        outfitParts.setTopPath(path+"/"+top_name);
        outfitParts.setBottomPath(path+"/"+bottom_name);
        outfitParts.setShoePath(path+"/"+shoes_name);
        outfitParts.setSuitPath(path+"/"+suit_name);
        outfitParts.setBodyStyle(bodyStyleName);
        outfitParts.setBodyTypeIndex(gender);
        outfitParts.setTierIndex(1);
        OutfitPartsRepository.getInstance().saveOutfitParts(outfitParts, new OutfitPartsRepository.OutfitPartsSaveCallback() {
            @Override
            public void onSuccess() {
                timber.log.Timber.d("outfit inserted successfully.");
            }

            @Override
            public void onError() {
                timber.log.Timber.d("outfit inserted failed.");
            }
        });
    }
}
