/*
 * Stand-in for the IDE's notifier of build settings changes.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationManager {
	private static final NotificationManager instance = new NotificationManager();
	private final List<ISettingsChangeListener> listeners = new CopyOnWriteArrayList<>();

	public static NotificationManager getInstance() {
		return instance;
	}

	public void subscribe(ISettingsChangeListener listener) {
		listeners.add(listener);
	}

	public void unsubscribe(ISettingsChangeListener listener) {
		listeners.remove(listener);
	}

	public void notifyListeners(SettingsChangeEvent event) {
		for (ISettingsChangeListener listener : listeners) {
			listener.settingsChanged(event);
		}
	}
}
