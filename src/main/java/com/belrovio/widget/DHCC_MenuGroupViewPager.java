/*
 * Shows a horizontally paged menu with a row of dot indicators beneath it. The constructor
 * inflates the layout, finds the pager and the dot container, and installs a page listener that
 * moves the selected dot. setImageResources then installs a page adapter and adds one dot per
 * page, so the number of dots matches the number of pages. Each page inflates a five-column grid.
 * The grid's item adapter binds MenuBean rows and forwards clicks to the MenuGroupViewListener
 * passed to setImageResources. selectedIndex is shared by the setup code and the page listener.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.R;
import com.belrovio.entity.common.DHCC_ImageEntity;
import com.belrovio.util.DHCC_ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DHCC_MenuGroupViewPager extends LinearLayout {
    public ChoicenessCommodityAdapter commodityAdapter;
    public ViewGroup indicatorContainer;
    public ViewPager advPager = null;
    public Context context;
    /**
     * This is the index of the dot that is currently selected. The page listener clears this dot
     * before it marks the new one, so the index must name an existing child of indicatorContainer.
     */
    public int selectedIndex = 0;
    public ArrayList<DHCC_ImageEntity> imageEntities = new ArrayList<>();
    /**
     * This is the bottom margin of the dot row in pixels, read from the pointMarginBottom
     * attribute, with a default of 30 dp.
     */
    public int pointMarginBottom;

    public void setImageResources(ArrayList<DHCC_ImageEntity> imageUrls, final MenuGroupViewListener menuGroupViewListener) {
        // Null or empty input returns before anything is cleared, so the current pages, dots and
        // entries stay as they are.
        if (imageUrls == null || imageUrls.size() <= 0) {
            return;
        }
        imageEntities.clear();

        // 初始化图片资源
        imageEntities.addAll(imageUrls);
        indicatorContainer.removeAllViews();

        // The page count comes from the size of this list, which holds two entries here, so two
        // pages and two dots are created. The adapter does not read the entry values.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");

        advPager.setAdapter(new MenuGroupAdapter(context, list, menuGroupViewListener));
        // 指示器（圆点）: one per page; a new adapter starts at the first page.
        selectedIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            // Each dot is a plain view 6 dp square, with a 5 dp margin on every side. Its selected
            // state is toggled to mark the current page.
            View imageView = new View(context);
            LayoutParams params = new LayoutParams(DHCC_ScreenUtils.dp2px(context, 6),
                    DHCC_ScreenUtils.dp2px(context, 6));
            params.setMargins(DHCC_ScreenUtils.dp2px(context, 5), DHCC_ScreenUtils.dp2px(context, 5), DHCC_ScreenUtils.dp2px(context, 5), DHCC_ScreenUtils.dp2px(context, 5));
            imageView.setBackgroundResource(R.drawable.dhcc_home_ads_indicator_dot_bg);
            imageView.setLayoutParams(params);
            indicatorContainer.addView(imageView);
        }
        // This marks the first dot. The loop has added at least one dot, so child 0 exists.
        indicatorContainer.getChildAt(selectedIndex).setSelected(true);

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.75, 30 dp gives 82.5 +
     * 0.5 = 83.
     */
    public int dip2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public DHCC_MenuGroupViewPager(Context context) {
        this(context, null);
    }

    public DHCC_MenuGroupViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.dhcc_view_common_ads_cycle, this);
        advPager = findViewById(R.id.adv_pager);
        indicatorContainer = findViewById(R.id.viewGroup);
        // The selected dot follows the page.
        advPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The old dot is unselected before the new one is selected, so only one dot is
                // selected at a time. position indexes the dots directly because there is one dot
                // per page.
                indicatorContainer.getChildAt(selectedIndex).setSelected(false);
                indicatorContainer.getChildAt(position).setSelected(true);
                selectedIndex = position;
            }
        });
        // attrs is null when the one-argument constructor is used. The 30 dp default then applies.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShipImageViewPager);
        pointMarginBottom = (int) (typedArray.getDimension(R.styleable.ShipImageViewPager_pointMarginBottom, dip2px(30)));
        typedArray.recycle();
        // The dot container gets new RelativeLayout params that anchor it to the bottom of its
        // parent, raised by pointMarginBottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //添加rules
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, pointMarginBottom);
        indicatorContainer.setLayoutParams(params);

    }

    public interface MenuGroupViewListener {

        void onItemClick(int position);
    }


    public class MenuGroupAdapter extends PagerAdapter {

        public Context context;
        public List<String> items;
        public MenuGroupViewListener listener;


        public MenuGroupAdapter(Context context, List<String> items, MenuGroupViewListener listener) {
            this.context = context;
            this.items = items;
            this.listener = listener;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The inflated page is added to the container and returned as the page key. That is
            // why isViewFromObject compares by identity and destroyItem removes that same view.
            View itemView = LayoutInflater.from(context).inflate(R.layout.dhcc_menu_group_adapter_layout, null);
            container.addView(itemView);
            RecyclerView mRV = itemView.findViewById(R.id.adapter_layout_rv);
            // Each page gets its own five-column grid and its own item adapter, built over the
            // list created here.
            GridLayoutManager mLayoutManager = new GridLayoutManager(DHCC_MenuGroupViewPager.this.context, 5);
            List<MenuBean> beans = new ArrayList<>();


            ChoicenessCommodityAdapter choicenessAdapter = new ChoicenessCommodityAdapter(DHCC_MenuGroupViewPager.this.context, beans, listener);
            mRV.setLayoutManager(mLayoutManager);
            mRV.setAdapter(choicenessAdapter);


            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


    }


    public class ChoicenessCommodityAdapter extends DHCC_RecyclerViewBaseAdapter<MenuBean> {
        public MenuGroupViewListener listener;

        public ChoicenessCommodityAdapter(final Context context, List<MenuBean> data, MenuGroupViewListener listener) {
            super(context, R.layout.dhcc_item_menu_big, data);
            this.listener = listener;

        }

        @Override
        public void bindItem(DHCC_ViewHolder holder, MenuBean menuBean) {
            holder.setText(R.id.i_menu_name, menuBean.getName());
            holder.setImageResource(R.id.i_menu_icon, menuBean.getIconRes());

            // The reported position is the item's index within this page's grid, read when the
            // click happens. RecyclerView gives NO_POSITION (-1) if the holder has no current
            // adapter position.
            holder.setOnClickListener(R.id.menu_layout, v -> {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }


    /**
     * Holds one menu entry's label and icon resource. As an inner class, it needs an enclosing
     * pager instance to be created.
     */
    public class MenuBean {
        public String name;
        public int iconRes;

        public MenuBean(String name, int iconRes) {
            this.name = name;
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
