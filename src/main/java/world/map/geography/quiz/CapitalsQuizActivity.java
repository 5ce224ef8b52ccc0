/*
 * Starts the shared quiz screen fixed on Europe at easy, in game mode 1 with elimination off.
 */
package world.map.geography.quiz;

import android.os.Bundle;

public class CapitalsQuizActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		url = "file:///android_asset/w/index.html?continent=europe&difficulty=easy&isEliminationMode=false&gameMode=1";
		region = "europe";
		difficulty = "easy";

		super.onCreate(savedInstanceState);
	}
}
