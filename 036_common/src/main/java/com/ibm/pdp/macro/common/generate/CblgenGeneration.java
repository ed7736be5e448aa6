/*
 * Creates an empty .cblgen file next to each selected .pacmacro element, asking first when some of
 * those files already exist. generate builds the set of target paths and checks which already
 * exist. It then asks through a question dialog, follows the overwrite flag in batch mode, or
 * writes at once when none exist; writeEmptyFiles does the writing. Batch mode is only switched on
 * by generate(boolean), so on a new instance the no-argument generate shows the dialog whenever a
 * target exists.
 */
package com.ibm.pdp.macro.common.generate;

import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CblgenGeneration {
	/**
	 * Elements to generate for, set by the constructor; each path must contain ".pacmacro", or
	 * substring(0, -1) throws in generate.
	 */
	ArrayList<PTShadowElement>  list;
	boolean batchGeneration = false;
	boolean overwrite = false;

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public CblgenGeneration(ArrayList<PTShadowElement> list) {
		this.list = list;
	}

	public void generate() {
		// compute the cblgen file names matching the selected macros
		HashSet<String> hs = new HashSet<String>();
		for (int i = 0; i < list.size(); i++) {
			String s = list.get(i).getPath().toString();
			IPath path = ResourcesPlugin.getWorkspace().getRoot().getLocation();
			// The workspace location is prepended and the path is cut at the first ".pacmacro".
			// For example, location "/ws" and path "/P/Macros/M1.pacmacro" give
			// "/ws/P/Macros/M1.cblgen". The set keeps one entry when two elements map to the same
			// file.
			String filename = path + s.substring(0, s.indexOf(".pacmacro")) + ".cblgen";
			hs.add(filename);
		}

		// test if a cblgen already exists
		// show dialog
		ArrayList<String> names = new ArrayList<String>();
		Iterator<String> iter = hs.iterator();
		while (iter.hasNext()) {
			String name = iter.next();
			File file = null;
			file = new File(name);
			if (file.exists())
				names.add(name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf(".cblgen")));
		}

		if (names.size() > 0) {
			if (!batchGeneration) {
				Display display = Display.getCurrent();
				Shell shell = display.getActiveShell();
				String mess = MacroLabels.REINIT_CBLGEN + "\r\n";
				for (int i = 0; i < names.size(); i++) {
					// prevent dialog box heigh to be greater than 3 line
					if (i >= 3) {
						mess += "..." + "\r\n";
						break;
					}
					mess += names.get(i) + "\r\n";
				}
				// The answer covers the whole set: declining writes nothing, not even the files
				// that did not exist yet.
				if (MessageDialog.openQuestion(shell, MacroLabels.CBLGEN_GENERATION, mess)) {
					writeEmptyFiles(hs);
				}
			} else {
				// In batch mode without overwrite, nothing is written, not even the missing files.
				if (overwrite) {
					writeEmptyFiles(hs);
				}
			}
		} else {
			writeEmptyFiles(hs);
		}
	}

	public void generate(boolean overwrite) {
		this.batchGeneration = true;
		this.overwrite = overwrite;
		generate();
	}

	public void writeEmptyFiles(HashSet<String> hs) {
		// put empty cblegen
		Iterator<String> iter = hs.iterator();
		while (iter.hasNext()) {
			String filename = iter.next();
			try {
				OutputStreamWriter osw = null;
				// FileOutputStream truncates an existing file, so any previous content is replaced
				// by the skeleton below.
				osw = new OutputStreamWriter(new FileOutputStream(filename));
				try {
					osw.write("<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">" + "<Text>" + "<tag name=\"Root\">" + "</tag name=\"Root\">"
							+ "</Text>" + "</GeneratedInfo>");
				} catch (FileNotFoundException fnfe) {
					fnfe.printStackTrace(System.err);
					Util.rethrow(fnfe);
				} catch (IOException ioex) {
					ioex.printStackTrace(System.err);
					Util.rethrow(ioex);
				} finally {
					osw.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Util.rethrow(e);
			}
		}
	}

}
