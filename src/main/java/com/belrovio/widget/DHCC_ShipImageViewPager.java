/*
 * Shows a list of image entities as an endlessly looping banner, which turns by itself every five
 * seconds when it has at least two images, with a dot row or an "n / total" counter as indicator.
 * setImageResources copies the entities, rebuilds the indicator, installs an adapter whose count
 * is Integer.MAX_VALUE, jumps to a high starting page and restarts the cycle. A daemon Timer task
 * posts a Runnable to a Handler, and that Runnable moves the pager one page forward. Touch, window
 * focus, attach and detach pause or resume that task. The page listener turns raw page numbers
 * into entity indices with modulo, then updates the indicator and an optional scroll listener.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.R;
import com.belrovio.entity.common.DHCC_ImageEntity;
import com.belrovio.image.DHCC_ImageLoader;
import com.belrovio.util.DHCC_ScreenUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的视图翻页组件，用于动态显示若干幅图片
 * 
 */
public class DHCC_ShipImageViewPager extends LinearLayout {
	
	/**
	 * Both the delay before the first automatic page turn and the period between turns, in
	 * milliseconds, as passed to Timer.schedule.
	 */
	public static final long CYCLE_INTERVAL_MS = 5000;
	
	/**
	 * The pager whose scrolling restartCycle turns on only when there are at least two images.
	 */
	private DHCC_ShipViewPager adPager = null;
	private ViewGroup pointGroup;

	//图片滚动当前图片下标
	private int currentPoint = 0;

	//图片轮播定时任务
	private TimerTask cycleTask;
	// Made when the cycle starts, cancelled when the view leaves its window.
	private Timer timer;
	/**
	 * Created when the view is constructed, so it posts to that thread's looper; timer ticks are
	 * routed through it to change pages off the timer thread.
	 */
	private Handler cycleHandler = new Handler();
	private Runnable cycleRunnable = new Runnable(){
		public void run() {
			// Moves one page forward with animation. The adapter count is Integer.MAX_VALUE, so
			// the raw index just keeps growing and modulo maps it back: with 3 images, pages 300,
			// 301, 302, 303 show entities 0, 1, 2, 0.
			adPager.setCurrentItem(adPager.getCurrentItem() + 1, true);
		}
	};
	/**
	 * The view's own copy of the entities; setImageResources clears and refills it, and its size
	 * drives every modulo below.
	 */
	private ArrayList<DHCC_ImageEntity> imageEntities = new ArrayList<>();
	/**
	 * Stays null until setImageCycleViewScrollListener gets a non-null listener; each call on it
	 * is guarded.
	 */
	private ImageCycleViewScrollListener scrollListener;
	private ImageCycleAdapter adapter;
	private boolean windowStyle = false;
	//图片轮换显示点
	private int pointMarginBottom;
	/**
	 * Margin in pixels on each side of every dot in style 0.
	 */
	private int pointCircleMargin;
	/**
	 * Width and height in pixels of each dot.
	 */
	private int pointSize;
	//是否展示图片轮换的小点
	private boolean showViewPoint = true;
	private Context context;

	/**
	 * Indicator style from the sivp_style attribute: 0 is a full-width dot row at the bottom, 1 is
	 * a single counter text at the bottom right, any other value hides the indicator.
	 */
	private int sivp_style;

	/**
	 * 0 means no placeholder. A nonzero id also makes the adapter build padded, fixed-width image
	 * views and load them through displayImageCropped.
	 */
	private int placeholderResId = 0;

	public DHCC_ShipImageViewPager(Context context) {
		super(context);
		initView(context,null);
	}

