/*
 * Static one-line wrappers over ContentInfo.Builder and the RenderNode and View render-effect
 * calls. These platform APIs exist only from Android API level 31, so callers must check the SDK
 * level before using them.
 */
package app.browser;

import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public abstract class ContentInfoCompat {
    /**
     * The int is the content source and is passed straight to the builder.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    /**
     * A null Uri is handed to the builder unchanged.
     */
    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    // Clears any render effect on the node.
    public static void setRenderEffectOnNode(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    // Clears any render effect on the view.
    public static void setRenderEffectOnView(View view) {
        view.setRenderEffect(null);
    }
}
