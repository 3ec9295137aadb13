package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.CertificatePinner;

/** OkHttp's certificate chain for pinning: the peer certificates the pinner checks. */
public final class OkHttpChains {
    private OkHttpChains() {
    }

    /** The peer certificates as X509 certificates, for the host (no cleaner in this OkHttp). */
    public static List<X509Certificate> clean(CertificatePinner pinner, List<? extends Certificate> peerCertificates, String hostname) {
        List<X509Certificate> result = new ArrayList<>();
        for (Certificate certificate : peerCertificates) {
            result.add((X509Certificate) certificate);
        }
        return result;
    }
}
