/*
 * Shows a list of SoundBean rows and reports taps on each row's select and play buttons as adapter
 * positions through two PublishSubject streams that every ViewHolder shares. swapAdapter replaces
 * the rows and makes the RecyclerView rebind them; onBindViewHolder then passes each sound to
 * ViewHolder.bind. bind draws the play button from the sound's Player in PlayerPool when one
 * exists and hands that Player the button, and otherwise draws it gray and routes its taps to
 * playClick.
 */
package com.galteno.ui.keyboard.ime.subcategory.grid;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.utils.Player;
import com.galteno.ui.keyboard.utils.PlayerPool;

import java.util.ArrayList;

public class SoundsRecyclerAdapter extends RecyclerView.Adapter<SoundsRecyclerAdapter.ViewHolder> {
    ArrayList<SoundBean> soundBeans = new ArrayList<>();
    /**
     * PublishSubject replays nothing, so a subscriber sees only taps made after it subscribes.
     */
    private final rx.subjects.PublishSubject<Integer> selectClick  = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Integer> playClick  = rx.subjects.PublishSubject.create();




    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return soundBeans != null && soundBeans.size() > 0 ? soundBeans.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(soundBeans.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item, parent, false);
        // Every holder gets the same two subjects, so one subscription to selectClick or playClick
        // covers all rows.
        return new ViewHolder(view,selectClick,playClick);
    }


    public rx.Observable<Integer> playClick() {
        return playClick;
    }

    public rx.Observable<Integer> selectClick() {

        return selectClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public View view;
        @BindView(R.id.soundName)
        public TextView soundName;

        @BindView(R.id.play)
        public ImageView play;

        @BindView(R.id.select)
        public ImageView select;

        private SoundBean boundSound;






        public ViewHolder(View itemView, rx.subjects.PublishSubject<Integer> selectClick,rx.subjects.PublishSubject<Integer> playClick) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
            // The select listener is set once here because it does not depend on the bound sound;
            // the position is read at tap time, and taps on a row with no current position
            // (NO_POSITION) emit nothing.
            select.setOnClickListener(view -> {
                Log.d("adapter position", getAdapterPosition() + "");
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectClick.onNext(getAdapterPosition());
                }
            });
        }




        void bind(SoundBean soundBean) {
            // The player of the sound shown before, whose button this is (set here or by a
            // presenter's play click), lets it go, so it no longer paints a row of another sound.
            if (boundSound != null && PlayerPool.hasPlayer(boundSound.getSoundId())
                    && PlayerPool.getPlayer(boundSound.getSoundId()).playPause == play) {
                PlayerPool.getPlayer(boundSound.getSoundId()).playPause = new ImageView(play.getContext());
            }
            boundSound = soundBean;
            // Three states: initialized and playing shows the pause icon tinted, initialized but
            // stopped shows the play icon tinted, and not yet initialized shows a gray play icon.
            if (PlayerPool.hasPlayer(soundBean.getSoundId())) {
                Player player = PlayerPool.getPlayer(soundBean.getSoundId());
                if (player.isPlayerInitialized && player.isPlaying) {
                    play.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                    play.setColorFilter(Color.parseColor("#409EF4"));
                } else if (player.isPlayerInitialized) {
                    play.setColorFilter(Color.parseColor("#409EF4"));
                    play.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                } else {
                    play.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                    play.setColorFilter(Color.GRAY);
                }
                // The player receives this button as playPause before setOnClickListener is called
                // on it, so that call works with the button of this row.
                player.playPause = play;
                player.setOnClickListener();
                soundName.setText(soundBean.getName());

            } else {
                play.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                play.setColorFilter(Color.GRAY);
                soundName.setText(soundBean.getName());
                // This replaces any listener left on the recycled button by an earlier bind, so
                // taps go to playClick with the row's position.
                play.setOnClickListener(view -> {
                    Log.d("adapter position", getAdapterPosition() + "");
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        playClick.onNext(getAdapterPosition());
                    }
                });
            }




        }
    }

    /**
     * swaps current sound items to new list of items
     * @param  soundBeans List of new items
     */
    public void swapAdapter(ArrayList<SoundBean> soundBeans) {
        this.soundBeans.clear();
        this.soundBeans.addAll(soundBeans);
        notifyDataSetChanged();
    }
}
