package unnamed;

public interface LoadErrorListener extends BaseCallback
{
    void onResult(AdView2 p0);
}
