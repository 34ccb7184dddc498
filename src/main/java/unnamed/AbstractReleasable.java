/*
 * Abstract base that joins the ContentListener contract while adding no members of its own.
 */
package unnamed;

public abstract class AbstractReleasable implements ContentListener{

}
