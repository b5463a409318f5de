package com.belbelix.androidsdk;

import android.app.Activity;
import android.database.DataSetObserver;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

/**
 * {@link android.widget.BaseAdapter} decorator that represents native ads List Array placements.
 */
@SuppressWarnings("unused")
public class BelbelixInstream extends BaseAdapter implements CommonAdapter {
    /**
     * The {@link BelbelixInstreamController} that will be used to request the ads and interact with the server.
     */
    protected BelbelixInstreamController instreamController = null;
    /**
     * Keeps the reference to the {@link BaseAdapter} that is set by the publisher/developer.
     */
    private BaseAdapter userAdapter = null;
    /**
     * The observer registered on {@link #userAdapter}.
     */
    private DataSetObserver userAdapterObserver;

    /**
     * Creates a new {@link BelbelixInstream}.
     *
     * @param baseAdapter a {@link BaseAdapter} that will receive the views that will be elicit from this adapter.
     * @param activity  The {@link android.app.Activity} that this {@link BelbelixInstream} will run on.
     * @param placementKey The hashed key of the placement for the controller to use
     */
    public BelbelixInstream(
            final BaseAdapter baseAdapter,
            final Activity activity,
            String appKey,
            String placementKey) {
        super();

        // Assigned before the controller is built. The controller receives this object as its
        // CommonAdapter, and its constructor can already call back through it, because
        // updateConfigValues may trigger updateVisibleAds.
        userAdapter = baseAdapter;

        try {
            // If construction throws, the error is logged and rethrown, so no adapter exists without a controller.
            instreamController = new BelbelixInstreamController(activity, appKey, placementKey, this);
        } catch (Exception exception) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Failed to initialize BelbelixInstreamController", exception);
            throw new IllegalStateException("Failed to initialize BelbelixInstreamController", exception);
        }

