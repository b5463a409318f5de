// Stand-in for Fresco's Supplier, not the real library.
package com.facebook.common.internal;

/**
 * Gives a value when asked, so it can be worked out late (e.g. a cache folder).
 */
public interface Supplier<T> {
    T get();
}
