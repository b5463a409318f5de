package io.presage.parser.dns;

public class DnsResolution$Input {

    public final String host;
    public final String userAgent;

    public DnsResolution$Input(String host, String userAgent) {
        this.host = host;
        this.userAgent = userAgent;
    }
}
