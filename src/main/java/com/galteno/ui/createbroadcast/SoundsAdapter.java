/*
 * Lists sounds, each row with a preview play button and a pick icon. Per-row loading and playing
 * flags live in two lists parallel to sounds. A play tap marks the row loading, waits one second,
 * resets every flag so one row is active, and prepares a new MediaPlayer for the sound. The player
 * callbacks clear flags and redraw, and getView paints each row's icon and progress bar from the
 * flags. A pick tap releases the player and passes path, name and id to the
 * SoundSelectionListener.
 */
package com.galteno.ui.createbroadcast;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.responsemodels.SoundsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundsAdapter extends BaseAdapter {

    /**
     * The flag lists are sized once in the constructor, one false per sound, and getView indexes
     * them by row. They stay aligned only while sounds keeps its length.
     */
    private ArrayList<SoundsBean> sounds;
    private List<Boolean> loadingStates;
    private List<Boolean> playingStates;
    /**
     * One player is shared by all rows; starting a preview releases the previous player, so one
     * preview plays at a time.
     */
    private MediaPlayer mediaPlayer;
    private SoundSelectionListener listener;
    public interface SoundSelectionListener {
        void onSoundSelected(String path, String name, int audioId);
    }

    public SoundsAdapter(ArrayList<SoundsBean> sounds, SoundSelectionListener listener) {
        this.sounds = sounds;
        this.listener = listener;
        if (sounds != null) {
            playingStates = new ArrayList<>(sounds.size());
            loadingStates = new ArrayList<>(sounds.size());
        }
        // An empty list creates empty flag lists and adds nothing, so getView is never called for
        // a row.
        if (sounds != null && sounds.size() > 0) {
            for (int i = 0; i < sounds.size(); i++) {
                playingStates.add(false);
                loadingStates.add(false);
            }
        }
    }

    @Override
    public int getCount() {
        return sounds.size();
    }

    @Override
    public Object getItem(int position) {
        return sounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SoundViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SoundViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.item_layout_search_sounds, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tvSounds);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            viewHolder.playButton = (ImageView) convertView.findViewById(R.id.imgPlay);
            viewHolder.doneIcon = (ImageView) convertView.findViewById(R.id.imgDone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SoundViewHolder) convertView.getTag();
        }
        // The pick icon is shown on every row, whatever its state.
        viewHolder.doneIcon.setVisibility(View.VISIBLE);
        viewHolder.title.setText(sounds.get(position).getName());
        // Both tags hold the row position; the pick click reads it back from the title's tag.
        viewHolder.playButton.setTag(Integer.valueOf(position));
        viewHolder.title.setTag(Integer.valueOf(position));
        viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set at once so the progress bar shows during the one-second wait before the
                // player is built.
                loadingStates.set(position, true);
                notifyDataSetChanged();
                // The Handler is created in onClick on the UI thread, so run() executes there 1000
                // ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Clear everything first, then mark this row. For example, with row 2
                            // playing and row 5 tapped, every flag becomes false, row 5 becomes
                            // loading and playing, and the next redraw puts row 2 back to the idle
                            // icon.
                            Collections.fill(playingStates, false);
                            Collections.fill(loadingStates, false);
                            loadingStates.set(position, true);
                            playingStates.set(position, true);
                            viewHolder.playButton.setImageResource(R.drawable.audio_hover);
                            // The old player is released before it is replaced, which stops its
                            // sound and frees it.
                            if (mediaPlayer != null)
                                mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setLooping(false);
                            // Only the playing flag is cleared here; onPrepared already cleared
                            // loading.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    playingStates.set(position, false);
                                    notifyDataSetChanged();
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    loadingStates.set(position, false);
                                    playingStates.set(position, false);
                                    notifyDataSetChanged();
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not go on to call the completion listener.
                                    return true;
                                }
                            });
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Starts only once prepared. Loading turns off, while playing
                                    // stays true until completion or error.
                                    mediaPlayer.start();
                                    loadingStates.set(position, false);
                                    notifyDataSetChanged();
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // The URL index is the same captured position that the state flags use.
                            String downloadURL = sounds.get(position).getSoundPath();
                            // The stored path passes through Hosts.at before use. prepareAsync
                            // returns at once, and the outcome arrives through the prepared or
                            // error listener.
                            mediaPlayer.setDataSource(Hosts.at(downloadURL));
                            mediaPlayer.prepareAsync();
                        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                            Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            // Both flags are reset so the row returns to its idle icon with the
                            // progress bar hidden.
                            e.printStackTrace();
                            loadingStates.set(position, false);
                            playingStates.set(position, false);
                            notifyDataSetChanged();
                            Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), "Could not load the sound.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 1000);
            }
        });
        viewHolder.doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any preview, then hands the chosen sound's path, name and id to the
                // listener. release, not stop: a preview still preparing throws on stop.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                // Reads the row from the title's tag, which getView set to this row's position,
                // and uses it to index sounds.
                int pos = Integer.parseInt(viewHolder.title.getTag().toString());
                listener.onSoundSelected(sounds.get(pos).getSoundPath(),
                        sounds.get(pos).getName(), sounds.get(pos).getSoundId());
            }
        });
        // Icons and the progress bar are painted from the flags on every redraw, so a recycled
        // view shows its current row's state.
        if (playingStates.get(position)) {
            viewHolder.playButton.setImageResource(R.drawable.audio_hover);
        } else {
            viewHolder.playButton.setImageResource(R.drawable.audio);
        }
        if (loadingStates.get(position)) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the bar's space, so the row layout does not shift when
            // loading ends.
            viewHolder.progressBar.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class SoundViewHolder {
        ImageView doneIcon;
        ImageView playButton;
        TextView title;
        ProgressBar progressBar;
    }
}
