/*
 * Extends the click report with an ad id, so its JSON carries the base timing fields, the click
 * count and this ad id.
 */
package yx.ssp.reporting;

import org.json.JSONObject;

import yx.ssp.codec.StringLookup;
import yx.ssp.constants.ExtraKeys;

public class AdReport extends ClickReport {
    private String adId;

    public void setAdId(String adId) { this.adId = adId; }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try { json.put(StringLookup.decode(ExtraKeys.AD_ID), adId); } catch (Exception ignored) {}
        return json;
    }
}
