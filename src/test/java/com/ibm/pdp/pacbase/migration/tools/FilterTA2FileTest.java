package com.ibm.pdp.pacbase.migration.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The filter window of a TA2 journal, driven as a user does: the entity types left unchecked are
 * dropped from the journal it writes, and the other lines are copied.
 */
class FilterTA2FileTest {

	@TempDir
	Path folder;

	@Test
	void writesTheJournalWithoutTheUncheckedTypes() throws Exception {
		File source = folder.resolve("journal.ta2").toFile();
		File destination = folder.resolve("filtered.ta2").toFile();
		String element = String.format("%-39s%-3s%s", "RUBCUSTNO DATA ELEMENT", "LIB", " CUSTOMER NUMBER");
		String segment = String.format("%-39s%-3s%s", "SEGCU00   SEGMENT", "LIB", " CUSTOMER");
		Files.write(source.toPath(), List.of("ASSIGN", element, segment));
		Thread main = Thread.currentThread();
		// SWT makes one display at a time and the window makes its own: the display an earlier test
		// left on this thread goes first (Display.getDefault() makes a new one for the tests after)
		Display earlier = Display.findDisplay(main);
		if (earlier != null) {
			earlier.dispose();
		}
		Thread driver = new Thread(() -> {
			// the window's display, once it takes work from other threads
			while (true) {
				try {
					Display.findDisplay(main).asyncExec(() -> fill(source, destination));
					return;
				} catch (RuntimeException notYet) {
					Thread.onSpinWait();
				}
			}
		});
		driver.start();
		new FilterTA2File().createGraphics();
		assertEquals(List.of("ASSIGN", segment), Files.readAllLines(destination.toPath()));
	}

	/** Chooses the journal, analyzes it, unchecks the data elements and creates the filtered journal. */
	private static void fill(File source, File destination) {
		Shell shell = Display.getCurrent().getShells()[0];
		Composite window = (Composite) ((Composite) shell.getChildren()[0]).getChildren()[0];
		Control[] controls = window.getChildren();
		((Text) controls[1]).setText(source.getPath());
		((Button) controls[3]).notifyListeners(SWT.Selection, null);
		for (TableItem item : ((Table) controls[5]).getItems()) {
			item.setChecked(!"RUB".equals(item.getData()));
		}
		((Text) controls[7]).setText(destination.getPath());
		// the message that ends the filtering goes with the window
		Display.getCurrent().asyncExec(shell::dispose);
		((Button) controls[8]).notifyListeners(SWT.Selection, null);
	}
}
