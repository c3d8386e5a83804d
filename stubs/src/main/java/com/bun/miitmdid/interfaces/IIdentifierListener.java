// Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener (MSA OAID SDK 1.0.2x, served by no
// registry): receives whether the device supports the ids, and the ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
