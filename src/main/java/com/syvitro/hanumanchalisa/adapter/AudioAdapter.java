/*
 * Fills a RecyclerView with audio rows from a list of ClsAudio. Each row shows the item's name and
 * description, an equalizer while the item plays, and either a download icon or a more-options
 * icon. Tapping a row starts a download through Utility when the item is downloadable and not
 * completed; otherwise the row's adapter position goes to the OnClick listener. The more icon
 * opens a popup whose ringtone action passes the item's file name and name to Utility. The adapter
 * keeps the caller's list reference, so setPlaying changes that list's items and then redraws
 * every row.
 */
package com.syvitro.hanumanchalisa.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.keyinterface.OnFileDownloadComplete;
import com.syvitro.hanumanchalisa.modal.ClsAudio;
import com.syvitro.hanumanchalisa.utility.Utility;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {

    private OnClick onClick;

    public AudioAdapter(Activity activity, ArrayList<ClsAudio> audioArrayList) {
        this.audioArrayList = audioArrayList;
        this.activity = activity;
    }

    /**
     * Passed to every download a row starts; it stays null until the setter is called.
     */
    OnFileDownloadComplete onFileDownloadComplete;

    public OnFileDownloadComplete getOnFileDownloadComplete() {
        return onFileDownloadComplete;
    }

    public void setOnFileDownloadComplete(OnFileDownloadComplete onFileDownloadComplete) {
        this.onFileDownloadComplete = onFileDownloadComplete;
    }

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    Activity activity;
    private ArrayList<ClsAudio> audioArrayList;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params declared in item_audio are not
        // applied to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, null);
        return new Holder(view);
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Sets playing and downloaded on the item at position and rebinds every row. It never clears
     * playing on other items, so any item marked earlier stays marked. A position outside the list
     * throws from get.
     */
    public void setPlaying(int position) {
        if (audioArrayList == null) {
            return;
        }
        audioArrayList.get(position).setPlaying(true);
        audioArrayList.get(position).setDownloaded(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClsAudio audio = audioArrayList.get(position);

        holder.txtAudioName.setText(audio.getName());
        holder.txtDescription.setText(audio.getDescription());
        // Rows are recycled, so both branches set visibility and animation; without the else, a
        // reused row could keep animating for an item that is not playing.
        if (audio.isPlaying()) {
            holder.equalizerView.setVisibility(View.VISIBLE);
            holder.equalizerView.animateBars();
        } else {
            holder.equalizerView.setVisibility(View.INVISIBLE);
            holder.equalizerView.stopBars();
        }
        // Exactly one of the two icons is visible. INVISIBLE, not GONE, keeps the hidden icon's
        // space in the layout.
        if (audio.isDownloadable() && !audio.completed()) {
            holder.imgDownload.setVisibility(View.VISIBLE);
            holder.imgMore.setVisibility(View.INVISIBLE);
        } else {
            holder.imgMore.setVisibility(View.VISIBLE);
            holder.imgDownload.setVisibility(View.INVISIBLE);
        }


        // The black tint is applied on every bind, whatever state the row is in.
        Utility.setTintColor(holder.imgMore, ContextCompat.getColor(holder.imgMore.getContext(), R.color.black));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        if (audioArrayList == null)
            return 0;
        return audioArrayList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.equalizerView)
        EqualizerView equalizerView;
        @BindView(R.id.txtAudioName)
        TextView txtAudioName;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.imgDownload)
        ImageView imgDownload;

        public Holder(View itemView) {
            super(itemView);
            // The bind must run before the listeners below, because it assigns imgMore and
            // imgDownload; without it, those calls would hit null fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Between a data change and the next layout the row has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Uses the same downloadable-and-not-completed test as onBindViewHolder, so a
                    // row tap matches whichever icon the row shows.
                    if (audioArrayList.get(getAdapterPosition()).isDownloadable() && !audioArrayList.get(getAdapterPosition()).completed()) {
                        Utility.downloadUsingManager(activity, audioArrayList.get(getAdapterPosition()).getUrl(), getAdapterPosition(), onFileDownloadComplete);
                    } else {
                        if (onClick != null) {
                            onClick.onClick(getAdapterPosition());
                        }
                    }
                }
            });
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position is taken now and used again when a menu item is chosen.
                    showMenu(view, audioArrayList.get(getAdapterPosition()).getFileName(), audioArrayList.get(getAdapterPosition()).getName(), getAdapterPosition());
                }
            });
            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Utility.downloadUsingManager(activity, audioArrayList.get(getAdapterPosition()).getUrl(), getAdapterPosition(), onFileDownloadComplete);
                }
            });
        }
    }

    /**
     * Builds a popup from R.menu.dashboard, anchored at v. The listener handles only
     * action_ring_tone and returns true to consume it; every other item returns false. When the
     * item is chosen, pos indexes audioArrayList again to read isDownloadable.
     */
    public void showMenu(View v, final String fileName, final String title, final int pos) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_ring_tone:
                        Utility.setRingTone(activity, fileName, title, true, audioArrayList.get(pos).isDownloadable());
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        popup.inflate(R.menu.dashboard);
        popup.show();

    }

}
