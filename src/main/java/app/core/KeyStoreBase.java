/*
 * Loads a key store of the platform's default type from a stream, unlocked by a password.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class KeyStoreBase {
    public final KeyStore keyStore;

    public KeyStoreBase(InputStream in, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // The password must not be null, since toCharArray is called on it. Load errors are passed
        // on to the caller.
        keyStore.load(in, password.toCharArray());
    }
}
