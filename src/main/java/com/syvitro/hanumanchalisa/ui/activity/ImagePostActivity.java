/*
 * Inflates the layout, lets ButterKnife bind recyclerView, and then attaches a vertical linear
 * layout manager and an ImagePostAdapter.
 */
package com.syvitro.hanumanchalisa.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvitro.hanumanchalisa.R;
import com.syvitro.hanumanchalisa.adapter.ImagePostAdapter;

/**
 * Lists the image posts.
 */
public class ImagePostActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_post);
        // Binding must come after setContentView, because the views are looked up in the content
        // already set; recyclerView stays null until then.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ImagePostAdapter());
    }
}
