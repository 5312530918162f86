package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.telvovia.stbemu.activities.PlayerActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VlcMediaPlayerTest {
    private VlcMediaPlayer player;

    @Before
    public void setUp() {
        player = (VlcMediaPlayer) Robolectric.buildActivity(PlayerActivity.class).setup().get().player;
    }

    /**
     * The source is set first because the rewritten address is read back from the player's current
     * source.
     */
    private String resolve(final String url, final boolean direct) {
        player.setSource(new SimpleMediaSource(url));
        assertTrue(player.prepareUrl(url, direct, "http://proxy:8"));
        return player.getSource().getSource().uri;
    }

    @Test
    public void prepareUrlResolvesEachKindOfUrl() {
        // The pseudo USB prefix becomes a file URL under external storage, and the doubled slash
        // collapses to one.
        assertEquals("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/a/b.ts",
                resolve("/media/USB-pseudo-1//a/b.ts", false));
        // A bare udp multicast address gains an @ before the host, and the multicast lock is held
        // afterwards.
        assertEquals("udp://@239.0.0.1:1234", resolve("udp://239.0.0.1:1234", false));
        assertTrue(MulticastLockHolder.lock.isHeld());
        assertEquals("rtp://@239.0.0.1:1234", resolve("rtp://@239.0.0.1:1234", false));
        // With direct set, the scheme becomes a path segment under the proxy address.
        assertEquals("http://proxy:8/udp/239.0.0.1:1234", resolve("udp://239.0.0.1:1234", true));
        assertEquals("http://proxy:8/rtp/239.0.0.1:1234", resolve("rtp://239.0.0.1:1234", true));
        assertEquals("http://host/a.m3u8", resolve("http://host/a.m3u8", false));
        final GlobalSettings settings = player.settings.profileStore.globalSettings();
        // Once stream_protocol is saved as rtp, a direct udp address becomes plain rtp with
        // neither proxy nor @.
        settings.values.put("stream_protocol", "rtp");
        player.settings.profileStore.preferenceStore.save(settings);
        assertEquals("rtp://239.0.0.1:1234", resolve("udp://239.0.0.1:1234", true));
    }

    @Test
    public void playGuardsAndStartOptions() {
        player.play(new SimpleMediaSource(""), null);
        player.play(new SimpleMediaSource("http://blocked"), null);
        assertNull(player.mediaPlayer);

        player.play(new SimpleMediaSource("http://host/1"), null);
        final MediaPlayer first = player.mediaPlayer;
        player.play(new SimpleMediaSource("http://host/1"), null);
        assertSame(first, player.mediaPlayer);
        player.play(new SimpleMediaSource("http://"), null);
        assertEquals("http://host/1", player.mediaPlayer.getMedia().uri.toString());
        assertTrue(player.mediaPlayer.getVLCVout().areViewsAttached());
        player.detachViews();
        assertFalse(player.mediaPlayer.getVLCVout().areViewsAttached());

        final PlaybackOptions options = new PlaybackOptions();
        options.startTime = 90500;
        player.play(new SimpleMediaSource("http://host/2"), options);
        assertNotSame(first, player.mediaPlayer);
        assertTrue(first.isReleased());
        // A new address releases the old player, and startTime 90500 becomes :start-time=90, with
        // the 0.5 of 90.5 dropped.
        assertTrue(player.mediaPlayer.getMedia().options.contains(":start-time=90"));
    }

    @Test
    public void listsSelectsAndCyclesTracks() {
        Media.streams.put("http://host/tracks", List.of(new Media.Track(1, "und"), new Media.Track(0, "eng"),
                new Media.Track(0, "ger"), new Media.Track(2, "eng")));
        player.play(new SimpleMediaSource("http://host/tracks"), null);
        final Track noSubtitle = player.getSubtitleTrackList().get(0);
        assertTrue(noSubtitle.isDisabled() && noSubtitle.isSelected());
        assertEquals(0, player.getAudioTrack().get().getId());
        player.play(new SimpleMediaSource("http://host/tracks"), null);
        assertEquals(0, player.getAudioTrack().get().getId());

        player.setAudioLanguages("fra", "ger");
        player.setSubtitleLanguages("eng", null);
        // No fra track exists, so the second choice, ger, wins with id 1.
        assertEquals(1, player.getAudioTrack().get().getId());
        assertEquals(0, player.getSubtitleTrack().get().getId());

        player.cycleAudio(1);
        // Stepping past the last audio track wraps to -1, the disabled entry, and stepping back
        // returns to 1.
        assertEquals(-1, player.getAudioTrack().get().getId());
        player.cycleAudio(-1);
        assertEquals(1, player.getAudioTrack().get().getId());
    }

    /**
     * Every case uses a 1920x1080 surface and a 720x576 video, whose 1.25 ratio drives the sizes
     * below.
     */
    private String layout(final int aspectMode) {
        final VideoLayoutParams layout = player.getVideoLayoutParams();
        layout.surfaceWidth = 1920;
        layout.surfaceHeight = 1080;
        layout.videoWidth = 720;
        layout.videoHeight = 576;
        layout.aspectMode = aspectMode;
        final VideoLayoutInfo info = player.computeLayout();
        return info.getViewWidth() + "x" + info.getViewHeight();
    }

    @Test
    public void computeLayoutFitsEachAspectMode() {
        // Mode 0 fits the height: 1080 times 1.25 gives 1350.
        assertEquals("1350x1080", layout(0));
        // Mode 301 fills the width: 1920 divided by 1.25 gives 1536, taller than the surface.
        assertEquals("1920x1536", layout(301));
        assertEquals("1920x1080", layout(303));
        // Mode 13 gives a 4:3 shape at full height, 1080 times 4/3; an unknown mode falls back to
        // the whole surface.
        assertEquals("1440x1080", layout(13));
        assertEquals("1920x1080", layout(999));
    }
}
