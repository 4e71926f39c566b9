/*
 * Converts a stored whole percent into a boxed fraction on each call. For example, 75 gives 0.75f
 * and 150 gives 1.5f, since nothing clamps the value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PercentProvider implements Function0 {
    public final int percent;

    public PercentProvider(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke() {
        return (Float) ((float) percent / 100.0f);
    }
}
