/*
 * Builds known view classes directly through their (Context, AttributeSet) constructors while
 * layouts are inflated, matching on the tag name as written in the layout XML. install hooks a
 * single instance into a context's LayoutInflater. A returned null leaves that tag to the
 * inflater's normal creation path, so unlisted classes still inflate.
 */
package com.baidu.simeji.common.inflater;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.keyboard.MoreKeysKeyboardView;
import com.baidu.simeji.inputview.InputView;
import com.baidu.simeji.inputview.KeyboardContainer;
import com.baidu.simeji.inputview.candidate.CandidateContainer;
import com.baidu.simeji.inputview.candidate.CandidateDividerView;
import com.baidu.simeji.inputview.candidate.CandidateItemView;
import com.baidu.simeji.inputview.candidate.CandidateMenuView;
import com.baidu.simeji.inputview.candidate.CursorCandidateItemView;
import com.baidu.simeji.inputview.candidate.subcandidate.CandidateMushroomLanguageView;
import com.baidu.simeji.inputview.candidate.subcandidate.CandidateMushroomMenuView;
import com.baidu.simeji.inputview.candidate.subcandidate.CandidateMushroomSettingsEntryView;
import com.baidu.simeji.inputview.candidate.subcandidate.SubCandidateItemView;
import com.baidu.simeji.inputview.convenient.ConvenientLayout;
import com.baidu.simeji.inputview.convenient.ScrollControlViewPager;
import com.baidu.simeji.inputview.convenient.emoji.EmojiTextView;
import com.baidu.simeji.inputview.suggestions.MainSuggestionView;
import com.baidu.simeji.inputview.suggestions.SuggestedWordView;
import com.baidu.simeji.widget.CirclePageIndicator;
import com.baidu.simeji.widget.ConstrainLayout;
import com.baidu.simeji.widget.CustomLayout;
import com.baidu.simeji.widget.SimejiRecycleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutInflaterFactory implements LayoutInflater.Factory2 {

    /**
     * Sets the factory only when the inflater has no Factory2 yet, so an existing Factory2 stays
     * in place and this one is not added.
     */
    public static void install(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() == null) {
            inflater.setFactory2(new LayoutInflaterFactory());
        }
    }

    /**
     * The parent view is ignored; creation depends only on the tag name, context and attributes.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Matching is on the exact tag string: custom and support classes need their fully
        // qualified names, while framework widgets match only their bare names, so a tag written
        // as "android.widget.TextView" reaches the default branch and returns null.
        switch (name) {
            case "android.support.v7.widget.RecyclerView":
                // Each constructor receives the attribute set, so attributes and styles from the
                // XML apply just as with the inflater's own creation.
                return new RecyclerView(context, attrs);
            case "com.baidu.simeji.inputview.convenient.ConvenientLayout":
                return new ConvenientLayout(context, attrs);
            case "com.baidu.simeji.inputview.candidate.CandidateItemView":
                return new CandidateItemView(context, attrs);
            case "com.baidu.simeji.inputview.candidate.subcandidate.SubCandidateItemView":
                return new SubCandidateItemView(context, attrs);
            case "com.facebook.drawee.view.SimpleDraweeView":
                // SimpleDraweeView is the Fresco image view; it is created here like any other
                // listed class.
                return new SimpleDraweeView(context, attrs);
            case "com.baidu.simeji.inputview.InputView":
                return new InputView(context, attrs);
            case "com.baidu.simeji.inputview.candidate.CandidateContainer":
                return new CandidateContainer(context, attrs);
            case "com.baidu.simeji.inputview.candidate.CandidateDividerView":
                return new CandidateDividerView(context, attrs);
            case "com.baidu.simeji.inputview.KeyboardContainer":
                return new KeyboardContainer(context, attrs);
            case "com.android.inputmethod.keyboard.MainKeyboardView":
                return new MainKeyboardView(context, attrs);
            case "com.android.inputmethod.keyboard.MoreKeysKeyboardView":
                return new MoreKeysKeyboardView(context, attrs);
            case "com.baidu.simeji.inputview.candidate.CandidateMenuView":
                return new CandidateMenuView(context, attrs);
            case "com.baidu.simeji.inputview.candidate.CursorCandidateItemView":
                return new CursorCandidateItemView(context, attrs);
            case "com.baidu.simeji.inputview.suggestions.MainSuggestionView":
                return new MainSuggestionView(context, attrs);
            case "com.baidu.simeji.inputview.suggestions.SuggestedWordView":
                return new SuggestedWordView(context, attrs);
            case "com.baidu.simeji.inputview.candidate.subcandidate.CandidateMushroomMenuView":
                return new CandidateMushroomMenuView(context, attrs);
            case "android.support.v4.view.ViewPager":
                return new ViewPager(context, attrs);
            case "com.baidu.simeji.widget.CirclePageIndicator":
                return new CirclePageIndicator(context, attrs);
            // This tag string is mapped to CandidateMushroomSettingsEntryView, so a layout must
            // use exactly this name to obtain that view.
            case "com.baidu.simeji.inputview.candidate.subcandidate.CandidateMushroomMenuView0":
                return new CandidateMushroomSettingsEntryView(context, attrs);
            case "com.baidu.simeji.widget.CustomLayout":
                return new CustomLayout(context, attrs);
            case "com.baidu.simeji.inputview.convenient.ScrollControlViewPager":
                return new ScrollControlViewPager(context, attrs);
            case "com.baidu.simeji.widget.SimejiRecycleView":
                return new SimejiRecycleView(context, attrs);
            case "com.baidu.simeji.widget.ConstrainLayout":
                return new ConstrainLayout(context, attrs);
            case "com.baidu.simeji.inputview.convenient.emoji.EmojiTextView":
                return new EmojiTextView(context, attrs);
            // From here the cases are plain framework widgets that layouts write without a
            // package, such as a ListView or Button tag.
            case "ListView":
                return new ListView(context, attrs);
            case "com.baidu.simeji.inputview.candidate.subcandidate.CandidateMushroomLanguageView":
                return new CandidateMushroomLanguageView(context, attrs);
            case "Button":
                return new Button(context, attrs);
            case "RelativeLayout":
                return new RelativeLayout(context, attrs);
            case "LinearLayout":
                return new LinearLayout(context, attrs);
            case "TextView":
                return new TextView(context, attrs);
            case "View":
                // A bare View tag yields a plain View carrying only the given attributes.
                return new View(context, attrs);
            case "FrameLayout":
                return new FrameLayout(context, attrs);
            case "ImageView":
                return new ImageView(context, attrs);
            default:
                // Null tells the inflater to create the view itself, e.g. for a tag such as
                // "android.widget.TextView" or any class not listed here.
                return null;
        }
    }
}
