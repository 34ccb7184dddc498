package unnamed;

public interface Feed extends PluginInfo {

    final class Impl extends PluginInfo.Impl implements Feed {

    }
}
