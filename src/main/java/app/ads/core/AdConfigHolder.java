package app.ads.core;

import com.norbedex.xsdazi.bean.ChuanShanJiaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad placements and the sign key from the backend's ad-config answer, filled at sign-in before the
 * main screen opens. Entries 0..5 are read.
 */
public class AdConfigHolder {
    /**
     * Replaced whole by LoginWXActivity.loadAdConfig on a code-100 answer; it stays empty until
     * then.
     */
    public static List<ChuanShanJiaBean.DataBean.ListBean> configs = new ArrayList<>();
    public static String signKey = "";
}
