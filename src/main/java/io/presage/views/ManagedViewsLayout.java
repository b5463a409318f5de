/*
 * Holds child views in a frame, indexed by their names, and keeps a separate name set for those
 * that are ManagedWebView instances; adding and removing update the child list, the map and the
 * set together. A release of the back key is reported to an optional listener, and a spinner can
 * be shown centered beneath the other children.
 */
package io.presage.views;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ManagedViewsLayout extends FrameLayout  {

	public static interface OnBackListener {

		void onBack();
	}


	private ProgressBar progressBar;

    /**
     * Keyed by getName(); adding a second view with the same name replaces the map entry, while
     * the earlier view stays a child of the layout.
     */
    private HashMap<String, ManagedView> views = new HashMap<String, ManagedView>();
    private HashSet<String> webViewNames = new HashSet<String>();
	
	public ManagedViewsLayout(Context context) {
		super(context);
    
	}

  public ManagedView getView(final String name) {
    return this.views.get(name);
  }
  
  public HashSet<String> getManagedWebViewNames() {
    return this.webViewNames;
  }

  public Set<String> getManagedViewNames() {
    return this.views.keySet();
  }

    public void addManagedView(final ManagedView view) {
      addView((View) view);
      this.views.put(view.getName(), view);
      if (view instanceof ManagedWebView) {
        this.webViewNames.add(view.getName());
      }
	}

    public void removeManagedView(final String viewName) {
      ManagedView view = this.views.remove(viewName);
      removeView((View) view);
      this.webViewNames.remove(viewName);
    }
	
    public void setOnBackListener(OnBackListener onBackListener) {
        this.backListener = onBackListener;
    }

    private OnBackListener backListener;

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Only ACTION_UP calls the listener, so one press gives one call; the event is still
        // passed on to the children either way.
        if (backListener != null && KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && KeyEvent.ACTION_UP == event.getAction()) {
            backListener.onBack();
        }
        return super.dispatchKeyEvent(event);
    }

	public void showProgressBar() {
		if (progressBar == null) {
			progressBar = new ProgressBar(getContext());
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			// Index 0 puts the spinner first in drawing order, beneath the views already added.
			addView(progressBar, 0, layoutParams);
		}
	}

	public void hideProgressBar() {
		if (progressBar != null) {
			removeView(progressBar);
			progressBar = null;
		}
	}
}
