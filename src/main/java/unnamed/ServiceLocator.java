package unnamed;

/**
 * 模块注册表的另一个名字（同一张表）
 */
public class ServiceLocator extends ModuleManager {
}
