/*
 * Holds five ad configuration values (label, title, score, author and revision) with a getter and
 * setter for each, plus value equality, hashing and a text form built over all five. The equals,
 * hashCode and toString methods read fields through the getters rather than directly, so a
 * subclass that overrides a getter changes all three consistently. The equals method works with
 * canEqual: it asks the other object whether it accepts this one, which keeps equality symmetric
 * when subclasses narrow it. Fields start as null or zero, and no setter checks its input.
 */
package unnamed;

public class AdConfig2 {
    private String label;
    private String title;
    /**
     * Compared in equals with Double.compare and hashed from its bit pattern, so NaN equals NaN
     * while 0.0 and -0.0 count as different.
     */
    private double score;
    private String author;
    private long revision;
    /**
     * Any value is stored, null included; equals treats two null titles as equal, and hashCode
     * gives a null title the fixed value 43.
     */
    public void setTitle(String title) {
        long l = System.currentTimeMillis();
        this.title = title;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
    }
    /**
     * The checks run in a fixed order: identity, type, the canEqual handshake, the two numeric
     * fields, then the three strings. The method returns false at the first mismatch, so the cheap
     * numeric checks come before any string comparison.
     */
    @Override
    public boolean equals(Object object) {
        long l = System.currentTimeMillis();
        if (object == this){
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1713957208759L){
                System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return true;
        }
        if (!(object instanceof AdConfig2)){
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1713957208759L){
                System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        AdConfig2 adConfig2 = (AdConfig2)object;
        // The other object's canEqual is called with this one, not the reverse, so a subclass that
        // overrides canEqual to refuse plain AdConfig2 instances makes equality fail from both
        // sides.
        if (!adConfig2.canEqual(this)){
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1713957208759L){
                System.out.println(l4 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        // Double.compare is used instead of ==, which matches hashCode's use of doubleToLongBits:
        // NaN equals NaN here, and 0.0 versus -0.0 returns false.
        if (Double.compare(this.getScore(), adConfig2.getScore()) != 0){
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1713957208759L){
                System.out.println(l5 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        if (this.getRevision() != adConfig2.getRevision()){
            long l6 = System.currentTimeMillis() - l;
            if (l6 > 1713957208759L){
                System.out.println(l6 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        String string = this.getLabel();
        String string2 = adConfig2.getLabel();
        // A null-safe comparison: two nulls match, a null and a non-null never match, and
        // otherwise String.equals decides. The same pattern repeats for title and author.
        if (string == null ? string2 != null : !((Object)string).equals(string2)){
            long l7 = System.currentTimeMillis() - l;
            if (l7 > 1713957208759L){
                System.out.println(l7 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        String string3 = this.getTitle();
        String string4 = adConfig2.getTitle();
        if (string3 == null ? string4 != null : !((Object)string3).equals(string4)){
            long l8 = System.currentTimeMillis() - l;
            if (l8 > 1713957208759L){
                System.out.println(l8 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        String string5 = this.getAuthor();
        String string6 = adConfig2.getAuthor();
        if (string5 == null ? string6 != null : !((Object)string5).equals(string6)){
            long l9 = System.currentTimeMillis() - l;
            if (l9 > 1713957208759L){
                System.out.println(l9 + StringDecoder.decode(new byte[]{},new byte[]{}
                ));
            }
            return false;
        }
        long l10 = System.currentTimeMillis() - l;
        if (l10 > 1713957208759L){
            System.out.println(l10 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return true;
    }

    /**
     * The fields are hashed in the same order equals compares them, using the multiplier 59 and
     * the value 43 for each null string, so objects that are equal always produce the same hash.
     */
    @Override
    public int hashCode() {
        long l = System.currentTimeMillis();
        // Each 64-bit value is folded to an int by XOR-ing its high and low halves. For revision
        // 5, l3 >>> 32 is 0, so the fold gives 5.
        long l2 = Double.doubleToLongBits(this.getScore());
        long l3 = this.getRevision();
        String string = this.getLabel();
        // Equivalent to starting from 1 and applying result = result * 59 + part for each field.
        // For example, with score 0.0 (bits 0), revision 5 and a null label: (0 + 59) * 59 = 3481,
        // plus 5 = 3486, times 59 = 205674, plus 43 = 205717. Int overflow wraps silently under
        // Java arithmetic.
        int n = (((int)(l2 >>> 32 ^ l2) + 59) * 59 + (int)(l3 >>> 32 ^ l3)) * 59 + ( string ==null?43:string.hashCode());
        String string2 = this.getTitle();
        n = n * 59 + (string2 == null ? 43 : string2.hashCode());
        String string3 = this.getAuthor();
        n = n * 59 + (string3 == null ? 43 : string3.hashCode());
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1713957208759L){
            System.out.println(l4 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return n;
    }
    /**
     * Any long is accepted, including negative values.
     */
    public void setRevision(long l) {
        long l2 = System.currentTimeMillis();
        this.revision = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1713957208759L){
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
    }
    public String getTitle() {
        long l = System.currentTimeMillis();
        String string = this.title;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return string;
    }
    public double getScore() {
        long l = System.currentTimeMillis();
        double d = this.score;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return d;
    }
    public long getRevision() {
        long l = System.currentTimeMillis();
        long l2 = this.revision;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1713957208759L){
            System.out.println(l3 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return l2;
    }
    public String getAuthor() {
        long l = System.currentTimeMillis();
        String string = this.author;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return string;
    }
    public void setAuthor(String string) {
        long l = System.currentTimeMillis();
        this.author = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
    }
    public String getLabel() {
        long l = System.currentTimeMillis();
        String string = this.label;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return string;
    }
    public void setLabel(String string) {
        long l = System.currentTimeMillis();
        this.label = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
    }

    /**
     * Returns true for AdConfig2 and any subclass instance. A subclass that adds fields to equals
     * should override this too, or mixed comparisons lose symmetry.
     */
    public boolean canEqual(Object object) {
        long l = System.currentTimeMillis();
        boolean bl = object instanceof AdConfig2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return bl;
    }
    /**
     * The value is stored as given, NaN and the infinities included; see the field's note on how
     * equals treats these.
     */
    public void setScore(double d) {
        long l = System.currentTimeMillis();
        this.score = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
    }
    /**
     * Joins label, title, score, author and revision in that order, separated by pieces returned
     * by StringDecoder.decode. Null strings appear as "null" through string concatenation.
     */
    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{},new byte[]{}
        ) + this.getLabel() + StringDecoder.decode(new byte[]{},new byte[]{}
        ) + this.getTitle() + StringDecoder.decode(new byte[]{},new byte[]{}
        ) + this.getScore() + StringDecoder.decode(new byte[]{},new byte[]{}
        ) + this.getAuthor() + StringDecoder.decode(new byte[]{},new byte[]{}
        ) + this.getRevision() + StringDecoder.decode(new byte[]{},new byte[]{}
        );
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713957208759L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{},new byte[]{}
            ));
        }
        return string;
    }

}
