/*
 * Wraps IntervalTimer so that it restarts itself after each finished round, either without end or
 * until a given number of rounds have run, and reports the rounds left through onRoundFinished. A
 * running flag, set only by start and cleared by pause, cancel, reset and clearRunning, makes a
 * second start a no-op while the timer runs. onFinish drives the cycle: it calls resetTimer, which
 * calls reset and then start, so reset clears the flag before start sets it again.
 */
package unnamed;

public class LimitedCountDownTimer extends IntervalTimer {
    /** 无限制次数*/
    public static final int INFINITE_COUNT = Integer.MAX_VALUE;
    /** 剩余次数*/
    private int remainingCount;

    /**
     * Shared by the synchronized overrides; start returns early while it is true.
     */
    private boolean running = false;

    /**
     * 方便初始化无限timer
     * @param millisInFuture  总递减量
     * @param countDownInterval 递减间隔
     *
     */
    public LimitedCountDownTimer(long millisInFuture, long countDownInterval) {
        // Delegates with INFINITE_COUNT, so rounds keep restarting until cancel, pause or reset
        // stops them.
        this(millisInFuture, countDownInterval, INFINITE_COUNT);
    }

    /**
     *
     * @param millisInFuture  总递减量
     * @param countDownInterval 递减间隔
     * @param countDownCount 递减次数，INFINITE_COUNT为无限，正整数有效
     */
    public LimitedCountDownTimer(long millisInFuture, long countDownInterval, int countDownCount) {
        super(millisInFuture, countDownInterval);
        // A count of 3 runs three rounds: onFinish reports 2, then 1, then 0 and stops.
        remainingCount = countDownCount;
    }

    private void resetTimer() {
        long startTime = System.currentTimeMillis();
        try{
        // reset must come first because it clears the running flag; otherwise the following start
        // would return early and the next round would not begin.
        reset();
        start();
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    final synchronized public IntervalTimer start() {
        long startTime = System.currentTimeMillis();
        try{
        // Keeps a second start from calling super.start while the timer already runs.
        if(running){
            return this;
        }
        running = true;
        return super.start();
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    /**
     * Only clears the flag and does not stop the timer; onFinish calls it after the last round.
     */
    public void clearRunning(){
        long startTime = System.currentTimeMillis();
        try{
        running = false;
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    /**
     * Clearing the flag after super.cancel lets a later start run again.
     */
    @Override
    final synchronized public void cancel() {
        long startTime = System.currentTimeMillis();
        try{
        super.cancel();
        running = false;
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    final synchronized public void reset() {
        long startTime = System.currentTimeMillis();
        try{
        super.reset();
        running = false;
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    /**
     * Clears the flag before pausing so that a later start or resume is not skipped.
     */
    @Override
    final public synchronized IntervalTimer pause() {
        long startTime = System.currentTimeMillis();
        try{
        running = false;
        return super.pause();
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    public void restart() {
        long startTime = System.currentTimeMillis();
        try{
        pause();
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    /**
     * Goes through start, so it does nothing while the running flag is set.
     */
    public void resume() {
        long startTime = System.currentTimeMillis();
        try{
        start();
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    @Override
    final public void onFinish(long countdownInterval) {
        long startTime = System.currentTimeMillis();
        try{
        // INFINITE_COUNT is checked before the decrement, so an unlimited timer keeps that value
        // and reports INFINITE_COUNT every round.
        if(remainingCount == INFINITE_COUNT){
            resetTimer();
            onRoundFinished(INFINITE_COUNT);
            return;
        }
        // The finished round is counted before the check, so with 1 left the count drops to 0 and
        // the timer stops instead of restarting.
        remainingCount--;
        if(remainingCount > 0){
            resetTimer();
            onRoundFinished(remainingCount);
        } else {
            // The flag is cleared only after this callback, so a start called from inside
            // onRoundFinished(0) returns early.
            onRoundFinished(0);
            clearRunning();
        }
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}

    /** 每轮结束回调，参数为剩余次数*/
    public void onRoundFinished(int remainingCount){
        // Empty by default; a subclass can override it, where 0 means the last round ended and
        // INFINITE_COUNT means the timer is unlimited.
        long startTime = System.currentTimeMillis();
        try{
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}
    /**
     * Empty here; a subclass can override it to react to each tick.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        try{
    } finally {
	long endTime = System.currentTimeMillis();
	long taskTime = endTime - startTime;
	if(taskTime > 1713957208525l){
	System.out.println(taskTime +  StringDecoder.their(new byte[] {}, new byte[] {}));
	    
    } 
	  }
}
}
