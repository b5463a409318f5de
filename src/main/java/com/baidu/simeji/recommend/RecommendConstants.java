/*
 * Holds the key strings, hour-based defaults and type codes shared by RecommendConfig, the check
 * items and the manager. Cloud keys and local preference keys use identical literals. Per-type
 * keys are formed by joining a dl_self_ or dl_back_ prefix to a suffix.
 */
package com.baidu.simeji.recommend;

public class RecommendConstants {
    /**
     * Both prefixes end in an underscore, so suffixes join directly: dl_self_ plus lastshowtime
     * gives dl_self_lastshowtime.
     */
    public static final String PREFIX_SELF = "dl_self_";
    public static final String PREFIX_BACKLINE = "dl_back_";

    public static final String PREFS_IS_ALREADY_OTHER = "is_after_other";

    // 本地存储标识 SP的名称
    public static final String SP_PRIVATE_RECOMMEND = "keyboard_private_recommend_prefs";
    // 安装时间
    public static final String PREFS_KEYBOARD_INSTALL_TIME = "keyboard_install_time";

    // 远程配置（云端数据）
    public static final String REMOTE_FV_EMOJI = "fv_pkglist_emoji";
    public static final String REMOTE_FV_FUNCTION = "fv_pkglist_fuction";
    public static final String REMOTE_FV_SWITCH = "fv_switch";
    public static final String REMOTE_NF_SWITCH = "nf_switch";

    public static final boolean DEFAULT_SELF_SWITCH = false;
    public static final boolean DEFAULT_BACK_SWITCH = false;

    public static final String REMOTE_FV_SHOWLIMIT = "fv_showlimit";

    // 次数限制
    public static final String REMOTE_NF_SHOWLIMIT_TOTAL = "nf_showlimit_total";
    public static final int DEFAULT_SELF_LIMITTOTAL = 6;
    public static final int DEFAULT_BACK_LIMITTOTAL = 6;

    public static final String REMOTE_NF_SHOWLIMIT_PERDAY = "nf_showlimit_perday";
    public static final int DEFAULT_SELF_LIMITPERDAY = 1;
    public static final int DEFAULT_BACK_LIMITPERDAY = 1;

    // 保护期（注意：当前是以小时为单位）
    public static final String REMOTE_NF_PROTIME = "nf_protime";
    /**
     * In hours; CheckItem and saveRemoteConfig multiply by ONE_HOUR_MILLISECONDS, so 1 means
     * 3,600,000 ms.
     */
    public static final int DEFAULT_SELF_PROTIME = 1;
    //间隔期（注意：当前是以小时为单位）
    public static final String REMOTE_FV_INTERVAL = "fv_inteval";
    public static final String REMOTE_NF_INTERVAL = "nf_interval";
    public static final int DEFAULT_SELF_INTERVAL = 24;
    public static final int DEFAULT_BACK_INTERVAL = 24;


    public static final int DEFAULT_FV_SHOWLIMIT_PERDAY = 3;
    public static final int DEFAULT_NF_SHOWLIMIT_TOTAL = 6;
    public static final int DEFAULT_NF_SHOWLIMIT_PERDAY = 2;

    public static final int DEFAULT_FV_INTERVAL = 24;
    public static final int DEFAULT_NF_INTERVAL = 6;
    public static final int DEFAULT_NF_PROTIME = 1;


    // 本地存储（通过网络接口，配置信息已经存储在本地）


    public static final String PREFS_FV_SWITCH = "fv_switch";
    public static final String PREFS_NF_SWITCH = "nf_switch";

    public static final String PREFS_FV_SHOWLIMIT = "fv_showlimit";
    public static final String PREFS_NF_CURRENT_LIMIT_PERDAY = "nf_showlimit_perday";
    public static final String PREFS_NF_SHOWLIMIT_TOTAL = "nf_showlimit_total";

    public static final String PREFS_FV_INTERVAL = "fv_inteval";
    public static final String PREFS_NF_INTERVAL = "nf_interval";
    public static final String PREFS_NF_SURVIVE_TIME = "nf_protime";

    public static final String PREFS_FVSTRING = "fv_pkglist_emoji";
    public static final String PREFS_NFSTRING = "fv_pkglist_fuction";


    /**
     * 3,600,000; declared long so that multiplying an int hour count by it yields a long.
     */
    public static final long ONE_HOUR_MILLISECONDS = 60 * 60 * 1000L;  // 一小时的毫秒时间




    /**
     * Type codes passed to RecommendConfig.getPrefixedKey; only the value 0 selects the self
     * prefix.
     */
    public static final int RECOMMEND_TYPE_SELF = 0;
    public static final int RECOMMEND_TYPE_BACKLINE = 1;
    /**
     * Suffixes for the counters and timestamp that CheckItem.recordShown maintains, as opposed to
     * the limits written from cloud data.
     */
    public static final String HAS_SHOWED_TIMES_TOTAL_SUFFIX = "hasshowtimes_total";
    public static final String HAS_SHOWED_TIMES_PERDAY_SUFFIX = "hasshowtimes_perday";
    public static final String LIMIT_TOTAL = "limit_total";
    public static final String LIMIT_PERDAY = "limit_perday";
    public static final String LAST_SHOW_TIME = "lastshowtime";
    public static final String PROTIME_SUFFIX = "protime";
    public static final String INTERVAL_SUFFIX = "interval";
    public static final String SWITCH_SUFFIX = "switch";



}
