/*
 * Shows a list of titles, one per row inflated from item_dazi_other, and opens DaZiActivity when a
 * row is tapped, passing that row's title under the extra key "title". The list belongs to the
 * caller and is read both when a row is bound and when it is tapped.
 */
package com.norbedex.xsdazi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.dazi.DaZiActivity;
import com.norbedex.xsdazi.bean.DaZiBean;

import java.util.List;

public class DaZiAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DaZiBean.DataBean.ListBean> items;

    public DaZiAdapter(Context context, List<DaZiBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DaZiViewHolder viewHolder = (DaZiViewHolder) holder;
        viewHolder.titleText.setText(items.get(position).getTitle());
        // The listener is replaced on every bind, so a recycled row opens the entry it currently
        // shows. The title is read from the list again at tap time, using the position captured at
        // bind.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DaZiActivity.class);
            intent.putExtra("title",items.get(position).getTitle());
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dazi_other, parent, false);
        return new DaZiViewHolder(inflate);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class DaZiViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public DaZiViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dazi_other_title);
        }
    }
}
