/*
 * Robolectric tests of PurchaseHelper, whose constructor arguments select its role. The roles
 * tested are a dependency graph (2), a builder, a DAO over proxy fakes, a serial task worker, an
 * animator state holder (6), a script evaluator (5) and an emoji metadata repository. Each test
 * sets the public fields state, items, pending and owner as that role reads them. It then checks
 * the results or the shared call log.
 */
package app.billing;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import androidx.emoji2.text.flatbuffer.*;
import androidx.emoji2.text.y_2;
import com.google.android.gms.internal.measurement.*;
import flatbuffer.MetadataTable;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import script.Scope;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHelperTest {
    /**
     * The call log of the proxy fakes. Each call appends a space, the fake's name and the first
     * three letters of the method, plus the argument list for bind calls.
     */
    StringBuilder log = new StringBuilder();

    static String error(ThrowingRunnable r) {
        // Returns the message of the RuntimeException, or subclass, that the runnable must throw;
        // assertThrows fails the test if nothing or another type is thrown.
        return assertThrows(RuntimeException.class, r).getMessage();
    }

    /** Room's database, statement or insert adapter as a caller supplies it. */
    Object fake(String name, boolean fail) {
        // One proxy answers for all four interfaces, so the same fake can stand in for a database,
        // a statement or an adapter.
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {db.Database.class,
                statements.SharedStatement.class, sqlite.Statement.class, db.InsertAdapter.class}, (p, m, a) -> {
            String call = m.getName();
            log.append(' ').append(name).append(call, 0, 3).append(call.startsWith("bind") ? asList(a) : "");
            // With fail set, execute and insert throw IllegalStateException, so the tests can
            // check what happens after a failed write.
            if (fail && call.matches("execute|insert")) throw new IllegalStateException();
            // acquire returns the proxy itself, so the acquired statement is the same fake and
            // logs under the same name. Every other call returns null.
            return call.equals("acquire") ? p : null;
        });
    }

    @Test
    public void visitOrdersAndRejectsCycles() {
        PurchaseHelper graph = new PurchaseHelper(2);
        collection.LookupMap edges = (collection.LookupMap) graph.items;
        edges.put("A", new ArrayList<>(asList("B", "C")));
        edges.put("B", new ArrayList<>(asList("C")));
        ArrayList out = new ArrayList();
        HashSet path = new HashSet();
        // Dependencies come out before their dependents: C, then B, then A. Visiting B again adds
        // nothing, since B is already in out. path only tracks the chain being visited, so it is
        // empty afterwards.
        graph.visit("A", out, path);
        graph.visit("B", out, path);
        assertEquals(asList("C", "B", "A"), out);
        assertTrue(path.isEmpty());
        // The edge from C to A closes the loop A, B, C, A, and the next visit must throw.
        edges.put("C", new ArrayList<>(asList("A")));
        assertEquals("This graph contains cyclic dependencies", error(() -> graph.visit("A", new ArrayList(), path)));
    }

    @Test
    public void buildNamesEveryMissingProperty() {
        PurchaseHelper b = new PurchaseHelper();
        b.items = "key";
        // With only items set, the message names every missing property, in a fixed order.
        assertEquals("Missing required properties: rolloutVariant parameterValue templateVersion", error(b::build));
        // With all four fields set, build succeeds, and the parameterValue it returns comes from
        // pending.
        b.state = new rollout.RolloutVariant("r", "v"); b.pending = "val"; b.owner = 7L;
        assertEquals("val", b.build().parameterValue);
    }

    @Test
    public void daoCommitsAfterSuccessAndReleases() {
        PurchaseHelper dao = new PurchaseHelper();
        // In the expected log, deleteByKey runs on fake k and deleteAll on fake a, while insert
        // goes through fake i, whose insert throws.
        dao.state = fake("d", false); dao.pending = fake("k", false); dao.owner = fake("a", false); dao.items = fake("i", true);
        dao.deleteByKey("x"); dao.deleteAll();
        error(() -> dao.insert(null));
        dao.pending = fake("k", true);
        error(() -> dao.deleteByKey(null));
        // Each successful delete asserts, acquires, binds, begins a transaction, executes, marks
        // success (dset), ends the transaction and releases. The failed insert and the failing
        // execute both end their transaction without dset. The failing statement is still
        // released. The null key is bound with the index alone, as kbin[1].
        assertEquals(" dass kacq kbin[x, 1] dbeg kexe dset dend krel dass aacq dbeg aexe dset dend arel"
                + " dass dbeg iins dend dass kacq kbin[1] dbeg kexe dend krel", log.toString());
    }

    @Test
    public void submittedCallablesRunInOrder() {
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        PurchaseHelper worker = new PurchaseHelper();
        // The executor only queues runnables, so the test drains them by hand. items seeds the
        // chain with an already finished task.
        worker.state = (java.util.concurrent.Executor) queue::add; worker.items = Task.forResult(null); worker.pending = this;
        Task first = worker.submitCallable(() -> log.append(1).charAt(9));
        Task second = worker.submitCallableTask(() -> Task.forResult(log.append(2)));
        Task third = worker.submitCallable(() -> log.append(3).length());
        // Three submits leave only one queued runnable, because each callable is queued only after
        // the one before it finishes.
        assertEquals(1, queue.size());
        while (!queue.isEmpty()) queue.poll().run();
        // charAt(9) on "1" throws. That failure stays in first's task, and the chain goes on.
        assertTrue(first.getException() instanceof IndexOutOfBoundsException); // the next still runs
        // second's result is the log builder itself, which holds "123" once third has appended to
        // it. third returns its length, 3.
        assertEquals(asList("123", 3), asList(second.getResult().toString(), third.getResult()));
    }

    @Test
    public void animatorEndClearsItsSlot() {
        PurchaseHelper states = new PurchaseHelper(6);
        ValueAnimator a = ValueAnimator.ofFloat(0, 1), b = ValueAnimator.ofFloat(0, 1);
        states.trackAnimator(new int[] {1}, a);
        states.trackAnimator(new int[] {2}, b);
        states.pending = a;
        // Ending an animator clears pending only while pending still holds that same animator, so
        // ending b leaves a in place.
        b.start(); b.end();
        assertSame(a, states.pending);
        a.start(); a.end();
        assertNull(states.pending);
    }

    @Test
    public void evaluateStatementsResolvesInScope() {
        PurchaseHelper script = new PurchaseHelper(5);
        Scope scope = (Scope) script.items;
        g_2 three = new g_2(3);
        scope.define("x", three);
        // With no statements the result is n_2.h. Otherwise the result is the value of the last
        // statement; here, looking up x gives the g_2 defined above.
        assertSame(n_2.h, script.evaluateStatements(scope));
        assertSame(three, script.evaluateStatements(scope, new c4_2(new q_2("x"))));
        assertSame(m1_2.a, script.evaluateStatements(scope, new c4_2(three), new c4_2(new o_2("require", "internal.platform"))));
        // After the require statement, pending holds a scope whose runtime.counter entry has the
        // value 3.
        assertEquals(3, ((g_2) ((Scope) script.pending).get("runtime.counter")).value, 0);
    }

    /**
     * Builds a FlatBuffers metadata list with version 1 and one item per codepoint sequence. Item
     * i gets id 0xE000 + i, and every other field is zero.
     */
    static MetadataTable table(int[]... codepoints) {
        FlatBufferBuilder fb = new FlatBufferBuilder();
        int[] items = new int[codepoints.length];
        short z = 0;
        for (int i = 0; i < items.length; i++) {
            int cps = MetadataItem.createCodepointsVector(fb, codepoints[i]);
            items[i] = MetadataItem.createMetadataItem(fb, 0xE000 + i, false, z, z, z, z, cps);
        }
        fb.finish(MetadataList.createMetadataList(fb, 1, MetadataList.createListVector(fb, items), 0));
        return MetadataTable.root(fb.dataBuffer());
    }

    @Test
    public void emojiMetadataTable() {
        PurchaseHelper repo = new PurchaseHelper(null, table(new int[] {0x1F600}, new int[] {0x1F44B, 0x1F3FB}));
        // items holds each item's id followed by a NUL character.
        assertEquals("\uE000\0\uE001\0", new String((char[]) repo.items));
        y_2 root = (y_2) repo.pending;
        assertEquals(0, root.children.get(0x1F600).data.index);
        // A sequence of several codepoints becomes nested children: 0x1F44B and then 0x1F3FB lead
        // to item 1.
        assertEquals(1, root.children.get(0x1F44B).children.get(0x1F3FB).data.index);
        // An item that has no codepoints makes the constructor throw.
        assertEquals("invalid metadata codepoint length", error(() -> new PurchaseHelper(null, table(new int[0]))));
    }
}
