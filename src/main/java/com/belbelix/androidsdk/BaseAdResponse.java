/*
 * Parses the server's ad response once, in the constructor, into fields that the getters expose
 * unchanged. As a side effect, it pushes the response's configuration block into the shared
 * DynamicConfiguration.
 */
package com.belbelix.androidsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseAdResponse {
    JSONArray jsonSlots = null;
    JSONObject placement = null;
    String requestId = null;
    String serverMessage = null;
    JSONObject dynamicLayout = null;
    JSONObject configuration = null;

    /**
     * Absent string keys become empty strings through optString. Absent or wrongly typed objects
     * and arrays become null. Getters can therefore return "" or null, but missing keys never make
     * parsing throw.
     */
    BaseAdResponse(JSONObject root){
        serverMessage = root.optString("message");
        requestId = root.optString("requestId");
        placement = root.optJSONObject("placement");
        if(placement != null){
            if(placement.has("dynamicLayout")){
                // dynamicLayout is set only when a placement object exists and contains that key;
                // otherwise it stays null.
                this.dynamicLayout = placement.optJSONObject("dynamicLayout");
            }
        }
        configuration = root.optJSONObject("configuration");
        jsonSlots = root.optJSONArray("ads");

        //update DynamicConfiguration
        DynamicConfiguration.update(configuration);
    }

    // true if the server returned at least one ad
    public boolean isFilled(){
        return jsonSlots != null && jsonSlots.length() > 0;
    }

    public String getRequestId(){
        return requestId;
    }

    public JSONObject getPlacement(){
        return placement;
    }

    public String getMessage(){
        return serverMessage;
    }

    public JSONArray getJSONSlots(){
        return jsonSlots;
    }

    public JSONObject getDynamicLayout(){
        return dynamicLayout;
    }

    public JSONObject getConfiguration(){
        return configuration;
    }
}
