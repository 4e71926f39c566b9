// Stand-in for the unidentified library type that SettleTask's second kind hands a sheet state to.
package state;

public interface StateTarget {
    void applyState(int state);
}
