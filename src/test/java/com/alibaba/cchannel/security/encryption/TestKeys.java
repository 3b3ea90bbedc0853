/*
 * A test run needs a real RSA key pair but keeps no key files, so one is made at class load. The
 * static block creates the files in a new temporary directory, runs keytool once to generate the
 * key and once to export its certificate, and marks every file for deletion when the JVM exits. A
 * failure in that block becomes an ExceptionInInitializerError, which fails every test that
 * touches this class.
 */
package com.alibaba.cchannel.security.encryption;

import java.io.File;
import java.nio.file.Files;

/**
 * A server key pair made once per run with the JDK's keytool: an RSA key in a PKCS12 store (under
 * the alias and the placeholder password KeyStoreServiceProvider reads) and its self-signed X.509
 * certificate as PEM text.
 */
public final class TestKeys {

	public static final File DIR;

	public static final File KEY_STORE;

	public static final File CERTIFICATE;

	static {
		try {
			DIR = Files.createTempDirectory("channel-keys").toFile();
			KEY_STORE = new File(DIR, "server.p12");
			CERTIFICATE = new File(DIR, "server.pem");
			DIR.deleteOnExit();
			KEY_STORE.deleteOnExit();
			CERTIFICATE.deleteOnExit();
			// Generates a 2048-bit RSA pair valid for 2 days, stored under the alias in the common
			// arguments.
			keytool("-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=standin");
			// Must run after the key exists. -rfc writes the certificate as PEM text instead of
			// DER bytes.
			keytool("-exportcert", "-rfc", "-file", CERTIFICATE.getPath());
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static String certificateText() throws Exception {
		// PEM is ASCII text, so US-ASCII decodes it exactly.
		return new String(Files.readAllBytes(CERTIFICATE.toPath()), "US-ASCII");
	}

	private static void keytool(String... args) throws Exception {
		// Arguments that both calls share: the alias, the store type, the store path and the
		// password, which must match what KeyStoreServiceProvider expects.
		String[] common = { System.getProperty("java.home") + "/bin/keytool", "-alias", "tmp_cloud_push",
				"-storetype", "PKCS12", "-keystore", KEY_STORE.getPath(), "-storepass", "YOUR_KEYSTORE_PASSWORD" };
		String[] command = new String[common.length + args.length];
		System.arraycopy(common, 0, command, 0, common.length);
		System.arraycopy(args, 0, command, common.length, args.length);
		// inheritIO sends keytool's output to the test log, and a nonzero exit code stops the
		// class from loading.
		if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
			throw new IllegalStateException("keytool failed");
		}
	}
}
