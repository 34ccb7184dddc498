// Stand-in for the MSA OAID SDK's callback (see MdidSdkHelper.java).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
