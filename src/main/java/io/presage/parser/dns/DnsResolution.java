package io.presage.parser.dns;

/**
 * A host the server asks the SDK to resolve, with the id to report the answer under.
 */
public class DnsResolution {

    public final String id;
    public final Input input;

    public DnsResolution(String id, Input input) {
        this.id = id;
        this.input = input;
    }

    public static class Input {

        public final String host;
        public final String userAgent;

        public Input(String host, String userAgent) {
            this.host = host;
            this.userAgent = userAgent;
        }
    }
}
