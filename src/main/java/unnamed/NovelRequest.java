package unnamed;

/**
 * 小说内容的加载请求：内容配置取回后交给小说加载器；加载失败时回调给它的监听。
 */
public final class NovelRequest {

    private final BaseCallback targeting;

    public NovelRequest(BaseCallback targeting) {
        this.targeting = targeting;
    }

    public BaseCallback getTargeting() {
        return targeting;
    }
}
