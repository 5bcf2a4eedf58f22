/*
 * Backs a list of sounds in which each row can preview its sound or pick it. Two flag lists
 * parallel to sounds mark which row is playing and which is loading; click handlers change the
 * flags and call notifyDataSetChanged, and getView redraws each row's play icon and progress bar
 * from them. A preview starts one second after a tap, on a new MediaPlayer that replaces any
 * earlier one, and picking a row stops playback and reports the sound with the colors and hint
 * given at construction.
 */
package com.galteno.ui.chat;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spannable;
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

/**
 * Adapter that lists sounds with play and select buttons.
 */

public class SoundsAdapter extends BaseAdapter {

    private ArrayList<SoundsBean> sounds;
    private OnSoundSelectedListener listener;
    /**
     * playingStates and loadingStates hold one flag per entry of sounds, matched by index; they
     * are sized once in the constructor, so the sounds list must keep its length while the adapter
     * uses it.
     */
    private List<Boolean> playingStates;
    private List<Boolean> loadingStates;
    private int primaryColor;
    private int secondaryColor;
    private Spannable hintText;

    /**
     * A single player is shared by all rows; starting another preview releases the current one first.
     */
    private MediaPlayer mediaPlayer;
    /**
     * @param sounds  ArrayList of sounds to be shown
     * @param listener Listener to send sound selection state
     */
    public SoundsAdapter(ArrayList<SoundsBean> sounds, int primaryColor, int secondaryColor, Spannable hintText, OnSoundSelectedListener listener) {
        this.sounds = sounds;
        this.listener = listener;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.hintText = hintText;

        // With a null sounds list both flag lists stay null, and getCount throws
        // NullPointerException because sounds itself is null.
        if (sounds != null) {
            playingStates = new ArrayList<>(sounds.size());
            loadingStates = new ArrayList<>(sounds.size());
        }

        if (sounds != null && sounds.size() > 0) {
            for (int i = 0; i<sounds.size(); i++) {
                playingStates.add(false);
                loadingStates.add(false);
            }
        }
    }

    /**
     *
     * @param sounds  ArrayList of sounds to be shown
     * @param listener Listener to send sound selection state
     */
    public SoundsAdapter(ArrayList<SoundsBean> sounds, OnSoundSelectedListener listener) {
        // This form leaves primaryColor and secondaryColor at 0 and hintText null, and those
        // defaults are what onSoundSelected receives.
        this.sounds = sounds;
        this.listener = listener;

        if (sounds != null) {
            playingStates = new ArrayList<>(sounds.size());
            loadingStates = new ArrayList<>(sounds.size());
        }

        if (sounds != null && sounds.size() > 0) {
            for (int i = 0; i<sounds.size(); i++) {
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
        // Ids are list positions, so they change when the sounds list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SoundViewHolder holder;

        // Rows are recycled: a new layout is inflated only when convertView is null, and otherwise
        // the holder stored in its tag is reused.
        if (convertView == null) {
            holder = new SoundViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_layout_search_sounds, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.tvSounds);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            holder.playButton = (ImageView) convertView.findViewById(R.id.imgPlay);
            holder.doneButton = (ImageView) convertView.findViewById(R.id.imgDone);

            convertView.setTag(holder);
        } else {
            holder = (SoundViewHolder) convertView.getTag();
        }

        final SoundViewHolder finalHolder = holder;

        finalHolder.progressBar.setVisibility(View.GONE);
        finalHolder.title.setText(sounds.get(position).getName());
        // Position tags are refreshed on every bind, so a recycled row reads its current position
        // from title's tag when clicked.
        finalHolder.playButton.setTag(position);
        finalHolder.doneButton.setTag(position);
        finalHolder.title.setTag(position);

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row shows its progress bar at once; the player setup waits 1000 ms on
                // a Handler tied to the tapping thread's Looper.
                loadingStates.set(position, true);
                notifyDataSetChanged();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Clearing every flag before setting this row's keeps at most one row
                            // marked playing or loading, so tapping row 2 while row 0 plays turns
                            // row 0's icon back to idle on the next redraw.
                            Collections.fill(playingStates, false);
                            Collections.fill(loadingStates, false);
                            loadingStates.set(position, true);
                            playingStates.set(position, true);
                            finalHolder.playButton.setImageResource(R.drawable.audio_hover);

                            // Only one player exists at a time: the previous one is released
                            // before its replacement is created, which also stops any preview
                            // still playing.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }

                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setLooping(false);
                            // The loading flag is cleared once preparation succeeds or fails.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // Playback starts once asynchronous preparation finishes; the
                                    // row stays marked playing but its progress bar is hidden.
                                    mediaPlayer.start();
                                    loadingStates.set(position, false);
                                    notifyDataSetChanged();
                                }
                            });
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    loadingStates.set(position, false);
                                    playingStates.set(position, false);
                                    notifyDataSetChanged();
                                    Toast.makeText(finalHolder.playButton.getContext(), "Unable to play this sound", Toast.LENGTH_LONG).show();
                                    // Returning true marks the error as handled, so MediaPlayer
                                    // does not go on to call a completion listener.
                                    return true;
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                            // The URL is looked up from the position that was tapped.
                            String playUrl = sounds.get(position).getSoundPath();

                            // The stored sound path is passed through Hosts.at before being used
                            // as the data source, and prepareAsync returns at once, leaving the
                            // rest to the listeners above.
                            mediaPlayer.setDataSource(Hosts.at(playUrl));
                            mediaPlayer.prepareAsync();
                        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                            Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            loadingStates.set(position, false);
                            playingStates.set(position, false);
                            notifyDataSetChanged();
                            Toast.makeText(finalHolder.playButton.getContext(), "Unable to play this sound", Toast.LENGTH_LONG).show();
                        }
                    }
                }, 1000);
            }
        });

        holder.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Picking a sound releases the player and clears every playing flag before the
                // listener is told; loading flags are left as they are.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                Collections.fill(playingStates, false);
                notifyDataSetChanged();

                // The position comes from title's tag, which getView sets to the row's position,
                // rather than from the captured position.
                int pos = Integer.parseInt(finalHolder.title.getTag().toString());
                listener.onSoundSelected(sounds.get(pos).getSoundPath(),
                        sounds.get(pos).getName(), sounds.get(pos).getSoundId(), primaryColor, secondaryColor, hintText);
            }
        });

        // Tapping the title does exactly what the done button does.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                Collections.fill(playingStates, false);
                notifyDataSetChanged();

                int pos = Integer.parseInt(finalHolder.title.getTag().toString());
                listener.onSoundSelected(sounds.get(pos).getSoundPath(),
                        sounds.get(pos).getName(), sounds.get(pos).getSoundId(), primaryColor, secondaryColor, hintText);
            }
        });

        // These final steps apply the flags to recycled views, so state set by a click survives
        // scrolling and redraws.
        if (playingStates.get(position)) {
            finalHolder.playButton.setImageResource(R.drawable.audio_hover);
        } else {
            finalHolder.playButton.setImageResource(R.drawable.audio);
        }

        if (loadingStates.get(position)) {
            finalHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            finalHolder.progressBar.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Sound view holder for hold sound list item
     */
    private class SoundViewHolder {

        TextView title;
        ProgressBar progressBar;
        ImageView playButton, doneButton;
    }

    /**
     * Listener to get the notify when a sound is selected
     */
    public interface OnSoundSelectedListener {
        void onSoundSelected(String path, String name, int songId, int primaryColor, int secondaryColor, Spannable hintText);
    }
}
