/*
 * Looks up the privacy text for one category on a background task. It parses a JSON asset into
 * PrivacyConfigBean entries, formats the first entry matching the category from its categoryOut
 * and content, and writes the result to an MMKV store. Nothing is scheduled when the user is
 * logged out or the category is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigSaver {

    public static void saveCategoryPrivacy(final String categoryName) {
        long startTime = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isLoggedOut()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208857L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty also treats null as empty, so a null category returns here and never
        // reaches the equals call inside the task.
        if (TextUtils.isEmpty(categoryName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713957208857L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The call returns right after scheduling, so the value may not be stored yet when
        // saveCategoryPrivacy returns.
        TaskExecutor.execute(() -> {
            long taskStartTime = System.currentTimeMillis();
            String json = ResourceUtils.readAssets2String(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (json != null) {
                try {
                    List<PrivacyConfigBean> privacyConfigBeans = JSON.parseArray(json, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : privacyConfigBeans) {
                        // Null entries are skipped, and equals is called on categoryName so a bean
                        // with a null categoryIn simply fails to match; the break stores only the
                        // first match.
                        if (bean != null && categoryName.equals(bean.categoryIn)) {
                            String privacyString = String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), bean.categoryOut, bean.content);
                            MmkvHelper.openStore(StringCipher.decrypt(new byte[]{}, new byte[]{})).encode(StringCipher.decrypt(new byte[]{}, new byte[]{}), privacyString);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or storing is printed and swallowed, and nothing
                    // is retried.
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1713957208857L) {
                System.out.println(taskElapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713957208857L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
