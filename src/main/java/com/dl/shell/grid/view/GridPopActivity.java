/*
 * Full-screen pop for one ad: it shows an image, gif or video creative with description, tip and
 * download button. Tapping the layout or the button records and reports the click, then launches
 * the installed app or opens the store or browser. launch passes the ad and slot as extras
 * "addata" and "index". onCreate and onNewIntent both run handleIntent, bindViews, refreshContent
 * in that order, because refreshContent uses the ad read by the first and the views found by the
 * second. A PopLoader is started in handleIntent and stopped in onPause; its close callback and
 * the close image both finish the activity.
 */
package com.dl.shell.grid.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.shell.grid.download.AdData;
import com.dl.shell.grid.GridUtils;
import com.dl.shell.scenerydispatcher.R;
import com.dl.shell.video.gif.GifViewController;
import com.dl.shell.video.video.VideoViewController;
import com.dl.shell.common.utils.AppInstallHelper;
import com.dl.shell.common.utils.DebugLog;
import com.dl.shell.common.utils.FontHelper;
import com.dl.shell.common.utils.ImageLoaderHelper;
import com.dl.shell.common.utils.PopLoader;
import com.dl.shell.grid.GridEntryIds;
import com.dl.shell.grid.GridFlags;
import com.dl.shell.grid.report.GridClickReporter;
import com.dl.shell.grid.report.GridReporter;
import com.dl.shell.scenerydispatcher.utils.AppJumper;

import java.util.List;

public class GridPopActivity extends FragmentActivity implements View.OnClickListener {

    private AdData adData;
    private LinearLayout popLayout;
    private View videoLayout;
    private int adIndex;
    private GifViewController gifView;
    /**
     * Package-private so PopImageListener can put the loaded bitmap into it.
     */
    ImageView bigImage;
    private ImageView adFlagView;
    private VideoViewController videoView;
    private PopLoader loader;
    private TextView descText;
    private CommonTextView downloadButton;
    private CommonTextView tipText;
    /**
     * Computed once in refreshContent and reused by onClick, so the click record and report match
     * what was shown.
     */
    private boolean showAdFlag;
    /**
     * Built with the "DEntry" prefix, unlike the "GEntry" keys built by GridItemClicker. Read by
     * the referrer and the market and empty-URL reports.
     */
    private String entryKey;


    /**
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, which Android requires when
     * starting an activity from outside one. setPackage keeps the intent inside this app.
     */
    public static void launch(Context context, AdData ad, int index) {
        Intent intent = new Intent(context, GridPopActivity.class);
        intent.putExtra("addata", ad);
        intent.putExtra("index", index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_pop_activity);
        // handleIntent must run before refreshContent, which reads adData and adIndex.
        handleIntent(getIntent());
        bindViews();
        refreshContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity runs the whole setup again for the new ad, including creating and
        // starting a new PopLoader.
        handleIntent(intent);
        bindViews();
        refreshContent();
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            findViewById(R.id.img_close).setOnClickListener(new PopCloseListener(this));
            adData = intent.getParcelableExtra("addata");
            // A missing slot defaults to 1. GridRemmendActivity defaults to -1 for the same extra.
            adIndex = intent.getIntExtra("index", 1);
            // finish() does not stop the rest of onCreate. refreshContent then sees the null ad
            // and only logs, and entryKey stays unset.
            if (adData == null) {
                finish();
            } else {
                entryKey = GridEntryIds.buildEntryKey("DEntry", adData.kind, adData.creativeType, adIndex);
            }
        }

