/*
 * Plain holder of a byte offset and a compressed flag.
 */
package unnamed;

public class SeekInfo {
    public long offset;
    public boolean compressed;

}
