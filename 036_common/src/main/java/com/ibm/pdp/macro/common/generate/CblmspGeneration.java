/*
 * Creates one cblmsp file beside each selected macro element and fills it with the same initial
 * content. generate turns each element path into an absolute file name and keeps the names in a
 * set, so each name is written once. It then checks which of those files already exist. If any
 * exist, the interactive path asks the user first, and the batch path entered through
 * generate(boolean) writes only when overwrite is set. If none exist, all files are written at
 * once, and write failures are added as error statuses to a static list.
 */
package com.ibm.pdp.macro.common.generate;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.macro.common.nls.MacroLabels;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CblmspGeneration {
	/**
	 * Static, so statuses from every instance pile up here, and nothing in this class clears the
	 * list.
	 */
	static List<IStatus> statusList = new ArrayList<IStatus>();

	ArrayList<IPTElement> list;
	// Batch generation ?
	boolean batchGeneration = false;
	// On batch generation, overwrite the cblmsp ?
	boolean overwrite = false;

	// Keeps the elements selected in the generate wizard dialog
	public CblmspGeneration(ArrayList<IPTElement> list) {
		this.list = list;
	}

	/**
	 * Initialize pacbase macro cblmsp files
	 */
	public void generate() {
		HashSet<String> hs = new HashSet<String>();
		String cblmspExtension = PdpMacroConstants.CBLMSP_EXTENSION[0];

		// Loop on selected elements
		for (int i = 0; i < list.size(); i++) {
			String s = list.get(i).getPath().toString();
			IPath path = ResourcesPlugin.getWorkspace().getRoot().getLocation();
			// The workspace root location, plus the element path cut before the first "." plus the
			// pacmacro extension, plus "." and the cblmsp extension: "/P/src/M.<pacmacro ext>"
			// gives "<root>/P/src/M.<cblmsp ext>". The path must contain that extension, or
			// indexOf gives -1 and substring throws; the wizard passes only elements of that type.
			String filename = path
					+ s.substring(
							0,
							s.indexOf("."
									+ PdpMacroConstants.PACMACRO_EXTENSION[0]))
					+ "." + cblmspExtension;
			hs.add(filename);
		}

		ArrayList<String> names = new ArrayList<String>();

		// Loop on HashSet Element
		Iterator<String> iter = hs.iterator();
		while (iter.hasNext()) {
			String name = iter.next();

			File file = null;
			file = new File(name);
			// If the file exists, get the file name to appear in confirmation window
			if (file.exists()) {
				// Keeps only the base name between the last "/" and the cblmsp extension, for
				// display.
				names.add(name.substring(name.lastIndexOf("/") + 1,
						name.lastIndexOf("." + cblmspExtension)));
			}
		}

		// Confirmation window to overwrite cblmsp
		if (names.size() > 0) {
			if (!batchGeneration) {
				Display display = Display.getCurrent();
				Shell shell = display.getActiveShell();

				String mess = MacroLabels.REINIT_CBLMSP + "\r\n";
				for (int i = 0; i < names.size(); i++) {
					// At most three names are listed: with five existing files the message shows
					// the first three in set iteration order, then "...".
					if (i >= 3) {
						mess = mess + "..." + "\r\n";
						break;
					}
					mess = mess + names.get(i) + "\r\n";
				}
				// Declining writes none of the files, not even the ones that did not exist yet.
				if (MessageDialog.openQuestion(shell,
						MacroLabels.CBLMSP_GENERATION, mess)) {
					// Write initial contents in cblmsp files
					writeEmptyFiles(hs);
				}
			} else {
				// In batch mode with overwrite false, nothing is written once any target exists.
				if (overwrite) {
					// Write initial contents in cblmsp files
					writeEmptyFiles(hs);
				}
			}

		} else {
			// Write initial contents in cblmsp files
			writeEmptyFiles(hs);
		}
	}

	/**
	 * Batch entry point that never opens the dialog; overwrite alone decides whether existing
	 * files are replaced.
	 */
	public void generate(boolean overwrite) {
		this.batchGeneration = true;
		this.overwrite = overwrite;
		this.generate();
	}

	/**
	 * Write initial contents in cblmsp files
	 */
	private List<IStatus> writeEmptyFiles(HashSet<String> hs) {
		Iterator<String> iter = hs.iterator();
		while (iter.hasNext()) {
			String filename = iter.next();

			try {
				OutputStreamWriter osw = null;
				// FileOutputStream truncates an existing file, so its old content is replaced by
				// INIT_CBLMSP.
				osw = new OutputStreamWriter(new FileOutputStream(filename));

				try {
					osw.write(PdpMacroConstants.INIT_CBLMSP);
				} catch (FileNotFoundException e) {
					String mess = MacroLabels.FILE_NOT_FOUND + " "
							+ filename;
					statusList.add(new Status(IStatus.ERROR,
							"com.ibm.pdp.macro.common", 0, mess, null));
					// The first failure returns at once, so files later in the set are not
					// attempted.
					return statusList;
				} catch (IOException e) {
					String mess = "IOException: <" + filename + ">";
					statusList.add(new Status(IStatus.ERROR,
							"com.ibm.pdp.macro.common", 0, mess, null));
					return statusList;
				} finally {
					osw.close();
				}
			} catch (Exception e) {
				String mess = MacroLabels.STRUCTURE_FILE_KO + " "
						+ filename;
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.macro.common",
						0, mess, null));
				return statusList;
			}
		}
		return statusList;
	}

}
