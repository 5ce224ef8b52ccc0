package quiz.model;

import java.util.ArrayList;

/**
 * The levels: for each of the 7 regions four rows, easy, medium, difficult and elimination, so the
 * position modulo 4 is the level within the region.
 */
public final class ItemRepository {
    public static final ArrayList<LevelItem> ITEMS = new ArrayList<>();

    static {
        for (int region = 1; region <= 7; region++) {
            for (int difficulty = 1; difficulty <= 3; difficulty++) {
                ITEMS.add(new LevelItem(region, difficulty, false));
            }
            ITEMS.add(new LevelItem(region, 3, true));
        }
    }
}
