/*
 * Sets url, region and difficulty for a bundled asset page in world mode at easy difficulty,
 * before calling BaseActivity's onCreate.
 */
package world.map.geography.quiz;

import android.os.Bundle;

public class WorldQuizActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        url = "file:///android_asset/w/index.html?";
        region = "world";
        difficulty = "easy";
        super.onCreate(savedInstanceState);
    }
}
