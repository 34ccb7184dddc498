/*
 * A link in a chain of responsibility: each handler checks a position itself and otherwise defers
 * to the next handler set through setNext.
 */
package unnamed;

import android.content.Context;

/**
 * 链式处理器基类
 * <p>持有下一个处理器；当前处理器无法处理时交给下一个处理器。
 */
public abstract class ChainedAdHandler implements ChainHandler {
    public ChainHandler nextHandler;
    
    @Override
    public void setNext(ChainHandler next) {
        this.nextHandler = next;
    }
    
    @Override
    public ChainHandler getNext() {
        return nextHandler;
    }
    
    /**
     * Returns true at the first handler whose canHandle accepts; the last link, having no next,
     * returns false. For example, if A rejects and B accepts, A returns true through B.
     */
    @Override
    public boolean isAvailable(Context context, String position) {
        // 如果当前处理器可以处理该位置，返回true
        if (canHandle(context, position)) {
            return true;
        }
        
        // 否则，传递给下一个处理器
        return nextHandler != null && nextHandler.isAvailable(context, position);
    }
    
    /**
     * 判断当前处理器是否可以处理该位置
     */
    public abstract boolean canHandle(Context context, String position);
}
