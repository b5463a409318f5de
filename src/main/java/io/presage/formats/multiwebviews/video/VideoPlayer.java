/*
 * Plays a video from a path or URL on a SurfaceView with MediaPlayer and reports playback to a
 * MultiViewController. The player's life follows the surface. surfaceCreated sets the data source
 * and prepares asynchronously, onPrepared starts playback and a one-second progress ticker on the
 * handler, and surfaceDestroyed stops and releases the player so the next surfaceCreated builds a
 * new one. pausedByUser, muted and progressTracking carry state across those cycles and decide
 * what togglePlayback, toggleMute, resume and replay do.
 */
package io.presage.formats.multiwebviews.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import io.presage.formats.multiwebviews.MultiViewController;

public class VideoPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

    MediaPlayer mediaPlayer;

    private SurfaceView surfaceView;

    private Uri videoUri;

    private int duration;

    private Context context;

    /**
     * Set only by pause and cleared by resume or by a rebuilt player; togglePlayback reads it
     * instead of asking the player.
     */
    private boolean pausedByUser = false;

    private boolean muted = false;

    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener;

    MultiViewController multiViewController;

    /**
     * Created on the constructing thread, so that thread needs a Looper; progress ticks run on it.
     */
    Handler handler = new Handler();

    /**
     * True while the progress ticker keeps rescheduling itself; checked before posting another
     * ticker.
     */
    boolean progressTracking = false;

    @TargetApi(3)
    public VideoPlayer(Context context, String pathOrUrl, boolean autoplay,
            boolean sound, SurfaceView surface) {
        videoUri = Uri.parse(pathOrUrl);
        duration = 0;
        surfaceView = surface;
        // Create a new media player and set the listeners
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        this.context = context;
        // muted takes the sound flag and toggleMute then flips it, so sound=true ends unmuted at
        // volume 1 and sound=false ends muted at volume 0.
        muted = sound;
        toggleMute();
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player is null after surfaceDestroyed released it; the new one gets the same
        // listeners, the stored size listener and the current mute volume.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
            pausedByUser = false;
        }
        // If the source cannot be set, preparation never starts and onPrepared is not reached.
        try {
            mediaPlayer.setDataSource(context, videoUri);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Clear the surface to transparent before the video plays
        Paint p = new Paint();
        p.setColor(Color.TRANSPARENT);
        Canvas c = holder.lockCanvas();
        c.drawPaint(p);
        holder.unlockCanvasAndPost(c);

        mediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stopping first cancels the ticker before the player is released; nulling the player lets
        // surfaceCreated rebuild it.
        stop();
    // Release all resources
        if (surfaceView != null && surfaceView.getHolder() != null) {
            if (surfaceView.getHolder().getSurface() != null) {
                surfaceView.getHolder().getSurface().release();
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Surface surface = surfaceView.getHolder().getSurface();
        // If the surface is gone by the time preparation ends, playback is not started and the
        // controller is not notified.
        if (surface != null && surface.isValid()) {
            // Prepare the video to be played and start it
            player.setDisplay(surfaceView.getHolder());
            player.start();
            duration = player.getDuration();
            // Post the progress
            handler.postDelayed(progressRunnable, 1000);
            // Notify the controller that playback started
            if (multiViewController != null) {
                multiViewController.onVideoPrepared();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        progressTracking = false;
        handler.removeCallbacks(progressRunnable);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (handler != null) {
            progressTracking = false;
            handler.removeCallbacks(progressRunnable);
        }
        if (multiViewController != null) {
            // The recorded duration is sent as the final progress value before the completion
            // event.
            multiViewController.onVideoProgress(getDurationMillis() + "");
            multiViewController.onVideoCompleted();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (multiViewController != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                multiViewController.onVideoBuffering("start");
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                multiViewController.onVideoBuffering("end");
            }
        }
        return false;
    }

    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (multiViewController != null && mediaPlayer != null) {
                    // Each tick posts the next one a second later, but only while the player is
                    // playing; once playback stops the chain ends and progressTracking drops to
                    // false.
                    if (mediaPlayer.isPlaying()) {
                        multiViewController
                                .onVideoProgress(getCurrentPositionString());
                        progressTracking = true;
                        handler.postDelayed(this, 1000);
                    } else {
                        progressTracking = false;
                    }
                }
            } catch (IllegalStateException e) {

            }
        }
    };

    public String getCurrentPositionString() {
        float playerPosition = 0;
        // The position is read as a float, so 1500 ms is reported as "1500.0"; when not tracking,
        // the result is "0.0".
        if (mediaPlayer != null && progressTracking) {
            playerPosition = mediaPlayer.getCurrentPosition();
        }
        return String.valueOf(playerPosition);
    }

    public void attachController(MultiViewController k) {
    }

    public void setMultiViewController(MultiViewController k) {
        multiViewController = k;
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener l) {
        videoSizeListener = l;
        if (mediaPlayer != null) {
            mediaPlayer.setOnVideoSizeChangedListener(l);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausedByUser = true;
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            pausedByUser = false;
            if (!progressTracking) {
                handler.postDelayed(progressRunnable, 1000);
            }
        }
    }

    public void togglePlayback() {
        // Decides on pausedByUser, not isPlaying: only a pause made through pause() leads to
        // resume.
        if (mediaPlayer != null && pausedByUser) {
            resume();
        } else if (mediaPlayer != null && !pausedByUser) {
            pause();
        }
    }

    public void toggleMute() {
        // Does nothing while the player is null, so muted keeps its value until surfaceCreated
        // applies it as the volume.
        if (mediaPlayer != null && muted) {
            muted = false;
            mediaPlayer.setVolume(1, 1);
        } else if (mediaPlayer != null) {
            muted = true;
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void stop() {
        try {
            // Only a playing player is stopped; if isPlaying throws because of the player's state,
            // the ticker is still cancelled.
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                handler.removeCallbacks(progressRunnable);
                progressTracking = false;
                this.mediaPlayer.stop();
            }
        } catch (IllegalStateException ex) {
            handler.removeCallbacks(progressRunnable);
            progressTracking = false;
        }
    }

    public void replay() {
        // The ticker is restarted only if it is not already tracking; the player then seeks to 0
        // and starts again.
        if (handler != null && !progressTracking) {
            handler.postDelayed(progressRunnable, 1000);
        }
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
    }

    public int getDurationMillis() {
        // While a player exists, the recorded duration is returned, which is 0 until onPrepared;
        // once the player is released, a zero duration is replaced by 300000.
        return mediaPlayer != null ? duration : (duration == 0 ? 300000
                : duration);
    }
}
