/*
 * Non-instantiable holder with no members; its private constructor keeps outside code from
 * creating it.
 */
package unnamed;

public final class Holder
{

  private Holder()
  {
  }
}
