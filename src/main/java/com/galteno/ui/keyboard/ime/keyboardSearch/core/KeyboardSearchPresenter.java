/*
 * Drives the search keyboard by handling the view's play, select and word clicks and turning typed
 * text into tag words. sounds is the list that click positions index into. showTagWord,
 * onWordClick and getFilteredSounds each replace it and push the same list to the view, so
 * positions line up. onCreate subscribes, and onDestroy ends all three subscriptions together.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.core;

import android.text.Editable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.ime.CreateAndSendVideo;
import com.galteno.ui.keyboard.ime.Keyboard;
import com.galteno.ui.keyboard.utils.Player;
import com.galteno.ui.keyboard.utils.PlayerPool;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.keyboard.utils.WordInfo;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscription;

public class KeyboardSearchPresenter {

    KeyboardSearchView view;
    KeyboardSearchModel model;
    RxSchedulers schedulers;
    rx.subscriptions.CompositeSubscription subscriptions;
    ArrayList<SoundBean> sounds = new ArrayList<>();

    public void setSounds(ArrayList<SoundBean> sounds) {
        this.sounds = sounds;
    }

    public ArrayList<SoundBean> getSounds() {
        return sounds;
    }

    /**
     * Tag words found in the typed text, recorded through Utils.createWordArray with their start
     * and end offsets. refresh and empty text clear the list.
     */
    ArrayList<WordInfo> wordInfos = new ArrayList<>();
    public void refresh() {
        Log.d("tagWords.size", "" + wordInfos.size());
        wordInfos.clear();
        view.setWordListAdapter(wordInfos);

    }

    public KeyboardSearchPresenter(RxSchedulers schedulers,
                                   KeyboardSearchModel model, KeyboardSearchView view, rx.subscriptions.CompositeSubscription subscriptions) {
        this.schedulers = schedulers;
        this.view = view;
        this.model = model;
        this.subscriptions = subscriptions;
    }

    final void onPlayClick(Integer position) {
        SoundBean sound = sounds.get(position);
        Player player = PlayerPool.getPlayer(sound.getSoundId());

        // Runs setup only for a player that is neither initialized nor holding a play/pause image.
        // It takes the image from the third child of the row at position and sets the player up
        // with the sound's path.
        if (!player.isPlayerInitialized && player.playPause == null ) {
            Log.d("position text is",""+((TextView)((ViewGroup)view.soundListView.getLayoutManager().findViewByPosition(position)).getChildAt(0)).getText().toString());
            player.playPause = (ImageView) ((ViewGroup)view.soundListView.getLayoutManager().findViewByPosition(position)).getChildAt(2);
            player.setUpPlayer(sound.getSoundPath());
        }
    }

    final void onSelectClick(Integer position){
        // view.context is cast to Keyboard, so the search view must be created with a Keyboard as
        // its context, or a ClassCastException is thrown here.
        Keyboard current= (Keyboard) view.context;
        if (current.shareTypeVideo == current.notSupported) {
            Toast.makeText(view.context, "Sorry this app does not support sharing of videos", Toast
                    .LENGTH_LONG).show();
        } else {
            CreateAndSendVideo.CreateAndSendVideo(sounds.get(position), current, true, view.getText());
        }
    }

    final void onWordClick(Integer pos){
        //if there is no default tagWord.
        if(!view.hasDefaultWord){
            WordInfo wordInfo= wordInfos.get(pos);
            // The tapped word's text serves as the subcategory name. The results replace sounds
            // before the view receives them, and swapView then switches the display.
            ArrayList<SoundBean> filteredSounds =   model.findSoundsBySubCategory(wordInfo.getWord());
            sounds =  filteredSounds;
            view.setListAdapter(filteredSounds);
            view.swapView();
                }
    }

    private Subscription respondToPlayClick() {
        return view
                .playClick()
                .subscribe(this::onPlayClick);
    }


    private Subscription respondToSelectClick() {
        return view
                .selectClick()
                .subscribe(this::onSelectClick);
    }

    private Subscription respondToWordClick() {
        return view
                .onClickWord()
                .subscribe(this::onWordClick);
    }

    public boolean isCaps() {
        return model.isCaps();
    }

    public void onCreate() {
        view.setUpListeners();
        subscriptions.add(respondToPlayClick());
        subscriptions.add(respondToSelectClick());
        subscriptions.add(respondToWordClick());
    }

    public void onDestroy() {
        // An unsubscribed CompositeSubscription unsubscribes anything added later at once, so
        // calling onCreate after onDestroy would handle no clicks.
        subscriptions.unsubscribe();
    }

    public void onKey(int primaryCode, int[] keyCodes) {
        view.onKey(primaryCode, keyCodes);
    }

    public void setCaps(boolean on) {
        model.setCaps(on);
    }

    public void showTagWord(Editable s) {
        if(s.length()==0){
            wordInfos.clear();
            view.setWordListAdapter(wordInfos);

        }else {
            Utils.wordDeleted(wordInfos,s);
            // Only the last character decides whether to scan. A space, comma, semicolon or colon
            // ends a word, and the whole text is then rescanned; for example, typing "rain " finds
            // "rain" at offsets 0 to 4.
            String c=s.toString().substring(s.length()-1);
            if(c.equals(" ")||c.equals(",")||c.equals(";")||c.equals(":")){


                // \w+ matches runs of letters, digits and underscores, so punctuation splits
                // words. Each match's offsets go to the Utils checks along with the word.
                Matcher matcher = Pattern.compile("\\w+").matcher(s);
                while (matcher.find()) {
                    int wordStart=matcher.start();
                    int wordEnd=matcher.end();
                    String word= s.subSequence(wordStart,wordEnd).toString();
                    boolean tagWordExists= Utils.isTagWordListDisplayed(wordStart, wordEnd, word,
                            wordInfos);
                    // Words already listed are skipped without a database lookup, and a word with
                    // no sounds is neither listed nor shown.
                    if(!(tagWordExists)){
                        ArrayList<SoundBean> filteredSounds =   model.findSoundsBySubCategory(word);
                        if (filteredSounds.size()>0) {
                            tagWordExists= Utils.isTagWordListDisplayed(wordStart, wordEnd, word, wordInfos);
                            // When the word is still not listed, both sounds and the shown list
                            // become its results. With several new matching words, the last one's
                            // sounds stay shown.
                            if (!tagWordExists) {
                                setSounds(filteredSounds);
                                view.setListAdapter(filteredSounds);
                            }
                            Utils.createWordArray(wordStart, wordEnd, true, word, wordInfos);
                            view.setWordListAdapter(wordInfos);
                        }
                    }
                }

            }
            // The word list is pushed to the view on every non-empty change, including when no
            // scan ran.
            view.setWordListAdapter(wordInfos);

        }
    }

    /**
     * Shows the sounds for subCatName and stores them in sounds, so play and select clicks
     * index the shown list.
     */
    public void getFilteredSounds(String subCatName) {
        ArrayList<SoundBean> filteredSounds =   model.findSoundsBySubCategory(subCatName);
        setSounds(filteredSounds);
        view.setListAdapter(filteredSounds);
    }


}
