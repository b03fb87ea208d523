/*
 * Lists MediaClass items, showing each one's song name and path. The caller supplies the list
 * through updateList, which redraws every row. Tapping a row passes the position and its item to
 * the registered listener.
 */
package com.soltatia.treksounds.newBoard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltatia.treksounds.newBoard.MediaClass;
import com.soltatia.treksounds.newBoard.R;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts out empty, so the list shows no rows until updateList is called; getItemCount also
     * treats a null list as empty.
     */
    private ArrayList<MediaClass> arrayList = new ArrayList<>();
    private Activity activity;
    private OnItemClickListener listener;

    public AudioAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateList(ArrayList<MediaClass> music_list) {
        // The adapter keeps the caller's list object rather than a copy, so changes the caller
        // makes later appear only after another notify call.
        this.arrayList = music_list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_audio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(arrayList.get(position).mSongsName);
            viewHolder.desc.setText(arrayList.get(position).mPath);
            viewHolder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // The item is read from the list when the tap happens, so it reflects whatever
                    // list the adapter holds at that moment.
                    listener.onItemClick(position, arrayList.get(position));
                }
            });

        }

    }


    public interface OnItemClickListener {
        void onItemClick(int song_pos, MediaClass song);
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.header_title);
            desc = itemView.findViewById(R.id.path);
        }
    }
}
