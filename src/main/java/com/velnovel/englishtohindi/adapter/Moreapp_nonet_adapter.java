/*
 * Shows the bundled Moreapp_nonet apps in a RecyclerView, one row_moreapp row each with title and
 * description. It reuses Moreapppage_adapter's view holder and layout, so both app lists look
 * alike. A tapped row opens nothing here: its app goes to the OnMoreMovieClickListener given at
 * construction.
 */
package com.velnovel.englishtohindi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovel.englishtohindi.OnMoreMovieClickListener;
import com.velnovel.englishtohindi.R;
import com.velnovel.englishtohindi.model.Moreapp_nonet;

import java.util.ArrayList;

/**
 * Rows of the bundled app list; a tapped row is handed to the listener.
 */
public class Moreapp_nonet_adapter extends RecyclerView.Adapter<Moreapppage_adapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy; if it changes later, the adapter must be notified
     * before rows show the change.
     */
    private ArrayList<Moreapp_nonet> applist;
    private OnMoreMovieClickListener listener;

    public Moreapp_nonet_adapter(Context context, ArrayList<Moreapp_nonet> applist, OnMoreMovieClickListener listener) {
        this.context = context;
        this.applist = applist;
        this.listener = listener;
    }

    @Override
    public Moreapppage_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_moreapp, parent, false);
        // Works because MyViewHolder is package-private and both adapters share this package.
        return new Moreapppage_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Moreapppage_adapter.MyViewHolder holder, int position) {
        final Moreapp_nonet app = applist.get(position);
        holder.text_app_name.setText(app.getTitle());
        holder.text_app_desc.setText(app.getDescription());
        // Set again on every bind, since recycled holders move between positions; the final app
        // captured here is the one the row shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnMoreClickWithMovie(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return applist.size();
    }
}
