package unnamed;

/** The content SDK's entry module, one of the plug-ins ModuleRegistry loads and starts. */
public interface EntryImpl extends PluginInfo {
}
