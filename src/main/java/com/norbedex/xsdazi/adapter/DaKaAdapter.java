/*
 * Binds a list of DaKaBean records to rows inflated from item_daka, and each row shows only the
 * record's title. The adapter keeps the caller's list rather than a copy and takes its size from
 * it, so changes to that list appear only after the caller notifies the adapter. Rows have no
 * click handling.
 */
package com.norbedex.xsdazi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.bean.DaKaBean;

import java.util.List;

public class DaKaAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<DaKaBean> items;

    public DaKaAdapter(Context context, List<DaKaBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come only from onCreateViewHolder, which always returns a
        // DaKaViewHolder.
        DaKaViewHolder viewHolder = (DaKaViewHolder) holder;
        viewHolder.titleText.setText(items.get(position).getTitle());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_daka, parent, false);
        return new DaKaViewHolder(inflate);
    }

    public class DaKaViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public DaKaViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.daka_top_title);
        }
    }
}
