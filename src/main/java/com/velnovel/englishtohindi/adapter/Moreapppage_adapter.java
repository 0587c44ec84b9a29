/*
 * Shows the server's MoreAppModel apps in a RecyclerView, with the title and description of each
 * in a row_moreapp row. A tap starts an ACTION_VIEW intent on that app's link through the stored
 * Context. The nested MyViewHolder is also used by Moreapp_nonet_adapter, so changing the row
 * layout's ids affects both lists.
 */
package com.velnovel.englishtohindi.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovel.englishtohindi.R;
import com.velnovel.englishtohindi.model.MoreAppModel;

import java.util.ArrayList;

/**
 * Rows of the server's app list; tapping a row opens its app's link.
 */
public class Moreapppage_adapter extends RecyclerView.Adapter<Moreapppage_adapter.MyViewHolder> {
    private Context context;
    /**
     * Held as given and read at bind time; getItemCount follows its current size.
     */
    private ArrayList<MoreAppModel> applist;

    public Moreapppage_adapter(Context context, ArrayList<MoreAppModel> applist) {
        this.context = context;
        this.applist = applist;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_moreapp, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MoreAppModel app = applist.get(position);
        holder.text_app_name.setText(app.getTitle());
        holder.text_app_desc.setText(app.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed when the row is tapped, not when it is bound, so the model's
                // current link is used.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return applist.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binds only set their text.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_app_name, text_app_desc;

        MyViewHolder(View view) {
            super(view);
            text_app_name = view.findViewById(R.id.text_app_name);
            text_app_desc = view.findViewById(R.id.text_app_desc);
        }
    }
}
