/*
 * Hosts a paged symbol panel made of a pager of content pages, a horizontal category bar kept in
 * step with the pager, and bottom buttons for back, delete, search and add. setData installs a
 * pager adapter and its tabs, sizes the category items, and reveals the pager either at once or
 * through a posted PageSwitchRunnable when no candidate view exists yet. Tab taps arrive through
 * CategoryClickListener and page changes through onPageSelected, and both offer the position to
 * the KeyFilter set by setCategoryClickListener. Key presses go out through
 * keyboardActionListener, and colors follow ThemeManager while the view is attached.
 */
package com.baidu.simeji.inputview.convenient;

import android.content.Context;
import android.graphics.ColorFilter;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.baidu.simeji.common.redpoint.RedPointCandidateView;
import com.baidu.simeji.common.util.DensityUtils;
import com.baidu.simeji.inputview.InputViewController;
import com.baidu.simeji.inputview.KeyTouchListener;
import com.baidu.simeji.inputview.KeyboardHeightHelper;
import com.baidu.simeji.theme.Theme;
import com.baidu.simeji.theme.NamedTheme;
import com.baidu.simeji.theme.ThemeListener;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.widget.ColorFilterUtils;
import com.baidu.simeji.widget.EmojiCategory;
import com.simejikeyboard.R;

