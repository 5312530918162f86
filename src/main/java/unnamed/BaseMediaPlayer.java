package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import lombok.Generated;

public abstract class BaseMediaPlayer implements MediaPlayerApi {
	public AppSettings settings;
	public PlayerStats stats;
	public VideoOutput output;
	public UiExecutor uiExecutor;
	public final PlayerHost host;
	public VideoLayoutParams layout;
	public int state = 0;
	public Handler handler;
	public SoftReference<SurfaceView> surfaceRef = new SoftReference<>(null);
	public MediaSource dataSource;
	public String libraryVersion;
	public boolean muted;
	public boolean useProxy = false;
	public SavedLayout savedLayout;
	public SoftReference<View> parentViewRef = new SoftReference<>(null);
	public final ListenerList<StateEvent> stateEvents = new ListenerList<>();
	public ListenerList<PlayerListener> listeners = new ListenerList<>();
	public boolean inBackground = false;
	public final TrackLists trackLists = new TrackLists();
	public TrackSelection trackSelection = new DefaultTrackSelection();

	public PlayerOptions playerOptions;

	{
		final AppComponent appComponent = (AppComponent) AppHolder.instance;
		this.settings = appComponent.settings;
		this.stats = appComponent.statsProvider.get();
		this.output = appComponent.outputProvider.get();
		this.uiExecutor = appComponent.uiExecutor;
	}

	public BaseMediaPlayer(final PlayerHost host) {
		this.host = host;
		this.layout = new VideoLayoutParams();
		this.handler = new Handler(Looper.getMainLooper());
		libraryVersion = "Lavf53.32.100";
		savedLayout = new SavedLayout(0, 0, 0, 0);
	}

	@Override
	public List<Track> getAudioTrackList() {
		synchronized (trackLists) {
			return ((TrackList) trackLists.audio).tracks;
		}
	}

	@Override
	public void refreshVideoSize() {
		if (isStretch()) {
			layoutVideo(layout.videoWidth, layout.videoHeight, 0, 0);
		}
	}

	@Override
	public ListenerList<PlayerListener> getPlayerListeners() {
		return listeners;
	}

	@Override
	public void register() {
		host.register(this);
	}

	@Override
	public int getVideoHeight() {
		return layout.videoHeight;
	}

	/**
	 * Apply layout params to the surfaceView.
	 */
	@Override
	public void applyLayoutParams() {
		final SurfaceView surface = surfaceViewMaybe().orElse(null);
		if (surface == null) {
			return;
		}
		final FrameLayout parent = (FrameLayout) surface.getParent();
		final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
		frameLayoutParams.leftMargin = layout.marginLeft;          // horizontal margin
		frameLayoutParams.topMargin = layout.marginTop;           // vertical margin
		frameLayoutParams.width = layout.surfaceWidth;          // set view width in pixels
		frameLayoutParams.height = layout.surfaceHeight;         // set view height in pixels
		parent.setLayoutParams(frameLayoutParams);
	}

	@Override
	public Maybe<Track> getVideoTrack() {
		synchronized (trackLists) {
			return ((TrackList) trackLists.video).toMaybe();
		}
	}

	@Override
	public Maybe<SurfaceHolder> surfaceHolderMaybe() {
		return surfaceViewMaybe().map(SurfaceView::getHolder);
	}

	@Override
	public String getUrl() {
		final Object location = dataSource.getLocation().value;
		return (String) (location == null ? "" : location);
	}

	public void applyTrackOptions() {
		synchronized (trackLists) {
			applyTrackState(trackLists.audio, trackSelection.getAudioSelection());
			applyTrackState(trackLists.subtitle, trackSelection.getSubtitleSelection());
		}
	}

	public void resetSurfaceFormat() {
		surfaceHolderMaybe().ifPresent(holder -> {
			holder.setFormat(PixelFormat.TRANSPARENT);
			holder.setFormat(PixelFormat.OPAQUE);
		});
	}

	public Activity getActivity() {
		return (Activity) getContext();
	}

