/*
 * Keeps a mirror list of every registered observer next to Observable's own registry, so callers
 * can read them through getObservers. The add and delete overrides change both registries together
 * under this object's lock, so the two stay aligned. notifyObservers marks the object changed
 * before delegating, so every call actually delivers its data to each observer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 当前 {@link Observable} 的已注册观察者列表
 */
public class ObserverRegistry extends Observable {

    /**
     * 注册为观察者的实例列表
     */
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.addObserver also ignores an observer it already holds, so the superclass
        // registry and the mirror list hold the same single entries.
        super.addObserver(observer);
        if (observer == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // 已经存在观察者列表中的不会被重复添加
        if (!observers.contains(observer)) observers.add(observer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Because duplicates are never added, removing the first occurrence is enough to drop the
        // observer from the mirror.
        observers.remove(observer);
    }

    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取注册的观察者列表
     *
     * @return 观察者列表
     */
    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the live backing list, not a copy, without taking the lock, so edits made by the
        // caller skip the superclass registry.
        List<Observer> result = observers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void notifyObservers(Object data) {
        long currentTimeMillis = System.currentTimeMillis();
        // 调用父类的notifyObservers()方法之前,记得一定先setChanged()
        // 否则观察者不会收到消息
        setChanged();
        // Observable checks and clears the changed flag, then calls update on each observer
        // outside the lock, so observers added during delivery miss this round.
        super.notifyObservers(data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
