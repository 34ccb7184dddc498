package unnamed;

/**
 * 新用户红包弹窗已展示
 */
public class NewUserRedPocketShowEvent {
}
