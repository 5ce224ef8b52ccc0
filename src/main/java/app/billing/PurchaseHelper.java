/*
 * Multi-purpose helper whose four untyped fields take different types depending on which
 * constructor built it or what a caller assigned, and each method casts them to the types it
 * needs. It fills and shows purchase rows from SKU query results, records animators, builds a
 * rollout record, runs database deletes and inserts inside transactions, and orders a dependency
 * graph depth-first. It also chains callables into a serial task queue, evaluates script
 * statements, and loads emoji metadata from a flat buffer. A method only works on an instance
 * whose fields were set up for it, for example kind 2 for visit or kind 5 for evaluateStatements.
 */
package app.billing;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import androidx.emoji2.text.y_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import acquire.AcquireFragment;
import acquire.GridSpacingDecoration;
import acquire.SkuAdapter;

import animation.TrackedAnimator;

import billing.BillingResult;
import billing.SkuDetails;
import billing.SkuDetailsResponseListener;

import collection.LookupMap;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.eb;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.m1_2;

import db.Database;
import db.InsertAdapter;

import flatbuffer.FlatTable;
import flatbuffer.MetadataTable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import listeners.StateAnimatorListener;

import rollout.RolloutRecord;
import rollout.RolloutVariant;

import rows.SkuRow;

import script.Scope;

import sqlite.Statement;

import statements.SharedStatement;

import tasks.QueuedTask;
import tasks.Task;

import util.ObjectPool;

import world.map.geography.quiz.R;

public final class PurchaseHelper implements SkuDetailsResponseListener {
    /**
     * Meaning varies by use: an ArrayList of animators (kind 6), an ObjectPool (kind 2), a
     * ValueEvaluator (kind 5), the query type string in onSkuDetailsResponse, or the Database in
     * the delete and insert methods.
     */
    public Object state;
    public Object items;
    public Object pending;
    public Object owner;

    /**
     * Kind 3 and any unlisted kind return at once and leave all four fields null. Kind 6 sets up
     * animator tracking, kind 2 the adjacency map used by visit, kind 4 an empty row list with an
     * empty owner string, and kind 5 the scopes used by evaluateStatements.
     */
    public PurchaseHelper(int kind) {
        switch (kind) {
            case 6:
                this.state = new ArrayList();
                this.items = null;
                this.pending = null;
                // trackAnimator registers this listener on each animator it records.
                this.owner = new StateAnimatorListener(7, this);
                return;
            case 2:
                this.state = new ObjectPool(10, 1);
                this.items = new LookupMap();
                this.pending = new ArrayList();
                this.owner = new HashSet();
                return;
            case 3:
            default:
                return;
            case 4:
                this.state = null;
                this.items = new ArrayList();
                this.pending = null;
                this.owner = "";
                return;
            case 5:
                ValueEvaluator evaluator = new ValueEvaluator(15);
                this.state = evaluator;
                Scope scope = new Scope(null, evaluator);
                this.pending = scope;
                // items becomes a child of the root scope kept in pending.
                this.items = scope.createChild();
                // The registry lives in owner and is also defined in the root scope as require;
                // its map then receives the internal.platform entry.
                b7_2 registry = new b7_2(0);
                this.owner = registry;
                ((Scope) this.pending).define("require", new eb(registry));
                ((Map) ((b7_2) this.owner).v).put("internal.platform", m1_2.a);
                ((Scope) this.pending).define("runtime.counter", new com.google.android.gms.internal.measurement.g_2(0.0));
                return;
        }
    }

