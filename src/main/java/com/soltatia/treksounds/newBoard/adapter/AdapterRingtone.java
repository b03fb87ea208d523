/*
 * Shows a list of MediaClass items as ringtone rows, each with a title, a play control, an options
 * button and an equalizer GIF. Tapping a row or its play control reports the position to a shared
 * listener. The options button opens a dialog that either passes the position to
 * ActivityRingtone's set-ringtone flows, shares a cached copy of a raw resource through
 * FileProvider, or saves that resource to Downloads through AssetsDownloader. Which row animates
 * is read from ActivityRingtone.currentPlayItem, and updateAdapter rebinds the new row and the one
 * recorded in ActivityRingtone.oldPlayItem. The data list, listener and current position are
 * static, so the most recently created or configured adapter sets them for every instance.
 */
package com.soltatia.treksounds.newBoard.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.soltatia.treksounds.newBoard.AssetsDownloader;
import com.soltatia.treksounds.newBoard.CONST;
import com.soltatia.treksounds.newBoard.MediaClass;
import com.soltatia.treksounds.newBoard.R;
import com.soltatia.treksounds.newBoard.ui.ActivityHome;
import com.soltatia.treksounds.newBoard.ui.ActivityRingtone;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdapterRingtone extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    String TAG = "AdapterRingtone";
    /**
     * Static, and each constructor call overwrites it, so every instance reads the latest list;
     * getItemCount calls size() on it directly, so it must be set before the RecyclerView lays
     * out.
     */
    public static ArrayList<MediaClass> data;
    /**
     * Static and replaced on each setOnItemClickListener call, so only the last registered
     * listener receives clicks; every use checks it for null first.
     */
    private static OnItemClickListener mListener;
    private Context _context;
    public static MediaClass gSRingtone;
    public static int currentpos;
    ListViewHolder listViewHolder;
    ArrayList<MediaClass> fullArrayList = new ArrayList<>();
    private AppCompatActivity activity;

    public AdapterRingtone(AppCompatActivity ringtoneActivity, ArrayList<MediaClass> data_ar) {
        // The base context is used only for colour lookups in ArrayAdapterWithIcon, while the
        // activity itself is kept for dialogs, sounds and startActivity, because a Dialog needs an
        // Activity context.
        _context = ringtoneActivity.getBaseContext();
        data = data_ar;
        activity = ringtoneActivity;
        fullArrayList = ActivityHome.offlineArrayList;
    }

    /**
     * Rebinds the newly selected row and the previously recorded one, then records the new one.
     * For example, with oldPlayItem 2, updateAdapter(5) refreshes rows 5 and 2 and sets
     * oldPlayItem to 5. The rows read ActivityRingtone.currentPlayItem rather than currentpos, so
     * that field must already hold the new position for the GIF to move.
     */
    public void updateAdapter(int position) {
        currentpos = position;
        notifyItemChanged(currentpos);
        notifyItemChanged(ActivityRingtone.oldPlayItem);
        ActivityRingtone.oldPlayItem = currentpos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Within this adapter only onItemClick is fired, from both the row and its play controls.
     */
    public interface OnItemClickListener {
        void onItemClick(int songPosition);
        void onSongItemDeleteClicked(int songPosition);
        void onDownload(int songPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The parent is passed for layout parameters only, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.adapter_ringtone, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Basic check for data validity
        if (data == null || position < 0 || position >= data.size()) {
            // Guards against a null list or a stale position; the row is hidden instead of bound.
            Log.e(TAG, "onBindViewHolder: Invalid data or position. Position: " + position);
            holder.itemView.setVisibility(View.GONE); // Hide problematic items
            return;
        }
        // Holders are recycled, so a row hidden by the guard above must be made visible again
        // here.
        holder.itemView.setVisibility(View.VISIBLE);

        final MediaClass currentItemMediaClass = data.get(position);
        final ListViewHolder listHolder = (ListViewHolder) holder;

        // Set Song Title
        if (currentItemMediaClass.mSongsName != null) {
            listHolder.header_title.setText(currentItemMediaClass.mSongsName);
        } else {
            listHolder.header_title.setText("Unknown Title");
        }

        // --- Set OnClickListeners (Item, Play Button, Options Button) ---
        listHolder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });

        // One listener is shared by the play area and the play button, so both act exactly like a
        // row tap.
        View.OnClickListener playButtonClickListener = view -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        };
        listHolder.relViewPlayButton.setOnClickListener(playButtonClickListener);
        listHolder.btn_play.setOnClickListener(playButtonClickListener);

        listHolder.btn_next.setOnClickListener(view -> {
            // MediaPlayer.create returns null if the sound cannot be prepared; each player
            // releases itself once playback completes.
            MediaPlayer mp = MediaPlayer.create(activity, R.raw.tos_key_12);
            if (mp != null) {
                mp.start();
                mp.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
            }
            // These CONST fields are static selection state read outside this adapter; both names
            // get the item's mSongsName.
            CONST.POS = position;
            CONST.SELECTED_RAW_FILE_NAME = currentItemMediaClass.mSongsName;
            CONST.SELECTED_SHOW_FILE_NAME = currentItemMediaClass.mSongsName;

            final Dialog dialog_ref = new Dialog(activity);
            if (dialog_ref.getWindow() != null) {
                dialog_ref.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
            dialog_ref.setContentView(R.layout.dialog_lay);
            dialog_ref.show();

            LinearLayout lay1 = dialog_ref.findViewById(R.id.lay1); // Set as Ringtone
            LinearLayout lay2 = dialog_ref.findViewById(R.id.lay2); // Set as Alarm
            LinearLayout lay3 = dialog_ref.findViewById(R.id.lay3); // Set as Notification
            LinearLayout lay4 = dialog_ref.findViewById(R.id.lay4); // Set to Contact
            LinearLayout lay5 = dialog_ref.findViewById(R.id.lay5); // Share
            LinearLayout lay6 = dialog_ref.findViewById(R.id.lay6); // Download

            // The first three entries differ only in the RingtoneManager type they pass. The flow
            // starts only when the host is an ActivityRingtone, but the dialog is dismissed in
            // every case.
            lay1.setOnClickListener(view1 -> {
                playDialogClickSound();
                if (activity instanceof ActivityRingtone) {
                    ((ActivityRingtone) activity).startSetGeneralRingtoneFlow(position, RingtoneManager.TYPE_RINGTONE);
                }
                dialog_ref.dismiss();
            });

            lay2.setOnClickListener(view1 -> {
                playDialogClickSound();
                if (activity instanceof ActivityRingtone) {
                    ((ActivityRingtone) activity).startSetGeneralRingtoneFlow(position, RingtoneManager.TYPE_ALARM);
                }
                dialog_ref.dismiss();
            });

            lay3.setOnClickListener(view1 -> {
                playDialogClickSound();
                if (activity instanceof ActivityRingtone) {
                    ((ActivityRingtone) activity).startSetGeneralRingtoneFlow(position, RingtoneManager.TYPE_NOTIFICATION);
                }
                dialog_ref.dismiss();
            });

            lay4.setOnClickListener(view1 -> {
                 playDialogClickSound();
                 if (activity instanceof ActivityRingtone) {
                      ((ActivityRingtone) activity).startSetContactRingtoneFlow(position);
                 }
                 dialog_ref.dismiss();
            });

            lay5.setOnClickListener(view1 -> { // Share logic
                playDialogClickSound();
                dialog_ref.dismiss();

                if (currentItemMediaClass == null) {
                    Toast.makeText(activity, "Share Error: Item data missing.", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "Cannot share item at position " + position + ": currentItemMediaClass is null.");
                    return;
                }

                // The shared file comes from CONST.rawArray and CONST.rawName at the adapter
                // position, not from the MediaClass item. Both arrays are bounds-checked
                // separately because they could differ in length.
                if (position >= 0 && position < CONST.rawArray.length && position < CONST.rawName.length) {
                    int rawResourceId = CONST.rawArray[position];
                    String songNameForSharing = CONST.rawName[position];
                    // Every character other than letters, digits, dot and hyphen becomes an
                    // underscore. For example, "Red Alert (1)" becomes "Red_Alert__1_" and is
                    // cached as "Red_Alert__1_.mp3".
                    File tempSharableFile = getCachedAudioFile(activity, rawResourceId, songNameForSharing.replaceAll("[^a-zA-Z0-9.-]", "_"));

                    if (tempSharableFile != null && tempSharableFile.exists()) {
                        // This authority must match the FileProvider declared in the manifest, or
                        // getUriForFile throws IllegalArgumentException.
                        String authority = activity.getPackageName() + ".fileprovider";
                        try {
                            Uri fileUriForSharing = FileProvider.getUriForFile(activity, authority, tempSharableFile);

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("audio/mp3"); // Ensure this matches temp file type
                            // Without this grant, the receiving app cannot open the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUriForSharing);

                            // Set a title for the share sheet
                            String shareDialogTitleText = CONST.SHARE_AUDIO_TITLE;
                            // The chooser title uses the row's own name, which may differ from the
                            // CONST name used for the file; an empty or null name keeps the
                            // default title.
                            String wantedFilename = currentItemMediaClass.mSongsName;
                             if (wantedFilename != null && !wantedFilename.isEmpty()) {
                                  shareDialogTitleText = "Share " + wantedFilename;
                            } // Else, shareDialogTitleText remains CONST.SHARE_AUDIO_TITLE

                            Intent chooser = Intent.createChooser(shareIntent, shareDialogTitleText);
                            // Checking for a handler first avoids an ActivityNotFoundException
                            // when nothing can receive audio.
                            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(chooser);
                            } else {
                                Toast.makeText(activity, "No app found to handle sharing.", Toast.LENGTH_LONG).show();
                                Log.w(TAG, "No activity found to handle ACTION_SEND for audio/mp3");
                            }
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, "FileProvider Error for path " + tempSharableFile.getAbsolutePath() + ". Authority: '" + authority + "'. Check FileProvider configuration (authority in Manifest and paths.xml).", e);
                            Toast.makeText(activity, "Share Error: Configuration problem. See Logcat.", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Log.e(TAG, "Error sharing file " + tempSharableFile.getAbsolutePath(), e);
                            Toast.makeText(activity, "Share Error: Could not share file. See Logcat.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "Share Error: Could not prepare file for sharing.", Toast.LENGTH_LONG).show();
                        Log.e(TAG, "Cannot share item at position " + position + ": Failed to cache raw resource " + songNameForSharing);
                    }
                } else {
                    Toast.makeText(activity, "Share Error: Invalid item index.", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "Cannot share item at position " + position + ": Index out of bounds for CONST arrays.");
                    return;
                }
            });

            lay6.setOnClickListener(view1 -> { // Download logic
                playDialogClickSound();
                dialog_ref.dismiss(); // Dismiss the dialog

                // Uses the same position-to-CONST mapping and two-array bounds check as sharing.
                if (position >= 0 && position < CONST.rawName.length && position < CONST.rawArray.length) {
                    String actualDisplayName = CONST.rawName[position] + ".mp3"; // Get the display name from CONST
                    int rawResourceId = CONST.rawArray[position];

                    Toast.makeText(activity, "Starting download for " + actualDisplayName, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "Download (lay6): Initiating download for " + actualDisplayName + " (rawId: " + rawResourceId + ")");

                    // The downloader copies the raw resource into the shared Downloads collection
                    // under actualDisplayName and reports back through the listener below.
                    AssetsDownloader.Builder downloader = new AssetsDownloader.Builder(activity)
                            .setDisplayName(actualDisplayName)
                            .setRawId(rawResourceId)
                            .setTargetCollection(AssetsDownloader.TargetCollection.DOWNLOADS)
                            .setListener(new AssetsDownloader.CustomClickListener() {
                                @Override
                                public void onStart() {
                                    Log.i(TAG, "AssetsDownloader (from lay6) started for: " + actualDisplayName);
                                }

                                @Override
                                public void onFinish(Uri result, String errorMsg) {
                                    // A null URI means failure, and errorMsg may itself be null,
                                    // hence the fallback text.
                                    if (result != null) {
                                        Log.i(TAG, "AssetsDownloader (from lay6) success for " + actualDisplayName + ". URI: " + result);
                                        Toast.makeText(activity, actualDisplayName + " saved to Downloads.", Toast.LENGTH_LONG).show();
                                    } else {
                                        Log.e(TAG, "AssetsDownloader (from lay6) failed for " + actualDisplayName + ": " + errorMsg);
                                        Toast.makeText(activity, "Download failed: " + (errorMsg != null ? errorMsg : "Unknown error"), Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                    downloader.build().execute();
                } else {
                    Toast.makeText(activity, "Error: Invalid item for download.", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "Download (lay6): Invalid position " + position);
                }
            });
        });

        // --- GIF Equalizer and State Logic ---
        if (listHolder.equalizer != null) {
            // The EqualizerView is always hidden; the animation is shown by the Glide GIF in
            // equalizer_IV instead.
            listHolder.equalizer.setVisibility(View.GONE);
        }

        // A row animates whenever its position equals ActivityRingtone.currentPlayItem.
        boolean isCurrentSelected = ActivityRingtone.currentPlayItem == position;

        if (isCurrentSelected) {
            listHolder.equalizer_IV.setVisibility(View.VISIBLE);
            Glide.with(listHolder.itemView.getContext())
                    .asGif()
                    .load(R.drawable.equalizer_animation)
                    .placeholder(R.drawable.equalizer_bg)
                    .error(R.drawable.equalizer_bg)
                    .into(listHolder.equalizer_IV);
            Log.d(TAG, "GIF: Playing item " + position);
        } else {
            // Clearing cancels any pending GIF load into this recycled ImageView, so a late
            // request cannot overwrite the static image set next.
            Glide.with(listHolder.itemView.getContext()).clear(listHolder.equalizer_IV);
            listHolder.equalizer_IV.setImageResource(R.drawable.equalizer_bg);
            listHolder.equalizer_IV.setVisibility(View.GONE);
            Log.d(TAG, "GIF: Static item " + position + ", isCurrentSelected: " + isCurrentSelected);
        }

        // Item layout margins
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) listHolder.itemView.getLayoutParams();
        layoutParams.leftMargin = 5;
        layoutParams.rightMargin = 5;
        layoutParams.topMargin = 3;
        if (position == data.size() - 1) {
            layoutParams.bottomMargin = 110;
        } else {
            layoutParams.bottomMargin = 3;
        }
        listHolder.itemView.setLayoutParams(layoutParams);
    }

    // Copies a raw resource into a file in the cache directory for sharing.
    private File getCachedAudioFile(Context context, int rawResId, String displayName) {
        // Always writes to the same name in the cache directory, so sharing the same sound again
        // overwrites the previous copy. Returns null on any read or write IOException, which the
        // share handler treats as a failure.
        File cacheDir = context.getCacheDir();
        File cacheFile = new File(cacheDir, displayName + ".mp3");
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = context.getResources().openRawResource(rawResId);
            outputStream = new FileOutputStream(cacheFile);

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
            return cacheFile;
        } catch (IOException e) {
            Log.e(TAG, "Error caching raw resource for sharing: " + displayName, e);
            return null;
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing streams after caching: " + displayName, e);
            }
        }
    }

    private class ListViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView btn_next;
        View itemView;
        private ImageView equalizer_IV;
        RelativeLayout relativeFull;
        private TextView header_title;
        EqualizerView equalizer;
        private RelativeLayout relViewPlayButton;
        private ImageView btn_play;


        ListViewHolder(View v) {
            super(v);
            itemView = v;
            btn_next = v.findViewById(R.id.btn_next);
            relativeFull = v.findViewById(R.id.relativeFull);
            header_title = v.findViewById(R.id.header_title);
            relViewPlayButton = v.findViewById(R.id.relViewPlayButton);
            btn_play = v.findViewById(R.id.btn_play);
            equalizer_IV = v.findViewById(R.id.equalizer_IV);
            equalizer = v.findViewById(R.id.equalizer_view);
        }
    }

    /**
     * The images list is indexed in parallel with the items, so it must hold at least as many
     * entries as there are items, or getView throws for the later rows.
     */
    public class ArrayAdapterWithIcon extends ArrayAdapter<String> {
        private List<Integer> images;

        ArrayAdapterWithIcon(Context context, String[] items, Integer[] imagesArray) {
            super(context, android.R.layout.select_dialog_item, items);
            this.images = Arrays.asList(imagesArray);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = view.findViewById(android.R.id.text1);
            // Recycled views are re-coloured on every call because the base layout sets no colour
            // of its own.
            textView.setTextColor(_context.getResources().getColor(R.color.colorPrimaryDark));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(images.get(position), 0, 0, 0);
            // Converts 12 dp to pixels for the current screen density before setting the
            // icon-to-text gap.
            textView.setCompoundDrawablePadding(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources()
                            .getDisplayMetrics()));
            return view;
        }
    }

    /**
     * Each call creates a separate player, so rapid taps can overlap sounds; each player releases
     * itself when it finishes, and a failed create is only logged.
     */
    private void playDialogClickSound() {
        MediaPlayer mp2 = MediaPlayer.create(activity, R.raw.tos_key_09);
        if (mp2 != null) {
            mp2.start();
            mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } else {
            Log.e(TAG, "Failed to create MediaPlayer for dialog click sound.");
        }
    }
}
