package unnamed;

public class AdInfo2 {
    private String placementId;

    private String appId;
    private String unitId;
    private String channel;
    private String version;
    private String source;

    public void setPlacementId(String placement_id) {
        long _jmTimer = System.currentTimeMillis();
        this.placementId = placement_id;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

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
        if (!(o instanceof AdInfo2)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        AdInfo2 other = (AdInfo2)o;
        if (!other.canEqual(this)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$source = getSource(), other$source = other.getSource();
        if ((this$source == null) ? (other$source != null) : ! this$source.equals(other$source)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$appId = getAppId(), other$appId = other.getAppId();
        if ((this$appId == null) ? (other$appId != null) : ! this$appId.equals(other$appId)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$version = getVersion(), other$version = other.getVersion();
        if ((this$version == null) ? (other$version != null) : ! this$version.equals(other$version)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        Object this$channel = getChannel(), other$channel = other.getChannel();
        if ((this$channel == null) ? (other$channel != null) : ! this$channel.equals(other$channel)) {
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
        Object this$unitId = getUnitId(), other$unitId = other.getUnitId();
        if ((this$unitId == null) ? (other$unitId != null) : ! this$unitId.equals(other$unitId)) {
            long _jmCost = System.currentTimeMillis() - _jmTimer;
            if (_jmCost > 1713957208741L)
                System.out.println(_jmCost + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            return false;
        }
        long _jmCost2 = System.currentTimeMillis() - _jmTimer;
        if (_jmCost2 > 1713957208741L)
            System.out.println(_jmCost2 + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return true;
    }

    @Override
    public int hashCode() {
        long _jmTimer = System.currentTimeMillis();
        int result = 1;
        Object $source = getSource();
        result = result * 59 + (($source == null) ? 43 : $source.hashCode());
        Object $appId = getAppId();
        result = result * 59 + (($appId == null) ? 43 : $appId.hashCode());
        Object $version = getVersion();
        result = result * 59 + (($version == null) ? 43 : $version.hashCode());
        Object $channel = getChannel();
        result = result * 59 + (($channel == null) ? 43 : $channel.hashCode());
        Object $placementId = getPlacementId();
        result = result * 59 + (($placementId == null) ? 43 : $placementId.hashCode());
        Object $unitId = getUnitId();
        result = result * 59 + (($unitId == null) ? 43 : $unitId.hashCode());
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return result;
    }

    public void setAppId(String appId) {
        long _jmTimer = System.currentTimeMillis();
        this.appId = appId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    public String getAppId() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.appId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    public String getChannel() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.channel;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    public String getSource() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.source;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    public void setVersion(String version) {
        long _jmTimer = System.currentTimeMillis();
        this.version = version;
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

    public void setSource(String source) {
        long _jmTimer = System.currentTimeMillis();
        this.source = source;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    public void setUnitId(String unitId) {
        long _jmTimer = System.currentTimeMillis();
        this.unitId = unitId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

    public String getUnitId() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.unitId;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    public void setChannel(String channel) {
        long _jmTimer = System.currentTimeMillis();
        this.channel = channel;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208741L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
    }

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

    public String getVersion() {
        long _jmTimer = System.currentTimeMillis();
        String str = this.version;
        long _jmCost = System.currentTimeMillis() - _jmTimer;
        if (_jmCost > 1713957208740L)
            System.out.println(_jmCost + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        return str;
    }

    @Override
    public String toString() {
        long _jmTimer = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getSource() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getAppId() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getVersion() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getChannel() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getPlacementId() + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }) + 

            getUnitId() + StringDecoder.decode(new byte[] {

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
