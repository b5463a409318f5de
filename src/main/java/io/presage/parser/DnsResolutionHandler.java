/*
 * Extracts DNS resolution requests from an action response and hands them to a Listener.
 * onResponse reads the array stored under this handler's action name, keeps entries of type
 * 'dnsResolution' and builds DnsResolution objects from their id, host and userAgent.
 */
package io.presage.parser;

import io.presage.parser.dns.DnsResolution;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DnsResolutionHandler extends ActionHandler {

    private Listener listener;

    public DnsResolutionHandler(String action) {
        super(action);
    }

    @Override
    public void onResponse(JSONObject response) {
        List<DnsResolution> dnsResolutionList = parseDnsResolutions(response);
        // onResolved is called only when a listener is set, and it can receive an empty or partial
        // list.
        if(this.listener != null) {
            this.listener.onResolved(dnsResolutionList);
        }
    }

    public List<DnsResolution> parseDnsResolutions(JSONObject response) {
        List<DnsResolution> dnsResolutionList = new ArrayList<DnsResolution>();
        try {
            try {
                // The key is the action name given to the constructor; a missing key or a
                // malformed entry stops parsing.
                JSONArray array = (JSONArray) response.get(getAction());
                for(int i = 0; i < array.length(); i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    // Entries of other types are skipped rather than failing the parse.
                    if(obj.getString("type").equals("dnsResolution")) {
                        String id = obj.getString("id");
                        JSONObject input = obj.getJSONObject("input");
                        String host = input.getString("host");
                        String userAgent = input.getString("userAgent");
                        DnsResolution.Input resolutionInput = new DnsResolution.Input(host, userAgent);
                        dnsResolutionList.add(new DnsResolution(id, resolutionInput));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } finally {
            // A return inside finally discards any exception from the try, including a
            // ClassCastException from the casts, so the entries parsed so far are returned instead
            // of an exception propagating.
            return dnsResolutionList;
        }
    }

    public interface Listener {

        public void onResolved(List<DnsResolution> dnsResolutionList);

    }
}
