package com.duapps.resultcard.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.duapps.resultcard.EntranceType;
import com.duapps.resultcard.adbase.CardType;
import com.duapps.resultcard.model.CardData;

/**
 * A result page form. It reads the page's meta data and extras from its arguments; once its
 * views are laid out it shows its card (the card's transition animates only a laid-out page).
 */
public abstract class BaseResultFragment extends Fragment {

    /**
     * The scene the page is for and the card it shows.
     */
    static class SceneInfo {
        String sceneName;
        CardData cardEntry;
    }

    SceneInfo sceneInfo = new SceneInfo();
    ResultExtras resultArgs = new ResultExtras();
    ResultPage.MetaDataProvider metaData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        metaData = args.getParcelable("meta");
        resultArgs.setBundle(args.getBundle("extras"));
        EntranceType page = metaData == null ? EntranceType.INNER_SINGLE : metaData.pageType;
        sceneInfo.sceneName = resultArgs.extras.getString("scene");
        sceneInfo.cardEntry = CardDataProvider.getInstance(page).getCard(CardType.SINGLE_FULL);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View page = getView();
        page.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                page.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showAdCard();
            }
        });
    }

    abstract void showAdCard();

    abstract String getPageName();

    abstract boolean shouldReportTime();
}
