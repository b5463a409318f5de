/*
 * Title and emoji pair that EmojiRankingUploadTask URL-encodes into each upload URL.
 */
package com.baidu.simeji.util;

public class RankingEntry {
    String title;
    String emoji;
}