	public Context getContext() {
		final Context context = Maybe.of(parentViewRef.get())
				.map(View::getContext)
				.orElse(null);
		if (context == null) {
			throw new IllegalStateException("Parent view not set. Cannot get context");
		}
		return context;
	}

	public int getUnknownId() {
		return -1;
	}

	public void detachSurface() {
		surfaceHolderMaybe()
				.ifPresent(this::removeSurfaceCallback);
	}

	public void resetTracks() {
		synchronized (trackLists) {
			trackLists.clear();

			trackLists.add(createDisabledTrack(1, false));
			trackLists.add(createDisabledTrack(2, false));
		}
	}

	@Override
	public Maybe<Track> setSelectedTrack(final int type, final int id, final int flags) {
		if (flags == 2) { // picked by hand: kept over the language choice until the next play
			((TrackList) trackLists.getList(type)).state = 2;
		}
		return selectTrack(type, id, flags);
	}

	@Override
	public void releaseSurface() {
		detachSurface();
	}

	@Override
	public int getAspectMode() {
		return layout.aspectMode;
	}

	@Override
	public void setAspectMode(final int aspectMode) {
		layout.aspectMode = aspectMode;
		computeLayout();
		onLayoutChanged();
	}

	@Override
	public boolean isMuted() {
		Log2.tagged("[player:base]").warn("isMuted(). Not implemented!");
		return false;
	}

	@Override
	public void setStretch(final boolean stretch) {
		this.layout.stretch = stretch;
	}

	@Override
	public void cycleAudio(final int direction) {
		try {
			getAudioTrack().ifPresent(currentAudio -> {
				final List<Track> audioTracks = getAudioTrackList();
				for (int i = 0; i < audioTracks.size(); i++) {
					final Track track = audioTracks.get(i);
					if (track.getId() == currentAudio.getId()) {
						int index = i + direction;
						if (index < 0) {
							index = audioTracks.size() - 1;
						}
						if (index >= audioTracks.size()) {
							index = 0;
						}
						setSelectedTrack(1, audioTracks.get(index).getId(), 2);
						break;
					}
				}
			});
		} catch (Exception e) {
			Log2.errors.log(e);
		}
	}

	@Override
	@SuppressLint("SwitchIntDef")
	public int getState() {
		switch (state) {
			case 0:
				return 0;

			case 2:
			case 7:
			case 10:
				return 3;

			case 4:
				return 2;

			case 6:
				return 7;

			case 8:
			case 9:
			case 11:
				return 6;

			case 12:
			case 13:
				return 8;

			default:
				return 1;
		}
	}

	@SuppressLint("SwitchIntDef")
	public void setState(final int state) {
		if (this.state != state) {
			this.state = state;
			stateEvents.post(new StateEvent(state));
		}
	}

	@Override
	public Maybe<Surface> surfaceMaybe() {
		return surfaceHolderMaybe().map(SurfaceHolder::getSurface);
	}

