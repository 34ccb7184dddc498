/*
 * Holds two groups of integer on/off constants, both using 1 for on and 0 for off.
 */
package unnamed;

/**
 * 播放器常量：开关/状态值统一管理。
 */
public class PlayerConstants {

    /** SwitchState：开关用 1/0 */
    public interface SwitchState {
        int ENABLED = 1;
        int DISABLED = 0;
    }

    /** ToggleState：开为 1，关为 0 */
    public interface ToggleState {
        int ON = 1;
        int OFF = 0;
    }
}
