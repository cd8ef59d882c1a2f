/*
 * Builds the app's common dialogs on the context it was made with: a system confirm dialog, goods
 * and search dialogs from app layouts through createDialog, and a chooser of installed map apps.
 * getInstance and getManager both return a new manager on each call, so nothing is shared between
 * dialogs. Custom dialogs get their close behaviour from createDialog and then wire their own
 * buttons to the caller's listeners.
 */
package com.belrovio.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_CommodityInfoBean;
import com.belrovio.util.DHCC_Gcj2WgsUtils;
import com.belrovio.util.DHCC_StringUtils;
import com.belrovio.util.DHCC_ToastUtils;

import java.util.List;

/**
 * The app's common dialogs, shown on the given Context (an Activity).
 */
public class DHCC_DialogManager {
    private final Context context;

    public DHCC_DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Not a singleton despite the name: each call makes a new manager bound to the given context.
     */
    public static DHCC_DialogManager getInstance(Context context) {
        return new DHCC_DialogManager(context);
    }

    public static DHCC_DialogManager getManager(Context context) {
        return getInstance(context);
    }

    /**
     * An empty cancelText shows no cancel button.
     */
    public void showConfirmDialog(String title, String content, String cancelText, String confirmText, final OnClickListener listener) {
        // The confirm button is always added; AlertDialog closes itself after either button is
        // clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both confirm callbacks run, onConfirm first; with a null listener the
                        // button only closes the dialog.
                        if (listener != null) {
                            listener.onConfirm();
                            listener.onClickConfirm();
                        }
                    }
                });
        // For example a null or "" cancelText gives a dialog with the confirm button alone.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onCancel();
                        listener.onClickCancel();
                    }
                }
            });
        }
        builder.show();
    }

    public void showTaoLiJinGoodsDialog(final DHCC_CommodityInfoBean commodityInfoBean, final OnTaoLiJinGoodsShowListener listener) {
        final Dialog dialog = createDialog(R.layout.dhcc_dialog_tao_li_jin_goods, R.id.tv_tlj_close);
        ((TextView) dialog.findViewById(R.id.tv_tlj_title)).setText(DHCC_StringUtils.nullToEmpty(commodityInfoBean.getName()));
        ((TextView) dialog.findViewById(R.id.tv_tlj_price)).setText("到手价 ¥" + DHCC_StringUtils.nullToEmpty(commodityInfoBean.getRealPrice()));
        ((TextView) dialog.findViewById(R.id.tv_tlj_subsidy)).setText("补贴 ¥" + DHCC_StringUtils.nullToEmpty(commodityInfoBean.getSubsidy_price()));
        // The close view is already wired by createDialog; this button adds the confirm action.
        dialog.findViewById(R.id.tv_tlj_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, so the dialog is closed even if onConfirm opens a
                // new page; only the goods id is passed on.
                dialog.dismiss();
                listener.onConfirm(commodityInfoBean.getCommodityId());
            }
        });
        dialog.show();
    }

    public void showGlobalSearchDialog(final String content, final OnGlobalSearchDialogListener listener) {
        final Dialog dialog = createDialog(R.layout.dhcc_dialog_global_search, R.id.tv_search_close);
        ((TextView) dialog.findViewById(R.id.tv_search_content)).setText(content);
        // Fires on every close, including after the search button below, which dismisses first.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismiss();
            }
        });
        dialog.findViewById(R.id.tv_search_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The key is always 0 from this dialog, with the clipboard text as the title.
                listener.onSearch(0, content);
            }
        });
        dialog.findViewById(R.id.tv_search_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is handed over still open; the caller decides when to dismiss it.
                listener.onConvert(dialog, content);
            }
        });
        dialog.show();
    }

    /**
     * Lets the user choose one of the installed map apps (those that open geo: links) and opens it
     * at the point. The point is BD-09 (as the Baidu map gives it); geo: links take WGS-84.
     */
    public void showOpenMapDialog(double lat, double lng, String address) {
        // The conversion comes first because both coordinates of the link below are taken from its
        // result.
        DHCC_Gcj2WgsUtils.Gps wgs = DHCC_Gcj2WgsUtils.toWgs84(lat, lng);
        String point = wgs.getLatitude() + "," + wgs.getLongitude();
        // The point appears twice, as the geo target and in q with the address as its label, in
        // the form geo:LAT,LNG?q=LAT,LNG(label); Uri.encode escapes spaces, parentheses and
        // non-ASCII characters in the address.
        final Uri uri = Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(DHCC_StringUtils.nullToEmpty(address)) + ")");
        PackageManager pm = context.getPackageManager();
        // Flags 0 lists every activity that can view this geo Uri.
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0);
        // With no handler, a toast replaces the chooser and nothing is started.
        if (apps.isEmpty()) {
            DHCC_ToastUtils.show(context, "没有可用的地图应用");
            return;
        }
        // names and apps share indexes, so the which from the chooser picks the matching app.
        String[] names = new String[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = String.valueOf(apps.get(i).loadLabel(pm));
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地图")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // setClassName pins the intent to the chosen activity, so the system does
                        // not ask again which app to use.
                        intent.setClassName(apps.get(which).activityInfo.packageName, apps.get(which).activityInfo.name);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * A dialog of the given layout whose close view dismisses it.
     */
    public Dialog createDialog(int layoutId, int closeId) {
        // Every custom dialog built here gets the CommonDialog style.
        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(layoutId);
        // closeId must exist in the layout, or findViewById returns null and this call throws.
        dialog.findViewById(closeId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Callers override one pair of names or the other; the dialog calls both.
     */
    public interface OnClickListener {
        /**
         * Every method has an empty default body, so a listener may override any subset of them.
         */
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onClickConfirm() {
        }

        default void onClickCancel() {
        }
    }

    public interface OnTaoLiJinGoodsShowListener {
        void onConfirm(String goodsId);
    }

    public interface OnGlobalSearchDialogListener {
        void onDismiss();

        void onConvert(Dialog dialog, String content);

        /**
         * showGlobalSearchDialog passes 0 as key and the clipboard text as title.
         */
        void onSearch(int key, String title);
    }
}
