/*
 * Callback that delivers a string result and, separately, a request to finish the Activity.
 */
package unnamed;

public interface ResultListener2 {
    public void onResult(String result);//返回结果

    public void onFinishActivity();//结束Activity
}
