/*
 * Turns a tap on one grid ad into a click report plus navigation: it launches the app if it is
 * installed, opens an in-app detail screen, or sends the user to the Play Store or a browser. The
 * constructor copies the ad's fields. handleClick (slot fixed at 1) and handleClickAt (caller's
 * slot) run the same decision path. Each first sets position and entryKey, which openDetail,
 * openStore and openBrowser later read, so those fields must be set before any navigation. Local
 * ads follow a detail-page switch from GridUtils. Remote ads go to the detail screen only when
 * they carry an image URL and their sid is not flagged to skip it. Store links are pinned to the
 * Play Store package and fall back to the browser when the store is absent or the launch throws.
 */
package com.dl.shell.grid.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dl.shell.grid.download.AdData;
import com.dl.shell.common.utils.AppInstallHelper;
import com.dl.shell.common.utils.DebugLog;
import com.dl.shell.grid.GridEntryIds;
import com.dl.shell.grid.GridFlags;
import com.dl.shell.grid.GridUtils;
import com.dl.shell.grid.report.GridClickReporter;
import com.dl.shell.grid.report.GridReporter;
import com.dl.shell.scenerydispatcher.utils.AppJumper;

import java.util.List;

public class GridItemClicker {

    /**
     * ad is kept for the object's lifetime. sid, pkg, title, subtitle and kind are copies taken in
     * the constructor, while position and entryKey are overwritten on every click.
     */
    private AdData ad;
    private Context context;
    private int sid;
    private String pkg;
    private int position;
    private String title, subtitle;
    private int kind;
    private String entryKey;

    public AdData getAd() {
        return ad;
    }

