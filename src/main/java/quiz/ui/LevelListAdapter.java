/*
 * Binds each LevelItem to a list row. Title and subtitle are string resources found by name, the
 * thumbnail is a drawable resource found by name and loaded through the Glide adapter classes, and
 * the lock state comes from progress values read through activity.preferences. Each bound row
 * carries its LevelItem as its tag and shares one ItemClickListener, which reads this adapter's
 * fields to open the level. onCreateViewHolder inflates item_list_content into an ItemViewHolder,
 * the only holder type that onBindViewHolder casts to.
 */
package quiz.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Executors;
import com.bumptech.glide.util.Preconditions;

import glide.AndroidResourceSignatureAdapter;
import glide.ApplicationVersionKeys;
import glide.BaseRequestOptionsAdapter;
import glide.GlideAdapter;
import glide.ImageViewTargetAdapter;
import glide.RequestBuilderAdapter;
import glide.RequestManagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import quiz.model.LevelItem;

import world.map.geography.quiz.ItemListActivity;
import world.map.geography.quiz.R;

public final class LevelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ItemListActivity activity;
    /**
     * This is created before the constructor body assigns the other fields. That works because
     * ItemClickListener only keeps the reference and reads activity, listActivity and twoPane at
     * click time.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener(this);
    public final List<LevelItem> items;
    public final ItemListActivity listActivity;
    public final boolean twoPane;

    /**
     * Two activity references are kept: ItemClickListener uses activity for the intent and finish,
     * and listActivity for its fragment manager.
     */
    public LevelListAdapter(ItemListActivity itemListActivity, ItemListActivity itemListActivityPlaceHolder, ArrayList<LevelItem> levelIds, boolean twoPanePlaceHolder) {
        this.activity = itemListActivity;
        this.items = levelIds;
        this.listActivity = itemListActivityPlaceHolder;
        this.twoPane = twoPanePlaceHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ItemListActivity activity = this.activity;

        Resources resources = activity.getResources();
        List<LevelItem> items = this.items;
        // getIdentifier returns 0 when no string of that name exists, and setText with 0 then
        // throws, so every region string needs a matching string resource.
        int titleId = resources.getIdentifier(com.google.android.material.datepicker.f_2.e(items.get(i).region),
                "string", activity.getPackageName());
        TextView titleView = itemViewHolder.titleView;
        titleView.setText(titleId);

        boolean elimination = items.get(i).elimination;
        TextView contentView = itemViewHolder.contentView;
        // Elimination rows show a fixed label instead of the difficulty name.
        if (elimination) {
            contentView.setText(R.string.elimination);
        } else {
            contentView.setText(activity.getResources()
                    .getIdentifier(com.google.android.material.datepicker.f_2.b(items.get(i).difficulty), "string",
                            activity.getPackageName()));
        }

        com.google.android.material.datepicker.f_2.e(items.get(i).region);
        com.google.android.material.datepicker.f_2.b(items.get(i).difficulty).toLowerCase(new Locale("en"));
        RequestManagerAdapter manager = GlideAdapter.get(activity).requestManagerRetriever.get(activity);
        Resources resources1 = activity.getResources();

        LevelItem item = items.get(i);
        String levelString = com.google.android.material.datepicker.f_2.e(item.region);

        // The resource name is the region string plus _elim for elimination rows; otherwise it is
        // the region string, an underscore and the lowercased difficulty. For example, region
        // string abc with difficulty Hard gives abc_hard. The English locale keeps the lowercasing
        // the same whatever the device language.
        Integer drawableResourceId = resources1.getIdentifier(item.elimination ? levelString.concat("_elim")
                : levelString + "_"
                + com.google.android.material.datepicker.f_2.b(item.difficulty).toLowerCase(new Locale("en")), "drawable",
                activity.getPackageName());

        RequestBuilderAdapter request = new RequestBuilderAdapter(manager.glide, manager, Drawable.class, manager.context);
        request.model = drawableResourceId;
        request.isModelSet = true;

        // Key the image by app version and night mode.
        Context context = request.context;
        String packageName = context.getPackageName();
        // One version key per package name is cached for the process, so the package lookup below
        // runs only on first use.
        ConcurrentHashMap versionKeys = ApplicationVersionKeys.PACKAGE_NAME_TO_KEY;
        Key versionKey = (Key) versionKeys.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }
            // Without package info a random UUID is used instead; once cached it stays fixed for
            // this process, but it differs on each run.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey versionSignature = new ObjectKey(version);
            // If two threads race, putIfAbsent keeps whichever key was stored first. A null return
            // means this call's key was stored, so that key is used.
            versionKey = (Key) versionKeys.putIfAbsent(packageName, versionSignature);
            if (versionKey == null) {
                versionKey = versionSignature;
            }
        }
        // The night-mode bits of uiMode key day and night images separately.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        AndroidResourceSignatureAdapter uiModeKey = new AndroidResourceSignatureAdapter(nightMode, versionKey);
        // Glide includes a request's signature in its cache keys, and here that signature is built
        // from nightMode and versionKey.
        RequestBuilderAdapter signedRequest = request.apply(new RequestOptions().signature(uiModeKey));

        // Loading into a view must start on the main thread; binding from any other thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        ImageView imageView = itemViewHolder.imageView;
        Preconditions.checkNotNull(imageView);
        BaseRequestOptionsAdapter options;
        // A scale-type transform is added only when the request has none, allows one, and the
        // ImageView has a scale type. Cloning leaves signedRequest itself unchanged.
        if (!BaseRequestOptionsAdapter.isSet(signedRequest.fields, BaseRequestOptionsAdapter.TRANSFORMATION)
                && signedRequest.isTransformationAllowed && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = signedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                    break;
                case CENTER_INSIDE:
                    options = signedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    // Every case except CENTER_CROP flags the options as scale-only.
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = signedRequest.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                case FIT_XY:
                    options = signedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                    options.isScaleOnlyOrNoTransform = true;
                    break;
                default:
                    options = signedRequest;
                    break;
            }
        } else {
            options = signedRequest;
        }
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = signedRequest.transcodeClass;
        ImageViewTargetAdapter target;
        // Bitmap requests get target type 0 and any Drawable subtype gets 1; any other transcode
        // class is refused.
        if (bitmapClass.equals(transcodeClass)) {
            target = new ImageViewTargetAdapter(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new ImageViewTargetAdapter(imageView, 1);
        }
        // The request loads into the target with the chosen options, and results are delivered on
        // the main-thread executor.
        signedRequest.into(target, options, Executors.mainThreadExecutor());

        View itemView = itemViewHolder.itemView;
        // The tag is how ItemClickListener finds this row's LevelItem. The listener is set on
        // every bind, including disabled rows, which do not respond to taps.
        itemView.setTag(items.get(i));
        itemView.setOnClickListener(this.itemClickListener);

        String key = "KEY_CURRENT_LEVEL_"
                + com.google.android.material.datepicker.f_2.e(items.get(i).region).toUpperCase(new Locale("en"));
        // The progress key is KEY_CURRENT_LEVEL_ plus the uppercased region string, and
        // activity.preferences.f with that key and 0 gives currentLevel.
        int currentLevel = activity.preferences.f(key, 0);

        Log.d("ItemListActivity", "key: " + key + " value: " + currentLevel);

        // Region 7 takes the stricter path below; every other region checks only its own progress.
        boolean check = items.get(i).region != 7;
        ImageView lockView = itemViewHolder.lockView;

        if (check) {
            // The row position mod 4 is compared with currentLevel. With currentLevel 1, positions
            // 4 and 5 (mod 4 gives 0 and 1) are open, while 6 and 7 (2 and 3) are locked.
            if (i % 4 > currentLevel) {
                itemView.setEnabled(false);
                titleView.setAlpha(0.3f);
                contentView.setAlpha(0.3f);
                lockView.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets the enabled state, both alphas and the lock visibility, because
                // recycled holders keep whatever a previous bind left.
                itemView.setEnabled(true);
                titleView.setAlpha(1.0f);
                contentView.setAlpha(1.0f);
                lockView.setVisibility(View.GONE);
            }
        } else if (i % 4 <= currentLevel && (
                activity.preferences.f("KEY_CURRENT_LEVEL_AFRICA", 0) >= 2
                        && activity.preferences.f("KEY_CURRENT_LEVEL_ASIA", 0) >= 2
                        && activity.preferences.f("KEY_CURRENT_LEVEL_EUROPE", 0) >= 2
                        && activity.preferences.f("KEY_CURRENT_LEVEL_NORTHAMERICA", 0) >= 2
                        && activity.preferences.f("KEY_CURRENT_LEVEL_OCEANIA", 0) >= 2
                        && activity.preferences.f("KEY_CURRENT_LEVEL_SOUTHAMERICA", 0) >= 2)) {
            // This region unlocks only after level 2 is reached in every other region.
            itemView.setEnabled(true);
            titleView.setAlpha(1.0f);
            contentView.setAlpha(1.0f);
            lockView.setVisibility(View.GONE);
        } else {
            itemView.setEnabled(false);
            titleView.setAlpha(0.3f);
            contentView.setAlpha(0.3f);
            lockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the correct layout params;
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_content, parent, false);
        return new ItemViewHolder(view);
    }
}
