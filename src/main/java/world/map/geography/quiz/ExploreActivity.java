/*
 * Opens the world map page with no region or difficulty set.
 */
package world.map.geography.quiz;

import android.os.Bundle;

public class ExploreActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		url = "file:///android_asset/w/world.html?";

		super.onCreate(savedInstanceState);
	}
}
