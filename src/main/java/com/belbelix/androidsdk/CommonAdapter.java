package com.belbelix.androidsdk;

/**
 * What {@link BelbelixInstreamController} needs from the adapter that wraps the publisher's one.
 */
interface CommonAdapter {

    /**
     * Tells the list that the number of rows changed.
     */
    void onCommonAdapterCountNotifyDataSetChanged();

    /**
     * The number of the publisher's items.
     */
    int getCommonCount();

    long getCommonItemId(int position);

    int getCommonItemViewType(int position);

    /**
     * The view type of ad rows, distinct from the publisher's types.
     */
    int getAdItemViewType();
}
