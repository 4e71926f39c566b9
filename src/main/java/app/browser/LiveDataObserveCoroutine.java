package app.browser;

import androidx.lifecycle.E_2;
import androidx.lifecycle.b0_2;

import composition.IntStateHolder;
import continuations.ResumeCallback;
import coroutines.SuspendTask;
import function.TwoArgFunction;
import pagestate.PageStateModel;
import progress.WebProgressModel;
import runtime.ResultChecks;
import runtime.UnitResult;
import scope.TaskScope;
import screen.PageHolder;

import java.util.Collection;
import java.util.List;

/**
 * Registers observers for page progress and page events once the coroutine runs.
 */
public final class LiveDataObserveCoroutine extends SuspendTask implements TwoArgFunction {
    public final PageHolder $pageHolder;
    public final IntStateHolder $counter;

    public LiveDataObserveCoroutine(PageHolder pageHolder, IntStateHolder counter, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.$pageHolder = pageHolder;
        this.$counter = counter;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        return new LiveDataObserveCoroutine(this.$pageHolder, this.$counter, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveDataObserveCoroutine) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is thrown here before any work is done.
        ResultChecks.throwOnFailure(obj);
        PageHolder pageHolder = this.$pageHolder;
        ScreenConfig screenConfig = ((BrowserController) pageHolder.page).appSettings;
        BrowserController controller = (BrowserController) pageHolder.page;
        if (screenConfig != null) {
            TabBarConfig tabBarConfig = screenConfig.tabBar;
            if (tabBarConfig != null) {
                List tabItems = null;
                // The repeated null checks on tabBarConfig are redundant, but the items list must
                // be non-empty.
                if ((tabBarConfig != null ? tabBarConfig.items : null) != null && tabBarConfig != null) {
                    List items = tabBarConfig.items;
                    if (items != null && !((Collection) items).isEmpty()) {
                        // The tab items are read again from controller.appSettings, which is the
                        // same object as screenConfig.
                        ScreenConfig screenConfig2 = controller.appSettings;
                        if (screenConfig2 != null) {
                            TabBarConfig tabBarConfig2 = screenConfig2.tabBar;
                            if (tabBarConfig2 != null) {
                                tabItems = tabBarConfig2.items;
                            }
                        }
                        WebProgressModel progressModel = controller.progressModel;
                        if (progressModel != null) {
                            E_2 progress = progressModel.progress;
                            if (progress != null) {
                                // The progress observer is tied to the activity's lifecycle and
                                // updates the selected tab on each progress value.
                                progress.e(controller.appCompatActivity, new b0_2(3, new ResultCallback(tabItems, pageHolder, this.$counter, 0)));
                            }
                        }
                    }
                }
            }
        }
        // The page-events observer is registered even when the tab bar is missing or empty.
        PageStateModel pageStateModel = controller.pageStateModel;
        if (pageStateModel != null) {
            E_2 pageEvents = pageStateModel.pageEvents;
            if (pageEvents != null) {
                // Kind 1 of PageEventCallback is used here.
                pageEvents.e(controller.appCompatActivity, new b0_2(3, new PageEventCallback(pageHolder, 1)));
            }
        }
        return UnitResult.INSTANCE;
    }
}
