/*
 * Plays media through LibVLC for a player host and turns LibVLC events into numeric state
 * notifications. start() is the entry point: it tears down any earlier session, builds a CPU-tuned
 * option list, creates the library and the MediaPlayer, wires the event listener, attaches the
 * surface view, and hands over a Media with the start options before calling play(). Most other
 * calls act only while mediaPlayer is non-null, which they check through optionalPlayer().
 * releasePlayer() is the shared teardown used by end of media, release, reset, dispose and start
 * itself.
 */
package unnamed;

import android.net.Uri;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VLCObject;
import org.videolan.libvlc.util.VLCUtil;

public class VlcMediaPlayer extends BaseMediaPlayer
    implements IVLCVout.Callback, IVLCVout.OnNewVideoLayoutListener {
    /**
     * The buffering percentage is accepted but not passed on; only state 11 is reported.
     */
    public final BufferingListener bufferingListener = (mp, percent) -> notifyState(11);
    /**
     * State 5 is reported before teardown, so listeners see the end while the player still exists;
     * afterwards optionalPlayer() is empty.
     */
    public final EndListener endListener = (mp) -> {
        notifyState(5);
        releasePlayer();
    };
    /**
     * The what and extra codes are ignored; each error reports state 6.
     */
    public final ErrorListener errorListener = (mp, what, extra) -> notifyState(6);
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;

    public VlcMediaPlayer(final PlayerHost playerHost) {
        super(playerHost);
    }

    @Override
    public void detachViews() {
        // Views are detached only when the output reports them attached.
        optionalPlayer()
            .map(MediaPlayer::getVLCVout)
            .filter(IVLCVout::areViewsAttached)
            .ifPresent(IVLCVout::detachViews);
    }

    @Override
    public void resetTracks() {
        super.resetTracks();

        optionalPlayer().ifPresent((player) -> {
            final var media = player.getMedia();

            if (media == null) {
                return;
            }

            // Collects the media's tracks by index from 0 to count minus 1, so that loadTracks can
            // match them against the player's track descriptions by position.
            final List<Media.Track> tracks =
                Stream.range(0, media.getTrackCount())
                    .map((id) -> media.getTrack(id))
                    .collect(CollectorsUtils.toList());

            // Track types 0, 1 and 2 select the video, audio and spu getters in loadTracks.
            loadTracks(player, 0, tracks);
            loadTracks(player, 1, tracks);
            loadTracks(player, 2, tracks);
        });

        // Runs even when there is no player, after the base lists were reset.
        applyTrackOptions();
    }

    public final Maybe<MediaPlayer> optionalPlayer() {
        return Maybe.ofNullable(mediaPlayer);
    }

    /**
     * Views are detached before stop and release. Each object is released only if it is not
     * already released, and each field is nulled, so a second call skips both blocks and only
     * resets the surface format.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.getVLCVout().detachViews();

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            if (!mediaPlayer.isReleased()) {
                mediaPlayer.release();
            }

            mediaPlayer = null;
        }

        if (libVlc != null) {
            if (!libVlc.isReleased()) {
                libVlc.release();
            }

            libVlc = null;
        }

        resetSurfaceFormat();
    }

    @Override
    public void setSpeed(int speed) {
        Log2.DEFAULT.warn("setSpeed() not implemented");
    }

    @Override
    public long getCurrentPosition() {
        // Position, duration and playing state read as 0, 0 and false when there is no player.
        return optionalPlayer().map(MediaPlayer::getTime).orElse(0L);
    }

    @Override
    public long getDuration() {
        return optionalPlayer().map(MediaPlayer::getLength).orElse(0L);
    }

    @Override
    public boolean isPlaying() {
        return optionalPlayer().map(MediaPlayer::isPlaying).orElse(false);
    }

    @Override
    public VideoLayoutInfo getViewport() {
        // The base viewport is returned at once, while its view size is applied to the video
        // output later through handler, after this call returns.
        final var viewport = super.getViewport();

        handler.post(() ->
            optionalPlayer()
                .map(MediaPlayer::getVLCVout)
                .ifPresent((vlcVout) ->
                    vlcVout.setWindowSize(viewport.getViewWidth(), viewport.getViewHeight()))
        );

        return viewport;
    }

    @Override
    public void pause() {
        optionalPlayer().ifPresent((player) -> {
            player.pause();

            // State 4 is reported only when a player exists to pause.
            notifyState(4);
        });
    }

    @Override
    public void release() {
        releasePlayer();
    }

    @Override
    public void seekTo(long msec) {
        optionalPlayer().ifPresent((player) -> player.setTime(msec));
    }

    @Override
    public void start() {
        // Each start discards the previous player and library first, so calling start twice never
        // leaves two LibVLC instances alive.
        releasePlayer();

        notifyState(13);

        resetSurfaceFormat();

        // A null source URI is parsed as an empty string; a non-null value must be a String or the
        // cast throws.
        final Object uriValue = dataSource.getSource().uri;
        final var dataSourceUri =
            Uri.parse((String) (uriValue == null ? "" : uriValue));
        final var context = getContext().getApplicationContext();
        final var options = new ArrayList<String>(50);
        {
            // skipFrames and skipIdct never change from 0; only the loop-filter value depends on
            // the CPU.
            int layoutLoopFilter = -1;
            int skipFrames = 0;
            int skipIdct = 0;

            // Example: 4 processors at 1500 MHz give 1, while 2 processors at 1500 MHz fail the
            // more-than-2 test and fall through to 3. bogoMIPS is used only when the frequency
            // test fails.
            final var specs = VLCUtil.getMachineSpecs();
            if (specs == null) {
                /* Could not get HW specs. Take default options */
                layoutLoopFilter = -1;
            } else if ((specs.hasArmV6 && !specs.hasArmV7) || specs.hasMips) {
                /* ARMv6 or MIPS CPUs */
                layoutLoopFilter = 4;
            } else if (specs.frequency >= 1200f && specs.processors > 2) {
                /* More than 2 cores at 1200 MHz or more */
                layoutLoopFilter = 1;
            } else if (specs.bogoMIPS >= 1200f && specs.processors > 2) {
                Log2.tag("[player:vlc]")
                    .info("Used bogoMIPS due to lack of frequency info");
                layoutLoopFilter = 1;
            } else {
                /* Medium HW CPU's */
                layoutLoopFilter = 3;
            }

            // Options go in as flag and value pairs, so each value must directly follow its flag.
            options.add("--audio-time-stretch"); // time stretching
            options.add("--avcodec-skiploopfilter");
            options.add("" + layoutLoopFilter);
            options.add("--avcodec-skip-frame");
            options.add("" + skipFrames);
            options.add("--avcodec-skip-idct");
            options.add("" + skipIdct);
        }
        options.add("--subsdec-encoding");
        options.add("");
        options.add("--stats");
        options.add("--network-caching=5000");
        options.add("--android-display-chroma");
        options.add("RV32");
        options.add("--audio-resampler");
        // The specs are queried again: fewer than 2 processors selects the ugly resampler, and
        // both null specs and multi-core CPUs select soxr.
        final var vlcSpecs = VLCUtil.getMachineSpecs();
        if (vlcSpecs != null && vlcSpecs.processors < 2) {
            options.add("ugly");
        } else {
            options.add("soxr");
        }
        options.add("--vout=gles2,none");

        options.add("-v");
        options.add("--no-ts-trust-pcr");

        // Create a new MediaPlayer object
        libVlc = new LibVLC(context, options);
        // libraryVersion is passed as both arguments.
        libVlc.setUserAgent(libraryVersion, libraryVersion);
        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.updateVideoSurfaces();
        final var player = mediaPlayer;
        // Each listed event type is logged. 266 goes to the error listener, 265 to the end
        // listener and 259 to the buffering listener. 258, 261 and 262 report states 13, 4 and 5.
        // 276 to 278 rebuild the track lists and report state 2. 260 and 273 are only logged, and
        // other types are ignored.
        player.setEventListener((event) -> {
            switch (event.type) {
                case 266 -> {
                    logEvent(event);
                    errorListener.onError(player, 0, 0);
                }
                case 265 -> {
                    logEvent(event);
                    endListener.onEnd(mediaPlayer);
                }
                case 273 -> logEvent(event);
                case 258 -> {
                    logEvent(event);
                    notifyState(13);
                }
                case 259 -> {
                    logEvent(event);
                    bufferingListener.onBuffering(player, (int) event.getBuffering());
                }
                case 260 -> logEvent(event);
                case 261 -> {
                    logEvent(event);
                    notifyState(4);
                }
                case 262 -> {
                    logEvent(event);
                    notifyState(5);
                }
                case 276, 277 -> {
                    logEvent(event);
                    resetTracks();
                    notifyState(2);
                }
                case 278 -> {
                    logEvent(event);
                    resetTracks();
                    notifyState(2);
                    // For an elementary-stream change of type 1, the output is resized to the
                    // layout size at once. getViewport also queues its own view-size update, and
                    // then state 7 is reported.
                    if (event.getEsChangedType() == 1) {
                        final var viewport = getViewport();
                        optionalPlayer()
                            .map(MediaPlayer::getVLCVout)
                            .ifPresent((vlcVout) ->
                                vlcVout.setWindowSize(viewport.getLayoutWidth(), viewport.getLayoutHeight()));
                        notifyState(7);
                    }
                }
                default -> {
                }
            }
        });

        // Set up the video output
        final var vout = mediaPlayer.getVLCVout();
        final var surface = getSurfaceView().orElse(null);

        // Without a surface view, start returns after the player is created but before any media
        // is set or play is called, leaving an idle mediaPlayer.
        if (surface == null) {
            Log2.DEFAULT.error("Surface view not set");
            return;
        }

        vout.setVideoView(surface);
        vout.addCallback(this);
        // This object is passed both as the surface callback and as the new-video-layout listener.
        vout.attachViews(this);

        {
            final var media = new Media(libVlc, dataSourceUri);
            media.setHWDecoderEnabled(true, true);
            media.addOption(":video-paused");

            // Negative track ids leave the track choice to the player. startTime is in
            // milliseconds and is converted to whole seconds; for example, 90500 becomes 90.
            if (playerOptions != null) {
                if (((PlaybackOptions) playerOptions).audioTrackId >= 0) {
                    media.addOption(":audio-track-id=" + ((PlaybackOptions) playerOptions).audioTrackId);
                }

                if (((PlaybackOptions) playerOptions).subtitleTrackId >= 0) {
                    media.addOption(":sub-track-id=" + ((PlaybackOptions) playerOptions).subtitleTrackId);
                }

                final long startTime = ((PlaybackOptions) playerOptions).startTime;
                if (startTime > 0) {
                    media.addOption(":start-time=" + startTime / 1000);
                }
            }

            media.setEventListener((event) -> {
                event.getMetaId();
                event.getParsedStatus();
                switch (event.type) {
                    // Media events of type 1 or 6 trigger a rebuild of the track lists.
                    case 1, 6 -> resetTracks();
                }
            });
            mediaPlayer.setMedia(media);
            // The local Media handle is released once it has been set on the player; later access
            // to the media goes through player.getMedia().
            media.release();
        }

        // Start playback
        mediaPlayer.play();
    }

    @Override
    public void stop() {
        super.stop();

        optionalPlayer().ifPresent((player) -> {
            player.stop();

            // State 5 is reported only when a player exists; super.stop() always runs first.
            notifyState(5);
        });
    }

    @Override
    public void play() {
        // Resumes only when getPlayerState() returns 4; in any other state, or with no player, the
        // call does nothing.
        optionalPlayer()
            .filter((player) -> player.getPlayerState() == 4)
            .ifPresent((player) -> {
                player.play();

                notifyState(2);
            });
    }

    @Override
    public void reset() {
        super.reset();

        releasePlayer();
    }

    @Override
    public void dispose() {
        // releasePlayer nulls mediaPlayer, so the optional release that follows finds no player.
        releaseResources();
        releasePlayer();
        optionalPlayer().ifPresent(VLCObject::release);
    }

    @Override
    public void onNewVideoLayout(
        final IVLCVout vout,
        final int width,
        final int height,
        final int visibleWidth,
        final int visibleHeight,
        final int sarNum,
        final int sarDen
    ) {
    }

    @Override
    public void onSurfacesCreated(final IVLCVout vout) {

    }

    @Override
    public void onSurfacesDestroyed(final IVLCVout vout) {

    }

    @Override
    public String getSubtitlesEncoding() {
        // Always reports utf-8, because the setter below only logs a warning.
        return "utf-8";
    }

    @Override
    public void setSubtitlesEncoding(final String encoding) {
        Log2.DEFAULT.warn("setSubtitlesEncoding() not implemented");
    }

    @Override
    public void setVolume(final float volume) {
        Log2.DEFAULT.warn("setVolume() not implemented");
    }

    @Override
    public void setVideoSurface(final Surface surface) {
        optionalPlayer()
            .map(MediaPlayer::getVLCVout)
            .ifPresent((vlcVout) -> vlcVout.setVideoSurface(surface, null));
    }

    /**
     * Builds Track entries for one track type and adds those with a non-negative id to trackLists.
     * If none of the entries in that type's list is selected, a disabled stub is inserted at
     * position 0, which keeps at least one entry per type selected.
     */
    public final void loadTracks(
        final MediaPlayer player,
        final int trackType,
        final List<Media.Track> tracks
    ) {
        // The player's current track id for the type, or -1 for an unknown type or when no player
        // exists.
        final int selectedTrack =
            optionalPlayer()
                .map((vp) -> {
                    switch (trackType) {
                        case 0 -> {
                            return vp.getVideoTrack();
                        }
                        case 1 -> {
                            return vp.getAudioTrack();
                        }
                        case 2 -> {
                            return vp.getSpuTrack();
                        }
                        default -> {
                            return -1;
                        }
                    }
                })
                .orElse(-1);
        final List<Track> vlcTracks;
        // With no media, no tracks are added, so only the disabled stub can end up in the list.
        if (player.getMedia() == null) {
            vlcTracks = new ArrayList<>();
        } else {
            final MediaPlayer.TrackDescription[] descriptions =
                switch (trackType) {
                    case 1 -> player.getAudioTracks();
                    case 2 -> player.getSpuTracks();
                    case 0 -> player.getVideoTracks();
                    default -> new MediaPlayer.TrackDescription[0];
                };
            vlcTracks =
                (descriptions == null
                    ? Stream.<MediaPlayer.TrackDescription>empty()
                    : Stream.of(descriptions))
                    .map((trackDescription) -> {
                        // Media tracks are first filtered to the matching Media.Track type, with 0
                        // and 1 swapped relative to trackType, and then matched by their position
                        // within that filtered list. For example, audio description id 1 takes the
                        // second audio track. No match yields null.
                        final Media.Track track = Stream.of(tracks)
                            .filter((candidate) ->
                                candidate.type == (
                                    switch (trackType) {
                                        case 0 -> 1;
                                        case 1 -> 0;
                                        case 2 -> 2;
                                        default -> -1;
                                    }
                                )
                            )
                            .indexed()
                            .filter((pair) -> pair.first == trackDescription.id)
                            .findFirst()
                            .map((pair) -> pair.second)
                            .orElse(null);
                        // The builder is filled with defaults first, so a description with no
                        // matching media track still produces an entry with its id, name and
                        // selection flag.
                        final var builder = new DisabledTrack.Builder();
                        builder.id = trackDescription.id;
                        builder.type = trackType;
                        builder.setName(trackDescription.name);
                        builder.mediaMime = new String[]{"", ""};
                        builder.hasMedia = true;
                        builder.progress = 0;
                        builder.isSelected = selectedTrack == trackDescription.id;
                        if (track == null) {
                            Log2.DEFAULT.warn("VLC Track is NULL");
                            return builder.build();
                        }
                        builder.description = track.description;
                        builder.mediaMime = new String[]{track.language, track.language};
                        builder.hasMedia = true;
                        builder.mime = track.codec;
                        builder.originalMime = track.originalCodec;
                        builder.bitrate = track.bitrate;
                        builder.codecProfile = track.profile;
                        builder.codecLevel = track.level;
                        return builder.build();
                    })
                    .map((track) -> (Track) track)
                    .toList();
        }

        // Entries with a negative id, for example -1, are dropped before being added.
        Stream.of(vlcTracks)
            .filter((vlcTrack) -> vlcTrack.getId() >= 0)
            .forEach(trackLists::add);

        final var listForType = (TrackList) trackLists.getList(trackType);

        // add a stub entry when no track is selected
        if (Stream.of(listForType.tracks).filter(Track::isSelected).findFirst().value == null) {
            // The stub goes to index 0 and is created with its selected flag set to true.
            listForType.add(0, createDisabledTrack(trackType, true));
        }
    }

    @Override
    public Maybe<Track> selectTrack(
        final int trackType,
        final int trackId,
        final int flags
    ) {
        // The player's setter returns whether the switch succeeded. Only on success is the new
        // track looked up by id in trackLists; otherwise, with no player, or with an unknown type,
        // the result is empty.
        return optionalPlayer()
            .map((player) -> switch (trackType) {
                case 0 -> player.setVideoTrack(trackId);
                case 1 -> player.setAudioTrack(trackId);
                case 2 -> player.setSpuTrack(trackId);
                default -> false;
            })
            .filter(Boolean::booleanValue)
            .stream()
            .map((ignored) -> trackLists.getTracks(trackType))
            .flatMap((Function<List<Track>, Stream<Track>>) Stream::of)
            .filter((track) -> track.getId() == trackId)
            .findFirst();
    }

    public final void logEvent(final MediaPlayer.Event event) {
        Integer.toHexString(event.type);

        event.getSeekable();
        event.getPausable();
        event.getBuffering();
        event.getLengthChanged();
        event.getPositionChanged();
        event.getTimeChanged();
        event.getVoutCount();
        event.getEsChangedID();
        event.getEsChangedType();
    }

    @Override
    public boolean isSpeedSupported() {
        return false;
    }

    @Override
    public float getSpeed() {
        // Speed is reported as 0 and unsupported, and setSpeed only logs a warning.
        return 0F;
    }

    @Override
    public int getRotation() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        // Buffering is always reported as 100 percent, whatever the buffering events say.
        return 100;
    }

    @Override
    public int getUnknownId() {
        return -1;
    }

    @Override
    public void onDestroy() {

    }

    public interface BufferingListener {
        void onBuffering(
            final MediaPlayer mp,
            final int percent
        );
    }

    public interface EndListener {
        void onEnd(final MediaPlayer mp);
    }

    public interface ErrorListener {
        void onError(final MediaPlayer mp, final int what, final int extra);
    }
}
