package com.belrovio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page of a tab host: inflates its layout, sets up its views and data, and loads its lazy data
 * once, when the page is first shown.
 */
public abstract class DHCC_BasePageFragment extends Fragment {
    private boolean lazyLoaded = false;

    public abstract int getLayoutRes();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void lazyInitData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && !isHidden()) {
            lazyLoaded = true;
            lazyInitData();
        }
    }
}
