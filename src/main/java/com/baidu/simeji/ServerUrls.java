/*
 * Holds the server endpoints for feedback, usage statistics, stamp lists and banner lists, each
 * picked once at class load from a test host or a production host by DebugConfig.DEBUG. Changing
 * the flag at run time does not change the values already chosen.
 */
package com.baidu.simeji;

/**
 * 存放所有服务端连接的地方
 */
public class ServerUrls {

    /**
     * 用户反馈服务器地址
     */
    public static final String feedbackUrl = DebugConfig.DEBUG ?
            "http://feedback-test.example/feedback/index.php?m=admin&c=import&a=submitFeedback" :
            "http://feedback.example/feedback/index.php?m=admin&c=import&a=submitFeedback";

    //uu信息上报
    public final static String dukeUuUrl = DebugConfig.DEBUG ? "http://dev-test.example:8888/cgi-bin-py/dukeyboard_new.cgi?ty=uu&enc=4&bt=1" : "https://stats.example/cgi-bin-py/dukeyboard_new.cgi?ty=uu&enc=4&bt=1";

    //act信息上报
    public final static String dukeActUrl = DebugConfig.DEBUG ? "http://dev-test.example:8888/cgi-bin-py/dukeyboard_new.cgi?ty=act&enc=4&bt=1" : "https://stats.example/cgi-bin-py/dukeyboard_new.cgi?ty=act&enc=4&bt=1";

    /**
     * stamp列表获取
     */
    public final static String stampListUrl = DebugConfig.DEBUG ?
            "http://build-test.example:8787/smallapp/stamp/androidEn/getStampList" :
            "http://api.example/smallapp/stamp/androidEn/getStampList";

    /**
     * Same value as stampListUrl, chosen by the same debug flag.
     */
    public final static String stampListUrlDefault = stampListUrl;

    public final static String bannerListUrl = DebugConfig.DEBUG ?
            "http://build-test.example:8990/smallapp/banner/android/getBannerList"
            :
            "http://api.example/smallapp/banner/android/getBannerList";

}
