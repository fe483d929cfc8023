/*
 * getTJ returns a fresh ArrayList on each call; its two loop passes add nothing, so the list comes
 * back empty.
 */
package com.norbedex.xsdazi.bean;

import java.util.ArrayList;
import java.util.List;

public class InitDataUtils {
    public static List<TuiJianBean> getTJ() {
        List<TuiJianBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {

        }
        return list;
    }
}
