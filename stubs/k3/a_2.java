package k3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Adapter: Glide's BaseRequestOptions as a holder; RequestBuilder's adapter hands it to Glide. */
public class a_2 implements Cloneable {
    /** Flags of what is set: 1024 signature, 2048 transformation. */
    public int u;
    /** isTransformationAllowed */
    public boolean H = true;
    /** isScaleOnlyOrNoTransform (Glide keeps its own flag of this package-private) */
    public boolean S;
    public u2.f_2 signature;
    public DownsampleStrategy downsample;
    public Transformation<Bitmap> transformation;

    /** isSet */
    public static boolean e(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** signature */
    public a_2 k(u2.f_2 key) {
        signature = key;
        u |= 1024;
        return this;
    }

    /** optionalTransform(DownsampleStrategy, Transformation) */
    public a_2 f(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        downsample = strategy;
        this.transformation = transformation;
        u |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
