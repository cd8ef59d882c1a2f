/*
 * Contract for opening a page from a context and link data.
 */
package com.belrovio.moblink;

import android.content.Context;

/**
 * 映射的页面文件
 */

public interface DHCC_MobPageProduct {


    void openPage(Context mContext, DHCC_MoblinkBean bean);

}
