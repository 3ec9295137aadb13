package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.internal.Util;
import okhttp3.internal.tls.CertificateChainCleaner;

/** OkHttp's certificate chain for pinning: the peer certificates the pinner checks. */
public final class OkHttpChains {
    private OkHttpChains() {
    }

    /**
     * The peer certificates cleaned to the chain that the platform's trusted roots verify for the host, as X509
     * certificates; a chain that no trusted root verifies fails.
     */
    public static List<X509Certificate> clean(CertificatePinner pinner, List<? extends Certificate> peerCertificates, String hostname)
            throws SSLPeerUnverifiedException {
        List<X509Certificate> result = new ArrayList<>();
        for (Certificate certificate : CertificateChainCleaner.get(Util.platformTrustManager()).clean(new ArrayList<>(peerCertificates), hostname)) {
            result.add((X509Certificate) certificate);
        }
        return result;
    }
}
