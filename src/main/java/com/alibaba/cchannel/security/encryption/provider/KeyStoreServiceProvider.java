/*
 * Performs RSA and AES operations for callers such as a security box, leaving the cipher work
 * itself to CryptoUtil. The RSA public key comes from an X.509 certificate and the private key
 * from a PKCS12 key store. init, or both initPublicKey and initPrivateKey, must therefore run
 * before any RSA call, because both key fields start null. Decryption failures surface as
 * InvalidDataPacket, encryption failures as IllegalStateException and key-loading failures as
 * IllegalArgumentException.
 */
package com.alibaba.cchannel.security.encryption.provider;

import com.alibaba.cchannel.security.encryption.InvalidDataPacket;
import com.alibaba.cchannel.security.encryption.SecurityServiceProvider;
import com.alibaba.cchannel.security.encryption.CryptoUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Random;

public final class KeyStoreServiceProvider implements SecurityServiceProvider{
    private PublicKey publicKey;
    private PrivateKey privateKey;
    @Override
    public final byte[] decryptDataWithAES(byte[] bytes, String seedKey) throws InvalidDataPacket {
        try {
            return CryptoUtil.decryptAES(bytes, seedKey);
        } catch (Exception e) {
            // Every failure, whatever its type, becomes InvalidDataPacket with the untrust_message
            // code, so a wrong key and corrupt data look the same to callers.
            throw new InvalidDataPacket("untrust_message",e);
        }
    }

    @Override
    public final byte[] decryptWithRSA(byte[] bytes) throws InvalidDataPacket {
        try {
            // privateKey is null until initPrivateKey has run.
            return CryptoUtil.decryptRSA(bytes, this.privateKey);
        } catch (Exception e) {
            throw new InvalidDataPacket("untrust_message", e);
        }
    }

    @Override
    public final byte[] encryptDataWithAES(byte[] bytes, String secretKey) {
        try {
            return CryptoUtil.encryptAES(bytes, secretKey);
        } catch (Exception e) {
            // Wrapped unchecked because this method declares no checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final byte[] encryptWithRSA(byte[] bytes) {
        try {
            return CryptoUtil.encryptRSA(bytes, this.publicKey);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final String generateSeedKey() {
        Random random = new SecureRandom();
        // 16 random bytes, i.e. 128 bits, from SecureRandom, returned as text via CryptoUtil's
        // encoding.
        byte[] keys = new byte[16];
        random.nextBytes(keys);
        return CryptoUtil.encodeBytes(keys);

    }

    @Override
    public final void init(File certificate, File keyStore) {
        // The public key loads first; if it fails, the exception is thrown before the key store is
        // read.
        this.initPublicKey(certificate);
        this.initPrivateKey(keyStore);
    }

    @Override
    public final void init(InputStream certificate, InputStream keyStore) {
        // The stream overloads declare checked exceptions, which this variant rewraps as
        // IllegalArgumentException.
        try {
            this.initPublicKey(certificate);
            this.initPrivateKey(keyStore);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final void initPrivateKey(File file) {
        // Opens the file, delegates to the stream variant and closes the stream in finally,
        // ignoring any error on close.
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            this.initPrivateKey(fileInputStream);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        } finally {
            if(fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }


    }

    @Override
    public final void initPrivateKey(InputStream inputStream) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException, UnrecoverableKeyException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The caller's stream is wrapped but never closed here, so closing stays with the caller,
        // as the File variant does.
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        // One password unlocks both the store and the entry.
        char[] password = "YOUR_KEYSTORE_PASSWORD".toCharArray();
        ks.load(bis, password);
        // KeyStore.getKey returns null when the tmp_cloud_push alias is absent, which leaves
        // privateKey null.
        this.privateKey = (PrivateKey) ks.getKey("tmp_cloud_push", password);
    }


    @Override
    public final void initPublicKey(File file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            this.initPublicKey(fileInputStream);

        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }finally {
            if(fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    //ingore
                }
            }
        }
    }

    @Override
    public final void initPublicKey(InputStream inputStream) throws CertificateException {

        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // Only the first certificate in the stream is parsed; its public key becomes the RSA
        // encryption key.
        X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        this.publicKey = cert.getPublicKey();
    }

}
