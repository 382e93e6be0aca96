/*
 * Supplies a RecyclerView with twenty rows inflated from list_item_image_post. The rows carry no
 * data: binding does nothing, and the holder keeps no view references.
 */
package com.syvitro.hanumanchalisa.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitro.hanumanchalisa.R;

public class ImagePostAdapter extends RecyclerView.Adapter<ImagePostAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image_post, null);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data, so the list always holds twenty
        // rows.
        return 20;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }


    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

}
