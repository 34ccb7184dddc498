package unnamed;

/**
 * 奖励弹窗已展示
 */
public class AwardDialogShowEvent {
}
