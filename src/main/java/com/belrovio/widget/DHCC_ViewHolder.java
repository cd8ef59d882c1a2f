/*
 * A RecyclerView holder that finds child views by id on first use and caches them in a SparseArray
 * keyed by id. Its setters return this so calls can be chained.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class DHCC_ViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;
    public View rootView;
    public Context context;

    public DHCC_ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context=context;
        this.rootView = itemView;
        this.views = new SparseArray<>();
    }
    /**
     * With attachToRoot false, the container only supplies layout params and RecyclerView attaches
     * the view itself.
     */
    public static DHCC_ViewHolder create(Context context,  ViewGroup container, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, container, false);
        return new DHCC_ViewHolder(context,itemView);
    }
    /**
     * The view must be a TextView, or the cast throws.
     */
    public String getText(int viewId){
        return ((TextView) getView(viewId)).getText().toString();
    }
    public DHCC_ViewHolder setImageResource(int viewId, int resId) {
        ImageView v = getView(viewId);
        v.setImageResource(resId);
        return this;
    }
    public DHCC_ViewHolder setOnClickListener(int viewId, View.OnClickListener clickListener){
        getView(viewId).setOnClickListener(clickListener);
        return this;
    }
    public DHCC_ViewHolder setRootClickListener(View.OnClickListener clickListener){
        rootView.setOnClickListener(clickListener);
        return this;
    }
    public DHCC_ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
    public DHCC_ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /**
     * The cast to T is unchecked, so a wrong type fails where the caller assigns the result. A
     * miss stores whatever findViewById returns, so an id absent from the layout is searched again
     * on every call.
     */
    public <T extends View> T getView(int viewId) {
        T view = (T) this.views.get(viewId);
        if (view == null) {
            view = this.rootView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return view;
    }
    public DHCC_ViewHolder setBackgroundResource(int viewId, int resId){
        getView(viewId).setBackgroundResource(resId);
        return this;
    }
    public DHCC_ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
