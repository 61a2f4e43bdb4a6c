/*
 * Plugs an SSLContext built by SSLContextFactory into Apache HttpClient. Both constructors make
 * the context through the shared factory instance, and the overridden createSocket methods take
 * their sockets from it instead of from the superclass. The superclass constructors still run with
 * the same stores, and its host name verifier checks the layered sockets.
 */
package net.renvonia.common.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * HttpClient socket factory whose sockets come from an SSLContext made by SSLContextFactory.
 * Host names are still checked by the verifier of the superclass.
 */
public class SSLSocketFactoryEx extends SSLSocketFactory {

    /**
     * Built once in the constructor; every socket this factory returns comes from it.
     */
    private final SSLContext sslContext;

    /**
     * Public certificates: trusts the system's CAs plus the certificates of truststore.
     */
    public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException, CertificateException, IOException {
        super(truststore);
        // withSystem true, so a server certificate that chains to a system CA or to a certificate
        // in truststore is accepted.
        sslContext = SSLContextFactory.getInstance().makeContext(null, null, truststore, true);
    }

    /**
     * Two-way authentication: presents the client key of keyStore and trusts only truststore.
     */
    public SSLSocketFactoryEx(KeyStore keyStore, String password, KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException, IOException {
        super(keyStore, password, truststore);
        // withSystem false: the server must chain to truststore alone, and the key in keyStore is
        // offered to the server.
        sslContext = SSLContextFactory.getInstance().makeContext(keyStore, password, truststore, false);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // When the server certificate does not match host, verify throws and the caller gets no
        // socket.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket; no host name check happens here.
        return sslContext.getSocketFactory().createSocket();
    }
}
