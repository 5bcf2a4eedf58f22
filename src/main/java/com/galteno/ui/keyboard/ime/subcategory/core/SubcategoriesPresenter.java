/*
 * Drives the subcategory screen. onCreate loads the category's subcategories into the grid and
 * listens for grid clicks. Each click loads that subcategory's sounds and flips the view to the
 * sound list. The play and select handlers are subscribed once, after the first non-empty sound
 * load, and they index into the sounds field, which each later non-empty load replaces. All
 * subscriptions share one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.galteno.ui.keyboard.ime.subcategory.core;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.galteno.ui.keyboard.ime.CreateAndSendVideo;
import com.galteno.ui.keyboard.ime.Keyboard;
import com.galteno.ui.keyboard.utils.Player;
import com.galteno.ui.keyboard.utils.PlayerPool;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import java.util.ArrayList;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubcategoriesPresenter
{
    SubcategoriesView view;
    RxSchedulers schedulers ;
    /**
     * This list is cached by getSubcategoryList so that showSoundView can map a grid click
     * position back to a subcategory id.
     */
    ArrayList<SubcategoryBean> subcategories = new ArrayList<>();
    ArrayList<SoundBean> sounds = new ArrayList<>();
    CompositeSubscription subscriptions;
    SubcategoryModel model;
    /**
     * Keeps the play and select handlers from being subscribed again on every sound load, which
     * would make a single click act more than once.
     */
    private boolean soundHandlersAdded = false;

    public SubcategoriesPresenter(RxSchedulers schedulers,SubcategoryModel model,SubcategoriesView view, CompositeSubscription subscriptions)
    {
        this.schedulers = schedulers;
        this.view = view;
        this.model = model;
        this.subscriptions = subscriptions;

    }

    public void onCreate()
    {
        // Grid clicks can only be handled once the subcategory list has arrived, because
        // showSoundView indexes the cached subcategories.
        subscriptions.add(getSubcategoryList());
        subscriptions.add(respondToClick());

    }

    private Subscription getSubcategoryList()
    {

       // The query result is re-emitted as one list on a new thread and delivered on the Android
       // thread. There the grid adapter is swapped and the list is cached.
       return  model.loadSubcategories()
               .subscribeOn(Schedulers.newThread())
               .observeOn(schedulers.androidThread())
               .subscribe(s -> {
                   view.swapAdapter(( ArrayList<SubcategoryBean>)s);
                   subcategories = (ArrayList<SubcategoryBean>) s;
               });
    }

    private Subscription respondToClick()
    {
        return view.itemClicks().
                subscribe(s ->
                {
                    // Each click's sound load also goes into the shared composite, so onDestroy
                    // cancels loads that are still running too.
                    subscriptions.add(showSoundView(s));
                });
    }

    private Subscription respondToPlayClick()
    {
        return view.playClick().
                subscribe(s -> {
                    // The position s indexes the sounds from the most recent non-empty load, which
                    // is the same list given to the sound adapter.
                    SoundBean sound = sounds.get(s);
                    Player player = PlayerPool.getPlayer(sound.getSoundId());
                    // On first use, bind the player to the play button of the clicked row.
                    if(!player.isPlayerInitialized && player.playPause==null)
                    {
                        Log.d("position text is",""+ ((TextView) ((ViewGroup)view.soundListView.getLayoutManager().findViewByPosition(s)).getChildAt(0)).getText().toString());
                         // Child 2 of the clicked row is taken as its play/pause ImageView.
                         // findViewByPosition only finds rows that are currently laid out.
                         player.playPause = (ImageView) ((ViewGroup)view.soundListView.getLayoutManager().findViewByPosition(s)).getChildAt(2);
                        player.setUpPlayer(sound.getSoundPath());
                    }
                });
    }

    private Subscription respondToSelectClick()
    {
        return view.selectClick().
                subscribe(s -> {

                    // The view's context is cast to Keyboard, so the view must be built with the
                    // Keyboard itself as its context.
                    Keyboard keyboard = (Keyboard) view.context;
                    if(Keyboard.shareTypeVideo == Keyboard.notSupported)
                    {
                        Toast.makeText(view.context,"Sorry this app does not support sharing of videos",Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        CreateAndSendVideo.CreateAndSendVideo(sounds.get(s),keyboard,false,null);
                    }
                });
    }

    private Subscription showSoundView(int index)
    {
        return model.loadSounds(subcategories.get(index).getSubCategoryId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(schedulers.androidThread())
                .subscribe(s ->
                {
                    // An empty result only shows a toast. The grid stays visible, and the previous
                    // sounds list stays in place for the play and select handlers.
                    if (s.size() > 0)
                    {
                        sounds = (ArrayList<SoundBean>) s;
                        if (!soundHandlersAdded)
                        {
                            soundHandlersAdded = true;
                            subscriptions.add(respondToPlayClick());
                            subscriptions.add(respondToSelectClick());
                        }
                        view.setListAdapter((ArrayList<SoundBean>) s);
                        view.toggleView();
                    }
                    else
                    {
                        view.displayNoSoundToast();
                    }
                });
    }

    public void onDestroy()
    {
        subscriptions.unsubscribe();
    }


}
