// Stand-in for the Tongdun risk SDK's callback (see TDRisk.java).
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
