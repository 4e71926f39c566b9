/*
 * Supplies the edge-specific geometry for a side-sheet drag: offset bounds, edge positions, fling
 * tests, slide fraction and margin updates. All of it is read from fields of the shared
 * SideSheetBehavior on each call rather than cached. Each method switches on edge once, so a new
 * anchoring value would fall into every default branch.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import material.sidesheet.SideSheetBehavior;

import sheet.SheetEdgeDelegate;

// Edge 0 anchors the sheet to the parent's left edge, any other value to its right edge.
public final class SideSheetDragCallback extends SheetEdgeDelegate {
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior, int edge) {
        super();
        this.edge = edge;
        this.behavior = behavior;
    }

    /**
     * Clamped at zero; for the non-zero edge, m = 1080, l = 300 and o = 8 give 772, and a negative
     * difference gives 0.
     */
    @Override
    public int getMaxOffset() {
        return switch (edge) {
            case 0 -> Math.max(0, behavior.n + behavior.o);
            default -> {
                SideSheetBehavior sideSheetBehavior = behavior;
                yield Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.o);
            }
        };
    }

    /**
     * Unlike the maximum, this bound is not clamped; for edge 0, l = 300 and o = 8 yield -308.
     */
    @Override
    public int getMinOffset() {
        return switch (edge) {
            case 0 -> {
                SideSheetBehavior sideSheetBehavior = behavior;
                yield -sideSheetBehavior.l - sideSheetBehavior.o;
            }
            default -> behavior.m;
        };
    }

    @Override
    public int getSizeOffset() {
        return switch (edge) {
            case 0 -> behavior.o;
            default -> behavior.m;
        };
    }

    /**
     * For the non-zero edge the hidden position is the maximum offset, so it shares that method's
     * clamping.
     */
    @Override
    public int getHiddenOffset() {
        return switch (edge) {
            case 0 -> -behavior.l;
            default -> getMaxOffset();
        };
    }

    @Override
    public int getChildEdge(View child) {
        return switch (edge) {
            case 0 -> child.getRight() + behavior.o;
            default -> child.getLeft() - behavior.o;
        };
    }

    @Override
    public int getParentEdge(CoordinatorLayout parent) {
        return switch (edge) {
            case 0 -> parent.getLeft();
            default -> parent.getRight();
        };
    }

    @Override
    public int getDirection() {
        return switch (edge) {
            case 0 -> 1;
            default -> 0;
        };
    }

    @Override
    public boolean isSwipeDirection(float velocityX) {
        return switch (edge) {
            case 0 -> velocityX > 0.0f;
            default -> velocityX < 0.0f;
        };
    }

    /**
     * Both tests use integer division; for edge 0, bounds 108 and -308 give 416 / 2 = 208, so the
     * test is right < 208.
     */
    @Override
    public boolean isOverThreshold(View child) {
        return switch (edge) {
            case 0 -> child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
            default -> child.getLeft() > (getMaxOffset() + behavior.m) / 2;
        };
    }

    /**
     * Both branches accept only mostly horizontal motion whose horizontal speed is over 500:
     * velocityX -600 with velocityY 100 is a fling, while velocityX 500 is not.
     */
    @Override
    public boolean isSwipeFling(float velocityX, float velocityY) {
        return switch (edge) {
            case 0 -> {
                if (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500) {
                    behavior.getClass();
                    yield true;
                }
                yield false;
            }
            default -> (Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500);
        };
    }

    @Override
    public int getMarginStart(ViewGroup.MarginLayoutParams margin) {
        return switch (edge) {
            case 0 -> margin.leftMargin;
            default -> margin.rightMargin;
        };
    }

    /**
     * The divisor is cast to float, so equal bounds give Infinity or NaN instead of an exception;
     * for edge 0, left 0 with bounds -308 and 108 gives 308 / 416, about 0.74.
     */
    @Override
    public float getSlideOffset(int left) {
        return switch (edge) {
            case 0 -> (left - getMinOffset()) / (float) (getMaxOffset() - getMinOffset());
            default -> (behavior.m - left) / (float) (behavior.m - getMaxOffset());
        };
    }

    /**
     * Projects the position by velocity times k and tests whether its magnitude exceeds 0.5; edge
     * 0 uses the left side and the other edge uses the right.
     */
    @Override
    public boolean shouldSettle(View child, float velocity) {
        return switch (edge) {
            case 0 -> {
                int previousLeft = child.getLeft();
                float hiddenThreshold = behavior.k;
                yield Math.abs((velocity * hiddenThreshold) + previousLeft) > 0.5f;
            }
            default -> {
                int previousLeft = child.getRight();
                float hiddenThreshold = behavior.k;
                yield Math.abs((velocity * hiddenThreshold) + previousLeft) > 0.5f;
            }
        };
    }

    /**
     * Margins change only when value is at most m; for the non-zero edge, m = 1080 and value = 800
     * set rightMargin to 280.
     */
    @Override
    public void applyMargin(ViewGroup.MarginLayoutParams margin, int value, int previousStart) {
        switch (edge) {
            case 0:
                if (value <= behavior.m) {
                    margin.leftMargin = previousStart;
                }
                break;
            default:
                if (value <= behavior.m) {
                    margin.rightMargin = (behavior.m - value);
                }
                break;
        }
    }
}
