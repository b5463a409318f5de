/*
 * Marker subtype of ContentItem that adds no members of its own.
 */
package com.daldato.lazyswipe.toolitem;

public interface LaunchableItem extends ContentItem {
}
