/*
 * Stand-in for libVLC's MediaPlayer (org.videolan.libvlc), a native engine that cannot run on
 * this JVM. It decodes nothing: it keeps the media, state, time and selected tracks and fires
 * the events a real player fires when told to play, pause, stop, seek past the end or select a
 * track.
 */
package org.videolan.libvlc;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer extends VLCObject {
    public final LibVLC libVlc;
    public final IVLCVout vout = new IVLCVout();
    public EventListener listener;
    public Media media;
    // Media.State: 0 nothing, 1 opening, 3 playing, 4 paused, 5 stopped, 6 ended
    public int state;
    /**
     * Changes only through setTime and stop; no TimeChanged events come while playing, as they
     * would from the real engine.
     */
    public long time;
    /**
     * Stays 0 unless a test sets it, and at 0 setTime never ends the media; the real player takes
     * it from the stream.
     */
    public long length;
    // selected track ids by Media.Track type (audio, video, text); -1 is none
    public final int[] selected = {-1, -1, -1};

    public MediaPlayer(final LibVLC libVlc) {
        this.libVlc = libVlc;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    /**
     * Empty here, so no video layout is recomputed.
     */
    public void updateVideoSurfaces() {
    }

    public void setEventListener(final EventListener listener) {
        this.listener = listener;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(final Media media) {
        this.media = media;
    }

    public int getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == 3;
    }

    public long getTime() {
        return time;
    }

    public long getLength() {
        return length;
    }

    public void play() {
        if (media == null || state == 3) {
            return;
        }
        final boolean resume = state == 4;
        if (!resume) {
            state = 1;
            fire(258, 0, 0);
            selected[0] = count(0) > 0 ? 0 : -1;
            selected[1] = count(1) > 0 ? 0 : -1;
        }
        state = 3;
        fire(260, 0, 0);
        for (int i = 0; !resume && i < media.tracks.size(); i++) {
            fire(276, media.tracks.get(i).type, i);
        }
    }

    public void pause() {
        if (state == 3) {
            state = 4;
            fire(261, 0, 0);
        }
    }

    public void stop() {
        if (state != 0 && state != 5) {
            state = 5;
            time = 0;
            fire(262, 0, 0);
        }
    }

    public void setTime(final long time) {
        this.time = time;
        if (length > 0 && time >= length) {
            state = 6;
            fire(265, 0, 0);
        }
    }

    public int getAudioTrack() {
        return selected[0];
    }

    public int getVideoTrack() {
        return selected[1];
    }

    public int getSpuTrack() {
        return selected[2];
    }

    public TrackDescription[] getAudioTracks() {
        return descriptions(0);
    }

    public TrackDescription[] getVideoTracks() {
        return descriptions(1);
    }

    public TrackDescription[] getSpuTracks() {
        return descriptions(2);
    }

    public boolean setAudioTrack(final int id) {
        return select(0, id);
    }

    public boolean setVideoTrack(final int id) {
        return select(1, id);
    }

    public boolean setSpuTrack(final int id) {
        return select(2, id);
    }

    private boolean select(final int type, final int id) {
        if (id < -1 || id >= count(type)) {
            return false;
        }
        if (selected[type] != id) {
            selected[type] = id;
            fire(278, type, id);
        }
        return true;
    }

    private int count(final int type) {
        return descriptions(type).length;
    }

    // Descriptions are numbered by position among the media's tracks of that type.
    private TrackDescription[] descriptions(final int type) {
        // Unlike libVLC, no Disable entry with id -1 heads these lists.
        final List<TrackDescription> list = new ArrayList<>();
        for (final Media.Track track : media == null ? new ArrayList<Media.Track>() : media.tracks) {
            if (track.type == type) {
                list.add(new TrackDescription(list.size(), track.description != null ? track.description : track.language));
            }
        }
        return list.toArray(new TrackDescription[0]);
    }

    private void fire(final int type, final long arg1, final long arg2) {
        if (listener != null) {
            listener.onEvent(new Event(type, arg1, arg2));
        }
    }

    public static class Event {
        public final int type;
        public final long arg1;
        public final long arg2;

        public Event(final int type, final long arg1, final long arg2) {
            this.type = type;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        /**
         * Read from the long arg1, so fractional positions and buffering values are lost; the real
         * event keeps them in a separate float.
         */
        public float getPositionChanged() {
            return arg1;
        }

        public float getBuffering() {
            return arg1;
        }

        public int getVoutCount() {
            return (int) arg1;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }

        public boolean getPausable() {
            return arg1 != 0;
        }

        public int getEsChangedType() {
            return (int) arg1;
        }

        public int getEsChangedID() {
            return (int) arg2;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(final int id, final String name) {
            this.id = id;
            this.name = name;
        }
    }
}
