package glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Adapter: Glide's BaseRequestOptions as a holder; RequestBuilderAdapter hands it to Glide. */
public class BaseRequestOptionsAdapter implements Cloneable {
    /** Flags in fields, with Glide's values. */
    public static final int SIGNATURE = 1 << 10;
    public static final int TRANSFORMATION = 1 << 11;
    /** What is set, as the flags above. */
    public int fields;
    public boolean isTransformationAllowed = true;
    /** Glide keeps its own flag of this package-private. */
    public boolean isScaleOnlyOrNoTransform;
    public Key signature;
    public DownsampleStrategy downsample;
    public Transformation<Bitmap> transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseRequestOptionsAdapter signature(Key key) {
        signature = key;
        fields |= SIGNATURE;
        return this;
    }

    public BaseRequestOptionsAdapter optionalTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        downsample = strategy;
        this.transformation = transformation;
        fields |= TRANSFORMATION;
        return this;
    }

    @Override
    public BaseRequestOptionsAdapter clone() {
        try {
            return (BaseRequestOptionsAdapter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
