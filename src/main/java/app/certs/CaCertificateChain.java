/*
 * Finds a certificate's issuer among a fixed set of CA certificates. The constructor indexes the
 * CAs by subject name. findIssuer looks up the certificate's issuer name in that index and then
 * checks signatures, because several CAs can share one name. Equality and hash code depend only on
 * the index.
 */
package app.certs;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateChain implements IssuerFinder {
    /**
     * Keyed by each CA's subject, which is what a child certificate names as its issuer; insertion
     * order is kept, so candidates are tried in the order they were passed in.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    @Override
    public X509Certificate findIssuer(X509Certificate x509Certificate) {
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        Set<X509Certificate> candidates = this.certificatesByIssuer.get(issuerX500Principal);
        if (candidates == null) {
            return null;
        }
        // The first CA whose key verifies the certificate's signature is its issuer
        for (X509Certificate candidate : candidates) {
            try {
                // verify throws when the key does not match, which moves on to the next candidate;
                // if none verifies, null is returned.
                x509Certificate.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public CaCertificateChain(X509Certificate... caCerts) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> linkedHashMap = new LinkedHashMap<>();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate x509Certificate = caCerts[i];
            i++;
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            // CAs with the same subject share one set, and a certificate passed twice is stored
            // once.
            Set<X509Certificate> set = linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this || ((obj instanceof CaCertificateChain) && Intrinsics.areEqual(((CaCertificateChain) obj).certificatesByIssuer, this.certificatesByIssuer))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
