// Stand-in for the MSA OAID SDK's id supplier (see MdidSdkHelper.java).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
