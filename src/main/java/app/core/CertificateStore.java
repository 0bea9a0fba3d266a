/*
 * A key store built entirely by KeyStoreBase from the stream and password. Every parsing or key
 * store exception from that constructor reaches the caller unchanged.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class CertificateStore extends KeyStoreBase
{
	public CertificateStore(final InputStream in, final String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
		super(in, password);
	}
}