    @Override // billing.SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        // A nonzero response code counts as failure and is only logged, with no UI change, but the
        // pending callback at the end still runs.
        if (billingResult.responseCode != 0) {
            Log.w("AcquireFragment", "Unsuccessful query for type: " + ((String) this.state) + ". Error code: " + billingResult.responseCode);
        } else if (list == null || list.size() <= 0) {
            // A null or empty result list shows the empty state instead of rows.
            Log.d("AcquireFragment", "Handle empty state");
            AcquireFragment.showEmptyState((AcquireFragment) this.owner);
        } else {
            // A header row (viewType 0) precedes the items, with its title chosen by whether the
            // query type is inapp. Rows are appended to the existing items list, which is never
            // cleared here, so an inapp response followed by a subscriptions response yields both
            // sections in one list.
            if ("inapp".equals((String) this.state)) {
                String headerTitle = ((AcquireFragment) this.owner).getString(R.string.header_inapp);
                List rows = (List) this.items;
                SkuRow headerRow = new SkuRow();
                headerRow.details = null;
                headerRow.title = headerTitle;
                headerRow.viewType = 0;
                rows.add(headerRow);
            } else {
                String headerTitle = ((AcquireFragment) this.owner).getString(R.string.header_subscriptions);
                List rows = (List) this.items;
                SkuRow headerRow = new SkuRow();
                headerRow.details = null;
                headerRow.title = headerTitle;
                headerRow.viewType = 0;
                rows.add(headerRow);
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                Log.i("AcquireFragment", "Adding sku: " + skuDetails);
                List rows = (List) this.items;
                SkuRow itemRow = new SkuRow();
                itemRow.details = null;
                itemRow.sku = skuDetails.sku;
                itemRow.title = skuDetails.title;
                // Price stays null when the SKU has no price info.
                itemRow.price = skuDetails.getPriceInfo() != null ? skuDetails.getPriceInfo().price : null;
                itemRow.description = skuDetails.description;
                itemRow.viewType = 1;
                // Item rows use viewType 1 and keep the full SkuDetails for later use.
                itemRow.details = skuDetails;
                rows.add(itemRow);
                Log.d("AcquireFragment", "Added sku: " + skuDetails.sku);
                Log.d("AcquireFragment", "Size of inList is: " + ((List) this.items).size());
            }
            if (((List) this.items).size() == 0) {
                Log.d("AcquireFragment", "No SKUs found for type: " + ((String) this.state) + ". inList.size() is 0");
                AcquireFragment.showEmptyState((AcquireFragment) this.owner);
            } else {
                Log.d("AcquireFragment", "inList size is not 0. inList.size() is: " + ((List) this.items).size());
                // Adapter, decoration and layout manager are attached only on the first non-empty
                // response; later responses only refresh the data.
                if (((AcquireFragment) this.owner).recyclerView.getAdapter() == null) {
                    Log.d("AcquireFragment", "mRecyclerView.getAdapter() is null. So setting it...");
                    AcquireFragment acquireFragment = (AcquireFragment) this.owner;
                    acquireFragment.recyclerView.setAdapter(acquireFragment.adapter);
                    Resources resources = ((AcquireFragment) this.owner).requireContext().getResources();
                    Log.d("AcquireFragment", "Adding item decoration: mRecyclerView.addItemDecoration");
                    AcquireFragment acquireFragment2 = (AcquireFragment) this.owner;
                    RecyclerView recyclerView = acquireFragment2.recyclerView;
                    SkuAdapter skuAdapter = acquireFragment2.adapter;
                    // Header and row gaps are read in pixels and truncated to int.
                    recyclerView.addItemDecoration(new GridSpacingDecoration(skuAdapter, (int) resources.getDimension(R.dimen.header_gap), (int) resources.getDimension(R.dimen.row_gap)));
                    Log.d("AcquireFragment", "Setting layout manager: mRecyclerView.setLayoutManager");
                    AcquireFragment acquireFragment3 = (AcquireFragment) this.owner;
                    RecyclerView recyclerView2 = acquireFragment3.recyclerView;
                    acquireFragment3.requireContext();
                    // The default orientation is vertical.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(acquireFragment3.requireContext()));
                }
                Log.d("AcquireFragment", "Updating adapter with new data (inList)");
                SkuAdapter skuAdapter2 = ((AcquireFragment) this.owner).adapter;
                List rows = (List) this.items;
                // The adapter gets the same list object, so rows appended later by this helper
                // also show up in the adapter.
                skuAdapter2.items = rows;
                // notifies the adapter's observers that the data changed
                skuAdapter2.notifyDataSetChanged();
                AcquireFragment acquireFragment4 = (AcquireFragment) this.owner;
                // 0 is View.VISIBLE and 8 is View.GONE, so the list replaces the status view.
                acquireFragment4.recyclerView.setVisibility(0);
                acquireFragment4.statusView.setVisibility(8);
            }
        }
        // The optional pending callback runs after every response, successful or not.
        Runnable runnable = (Runnable) this.pending;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Needs the kind 6 setup: owner is the listener and state the list that collects each tracked
     * animator.
     */
    public final void trackAnimator(int[] iArr, ValueAnimator valueAnimator) {
        TrackedAnimator trackedAnimator = new TrackedAnimator(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.owner);
        ((ArrayList) this.state).add(trackedAnimator);
    }

