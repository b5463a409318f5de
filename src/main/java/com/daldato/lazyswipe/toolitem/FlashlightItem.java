/*
 * Flashlight tile that lights the camera flash in torch mode through the legacy Camera API. Each
 * tap flips on and then calls turnOnFlashlight or turnOffFlashlight. A failed turn-on sets on back
 * to false before DialogController refreshes, so getIcon shows the real state. The open Camera
 * stays in camera between the two calls.
 */
package com.daldato.lazyswipe.toolitem;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.daldato.lazyswipe.DialogController;
import com.daldato.lazyswipe.R;
import com.daldato.lazyswipe.utils.Logger;
import com.daldato.lazyswipe.utils.PrefUtils;

import java.util.List;

public class FlashlightItem implements ContentItem {
    protected Context context;
    private boolean on;
    /**
     * Non-null only between a successful turnOnFlashlight and the next turnOffFlashlight.
     */
    private Camera camera;

    public FlashlightItem(Context context) {
        this.context = context;
        on = false;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.duswipe_item_flashlight);
    }

    @SuppressWarnings("deprecation")
    @Override
    public Drawable getIcon() {
        return on ? context.getResources().getDrawable(R.drawable.tile_flaishlight_on)
                : context.getResources().getDrawable(R.drawable.tile_flaishlight_off);
    }

    @Override
    public void onClick(View caller) {
        on = !on;
        if (on) {
            turnOnFlashlight();
        } else {
            turnOffFlashlight();
        }
        DialogController.getInstance().refresh();
        PrefUtils.reportEvent(context,
                "ds_ssc",
                "ds_ssfc"
                );
    }

    @Override
    public Object getTag() {
        return "flashlight";
    }

    @Override
    public boolean isAddButton() {
        return false;
    }

    public void turnOnFlashlight() {
        // An already open camera means the torch is on, so a repeated call does nothing.
        if (camera == null) {
            try {
                camera = Camera.open();
                // A throwaway texture gives the preview a target, so it can run without any
                // visible view.
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
                final Camera.Parameters parameters = camera.getParameters();
                final List<String> modes = parameters.getSupportedFlashModes();
                // On devices without torch mode, the camera is released again and the flag is
                // reset, so the tile shows off.
                if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                } else {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    on = false;
                }

            } catch (final Exception e) {
                // Any failure while opening or setting up the camera lands here: the user sees a
                // toast, the flag goes back to off, and a partly opened camera is released.
                Toast.makeText(context, R.string.duswipe_toast_flashLigt_used_by_other, Toast.LENGTH_SHORT).show();
                on = false;
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }

        }
    }

    public void turnOffFlashlight() {
        if (camera != null) {
            try {
                final Camera.Parameters parameters = camera.getParameters();
                final List<String> modes = parameters.getSupportedFlashModes();
                // Switches the flash mode off only where that mode is supported; the preview is
                // stopped and the camera released either way.
                if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                }
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (final RuntimeException e) {
                // On a runtime error the camera is still released and cleared, so a later tap can
                // open it again.
                Logger.error("FlashlightContentItem", "turnOffFlashLight", e);
                camera.release();
                camera = null;
            }
        }
    }
}