    /**
     * Reads ad's fields at once, so a null ad fails here rather than at click time.
     */
    public GridItemClicker(Context context, AdData ad) {
        this.pkg = ad.pkg;
        this.context = context;
        this.sid = ad.sid;
        this.ad = ad;
        this.title = this.ad.title;
        this.subtitle = ad.subtitle;
        this.kind = ad.kind;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same path as handleClickAt(1), with its own copy of the code, so keep the two bodies in step
     * when editing either.
     */
    public void handleClick() {
        position = 1;

        if (DebugLog.isEnabled()) {
            DebugLog.log("SDKGrid", "点击了griditem sid =  " + sid + " pkg :" + pkg);
        }
        // entryKey combines the "GEntry" prefix, kind, creative type and slot. It is stored in a
        // field because the referrer and the market and browser reports read it later, so it must
        // be built before any navigation call below.
        entryKey = GridEntryIds.buildEntryKey("GEntry", ad.kind, GridEntryIds.getCreativeType(ad), position);

        // installed is the state recorded by GridFlags and only feeds the reports. Whether to
        // launch is decided by the live AppInstallHelper check further down.
        final boolean installed = GridFlags.wasInstalled(ad.sid, ad.pkg);
        if (ad.isLocal) {
            //上层有开关
            boolean isJump2Detail = GridUtils.isDetailPageEnabled(context);

            //点击上报
            GridReporter.reportLocalClick(context, ad.pkg, ad.sid, position, installed, ad.kind, 0, isJump2Detail);

            // An installed app is launched directly without a click record, so the detail switch
            // only matters for apps that are not installed.
            if (AppInstallHelper.isInstalled(context, ad.pkg)) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log("SDKGrid", "onClickLocalRecommendData 带量应用已安装，直接启动");
                }
                AppInstallHelper.launchApp(context, ad.pkg);
            } else {
                // The click is recorded before navigating, with the detail switch passed along so
                // the record shows which way the user was sent.
                GridUtils.recordLocalClick(context, ad.pkg, ad.sid, position, isJump2Detail, ad.kind, 0, installed);
                if (isJump2Detail) {//是否显示详情页
                    if (DebugLog.isEnabled()) {
                        DebugLog.log("SDKGrid", "onClickLocalRecommendData 进入详情页");
                    }
                    openDetail();

                } else {//直接跳转gp
                    if (DebugLog.isEnabled()) {
                        DebugLog.log("SDKGrid", "onClickLocalRecommendData 直接跳转gp");
                    }

                    // The referrer comes from AppJumper using entryKey and "a" and is appended
                    // unencoded. For pkg "x.y" the URL becomes
                    // ...details?id=x.y&referrer=<referrer>.
                    String referrer = AppJumper.getReferrer(context, entryKey, "a");
                    String gp = "https://play.google.com/store/apps/details?id=" + ad.pkg + "&referrer=" + referrer;
                    openStore(context, gp);
                }
            }


        } else {

            // Remote clicks are reported with the constant 2 and slot 1. GridPopActivity passes
            // the same 2 to its show and click reports.
            GridReporter.reportClick(context, ad, 2, 1, GridEntryIds.getCreativeType(ad), installed);

            if (AppInstallHelper.isInstalled(context, ad.pkg)) {
                AppInstallHelper.launchApp(context, ad.pkg);
            } else {
                // The detail screen needs a non-empty imageUrl and a sid not flagged by
                // GridFlags.skipsDetail. Otherwise the click is recorded with empty strings and
                // false flags and the user goes straight to the store.
                if (!TextUtils.isEmpty(ad.imageUrl) && !GridFlags.skipsDetail(sid)) {
                    //进推荐页
                    openDetail();
                } else {
                    //直接跳转gp
                    GridUtils.recordClick(context, ad, position, "", "", false, ad.kind, GridEntryIds.getCreativeType(ad), false);
                    // "usedefault" in clickUrl means: build the Play details URL here. Any other
                    // value is passed to openStore unchanged.
                    if ("usedefault".equals(ad.clickUrl)) {
                        String referrer = AppJumper.getReferrer(context, entryKey, "a");
                        String gp = "https://play.google.com/store/apps/details?id=" + ad.pkg + "&referrer=" + referrer;
                        openStore(context, gp);
                    } else {
                        openStore(context, ad.clickUrl);
                    }
                }
            }

        }
    }

    /**
     * The caller's slot is stored in the position field, so openDetail and the reports use it
     * rather than 1.
     */
    public void handleClickAt(int position) {
        this.position = position;

        if (DebugLog.isEnabled()) {
            DebugLog.log("SDKGrid", "点击了griditem sid =  " + sid + " pkg :" + pkg + " 宫格位置：" + this.position);
        }
        entryKey = GridEntryIds.buildEntryKey("GEntry", ad.kind, GridEntryIds.getCreativeType(ad), this.position);

        final boolean installed = GridFlags.wasInstalled(ad.sid, ad.pkg);
        // Navigation and the report both follow the detail page switch.
        if (ad.isLocal) {
            //上层有开关
            boolean isJump2Detail = GridUtils.isDetailPageEnabled(context);

            //点击上报
            GridReporter.reportLocalClick(context, ad.pkg, ad.sid, position, installed, ad.kind, 0, isJump2Detail);

            if (AppInstallHelper.isInstalled(context, ad.pkg)) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log("SDKGrid", "onClickLocalRecommendData 带量应用已安装，直接启动");
                }
                AppInstallHelper.launchApp(context, ad.pkg);

            } else {
                GridUtils.recordLocalClick(context, ad.pkg, ad.sid, position, isJump2Detail, ad.kind, 0, installed);
                if (isJump2Detail) {//是否显示详情页
                    if (DebugLog.isEnabled()) {
                        DebugLog.log("SDKGrid", "onClickLocalRecommendData 进入详情页");
                    }
                    openDetail();

                } else {//直接跳转gp
                    if (DebugLog.isEnabled()) {
                        DebugLog.log("SDKGrid", "onClickLocalRecommendData 直接跳转gp");
                    }

                    String referrer = AppJumper.getReferrer(context, entryKey, "a");
                    String gp = "https://play.google.com/store/apps/details?id=" + ad.pkg + "&referrer=" + referrer;
                    openStore(context, gp);
                }
            }


        } else {

            // Unlike handleClick, the remote report carries the real slot.
            GridReporter.reportClick(context, ad, 2, this.position, GridEntryIds.getCreativeType(ad), installed);

            if (AppInstallHelper.isInstalled(context, ad.pkg)) {
                AppInstallHelper.launchApp(context, ad.pkg);
            } else {
                if (!TextUtils.isEmpty(ad.imageUrl) && !GridFlags.skipsDetail(sid)) {
                    //进推荐页
                    openDetail();
                } else {
                    //直接跳转gp
                    GridUtils.recordClick(context, ad, this.position, "", "", false, ad.kind, GridEntryIds.getCreativeType(ad), false);
                    if ("usedefault".equals(ad.clickUrl)) {
                        String referrer = AppJumper.getReferrer(context, entryKey, "a");
                        String gp = "https://play.google.com/store/apps/details?id=" + ad.pkg + "&referrer=" + referrer;
                        openStore(context, gp);
                    } else {
                        openStore(context, ad.clickUrl);
                    }
                }
            }

        }
    }

    /**
     * Ads whose sid is flagged as image pop open GridPopActivity; all others open
     * GridRemmendActivity. Both receive the ad and the current position field, so this runs only
     * after a click handler has set position.
     */
    private void openDetail() {
        //进推荐页
        if (GridFlags.isImagePop(sid)) { //图片互带
            GridPopActivity.launch(context, ad, position);
        } else {
            GridRemmendActivity.launch(context, ad, position);
        }
    }


    /**
     * Runs only when the Play Store package is installed, and pins the intent to it. The
     * market-open report is sent only after startActivity returns. Any exception from parsing or
     * launching falls through to openBrowser with the same URL.
     */
    private void openStore(Context context, String url) {
        if (DebugLog.isEnabled()) {
            DebugLog.log("SDKGrid", "Google Market Url: " + url);
        }
        if (AppInstallHelper.isInstalled(context, "com.android.vending")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                context.startActivity(intent);
                GridClickReporter.reportMarketOpen(context, ad.pkg, ad.sid, ad.adId, ad.trackId, entryKey, ad.isLocal);
            } catch (Exception e) {
                openBrowser(context, url);
            }
        } else {
            openBrowser(context, url);
        }
    }

    /**
     * Does nothing for a null context or a URL that AppJumper rejects. The browser-open report is
     * sent before resolving, so it is recorded even when no activity can handle the URL and
     * nothing starts.
     */
    protected void openBrowser(Context context, String url) {
        if (context == null) {
            return;
        }
        if (AppJumper.isValidUrl(url)) {
            if (DebugLog.isEnabled()) {
                DebugLog.log("SDKGrid", "to browser url :" + url);
            }


            GridClickReporter.reportBrowserOpen(context, ad.pkg, ad.sid, ad.adId, ad.trackId, entryKey, ad.isLocal);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager pm = context.getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

            // If the default handler is the system chooser (package "android"), the first matching
            // app is named explicitly so the user skips the chooser.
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
