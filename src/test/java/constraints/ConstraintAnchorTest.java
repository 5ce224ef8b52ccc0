/*
 * Checks ConstraintAnchor connection rules between widgets. It covers which anchor type pairs
 * isValidConnection accepts, how connect and connectWithMargins treat rejected targets, margins
 * and gone margins, the dependents set kept on each target, reset, side anchors, and the
 * dependency search in Grouping and WidgetGroup. Anchor types are plain ints; a builds a new
 * anchor of a type on a widget, and ok asks whether it may connect to a target. Each test gets
 * three new widgets, so connections never carry over between tests.
 */
package constraints;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import constraints.analyzer.DependencyGroup;
import constraints.analyzer.Grouping;
import java.util.*;
import org.junit.Test;

public class ConstraintAnchorTest {
    ConstraintWidget w1 = new ConstraintWidget(), w2 = new ConstraintWidget(), w3 = new ConstraintWidget();

    static ConstraintAnchor a(ConstraintWidget w, int type) {
        return new ConstraintAnchor(w, type);
    }

    static boolean ok(ConstraintWidget w, int type, ConstraintAnchor to) {
        return a(w, type).isValidConnection(to);
    }

    @Test
    public void connectFollowsTypeRules() {
        Guideline guide = new Guideline();
        // Accepted pairs include anchors on a Guideline and same-type links such as 8 to 8.
        assertTrue(ok(w2, 2, w1.mRight) && ok(w2, 5, w1.mTop) && ok(w2, 2, a(guide, 8))
                && ok(w2, 3, a(guide, 9)) && ok(w2, 7, w1.mLeft) && ok(w2, 8, a(w1, 8)));
        // Rejected pairs include 6 to 6 while neither widget has a baseline; the next two lines
        // turn that case around.
        assertFalse(ok(w2, 2, w1.mTop) || ok(w2, 3, w1.mRight) || ok(w2, 2, a(w1, 8)) || ok(w2, 6, a(w1, 6))
                || ok(w2, 7, a(w1, 9)) || ok(w2, 1, w1.mLeft) || ok(w2, 8, w1.mLeft));
        w1.hasBaseline = w2.hasBaseline = true; // baselines: both owners have one; never to left/right
        // With baselines set, 6 connects to 6 and to the bottom anchor but not to the right one.
        assertTrue(ok(w2, 6, a(w1, 6)) && ok(w2, 6, w1.mBottom) && !ok(w2, 6, w1.mRight));

        w2.mLeft.connect(w1.mTop, 8);
        // connect to a rejected target leaves the anchor unconnected. connectWithMargins also
        // returns false for it unless its last argument is true, which forces the link.
        assertFalse(w2.mLeft.isConnected() || w2.mLeft.connectWithMargins(w1.mTop, 8, 0, false));
        assertTrue(w2.mLeft.connectWithMargins(w1.mTop, 8, 0, true));
        w2.mLeft.connect(w1.mRight, 8);
        assertSame(w1.mRight, w2.mLeft.target);
        // The target records its source in dependents; only the latest link, to mRight, is listed
        // there.
        assertEquals(Collections.singleton(w2.mLeft), w1.mRight.dependents);
    }

    @Test
    public void marginsDependentsAndReset() {
        // Margin 8 and gone margin 16.
        w2.mLeft.connectWithMargins(w1.mRight, 8, 16, false);
        w3.mLeft.connect(w1.mRight, 4);
        w3.mLeft.setMargin(5);
        // getMargin and getResolvedMargin can differ: after setMargin w3 reports 5, but it still
        // resolves to the 4 from connect.
        assertEquals(asList(8, 4, 5), asList(w2.mLeft.getResolvedMargin(), w3.mLeft.getResolvedMargin(), w3.mLeft.getMargin()));
        w1.mVisibility = 8; // target gone: gone margin where one is set
        // w2 switches to its gone margin of 16; w3 set none and keeps 4.
        assertEquals(asList(16, 4), asList(w2.mLeft.getResolvedMargin(), w3.mLeft.getResolvedMargin()));
        w2.mVisibility = 8;
        // A gone source resolves to 0 whatever its margins.
        assertEquals(0, w2.mLeft.getResolvedMargin());

        // Connecting to null succeeds and clears the link. The margins drop to 0, goneMargin to
        // Integer.MIN_VALUE, and w3.mLeft leaves w1.mRight's dependents.
        assertTrue(w3.mLeft.connectWithMargins(null, 0, 0, false));
        assertEquals(asList(0, 0, Integer.MIN_VALUE), asList(w3.mLeft.getMargin(), w3.mLeft.getResolvedMargin(), w3.mLeft.goneMargin));
        assertEquals(Collections.singleton(w2.mLeft), w1.mRight.dependents);
        w1.mRight.reset();
        // Resetting the target drops its dependents but not the source's target field, so the link
        // is now one-sided.
        assertNull(w1.mRight.dependents);
        assertSame(w1.mRight, w2.mLeft.target);
        w2.mLeft.connect(w1.mRight, 4);
        w2.mLeft.reset();
        // Resetting the source also removes it from the target's dependents; it was the only one,
        // so the set becomes null.
        assertNull(w1.mRight.dependents);
    }

    @Test
    public void sideAnchors() {
        // Left pairs with right and top with bottom as opposite sides; types 6 and 7 have no side
        // anchor.
        assertEquals(asList(w1.mRight, w1.mBottom, w1.mLeft, w1.mTop, null, null), asList(w1.mLeft.getSideAnchor(), w1.mTop.getSideAnchor(),
                w1.mRight.getSideAnchor(), w1.mBottom.getSideAnchor(), a(w1, 6).getSideAnchor(), a(w1, 7).getSideAnchor()));
        assertFalse(w1.mRight.hasFinalDependents());
        w2.mLeft.connect(w1.mRight, 0);
        // A dependent whose own widget links nowhere else is not enough.
        assertFalse(w1.mRight.hasFinalDependents());
        w2.mRight.connect(w3.mLeft, 0);
        // Once w2 also links onward to w3, w1.mRight reports final dependents.
        assertTrue(w1.mRight.hasFinalDependents());
    }

    @Test
    public void searchAndWidgetGroup() {
        w2.mLeft.connect(w1.mRight, 8);
        w3.mTop.connect(w1.mBottom, 8);
        ArrayList groups = new ArrayList();
        DependencyGroup g = new DependencyGroup(), v = new DependencyGroup(), c = new DependencyGroup();
        // The second argument picks which links are followed: 0 reaches w2 through its left
        // anchor, and 1 reaches w3 through its top anchor.
        Grouping.findDependents(w1, 0, groups, g);
        Grouping.findDependents(w1, 1, groups, v);
        assertEquals(asList(w1, w2), g.widgets);
        assertEquals(asList(w1, w3), v.widgets);

        WidgetGroup group = new WidgetGroup() {};
        group.children = new ConstraintWidget[] {w1, w2, w3};
        // childCount 2 limits the group to w1 and w2, so w3 is ignored.
        group.childCount = 2;
        c.widgets.add(w1);
        group.addChildrenToSolver(0, c, groups);
        // w1 was already in c and is not added again; w2 is appended.
        assertEquals(asList(w1, w2), c.widgets);
        // Each search appends its group to groups in call order.
        assertEquals(asList(g, v, c), groups);
    }
}