        // Runs even for a null intent, so a loader always exists for onPause to stop.
        loader = new PopLoader(this);
        loader.setCallback(new PopEventListener(this));
        loader.start();

    }

    private void bindViews() {
        descText = (TextView) findViewById(R.id.tv_decs);
        downloadButton = (CommonTextView) findViewById(R.id.btn_download);
        tipText = (CommonTextView) findViewById(R.id.tv_tip);
        bigImage = (ImageView) findViewById(R.id.iv_big_image);
        videoView = (VideoViewController) findViewById(R.id.video_view);
        gifView = (GifViewController) findViewById(R.id.gif_view);
        videoLayout = findViewById(R.id.video_layout);
        adFlagView = (ImageView) findViewById(R.id.iv_ad_flag);
        popLayout = (LinearLayout) findViewById(R.id.grid_pop_layout);

    }

    private void refreshContent() {
        if (null == adData) {
            if (DebugLog.isEnabled()) {
                DebugLog.log("GridPopActivity", "图片互带弹窗取到广告数据为空");
            }
        } else {
            // The ad marker is decided per sid and package, and drives both the badge below and
            // the show report.
            showAdFlag = GridFlags.isAdFlagShown(adData.sid, adData.pkg);

            //打点上报
            GridReporter.reportShow(this, adData, 2, adIndex, showAdFlag);

            // creativeType 0 is a big image, 1 a gif, 2 a video. Any other value leaves all three
            // views as they were and plays nothing.
            if (adData.creativeType == 0) { //大图文
                bigImage.setVisibility(View.VISIBLE);
                gifView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                //下载图片
                ImageLoaderHelper.getInstance(this)
                        .loadImage(adData.imageUrl, ImageLoaderHelper.defaultOptions(), new PopImageListener(this));//这是最终结果了，下载失败就显示默认图

                // Stops any video that an earlier intent started on this same activity instance.
                videoView.stop();
            } else if (adData.creativeType == 1) {//gif
                bigImage.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                //下载图片
                gifView.setData(adData, 3);
                gifView.play();
                videoView.stop();
            } else if (adData.creativeType == 2) {
                videoView.setVisibility(View.VISIBLE);
                bigImage.setVisibility(View.GONE);
                gifView.setVisibility(View.GONE);
                videoView.setData(adData, 3);
                videoView.play();
            }
            // Description and tip are rendered as HTML.
            descText.setText(Html.fromHtml(adData.description));
            if (showAdFlag) {
                adFlagView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space so the layout does not shift.
                adFlagView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(adData.tip)) {
                tipText.setText(Html.fromHtml(adData.tip));
                tipText.setTypeface(FontHelper.getTypeface(2));
                tipText.setVisibility(View.VISIBLE);
            } else {
                tipText.setVisibility(View.INVISIBLE);
            }
            // With no buttonText the layout's default label stays.
            if (!TextUtils.isEmpty(adData.buttonText)) {
                downloadButton.setText(adData.buttonText);
            }
            downloadButton.setFontTypeFromAssets("fonts/Roboto-Medium.ttf");
            // Click listeners are attached only once an ad has been shown.
            popLayout.setOnClickListener(this);
            downloadButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == popLayout || v == downloadButton) {

            // The image flag is true when the ad has a non-empty imageUrl.
            GridUtils.recordClick(this, adData, adIndex, "", "", !TextUtils.isEmpty(adData.imageUrl), adData.kind, adData.creativeType, showAdFlag);

            //打点
            GridReporter.reportPopClick(this, adData, 2, adIndex, adData.creativeType, showAdFlag);

            if (AppInstallHelper.isInstalled(this, adData.pkg)) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log("SDKGrid", "clound Goto installed App: " + adData.pkg);
                }
                AppInstallHelper.launchApp(this, adData.pkg);

            } else {
                // "usedefault" means build the Play details URL with a referrer from entryKey. Any
                // other clickUrl, empty included, goes to openStore, which handles the empty case.
                if ("usedefault".equals(adData.clickUrl)) {
                    String referrer = AppJumper.getReferrer(this, entryKey, "a");
                    String gp = "https://play.google.com/store/apps/details?id=" + adData.pkg + "&referrer=" + referrer;
                    openStore(this, gp);
                } else {
                    openStore(this, adData.clickUrl);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume resumes only the video. The loader is started again only by the next
        // handleIntent.
        loader.stop();

        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (videoView != null) {
            videoView.resume();
        }

    }

    /**
     * An empty URL is only reported, with no navigation. Otherwise the market-open report is sent
     * before startActivity, so it is recorded even when the launch throws and the browser is used
     * instead.
     */
    private void openStore(Context context, String url) {
        if (DebugLog.isEnabled()) {
            DebugLog.log("SDKGrid", "Google Market Url: " + url);
        }
        if (TextUtils.isEmpty(url)) {
            GridClickReporter.reportEmptyUrl(context, adData.pkg, adData.sid, adData.adId, adData.trackId, entryKey, adData.isLocal);
        } else if (AppInstallHelper.isInstalled(context, "com.android.vending")) {
            try {
                //开始点击上报
                GridClickReporter.reportMarketOpen(context, adData.pkg, adData.sid, adData.adId, adData.trackId, entryKey, adData.isLocal);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
            } catch (Exception e) {
                openBrowser(context, url);
            }
        } else {
            openBrowser(context, url);
        }
    }

    /**
     * Builds its own key from "DEntry", the kind and type tags, and adIndex, rather than using
     * entryKey, and always reports the ad as not local.
     */
    protected void openBrowser(Context context, String url) {
        if (context == null) {
            return;
        }
        if (AppJumper.isValidUrl(url)) {
            //在SDK内打开的点击埋点
            String gidKey = "DEntry" + GridEntryIds.kindTag(adData.kind) + GridEntryIds.typeTag(adData.creativeType) + adIndex;
            GridClickReporter.reportBrowserOpen(context, adData.pkg, adData.sid, adData.adId, adData.trackId, gidKey, false);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager pm = context.getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveInfo != null) {
                // 默认处理者为系统选择器时，直接指定第一个可处理的应用
                if ("android".equals(resolveInfo.activityInfo.packageName)) {
                    List<ResolveInfo> rs = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    intent.setPackage(rs.get(0).activityInfo.packageName);
                }
                context.startActivity(intent);
            }
        }

    }


}
