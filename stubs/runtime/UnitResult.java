// Stand-in name for kotlin.Unit, what the restart lambdas return.
package runtime;

public final class UnitResult {
    private UnitResult() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
