/*
 * Lists recommended entries, each row showing a name, a description and a logo loaded with Glide.
 * Tapping a row passes its package name to PackageLauncher. The launcher is a static instance
 * created on the first tap, so every row shares it.
 */
package com.norbedex.xsdazi.adapter;

import app.sport.util.PackageLauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.bean.TuiJianBean;

import java.util.List;

public class TuiAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TuiJianBean.DataBean.ListBean> items;

    public TuiAdapter(Context context, List<TuiJianBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TuiViewHolder viewHolder = (TuiViewHolder) holder;
        // The item is captured once here, so a tap uses the entry bound to this row rather than
        // reading the list again.
        TuiJianBean.DataBean.ListBean item = items.get(position);
        viewHolder.nameText.setText(item.getName());
        viewHolder.contentText.setText(item.getContent());
        Glide.with(context).load(item.getLogo()).into(viewHolder.logoView);
        viewHolder.itemView.setOnClickListener(view -> {
            // Creates the shared instance only if none exists yet, then reuses it for every later
            // tap from any row.
            if (PackageLauncher.instance == null)
                PackageLauncher.instance=new PackageLauncher();
            PackageLauncher.instance.launchPackage(context,item.getPackageName());
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tui, parent, false);
        return new TuiViewHolder(inflate);
    }

    public class TuiViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView contentText;
        public ImageView logoView;
        public TuiViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up under dazi_other_title, so the item_tui layout must
            // contain that id or setting the name fails.
            nameText = itemView.findViewById(R.id.dazi_other_title);
            contentText = itemView.findViewById(R.id.item_tui_content);
            logoView = itemView.findViewById(R.id.item_tui_logo);
        }
    }
}
