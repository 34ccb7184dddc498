/*
 * Builds analytics events about drama items, popups, ads and rewards, and sends each one through
 * the Sensors Data SDK. Each public track method calls buildBaseJson with an event number and an
 * action name, adds its own properties, and passes the result to sendToSensors. buildBaseJson
 * starts from buildItemJson, which reads the drama item and the user profile cached in DataCenter.
 * TrackData and Track51Data bundle popup arguments so trackPopupShow and trackPopupDetail take a
 * single parameter. A JSONException from any put is swallowed, so that event is not sent at all.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaTracker2 {

    /**
     * Mutable argument bundle: dramaItem, moduleName, moduleOrder and searchKeywords feed
     * buildBaseJson, while popName, popButton, isVisible and status are read only by
     * trackPopupShow and trackPopupDetail; unset fields keep Java defaults (null, 0, false) and
     * are sent as such.
     */
    public static class TrackData {
        public DramaItem dramaItem;
        public String moduleName; // 模块名
        public int moduleOrder; // 模块排序
        public String searchKeywords; // 搜索词汇
        // 弹窗埋点
        public String popName;
        public String popButton;
        public boolean isVisible;
        public int status;
    }

    /**
     * Adds ecpm to the popup bundle for trackPopupDetail; ecpm stays null unless the caller sets
     * it after construction.
     */
    public static class Track51Data extends TrackData {
        public String ecpm;

        /**
         * Copies each of the eight TrackData fields by reference, so both objects share the same
         * dramaItem; a field added to TrackData must also be copied here, or trackPopupDetail
         * sends its default value.
         */
        public Track51Data(TrackData track50Data) {
            dramaItem = track50Data.dramaItem;
            moduleName = track50Data.moduleName;
            moduleOrder = track50Data.moduleOrder;
            searchKeywords = track50Data.searchKeywords;
            popName = track50Data.popName;
            popButton = track50Data.popButton;
            isVisible = track50Data.isVisible;
            status = track50Data.status;
        }
    }

    /**
     * Event 53 with only the base and item properties.
     */
    public static void trackModuleVisit(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject json = buildBaseJson(53, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * A passive resume of play, and the first play of a continued drama (the one number the 50s series leaves free)
     */
    public static void trackModuleResume(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // Same shape as trackModuleVisit, differing only in event number 55 and the action name.
        try {
            JSONObject json = buildBaseJson(55, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 公共属性JSON
     */
    private static JSONObject buildBaseJson(int type, String actionName, String moduleName, int moduleOrder,
                                            String searchKeywords, DramaItem dramaItem) throws JSONException {
        // A null dramaItem yields an empty object here, so page events without an item still carry
        // the five base properties below.
        JSONObject json = buildItemJson(dramaItem);

        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), actionName);
        // type is the numeric event id each caller passes, for example 4 from trackViewDuration or
        // 52 from trackQuitState.
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), type);

        // On Android, JSONObject.put with a null value leaves the key out, so trackPageEnter and
        // trackPageLeave, which pass null searchKeywords, send no search property.
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName);
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleOrder);
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), searchKeywords);
        return json;
    }

    /**
     * 统一 item 属性
     */
    private static JSONObject buildItemJson(DramaItem dramaItem) throws JSONException {
        JSONObject json = new JSONObject();
        // Returning early also skips every DataCenter lookup below, so a null item gets no
        // profile, level or withdraw properties.
        if (dramaItem == null) return json;

        // String.valueOf makes the source id a string in the event, whatever numeric type
        // getSourceId returns.
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getSourceId()));
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.getName());
        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.sourceType);

        // The cover URL is added only when gzdpDrama is set; other items carry no cover property.
        if (dramaItem.gzdpDrama != null) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.getCoverUrl());
        }

        json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.getProgress());

        // sourceType values 1, 2 and 3 each add one fixed property; since sourceType holds one
        // value, at most one of these three blocks runs, and any other value adds nothing.
        if (dramaItem.sourceType == 1) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        if (dramaItem.sourceType == 2) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        if (dramaItem.sourceType == 3) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // All three DataCenter reads below go through the same Companion and getInstance.
        DataCenter.Companion dataCenterCompanion = DataCenter.Companion;

        // When the cached profile is null, everything inside this block is skipped, including the
        // finished counts that come from dramaItem rather than the profile.
        UserProfileData profileData = dataCenterCompanion.getInstance().getDramaIndexByCache();
        if (profileData != null) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), profileData.currMovieTicket);

            if (profileData.balanceInfo != null) {
                // Balance is passed through DecimalMath.formatDecimal before being put, so the
                // event holds its formatted result rather than the raw double.
                double balance = profileData.balanceInfo.balance;
                json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), DecimalMath.formatDecimal(balance));
            }

            // Both view-episode totals depend on userStatisticalData being present; either both
            // are sent or neither.
            if (profileData.userStatisticalData != null) {
                json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), profileData.userStatisticalData.totalViewEpisode);
                json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), profileData.userStatisticalData.totalFinishViewEpisode);
            }

            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), profileData.userExp);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), profileData.userLevel);

            // These two values come from dramaItem but are only reached when the profile cache is
            // non-null.
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.getFinishedCount());
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.getMaxFinishedIndex());

            String localKey = dramaItem.localKey;
            // TextUtils.isEmpty covers both null and "", so an item without a local key sends no
            // such property.
            if (!TextUtils.isEmpty(localKey)) {
                json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), localKey);
            }
        }

        int taskId = dataCenterCompanion.getInstance().getLevelOf(dramaItem);
        // Only positive levels are sent; 0 or a negative result from getLevelOf leaves the
        // property out.
        if (taskId > 0) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), taskId);
        }

        int withdrawGuideDays = dataCenterCompanion.getInstance().readWithdrawGuideDays();
        // Same rule as the level: a days value of 0 or less is omitted.
        if (withdrawGuideDays > 0) {
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), withdrawGuideDays);
        }

        return json;
    }

    /**
     * 查看时长
     */
    public static void trackViewDuration(DramaItem dramaItem, String moduleName, int moduleOrder,
                                         String searchKeywords, long viewTime) {
        // Event 4, adding viewTime as a long on top of the base properties.
        try {
            JSONObject json = buildBaseJson(4, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), viewTime);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 广告收益
     */
    public static void trackAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder,
                                   String searchKeywords, double adEcpmNumber) {
        try {
            // Event 9; Android's JSONObject.put(String, double) throws JSONException for NaN or
            // infinite values, so such an ecpm drops the whole event.
            JSONObject json = buildBaseJson(9, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder,
                                              String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            // Event 7 with the red packet price and type, both kept as strings.
            JSONObject json = buildBaseJson(7, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), redpacketPrice);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleTap(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 8 with no extra properties.
            JSONObject json = buildBaseJson(8, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupClick(DramaItem dramaItem, String moduleName, int moduleOrder,
                                       String searchKeywords, String popName, String popButton) {
        try {
            // Event 51 with popName and popButton but no ecpm; trackPopupAdClick and
            // trackPopupDetail share this number and add ecpm.
            JSONObject json = buildBaseJson(51, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popButton);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 弹窗收益
     */
    public static void trackPopupEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                      String popName, String ecpm) {
        try {
            // Event 50 with popName and ecpm; trackPopupName and trackPopupShow also use 50.
            JSONObject json = buildBaseJson(50, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupAdClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                         String popName, String popButton, String ecpm) {
        try {
            // Event 51 carrying popName, popButton and ecpm together; each is put even when null,
            // in which case put leaves that key out.
            JSONObject json = buildBaseJson(51, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popButton);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupName(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords,
                                      String popName) {
        try {
            // Event 50 with popName alone.
            JSONObject json = buildBaseJson(50, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupShow(TrackData track50Data) {
        // A null track50Data throws NullPointerException, which this catch does not handle, so it
        // reaches the caller.
        try {
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem dramaItem = track50Data.dramaItem;

            String popName = track50Data.popName;
            String popButton = track50Data.popButton;
            boolean isVisible = track50Data.isVisible;
            int status = track50Data.status;

            JSONObject json = buildBaseJson(50, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            // Unlike trackPopupClick, an empty popButton here is left out instead of being put as
            // an empty string.
            if (!TextUtils.isEmpty(popButton)) {
                json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popButton);
            }
            // isVisible and status are always put, so a caller that never set them sends false and
            // 0.
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), isVisible);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), status);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPopupDetail(Track51Data track51Data) {
        // A null track51Data throws NullPointerException, which escapes this catch.
        try {
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem dramaItem = track51Data.dramaItem;

            String popName = track51Data.popName;
            String popButton = track51Data.popButton;
            boolean isVisible = track51Data.isVisible;
            int status = track51Data.status;
            String ecpm = track51Data.ecpm;

            JSONObject json = buildBaseJson(51, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);

            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popName);
            // ecpm is put without a check; when the caller never set it, put with null leaves the
            // key out.
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), ecpm);

            if (!TextUtils.isEmpty(popButton)) {
                json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), popButton);
            }
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), isVisible);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), status);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * APP-页面放弃 (52)
     */
    public static void trackQuitState(DramaItem dramaItem, String moduleName, int moduleOrder,
                                      String searchKeywords, String quitState) {
        try {
            // Event 52 adding quitState as a string.
            JSONObject json = buildBaseJson(52, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), quitState);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageEnter(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            // Event 1; there is no search argument, and the null passed here leaves that key out.
            JSONObject json = buildBaseJson(1, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageLeave(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            // Event 2, mirroring trackPageEnter.
            JSONObject json = buildBaseJson(2, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Unlike the other methods, this reads dramaItem.sortKey directly, so dramaItem must be
     * non-null or a NullPointerException escapes the JSONException catch.
     */
    public static void trackItemStatus(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject json = buildBaseJson(5, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);

            // 拓展属性
            json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), dramaItem.sortKey);

            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 观影券变动 (6)
     */
    public static void trackTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder,
                                          String searchKeywords, UserProfile movieTicketBalanceBean) {
        try {
            // Event 6; each award field equal to -1 is left out, so with awardMovieTicket 5,
            // awardBalance -1 and awardExp 10 only the ticket and exp properties are added.
            JSONObject json = buildBaseJson(6, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);

            // A null bean sends the event with base and item properties only.
            if (movieTicketBalanceBean != null) {
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardMovieTicket);
                }
                if (movieTicketBalanceBean.awardBalance != -1) {
                    json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1) {
                    json.put(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), movieTicketBalanceBean.awardExp);
                }
            }

            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleShow(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 3 with no extra properties.
            JSONObject json = buildBaseJson(3, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleSwipe(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 56 with no extra properties.
            JSONObject json = buildBaseJson(56, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleAction(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 58 with no extra properties.
            JSONObject json = buildBaseJson(58, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleClose(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 54 with no extra properties.
            JSONObject json = buildBaseJson(54, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleRefresh(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 59 with no extra properties.
            JSONObject json = buildBaseJson(59, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    public static void trackModuleExpose(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            // Event 57 with no extra properties.
            JSONObject json = buildBaseJson(57, li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendToSensors(json);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 发送至 神策
     */
    private static void sendToSensors(final JSONObject json) {
        // Every call passes the same arguments for the event name, so the numeric type put in
        // buildBaseJson is what tells events apart in the SDK.
        SensorsDataAPI.sharedInstance().track(li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}), json);
        if (FeatureFlags.getFlagGolf()) {
            // 调试用的格式化内容，构建后未输出
            li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});
            String msg = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());
        }
    }
}
