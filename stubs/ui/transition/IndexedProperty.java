// Stand-in for androidx.transition's ViewUtils properties merged by kind: 5 is TRANSITION_ALPHA, 6 CLIP_BOUNDS.
package ui.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class IndexedProperty extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public IndexedProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        // Any kind but 5 reads and writes clip bounds here; androidx keeps one Property object per
        // view property.
        return kind == 5 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
