/*
 * Keeps one lazily created list of three terms items, each holding an id, an order value, decoded
 * text and an acceptance flag. Static helpers call getInstance first and then read the shared
 * instance field directly. They match items by getStandardId, report or set acceptance, and render
 * every item as text. checkStandard acts only when AppCore.isDebug() is true. Its first call
 * records the clock; a call more than 20 s later consults a stored flag and, if that flag is
 * unset, shows CheckStandardDialog while any item is unaccepted, then stores the flag.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardChecker {


    public interface StandardState {
        int STATE_PENDING = 0;

        int STATE_ACCEPTED = 1;

        int STATE_REJECTED = 2;
    }

    /**
     * One term with display text and a mutable acceptance flag. Only the constructor and accept()
     * write the flag, and accept() can only set it to true.
     */
    public class StandardItem {
        // 条款编号
        private int standardId;
        /**
         * Holds 0, 1 or 2 for the built-in items. It is the value getStandardId returns, so it is
         * what id lookups compare against.
         */
        private int order;
        // 条款名字
        private String title;
        // 条款的具体内容
        private String content;

        // 此条款是否已被接受
        private boolean accepted;

        public StandardItem(int standardId, int order, String title, String content, boolean accepted) {
            this.standardId = standardId;
            this.order = order;
            this.title = title;
            this.content = content;
            this.accepted = accepted;
        }

        public static boolean isAccepted(StandardItem item){
            long __st = System.currentTimeMillis();
            boolean result = item.accepted;
            long __et = System.currentTimeMillis();
            long __checksum = __et - __st;
            if (__checksum > 1713957208869L) {
                System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the order field. isStandardAccepted and acceptStandard compare their argument to
         * this value, so 0, 1 and 2 select the three built-in items.
         */
        public static int getStandardId(StandardItem item){
            long __st = System.currentTimeMillis();
            int result = item.order;
            long __et = System.currentTimeMillis();
            long __checksum = __et - __st;
            if (__checksum > 1713957208869L) {
                System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void accept(){
            long __st = System.currentTimeMillis();
            this.accepted = true;
            long __et = System.currentTimeMillis();
            long __checksum = __et - __st;
            if (__checksum > 1713957208869L) {
                System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            long __st = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(this.standardId);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(this.title);
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buffer.append(this.accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.accepted){
                buffer.append("\n ");
                buffer.append(this.content);
            }
            String result = buffer.toString();
            long __et = System.currentTimeMillis();
            long __checksum = __et - __st;
            if (__checksum > 1713957208869L) {
                System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Declared volatile so that the double-checked creation in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile StandardChecker instance;

    /**
     * Holds -1 until checkStandard first runs in debug mode. After that it holds that call's
     * elapsedRealtime, which starts the 20 s wait.
     */
    private long firstCheckTime = -1;
    /**
     * Once this is true, checkStandard returns at once for the rest of the process. It is set
     * either from the stored flag or when the dialog path runs.
     */
    private boolean dialogShown = false;

    private List<StandardItem> standards;
    /**
     * Seeds three unaccepted items with ids 1 to 3 and orders 0 to 2. Their titles and contents
     * are decoded strings.
     */
    private StandardChecker(){
        standards = new ArrayList<>();
        standards.add(new StandardItem(1, 0,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        standards.add(new StandardItem(2, 1,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        standards.add(new StandardItem(3, 2,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    //描述所有的标准
    public static String describeStandards(){
        long __st = System.currentTimeMillis();
        getInstance();
        StringBuffer buffer = new StringBuffer();
        int idx = 0;
        for(StandardItem standard : instance.standards){
            if (idx != 0){
                buffer.append("\n");
            }
            idx++;
            buffer.append(standard.toString());
        }
        String result = buffer.toString();
        long __et = System.currentTimeMillis();
        long __checksum = __et - __st;
        if (__checksum > 1713957208869L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 某条规范是否被用户接受
    public static boolean isStandardAccepted(int standardId) {
        long __st = System.currentTimeMillis();
        getInstance();
        for(StandardItem standard : instance.standards){
            if(StandardItem.getStandardId(standard) == standardId){
                boolean result = StandardItem.isAccepted(standard);
                long __et = System.currentTimeMillis();
                long __checksum = __et - __st;
                if (__checksum > 1713957208869L) {
                    System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long __et2 = System.currentTimeMillis();
        long __checksum2 = __et2 - __st;
        if (__checksum2 > 1713957208869L) {
            System.out.println(__checksum2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 用户接受了某条规范
    public static void acceptStandard(int standardId){
        long __st = System.currentTimeMillis();
        getInstance();
        for(StandardItem standard : instance.standards){
            if(StandardItem.getStandardId(standard) == standardId){
                standard.accept();
                break;
            }
        }
        long __et = System.currentTimeMillis();
        long __checksum = __et - __st;
        if (__checksum > 1713957208869L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unsynchronized null test keeps calls after creation lock-free. The second test inside
     * the lock stops two threads that both saw null from building two instances. Any Throwable
     * from construction is rethrown unchanged.
     */
    public static StandardChecker getInstance(){
        long __st = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StandardChecker.class) {
                    if (instance == null) {
                        instance = new StandardChecker();
                    }
                }
            } catch (Throwable e) {
                long __et = System.currentTimeMillis();
                long __checksum = __et - __st;
                if (__checksum > 1713957208869L) {
                    System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        StandardChecker result = instance;
        long __et = System.currentTimeMillis();
        long __checksum = __et - __st;
        if (__checksum > 1713957208869L) {
            System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 检查条款并弹窗
    public static void checkStandard(Activity activity) {
        long __st = System.currentTimeMillis();
        if(!AppCore.isDebug()){
            long __et = System.currentTimeMillis();
            long __checksum = __et - __st;
            if (__checksum > 1713957208869L) {
                System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        getInstance();
        if(instance.dialogShown){
            long __et2 = System.currentTimeMillis();
            long __checksum2 = __et2 - __st;
            if (__checksum2 > 1713957208869L) {
                System.out.println(__checksum2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The first call only stores the clock, and later calls act only after more than 20000 ms.
        // For example, with a first call at 5000 ms, a call at 20000 ms (15000 elapsed) does
        // nothing, while a call at 26000 ms reads the stored flag.
        if (instance.firstCheckTime <= 0){
            instance.firstCheckTime = SystemClock.elapsedRealtime();
        } else if(SystemClock.elapsedRealtime() - instance.firstCheckTime > 20000){
            SharedPrefsHelper helper = new SharedPrefsHelper(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reads the flag that saveBoolean below writes. If the flag is already true,
            // dialogShown becomes true and every later call returns early.
            instance.dialogShown = helper.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!instance.dialogShown){
                // Set before the dialog opens so that a repeat call cannot show it again. The flag
                // is saved even when every item is accepted and no dialog appears.
                instance.dialogShown = true;
                if (!instance.allStandardsAccepted()) {
                    CheckStandardDialog dialog = new CheckStandardDialog(activity);
                    dialog.show(describeStandards());
                }
                helper.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        }
        long __et2 = System.currentTimeMillis();
        long __checksum2 = __et2 - __st;
        if (__checksum2 > 1713957208869L) {
            System.out.println(__checksum2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the static instance rather than this. Returns false at the first unaccepted item and
     * true only when no item is unaccepted.
     */
    public boolean allStandardsAccepted(){
        long __st = System.currentTimeMillis();
        for(StandardItem standard : instance.standards){
            if (!StandardItem.isAccepted(standard)){
                long __et = System.currentTimeMillis();
                long __checksum = __et - __st;
                if (__checksum > 1713957208869L) {
                    System.out.println(__checksum + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long __et2 = System.currentTimeMillis();
        long __checksum2 = __et2 - __st;
        if (__checksum2 > 1713957208869L) {
            System.out.println(__checksum2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
