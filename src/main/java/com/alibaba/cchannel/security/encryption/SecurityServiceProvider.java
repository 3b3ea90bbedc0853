/*
 * Crypto contract with keys loaded up front: init, or the separate initPublicKey and
 * initPrivateKey, loads them first, then the RSA methods use them, while AES takes its key as text
 * on each call. Decrypt methods report bad input as InvalidDataPacket; the InputStream
 * initializers may throw checked exceptions, while the File forms declare none.
 */
package com.alibaba.cchannel.security.encryption;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;

/**
 * RSA with a certificate's public key and a key store's private key, and AES under a text key.
 */
public interface SecurityServiceProvider {

	byte[] decryptDataWithAES(byte[] data, String key) throws InvalidDataPacket;

	byte[] decryptWithRSA(byte[] data) throws InvalidDataPacket;

	byte[] encryptDataWithAES(byte[] data, String key);

	byte[] encryptWithRSA(byte[] data);

	/** A fresh random AES key, as text. */
	String generateSeedKey();

	/** Reads the public key from an X.509 certificate and the private key from a PKCS12 store. */
	void init(File certificate, File keyStore);

	void init(InputStream certificate, InputStream keyStore);

	void initPrivateKey(File keyStore);

	void initPrivateKey(InputStream keyStore) throws GeneralSecurityException, IOException;

	void initPublicKey(File certificate);

	void initPublicKey(InputStream certificate) throws CertificateException;
}
