/*
 * Holds a certificate as a byte array. The same array reference is stored and returned, and
 * toString prints each byte as a number.
 */
package com.lorlebex.sdk.database;

import java.util.Arrays;

public class SDKSignature {

    private byte[] cert;

    public SDKSignature() {

    }

    public SDKSignature(byte[] cert) {
        this.cert = cert;
    }

    public byte[] getCert() {
        return cert;
    }

    public void setCert(byte[] cert) {
        this.cert = cert;
    }

    @Override
    public String toString() {
        return "SDKSignature{" +
                "cert=" + Arrays.toString(cert) +
                '}';
    }
}
