/*
 * Draws one of four fixed icons inside Compose. Each shared instance holds a selector, and invoke
 * uses it to pick the resource id, the label text and the layout value that go to w.P_2.a. The
 * composer and the changed bit mask arrive as untyped Objects, as the Function2 contract requires.
 * Each branch first checks whether it may skip. The four public instances are wrapped into stored
 * lambdas in ComposeLambdas, so a new selector needs both a case here and a wrapper there.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeButtons implements Function2 {
    public static final ComposeButtons cameraButton = new ComposeButtons(0);
    public static final ComposeButtons videoButton = new ComposeButtons(1);
    public static final ComposeButtons videoCamButton = new ComposeButtons(2);
    public static final ComposeButtons filesButton = new ComposeButtons(3);
    /**
     * Selector read by invoke: 0 is camera, 1 is video and 2 is video cam. Any other value,
     * including a negative one, falls to the files branch.
     */
    public final int count;

    public ComposeButtons(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (count) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // Skips only when the masked changed bits equal 2 and the composer reports it
                    // may skip. In that case the group emitted earlier is kept as it is; otherwise
                    // the call below runs again.
                    if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        w.P_2.a(S4.H_2.n0(2131165319, composer, 6), "Camera Button", androidx.compose.foundation.layout.c_2.c,
                                null, y0.j_2.d, 0.0F, null, composer, 25016, 104);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unlike the camera branch, the layout value first goes through b_2.c with
                        // 5. The files branch adds a further step inside that, passing b0.i.k and
                        // 60.
                        w.P_2.a(S4.H_2.n0(2131165310, composer, 6), "Video Button",
                                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c, 5),
                                null, y0.j_2.d, 0.0F, null, composer, 25016, 104);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        w.P_2.a(S4.H_2.n0(2131165309, composer, 6), "Video Cam Button",
                                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c, 5),
                                null, y0.j_2.d, 0.0F, null, composer, 25016, 104);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        w.P_2.a(S4.H_2.n0(2131165349, composer, 6), "Files Button",
                                androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c(b0.i.k,
                                60), 5), null, y0.j_2.d, 0.0F, null, composer, 25016, 104);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
