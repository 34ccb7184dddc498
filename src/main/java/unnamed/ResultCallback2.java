/*
 * A callback with separate success and error notifications, neither carrying data.
 */
package unnamed;

public interface ResultCallback2
{
    void success();
    void error();
}
