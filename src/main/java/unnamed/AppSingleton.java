/*
 * Exposes one shared AppSingleton, built when the nested holder class is first initialized, so
 * creation waits until the first getInstance call.
 */
package unnamed;

public class AppSingleton extends BaseConfig
{
    public static AppSingleton getInstance()
    {
        return InstanceHolder.getInstance();
    }

    private AppSingleton()
    {
    }

    public static class InstanceHolder
    {
        private static final AppSingleton INSTANCE = new AppSingleton();

        private InstanceHolder()
        {
        }

        public static AppSingleton getInstance()
        {
            return INSTANCE;
        }
    }

}
