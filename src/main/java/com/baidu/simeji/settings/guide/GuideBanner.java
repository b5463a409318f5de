/*
 * Builds an auto-sliding image banner with one indicator dot per image and a caption. The image
 * set and caption styling come from the "key_guid_theme" preference. The ViewPager gets a
 * GuideBannerAdapter and a GuideBannerPageListener, both built with this banner. It starts far
 * from item zero, at 1000 times the image count. An AutoScrollTask is posted on the banner's
 * Handler 3 seconds after construction and cancelled in onDetachedFromWindow. Fields such as
 * viewPager, dotViews, handler, autoPlaying and startTime are left package-private, so those
 * helpers in the same package can reach them.
 */
package com.baidu.simeji.settings.guide;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.simeji.preferences.PreferenceHelper;
import com.baidu.simeji.widget.CancelableRunnable;
import com.simejikeyboard.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuideBanner extends RelativeLayout {

    /**
     * One indicator per guide image, in page order.
     */
    List<ImageView> dotViews;
    boolean autoPlaying;
    protected long startTime;
    /**
     * Empty until setupViews picks themeImages (theme 1, four entries) or backgroundImages (any
     * other theme, two entries).
     */
    int[] guideImages = new int[0];
    int guideTheme;
    GuideBannerAdapter pagerAdapter;
    ViewPager viewPager;
    ImageView guideImage;
    Handler handler;
    private int[] themeImages = {R.drawable.guide_emoji, R.drawable.guide_auto_correction, R.drawable.guide_voice_input, R.drawable.guide_effortless_type};
    private int[] backgroundImages = {R.drawable.ic_guide_bg1, R.drawable.ic_guide_bg2};
    /**
     * Indexed with the same loop index as the image set; with the two-image set only the first two
     * entries are reached.
     */
    private int[] guideTexts = {R.string.keyboard_guide_colorful_emoji, R.string.keyboard_guide_auto_correction, R.string.keyboard_guide_voice_input, R.string.keyboard_guide_effortless_typing};
    private CancelableRunnable autoSlideTask;
    private Context guideContext;
    private TextView textBelow;
    private TextView textAbove;

    public GuideBanner(@NonNull Context context) {
        this(context, null);
    }

    public GuideBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideBanner(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        // Created before init because setupViews calls startAutoSlide, which posts this task.
        autoSlideTask = new AutoScrollTask(this);
        guideContext = context;
        init();
    }

    private void init() {
        dotViews = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        // Inflated with attachToRoot true, so the layout's children become children of this
        // banner.
        View viewRoot = LayoutInflater.from(guideContext).inflate(R.layout.layout_guide_banner, this, true);
        viewPager = (ViewPager) viewRoot.findViewById(R.id.guide_view_pager);
        textBelow = (TextView) viewRoot.findViewById(R.id.guide_text_below);
        textAbove = (TextView) viewRoot.findViewById(R.id.guide_text_above);
        LinearLayout layoutDots = (LinearLayout) viewRoot.findViewById(R.id.guide_dots);

        // Defaults to 2 when unset, which selects the two background images and the white caption
        // below the pager.
        guideTheme = PreferenceHelper.getIntPreference(getContext(), "key_guid_theme", 2);
        guideImages = (guideTheme == 1) ? themeImages : backgroundImages;
        // 添加指示点
        for (int i = 0, len = guideImages.length; i < len; i++) {
            ImageView dotView = new ImageView(guideContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Raw pixel margins: 10 on each side for narrow screens, 18 otherwise. For example,
            // four dots on a narrow screen take 80 px of margin in all.
            if (isNarrowScreen()) {//小屏幕缩小间距
                layoutParams.rightMargin = 10;
                layoutParams.leftMargin = 10;
            } else {
                layoutParams.rightMargin = 18;
                layoutParams.leftMargin = 18;
            }
            layoutDots.addView(dotView, layoutParams);
            dotViews.add(dotView);
            /**
             * 指示器的图标或文字根据引导页面的主题动态显示
             */
            if (guideTheme == 1) {
                setGuideAboveTextView(i);
                setIndicatorImage(i, 0, dotView, R.drawable.guide_indicator_select_a, R.drawable.guide_indicator_no_select_a);
            } else {
                setGuideBelowTextView(i);
                setIndicatorImage(i, 0, dotView, R.drawable.guide_indicator_select_b, R.drawable.guide_indicator_no_select_b);
            }
        }
        // 初始化adapter
        pagerAdapter = new GuideBannerAdapter(this, getContext());
        int count = pagerAdapter.getRealCount();
        // With a real count of zero the whole banner turns invisible and the pager is removed from
        // layout.
        setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        viewPager.setVisibility(count > 0 ? VISIBLE : GONE);
        viewPager.setAdapter(pagerAdapter);
        startTime = System.currentTimeMillis();
        // For example, two images start at item 2000 and four at item 4000, while a single image
        // stays at item 0.
        viewPager.setCurrentItem(count > 1 ? 1000 * count : 0, false); // 当个数大于1, 设置起始位置为1000*count
        viewPager.addOnPageChangeListener(new GuideBannerPageListener(this));
        startAutoSlide();
    }

    /**
     * Theme 1 caption sits above the pager in a fixed opaque color; the lower caption is
     * INVISIBLE, so it still takes up space.
     */
    final void setGuideAboveTextView(int i) {
        textAbove.setVisibility(VISIBLE);
        textBelow.setVisibility(INVISIBLE);// 不显示
        textAbove.setTextColor(0xff4c32b5);
        textAbove.setText(guideTexts[i]);
    }

    /**
     * Caption for every other theme: white text below the pager, with the upper caption hidden but
     * still taking space.
     */
    final void setGuideBelowTextView(int i) {
        textBelow.setVisibility(VISIBLE);
        textAbove.setVisibility(INVISIBLE);// 不显示
        textBelow.setTextColor(Color.WHITE);
        textBelow.setText(guideTexts[i]);
    }

    /**
     * Shows the selected drawable only when position equals selectedPosition; setupViews passes 0,
     * so the first dot starts selected.
     */
    final void setIndicatorImage(int position, int selectedPosition, ImageView dotView, int selectedDrawable, int normalDrawable) {
        if (position == selectedPosition) {
            dotView.setImageResource(selectedDrawable);
        } else {
            dotView.setImageResource(normalDrawable);
        }
    }

    /**
     * 检测是否是小分辨率的屏幕
     *
     * @return true 是  false  否
     */
    public boolean isNarrowScreen() {
        // True only for the exact widths 480, 540, 720 or 1080 pixels on API 19 or lower; a
        // 1080-wide display on API 21, for instance, is not narrow.
        final WindowManager windowManager = (WindowManager) guideContext.getSystemService(Context.WINDOW_SERVICE);
        final Display d = windowManager.getDefaultDisplay();
        int width = d.getWidth();
        return (480 == width || 540 == width || 720 == width || 1080 == width) && Build.VERSION.SDK_INT <= 19;
    }

    public void setCurrentItem(int page) {
        if (viewPager != null) {
            // Jumps without a scroll animation, replacing the start position chosen in setupViews.
            viewPager.setCurrentItem(page, false);
        }
    }

    private void startAutoSlide() {
        // Marks auto play as active and schedules the first slide 3 seconds later.
        autoPlaying = true;
        handler.postDelayed(autoSlideTask, 3000L);
    }

    @Override
    protected void onFinishInflate() {
        // The framework calls this only when the banner is inflated from XML, so a banner built in
        // code never gets the offscreen limit or the custom scroller.
        super.onFinishInflate();
        if (handler != null) {
            // Removes the copy already posted from the constructor before reposting, so only one
            // delayed slide is pending and the 3 second wait restarts.
            handler.removeCallbacks(autoSlideTask);
            handler.postDelayed(autoSlideTask, 3000L);
        }
        /** 设置Viewpager的缓存页数 */
        viewPager.setOffscreenPageLimit(3);
        try {
            Field mField;
            // Replaces ViewPager's private scroller through reflection with a GuideBannerScroller
            // using a decelerating interpolator of factor 2. If the lookup or the set fails, the
            // stack trace is printed and the default scroller stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            GuideBannerScroller mScroller = new GuideBannerScroller(this, viewPager.getContext(), new DecelerateInterpolator(2.0f));
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the auto-slide task once the banner leaves the window.
        autoSlideTask.cancel();
    }
}
