/*
 * Shows a swipeable gallery in which an optional video player takes the first page and image URLs
 * fill the pages after it, with a page-count label over the pictures. setImageResources stores the
 * thumbnail settings and video info, trims the URL list, rebuilds the label, and has
 * buildPageViews create every page view up front. It then installs an ImageCycleAdapter that just
 * hands those prebuilt views to the ViewPager by position. GuidePageChangeListener keeps the
 * label, video pause and listener callbacks in step with the selected page.
 */
package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.belrovio.DHCC_MStandardGSYVideoPlayer;
import com.belrovio.R;
import com.belrovio.entity.DHCC_VideoInfoBean;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.util.DHCC_StringUtils;
import com.me.iwf.photopicker.PhotoPreview;

import java.util.ArrayList;

public class DHCC_ShipVideoImageViewPager extends LinearLayout {

    public ViewPager viewPager = null;

    public int currentPosition = 0;

    /**
     * Page URLs after trimming; this same list goes to buildPageViews, whose click handlers can
     * rewrite its first entry.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public ViewGroup indicatorContainer;
    public boolean showIndicator = true;

    public Context context;

    public VideoImageViewPagerListener videoImageViewPagerListener;


    /**
     * Prebuilt pages in display order: the video player first when there is a video, then one
     * ImageView per URL; the adapter indexes straight into it.
     */
    public ArrayList<View> views = new ArrayList<>();

    public ImageCycleAdapter adapter;

    /**
     * thumbType 1 or 2 turns on suffix stripping in stripSizeSuffix; a non-empty thumbUrl is
     * loaded as a placeholder for the first picture and the video cover.
     */
    public int thumbType;
    public String thumbUrl;

    public DHCC_MStandardGSYVideoPlayer videoPlayer;
    public DHCC_VideoInfoBean videoInfoBean;

    public int pointMarginBottom;
    public int sivp_style;

    //0:指示器占满宽度，居于底部。
    //1:页码显示在图片右下角。
    //其他:不显示指示器。

    public boolean showFirstPic;

    public DHCC_ShipVideoImageViewPager(Context context) {
        super(context);
        init(context, null);
    }

