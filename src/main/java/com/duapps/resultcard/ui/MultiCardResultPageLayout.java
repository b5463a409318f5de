/*
 * Hosts the multi-card result page: a spring view, a fake header and a list of cards topped by a
 * header row. The constructor inflates the layout into this view, and onFinishInflate wires the
 * list and its header. setSceneType should be called before showCards, because loadCards passes
 * the scene type to the card provider. showCards records the first show time, builds the card
 * adapter and starts a 200 ms animator and a spring listener. resumeCards and pauseCards forward
 * lifecycle calls to the adapter once it exists.
 */
package com.duapps.resultcard.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.ResultCardPrefs;
import com.duapps.resultcard.anim.CardAnimator;
import com.duapps.resultcard.model.CardData;
import com.duapps.scene.R;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

public class MultiCardResultPageLayout extends RelativeLayout {

    protected SpringRopeView springView;
    View fakeHead;
    protected ViewGroup cardArea;
    ListView cardListView;
    protected CardAdapter cardAdapter;
    View headerView;
    private View slideArrow;
    private TextView headerTitle;
    private ImageView headerPortrait;
    Context context;
    private ValueAnimator animator;
    CardAnimListener pageListener;
    private String sceneType;
    boolean inflated;

    public MultiCardResultPageLayout(final Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        // Inflating in the constructor attaches the children to this view, so the lookups in
        // initViews can find them by id.
        inflate(context, R.layout.ds_result_card_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        cardArea = (ViewGroup) findViewById(R.id.card_area);
        springView = (SpringRopeView) findViewById(R.id.spring);
        cardListView = (ListView) findViewById(R.id.card_list_view);
        cardListView.setVerticalFadingEdgeEnabled(false);
        cardListView.setFadingEdgeLength((int) getResources().getDimension(R.dimen.list_fading_edge));
        slideArrow = findViewById(R.id.slide_arrow);
        fakeHead = findViewById(R.id.fake_head_content);
        // Inflated without a parent because the list adds it as a header row; showCards also
        // resets it to invisible.
        headerView = LayoutInflater.from(context).inflate(R.layout.ds_card_header, null);
        headerView.setVisibility(INVISIBLE);
        headerTitle = (TextView) headerView.findViewById(R.id.resultcard_header_title);
        headerPortrait = (ImageView) headerView.findViewById(R.id.resultcard_header_portrait);
        // Added during inflation, so the header is in place before setCardAdapterWithAnim sets the
        // adapter.
        cardListView.addHeaderView(headerView);
        cardListView.setOnScrollListener(new CardScrollListener(this));
    }

    public void showCards(final Activity activity) {
        Context appContext = activity.getApplicationContext();

        // A stored 0 means no first show time yet, so the time is saved once and later calls keep
        // it.
        if (ResultCardPrefs.getFirstShowTime(appContext) == 0) {
            ResultCardPrefs.saveFirstShowTime(appContext);
        }
        loadCards(activity);
        springView.setVisibility(VISIBLE);
        fakeHead.setVisibility(VISIBLE);
        // Each call resets the header and its children to invisible before the animator starts, so
        // repeated calls begin from the same state.
        headerView.setVisibility(INVISIBLE);
        setHeaderChildViewInvisible();
        pageListener = new HeaderAnimListener(this);
        // Runs from 1 to 0 over 200 ms; the start and end listeners receive this layout to act on.
        animator = ValueAnimator.ofFloat(1f, 0);
        animator.setDuration(200);
        animator.addListener(new AnimStartListener(this));
        animator.addListener(new AnimEndListener(this));
        animator.start();
        springView.setSpringListener(new SpringListener(this));
    }

    private void loadCards(Activity activity) {
        EntranceType from = EntranceType.INNER_MULTI;
        // The entrance is fixed to INNER_MULTI; sceneType is null if setSceneType was never
        // called.
        List<CardData> cards = CardDataProvider.getCards(from, sceneType);
        cardAdapter = new CardAdapter(activity, cardListView, cards, from, sceneType);
    }

    /**
     * 设置铆钉视图到顶端的距离
     */
    final void setResultAreaTopMargin(int margin) {
        if (springView != null) {
            // The cast assumes the spring view's layout params support margins.
            MarginLayoutParams params = (MarginLayoutParams) springView.getLayoutParams();
            params.topMargin = margin;
            springView.setLayoutParams(params);
        }
    }

    public void setCardAdapterWithAnim(CardAdapter adapter, CardAnimListener listener) {
        cardListView.setVerticalScrollBarEnabled(false);
        cardListView.setAdapter(adapter);
        // Posting to the list runs the runnable later on the UI thread's message queue, after the
        // adapter change has been handled.
        cardListView.post(new AdapterPostRunnable(this, listener));
    }

    /**
     * 播放头部信息显示的动画
     */
    final void playHeaderAnim() {
        CardAnimator.animateHeader(context, headerPortrait, headerTitle, 200, new HeaderAnimEndListener(this));
    }

    public void showSlideArrow() {
        slideArrow.setVisibility(View.VISIBLE);
        CardAnimator.animateArrow(context, slideArrow);
    }

    public void setHeaderChildViewInvisible() {
        if (headerPortrait != null) {
            headerPortrait.setVisibility(INVISIBLE);
        }
        if (headerTitle != null) {
            headerTitle.setVisibility(INVISIBLE);
        }
    }

    public void resumeCards() {
        // cardAdapter is null until showCards has run, so these calls do nothing before that.
        if (cardAdapter != null) {
            cardAdapter.resume();
        }
    }

    public void pauseCards() {
        if (cardAdapter != null) {
            cardAdapter.pause();
        }
    }

    public boolean isCardVisible() {
        // isShown also needs every ancestor to be visible, so a hidden parent makes this false.
        return cardArea != null && cardArea.isShown();
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
