// Stand-in for an analytics SDK's consent source, each with a one-character code.
package measurement;

public enum ConsentSource {
    UNSET('0'),
    INITIALIZATION('1'),
    MANIFEST('2'),
    API('3'),
    TCF('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
