package io.presage.request;

import java.util.HashMap;

/**
 * Named values sent with an action.
 */
public class QueryParams extends HashMap<String, String> {
}
