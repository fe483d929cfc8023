/*
 * Renders withdrawal tiers as selectable cards and sends each tap either to a caller-supplied
 * listener or, for a tier already withdrawn, to an alert dialog. A row's amount, title and status
 * come from its ListBean, while the allow flag and the sign-in day count come from the shared
 * DataBean passed at construction. The highlight follows each bean's click flag. Apart from the
 * constructor selecting the first tier, the adapter never changes that flag, so moving the
 * highlight depends on the listener updating the beans and refreshing the list.
 */
package com.norbedex.xsdazi.adapter;

import app.ui.core.dialog.AlertDialogHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.bean.TiXianListBean;

import java.util.List;

public class DayMoneyAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TiXianListBean.DataBean.ListBean> items;
    public OnWithdrawClickListener listener;
    public TiXianListBean.DataBean dataBean;

    public DayMoneyAdapter(Context context, List<TiXianListBean.DataBean.ListBean> items,
                           TiXianListBean.DataBean dataBean) {
        this.context = context;
        this.items = items;
        this.dataBean = dataBean;
        // Marks the first tier as selected by default; an empty list has none to mark.
        if (!items.isEmpty()) {
            items.get(0).setClick(true);
        }
    }

    public void setOnItemClickListener(OnWithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DayMoneyViewHolder viewHolder = (DayMoneyViewHolder) holder;
        // Amounts are stored in hundredths, and the cast to double keeps the fraction, so 150
        // shows as 1.5元 rather than 1元.
        viewHolder.amountText.setText((double) items.get(position).getAmount() / 100 + "元");
        if (items.get(position).isClick())
            viewHolder.background.setBackgroundResource(R.drawable.icon_money_click);
        else
            viewHolder.background.setBackgroundResource(R.drawable.icon_money_unclick);
        // Taps do nothing while no listener is set. With a listener, a tier whose already flag is
        // 0 reports its position, and any other value shows the already-withdrawn dialog instead.
        viewHolder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                if (items.get(position).getAlready() == 0) {
                    listener.onItemClick(position);
                } else {
                    AlertDialogHelper.AdBannerHelper.showDialog(context, "此金额本周起已经提现过，请等下个周期", "确认");
                }
            }
        });

        // Day 0 marks the daily tier. If it has not been withdrawn, the DataBean allow flag
        // chooses the withdrawn-today text when it is 0 and the available-today text for any other
        // value; otherwise the row reads as withdrawn.
        if (items.get(position).getDay() == 0) {
            viewHolder.titleText.setText("天天领");
            if (items.get(position).getAlready() == 0) {
                if (dataBean.getAllow() == 0)
                    viewHolder.statusText.setText("今日已提现");
                else
                    viewHolder.statusText.setText("今日可提现");
            } else
                viewHolder.statusText.setText("已提现");
        } else {
            // Other tiers show the shared streak length as the title and, until withdrawn, the
            // streak this tier needs, so day 7 gives 连续签7天可领取.
            viewHolder.titleText.setText("已连续签到" + dataBean.getSignDay() + "天");
            if (items.get(position).getAlready() == 0)
                viewHolder.statusText.setText("连续签" + items.get(position).getDay() + "天可领取");
            else
                viewHolder.statusText.setText("已提现");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_daymoney, parent, false);
        return new DayMoneyViewHolder(inflate);
    }

    public class DayMoneyViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView titleText;
        public RelativeLayout background;
        public TextView statusText;

        public DayMoneyViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.item_money_title);
            titleText = itemView.findViewById(R.id.item_daymoney_title);
            background = itemView.findViewById(R.id.item_money_background);
            statusText = itemView.findViewById(R.id.item_daymoney_fstatus);
        }
    }

    public interface OnWithdrawClickListener {
        void onItemClick(int position);
    }
}