    /**
     * Each missing field adds its name, and the leading space doubles as the separator. With state
     * and items both null, the message is "Missing required properties: rolloutVariant
     * parameterKey". The record is built only when all four fields are set.
     */
    public final RolloutRecord build() {
        String str = this.state == null ? " rolloutVariant" : "";
        if (((String) this.items) == null) {
            str = str.concat(" parameterKey");
        }
        if (((String) this.pending) == null) {
            str = com.google.android.material.datepicker.f_2.j(str, " parameterValue");
        }
        if (((Long) this.owner) == null) {
            str = com.google.android.material.datepicker.f_2.j(str, " templateVersion");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new RolloutRecord((RolloutVariant) this.state, (String) this.items, (String) this.pending, (Long) this.owner);
    }

    /**
     * Takes a shared statement from pending, binds the key or SQL NULL at index 1, and executes it
     * inside a transaction. The finally block ends the transaction and hands the statement back
     * even if execute throws.
     */
    public final void deleteByKey(String str) {
        ((Database) this.state).assertNotMainThread();
        Statement statement = ((SharedStatement) this.pending).acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(str, 1);
        }
        ((Database) this.state).beginTransaction();
        try {
            statement.execute();
            ((Database) this.state).setTransactionSuccessful();
        } finally {
            ((Database) this.state).endTransaction();
            ((SharedStatement) this.pending).release(statement);
        }
    }

    /**
     * Same transaction pattern as deleteByKey, but uses the statement in owner with no bound
     * arguments.
     */
    public final void deleteAll() {
        ((Database) this.state).assertNotMainThread();
        Statement statement = ((SharedStatement) this.owner).acquire();
        ((Database) this.state).beginTransaction();
        try {
            statement.execute();
            ((Database) this.state).setTransactionSuccessful();
        } finally {
            ((Database) this.state).endTransaction();
            ((SharedStatement) this.owner).release(statement);
        }
    }

