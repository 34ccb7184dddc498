/*
 * Makes Feed a PluginInfo kind whose Impl reuses DefaultPluginInfo unchanged.
 */
package unnamed;

public interface Feed extends PluginInfo {

    final class Impl extends PluginInfo.DefaultPluginInfo implements Feed {

    }
}
