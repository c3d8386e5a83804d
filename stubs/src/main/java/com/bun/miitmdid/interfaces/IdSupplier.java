// Stand-in for com.bun.miitmdid.interfaces.IdSupplier (MSA OAID SDK 1.0.2x, served by no
// registry): the device ids a supported device reports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
