// Stand-in for the Kuaishou content SDK's tube (short drama) side, which is not served: how a tube
// page is set up. The free and unlock episode counts are kept (they lock episodes). The title bar and
// user options have no effect on the plain pages here, which always hand a tapped tube and a locked
// episode to the PageInteractListener (as the two disable options ask).
package com.kwad.sdk.api.tube;

public final class KSTubeParam {
    public int freeEpisodeCount;
    public int unlockEpisodeCount;

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        this.freeEpisodeCount = count;
        return this;
    }

    public KSTubeParam setUnlockEpisodeCount(int count) {
        this.unlockEpisodeCount = count;
        return this;
    }

    public KSTubeParam setShowTitleBar(boolean show) {
        return this;
    }

    public KSTubeParam setUserId(String userId) {
        return this;
    }

    public KSTubeParam setUserName(String userName) {
        return this;
    }

    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        return this;
    }

    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) {
        return this;
    }
}
