package com.ixrotix.business.util

import com.journeyapps.barcodescanner.BarcodeEncoder as b

// Creates the encoder behind QRCodeUtil's lazily initialised barcodeEncoder.
object BarcodeEncoderFactory : () -> b {
    /**
     * Each call builds a new instance, so reuse depends on the caller caching it.
     */
    override fun invoke(): b {
        return b()
    }
}
