/*
 * Inherits UrlBuilder's helpers and adds decorate, which hands the JSON and the app context to
 * attachDeviceInfo.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 请求地址与设备信息参数：UrlBuilder 的各项，加上 decorate
 */
public class DeviceInfoHelper extends UrlBuilder {

    /** 给数据加上设备信息并包一层 */
    public static JSONObject decorate(JSONObject json) {
        return attachDeviceInfo(json, AppContextHolder.getContext());
    }
}
