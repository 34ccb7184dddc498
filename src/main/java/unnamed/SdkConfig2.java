/*
 * Plain mutable holder for an enabled flag, URL, host and app key.
 */
package unnamed;

public class SdkConfig2
{
    public boolean enabled;
    public String url;
    public String host;
    public String appKey;
}
