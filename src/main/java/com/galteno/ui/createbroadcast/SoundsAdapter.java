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
import java.util.List;

/**
 * A list of sounds, each row with a preview play button and a select icon. One MediaPlayer is
 * shared by all rows.
 */
public class SoundsAdapter extends BaseAdapter {

    private ArrayList<SoundsBean> sounds;
    private List<Boolean> loadingStates;
    private List<Boolean> playingStates;
    private MediaPlayer mediaPlayer;
    private SoundSelectionListener listener;
    public interface SoundSelectionListener {
        void onSoundSelected(String path, String name, int audioId);
    }

    /**
     * playingStates and loadingStates get one false entry per sound. getView indexes all three
     * lists by position, so they must stay the same length as sounds.
     */
    public SoundsAdapter(ArrayList<SoundsBean> sounds, SoundSelectionListener listener) {
        this.sounds = sounds;
        this.listener = listener;
        if (sounds != null) {
            playingStates = new ArrayList<>(sounds.size());
            loadingStates = new ArrayList<>(sounds.size());
        }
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
        viewHolder.doneIcon.setVisibility(View.VISIBLE);
        viewHolder.title.setText(sounds.get(position).getName());
        // Both tags hold the row's current position. Rows are recycled, so these tags are
        // rewritten on every bind.
        viewHolder.playButton.setTag(Integer.valueOf(position));
        viewHolder.title.setTag(Integer.valueOf(position));
        final SoundViewHolder finalHolder = viewHolder;
        viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows this row's spinner at once. Player setup starts 1000 ms later.
                loadingStates.set(position, true);
                notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            playingStates.set(position, true);
                            finalHolder.playButton.setImageResource(R.drawable.audio_hover);
                            // Stops the previous preview so only one sound plays at a time.
                            if (mediaPlayer != null)
                                mediaPlayer.stop();
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setLooping(false);
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mediaPlayer.start();
                                    loadingStates.set(position, false);
                                    notifyDataSetChanged();
                                }
                            });
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // The URL index is read from the button tag when the delayed task
                            // runs, not from the captured position that the state flags use.
                            String downloadURL = sounds.get(Integer.parseInt(finalHolder.playButton.getTag().toString())).getSoundPath();
                            mediaPlayer.setDataSource(Hosts.at(downloadURL));
                            mediaPlayer.prepare();
                        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                            Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
        viewHolder.doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any preview, then hands the chosen sound's path, name and id to the
                // listener.
                if (mediaPlayer != null)
                    mediaPlayer.stop();
                int pos = Integer.parseInt(finalHolder.title.getTag().toString());
                listener.onSoundSelected(sounds.get(pos).getSoundPath(),
                        sounds.get(pos).getName(), sounds.get(pos).getSoundId());
            }
        });
        // Every bind resets the icon and spinner from the state lists, so a recycled row does not
        // keep another row's look.
        if (playingStates.get(position)) {
            viewHolder.playButton.setImageResource(R.drawable.audio_hover);
        } else {
            viewHolder.playButton.setImageResource(R.drawable.audio);
        }
        if (loadingStates.get(position)) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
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
