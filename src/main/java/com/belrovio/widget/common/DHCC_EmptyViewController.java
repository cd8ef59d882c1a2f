/*
 * Declares callbacks for loading, no-data, no-network, timeout and error states, the last with a
 * message.
 */
package com.belrovio.widget.common;

/**
 * 空页面控制层
 */
public interface DHCC_EmptyViewController {
    public void onLoading();
    public void onNoData();
    public void onNoNet();
    public void onTimeout();
    public void onError(String msg);

}
