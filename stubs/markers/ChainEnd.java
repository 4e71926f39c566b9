// Stand-in for kotlinx-collections-immutable's EndOfChain (internal there): the marker past the last element.
package markers;

public final class ChainEnd {
    public static final ChainEnd INSTANCE = new ChainEnd();

    private ChainEnd() {
    }
}
