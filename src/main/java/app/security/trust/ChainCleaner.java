/*
 * Contract for reducing a server's certificate chain, given the hostname, to a cleaned list.
 */
package app.security.trust;

import java.security.cert.Certificate;
import java.util.List;

public abstract class ChainCleaner {
    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);
}
