/*
 * Plays the game's videos under Robolectric. A GoTo call on MainActivity starts a player activity;
 * open builds it from the started intent and fires surfaceCreated, and playing checks the media
 * source against the asset and then fires prepared. Each test ends playback by completion, a tap,
 * loss of the surface or a missing asset, and checks the single IsVideoPlayerFinlish message sent.
 */
package com.UE.NGameTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BiConsumer;

/** The video players, with Robolectric playing the device's media and surface. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private MainActivity main;

    @Before
    public void startTheGame() {
        // The bundled videos lie at their own offsets in the app's package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "package at " + offset);
        // Every source gets a 1000 ms duration and no preparation delay, so any asset can be set
        // and prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main = TestApp.startMain();
    }

    /** Starts the player that the game's call opened, and creates its surface. */
    private MyViewPlayer open(Class<? extends MyViewPlayer> type) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        MyViewPlayer player = Robolectric.buildActivity(type, started).setup().get();
        surfaceEvent(player, SurfaceHolder.Callback::surfaceCreated);
        return player;
    }

    /**
     * The device's surface event for the player's surface: created, or destroyed, as when the
     * player closes or leaves the screen.
     */
    private static void surfaceEvent(MyViewPlayer player, BiConsumer<SurfaceHolder.Callback, SurfaceHolder> event) {
        SurfaceView surface = player.findViewById(com.UE.NGameTest.quick.R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterating over a copy keeps the loop intact if a callback changes the holder's callback
        // list during the event.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            event.accept(callback, holder);
        }
    }

    /** The player's media, checked to be the named asset, once the device has prepared it. */
    private static MediaPlayer playing(MyViewPlayer player, String asset) throws IOException {
        // mPlayer is read by reflection, and its source must equal the asset's descriptor, offset
        // and length, passed through the same transform.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mPlayer");
        AssetFileDescriptor fd = player.getAssets().openFd(asset);
        assertEquals(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()),
                shadowOf(mediaPlayer).getDataSource());
        // Prepared is fired by hand, and the player must start playing on it.
        shadowOf(mediaPlayer).invokePreparedListener();
        assertTrue(mediaPlayer.isPlaying());
        return mediaPlayer;
    }

    @Test
    public void videoPlaysItsAssetAndTellsTheGameWhenItEnds() throws IOException {
        // The url keeps its video/ prefix in the extras, yet the asset checked is openning.mp4 at
        // the root, so the folder part is not used to open it.
        MainActivity.GoToVideoPlayer("video/openning.mp4", false, false);
        MyViewPlayer player = open(MyViewPlayer.class);
        assertEquals("video/openning.mp4", player.getIntent().getStringExtra("url"));
        // Reading with a default of true shows that both flags really arrived as false.
        assertFalse(player.getIntent().getBooleanExtra("isOpenAudio", true));
        assertFalse(player.getIntent().getBooleanExtra("isSkipPlayCG", true));
        MediaPlayer mediaPlayer = playing(player, "openning.mp4");
        shadowOf(mediaPlayer).invokeCompletionListener();
        assertTrue(player.isFinishing());
        // A surface loss after completion adds no second message, so finish is reported once.
        surfaceEvent(player, SurfaceHolder.Callback::surfaceDestroyed);
        assertEquals(Collections.singletonList("SDKMan.IsVideoPlayerFinlish: finish"), TestApp.sent());
    }

    @Test
    public void startVideoEndsWithATap() throws IOException {
        MainActivity.GoToStartVideoPlayer("crack.mp4", true, true);
        MyViewPlayer player = open(UEStartVideoPlayer.class);
        playing(player, "crack.mp4");
        // A click on the surface ends the start video and reports finish.
        player.findViewById(com.UE.NGameTest.quick.R.id.surface).performClick();
        assertTrue(player.isFinishing());
        assertEquals(Collections.singletonList("SDKMan.IsVideoPlayerFinlish: finish"), TestApp.sent());
    }

    @Test
    public void leavingTheScreenMidVideoEndsIt() throws IOException {
        MainActivity.GoToVideoPlayer("lunhui1.mp4", false, false);
        MyViewPlayer player = open(MyViewPlayer.class);
        playing(player, "lunhui1.mp4");
        // Losing the surface mid-play finishes the player and reports destroyed instead of finish.
        surfaceEvent(player, SurfaceHolder.Callback::surfaceDestroyed);
        assertTrue(player.isFinishing());
        assertEquals(Collections.singletonList("SDKMan.IsVideoPlayerFinlish: destroyed"), TestApp.sent());
    }

    @Test
    public void aPathNamingNoVideoEndsAtOnceAndANullPathStartsNothing() {
        MainActivity.GoToVideoPlayer("video/other.mp4", false, false);
        // other.mp4 is no asset, so the player finishes at once and reports that openFd is null.
        assertTrue(open(MyViewPlayer.class).isFinishing());
        assertEquals(Collections.singletonList("SDKMan.IsVideoPlayerFinlish: openFd is null"), TestApp.sent());
        // A null path starts no activity for either player.
        MainActivity.GoToVideoPlayer(null, false, false);
        MainActivity.GoToStartVideoPlayer(null, false, false);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
