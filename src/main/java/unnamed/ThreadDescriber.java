/*
 * Formats a Thread as "Thread: " plus its name; a non-Thread argument throws ClassCastException.
 */
package unnamed;

public class ThreadDescriber implements Formatter { // 输出每个线程的信息

    @Override
    public String format(Object data) {
        Thread thread = (Thread) data;
        return new StringBuffer("Thread: ").append(thread.getName()).toString(); // 线程：线程名
    }
}
