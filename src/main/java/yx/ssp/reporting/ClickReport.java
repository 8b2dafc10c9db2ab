/*
 * Adds a click count to the base report's JSON; AdReport builds on this class, so its JSON
 * includes this key too.
 */
package yx.ssp.reporting;

import org.json.JSONObject;

import yx.ssp.codec.StringLookup;
import yx.ssp.constants.ExtraKeys;

public class ClickReport extends BaseReport {
    private int clickCount;

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try { json.put(StringLookup.decode(ExtraKeys.CLICK_COUNT), clickCount); } catch (Exception ignored) {}
        return json;
    }

    public void setClickCount(int clickCount) { this.clickCount = clickCount; }
}