    /**
     * Depth-first topological walk over the adjacency lists in items: dependencies are appended to
     * arrayList before the node itself, and hashSet holds the nodes on the current path. If a
     * depends on b and b on c, visiting a appends c, b, a. A node already in arrayList is skipped,
     * so shared dependencies are added once, while meeting a node still on the path (a→b→a)
     * throws.
     */
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList list = (ArrayList) ((LookupMap) this.items).getOrDefault(obj, null);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                visit(list.get(i), arrayList, hashSet);
            }
        }
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Inserts through the adapter in items inside a transaction on the database in state.
     */
    public final void insert(StoredRecord record) {
        ((Database) this.state).assertNotMainThread();
        ((Database) this.state).beginTransaction();
        try {
            ((InsertAdapter) this.items).insert(record);
            ((Database) this.state).setTransactionSuccessful();
        } finally {
            ((Database) this.state).endTransaction();
        }
    }

    /**
     * Chains the callable onto the task currently in items on the executor in state, then stores a
     * follow-on of it as the new items, so each call links to the one before. The lock on pending
     * stops two callers from chaining onto the same task. The caller gets the callable's own task,
     * not the follow-on.
     */
    public final QueuedTask submitCallable(Callable callable) {
        synchronized (this.pending) {
            QueuedTask task = ((Task) this.items).continueWith((Executor) this.state, new CallableContinuation(this, callable, 18));
            this.items = task.continueWith((Executor) this.state, new b7_2(10, this));
            return task;
        }
    }

    /**
     * Same chaining as submitCallable, but through continueWithTask, so the callable's result is
     * itself a task that the chain follows.
     */
    public final QueuedTask submitCallableTask(Callable callable) {
        synchronized (this.pending) {
            QueuedTask task = ((Task) this.items).continueWithTask((Executor) this.state, new CallableContinuation(this, callable, 18));
            this.items = task.continueWith((Executor) this.state, new b7_2(10, this));
            return task;
        }
    }

    /**
     * Starts from n_2.h, which is returned when no statements are given. Each statement replaces
     * the result; results that are q_2 or o_2 instances are passed through the ValueEvaluator with
     * the given scope. Only the last statement's result is returned.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateStatements(Scope scope, c4_2... statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.h;
        for (c4_2 statement : statements) {
            result = f4_2.o(statement);
            f4_2.x((Scope) this.pending);
            if ((result instanceof com.google.android.gms.internal.measurement.q_2) || (result instanceof com.google.android.gms.internal.measurement.o_2)) {
                result = ((ValueEvaluator) this.state).evaluate(scope, result);
            }
        }
        return result;
    }

    public PurchaseHelper(Typeface typeface, MetadataTable metadataTable) {
        this.owner = typeface;
        this.state = metadataTable;
        this.pending = new y_2(1024);
        // length of the vector stored in field 6 of the metadata table
        FlatTable table = (MetadataTable) this.state;
        int listOffset = table.fieldOffset(6);
        int length;
        // A zero field offset means the field is absent, giving length 0. Otherwise the int at
        // vectorStart is an offset relative to itself, and the first int at the vector is its
        // element count: with listOffset 8 and position 100, vectorStart is 108, and if it holds
        // 20 the count is read at 128.
        if (listOffset != 0) {
            int vectorStart = listOffset + table.position;
            int vector = ((ByteBuffer) table.buffer).getInt(vectorStart) + vectorStart;
            length = ((ByteBuffer) table.buffer).getInt(vector);
        } else {
            length = 0;
        }
        // Two chars per entry leave room for a surrogate pair, since Character.toChars writes two
        // chars for a code point above 0xFFFF and one otherwise.
        this.items = new char[length * 2];
        // Reads the same count again for the loop bound.
        FlatTable table2 = (MetadataTable) this.state;
        int listOffset2 = table2.fieldOffset(6);
        int count;
        if (listOffset2 != 0) {
            int vectorStart = listOffset2 + table2.position;
            int vector = ((ByteBuffer) table2.buffer).getInt(vectorStart) + vectorStart;
            count = ((ByteBuffer) table2.buffer).getInt(vector);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            androidx.emoji2.text.q_2 metadata = new androidx.emoji2.text.q_2(this, i);
            FlatTable item = metadata.c();
            int codepointOffset = item.fieldOffset(4);
            // The code point comes from field 4 of each entry, or 0 when that field is absent, and
            // is written starting at slot i*2.
            Character.toChars(codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.position) : 0, (char[]) this.items, i * 2);
            // An entry's length must be positive before it is added to the structure in pending
            // with the range 0 to length minus 1.
            Checks.checkArgument("invalid metadata codepoint length", metadata.b() > 0);
            ((y_2) this.pending).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * Leaves every field null for callers to assign directly, as build expects.
     */
    public PurchaseHelper() {
    }
}
