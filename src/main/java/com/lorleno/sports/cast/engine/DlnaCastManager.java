/*
 * Keeps one shared DLNA casting state: init builds a control point and a renderer, and its
 * discovery callbacks keep a device list with one entry per UUID, compared ignoring case. Search,
 * play, stop and volume calls run on the background executor. Play-state changes and device-list
 * changes are posted through the handler to listeners. init must run before play, setVolume or
 * stopPlayback do anything, because each checks that the renderer exists. dispose stops the search
 * and clears all state, so init is needed again before further casting.
 */
package com.lorleno.sports.cast.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.argument.ControlPoint;
import app.argument.DeviceService;
import app.argument.DlnaDevice;

import com.lorleno.sports.baselib.utils.StringUtils;

import device.DeviceUtils;
import discovery.DeviceListener;
import events.DlnaEventListener;
import executor.BackgroundExecutor;
import logging.Logger;
import renderer.DlnaRenderer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DlnaCastManager {

	/**
	 * Called on the handler thread after a device is added or removed; it says which list changed
	 * but not which device, so callers read getDevices again.
	 */
	public interface OnSearchListener {
		public void onDeviceListChanged();
	}

	/**
	 * playState is 2 after a successful play and 0 after a stop, a failed play, the removal of the
	 * current device or a STOPPED event.
	 */
	public interface OnPlayStateListener {
		public void onStateChanged(DlnaDevice device, int playState);
	}

	private static DlnaCastManager instance;

	/**
	 * The second check inside the lock keeps two threads that both pass the first check from each
	 * building an instance.
	 */
	public static DlnaCastManager getInstance() {
		if (null == instance) {
			synchronized (DlnaCastManager.class) {
				if (null == instance) {
					instance = new DlnaCastManager();
				}
			}
		}
		return instance;
	}

	private ControlPoint controlPoint;
	private DlnaRenderer renderer;
	/**
	 * Listeners are held weakly so a registered screen is not kept alive by this singleton.
	 * Cleared references are skipped at notify time; removeOnConnectListener drops one.
	 */
	private List<WeakReference<OnPlayStateListener>> connectListeners = new CopyOnWriteArrayList<>();
	private List<DlnaDevice> devices = new CopyOnWriteArrayList<>();
	private DlnaDevice currentDevice;
	/**
	 * A Handler made without a Looper uses the Looper of the thread that first calls getInstance,
	 * so every listener callback is run on that thread.
	 */
	private Handler handler = new Handler();
	private OnSearchListener searchListener;
	/**
	 * Decides whether doSearch restarts the control point or only sends a new search; it becomes
	 * true only when start reports success.
	 */
	private boolean searching = false;
	private boolean playing = false;
	/**
	 * Set only by a successful play and cleared only by clearState, so isCurrentUrl stays true
	 * after a stop.
	 */
	private String currentUrl;

	private DlnaCastManager() {

	}

	/**
	 * The playing flag is cleared at once so isPlaying reads false right away; the search stop and
	 * the state reset are both queued on the executor.
	 */
	public void dispose() {
		this.playing = false;
		stopSearch();
		BackgroundExecutor.getInstance().execute(this::clearState);
	}

	private void clearState() {
		devices.clear();
		connectListeners.clear();
		currentDevice = null;
		controlPoint = null;
		renderer = null;
		searchListener = null;
		currentUrl = null;
	}

	void search() {
		BackgroundExecutor.getInstance().execute(this::doSearch);
	}

	public void setVolume(int volume) {
		if (null != renderer && null != currentDevice) {
			BackgroundExecutor.getInstance().execute(() -> changeVolume(volume));
		}
	}

	/**
	 * urlproxySource is what the renderer plays, while playUrl is only recorded for isCurrentUrl.
	 * If any check fails, listeners get state 0, or nothing at all when device is null.
	 */
	public void play(final DlnaDevice device, final String urlproxySource,
			final String playUrl) {
		if (null != device && !TextUtils.isEmpty(urlproxySource)
				&& null != renderer) {
			BackgroundExecutor.getInstance().execute(() -> startPlayback(device, urlproxySource, playUrl));
		} else {
			this.notifyState(device, 0);
		}
	}

	public void startDlnaService(Context context) {
		if (null == context)
			return;
		Intent intent = new Intent(context, DlnaService.class);
		context.startService(intent);
	}

	public void stopPlayback() {
		if (null != renderer && null != currentDevice) {
			BackgroundExecutor.getInstance().execute(() -> stopCurrentDevice());
		}
	}

	/**
	 * Unlike stopSearch, this also clears the playing flag.
	 */
	public void cancelSearch() {
		this.playing = false;
		stopSearch();
	}

	void stopSearch() {
		BackgroundExecutor.getInstance().execute(() -> stopSearchNow());
	}

	public void stopDlnaService(Context context) {
		if (null == context)
			return;
		Intent intent = new Intent(context, DlnaService.class);
		context.stopService(intent);
	}

	public void addOnConnectListener(OnPlayStateListener onPlayStateListener) {
		if (null == onPlayStateListener)
			return;
		connectListeners.add(new WeakReference<OnPlayStateListener>(
				onPlayStateListener));
	}

	/**
	 * Iterating a copy-on-write list reads a snapshot, so removing entries inside the loop is
	 * allowed. Every matching entry is dropped, and passing null drops the entries whose listeners
	 * have been cleared.
	 */
	public void removeOnConnectListener(OnPlayStateListener onPlayStateListener) {
		for (WeakReference<OnPlayStateListener> reference : connectListeners) {
			if (reference.get() == onPlayStateListener)
				connectListeners.remove(reference);
		}
	}

	public DlnaDevice getCurrentDevice() {
		return currentDevice;
	}

	/**
	 * Returns a copy so callers cannot change the discovery list.
	 */
	public List<DlnaDevice> getDevices() {
		return new ArrayList<>(devices);
	}

	/**
	 * The device callbacks reach this object through getInstance, which is the same instance.
	 * Calling init again replaces the control point and the renderer.
	 */
	public void init() {

		controlPoint = new ControlPoint();
		controlPoint.addDeviceListener(new DeviceListener() {

			@Override
			public void onDeviceRemoved(DlnaDevice device) {
				DlnaCastManager.getInstance().removeDevice(device);
				Logger.log("0xDLNA/Remove",
						"UUID=" + device.getUuid());
			}

			@Override
			public void onDeviceAdded(DlnaDevice device) {
				DlnaCastManager.getInstance().addDevice(device);
				Logger.log("0xDLNA/add",
						"UUID=" + device.getUuid());
			}

		});
		controlPoint.addEventListener(new DlnaEventListener() {

			@Override
			public void onEventNotify(String uuid, long time, String value,
					String pinfo) {
				// Only transport events carrying STOPPED are acted on; all other notifications are
				// ignored.
				if (!TextUtils.isEmpty(pinfo) && pinfo.contains("val=\"STOPPED\"")) {
					Logger.log(
							"0xDLNA/NotifyReceived",
							"s=" + StringUtils.nullToEmpty(
									uuid) + "/s1=" + "/value="
									+ StringUtils.nullToEmpty(pinfo));

					playing = false;
					notifyState(currentDevice, 0);
				}
			}

		});
		renderer = new DlnaRenderer();
	}

	public void setOnSearchListener(OnSearchListener searchListener) {
		this.searchListener = searchListener;
	}

	private void notifyDeviceAdded() {
		OnSearchListener listener = searchListener;
		if (null != listener)
			listener.onDeviceListChanged();
	}

	private void notifyDeviceRemoved() {
		OnSearchListener listener = searchListener;
		if (null != listener)
			listener.onDeviceListChanged();
	}

	/**
	 * Synchronized with removeDevice so the scan and the add cannot interleave. Unsupported
	 * devices are skipped. A duplicate UUID returns without notifying; for example, "uuid:abc"
	 * arrives while "uuid:ABC" is already stored.
	 */
	private synchronized void addDevice(DlnaDevice device) {
		if (!DeviceUtils.isSupported(device) || null == devices)
			return;
		final int len = devices.size();
		for (int i = 0; i < len; i++) {
			final String deviceId = devices.get(i).getUuid();
			if (device.getUuid().equalsIgnoreCase(deviceId)) {
				return;
			}
		}
		devices.add(device);
		if (null != searchListener) {
			// notifyDeviceAdded reads the listener field again, so a listener cleared before the
			// post runs is not called.
			handler.post(this::notifyDeviceAdded);
		}
	}

	/**
	 * Exceptions are printed and swallowed, so a failed start leaves searching unchanged and the
	 * next call tries to start again.
	 */
	private void doSearch() {
		try {
			if (null != controlPoint) {
				String log;
				if (!searching) {
					controlPoint.stop();
					searching = controlPoint.start();
					log = "isStarted=" + searching;
				} else {
					controlPoint.search();
					log = "search()";
				}
				Logger.log("0xDLNA/search0", log);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stopSearchNow() {
		try {
			if (null != controlPoint) {
				searching = false;
				controlPoint.stop();
				Logger.log("0xDLNA/search0", "stopSearchDevice()");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the first UUID match. Only if that match is the current device are the current
	 * device and the playing flag cleared and state 0 sent. The search listener hears only of real
	 * removals.
	 */
	private synchronized void removeDevice(DlnaDevice device) {
		if (!DeviceUtils.isSupported(device) || null == devices)
			return;
		String deviceId;
		int len = devices.size();
		for (int i = 0; i < len; i++) {
			deviceId = devices.get(i).getUuid();
			if (device.getUuid().equalsIgnoreCase(deviceId)) {
				// The stored instance replaces the argument, so listeners get the object that
				// getDevices returned.
				device = devices.remove(i);
				boolean isCurrent = null != currentDevice ? currentDevice.getUuid()
						.equalsIgnoreCase(device.getUuid()) : false;
				if (isCurrent) {
					currentDevice = null;
					playing = false;
					notifyState(device, 0);
				}
				if (null != searchListener) {
					handler.post(this::notifyDeviceRemoved);
				}
				return;
			}
		}
	}

	/**
	 * When the target's UUID differs from the current device's, the old device is unsubscribed
	 * from its AVTransport events and stopped (its listeners get 0) before the new play. A play on
	 * the same UUID skips that step.
	 */
	private void startPlayback(DlnaDevice device, String urlproxySource,
			final String playUrl) {
		if (null != currentDevice) {
			if (!StringUtils.nullToEmpty(
					device.getUuid())
					.equals(currentDevice.getUuid())) {
				if (null != currentDevice) {
					DeviceService service = currentDevice.getService(
							"urn:schemas-upnp-org:service:AVTransport:1");
					if (null != controlPoint && null != service) {
						controlPoint.unsubscribe(service);
					}
				}
				stopDevice(currentDevice);// Stop others device.
			}
		}

		// On success, the new device is subscribed to, becomes current, and playUrl is recorded,
		// with state 2 sent. On failure, playing is false and state 0 is sent, while currentDevice
		// keeps its old value.
		boolean result = renderer.play(device, urlproxySource);
		Logger.log("0xDLNA/play",
				"result=" + (result));
		int playstate;
		if (result) {
			playstate = 2;
			if (null != device) {
				DeviceService service = device.getService(
						"urn:schemas-upnp-org:service:AVTransport:1");
				if (null != controlPoint && null != service)
					controlPoint.subscribe(service);
			}
			currentDevice = device;
			playing = true;

			this.currentUrl = playUrl;
		} else {
			playstate = 0;
			playing = false;
		}
		notifyState(device, playstate);
	}

	/**
	 * Runs on the caller's thread, unlike stopPlayback; it does nothing while there is no current
	 * device.
	 */
	public void stopCurrentDevice() {
		stopDevice(currentDevice);
	}

	/**
	 * playing is cleared and state 0 is sent whatever stop returns, because the result is only
	 * logged. Both callers pass currentDevice.
	 */
	private void stopDevice(DlnaDevice device) {
		if (null != device) {
			boolean result = renderer.stop(currentDevice);
			int playstate = 0;
			playing = false;
			notifyState(device, playstate);
			Logger.log("0xDLNA/stop",
					"result=" + (result));
		}
	}

	private void changeVolume(int volume) {
		renderer.setVolume(currentDevice, volume);
	}

	/**
	 * Nothing is posted for a null device or an empty listener list. The posted task reads a
	 * snapshot of the listeners and skips the ones that have been cleared.
	 */
	private void notifyState(final DlnaDevice device, final int playstate) {
		if (null == device)
			return;
		if (null == connectListeners || connectListeners.isEmpty()
				|| null == handler)
			return;
		handler.post(new Runnable() {

			@Override
			public void run() {
				Reference<OnPlayStateListener> reference;
				for (WeakReference<OnPlayStateListener> onPlayStateListenerWeakReference : connectListeners) {
					reference = onPlayStateListenerWeakReference;
					if (null != reference && null != reference.get()) {
						reference.get().onStateChanged(device, playstate);
					}
				}
			}

		});
	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Returns false for a null or empty playUrl.
	 */
	public boolean isCurrentUrl(String playUrl) {
		return !TextUtils.isEmpty(playUrl) && playUrl.equals(this.currentUrl);
	}

	/** The names the live room and e-sports detail use for the calls above. */
	public boolean isConnected() {
		return isPlaying();
	}

	public boolean isCasting(String playUrl) {
		return isCurrentUrl(playUrl);
	}

	public void stopCast() {
		stopPlayback();
	}

	public void disconnect() {
		stopPlayback();
	}

	public void release() {
		dispose();
	}

	/** Tells the listeners the current device's state again (2 playing, 0 not). */
	public void refreshState() {
		notifyState(currentDevice, playing ? 2 : 0);
	}
}
