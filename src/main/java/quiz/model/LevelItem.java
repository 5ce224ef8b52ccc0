package quiz.model;

/**
 * One row of the level list: a region, a difficulty and whether it is the elimination level.
 */
public final class LevelItem {
    public final int region;
    public final int difficulty;
    public final boolean elimination;

    public LevelItem(int region, int difficulty, boolean elimination) {
        this.region = region;
        this.difficulty = difficulty;
        this.elimination = elimination;
    }
}
