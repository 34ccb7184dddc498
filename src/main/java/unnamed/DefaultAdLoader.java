/*
 * Empty implementation of AdLoader3 that adds no fields or methods of its own.
 */
package unnamed;

public class DefaultAdLoader implements AdLoader3 {
}
