package io.presage.parser;

import io.presage.parser.dns.DnsResolution;

import java.util.List;

/**
 * onResolved always receives a non-null list, which may be empty.
 */
public interface DnsResolutionHandler$Listener {

    public void onResolved(List<DnsResolution> dnsResolutionList);

}
