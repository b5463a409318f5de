/*
 * Renders one emoji string into a square bitmap, fingerprints its pixels, and writes the image as
 * a PNG under the emoji directory unless the same text with the same fingerprint was saved before.
 * Tasks share two maps: savedHashes holds the first text seen for each fingerprint, and
 * hashToTexts gathers each group of different texts that rendered to identical pixels. Each task
 * that finishes without an exception decrements EmojiClickHandler.missingEmojiCount. The one that
 * brings it to zero reports those groups, sets the "key_prepare_system_emoji" preference, ends the
 * "emojisave" timing and invalidates the emoji panel.
 */
package com.baidu.simeji.inputview.convenient.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.baidu.simeji.IMEManager;
import com.baidu.simeji.common.statistic.StatisticReporter;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.common.util.ErrorReporter;
import com.baidu.simeji.common.util.FileUtils;
import com.baidu.simeji.common.util.HexUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class EmojiBitmapTask implements Runnable {

    final EmojiInitTask owner;
    final int     size;
    final String text;
    final TextPaint              paint;
    final int     offsetY;
    /**
     * Maps a fingerprint hash to the first text recorded under it; the map is read and written
     * from run, so it is a concurrent map.
     */
    final ConcurrentHashMap<String, String> savedHashes;
    /**
     * Maps a fingerprint hash to the texts that produced it, kept as keys with empty-string values
     * so the inner map acts as a concurrent set.
     */
    final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> hashToTexts;

    EmojiBitmapTask(EmojiInitTask owner, int size, String text, TextPaint paint, int offsetY, ConcurrentHashMap<String, String> savedHashes, ConcurrentHashMap<String, ConcurrentHashMap<String, String>> hashToTexts) {
        this.owner = owner;
        this.size = size;
        this.text = text;
        this.paint = paint;
        this.offsetY = offsetY;
        this.savedHashes = savedHashes;
        this.hashToTexts = hashToTexts;
    }

    @Override
    public void run() {
        Bitmap emoji = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(emoji);
        // Lays the text out at the bitmap width, centered, with line spacing multiplier 1 and no
        // extra spacing; the translate below moves the drawing up by offsetY pixels.
        StaticLayout layout = new StaticLayout(text, paint, size, Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        canvas.translate(0, -offsetY);
        layout.draw(canvas);
        // Stays -1 when an exception is thrown, which keeps the completion block below from
        // running.
        int remaining = -1;
        boolean alreadySaved = false;
        try {
            // Fingerprint of the rendered glyph: sums of every other pixel per sampled row
            StringBuilder fingerPrintSB = new StringBuilder(128);
            int width = emoji.getWidth();
            int height = emoji.getHeight();
            int total;
            // Samples every second row and column, so a 64-pixel bitmap gives 32 row sums of 32
            // ARGB values each; int sums wrap on overflow, which still yields the same digits for
            // the same pixels.
            for (int y = 0; y < height; y += 2) {
                total = 0;
                for (int x = 0; x < width; x += 2) {
                    total += emoji.getPixel(x, y);
                }
                fingerPrintSB.append(total);
            }

            // The MD5 of the concatenated row sums, as hex, is the key used in both maps.
            MessageDigest sha = MessageDigest.getInstance("MD5");
            sha.update(fingerPrintSB.toString().getBytes());
            String hash = HexUtils.bytesToHex(sha.digest());
            // The same text with the same fingerprint is already on disk, so the task counts down
            // without writing a file.
            if (savedHashes.containsKey(hash)) {
                if (text.equals(savedHashes.get(hash))) {
                    alreadySaved = true;
                } else {
                    // A different text drew the same pixels, so both texts go into this
                    // fingerprint's set, and the file for this text is still written below.
                    ConcurrentHashMap<String, String> text2hash;
                    if (hashToTexts.containsKey(hash)) {
                        text2hash = hashToTexts.get(hash);
                    } else {
                        text2hash = new ConcurrentHashMap<>();
                        // putIfAbsent covers another task creating the set between the check and
                        // here; that task's set is then used so no entry is lost.
                        ConcurrentHashMap<String, String> existing = hashToTexts.putIfAbsent(hash, text2hash);
                        if (existing != null) {
                            text2hash = existing;
                        }
                    }
                    text2hash.put(savedHashes.get(hash), "");
                    text2hash.put(text, "");
                }
            } else {
                savedHashes.put(hash, text);
            }

            if (!alreadySaved) {
                File emojiFile = new File(EmojiClickHandler.EMOJI_DIR + text);
                FileUtils.prepareFile(emojiFile.getAbsolutePath());
                FileOutputStream fos = new FileOutputStream(emojiFile);
                emoji.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                emoji.recycle();
            }

            // decrementAndGet is atomic, so only one task sees the count reach zero.
            remaining = EmojiClickHandler.missingEmojiCount.decrementAndGet();
        } catch (Exception e) {
            // A failure turns off EmojiClickHandler.enabled, so no task runs the completion block
            // after it.
            EmojiClickHandler.enabled = false;
            LogUtils.debugTagged("emojisave", e.toString());
            ErrorReporter.report(e);
        }

        if (EmojiClickHandler.enabled && remaining == 0) {
            Set<String> removedNames = new HashSet<>();
            for (String key : hashToTexts.keySet()) {
                ConcurrentHashMap<String, String> titles = hashToTexts.get(key);
                // Each text in a collision group is reported under statistic 200249, escaped with
                // escapeUnicode.
                for (String title : titles.keySet()) {
                    StatisticReporter.recordStatisticWithDesc(200249, EmojiClickHandler.escapeUnicode(title));
                }
            }
            SimejiMultiProcessPreference.saveBooleanPreference(IMEManager.app, "key_prepare_system_emoji", true);
            TimeTracker.endTrack("emojisave", null);
            EmojiPanelManager.getInstance().notifyDataChanged();
        }
    }
}
