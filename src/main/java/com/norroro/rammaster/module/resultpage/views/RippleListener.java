/*
 * Empty interface with no methods; RippleTouchHelper only stores an instance.
 */
package com.norroro.rammaster.module.resultpage.views;

public abstract interface RippleListener {
}
