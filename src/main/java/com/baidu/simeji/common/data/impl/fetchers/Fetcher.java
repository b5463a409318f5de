package com.baidu.simeji.common.data.impl.fetchers;

/**
 * Gets one piece of data, usually from the network. Returns null when there is none; fetchers
 * that convert another fetcher's result pass a null on as null.
 */
public interface Fetcher<T> {
    T fetch();
}
