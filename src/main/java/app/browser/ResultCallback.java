/*
 * Function shared by two separate uses, picked by kind. Kind 0 receives page load progress. At 100
 * it matches the WebView URL against the tab links, stores the index in the counter state and sets
 * the view model's tab-selected flag. Any other kind passes a preload request's URL to a consumer
 * and then runs a no-argument function.
 */
package app.browser;

import android.webkit.WebView;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import permissions.PermissionUtils;
import screen.PageHolder;
import viewmodel.BrowserViewModel;
import viewmodel.PreloadRequest;

import java.util.ArrayList;
import java.util.List;

public final class ResultCallback implements Function1 {
    /**
     * Kind 0 expects a tab list (possibly null), a PageHolder and a MutableIntState in arg1 to
     * arg3. Other kinds expect a PreloadRequest, a Function0 and a Function1.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ResultCallback(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                // Null progress and any value other than 100 leave every state untouched.
                if (num != null) {
                    // 100 means the page has finished loading
                    if (num.intValue() == 100) {
                        ArrayList arrayList = new ArrayList();
                        List<Tab> tabItems = (List) this.arg1;
                        if (tabItems != null) {
                            for (Tab tabItem : tabItems) {
                                // String.valueOf keeps positions aligned with the tabs: a null tab
                                // or null link becomes the text "null" instead of being skipped.
                                arrayList.add(String.valueOf(tabItem != null ? tabItem.getLink() : null));
                            }
                        }
                        PageHolder pageHolder = (PageHolder) this.arg2;
                        WebView webView = ((WebScreenState) pageHolder.page).webView;
                        int index = PermissionUtils.indexOfUrl(arrayList, webView != null ? webView.getUrl() : null);
                        MutableIntState selectedIndex = (MutableIntState) this.arg3;
                        selectedIndex.setValue(index);
                        // No tabs, or no match (-1), clears the tab-selected flag, and any other
                        // result sets it; a null view model skips either update.
                        if (arrayList.size() == 0 || selectedIndex.getValue() == -1) {
                            BrowserViewModel viewModel = (BrowserViewModel) pageHolder.viewModel;
                            if (viewModel != null) {
                                viewModel.tabSelectedState.setValue(Boolean.FALSE);
                            }
                        } else {
                            BrowserViewModel viewModel = (BrowserViewModel) pageHolder.viewModel;
                            if (viewModel != null) {
                                viewModel.tabSelectedState.setValue(Boolean.TRUE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String url = ((PreloadRequest) this.arg1).url;
                if (url != null) {
                    ((Function1) this.arg3).invoke(url);
                }
                ((Function0) this.arg2).invoke();
                return Unit.INSTANCE;
        }
    }
}
