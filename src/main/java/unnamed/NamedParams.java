/*
 * Holds a name and a string parameter map, both final; the map is stored and returned by
 * reference, not copied.
 */
package unnamed;

import java.util.Map;

public class NamedParams {
  private final String name;
  private final Map<String, String> params;

  public NamedParams(String name, Map<String, String> params) {
    this.name = name;
    this.params = params;
  }

  public Map<String, String> getParams() {
    return params;
  }

  public String getName() {
    return name;
  }
}
