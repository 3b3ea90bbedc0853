/*
 * Implements SecurityBox by passing RSA and AES work to the provider held by the SecurityContext
 * singleton. It keeps a seed key in aesKey, which getEncryptedSeedKey sets and which
 * encryptPayload and the one-argument decryptPayload reuse, so getEncryptedSeedKey has to run
 * before those payload calls. Decryption failures are swallowed and come back as null. Signing
 * joins the sorted parameters with a secret and digests the result. Several identity and storage
 * methods return fixed values or do nothing.
 */
package com.alibaba.cchannel.security.encryption.box;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cchannel.security.encryption.SecurityBox;
import com.alibaba.cchannel.security.encryption.SignatureDigest;
import com.alibaba.cchannel.security.encryption.SecurityContext;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 默认的加密盒子
 */
public final class DefaultSecurityBox implements SecurityBox{

    private String deviceId = "YOUR_DEVICE_ID";

    private String signSecret = "YOUR_SIGN_SECRET";

    /**
     * Null until getEncryptedSeedKey runs; the payload methods hand it straight to the provider.
     */
    private String aesKey = null;

    @Override
    public final byte[] getEncryptedSeedKey(boolean reGenerate) {

        // The key is set on the first call or when regeneration is asked for; otherwise the same
        // key is encrypted again, so repeated calls yield the same seed.
        if(reGenerate || this.aesKey == null){
            this.aesKey = "YOUR_AES_SEED_KEY";
        }
        byte[] encryptedAes = null;
        try {
            // ISO-8859-1 maps each char to one byte and is a charset every JVM must support, so
            // the empty catch is not expected to leave the result null.
            encryptedAes = SecurityContext.getInstance().getProvider().encryptWithRSA(this.aesKey.getBytes("ISO-8859-1"));
        } catch (UnsupportedEncodingException ignore) {}

        return encryptedAes;
    }




    @Override
    public final int getAppID() {
        return 0;
    }



    @Override
    public final String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public final String getDeviceID(boolean isEncode) {
        return this.deviceId;
    }

    @Override
    public final String getSID() {

        return null;
    }

    @Override
    public final String generateTempSeedKey(String seedKey) {
        return null;
    }

    @Override
    public final void setPublicKey(String key) {
    }


    @Override
    public final String generateSign(Map<String, String> params, String sessionId) {
        StringBuilder sb = new StringBuilder();



        // Sorting the keys makes the signature independent of map iteration order; e.g. {b=2, a=1}
        // becomes "a=1b=2" followed by signSecret, with no separator between pairs.
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        for (String key : keys) {


            sb.append(key).append("=").append(params.get(key));
        }
        sb.append(this.signSecret);

        return SignatureDigest.getInstance().digest(sb.toString());
    }



    @Override
    public final <T> T readCustomState(String keyName, Class<T> clazz) {

        return null;
    }

    @Override
    public final void storeCustomState(String keyName, Object object) {

    }


    @Override
    public final byte[] decryptPayload(byte[] data) {
        byte[] decrypted = null;
        try {
            // Any InvalidDataPacket from the provider turns into a null return, so callers must
            // test for null rather than catch.
            decrypted = SecurityContext.getInstance().getProvider().decryptDataWithAES(data, this.aesKey);
        } catch (InvalidDataPacket ignore) {}


        return decrypted;
    }

    @Override
    public final byte[] decryptPayload(byte[] data, String aesKey) {
        byte[] decrypted = null;
        try {
            // Same null-on-failure rule, but with a caller-supplied key instead of the stored
            // aesKey.
            decrypted = SecurityContext.getInstance().getProvider().decryptDataWithAES(data, aesKey);
        } catch (InvalidDataPacket ignore) {}


        return decrypted;
    }

    @Override
    public final byte[] decryptWithRSA(byte[] data) {
        byte[] decrypted = null;
        try {
            decrypted = SecurityContext.getInstance().getProvider().decryptWithRSA(data);
        } catch (InvalidDataPacket ignore) {}


        return decrypted;
    }


    @Override
    public final byte[] encryptPayload(byte[] data) {
        // Unlike the decrypt methods, failures here are not caught, so any exception the provider
        // throws reaches the caller.
        return SecurityContext.getInstance().getProvider().encryptDataWithAES(data, this.aesKey);
    }

    @Override
    public final byte[] encryptWithRSA(byte[] data) {
        return SecurityContext.getInstance().getProvider().encryptWithRSA(data);
    }

    @Override
    public final void storeSID(String sid) {
    }

    @Override
    public final void storeAppID(int appID) {
    }
}
