package world.map.geography.quiz;

import android.app.Application;

import androidx.work.Configuration;

/**
 * The application. It gives WorkManager its configuration, so WorkManager initialises on first use
 * (the game-over notifier and the refill's cancel get it from the app's own code).
 */
public class QuizApplication extends Application implements Configuration.Provider {

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