public class ConvenientLayout extends LinearLayout implements
        ViewPager.OnPageChangeListener, ThemeListener {

    /**
     * Hidden when the page type is 256.
     */
    private View bottomView;

    private ImageView deleteView;
    private ImageView backView;
    private ImageView searchView;
    private RedPointCandidateView addView;

    /**
     * Taken from the inflated layout, or from the EmojiCategory after setCategoryView. It may be
     * null, and the category code checks for that.
     */
    private RecyclerView categoryView;
    private EmojiCategory emojiCategory;

    /**
     * The last arguments passed to setData, kept so that setCategoryView can replay it against a
     * new category bar.
     */
    private ConvenientPagerAdapter dataSource;
    private ConvenientTab[] pages;
    private int currentIndex;
    private int pageType;
    ScrollControlViewPager pager;

    /**
     * Item width last applied to the category bar, where -1 means the standard width. It starts at
     * 0, so the first setData with any other width rebuilds the bar.
     */
    private int categoryItemWidth;

    /**
     * Starts as EMPTY_LISTENER so back and search clicks have a target before
     * setKeyboardActionListener is called.
     */
    KeyboardActionListener keyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;
    ConvenientCategoryAdapter categoryAdapter;
    /**
     * Optional filter that can claim a category position before the normal selection happens.
     */
    private KeyFilter categoryClickListener;

    /**
     * Touch handler for the delete key; setKeyboardActionListener gives it the keyboard listener.
     */
    private KeyTouchListener keyListener;

    public ConvenientLayout(Context context) {
        super(context);
        initKeyListener();
    }

    public ConvenientLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyListener();
    }

    public ConvenientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyListener();
    }

    /**
     * Offers pos to the filter only when it differs from the current selection and lies within the
     * tab count. The tab's red point is consumed before the filter is asked, so it is cleared even
     * if the filter declines. A true result makes CategoryClickListener skip its own selection.
     */
    final boolean handleCategoryClick(int pos) {
        if (categoryAdapter.getSelectedIndex() != pos
                && categoryClickListener != null && pos < categoryAdapter.getItemCount()) {
            categoryAdapter.getCategory(pos).consumeRedPoint(getContext());
            if (categoryClickListener.accept(pos)) {
                return true;
            }
        }
        return false;
    }

    private void initKeyListener() {
        keyListener = new KeyTouchListener(getContext(), 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backView = (ImageView) findViewById(R.id.symbol_view_back);
        backView.setOnClickListener(new BackClickListener(this));
        searchView = (ImageView) findViewById(R.id.symbol_view_search);
        bindSearchListener();
        addView = (RedPointCandidateView) findViewById(R.id.symbol_view_add);
        setupAddView();
        deleteView = (ImageView) findViewById(R.id.symbol_view_delete);
        deleteView.setTag(Integer.valueOf(-5));
        deleteView.setOnTouchListener(keyListener);
        pager = (ScrollControlViewPager) findViewById(R.id.symbol_view_pager);
        pager.setOnPageChangeListener(this);
        // categoryAdapter and pager are created here, so setData, onPageSelected and the click
        // listeners need inflation to have finished.
        categoryAdapter = new ConvenientCategoryAdapter(getContext());
        categoryAdapter.setClickListener(categoryTabClickListener);
        View category = findViewById(R.id.symbol_view_category);
        // The category bar is optional in the inflated layout, and setCategoryView can supply one
        // later.
        if (category instanceof RecyclerView) {
            categoryView = (RecyclerView) category;
            setupCategoryRecycler();
        }
        bottomView = findViewById(R.id.convenient_bottom);
    }

    private void bindSearchListener() {
        if (searchView != null) {
            searchView.setOnClickListener(new SearchClickListener(this));
        }
    }

    private void setupAddView() {
    }

    private void setupCategoryRecycler() {
        if (categoryView != null) {
            categoryView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // With no item animator, selection changes redraw rows in place.
            categoryView.setItemAnimator(null);
            categoryView.setAdapter(categoryAdapter);
            categoryView.setLayoutFrozen(false);
        }
    }

    /**
     * A different EmojiCategory takes over the bar, the search view and the add view, and the last
     * setData is replayed so the new bar shows the same tabs. Passing the same instance again does
     * nothing.
     */
    public void setCategoryView(EmojiCategory view) {
        if (emojiCategory != view) {
            emojiCategory = view;
            categoryView = emojiCategory.getCategoryView();
            addView = emojiCategory.getImgAdd();
            searchView = emojiCategory.getImgSearch();
            setupCategoryRecycler();
            setupAddView();
            bindSearchListener();
            setData(dataSource, pages, currentIndex, pageType);
        }
    }

    /**
     * Installs a pager adapter with its tabs and shows page index. The type decides which bottom
     * buttons are visible and how wide the category items are. The pager stays hidden until
     * showPage reveals it.
     */
    public void setData(ConvenientPagerAdapter data, ConvenientTab[] tab, int index, int type) {
        dataSource = data;
        pages = tab;
        currentIndex = index;
        pageType = type;
        // Type 16 shows add, type 4096 shows search, and any other type hides both. Nothing
        // changes unless both views exist.
        if (addView != null && searchView != null) {
            switch (type) {
                case 16:
                    searchView.setVisibility(View.GONE);
                    addView.setVisibility(View.VISIBLE);
                    break;
                case 4096:
                    searchView.setVisibility(View.VISIBLE);
                    addView.setVisibility(View.GONE);
                    break;
                default:
                    searchView.setVisibility(View.GONE);
                    addView.setVisibility(View.GONE);
                    break;
            }
        }
        bottomView.setVisibility(type == 256 ? GONE : VISIBLE);
        pager.setAdapter(data);
        pager.setVisibility(INVISIBLE);
        int tabWidth = getResources().getDimensionPixelOffset(R.dimen.symbol_action_bar_item_width);
        int extra = 0;
        if (type == 4096
                || type == 16) {
            extra += tabWidth;
        }
        int itemWidth = -1;
        // Equal widths apply only to types other than 65536, 16 and 4096 whose first tab is not a
        // text tab, and only when every tab fits at the standard width. For example, with 1080 px
        // free, a 120 px standard width and 8 tabs, 960 px fits and each item gets 135 px; with 10
        // tabs nothing fits and itemWidth stays -1.
        if (type != 65536
                && type != 16
                && type != 4096
                && !(tab.length > 0 && tab[0].type == 5)) {
            // 所有tab按标准宽度都能放下时，平均分配宽度
            int width = KeyboardHeightHelper.getScreenWidth(getContext());
            width = width - extra - getResources().getDimensionPixelOffset(R.dimen.emoji_category_padding);
            int tabWeight = tab.length;
            boolean weightArrange = width >= getResources()
                    .getDimensionPixelOffset(R.dimen.symbol_category_width) * tabWeight;
            if (weightArrange) {
                itemWidth = width / tabWeight;
            }
        }
        // Resetting the adapter discards recycled views, because the adapter applies the width
        // only when it creates a view.
        if (categoryItemWidth != itemWidth && categoryView != null) {
            categoryItemWidth = itemWidth;
            categoryView.setAdapter(null);
            categoryView.setAdapter(categoryAdapter);
        }
        categoryAdapter.setItemWidth(itemWidth);
        categoryAdapter.setCategories(tab);
        // An index at or beyond the tab count is replaced by 1, or by 0 when there are fewer than
        // two tabs.
        if (tab != null && tab.length <= index) {
            index = tab.length > 1 ? 1 : 0;
        }
        data.setPendingPosition(index);
        if (InputViewController.getInstance().getCandidateView() == null) {
            // 候选栏还没有时，延后显示
            post(new PageSwitchRunnable(this, index, type));
        } else {
            showPage(index, type);
        }
        // Selects the tab right away, because the page switch itself may be deferred to a posted
        // runnable.
        onPageSelected(index);
    }

    /**
     * Jumps to index without animation and then reveals the pager. Type 256 also turns off pager
     * scrolling after the jump.
     */
    final void showPage(int index, int type) {
        pager.setCurrentItem(index, false);
        pager.setVisibility(VISIBLE);
        if (type == 256) {
            pager.setScrollEnabled(false);
        }
    }

    /**
     * Falls back to the standard width when items are not equally sized.
     */
    public int getItemWidth() {
        return categoryItemWidth == -1 ?
                getResources().getDimensionPixelOffset(R.dimen.symbol_category_width) : categoryItemWidth;
    }

    /**
     * Both the button clicks and the delete key's touch listener use this listener.
     */
    public void setKeyboardActionListener(KeyboardActionListener listener) {
        keyboardActionListener = listener;
        keyListener.setKeyboard(listener);
    }


    public PagerAdapter getPagerAdapter() {
        if (pager != null) {
            return pager.getAdapter();
        }

        return null;
    }

    public ConvenientCategoryAdapter getConvenientCategoryAdapter() {
        return categoryAdapter;
    }

    public RecyclerView getConvenientCategoryView() {
        return categoryView;
    }

    /**
     * True while the layout is on screen with its pager revealed (setData hides it until showPage).
     */
    public boolean isContentShowing() {
        return isShown() && pager != null && pager.getVisibility() == VISIBLE;
    }

    public boolean isFirstPage() {
        return pager != null && pager.getCurrentItem() == 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private int selectedPage = -1;

    /**
     * Keeps the category bar in step with the pager. It offers the position to the filter, selects
     * the tab, cancels any touch on the bar, and scrolls the bar so the selected tab is not left
     * at an edge. The filter's answer is not used here.
     */
    @Override
    public void onPageSelected(int position) {
        if (categoryView != null) {
            handleCategoryClick(position);
            categoryAdapter.setSelectedIndex(position);
            // A synthetic ACTION_CANCEL ends any gesture the bar is tracking before the bar is
            // scrolled.
            categoryView.dispatchTouchEvent(
                    MotionEvent.obtain(SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f,
                            0));
            LinearLayoutManager layoutManager = (LinearLayoutManager) categoryView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            // The number of laid-out rows, used as the count of visible tabs.
            int len = layoutManager.getChildCount();
            // 选中的标签靠近两端时，滚动分类栏
            if (len > 0 && position == first) {
                int index = first - len / 2;
                //最左边的标签index为0
                if (index <= 0) {
                    index = 0;
                }
                categoryView.getLayoutManager().scrollToPosition(index);
            }

            if (len > 0 && position == last) {
                categoryView.getLayoutManager().scrollToPosition(len / 2 + first);
            }

            // The second-to-last tab also scrolls forward when its left edge is within 1.5 widths
            // plus padding of the screen's right edge. For example, with a 100 px width, 20 px
            // padding and a 1080 px screen, this happens once x is at least 910.
            if (len > 0 && position == last - 1) {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    int padding = view.getPaddingRight() + view.getPaddingLeft();
                    int width = view.getWidth();
                    float x = view.getX();
                    if (DensityUtils.getScreenWidth() - x <= width * 1.5 + padding) {
                        categoryView.getLayoutManager().scrollToPosition(len / 2 + first);
                    }
                }
            }

            // Likewise, the second tab scrolls back when its x is at most half a width plus
            // padding, which is 70 px with the numbers above.
            if (len > 0 && position == first + 1) {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    int padding = view.getPaddingRight() + view.getPaddingLeft();
                    int width = view.getWidth();
                    if (view.getX() <= padding + width * 0.5) {
                        int index = (first) - len / 2;
                        categoryView.getLayoutManager().scrollToPosition(index <= 0 ? 0 : index);
                    }
                }
            }

            // A selected tab with no bound view is off screen, so the bar scrolls straight to it.
            if (categoryView.findViewHolderForAdapterPosition(position) == null) {
                categoryView.getLayoutManager().scrollToPosition(position);
            }
            selectedPage = position;
        }
    }

    /**
     * Turns off the pages' scroll bars while the user drags and turns them back on when the pager
     * comes to rest. Settling leaves them as they are.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                setPageScrollEnabled(true);
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                setPageScrollEnabled(false);
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
            default:
                break;
        }
    }

    private void setPageScrollEnabled(boolean enabled) {
        if (pager != null) {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter instanceof ConvenientPagerAdapter) {
                ((ConvenientPagerAdapter) adapter).setAllScrollBarEnabled(enabled);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached layout receives no theme callbacks.
        ThemeManager.getInstance().registerListener(this, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeManager.getInstance().unregisterListener(this);
        super.onDetachedFromWindow();
    }

    public boolean themeEnabled = true;

    /**
     * Recolors the bottom buttons and the EmojiCategory, and is skipped when themeEnabled is
     * false. The named theme "white" uses divider_color for the divider, while any other theme
     * uses setting_icon_background_color.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        if (theme != null && themeEnabled) {
            int textColor = theme.getColor("convenient", "delete_color");
            ColorFilter filter = ColorFilterUtils.createColorFilter(textColor);
            bottomView.setBackgroundColor(theme.getColor("convenient", "background"));
            int bgColor = theme.getColor("convenient", "tab_background");
            this.deleteView.setColorFilter(filter);
            this.deleteView.setBackgroundColor(bgColor);
            this.backView.setColorFilter(filter);
            this.backView.setBackgroundColor(bgColor);
            if (searchView != null) {
                searchView.setColorFilter(filter);
            }
            if (addView != null) {
                addView.setColorFilter(textColor);
            }
            if (emojiCategory != null) {
                emojiCategory.setBackgroundColor(theme.getColor("convenient", "background"));
                if (theme instanceof NamedTheme && ((NamedTheme) theme).getName().equals("white")) {
                    emojiCategory.getDividerView().setBackgroundColor(theme.getColor("convenient", "divider_color"));
                } else {
                    emojiCategory.getDividerView().setBackgroundColor(theme.getColor("convenient", "setting_icon_background_color"));
                }
            }
        }
    }

    public int eventCode = 100257;

    /**
     * Reads pager directly, so it needs onFinishInflate to have run first.
     */
    public int getPosition() {
        return pager.getCurrentItem();
    }

    public void setCategoryClickListener(KeyFilter pcl) {
        this.categoryClickListener = pcl;
    }

    /**
     * One instance is shared by every category row, and the adapter attaches it to each view it
     * inflates.
     */
    private final OnClickListener categoryTabClickListener = new CategoryClickListener(this);

    public void setItem(int pos, ConvenientTab tab) {
        if (categoryAdapter != null) {
            categoryAdapter.setCategory(pos, tab);
        }
    }

    /**
     * While frozen, the bar neither lays out nor scrolls.
     */
    public void setCategoryViewFrozen(boolean frozen) {
        if (categoryView != null) {
            categoryView.setLayoutFrozen(frozen);
        }
    }
}
