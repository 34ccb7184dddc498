/*
 * Holds three attribution values (source, medium and campaign) taken from a string-keyed parameter
 * map by matching each key against a decoded key name. The getters return them, and toString joins
 * them between decoded separators.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class CampaignInfo {
    private String source;
    private String medium;
    private String campaign;

    public CampaignInfo(Map<String, String> parameterMap) {
        // A null map leaves all three fields null.
        if (parameterMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : parameterMap.entrySet()) {
            // Each entry is checked against the three decoded names in turn. Keys that match none
            // of them are ignored, and a field whose key is absent stays null.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                source = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                medium = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                campaign = entry.getValue();
            }
        }
    }

    public String getMedium() {
        return medium;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getSource() {
        return source;
    }


    @Override
    public String toString() {
        // Null fields are printed as the text "null" by string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + campaign + StringDecoder.decode(new byte[]{}, new byte[]{}) + medium + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
