/*
 * Holds the identifying strings for one ad request (placement, oaid, device, extra, secondary and
 * country code) as mutable fields with getters and setters, and gives them value semantics. equals
 * and hashCode read all six fields through the getters in the same order. Two instances therefore
 * compare equal and hash alike only when every field matches under String equality, with null
 * matching only null. canEqual lets equals turn away a subclass that narrows equality, and
 * toString joins the six values in that same order between strings from StringDecoder.decode.
 */
package unnamed;

public class AdInfo2 {
    /**
     * Every field starts null and changes only through its setter. equals and hashCode read the
     * fields live, so changing one while the object sits in a hash-based set or map leaves it
     * filed under its old hash.
     */
    private String placementId;

    private String oaid;
    private String deviceId;
    private String extraId;
    private String secondaryId;
    private String countryCode;

    /**
     * Stores the reference as given, with no check. Null is accepted, and equals and hashCode
     * treat null as a value of its own.
     */
    public void setPlacementId(String placement_id) {
        long _jmTimer = System.currentTimeMillis();
        this.placementId = placement_id;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    /**
     * Checks run cheapest first: identity, then type, then the two-way canEqual call, then the
     * fields one by one, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        long _jmTimer = System.currentTimeMillis();
        if (o == this) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false here without reading any
        // field.
        if (!(o instanceof AdInfo2)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        AdInfo2 other = (AdInfo2)o;
        // The other object is asked, not this one, so a subclass that overrides canEqual to refuse
        // plain AdInfo2 keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        // Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise
        // String.equals decides. The remaining five fields repeat this pattern.
        Object this$countryCode = getCountryCode(), other$countryCode = other.getCountryCode();
        if ((this$countryCode == null) ? (other$countryCode != null) : ! this$countryCode.equals(other$countryCode)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$oaid = getOaid(), other$oaid = other.getOaid();
        if ((this$oaid == null) ? (other$oaid != null) : ! this$oaid.equals(other$oaid)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$secondaryId = getSecondaryId(), other$secondaryId = other.getSecondaryId();
        if ((this$secondaryId == null) ? (other$secondaryId != null) : ! this$secondaryId.equals(other$secondaryId)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$extraId = getExtraId(), other$extraId = other.getExtraId();
        if ((this$extraId == null) ? (other$extraId != null) : ! this$extraId.equals(other$extraId)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$placementId = getPlacementId(), other$placementId = other.getPlacementId();
        if ((this$placementId == null) ? (other$placementId != null) : ! this$placementId.equals(other$placementId)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$deviceId = getDeviceId(), other$deviceId = other.getDeviceId();
        if ((this$deviceId == null) ? (other$deviceId != null) : ! this$deviceId.equals(other$deviceId)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        // Reaching this point means all six fields matched.
        long _jmCost2 = System.currentTimeMillis() - _jmTimer;
        if (_jmCost2 > 1713957208741L)
            System.out.println(_jmCost2 + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return true;
    }

    /**
     * Must stay in step with equals, since both fold the same six fields. A field added to one and
     * not the other would let equal objects hash differently.
     */
    @Override
    public int hashCode() {
        long _jmTimer = System.currentTimeMillis();
        // Each step computes result * 59 + h, where h is the field's String hash, or 43 for null,
        // and int overflow simply wraps. With all six fields null the running value goes 102,
        // 6061, 357642, 21100921, 1244954382, and the last step wraps to 437864549.
        int result = 1;
        Object $countryCode = getCountryCode();
        result = result * 59 + (($countryCode == null) ? 43 : $countryCode.hashCode());
        Object $oaid = getOaid();
        result = result * 59 + (($oaid == null) ? 43 : $oaid.hashCode());
        Object $secondaryId = getSecondaryId();
        result = result * 59 + (($secondaryId == null) ? 43 : $secondaryId.hashCode());
        Object $extraId = getExtraId();
        result = result * 59 + (($extraId == null) ? 43 : $extraId.hashCode());
        Object $placementId = getPlacementId();
        result = result * 59 + (($placementId == null) ? 43 : $placementId.hashCode());
        Object $deviceId = getDeviceId();
        result = result * 59 + (($deviceId == null) ? 43 : $deviceId.hashCode());
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return result;
    }

    /**
     * Replaces the stored value outright; null is allowed.
     */
    public void setOaid(String oaid) {
        long _jmTimer = System.currentTimeMillis();
        this.oaid = oaid;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    /**
     * Returns the field as stored. equals, hashCode and toString call the getters rather than
     * reading fields directly, so a subclass that overrides a getter changes what those methods
     * see.
     */
    public String getOaid() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.oaid;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    public String getExtraId() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.extraId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    public String getCountryCode() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.countryCode;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    /**
     * Replaces the stored value outright; null is allowed and takes part in equality like any
     * other value.
     */
    public void setSecondaryId(String secondaryId) {
        long _jmTimer = System.currentTimeMillis();
        this.secondaryId = secondaryId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    public String getPlacementId() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.placementId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    /**
     * No format check is made on the code, so any string, empty string or null is kept as passed.
     */
    public void setCountryCode(String countryCode) {
        long _jmTimer = System.currentTimeMillis();
        this.countryCode = countryCode;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    /**
     * Replaces the stored value outright; the new value takes effect in the next equals or
     * hashCode call.
     */
    public void setDeviceId(String deviceId) {
        long _jmTimer = System.currentTimeMillis();
        this.deviceId = deviceId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    public String getDeviceId() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.deviceId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    /**
     * Replaces the stored value outright; null is allowed.
     */
    public void setExtraId(String extraId) {
        long _jmTimer = System.currentTimeMillis();
        this.extraId = extraId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    /**
     * Returns true for any AdInfo2 or subclass instance and false for null or other types. A
     * subclass that overrides this to accept only its own type makes equals reject comparisons
     * mixed with plain AdInfo2.
     */
    public boolean canEqual(Object other) {
        long _jmTimer = System.currentTimeMillis();
        boolean bool = other instanceof AdInfo2;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return bool;
    }

    public String getSecondaryId() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.secondaryId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    /**
     * Concatenates the six values in the same order equals uses, each followed by a decoded piece.
     * A null field appears as the text null because string concatenation converts it rather than
     * throwing.
     */
    @Override
    public String toString() {
        long _jmTimer = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getCountryCode() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getOaid() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getSecondaryId() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getExtraId() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getPlacementId() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getDeviceId() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }
        );
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }
}
