package unnamed;

/** A WeChat pay order, as WeChatPayHelper puts it into the SDK's PayReq. */
public class PayParams {
    /**
     * Every field is a string and stays null until filled.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
