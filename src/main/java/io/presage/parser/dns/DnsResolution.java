package io.presage.parser.dns;

/**
 * A host the server asks the SDK to resolve, with the id to report the answer under.
 */
public class DnsResolution {

    public final String id;
    public final DnsResolution$Input input;

    public DnsResolution(String id, DnsResolution$Input input) {
        this.id = id;
        this.input = input;
    }
}
