package com.daldato.lazyswipe.adapter;

/**
 * Empty helper class.
 */
class EmptyMarker {

}
