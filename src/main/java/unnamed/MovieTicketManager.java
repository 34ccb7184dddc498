/*
 * Decides from a scene code whether a movie ticket applies and checks DataCenter's remaining
 * count. It spends a ticket through DataCenter's award request and opens the ticket page. It keeps
 * no state of its own.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.drama.a.style.CPOnSPage;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 观影券：哪些场景用观影券解锁（弱网赚钱的 1102、1103、1104 场景，同 CanUserMovieTicketLambda），
 * 有券时用券领奖励，新用户在这些场景打开券的广告页
 */
public class MovieTicketManager {
    private static final MovieTicketManager INSTANCE = new MovieTicketManager();

    public static MovieTicketManager getInstance() {
        return INSTANCE;
    }

    public boolean isTicketCode(int code) {
        return UserUtil.INSTANCE.isCode1102(code) || UserUtil.INSTANCE.isCode1103(code) || UserUtil.INSTANCE.isCode1104(code);
    }

    /** 券场景且手上还有观影券 */
    public boolean isTicketAvailable(int code) {
        // Both conditions must hold: the code is a ticket scene, and the request count is above
        // zero.
        return isTicketCode(code) && DataCenter.Companion.getInstance().getRequestCount() > 0;
    }

    /** 用券领奖励：领到的金额交给 callback，失败时不回调 */
    public void useMovieTicket(Function1<Double, Unit> callback) {
        // Only awardBalance is passed to the callback; the rest of the award is dropped. The error
        // lambda just returns Unit.
        DataCenter.Companion.getInstance().receiveAward(award -> callback.invoke(award.awardBalance), message -> Unit.INSTANCE);
    }

    /** 打开该广告位的券页面 */
    public void show(Activity activity, String positionId) {
        CPOnSPage.Companion.openDefault(activity, positionId, null);
    }
}