	@SuppressLint("SwitchIntDef")
	@Override
	public VideoLayoutInfo computeLayout() {
		final SurfaceView surface = surfaceViewMaybe().orElse(null);
		if (surface == null) {
			return new VideoWindowInfo(0, 0, 0, 0);
		}
		final int screenW = layout.surfaceWidth;
		final int screenH = layout.surfaceHeight;
		final int videoW = layout.videoWidth;
		final int videoH = layout.videoHeight;
		int sarW = layout.sampleWidth;
		int sarH = layout.sampleHeight;
		int sarNum = layout.aspectNum;
		int sarDen = layout.aspectDen;
		int aspectMode = layout.aspectMode;
		double aspectRatio;
		if ((int) ((double) screenW * screenH) == 0 || videoW * videoH == 0) {
			// ignore incorrect call

			return new VideoWindowInfo(0, 0, 0, 0);
		}

		if (sarW == 0 || sarH == 0) {
			sarW = layout.sampleWidth = layout.videoWidth;
			sarH = layout.sampleHeight = layout.videoHeight;
		}

		if (sarNum == 0 || sarDen == 0) {
			sarNum = layout.aspectNum = 1;
			sarDen = layout.aspectDen = 1;
		}

		final double screensizeRatio = screenW / (double) screenH;
		final double videoSarRatio = sarNum / (double) sarDen;
		double displaysizeRatio =
				Math.abs(videoSarRatio - 1.0) < 0.01 ?
						sarW / (double) sarH :
						(sarW * videoSarRatio / sarH);

		double displayH;
		double displayW;

		if (isStretchMode()) {
			if (aspectMode == 301) {
				displayW = screenW;
				displayH = screenW / displaysizeRatio;
			} else if (aspectMode == 302) {
				displayH = screenH;
				displayW = displaysizeRatio * screenH;
			} else {
				displayW = screenW;
				displayH = screenH;
			}
		} else {
			if (screensizeRatio < displaysizeRatio && aspectMode == 0 || aspectMode == 301) {
				displayW = screenW;
				displayH = screenW / displaysizeRatio;
			} else if (aspectMode == 0 || aspectMode == 302) {
				displayH = screenH;
				displayW = displaysizeRatio * screenH;
			} else if (aspectMode == 303) {
				displayW = screenW;
				displayH = screenH;
			} else {
				switch (aspectMode) {
					case 11: {
						aspectRatio = 16 / 9.;
						break;
					}
					case 12: {
						aspectRatio = 1.6;
						break;
					}
					case 13: {
						aspectRatio = 4 / 3.;
						break;
					}
					case 14: {
						aspectRatio = 2.1;
						break;
					}
					case 15: {
						aspectRatio = 7 / 3.;
						break;
					}
					case 101: {
						aspectRatio = 1.0;
						break;
					}
					case 102: {
						aspectRatio = 1.25;
						break;
					}
					case 103: {
						aspectRatio = 1.375;
						break;
					}
					case 104: {
						aspectRatio = 1.4;
						break;
					}
					case 105: {
						aspectRatio = 1.5;
						break;
					}
					case 106: {
						aspectRatio = 14 / 9.;
						break;
					}
					case 201: {
						aspectRatio = 2.35;
						break;
					}
					case 202: {
						aspectRatio = 2.39;
						break;
					}
					case 203: {
						aspectRatio = 2.414;
						break;
					}
					case 204: {
						aspectRatio = 2.76;
						break;
					}
					default:
						aspectRatio = -1.0;
				}
				if (aspectRatio > 0) {
					if (screensizeRatio < aspectRatio) {
						displayW = screenW;
						displayH = screenW / aspectRatio;
					} else {
						displayH = screenH;
						displayW = aspectRatio * screenH;
					}
				} else {
					displayW = screenW;
					displayH = screenH;
				}
			}
		}

		final int leftMargin = (int) ((screenW - displayW) / 2.);
		final int topMargin = (int) ((screenH - displayH) / 2.);

		final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surface.getLayoutParams();

		if (isStretchMode()) {
			layoutParams.width = (int) (videoW * displayW / sarW);
			layoutParams.height = (int) (videoH * displayH / sarH);
		} else {
			layoutParams.width = (int) (videoW * displayW / sarW / (videoW / (double) sarW));
			layoutParams.height = (int) (videoH * displayH / sarH / (videoH / (double) sarH));
		}

		layoutParams.leftMargin = leftMargin;
		layoutParams.topMargin = topMargin;

		resizeSurface(sarW, sarH, layoutParams.width, layoutParams.height);

		handler.post(() -> surface.setLayoutParams(layoutParams));

		return new VideoWindowInfo((int) displayW, (int) displayH, screenW, screenH);
	}

	public boolean isStretchMode() {
		return false;
	}

	@Override
	public TrackSelection getTrackSelection() {
		return trackSelection;
	}

	@Override
	public Drawable getBackgroundDrawable() {
		return surfaceViewMaybe().map(SurfaceView::getBackground).orElse(null);
	}

	@Override
	public boolean isSeekable() {
		return false;
	}

	@Override
	public boolean isMutedSetting() {
		return muted;
	}

	@Override
	public void setMutedSetting(final boolean muted) {
		this.muted = muted;
	}

	@Override
	public VideoLayoutParams getVideoLayoutParams() {
		return layout;
	}