        // Keeps ad positions in step with the user's data. The controller trims its placed ads
        // first, so no ad sits past the new end when the list re-reads getCount and positions.
        baseAdapter.registerDataSetObserver(userAdapterObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                instreamController.notifyUserDataSetChanged();
                BelbelixInstream.this.notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                // Invalidation is forwarded as is. The controller's ad map is left untouched.
                BelbelixInstream.this.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Has no effect.
     *
     * @param adapterView This should be the ListView
     */
    public void setListView(AbsListView adapterView) {
    }


    /**
     * @see android.widget.BaseAdapter#getCount()
     */
    @Override
    public int getCount() {
        // Total rows are every user item plus every ad already placed in a slot. Ads still waiting
        // in the pool are not counted.
        return instreamController.getCount();
    }

    /**
     * @see android.widget.BaseAdapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // List positions map back to user indexes by subtracting the ads placed before them. With
        // one ad at position 1, list position 2 reads user item 1.
        return userAdapter.getItem(instreamController.normalizePos(position));
    }

    /**
     * @see android.widget.BaseAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return instreamController.getItemId(position);
    }

    /**
     * Returns the number of type of Views that will be created by getView(int, android.view.View, android.view.ViewGroup).
     *
     * @return The Number of the type of views.
     */
    @Override
    public int getViewTypeCount() {
        // One extra type is added for the ad view. The ad type equals
        // userAdapter.getViewTypeCount() (see getAdItemViewType), one past the last user type, so
        // all types stay within 0..count-1. For example, user types 0 and 1 give ad type 2 and a
        // count of 3.
        return userAdapter.getViewTypeCount() + 1;
    }

    /**
     * Returns the view type of a View of a certain position
     *
     * @param position The position of the view on the list
     *
     * @return int The type of the view
     */
    @Override
    public int getItemViewType(int position) {
        // This is not a pure getter. The controller's isValidAdSlot may move a pooled ad into this
        // position, notify the list and request more ads.
        return instreamController.getItemViewType(position);
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position The position of the view on the list
     * @param convertView If the view has been initialized already it will not be created again
     * @param parent The parent of the view - in this case the list
     *
     * @return View the updated/created view with the data. It can be either a native ad or the user view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ad branch relies on ListView recycling by view type. A non-null convertView passed
        // for the ad type was created by instreamView.
        if (getItemViewType(position) == instreamController.adItemViewType()) {

            if (convertView == null){
                convertView = instreamController.instreamView.onCreateView(parent);
            }

            // Binds only if an ad is stored at this position in the controller's map.
            instreamController.onBindViewWithModel(convertView, position);

        } else {
            // The user adapter sees only its own indexes and its own recycled views.
            convertView = userAdapter.getView(instreamController.normalizePos(position), convertView, parent);
        }
        return convertView;
    }

    /**
     * Pass the current position to {@link BelbelixInstreamController},
     * it will adjust the offset ad positions that skipping Ads.
     *
     * @param position The List index position
     * @return the offset position
     */
    public int getPosition(int position) {
        return instreamController.normalizePos(position);
    }

    /**
     * Calls the {@link BaseAdapter#notifyDataSetChanged()} function and ignores any exception it throws.
     */
    @Override
    public void onCommonAdapterCountNotifyDataSetChanged() {
        // Called by the controller after ads are placed or the configuration changes. Any
        // exception from notifying is swallowed here.
        try {
            this.notifyDataSetChanged();
        } catch (Exception exception) {
            // ignored
        }
    }

    /**
     * @return the number of slots of the passed BaseAdapter
     */
    @Override
    public int getCommonCount() {
        // Raw user count without ads. The controller uses it for trimming and for sizing requests.
        return userAdapter.getCount();
    }

    /**
     * @return the id of the item of the passed BaseAdapter
     */
    @Override
    public long getCommonItemId(int position) {
        // Receives user-adapter indexes; the controller normalizes list positions before calling.
        return userAdapter.getItemId(position);
    }

    /**
     * @return the ViewType of the item of the passed BaseAdapter
     */
    @Override
    public int getCommonItemViewType(int position) {
        return userAdapter.getItemViewType(position);
    }

    /**
     * @return the ViewType for the ad view
     */
    @Override
    public int getAdItemViewType() {
        // Equal to the user's type count, so the ad type does not collide with a user type while
        // the user adapter keeps its types within 0..count-1.
        return userAdapter.getViewTypeCount();
    }

    /**
     * Enables or disables the sandbox mode.
     * The sandbox mode is to be used for testing (and on Debug builds).
     *
     * @param sandbox true if you wish to enable the sandbox mode, false otherwise.
     */
    public void setSandbox(boolean sandbox) {
        instreamController.setSandbox(sandbox);
    }

    /**
     * Defines the first position and frequency for displaying Ads in list Array.
     *
     * @param position  The first position for showing Ads from the moment that the list array is loaded. range >=0.
     * @param frequency How often Ads should be shown. range >= 0.
     */
    public void setFrequency(int position, int frequency) {
        // The controller stores frequency + 1 as the step between ad positions, so frequency is
        // the number of user rows between ads: (1, 4) places ads at 1, 6, 11. Frequency 0 means a
        // single ad at position. Negative values are logged and ignored, and dynamic configuration
        // may override both.
        instreamController.setFrequency(position, frequency);
    }

    /**
     * Clears all internal dependencies.
     */
    public void clear() {
        if (userAdapterObserver != null) {
            userAdapter.unregisterDataSetObserver(userAdapterObserver);
            userAdapterObserver = null;
        }
        instreamController.clear();
    }

    /**
     * Enables or disables the logging and also set a specific TAG.
     *
     * @param enabled true to enable logging, false otherwise.
     * @param TAG     the TAG to use when logging.
     */
    public void setLogger(Boolean enabled, String TAG) {
        instreamController.setLogger(enabled, TAG);
    }

    /**
     * Sets the {@link com.belbelix.androidsdk.BelbelixInstreamListener} for this {@link BelbelixInstream}.
     *
     * @param listener a {@link com.belbelix.androidsdk.BelbelixInstreamListener}.
     */
    public void setListener(BelbelixInstreamListener listener) {
        instreamController.setListener(listener);
    }

    /**
     * Sets the layout of the native ad based on the XML layout and ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the title {@link android.widget.TextView}
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for cover
     */
    public void setLayout(
            @LayoutRes int layoutRes,
            @IdRes int title,
            @IdRes int callToAction,
            @IdRes int disclaimer,
            @IdRes int icon,
            @IdRes int cover) {
        instreamController.setLayout(layoutRes, title, -1, callToAction, disclaimer, icon, cover, -1);
    }

    /**
     * Sets the layout of the native ad based on the XML layout and ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the {@link android.widget.TextView} for the app title
     * @param description The resource id of the {@link android.widget.TextView} for the app short description
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for cover
     * @param rating The resource id of the {@link android.widget.RatingBar} for app stars rating
     */
    public void setLayout(
            @LayoutRes int layoutRes,
            @IdRes int title,
            @IdRes int description,
            @IdRes int callToAction,
            @IdRes int disclaimer,
            @IdRes int icon,
            @IdRes int cover,
            @IdRes int rating) {
        // Replaces any ad view set earlier. Once a view is set, onLoadAdDone keeps it instead of
        // building the dynamic layout.
        instreamController.setLayout(layoutRes, title, description, callToAction, disclaimer, icon, cover, rating);
    }

    /**
     * Sets the layout of the native ad based on a xml layout and ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the {@link android.widget.TextView} for the app title
     * @param description The resource id of the {@link android.widget.TextView} for the app short description
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for cover
     * @param rating The resource id of the {@link android.widget.RatingBar} for app stars rating
     * @param wick The resource id of the {@link android.widget.ImageView} for corner white triangle
     */
    public void setLayout(
            @LayoutRes int layoutRes,
            @IdRes int title,
            @IdRes int description,
            @IdRes int callToAction,
            @IdRes int disclaimer,
            @IdRes int icon,
            @IdRes int cover,
            @IdRes int rating,
            @IdRes int wick) {
        instreamController.setLayout(layoutRes, title, description, callToAction, disclaimer, icon, cover, rating, wick);
    }
}
