// Stand-in for a transport library's payload encoding name.
package transport;

public class EncodingType {
    public final String name;

    public EncodingType(String name) {
        this.name = name;
    }
}
