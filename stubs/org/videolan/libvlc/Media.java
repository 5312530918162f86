/*
 * Stand-in for libVLC's Media (org.videolan.libvlc). It decodes nothing: it keeps its URI and
 * options, and has the tracks that tests put in `streams` for its URI.
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Media extends VLCObject {
    public static final Map<String, List<Track>> streams = new HashMap<>();

    public final Uri uri;
    public final List<Track> tracks;
    public final List<String> options = new ArrayList<>();
    public boolean hwDecoder;
    public EventListener listener;

    public Media(final LibVLC libVlc, final Uri uri) {
        this.uri = uri;
        // Tracks are known at construction with no parse step; the real Media has none until
        // parsed.
        tracks = new ArrayList<>(streams.getOrDefault(uri.toString(), Collections.emptyList()));
    }

    public Uri getUri() {
        return uri;
    }

    public int getTrackCount() {
        return tracks.size();
    }

    public Track getTrack(final int index) {
        return tracks.get(index);
    }

    public void setHWDecoderEnabled(final boolean enabled, final boolean force) {
        // Adds no codec option and ignores force, unlike the real one, which sets decoding through
        // options.
        hwDecoder = enabled;
    }

    public void addOption(final String option) {
        options.add(option);
    }

    public void setEventListener(final EventListener listener) {
        this.listener = listener;
    }

    /**
     * Type 0 audio, 1 video, 2 text.
     */
    public static class Track {
        public final int type;
        public final String language;
        public String description;
        public String codec;
        public String originalCodec;
        public int bitrate;
        public int profile;
        public int level;

        public Track(final int type, final String language) {
            this.type = type;
            this.language = language;
        }
    }

    public static class Event {
        public final int type;
        public final long arg1;

        public Event(final int type, final long arg1) {
            this.type = type;
            this.arg1 = arg1;
        }

        public int getMetaId() {
            return (int) arg1;
        }

        public int getParsedStatus() {
            return (int) arg1;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }
}
