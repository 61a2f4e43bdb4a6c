/*
 * Turns certificate streams into KeyStores and then into a TLS SSLContext. The stream-based
 * makeContext loads the client PKCS12 store, if there is one, through loadPKCS12KeyStore. It loads
 * the trusted X.509 certificates through loadPEMTrustStore and hands both stores to the
 * store-based makeContext. That method builds key managers from the first store and trust managers
 * from the second, optionally merged with the platform's default CA set. The single shared
 * instance holds no state, so its methods can be called in any order. readFully is not called by
 * the other methods here.
 */
package net.renvonia.common.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds key stores and SSL contexts from certificate streams: a PKCS12 client certificate with
 * its password, and the X.509 certificates (PEM or DER) that the connection trusts.
 */
public class SSLContextFactory {

    /**
     * Created lazily by getInstance; the factory has no other fields, so one shared object serves
     * every caller.
     */
    private static SSLContextFactory instance;

    private SSLContextFactory() {
    }

    /**
     * synchronized so that two first calls racing on different threads cannot each create an
     * instance; later calls only read the field.
     */
    public static synchronized SSLContextFactory getInstance() {
        if (instance == null) {
            instance = new SSLContextFactory();
        }
        return instance;
    }

    /**
     * Loads a PKCS12 container (client certificate and private key).
     */
    public KeyStore loadPKCS12KeyStore(InputStream certStream, String password)
            throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // A null password passes a null char array to KeyStore.load, so it does not fail on
        // toCharArray. The stream is read but not closed here; the caller keeps ownership of it.
        keyStore.load(certStream, password == null ? null : password.toCharArray());
        return keyStore;
    }

    /**
     * Puts every certificate of the stream into a new key store as a trusted entry.
     */
    public KeyStore loadPEMTrustStore(InputStream caStream) throws GeneralSecurityException, IOException {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        // generateCertificates reads every certificate in the stream, so a bundle of several CAs
        // yields several entries; malformed data makes it throw CertificateException.
        Collection<? extends Certificate> certificates = factory.generateCertificates(caStream);
        // A stream that parses but holds no certificate would give an empty trust store that
        // accepts no server; failing here makes that case show up at once.
        if (certificates.isEmpty()) {
            throw new GeneralSecurityException("no certificate in stream");
        }
        KeyStore trustStore = emptyKeyStore();
        int i = 0;
        for (Certificate certificate : certificates) {
            // Aliases are ca0, ca1, ... in stream order, so three certificates get ca0, ca1 and
            // ca2; they only need to be unique within this new store.
            trustStore.setCertificateEntry("ca" + i++, certificate);
        }
        return trustStore;
    }

    /**
     * A context that presents the client certificate (certStream may be null for none) and trusts
     * only the certificates of caStream.
     */
    public SSLContext makeContext(InputStream certStream, String password, InputStream caStream)
            throws GeneralSecurityException, IOException {
        // Without a client certificate keyStore stays null, and the other makeContext then creates
        // no key managers, so the context presents no certificate; withSystem false means only
        // caStream's certificates are trusted.
        KeyStore keyStore = certStream == null ? null : loadPKCS12KeyStore(certStream, password);
        return makeContext(keyStore, password, loadPEMTrustStore(caStream), false);
    }

    /**
     * A context over the given stores. With withSystem the system's CA certificates are trusted
     * besides those of trustStore.
     */
    SSLContext makeContext(KeyStore keyStore, String password, KeyStore trustStore, boolean withSystem)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException,
            KeyManagementException, UnrecoverableKeyException {
        KeyManager[] keyManagers = null;
        if (keyStore != null) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // KeyManagerFactory.init needs the key password as a char array, so null becomes an
            // empty array here, whereas loadPKCS12KeyStore passes null on to KeyStore.load.
            kmf.init(keyStore, password == null ? new char[0] : password.toCharArray());
            keyManagers = kmf.getKeyManagers();
        }
        // Without withSystem the given store is used as is; a null trustStore then makes tmf.init
        // fall back to the platform's default trust.
        KeyStore trusted = trustStore;
        if (withSystem) {
            // A fresh store is filled so that neither trustStore nor the system's store is changed
            // by the merge.
            trusted = emptyKeyStore();
            if (trustStore != null) {
                Enumeration<String> aliases = trustStore.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    Certificate certificate = trustStore.getCertificate(alias);
                    // Aliases that yield no certificate are skipped rather than passed to
                    // setCertificateEntry.
                    if (certificate != null) {
                        trusted.setCertificateEntry(alias, certificate);
                    }
                }
            }
            // System CAs are added after the caller's entries as system0, system1, ...; an entry
            // copied from trustStore under one of those names would be replaced.
            int i = 0;
            for (X509Certificate issuer : systemTrustManager().getAcceptedIssuers()) {
                trusted.setCertificateEntry("system" + i++, issuer);
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        // A null SecureRandom makes init use the default randomness source.
        context.init(keyManagers, tmf.getTrustManagers(), null);
        return context;
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    public static String readFully(InputStream in) throws IOException {
        // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8 character
        // split across two 4096-byte reads still decodes correctly. The stream is not closed here.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static KeyStore emptyKeyStore()
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initializes an empty store; setCertificateEntry throws
        // KeyStoreException on a store that was never loaded.
        keyStore.load(null, null);
        return keyStore;
    }

    private static X509TrustManager systemTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default CA certificates.
        tmf.init((KeyStore) null);
        for (TrustManager manager : tmf.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only when the default factory yields no X509TrustManager at all.
        throw new KeyStoreException("no system X509TrustManager");
    }
}
