package constraints;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import e2.h0_2;
import java.util.*;
import org.junit.Test;
import w.o_2;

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
        h_2 guide = new h_2();
        assertTrue(ok(w2, 2, w1.K) && ok(w2, 5, w1.J) && ok(w2, 2, a(guide, 8))
                && ok(w2, 3, a(guide, 9)) && ok(w2, 7, w1.I) && ok(w2, 8, a(w1, 8)));
        assertFalse(ok(w2, 2, w1.J) || ok(w2, 3, w1.K) || ok(w2, 2, a(w1, 8)) || ok(w2, 6, a(w1, 6))
                || ok(w2, 7, a(w1, 9)) || ok(w2, 1, w1.I) || ok(w2, 8, w1.I));
        w1.E = w2.E = true; // baselines: both owners have one; never to left/right
        assertTrue(ok(w2, 6, a(w1, 6)) && ok(w2, 6, w1.L) && !ok(w2, 6, w1.K));

        w2.I.connect(w1.J, 8);
        assertFalse(w2.I.isConnected() || w2.I.connectWithMargins(w1.J, 8, 0, false));
        assertTrue(w2.I.connectWithMargins(w1.J, 8, 0, true));
        w2.I.connect(w1.K, 8);
        assertSame(w1.K, w2.I.target);
        assertEquals(Collections.singleton(w2.I), w1.K.dependents);
    }

    @Test
    public void marginsDependentsAndReset() {
        w2.I.connectWithMargins(w1.K, 8, 16, false);
        w3.I.connect(w1.K, 4);
        w3.I.setMargin(5);
        assertEquals(asList(8, 4, 5), asList(w2.I.getResolvedMargin(), w3.I.getResolvedMargin(), w3.I.getMargin()));
        w1.g0 = 8; // target gone: gone margin where one is set
        assertEquals(asList(16, 4), asList(w2.I.getResolvedMargin(), w3.I.getResolvedMargin()));
        w2.g0 = 8;
        assertEquals(0, w2.I.getResolvedMargin());

        assertTrue(w3.I.connectWithMargins(null, 0, 0, false));
        assertEquals(asList(0, 0, Integer.MIN_VALUE), asList(w3.I.getMargin(), w3.I.getResolvedMargin(), w3.I.goneMargin));
        assertEquals(Collections.singleton(w2.I), w1.K.dependents);
        w1.K.reset();
        assertNull(w1.K.dependents);
        assertSame(w1.K, w2.I.target);
        w2.I.connect(w1.K, 4);
        w2.I.reset();
        assertNull(w1.K.dependents);
    }

    @Test
    public void sideAnchors() {
        assertEquals(asList(w1.K, w1.L, w1.I, w1.J, null, null), asList(w1.I.getSideAnchor(), w1.J.getSideAnchor(),
                w1.K.getSideAnchor(), w1.L.getSideAnchor(), a(w1, 6).getSideAnchor(), a(w1, 7).getSideAnchor()));
        assertFalse(w1.K.hasFinalDependents());
        w2.I.connect(w1.K, 0);
        assertFalse(w1.K.hasFinalDependents());
        w2.K.connect(w3.I, 0);
        assertTrue(w1.K.hasFinalDependents());
    }

    @Test
    public void searchAndWidgetGroup() {
        w2.I.connect(w1.K, 8);
        w3.J.connect(w1.L, 8);
        ArrayList groups = new ArrayList();
        o_2 g = new o_2(), v = new o_2(), c = new o_2();
        h0_2.h(w1, 0, groups, g);
        h0_2.h(w1, 1, groups, v);
        assertEquals(asList(w1, w2), g.a);
        assertEquals(asList(w1, w3), v.a);

        WidgetGroup group = new WidgetGroup() {};
        group.children = new ConstraintWidget[] {w1, w2, w3};
        group.childCount = 2;
        c.a.add(w1);
        group.addChildrenToSolver(0, c, groups);
        assertEquals(asList(w1, w2), c.a);
        assertEquals(asList(g, v, c), groups);
    }
}
