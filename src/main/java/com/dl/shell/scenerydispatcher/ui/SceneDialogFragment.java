/*
 * Template for the scene dialogs. onCreateView inflates one shared layout, resolves the launching
 * intent, looks up ad data for the recommended package and fills text and images. It then asks the
 * subclass to attach its action listener and report a show. Ad content, when present, replaces the
 * subclass's text and icon, while the subclass still supplies the button background and click
 * handling; the click listeners record clicks through reportEntry.
 */
package com.dl.shell.scenerydispatcher.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.shell.common.utils.DebugLog;
import com.dl.shell.scenerydispatcher.AppContextProvider;
import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.scenerydispatcher.ad.SceneAdData;
import com.dl.shell.scenerydispatcher.ad.AdDataManager;
import com.dl.shell.scenerydispatcher.report.EntryReporter;
import com.dl.shell.scenerydispatcher.utils.ImageLoaderProvider;
import com.dl.shell.scenerydispatcher.utils.SceneStats;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class SceneDialogFragment extends Fragment {

    /**
     * Read once when the class loads, so it stays fixed for the life of the process.
     */
    public static final boolean DEBUG = DebugLog.isEnabled();
    protected View rootView;
    protected ImageView closeButton, adView, warningIcon, headerImage;
    protected LinearLayout jumpLayout;
    protected TextView headerText, installButtonText, contentView;
    /**
     * Set by setIntent before the view exists; if still null at creation, the activity's own
     * intent is used.
     */
    protected Intent intent;
    protected SceneAdData adData;
    protected String recommendPackage;
    protected ImageLoader imageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shell_dl_dialog_fragment_layout, container, false);
        closeButton = (ImageView) rootView.findViewById(R.id.dialog_close);
        // Every scene shares this close behaviour; subclasses attach only the action listener.
        closeButton.setOnClickListener(new CloseClickListener(this));
        jumpLayout = (LinearLayout) rootView.findViewById(R.id.jump_to_google_play);
        contentView = (TextView) rootView.findViewById(R.id.dialog_content);
        adView = (ImageView) rootView.findViewById(R.id.ad_dialogview);
        warningIcon = (ImageView) rootView.findViewById(R.id.warning_icon_view);
        headerImage = (ImageView) rootView.findViewById(R.id.image_header);
        headerText = (TextView) rootView.findViewById(R.id.image_header_textview);
        installButtonText = (TextView) rootView.findViewById(R.id.install_btn_textview);
        // Order matters: bindViews needs adData from initArguments, and subclass listeners and
        // reports read recommendPackage, so both must run after the arguments are resolved.
        initArguments();
        bindViews();
        setupClickListener();
        reportEntryClick();
        return rootView;
    }

    /**
     * Has effect only if called before onCreateView; ShellDialogActivity calls it before adding
     * the fragment.
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    private void initArguments() {
        if (intent == null)
            intent = getActivity().getIntent();
        // A missing extra leaves this null, and that null goes straight into the ad lookup.
        recommendPackage = intent.getStringExtra("scenery_extra_recommend_package");
        adData = AdDataManager.getInstance().getAdData(recommendPackage);
        imageLoader = ImageLoaderProvider.getImageLoader(AppContextProvider.getContext());
        if (DEBUG) {
            DebugLog.log("ShellScene", "mRecommendPkg = " + recommendPackage);
            DebugLog.log("ShellScene", "mAdData = " + adData);
        }
    }

    private void bindViews() {
        // Ad data takes priority over the subclass defaults for text and header image.
        if (adData != null) {
            contentView.setText(Html.fromHtml(adData.content));
            installButtonText.setText(Html.fromHtml(adData.buttonText));
            // With an ad image, the subclass icon is shown while loading, on failure and for an
            // empty URI; the bitmap uses RGB_565 and is cached on disk only. With ad data but no
            // image URL, the header image is left unset.
            if (!TextUtils.isEmpty(adData.imageUrl)) {
                // display options for the ad header image
                final DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .decodingOptions(new BitmapFactory.Options())
                        .cacheInMemory(false)
                        .cacheOnDisk(true)
                        .showImageOnLoading(getIconRes())
                        .showImageOnFail(getIconRes())
                        .showImageForEmptyUri(getIconRes())
                        .build();
                imageLoader.displayImage(adData.imageUrl, headerImage, options);
            }
        } else {
            // Without ads the icon is set as the background rather than the image, and the
            // subclass text hooks run.
            headerImage.setBackgroundResource(getIconRes());
            contentView.setText(getContentText());
            installButtonText.setText(getButtonText());
        }
        // Applied in both branches, so the subclass always controls the button look.
        jumpLayout.setBackgroundResource(getButtonBackground());
    }

    /**
     * Called by the click listeners after a jump. It sends a click report, then stores the current
     * time and the entry name under the package.
     */
    protected void reportEntry(Context context, String pkgName, String entryName) {
        EntryReporter.reportClick(context, pkgName, entryName);
        SceneStats.saveClickTime(context, pkgName, System.currentTimeMillis());
        SceneStats.saveClickEntry(context, pkgName, entryName);
    }

    /**
     * Drawable used as the no-ad header and as the ad image placeholder.
     */
    abstract protected int getIconRes();

    abstract protected Spanned getContentText();

    abstract protected Spanned getButtonText();

    abstract protected int getButtonBackground();

    /**
     * Each shown subclass attaches its scene listener to jumpLayout here.
     */
    abstract protected void setupClickListener();

    abstract protected void reportEntryClick();
}
