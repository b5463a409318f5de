/*
 * Callback for a clicked ad card, handed a URL string.
 */
package com.daldato.lazyswipe.ad.extra;

public interface CardClickListener {

	public void onClickUrl(String url);
}
