/*
 * Wraps a single key string with value semantics so it can serve as a map key or set element.
 * equals and hashCode both read the key through getKey, so two AdKey objects whose strings are
 * equal, or both null, are interchangeable. toString places the key between two decoded pieces.
 */
package unnamed;

public class AdKey {
    /**
     * Starts null until setKey is called; equality and hashing follow its current value.
     */
    private String key;

    /**
     * Same order as AdInfo2: identity, type, the two-way canEqual, then the null-safe key
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        long _jmTimer = System.currentTimeMillis();
        if (o == this) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957209152L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return true;
        }
        if (!(o instanceof AdKey)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957209152L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        AdKey other = (AdKey)o;
        // Asking the other object keeps equality symmetric if a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957209152L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        // Two null keys count as equal; a null and a non-null do not.
        Object this$key = getKey(), other$key = other.getKey();
        if ((this$key == null) ? (other$key != null) : ! this$key.equals(other$key)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957209152L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        long _jmCost2 = System.currentTimeMillis() - _jmTimer;
        if (_jmCost2 > 1713957209152L)
            System.out.println(_jmCost2 + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return true;
    }

    /**
     * Must agree with equals, which compares only the key. A null key gives 1 * 59 + 43 = 102, and
     * the key "a" gives 59 + 97 = 156.
     */
    @Override
    public int hashCode() {
        long _jmTimer = System.currentTimeMillis();
        int result = 1;
        Object $key = getKey();
        result = result * 59 + (($key == null) ? 43 : $key.hashCode());
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957209152L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return result;
    }

    public String getKey() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.key;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957209152L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    /**
     * Changing the key of an instance already stored in a hash-based collection leaves it under
     * the old hash, where lookups by the new key miss it.
     */
    public void setKey(String key) {
        long _jmTimer = System.currentTimeMillis();
        this.key = key;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957209152L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    /**
     * True for AdKey and any subclass, false for null.
     */
    public boolean canEqual(Object other) {
        long _jmTimer = System.currentTimeMillis();
        boolean bool = other instanceof AdKey;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957209152L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return bool;
    }

    /**
     * A null key is rendered as the text null by string concatenation.
     */
    @Override
    public String toString() {
        long _jmTimer = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getKey() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }
        );
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957209152L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }
}
