package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController2 {

    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_32 = 32;
    private static final int FLAG_256 = 256;
    private static final int FLAG_64 = 64;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1 = 1;
    private static final int FLAG_2048 = 2048;
    @Deprecated
    public static final String DEFAULT_LOG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context;
    private long loadStartTime;
    public String adSourceKey;
    private String activePositionId;
    private String adPositionTypeName;
    private AdLoaderChain adChain;


    /**
     * Handles a failed load: forwards the error, logs it and reports the failure.
     */
    public static class BidLoadCallback implements PositionConfigCallback {
        private final AdLoadController2 owner;
        private final String adPosName;
        private BidLoadCallback(AdLoadController2 owner, String adPosName) {
            this.owner = owner;
            this.adPosName = adPosName;
        }
        @Override
        public void onConfigError(int exitcode, String reason) {
            final long nowTime = System.currentTimeMillis();
            if (owner == null || owner.isLoading2()) {
                long thetime = System.currentTimeMillis() - nowTime;
                if (thetime > 1713957208745L) {
                    System.out.println(thetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getCallback(owner) != null) {
                getCallback(owner).onConfigError(exitcode, reason);
            }
            final long cardState = owner.getOrCreateEntry(adPosName).getTotal();
            if (exitcode == -2) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + exitcode + " " + reason + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.error(null, getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + exitcode + " " + reason);
            }
            final long time = SystemClock.uptimeMillis() - cardState;
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
            ItemRecord record = new ItemRecord();
            record.setRank(owner.hashCode());
            record.setPositionName(adPosName);
            record.setPositionKey(getPositionKey(owner));
            record.setSize(cardState);

            if (owner.isCached()) {
                record.setLoadStartMillis(getLoadStartTime(owner));
            } else {
                record.setLoadStartMillis(SystemClock.uptimeMillis());
            }
            if (owner.hasFlag4()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isCached()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isVisible()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            record.setTimeoutSeconds(exitcode);
            record.setTitle(reason);
            record.setStateBinary(owner.getStateBinary());
            if (getConfigProvider(owner) != null) {
                record.setResponseJson(getConfigProvider(owner).getResponseJson());
            }
            EventReporter.reportDetailed(record);
            EventReporter4.getInstance(getContext(owner)).reportAdRequest(3, getPositionKey(owner), "", "", reason);

            HandlerExecutor.postToMain(() -> owner.reportFailureMessage(reason));

            long thetime = System.currentTimeMillis() - nowTime;
            if (thetime > 1713957208745L) {
                System.out.println(thetime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


    }

}