	@Override
	public void setVideoLayoutParams(final VideoLayoutParams layout) {
		this.layout = layout;
	}

	@Override
	public void onResume() {
		restoreState();
		stateEvents.post(new StateEvent(2));
	}

	@Override
	public Maybe<Track> getSubtitleTrack() {
		synchronized (trackLists) {
			return ((TrackList) trackLists.subtitle).toMaybe();
		}
	}

	@Override
	public Maybe<Track> getAudioTrack() {
		synchronized (trackLists) {
			return ((TrackList) trackLists.audio).toMaybe();
		}
	}

	@Override
	public int getVideoWidth() {
		return layout.videoWidth;
	}

	@Override
	public void stop() {
		if (state == 5) {
			return;
		}
		state = 5;
		output.release();
		stateEvents.post(new StateEvent(5));
		handler.post(() ->
				surfaceViewMaybe().ifPresent(surface -> {
					if (surface != null && shouldRefreshOnStop()) {
						surface.setVisibility(View.INVISIBLE);
						surface.setVisibility(View.VISIBLE);
					}
				}));
	}

	public boolean shouldRefreshOnStop() {
		return false;
	}

	@Override
	public MediaSource getSource() {
		return dataSource;
	}

	@Override
	public void setSource(final MediaSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public Maybe<SurfaceView> surfaceViewMaybe() {
		return Maybe.of(surfaceRef.get());
	}

	@Override
	public long getFeatureFlags() {
		return (state == 2) ? 3586L : 3588L;
	}

	@Override
	public ListenerList<StateEvent> getStateEvents() {
		return stateEvents;
	}

	@Override
	public PlayerStats getStats() {
		return stats;
	}

	@Override
	public void setTrackSelection(final TrackSelection trackSelection) {
		this.trackSelection = trackSelection;
	}

	public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {

	}

	@Override
	public void setMuted(final boolean muted) {
		Log2.tagged("[player:base]").warn("setMuted(%s). Not implemented!", muted);
	}

	@Override
	public void layoutVideo(final int videoWidth, final int videoHeight, final int x, final int y) {
		if (videoWidth * videoHeight == 0) {
			Log2.errors.warn("Incorrect video size(" + videoWidth + ", " + videoHeight + ")");
			return;
		}

		final View parent = parentViewRef.get();
		if (parent == null) {
			Log2.errors.warn("Parent view not set");
			return;
		}

		uiExecutor.current().ifPresent(videoView -> {

			// current margins of the video view
			final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();

			// keep the larger dimension as the video width
			if (layout.videoWidth < layout.videoHeight) {
				final int temp = layout.videoWidth;
				layout.videoWidth = layout.videoHeight;
				layout.videoHeight = temp;
			}
			if (layout.videoHeight <= 0) { // actual height unknown
				layout.videoHeight = videoHeight;
			}
			if (layout.videoWidth <= 0) { // actual width unknown
				layout.videoWidth = videoWidth;
			}
			final int width = parent.getWidth();
			final int height = parent.getHeight();
			if (layout.stretch) {
				layout.surfaceWidth = parent.getWidth();
				layout.surfaceHeight = parent.getHeight();
				layout.marginLeft = 0;
				layout.marginTop = 0;
			} else {
				final double surfZoom = Math.min(height / 1080.0, width / 1920.0);

				// scale the position and size given for a 1920x1080 screen to the parent view

				layout.marginTop = layoutParams.topMargin + (int) (y * surfZoom);
				layout.marginLeft = layoutParams.leftMargin + (int) (x * surfZoom);

				layout.surfaceWidth = (int) (videoWidth * surfZoom);
				layout.surfaceHeight = (int) (videoHeight * surfZoom);
			}

			handler.post(() -> {
				computeLayout();
				applyLayoutParams();
				videoView.invalidate();
			});

		});
	}

	public void removeSurfaceCallback(final SurfaceHolder holder) {
		Maybe.of(holder).ifPresent(h -> h.removeCallback(surfaceCallback));
	}

	public void addSurfaceCallback(final SurfaceHolder holder) {
		Maybe.of(holder).ifPresent(h -> h.addCallback(surfaceCallback));
	}

	@Override
	public void cycleSubtitle(final int direction) {
		getSubtitleTrack().ifPresent(currentSubtitle -> {
			final List<Track> subtitleTracks = getSubtitleTrackList();
			for (int i = 0; i < subtitleTracks.size(); i++) {
				final Track track = subtitleTracks.get(i);
				if (track.getId() == currentSubtitle.getId()) {
					int index = i + direction;
					if (index < 0) {
						index = subtitleTracks.size() - 1;
					}
					if (index >= subtitleTracks.size()) {
						index = 0;
					}
					setSelectedTrack(2, subtitleTracks.get(index).getId(), 2);
					break;
				}
			}
		});
	}

	@Override
	public List<Track> getSubtitleTrackList() {
		synchronized (trackLists) {
			return ((TrackList) trackLists.subtitle).tracks;
		}
	}

	public void resizeSurface(final int videoW, final int videoH, final int width, final int height) {
		surfaceHolderMaybe()
				.ifPresent(new SurfaceSizer(width, height));
	}

	@Override
	public void setEnableChromaKey(final boolean enabled) {

	}

	@Override
	public void setSubtitlesEnabled(final boolean enabled) {
		((DefaultTrackSelection.Selection) trackSelection.getSubtitleSelection()).enabled = enabled;
		applyTrackOptions();
	}

	@Override
	public void setSubtitleLanguages(final String language, final String fallbackLanguage) {
		final DefaultTrackSelection.Selection selection = (DefaultTrackSelection.Selection) trackSelection.getSubtitleSelection();
		selection.language = language;
		selection.fallbackLanguage = fallbackLanguage;
		applyTrackOptions();
	}

	@Override
	public void setAudioLanguages(final String language, final String fallbackLanguage) {
		final DefaultTrackSelection.Selection selection = (DefaultTrackSelection.Selection) trackSelection.getAudioSelection();
		selection.language = language;
		selection.fallbackLanguage = fallbackLanguage;
		applyTrackOptions();
	}

	public final void applyTrackState(final TrackListBase trackListEntry, final TrackSelection.Settings trackSelectionSettings) {
		final TrackList trackList = (TrackList) trackListEntry;
		if (trackList.state == 2) { // Manually selected track
			return;
		}
		final DefaultTrackSelection.Selection selection = (DefaultTrackSelection.Selection) trackSelectionSettings;
		if (!selection.enabled) {
			setSelectedTrack(trackList.type, 0, 1);
			return;
		}
		Maybe<Track> trackById = selectTrack(trackListEntry, selection.language)
				.or(() -> selectTrack(trackListEntry, selection.fallbackLanguage));
		trackById.executeIfPresent(TrackErrorLogger.INSTANCE);
		trackById = trackById.filter(track -> !track.isDisabled());
		trackById.executeIfPresent(StatusLogger.INSTANCE);
		trackById
				.ifPresentOrElse(item -> setSelectedTrack(((TrackList) trackListEntry).type, item.getId(), 1),
						ErrorReporter.INSTANCE);
	}

	public final Maybe<Track> selectTrack(final TrackListBase trackList, final String desiredLanguage) {
		final Maybe<Track> trackMaybe = Stream.of(((TrackList) trackList).tracks)
				.filter(track -> track.getRank() == 0)
				.filter(track -> matchesLanguage(desiredLanguage, track))
				.findFirst();

		trackMaybe.executeIfPresent(new TrackSubscriber(desiredLanguage, trackList));
		return trackMaybe;
	}

	public boolean matchesLanguage(final String desiredLanguage, final Track track) {
		return Stream.of(track.getLanguage())
				.filter(language -> language != null)
				.filter(new LanguageMatcher(desiredLanguage))
				.map(x -> true)
				.findFirst()
				.orElse(false);
	}

	@Override
	public void setParentView(View holder) {
		parentViewRef = new SoftReference<>(holder);
	}

	public Track createDisabledTrack(final int type, boolean isInternal) {
		return new DisabledTrack(true ,
				type, getUnknownId(), "Disabled", null,
				new String[]{"", ""}, null,
				null, 0, 0, 0,
				"", 0, isInternal, 0);
	}

	@Override
	public boolean isStretch() {
		return layout.stretch;
	}

	@Override
	public void initSurface() {
		final View parent = parentViewRef.get();
		if (parent == null) {
			throw new IllegalStateException("Parent view not found. Have you forgot to call setParentView(View)?");
		}
		final SurfaceView surface = (SurfaceView) parent.findViewById(R.id.video_surface);
		final SurfaceHolder holder = surface.getHolder();
		holder.setFormat(PixelFormat.RGBX_8888);
		addSurfaceCallback(holder);
		surfaceRef = new SoftReference<>(surface);
		dataSource = new SimpleMediaSource();
		layout.surfaceWidth = parent.getWidth();
		layout.surfaceHeight = parent.getHeight();
		layout.aspectMode = settings.getAspectMode();
		computeLayout();
		onLayoutChanged();
	}

	@Override
	public void setInBackground(final boolean inBackground) {
		if (inBackground == this.inBackground) {
			return;
		}
		this.inBackground = inBackground;
		if (isStretch()) {
			return;
		}
		final View parent = parentViewRef.get();
		if (parent == null) {
			return;
		}
		if (inBackground) {
			layoutVideo(parent.getWidth(), parent.getHeight(), 0, 0);
		} else {
			final SavedLayout saved = this.savedLayout;
			setVideoWindow(saved.width, saved.height, saved.x, saved.y);
		}
	}

	@Override
	public void setVideoWindow(final int width, final int height, final int x, final int y) {
		setStretch(false);
		layoutVideo(width, height, x, y);
		savedLayout = new SavedLayout(x, y, width, height);
	}

	@Override
	public void setVideoPosition(final int leftMargin, final int topMargin) {
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
		params.leftMargin = leftMargin;
		params.topMargin = topMargin;
		surfaceViewMaybe().ifPresent(new LayoutParamsApplier(params));
	}

	@Override
	public void play(final MediaSource source, final PlayerOptions options) {
		this.playerOptions = options;
		final Object location = source.getLocation().value;
		final String url = (String) (location == null ? "" : location);
		if (url.isEmpty()) {
			Log2.errors.warn("URL is empty");
			return;
		}
		if ("http://blocked".equals(url)) {
			return;
		}
		if (url.equals(getUrl()) && isPlaying()) {
			return;
		}
		synchronized (this.trackLists) {
			this.trackLists.clear();
			final TrackLists lists = this.trackLists;
			((TrackList) lists.video).state = 0;
			((TrackList) lists.audio).state = 0;
			((TrackList) lists.subtitle).state = 0;
		}
		if (!"http://".equals(url)) {
			this.dataSource = source;
		}
		setState(0);
		final boolean failed = !prepareUrl("http://".equals(url) ? getUrl() : url, settings.isDirectUrl(), settings.getHttpProxy());
		try {
			if (failed) {
				stop();
			} else {
				start();
			}
		} catch (Exception e) {
			Log2.errors.log(e);
		}
	}

	@Override
	public boolean prepareUrl(final String uri, final boolean isDirectUrl, final String httpProxy) {
		dataSource.reset();
		if (uri.isEmpty()) {
			Log2.errors.warn("Url is empty");
			return false;
		}
		String resolvedUrl;
		if (uri.startsWith("/")) {
			// local path; the USB pseudo mount points to external storage
			resolvedUrl = Strings.builder("file://")
					.append(uri.replace("//", "/")
							.replace("/media/USB-pseudo-1", Environment.getExternalStorageDirectory().getAbsolutePath()))
					.toString();
			useProxy = false;
		} else {
			useProxy = false;
			final int indexOf = uri.indexOf("://");
			final String scheme;
			if (indexOf >= 0) {
				scheme = uri.substring(0, indexOf);
			} else {
				scheme = "";
			}
			if (!isDirectUrl && ("udp".equals(scheme) || "rtp".equals(scheme))) {
				final Context context = getContext();
				final WifiManager.MulticastLock lock = MulticastLockHolder.lock;
				if (lock == null || !lock.isHeld()) {
					(MulticastLockHolder.lock = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
							.createMulticastLock("StbEmu MultiCast Lock")).setReferenceCounted(true);
					MulticastLockHolder.lock.acquire();
					try {
						Thread.sleep(500L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (uri.charAt(uri.indexOf("//") + 2) != '@') {
					resolvedUrl = uri.replace("//", "//@");
				} else {
					resolvedUrl = null;
				}
			} else {
				final String protocol = settings.getStreamProtocol();
				if (!"0".equals(protocol) && !protocol.isEmpty()) {
					resolvedUrl = uri.replaceAll("(udp|rtp)://", protocol + "://");
				} else {
					resolvedUrl = null;
				}
				if (resolvedUrl == null && "udp".equals(scheme)) {
					resolvedUrl = uri.replace("udp://", httpProxy + "/udp/");
				} else if (resolvedUrl == null && "rtp".equals(scheme)) {
					resolvedUrl = uri.replace("rtp://", httpProxy + "/rtp/");
				}
			}
		}
		final String finalUrl = resolvedUrl != null ? resolvedUrl : uri;
		dataSource.setResolvedUrl(finalUrl);
		dataSource.getLocation().get();
		return true;
	}

	public static String getMediaErrorName(Object mediaPlayer, Integer errorCode) {
		for (Field field : MediaPlayer.class.getDeclaredFields()) {
			field.setAccessible(true);
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && field.getName().startsWith("MEDIA_ERROR")) {
				try {
					if (field.getInt(mediaPlayer) == errorCode) {
						return field.getName();
					}
				} catch (Exception e) { /* catch exceptions and ignore */ }
			}
		}
		return "no error";
	}

	public void onLayoutChanged() {

	}

	public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		@Override
		public void surfaceCreated(final SurfaceHolder holder) {
			BaseMediaPlayer.this.setSurface(holder.getSurface());
			refreshVideoSize();
		}

		@Override
		public void surfaceDestroyed(final SurfaceHolder holder) {
			BaseMediaPlayer.this.clearSurface();
		}

		@Override
		public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
			onSurfaceChanged(holder, format, width, height);
		}
	};

	public static final class VideoWindowInfo implements VideoLayoutInfo {
		public final int width;
		public final int height;
		public final int parentWidth;
		public final int parentHeight;

		@Generated
		public VideoWindowInfo(int width, int height, int parentWidth, int parentHeight) {
			this.width = width;
			this.height = height;
			this.parentWidth = parentWidth;
			this.parentHeight = parentHeight;
		}

		@Override
		@Generated
		public int getHeight() {
			return height;
		}

		@Override
		@Generated
		public int getParentHeight() {
			return parentHeight;
		}

		@Override
		@Generated
		public int getWidth() {
			return width;
		}

		@Override
		@Generated
		public int getParentWidth() {
			return parentWidth;
		}

		@Override
		@Generated
		public boolean equals(final Object o) {
			if (o == this) return true;
			if (!(o instanceof VideoWindowInfo)) return false;
			final VideoWindowInfo other = (VideoWindowInfo) o;
			if (this.width != other.width) return false;
			if (this.height != other.height) return false;
			if (this.parentWidth != other.parentWidth) return false;
			return this.parentHeight == other.parentHeight;
		}

		@Override
		@Generated
		public int hashCode() {
			final int PRIME = 59;
			int result = 1;
			result = result * PRIME + this.width;
			result = result * PRIME + this.height;
			result = result * PRIME + this.parentWidth;
			result = result * PRIME + this.parentHeight;
			return result * PRIME + 0;
		}

		@Override
		@Generated
		public String toString() {
			return Strings.builder("AppMediaPlayer.VideoWindowInfo(width=").append(this.width)
					.append(", height=").append(this.height)
					.append(", parentWidth=").append(this.parentWidth)
					.append(", parentHeight=").append(this.parentHeight)
					.append(", aspectRatio=").append(0)
					.append(")").toString();
		}
	}


}
