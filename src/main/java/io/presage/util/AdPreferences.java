package io.presage.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    private final SharedPreferences preferences;

    public AdPreferences(Context context) {
        preferences = context.getSharedPreferences("presage_ads", Context.MODE_PRIVATE);
    }

    public boolean containsCampaign(String campaignId) {
        return campaignId != null && preferences.contains(campaignId);
    }
}
