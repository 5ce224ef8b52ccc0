/*
 * Exercises small billing helpers directly rather than through a screen. The helpers are
 * BillingCheckTask (whose integer kind picks what call() does with the object it wraps), the
 * product filters and validator, the purchase and details consumers, and two value types.
 * Robolectric supplies the application Context. filtersValidatorsAndConsumers builds a full
 * MainMenuActivity so DetailsConsumer has a live billing helper whose coin total can be read back.
 * TemporaryFolder gives each test a new directory, so the cache journal starts empty.
 */
package billing;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import app.billing.*;
import com.google.android.gms.internal.ads.*;
import com.google.android.material.datepicker.j_2;
import com.google.android.gms.internal.measurement.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import lives.GamePreferences;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import quiz.ui.MainViewController;
import world.map.geography.quiz.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingPiecesTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void checkTaskKinds() throws Exception {
        // A limit of 4 with two 3-byte values puts the cache at 6, so the kind 1 task has
        // something to trim.
        cache.DiskLruCache c = new cache.DiskLruCache(dir.newFolder(), 4);
        c.put("a", "abc");
        c.put("b", "abc");
        new BillingCheckTask(1, c).call();
        // Trimming evicts the first-written entry, a, and deletes its file; b alone fits under the
        // limit.
        assertFalse(new File(c.directory, "a").exists());
        c.redundantOpCount = 2000;
        new BillingCheckTask(1, c).call();
        // At 2000 redundant operations the same task rebuilds the journal. It resets the count and
        // leaves a single CLEAN line for b with its length 3.
        assertEquals(0, c.redundantOpCount);
        assertEquals(asList("CLEAN b 3"), Files.readAllLines(new File(c.directory, "journal").toPath()));
        c.journalWriter = null;
        c.redundantOpCount = 2000;
        new BillingCheckTask(1, c).call();
        // With journalWriter null the task leaves the count at 2000.
        assertEquals(2000, c.redundantOpCount);

        File f = dir.newFile();
        Files.write(f.toPath(), "hi".getBytes());
        // Kinds 3, 4, 5 and 2 each return something built from the wrapped object: the file text
        // from a Uri, the request's context and version, the provider's string, and a result
        // holding the service's context.
        assertEquals("hi", new BillingCheckTask(3, Uri.fromFile(f)).call());
        va v = ((wa) new BillingCheckTask(4, new ads.AdRequestContext(ctx, "v1")).call()).signals;
        assertEquals(asList(ctx, "v1"), asList(v.context, v.version));
        assertEquals("s", new BillingCheckTask(5, (signals.ViewSignalsProvider) () -> "s").call());
        assertSame(ctx, ((k6_2) new BillingCheckTask(2, new measurement.MeasurementService(ctx)).call()).context);
    }

    @Test
    public void filtersValidatorsAndConsumers() {
        ProductDetailsParams p = new ProductDetailsParams();
        // A default ProductDetailsParams passes none of the three filter kinds.
        assertFalse(new ProductFilter(0).test(p) || new ProductFilter(1).test(p) || new ProductFilter(2).test(p));
        new ProductParamsValidator().accept(p);
        assertEquals("ProductDetailsParams cannot be null.",
                assertThrows(IllegalArgumentException.class, () -> new ProductParamsValidator().accept(null)).getMessage());

        BillingResult r = new BillingResult(6, "x");
        List<Object> got = new ArrayList<>();
        new PurchaseListConsumer(0, (SkuDetailsResponseListener) (res, list) -> got.addAll(asList(res, list))).accept(r);
        new PurchaseListConsumer(3, (BillingResultHandler) got::add).accept(r);
        // Kind 0 hands the listener the result plus an empty list, and kind 3 hands over the
        // result alone, giving r, [], r in that order.
        assertEquals(asList(r, asList(), r), got);

        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((MainViewController) menu.billingHelper.controller.value).goldTokens = new HashMap<>(Map.of("t", "sku_gold_2"));
        // The token t was mapped to sku_gold_2 on the line above, so the consumer has a SKU to
        // credit for it.
        DetailsConsumer consume = new DetailsConsumer(new common.QueryRequest("t"), new j_2(10, menu.billingHelper));
        consume.accept(new BillingResult(8, ""));
        consume.accept(new BillingResult(0, ""));
        // Result code 8 is fed first, then 0; after both, the stored total is 100.
        assertEquals(100, new GamePreferences(menu, 24).f("KEY_TOTAL_COINS", 0));
    }

    @Test
    public void idAndStateAndTaggedValue() {
        IdAndState a = new IdAndState(), b = new IdAndState();
        a.state = b.state = 2;
        assertEquals(a, b);
        a.id = b.id = "w";
        // For id w and state 2 the hash is "w".hashCode()*31 + 1, and equal objects give equal
        // hashes.
        assertEquals(asList(b, b.hashCode(), "w".hashCode() * 31 + 1), asList(a, a.hashCode(), a.hashCode()));
        // toString names state 2 as RUNNING.
        assertEquals("IdAndState(id=w, state=RUNNING)", a.toString());
        b.state = 3;
        // Changing only the state breaks equality.
        assertNotEquals(a, b);
        assertNull(new TaggedValue("t", null).value);
        // A null value is kept, but a null tag is rejected at construction with this exact
        // message.
        assertEquals("Parameter specified as non-null is null: method app.billing.TaggedValue.<init>, parameter tag",
                assertThrows(NullPointerException.class, () -> new TaggedValue(null, "v")).getMessage());
    }
}
