/*
 * Coroutine body that attaches LiveData observers for a page. When the page config has a rich
 * bottom bar with at least one item, it observes load progress with a ResultCallback. That
 * callback keeps the counter state and the tab-selected flag in step with the WebView URL.
 * Whatever the config holds, it also observes page events with a PageEventCallback. Both observers
 * are bound to the page's activity lifecycle. create and invoke follow the suspend-lambda pattern:
 * each run gets a fresh instance, started with Unit.
 */
package app.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pagestate.PageStateModel;
import progress.WebProgressModel;
import screen.PageHolder;

import java.util.Collection;
import java.util.List;

public final class LiveDataObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its page is cast to WebScreenState; the holder itself goes to both callbacks.
     */
    public final PageHolder $pageHolder;
    /**
     * Written by the progress callback with the index of the current URL among the tab links.
     */
    public final MutableIntState $counter;

    public LiveDataObserveCoroutine(PageHolder pageHolder, MutableIntState counter, Continuation resumeCallback) {
        super(2, resumeCallback);
        this.$pageHolder = pageHolder;
        this.$counter = counter;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeCallback) {
        return new LiveDataObserveCoroutine(this.$pageHolder, this.$counter, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveDataObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PageHolder pageHolder = this.$pageHolder;
        AppConfig screenConfig = ((WebScreenState) pageHolder.page).getConfig();
        WebScreenState controller = (WebScreenState) pageHolder.page;
        if (screenConfig != null) {
            BottomData tabBarConfig = screenConfig.getRichBottomBar();
            if (tabBarConfig != null) {
                List tabItems = null;
                // The items are read once to check that the list is not empty and again through
                // controller.getConfig() for the callback.
                if ((tabBarConfig != null ? tabBarConfig.getItems() : null) != null && tabBarConfig != null) {
                    List items = tabBarConfig.getItems();
                    if (items != null && !((Collection) items).isEmpty()) {
                        AppConfig screenConfig2 = controller.getConfig();
                        if (screenConfig2 != null) {
                            BottomData tabBarConfig2 = screenConfig2.getRichBottomBar();
                            if (tabBarConfig2 != null) {
                                tabItems = tabBarConfig2.getItems();
                            }
                        }
                        WebProgressModel progressModel = controller.progressModel;
                        if (progressModel != null) {
                            LiveData progress = progressModel.progress;
                            if (progress != null) {
                                progress.observe(controller.getAppCompatActivity(), new b0_2(3, new ResultCallback(tabItems, pageHolder, this.$counter, 0)));
                            }
                        }
                    }
                }
            }
        }
        PageStateModel pageStateModel = controller.pageStateModel;
        if (pageStateModel != null) {
            LiveData pageEvents = pageStateModel.pageEvents;
            if (pageEvents != null) {
                pageEvents.observe(controller.getAppCompatActivity(), new b0_2(3, new PageEventCallback(pageHolder, 1)));
            }
        }
        return Unit.INSTANCE;
    }
}
