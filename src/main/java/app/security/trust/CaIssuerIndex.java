/*
 * Indexes CA certificates by subject name so OkHttp's trust-root lookup can find the CA that
 * signed a given certificate. The constructor groups the CAs into insertion-ordered sets keyed by
 * subject. findByIssuerAndSignature narrows the search by the certificate's issuer name, then
 * confirms each candidate by verifying the signature with its public key. Equality and hash code
 * come from that map alone.
 */
package app.security.trust;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CaIssuerIndex implements TrustRootIndex {
    public final Map<X500Principal, Set<X509Certificate>> issuerMap;

    public CaIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate caCert = caCerts[i];
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // Several CAs may share one subject name, so each subject maps to a set; an identical
            // certificate passed twice is kept once.
            Set set = (Set) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(caCert);
            i++;
        }
        this.issuerMap = linkedHashMap;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> set = this.issuerMap.get(issuerX500Principal);
        // No CA has this issuer name, so no signature check is attempted.
        if (set == null) {
            return null;
        }
        // The first CA with a matching subject whose key verifies the signature is the issuer
        for (X509Certificate caCert : set) {
            boolean verified = false;
            try {
                cert.verify(caCert.getPublicKey());
                verified = true;
            } catch (Exception ignored) {
            }
            if (verified) {
                return caCert;
            }
        }
        // Null here means the names matched but no candidate's key verified the signature.
        return null;
    }

    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof CaIssuerIndex) && Intrinsics.areEqual(((CaIssuerIndex) obj).issuerMap, this.issuerMap));
    }

    public int hashCode() {
        return this.issuerMap.hashCode();
    }
}
