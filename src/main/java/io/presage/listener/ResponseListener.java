/*
 * Empty listener type that ErrorHandler keeps as its tag.
 */
package io.presage.listener;

public interface ResponseListener {

}
