package com.belbelix.androidsdk;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belbelix.androidsdk.logging.BelbelixLogger;
import com.belbelix.androidsdk.logging.BelbelixLogger.Levels;

/**
 * {@link RecyclerView.Adapter} decorator that represents native ads RecyclerView placements.
 */
@SuppressWarnings("unused")
public class BelbelixInstreamRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommonAdapter {

    /**
     * Handler() binds to the Looper of the thread that initializes this class and throws if that
     * thread has none. It is shared by all instances.
     */
    private static final Handler _handler = new Handler();
    /**
     * The {@link BelbelixInstreamController} that will be used to request the ads and interact with the server.
     */
    BelbelixInstreamController instreamController = null;
    /**
     * Keeps the reference to the {@link RecyclerView.Adapter} that is set by the publisher/developer.
     */
    RecyclerView.Adapter userAdapter;
    /**
     * The observer registered on {@link #userAdapter}.
     */
    private RecyclerView.AdapterDataObserver userAdapterObserver;

    /**
     * Creates a new {@link BelbelixInstreamRecyclerView}.
     *
     * @param recyclerAdapter a {@link RecyclerView.Adapter} that will receive the views that will be elicit from this adapter.
     * @param activity        The {@link android.app.Activity} that this {@link BelbelixInstreamRecyclerView} will run on.
     * @param appKey          The hashed key of the app.
     * @param placementKey    The hashed key of the placement for the controller to use
     */
    public BelbelixInstreamRecyclerView(final RecyclerView.Adapter recyclerAdapter,
            final Activity activity,
            final String appKey,
            final String placementKey) {
        super();

        // Assigned before the controller is built, because the controller calls back through this
        // object.
        userAdapter = recyclerAdapter;
        try {
            // If construction throws, the error is logged and rethrown, so no adapter exists without a controller.
            instreamController = new BelbelixInstreamController(activity, appKey, placementKey, this);
        } catch (Exception exception) {
            BelbelixLogger.BelbelixLog(Levels.ERROR, "Failed to initialize BelbelixInstreamRecyclerView", exception);
            throw new IllegalStateException("Failed to initialize BelbelixInstreamRecyclerView", exception);
        }

        // Range notifications such as notifyItemInserted are handled as a full data-set change.
        recyclerAdapter.registerAdapterDataObserver(userAdapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Ads past the new end are trimmed before RecyclerView re-reads the count.
                instreamController.notifyUserDataSetChanged();
                BelbelixInstreamRecyclerView.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    /**
     * Inflate the view based on given layout id, to be placed on the RecyclerView.
     *
     * @param parent The ViewGroup view that the list resides into
     * @param viewType The type of the view - will help to determine whether it is a user view or an ad view
     *
     * @return RecyclerView.ViewHolder the view holder that consists of the created/assigned view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Ad rows use Integer.MAX_VALUE as their type, so user view types must differ from it.
        if (instreamController.adItemViewType() == viewType) {
            View view = instreamController.instreamView.onCreateView(parent);
            viewHolder = new AdViewHolder(view);
        } else {
            viewHolder = userAdapter.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    /**
     * Binds data to a certain position. Depending on the type of the view, the data will be different.
     *
     * @param holder The view on the passed position, with applicable attached data
     * @param position The position on which the data will be added to the view
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by recomputing the view type, which would have
        // side effects in the controller.
        if (holder instanceof AdViewHolder) {
            instreamController.onBindViewWithModel(holder.itemView, position);
        } else {
            // The user adapter binds with its own index, with the ads placed before the position
            // subtracted.
            userAdapter.onBindViewHolder(holder, instreamController.normalizePos(position));
        }
    }

    /**
     * Calculate and return the total count of the items in the list.
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        // User items plus placed ads; pooled ads are not counted.
        return instreamController.getCount();
    }

    /**
     * Get items view type.
     *
     * @param position The position of the item on the list
     *
     * @return int the view type
     */
    @Override
    public int getItemViewType(int position) {
        // Can place a pooled ad at this position and schedule a refresh. RecyclerView calls this
        // during layout.
        return instreamController.getItemViewType(position);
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
     * @return the number of slots of the passed Adapter
     */
    @Override
    public int getCommonCount() {
        // Raw user count, without ads.
        return userAdapter.getItemCount();
    }

    /**
     * @return the id of item of the passed Adapter
     */
    @Override
    public long getCommonItemId(int position) {
        // Receives user indexes already normalized by the controller.
        return userAdapter.getItemId(position);
    }

    /**
     * @return the ViewType of item of the passed Adapter
     */
    @Override
    public int getCommonItemViewType(int position) {
        return userAdapter.getItemViewType(position);
    }

    /**
     * Returns the view type for the ad view
     *
     * @return returns an unique viewType
     *
     * @see #getItemViewType(int)
     * @see #getCommonItemViewType(int)
     */
    @Override
    public int getAdItemViewType() {
        // RecyclerView does not require contiguous type ids, so a fixed value is used instead of
        // the type count.
        return Integer.MAX_VALUE;
    }

    /**
     * Posts a {@link RecyclerView.Adapter#notifyDataSetChanged()} call to {@link #_handler}.
     */
    @Override
    public void onCommonAdapterCountNotifyDataSetChanged() {
        // Posted rather than called directly. The controller asks for a refresh from inside
        // getItemViewType, which RecyclerView calls during layout, and notifying then makes
        // RecyclerView throw IllegalStateException. Posting runs the refresh after the current
        // pass.
        _handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions from the refresh are swallowed.
                    BelbelixInstreamRecyclerView.this.notifyDataSetChanged();
                } catch (Exception exception) {
                    //do nothing
                }
            }
        });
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
        instreamController.setFrequency(position, frequency);
    }

    /**
     * Clears all internal dependencies.
     */
    public void clear() {
        if (userAdapterObserver != null) {
            userAdapter.unregisterAdapterDataObserver(userAdapterObserver);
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
     * Sets the {@link com.belbelix.androidsdk.BelbelixInstreamListener} for this {@link BelbelixInstreamRecyclerView}.
     *
     * @param listener a {@link com.belbelix.androidsdk.BelbelixInstreamListener}.
     */
    public void setListener(BelbelixInstreamListener listener) {
        instreamController.setListener(listener);
    }

    /**
     * Sets the layout of the native ad based on the xml layout and ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the {@link android.widget.TextView} for the app title
     * @param description The resource id of the {@link android.widget.TextView} for the app short description
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for the app cover
     * @param rating The resource id of the {@link android.widget.RatingBar} for the app stars rating
     * @param wick The resource id of the {@link android.widget.ImageView} for the corner white triangle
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

    /**
     * Sets the layout of the native ad based on the xml layout and ids.
     *
     * @param layoutRes The resource id of the layout.
     * @param title The resource id of the {@link android.widget.TextView} for the app title
     * @param description The resource id of the {@link android.widget.TextView} for the app short description
     * @param callToAction The resource id of the {@link android.widget.Button}
     * @param disclaimer The resource id of the disclaimer {@link android.widget.TextView}
     * @param icon The resource id of the {@link android.widget.ImageView} for the app icon
     * @param cover The resource id of the {@link android.widget.ImageView} for the app cover
     * @param rating The resource id of the {@link android.widget.RatingBar} for the app stars rating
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
        instreamController.setLayout(layoutRes, title, description, callToAction, disclaimer, icon, cover, rating);
    }

    /**
     *  This RecyclerView.ViewHolder holds the Ad view to be used by the Recycler for reassignment
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Carries no state. Its class alone marks the holder as an ad row in onBindViewHolder.
         */
        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
