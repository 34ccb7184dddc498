/*
 * Callback interface that receives the ConfigResponse once configuration content is obtained.
 */
package unnamed;

public interface ResultListener3 {

    /**
     * 获取到配置内容时的回调
     */
    void onResult(ConfigResponse content);
}