	public DHCC_ShipImageViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView(context, attributeSet);
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 6 dp gives
	 * 16.5 + 0.5 = 17. Reads this.context, so it only works after initView has set that field.
	 */
	public int dip2px(float dpValue) {
		return (int)((dpValue * this.context.getResources().getDisplayMetrics().density) + 0.5f);
	}
	public int getPointMarginBottom() {
		return this.pointMarginBottom;
	}
	private void initView(Context context,AttributeSet attributeSet){
		// Must come before the attribute reads below, whose defaults call dip2px.
		this.context =context;
		// Inflating into this view first is what lets the findViewById calls find the pager and
		// the indicator group.
		LayoutInflater.from(context).inflate(R.layout.dhcc_view_common_ads_cycle, this);
		this.adPager = findViewById(R.id.adv_pager);
		this.adPager.addOnPageChangeListener(new GuidePageChangeListener());
		this.pointGroup = findViewById(R.id.viewGroup);
		// With a null attribute set, as from the one-argument constructor, every read below falls
		// back to its default.
		TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ShipImageViewPager);
		// getDimension returns pixels as a float, and the cast truncates them.
		this.pointMarginBottom = (int) typedArray.getDimension(R.styleable.ShipImageViewPager_pointMarginBottom, dip2px(10.0f));
		this.pointCircleMargin = (int) typedArray.getDimension(R.styleable.ShipImageViewPager_pointCircleMargin, dip2px(5.0f));
		this.pointSize = (int) typedArray.getDimension(R.styleable.ShipImageViewPager_pointSize, dip2px(6.0f));
		this.sivp_style = typedArray.getInt(R.styleable.ShipImageViewPager_sivp_style, 0);
		typedArray.recycle();
		if(this.sivp_style==0){
			final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.setMargins(0, 0, 0, this.pointMarginBottom);
			this.pointGroup.setLayoutParams(layoutParams);
		}else if(this.sivp_style==1){
			final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// All four margins come from pointMarginBottom, the left one doubled: a value of 30
			// gives 60, 30, 30, 30 for left, top, right, bottom.
			layoutParams2.setMargins(this.pointMarginBottom * 2, this.pointMarginBottom, this.pointMarginBottom, this.pointMarginBottom);
			this.pointGroup.setLayoutParams(layoutParams2);
		}else{
			this.pointGroup.setVisibility(View.GONE);
		}
		//设置滑动时暂停,停止时继续滑动
		this.adPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch down or move cancels the timer task, and lifting the finger schedules a
				// fresh one, so the next automatic turn comes a full interval after the user lets
				// go.
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					pauseImageCycle();
					break;
				case MotionEvent.ACTION_UP:
					startImageCycle();
					break;
				case MotionEvent.ACTION_DOWN:
					pauseImageCycle();
					break;
				}
				// Not consuming the event lets the pager still handle the drag itself.
				return false;
			}
		});
	}

	
	/**
	 * 开始轮播(手动控制自动轮播与否，便于资源控制)
	 */
	public void startImageCycle() {
		restartCycle();
	}

	/**
	 * Cancels the current task first, so at most one task is scheduled at a time. With zero or one
	 * image it also turns scrolling off and schedules nothing. The timer is reused when present
	 * and recreated after a detach has cancelled it.
	 */
	private void restartCycle(){
		stopCycle();
		if (imageEntities.size() <= 1){
			adPager.setScrollable(false);
			return;
		}
		adPager.setScrollable(true);
		if (timer == null) {
			// A daemon timer thread, so the thread alone does not keep the process alive.
			timer = new Timer(true);
		}
		cycleTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer thread, so the page change is handed to the Handler instead of
				// touching the view here.
				cycleHandler.post(cycleRunnable);
			}
		};
		timer.schedule(cycleTask, CYCLE_INTERVAL_MS, CYCLE_INTERVAL_MS);
	}
	private void stopCycle(){
		if(cycleTask == null){
			return;
		}
		// Cancelling the task stops future ticks, but a tick already posted would still run, hence
		// the removeCallbacks below.
		cycleTask.cancel();
		cycleTask = null;

		if (cycleHandler != null) {
			cycleHandler.removeCallbacks(cycleRunnable);
		}
	}
	
	/**
	 * 暂停轮播(手动控制自动轮播与否，便于资源控制)
	 */
	public void pauseImageCycle() {
		// Leaves the Timer itself alive, so the next start only needs a new task.
		stopCycle();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resumes the cycle each time the view enters a window; with fewer than two images this
		// only disables scrolling.
		startImageCycle();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopCycle();
		// Beyond stopping the task, ends the timer thread; restartCycle creates a new Timer on the
		// next start.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 当触屏切换到本app时继续轮播
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		// Losing focus pauses the cycle, and regaining it restarts it with a full interval before
		// the next turn.
		if (hasWindowFocus) {
			startImageCycle();
		} else {
			pauseImageCycle();
		}
	}

	public void setShowViewPoint(boolean showViewPoint) {
		// Read only by setImageResources, so a change shows at the next call.
		this.showViewPoint = showViewPoint;
	}
	/**
	 * 
	 * 功能描述 此方法用于设置图片，显示广告
	 */
	public void setImageResources(ArrayList<DHCC_ImageEntity> entities,
								  ImageCycleViewListener imageCycleViewListener) {

		// A null or empty list is ignored, leaving the current images, indicator and cycle as they
		// were.
		if (entities == null || entities.size() <= 0) {
			return;
		}
		imageEntities.clear();
		imageEntities.addAll(entities);
		pointGroup.removeAllViews();
		if (sivp_style == 0) {
			// 将点点加入到ViewGroup中
			for (int i = 0; i < imageEntities.size(); i++) {
				// One dot per image; onPageSelected marks the current one through its selected
				// state.
				View view = new View(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
				params.setMargins(pointCircleMargin, pointCircleMargin, pointCircleMargin, pointCircleMargin);
				view.setBackgroundResource(R.drawable.dhcc_home_ads_indicator_dot_bg_white);
				view.setLayoutParams(params);
				pointGroup.addView(view);
			}
		}else if(sivp_style==1){
			// Style 1 uses a single text view whose label is rewritten to "current / total" on
			// each page change.
			TextView tv =new TextView(context);
			tv.setBackground(getResources().getDrawable(R.drawable.dhcc_banner_text_bg));
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(10);
			tv.setPadding(dip2px(5),2,dip2px(5),2);
			tv.setGravity(Gravity.CENTER);
			pointGroup.addView(tv);
		}else{
			pointGroup.setVisibility(View.GONE);
		}

		// Whatever the style branches set, the indicator ends up shown only for more than one
		// image with showViewPoint on.
		if (imageEntities.size() > 1 && showViewPoint) {
			pointGroup.setVisibility(View.VISIBLE);
		} else {
			pointGroup.setVisibility(View.GONE);
		}

		// A new adapter on each call, holding its own copy of the list.
		adapter = new ImageCycleAdapter(context,
				imageEntities, imageCycleViewListener);
		adPager.setAdapter(adapter);
			currentPoint = 0;
		// Starts at a multiple of the image count, so the first page maps to entity 0 and matches
		// currentPoint. With 3 images this is page 300, which also leaves 300 pages to swipe back
		// through.
		adPager.setCurrentItem(imageEntities.size() * 100);// 设置轮播图的当前帧
		if (sivp_style == 0) {
			pointGroup.getChildAt(0).setSelected(true);
		}else if(sivp_style==1){
			TextView childAt = (TextView) pointGroup.getChildAt(0);
			// With 4 images this reads "1 / 4".
			childAt.setText((currentPoint + 1) + " / " + imageEntities.size());
		}else{
			pointGroup.setVisibility(View.GONE);
		}
		// Restarts the timer, so the first automatic turn on the new images comes one full
		// interval later.
		restartCycle();
	}
	public void setImageResources(int placeholderResId, ArrayList<DHCC_ImageEntity> entities,
								  ImageCycleViewListener imageCycleViewListener) {
		// Set before the adapter is built, since the adapter reads it when it creates and loads
		// each page.
		this.placeholderResId = placeholderResId;
		setImageResources(entities, imageCycleViewListener);
	}
	/**
	 * 设置底部距离
	 */
	public void setPointMarginBottom(int pointMarginBottom) {
		this.pointMarginBottom = pointMarginBottom;
		// The dots' layout params were built at init; they take the new margin the same way.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pointGroup.getLayoutParams();
		// Only styles 0 and 1 are adjusted; for any other style the params are set back unchanged.
		// The value is taken as pixels, like the attribute it replaces.
		if (sivp_style == 0) {
			params.setMargins(0, 0, 0, pointMarginBottom);
		} else if (sivp_style == 1) {
			params.setMargins(pointMarginBottom * 2, pointMarginBottom, pointMarginBottom, pointMarginBottom);
		}
		pointGroup.setLayoutParams(params);
	}

	/**
	 * 自定义翻页动画效果（实现这个接口就可以）
	 * 
	 * 
	 */
	public interface ImageCycleViewScrollListener {
		/**
		 * 事件回调接口
		 * @param position 当前页面的位置
		 * @param nextPosition 下一个页面的位置
		 * @param offset 偏移量
		 */
		void onPageScrolled2(int position, int nextPosition, float offset);

		/**
		 * Receives the entity index, not the raw page. It can be called both from onPageSelected
		 * and when a scroll starts settling, so one change may arrive twice.
		 */
		void onPageSelected2(int position);
	}

	/**
	 * 轮播控件的监听事件
	 * 
	 * 
	 */
	public interface ImageCycleViewListener {
		/**
		 * 单击图片事件
		 */
		void onItemClick(int position, View imageView);
	}

	
	/**
	 * 设置自定义的SCROLL滚动事件
	 */
	public void setImageCycleViewScrollListener(ImageCycleViewScrollListener scrollListener) {
		// A null is ignored, so once a listener is set it cannot be cleared.
		if (scrollListener != null) {
			this.scrollListener = scrollListener;
		}
	}

	public void setWindowStyle() {
		this.windowStyle = true;
	}

	/**
	 * 轮播适配器
	 */
	private class ImageCycleAdapter extends PagerAdapter {

		/**
		 * 图片视图缓存列表
		 */
		private ArrayList<ImageView> recycledViews;

		/** 图片资源列表 */
		private ArrayList<DHCC_ImageEntity> imageEntities = new ArrayList<>();

		/** 上下文 */
		private Context context;
		/** 点击监听 */
		private ImageCycleViewListener listener;

		/**
		 * Copies the entities; a null or empty list leaves the adapter empty, with a count of 0.
		 */
		public ImageCycleAdapter(Context context, ArrayList<DHCC_ImageEntity> entities,
								 ImageCycleViewListener listener) {
			this.context = context;
			if (entities != null && entities.size() > 0) {
				this.imageEntities.clear();
				this.imageEntities.addAll(entities);
			}
			this.listener = listener;
			recycledViews = new ArrayList<>();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// 缓存利用
			ImageView view = (ImageView) object;
			// The removed page goes into the cache that instantiateItem takes from before it
			// builds a new ImageView.
			container.removeView(view);
			recycledViews.add(view);
		}

		@Override
		public int getCount() {
			// Integer.MAX_VALUE pages make the loop effectively endless; instantiateItem maps each
			// raw position to an image by modulo.
			return imageEntities != null && imageEntities.size() > 0 ? Integer.MAX_VALUE : 0;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// With 3 images, raw page 301 shows entity 1.
			int newPosition = position % imageEntities.size();
			String imageUrl = "";
			if (newPosition < 0) {
				newPosition = imageEntities.size() + position;
			}
			if (imageEntities != null && imageEntities.size() > 0 && imageEntities.size() > newPosition && imageEntities.get(newPosition)!=null) {
				imageUrl = imageEntities.get(newPosition).getUrl();
			}

			ImageView view = null;
			if (recycledViews.isEmpty()) {
				view = new ImageView(this.context);
				if(placeholderResId != 0){
					// With a placeholder the page is the screen width less 20 dp, with 10 dp side
					// padding and a bottom padding two fifths of that. At density 3, a 1080 px
					// screen gives a 1020 px width, 30 px sides and 12 px bottom.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DHCC_ScreenUtils.getScreenWidth(context) - DHCC_ScreenUtils.dp2px(context, 20), ViewGroup.LayoutParams.MATCH_PARENT);
					int dp10 = DHCC_ScreenUtils.dp2px(context, 10);
					view.setPadding(dp10, 0, dp10, dp10*2/5);
					view.setLayoutParams(lp);
				}else{
					view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				// A reused view keeps the layout params, padding and scale type it was created
				// with.
				view = recycledViews.remove(0);
			}
			// 设置图片点击监听
			final int finalNewPosition = newPosition;
			// Set on every bind, so a reused view reports the entity index of its new page, not
			// the raw page.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(finalNewPosition, v);
				}
			});
			container.addView(view);
			if(placeholderResId != 0){
				DHCC_ImageLoader.displayImageCropped(context, view, imageUrl,placeholderResId,0);
			}else{
				DHCC_ImageLoader.displayImage(context, view, imageUrl);
			}
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object returned by instantiateItem is the ImageView itself.
			return view == object;
		}

	}

	/** 页面改变的监听事件 */
	private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Last state reported by the pager. onPageSelected also forces it to settling when a
		 * scroll listener is set, which stops onPageScrolled2 calls until the next drag.
		 */
		private int scrollState = ViewPager.SCROLL_STATE_IDLE;
		private int currentPosition = 0;
		private int adjacentPosition = 0;
		/**
		 * Raw page number at the moment the latest drag began; 0 until the first drag.
		 */
		private int pageBeforeDrag;

		@Override
		public void onPageScrollStateChanged(int state) {
			scrollState = state;
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				// Remembered so onPageScrolled can tell which way the finger is moving.
				pageBeforeDrag = adPager.getCurrentItem();
			}
			switch (scrollState) {
			case ViewPager.SCROLL_STATE_SETTLING:
				if(scrollListener!=null){
					// Reports the entity under the pager's current item as soon as the pager
					// begins to settle.
					scrollListener.onPageSelected2(adPager.getCurrentItem() % imageEntities.size());
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (imageEntities == null || imageEntities.size() == 0){
				return;
			}
			currentPosition = pageBeforeDrag % imageEntities.size();
			// The pager reports the page to the left of the scroll point, so matching the start
			// page means moving toward the next entity, and otherwise toward the previous one.
			// With 3 images and a drag from page 301, position 301 gives 1 and 2, while position
			// 300 gives 1 and 0.
			if (pageBeforeDrag == position){
				if (currentPosition < Integer.MAX_VALUE) {
					adjacentPosition = (currentPosition + 1) % imageEntities.size();
				}
			}else {
				if (currentPosition > 0) {
					adjacentPosition = (currentPosition - 1) % imageEntities.size();
				}
			}
			// Offsets are reported only while the finger drags, not during automatic turns or
			// settling.
			if (scrollState == ViewPager.SCROLL_STATE_DRAGGING){
				if (scrollListener != null && currentPosition < imageEntities.size() && adjacentPosition < imageEntities.size()) {
					scrollListener.onPageScrolled2(currentPosition, adjacentPosition, positionOffset);
				}
			}
		}

		@Override
		public void onPageSelected(int position) {

			adjacentPosition = position;
			if (imageEntities == null || imageEntities.size() == 0){
				return;
			}
			// Entity index of the newly selected page; page 302 with 3 images is entity 2.
			int currentPosition = position % imageEntities.size();
			if (sivp_style == 0) {
				// 设置选中状态
				pointGroup.getChildAt(currentPoint).setSelected(false);
				// The old dot is found through currentPoint, which still holds the previous index
				// here.
				pointGroup.getChildAt(currentPosition).setSelected(true);
			}else if(sivp_style==1){
				TextView childAt = (TextView) pointGroup.getChildAt(0);
				childAt.setText((currentPosition + 1) + " / " + imageEntities.size());
			}
			if(scrollListener!=null){
				scrollListener.onPageSelected2(position % imageEntities.size());
				scrollState = ViewPager.SCROLL_STATE_SETTLING;
			}
			// Stored so the next selection knows which dot to clear.
			currentPoint = currentPosition;

			if (sivp_style == 0 && pointGroup != null && pointGroup.getChildCount() > 1
					&& pointGroup.getChildAt(0).isSelected() && pointGroup.getChildAt(1).isSelected()) {// 大于1个小点,表示有多图片
				pointGroup.getChildAt(1).setSelected(false);
			}
		}
	}

}
