/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.kilobolt.framework.Music;

import java.io.IOException;

/** A MediaPlayer on an asset; play prepares it again after a stop. */
class AndroidMusic implements Music {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    AndroidMusic(AssetFileDescriptor file) throws IOException {
        player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        prepare();
    }

    private void prepare() {
        try {
            player.prepare();
            prepared = true;
        } catch (IOException | IllegalStateException e) {
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }

    @Override
    public void play() {
        if (player.isPlaying()) {
            return;
        }
        if (!prepared) {
            prepare();
        }
        player.start();
    }

    @Override
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }
}