    public DHCC_ShipVideoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 30dp gives 30 × 2 + 0.5 = 60.5, truncated to
     * 60.
     */
    public int dip2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets context and finds viewPager and indicatorContainer, which later methods use, so it must
     * run first; the layout is inflated into this view itself.
     */
    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.dhcc_view_common_ads_cycle, this);
        viewPager = findViewById(R.id.adv_pager);
        viewPager.addOnPageChangeListener(new DHCC_ShipVideoImageViewPager.GuidePageChangeListener());
        indicatorContainer = findViewById(R.id.viewGroup);
        // With null attrs from the one-argument constructor, both values fall back to their
        // defaults of 30dp and style 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShipImageViewPager);
        pointMarginBottom = (int) typedArray.getDimension(R.styleable.ShipImageViewPager_pointMarginBottom, dip2px(30));
        sivp_style = typedArray.getInt(R.styleable.ShipImageViewPager_sivp_style, 0);
        typedArray.recycle();
        //布局参数
        if (sivp_style == 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //居于屏幕底部显示
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMargins(0, 0, 0, pointMarginBottom);
            indicatorContainer.setLayoutParams(layoutParams);
        } else if (sivp_style == 1) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //居于屏幕底部显示
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            //水平居右显示
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // With the 30dp default at density 2.0 (60px), the label gets margins of 120, 60, 120
            // and 60 px for left, top, right and bottom.
            layoutParams.setMargins(pointMarginBottom * 2, pointMarginBottom, pointMarginBottom * 2, pointMarginBottom);
            indicatorContainer.setLayoutParams(layoutParams);
        } else {
            indicatorContainer.setVisibility(GONE);
        }

    }

    /**
     * Clears views and refills it in page order, so it must run before the adapter is set, because
     * instantiateItem reads views by position. It returns without touching views when init has not
     * set the context.
     */
    public final void buildPageViews(Context context, ArrayList<String> imgs, final DHCC_VideoInfoBean videoInfoBean) {
        if (this.context == null) {
            return;
        }
        views.clear();
        if (hasVideo()) {
            videoPlayer = new DHCC_MStandardGSYVideoPlayer(context);

            ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
            videoPlayer.setLayoutParams(mParams);
            // The player and the click callback share this formatted URL, so onVideoClicked gets
            // the URL being played.
            final String videoUrl = DHCC_StringUtils.formatUrl(videoInfoBean.getVideoUrl());

            videoPlayer.setUp(videoUrl, true, "视频");

            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImage(videoInfoBean.getImgUrl(), imageView);
            videoPlayer.setThumbImageView(imageView);

            videoPlayer.setIsTouchWiget(false);

            videoPlayer.setVideoDown(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoImageViewPagerListener != null) {
                        videoImageViewPagerListener.onVideoClicked(videoUrl);
                    }
                }
            });
            views.add(videoPlayer);
        }

        if (imgs != null) {
            for (int i = 0; i < imgs.size(); i++) {
                ImageView imageView = new ImageView(this.context);
                imageView.setLayoutParams(new ViewPager.LayoutParams());
                // Only the first picture goes through loadImage, with stripping and placeholder;
                // the rest are passed to the image loader unstripped.
                if (i == 0) {
                    loadImage(imgs.get(i), imageView);
                } else {
                    DHCC_ImageLoader.displayImage(this.context, imageView, imgs.get(i));
                }
                final int pageIndex = i;
                imageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (imgs.size() <= 0) {
                            return;
                        }

                        // Rewrites the first URL of the shared list in place, so the preview and
                        // later uses of imageUrls see the stripped URL. The context is cast to
                        // Activity, so the view must live in an Activity.
                        String thumbUrl = stripSizeSuffix(imgs.get(0));
                        imgs.set(0, thumbUrl);

                        PhotoPreview.builder().setPhotos(imgs).setCurrentItem(pageIndex).setShowDeleteButton(false).c(true).start((Activity) DHCC_ShipVideoImageViewPager.this.context);
                    }
                });
                views.add(imageView);
            }
        }
    }

    /**
     * Returns early without a context or when the hosting Activity is destroyed, so no load starts
     * for a dead screen. The main request uses the stripped URL; the thumbnail request uses
     * thumbUrl as given.
     */
    public final void loadImage(String img, ImageView imageView) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        String imageUrl = stripSizeSuffix(img);

        if (TextUtils.isEmpty(thumbUrl)) {
            DHCC_ImageLoader.getRequestManager(context).load(imageUrl).into(imageView);
        } else {
            RequestBuilder<Drawable> thumbRequest = Glide.with(context).load(thumbUrl);
            DHCC_ImageLoader.getRequestManager(context).load(imageUrl).thumbnail(thumbRequest).into(imageView);
        }
    }

    /**
     * For thumbType 1 or 2 and a URL containing _310x310, everything from the last underscore on
     * is cut, so img/p_310x310.jpg becomes img/p. Because the cut is at the last underscore,
     * x_310x310_y.jpg becomes x_310x310. Null or empty input is returned unchanged.
     */
    public final String stripSizeSuffix(String path) {
        String result = path;
        if (!TextUtils.isEmpty(path) && (thumbType == 1 || thumbType == 2)) {
            if (path.contains("_310x310")) {
                result = path.substring(0, path.lastIndexOf("_"));
            }
        }

        return result;
    }

    public void onVideoStop() {
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    /**
     * Only setImageResources reads this, so it must be set before that call to choose between
     * replacing and dropping the first URL.
     */
    public void setShowFirstPic(boolean showFirstPic) {
        this.showFirstPic = showFirstPic;
    }

    public DHCC_MStandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Does nothing for null or empty pics, leaving the previous pages shown. With more than one
     * pic and a thumbnail, the caller's list is edited: for [a, b, c] the first entry becomes the
     * stripped thumbUrl if showFirstPic is set, otherwise it is removed, leaving [b, c].
     */
    public void setImageResources(ArrayList<String> pics, String thumUrl, int thumType, DHCC_VideoInfoBean videoInfoBean) {
        if (context == null) {
            return;
        }
        this.thumbType = thumType;
        // An item without a thumbnail keeps none of the previous item's.
        this.thumbUrl = thumUrl;
        this.videoInfoBean = videoInfoBean;
        if (pics != null && pics.size() > 0) {
            if (pics.size() > 1 && !TextUtils.isEmpty(this.thumbUrl)) {
                String firstImageUrl = stripSizeSuffix(this.thumbUrl);
                if (showFirstPic) {
                    pics.set(0, firstImageUrl);
                } else {
                    pics.remove(0);
                }
            }



            imageUrls.clear();
            imageUrls.addAll(pics);
            // 添加指示器
            indicatorContainer.removeAllViews();
            // This is the indicator's only child; the page listener reads it back with
            // getChildAt(0).
            TextView textView = new TextView(context);
            textView.setBackground(getResources().getDrawable(R.drawable.dhcc_round_tran_50));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            textView.setPadding(dip2px(10), 2, dip2px(10), 2);
            textView.setGravity(Gravity.CENTER);
            indicatorContainer.addView(textView);


            // Hidden for one picture or when showIndicator is off; a video item hides it again
            // below, since page 0 is then the video.
            if (imageUrls.size() <= 1 || showIndicator == false) {
                indicatorContainer.setVisibility(GONE);
            } else {
                indicatorContainer.setVisibility(VISIBLE);
            }

            buildPageViews(this.context, imageUrls, videoInfoBean);

            adapter = new ImageCycleAdapter(imageUrls, videoInfoBean);
            viewPager.setAdapter(adapter);
            // A limit equal to the page count keeps every page attached, so the prebuilt views,
            // including the player, stay in the pager while swiping.
            if (hasVideo()) {
                viewPager.setOffscreenPageLimit(imageUrls.size() + 1);
            } else {
                viewPager.setOffscreenPageLimit(imageUrls.size());
            }
            currentPosition = 0;
            //设置选中第一张图片时，导航图片也是第一张
            TextView textView1 = (TextView) indicatorContainer.getChildAt(0);
            textView1.setText((1) + "/" + imageUrls.size());

            // With a video the pager opens on the video page, so this mirrors what onPageSelected
            // does for position 0: notify onVideoSelected and hide the label.
            if (hasVideo()) {
                if (videoImageViewPagerListener != null) {
                    videoImageViewPagerListener.onVideoSelected();
                }
                indicatorContainer.setVisibility(GONE);
            }
        }
    }

    public void setVideoImageViewPagerListener(VideoImageViewPagerListener videoImageViewPagerListener) {
        this.videoImageViewPagerListener = videoImageViewPagerListener;
    }

    /**
     * The first picture is page 1 when the video holds page 0, otherwise page 0.
     */
    public void toPic() {
        if (hasVideo()) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    public void toVideo() {
        if (hasVideo()) {
            viewPager.setCurrentItem(0);
        }
    }

    public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }
            //设置导航底部滚动条
            if (hasVideo()) {
                // Pictures sit one page after the video, so the raw position is already the
                // 1-based picture number: with a video and 3 URLs, position 2 shows 2/ 3. Leaving
                // the video page pauses the player.
                if (position > 0) {
                    if (videoImageViewPagerListener != null) {
                        videoImageViewPagerListener.onPictureSelected();
                    }
                    onVideoStop();

                    indicatorContainer.setVisibility(VISIBLE);
                    TextView textView = (TextView) indicatorContainer.getChildAt(0);
                    textView.setText(position + "/ " + imageUrls.size());
                } else {
                    if (videoImageViewPagerListener != null) {
                        videoImageViewPagerListener.onVideoSelected();
                    }
                    indicatorContainer.setVisibility(GONE);
                }
            } else {

                // Without a video, position is 0-based, hence the +1: position 0 shows 1/ 3.
                indicatorContainer.setVisibility(VISIBLE);
                TextView textView = (TextView) indicatorContainer.getChildAt(0);
                textView.setText((position + 1) + "/ " + imageUrls.size());
            }
        }
    }

    /**
     * Hands out the prebuilt views by position instead of creating pages, so views must be filled
     * before this adapter is attached. It keeps its own copy of the URLs and the video info, taken
     * when it is constructed.
     */
    public class ImageCycleAdapter extends PagerAdapter {
        public ArrayList<String> images = new ArrayList<>();
        public DHCC_VideoInfoBean videoInfo;

        public ImageCycleAdapter(ArrayList<String> imgs, DHCC_VideoInfoBean videoInfoBean) {
            this.videoInfo = videoInfoBean;
            if (imgs != null && imgs.size() > 0) {
                images.clear();
                images.addAll(imgs);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            // The count is the URL count plus one for a video page. The unqualified hasVideo()
            // resolves to this adapter's own method, checking the video info captured at
            // construction. With a video and 3 URLs it returns 4, matching views.
            int pagerSize = 0;
            if (images != null && images.size() > 0){
                pagerSize = images.size();
            }
            if (hasVideo()){
                pagerSize += 1;
            }
            return pagerSize;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View imageView = views.get(position);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        public final boolean hasVideo() {
            if (this.videoInfo == null) {
                return false;
            }
            if (TextUtils.equals(this.videoInfo.getIsVideo(), "1")) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * True only when video info is present and its isVideo flag equals the string 1; a null flag
     * or any other value means no video page.
     */
    public final boolean hasVideo() {
        if (this.videoInfoBean == null) {
            return false;
        }
        if (TextUtils.equals(this.videoInfoBean.getIsVideo(), "1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * onVideoClicked receives the formatted video URL; onVideoSelected also fires when
     * setImageResources shows an item that has a video.
     */
    public interface VideoImageViewPagerListener {
        void onItemClicked(int pos, View view);

        void onVideoClicked(String url);

        void onPictureSelected();

        void onVideoSelected();
    }

}
