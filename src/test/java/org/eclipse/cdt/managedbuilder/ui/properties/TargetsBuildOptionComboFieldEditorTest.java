/*
 * Checks how the targets combo editor loads, shows and stores a target name on a plain
 * PreferenceStore. Each test starts from a stored MIPS with ARM as the default, and a listener
 * records every property event and stores the editor immediately. The tests drive the combo by
 * selecting items or by firing SWT events straight at it. The cases cover an unknown stored value
 * shown as a single extra LICENSE_NA item, and a completion accepted with Enter. They also cover
 * partial text resolved on focus loss to the first item containing it, and unmatched text reverted
 * to the stored choice.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the editor on a plain store, stored on each change as the option page does. */
class TargetsBuildOptionComboFieldEditorTest {
	private static final String[] TARGETS = { "ARM", "MIPS", "POWERPC", "TARGET_X" };
	private final Display display = Display.getDefault();
	private final PreferenceStore store = new PreferenceStore();
	private final List<PropertyChangeEvent> events = new ArrayList<>();
	private Shell shell;
	private TargetsBuildOptionComboFieldEditor editor;
	private Combo combo;

	@BeforeEach
	void openEditor() {
		// Stored before load, so the combo opens on MIPS rather than on the ARM default.
		store.setValue("target", "MIPS");
		shell = new Shell(display);
		editor = new TargetsBuildOptionComboFieldEditor("target", "Target", TARGETS, "ARM", shell);
		editor.setPreferenceStore(store);
		editor.setPropertyChangeListener(event -> {
			events.add(event);
			editor.store();
		});
		editor.load();
		combo = editor.optionSelector;
		shell.open();
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	private void send(int type, char character) {
		Event event = new Event();
		event.character = character;
		// Calls the combo's listeners directly, bypassing the OS queue, so the event does not
		// change the combo's text.
		combo.notifyListeners(type, event);
	}

	@Test
	void loadShowsStoredTargetOrLicenseNaOnce() {
		assertEquals("MIPS", combo.getText());
		store.setValue("target", "GONE");
		editor.load();
		// Loading twice checks that LICENSE_NA is added only once: four targets plus it give five
		// items.
		editor.load();
		assertEquals("LICENSE_NA", combo.getText());
		assertEquals(TARGETS.length + 1, combo.getItemCount());
	}

	@Test
	void pickingATargetStoresItAndFiresValue() {
		combo.select(2);
		// A programmatic select fires no Selection event in SWT, so the test sends one by hand.
		send(SWT.Selection, '\0');
		assertEquals("POWERPC", store.getString("target"));
		assertEquals(FieldEditor.VALUE, events.get(0).getProperty());
	}

	@Test
	void acceptingACompletionSelectsTheItem() {
		combo.setText("po");
		send(SWT.KeyDown, 'o');
		long end = System.currentTimeMillis() + 5000;
		// Spins the event loop for up to five seconds until a second shell, the proposal popup,
		// opens; Enter then accepts its proposal.
		while (display.getShells().length < 2 && System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		send(SWT.KeyDown, '\r');
		assertEquals(2, combo.getSelectionIndex());
		assertEquals("POWERPC", store.getString("target"));
	}

	@Test
	void leavingPartialTextPicksTheFirstItemContainingIt() {
		// "get" occurs only in TARGET_X, and only when case is ignored.
		combo.setText("get");
		send(SWT.FocusOut, '\0');
		assertEquals("TARGET_X", combo.getText());
		assertEquals("TARGET_X", store.getString("target"));
		assertEquals(1, events.size());
	}

	@Test
	void textMatchingNoItemGoesBackToTheStoredChoice() {
		// Each of the three event types must revert "zz" to the stored MIPS and fire no event.
		for (int type : new int[] { SWT.FocusOut, SWT.KeyUp, SWT.MouseDown }) {
			combo.setText("zz");
			send(type, '\0');
			assertEquals("MIPS", combo.getText());
		}
		assertEquals("MIPS", store.getString("target"));
		assertTrue(events.isEmpty());
	}
}
