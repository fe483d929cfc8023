/*
 * Displays money tiers as selectable cards and forwards each tap to a listener as the row
 * position. The title, subtitle and loading view depend on the bean's money value, and the
 * background depends on its click flag. The adapter never changes that flag itself, so moving the
 * highlight depends on the caller updating the beans and refreshing the list.
 */
package com.norbedex.xsdazi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.bean.MoneyBean;
import com.norbedex.xsdazi.view.ConfigLoadingView;

import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MoneyBean> items;
    public MoneyItemClickListener listener;

    public MoneyAdapter(Context context, List<MoneyBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(MoneyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MoneyViewHolder viewHolder = (MoneyViewHolder) holder;

        //设置副标题与标题的显示
        if (items.get(position).getMoney() == 6000) {
            // The 6000 tier shows a fixed title and hides both the subtitle and the loading view.
            viewHolder.titleText.setText("智能手机");
            viewHolder.subtitleText.setVisibility(View.INVISIBLE);
            viewHolder.loadingView.setVisibility(View.INVISIBLE);
        } else {
            // Set back to visible because a recycled holder may last have shown the 6000 tier,
            // which hid the subtitle.
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(items.get(position).getMoney() + "元");
            // For any value other than 1000, the subtitle is the money times 100 minus 50000, so
            // 2000 gives 150000金币, and the loading view shows. For 1000 the subtitle is the full
            // 100000金币 and the loading view stays hidden.
            if (items.get(position).getMoney() != 1000) {
                viewHolder.subtitleText.setText((items.get(position).getMoney() * 100 - 50000) + "金币");
                viewHolder.loadingView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitleText.setText(items.get(position).getMoney() * 100 + "金币");
                viewHolder.loadingView.setVisibility(View.INVISIBLE);
            }
        }

        // The highlight is read from the click flag on each bind, so it updates only when the row
        // is bound again after the flag changes.
        if (items.get(position).isClick())
            viewHolder.background.setBackgroundResource(R.drawable.icon_money_click);
        else
            viewHolder.background.setBackgroundResource(R.drawable.icon_money_unclick);

        // The listener is read at tap time, so a listener set after binding still receives taps,
        // and with none set a tap is ignored.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_money, parent, false);
        return new MoneyViewHolder(inflate);
    }

    public class MoneyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public LinearLayout background;
        public ConfigLoadingView loadingView;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_money_title);
            subtitleText = itemView.findViewById(R.id.item_money_subtitle);
            background = itemView.findViewById(R.id.item_money_background);
            loadingView = itemView.findViewById(R.id.item_money_loadingview);
        }
    }

    public interface MoneyItemClickListener {
        void onItemClick(int position);
    }
}
