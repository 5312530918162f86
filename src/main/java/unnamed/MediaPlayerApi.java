/*
 * The player contract used by hosts such as PlayerActivity: tracks and track selection, listeners
 * and state, playback control, and the surface and video layout. The default methods are thin
 * aliases that forward to abstract ones, so implementations only supply the abstract set.
 * PlayerActivity calls setParentView, initSurface and play(source, options) in that order, then
 * play, pause, stop and release from its lifecycle.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

public interface MediaPlayerApi extends SurfaceController {
    List<Track> getAudioTrackList();
    List<Track> getSubtitleTrackList();
    Maybe<Track> getVideoTrack();
    Maybe<Track> getAudioTrack();
    Maybe<Track> getSubtitleTrack();
    Maybe<Track> setSelectedTrack(int type, int id, int flags);
    void cycleAudio(int direction);
    void cycleSubtitle(int direction);
    TrackSelection getTrackSelection();
    void setTrackSelection(TrackSelection trackSelection);
    void setSubtitlesEnabled(boolean enabled);
    void setSubtitleLanguages(String language, String fallbackLanguage);
    void setAudioLanguages(String language, String fallbackLanguage);
    String getSubtitlesEncoding();
    void setSubtitlesEncoding(String encoding);
    ListenerList<PlayerListener> getPlayerListeners();
    ListenerList<StateEvent> getStateEvents();
    PlayerStats getStats();
    /**
     * Takes no argument. PlayerActivity calls it right after creating the player and then uses its
     * own player field, so it relies on this call handing the player to its PlayerHost.
     */
    void register();
    int getState();
    void setState(int state);
    long getFeatureFlags();
    String getUrl();
    MediaSource getSource();
    void setSource(MediaSource source);
    void play(MediaSource source, PlayerOptions options);
    boolean prepareUrl(String uri, boolean isDirectUrl, String httpProxy);
    void start();
    /**
     * The no-argument form, which PlayerActivity calls on resume; it is separate from play(source,
     * options).
     */
    void play();
    void pause();
    void stop();
    void release();
    void dispose();
    void onResume();
    void onDestroy();
    void seekTo(long msec);
    long getCurrentPosition();
    long getDuration();
    boolean isPlaying();
    boolean isSeekable();
    int getBufferPercentage();
    boolean isSpeedSupported();
    float getSpeed();
    void setSpeed(int speed);
    void setVolume(float volume);
    boolean isMuted();
    void setMuted(boolean muted);
    boolean isMutedSetting();
    void setMutedSetting(boolean muted);
    int getRotation();
    void setEnableChromaKey(boolean enabled);
    void setInBackground(boolean inBackground);
    void setParentView(View parent);
    void initSurface();
    void releaseSurface();
    void detachViews();
    void setVideoSurface(Surface surface);
    Maybe<SurfaceView> surfaceViewMaybe();
    Maybe<SurfaceHolder> surfaceHolderMaybe();
    Maybe<Surface> surfaceMaybe();
    Drawable getBackgroundDrawable();
    int getVideoWidth();
    int getVideoHeight();
    int getAspectMode();
    void setAspectMode(int aspectMode);
    boolean isStretch();
    void setStretch(boolean stretch);
    VideoLayoutParams getVideoLayoutParams();
    void setVideoLayoutParams(VideoLayoutParams layout);
    VideoLayoutInfo computeLayout();
    void refreshVideoSize();
    void applyLayoutParams();
    void layoutVideo(int videoWidth, int videoHeight, int x, int y);
    void setVideoWindow(int width, int height, int x, int y);
    void setVideoPosition(int leftMargin, int topMargin);

    /**
     * This default ignores all three arguments and always returns an empty Maybe; setSelectedTrack
     * is the abstract method with the same parameters.
     */
    default Maybe<Track> selectTrack(final int type, final int id, final int ignored) {
        return Maybe.ofNullable(null);
    }

    default void notifyState(final int state) {
        setState(state);
    }

    default void restoreState() {
        refreshVideoSize();
    }

    default void releaseResources() {
        releaseSurface();
    }

    default void setSurface(final Surface surface) {
        setVideoSurface(surface);
    }

    /**
     * Passes null to setVideoSurface, so implementations must accept a null surface there.
     */
    default void clearSurface() {
        setVideoSurface(null);
    }

    default Maybe<SurfaceView> getSurfaceView() {
        return surfaceViewMaybe();
    }

    default VideoLayoutInfo getViewport() {
        return computeLayout();
    }

    /**
     * This default only stops; it neither releases the player nor clears its source.
     */
    default void reset() {
        stop();
    }
}
