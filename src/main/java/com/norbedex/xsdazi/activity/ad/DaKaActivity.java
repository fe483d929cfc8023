package com.norbedex.xsdazi.activity.ad;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.core.dialog.AlertDialogHelper;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.adapter.DaKaAdapter;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.DaKaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The clock-in week: seven days with the sign-in gold of each (10 per streak day), those of the
 * stored streak marked done, today's by the stored "sign" flag.
 */
public class DaKaActivity extends BaseActivity {

    @Override
    public void init() {
        setContentView(R.layout.activity_daka);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The stored streak length decides which days show as done.
        int days = (int) AlertDialogHelper.AdBannerHelper.getParam(this, "continuousLoginDays", 0);
        boolean signed = (boolean) AlertDialogHelper.AdBannerHelper.getParam(this, "sign", false);
        // The streak is clamped to 1..7: 0 gives day 1 and 9 gives day 7.
        int today = Math.max(1, Math.min(days, 7));
        List<DaKaBean> list = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            DaKaBean bean = new DaKaBean();
            // Day i pays 10 × i gold, so day 3 pays 30.
            bean.setNum(10 * i);
            // Earlier days count as done, and today counts only once "sign" is set. With a streak
            // of 4 and no sign, days 1–3 are done and day 4 is pending. && binds tighter than ||.
            bean.setSign(i < today || i == today && signed);
            bean.setTitle("第" + i + "天  +" + bean.getNum() + "金币  " + (bean.isSign() ? "已打卡" : i == today ? "今日待打卡" : ""));
            list.add(bean);
        }
        RecyclerView recyclerView = findViewById(R.id.rv_daka);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DaKaAdapter(this, list));
        // Today's red packet opens once today is clocked in, until it is taken.
        boolean taken = MainActivity.today().equals(AlertDialogHelper.AdBannerHelper.getParam(this, "hongBaoDay", ""));
        findViewById(R.id.tv_daka_hongbao).setVisibility(signed && !taken ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_daka_hongbao).setOnClickListener(v -> startActivity(new Intent(this, HongBaoActivity.class)));
    }
}
