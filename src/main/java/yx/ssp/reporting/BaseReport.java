/*
 * Holds the fields shared by all reports (type, start and end time, result code) and turns them
 * into a JSON object whose keys come from StringLookup. Subclasses add their keys on top of
 * super.toJson(), and report() hands the serialized JSON to ReportManager for appending.
 */
package yx.ssp.reporting;

import org.json.JSONObject;

import yx.ssp.codec.StringLookup;
import yx.ssp.constants.ExtraKeys;
import yx.ssp.constants.ReportKeys;

public class BaseReport {
    private int type;
    private long startTime;
    private long endTime;
    private int code;

    public void setType(int type) { this.type = type; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public void report() { ReportManager.appendLog(toJson().toString()); }

    public void setEndTime(long endTime) { this.endTime = endTime; }

    /**
     * Derived, not stored: start 1000 and end 1250 give 250, and unset times give 0.
     */
    public long getDuration() { return endTime - startTime; }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringLookup.decode(ReportKeys.TYPE), type);
            json.put(StringLookup.decode(ReportKeys.START_TIME), startTime);
            json.put(StringLookup.decode(ReportKeys.END_TIME), endTime);
            json.put(StringLookup.decode(ReportKeys.DURATION), getDuration());
            json.put(StringLookup.decode(ExtraKeys.CODE), code);
        } catch (Exception ignored) {}
        return json;
    }

    public void setCode(int code) { this.code = code; }
}
