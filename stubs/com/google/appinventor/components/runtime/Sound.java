// Stand-in for App Inventor's Sound: plays a sound from the app's assets.
package com.google.appinventor.components.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import java.io.IOException;

public class Sound implements Component {
    private final Form form;
    private String source;

    public Sound(Form container) {
        form = container;
    }

    public void Source(String asset) {
        source = asset;
    }

    /** Plays the source through a player of its own, released when it has played. */
    public void Play() throws IOException {
        // A new MediaPlayer per call, unlike App Inventor's Sound, which plays its source through
        // a SoundPool.
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor sound = form.getAssets().openFd(source)) {
            player.setDataSource(sound);
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.prepare();
        player.start();
    }
}
