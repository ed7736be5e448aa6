/*
 * Decides whether a design view may close while its designs hold unsaved changes. manageClosing
 * gathers the modified designs that have an editor on the view's own workbench page, and returns
 * true at once if there are none. Otherwise a checklist dialog lets the user pick designs to save.
 * On OK the checked ones are saved and the rest discard their non-generated changes; on cancel
 * nothing is touched and false is returned.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignView;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ViewPart;

public class DesignViewClosingManager {

	/**
	 * Shared by manageClosing and getListOfDesignsToBeSaved: set to true at the start of each
	 * manageClosing call and cleared only when the dialog is not confirmed with OK. It becomes the
	 * return value.
	 */
	private static boolean goOn;

	/**
	 * Keys for localized dialog texts; getString prefixes each one with the class's simple name
	 * before the lookup.
	 */
	private static String EXIT_MESS1 = "EXIT_MESS1";
	private static String EXIT_MESS2 = "EXIT_MESS2";
	private static String EXIT_MESS3 = "EXIT_MESS3";
	private static String EXIT_MESS4 = "EXIT_MESS4";
	private static String EXIT_MESS5 = "EXIT_MESS5";
	private static String EXIT_TITLE = "EXIT_TITLE";

	/**
	 * Keeps a modified link when an editor of its controller is on the same workbench page as the
	 * view. The view must be a ViewPart, or the cast fails.
	 */
	private static List<IDesignLink> determineAndReturnModifiedDesigns(
			Map<String, IControler> controlers, IDesignView ourIDesignView) {
		IWorkbenchPage ourActivePage = ((ViewPart) ourIDesignView).getSite()
				.getPage();
		List modifiedDesignLinks = new ArrayList();
		for (Iterator i = controlers.values().iterator(); i.hasNext();) {
			IControler controler = (IControler) i.next();
			IDesignLink designLink = controler.getDesignLink();
			if (designLink.isModified()) {
				Iterator j = controler.getEditorLink().editors();
				while (j.hasNext()) {
					EditorPart editorPart = (EditorPart) j.next();
					IWorkbenchPage controlerActivePage = editorPart.getSite()
							.getPage();
					if (controlerActivePage == ourActivePage) {
						modifiedDesignLinks.add(designLink);
					}
				}
			}
		}
		return modifiedDesignLinks;
	}

	/**
	 * Prints the link file names only when tracing is on and has no other effect.
	 */
	private static void display(List<IDesignLink> designLinks) {
		if (Trace.traceOn) {
			Trace.outPrintln("**************************");
		}
		for (int i = 0; i < designLinks.size(); i++) {
			IDesignLink dl = (IDesignLink) designLinks.get(i);
			if (Trace.traceOn) {
				Trace.outPrintln("-" + dl.getFileName());
			}
		}
	}

	/**
	 * Opens a modal checklist of the modified links, all checked at first, and returns the checked
	 * ones on OK. On any other return code it clears goOn and returns an empty list.
	 */
	private static List<IDesignLink> getListOfDesignsToBeSaved(
			List modifiedDesignLinks) {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell();
		List<IDesignLink> designLinksToBeSaved = new ArrayList<IDesignLink>();
		ArrayContentProvider contentProvider = new ArrayContentProvider();
		DesignLinkLabelProvider labelProvider = new DesignLinkLabelProvider();
		String dlg_mess1 = getString(EXIT_MESS1);
		String dlg_mess2 = getString(EXIT_MESS2);
		String dlg_mess3 = getString(EXIT_MESS3);
		String dlg_mess4 = getString(EXIT_MESS4);
		String dlg_mess5 = getString(EXIT_MESS5);
		// Joins the five texts into one message with a colon, periods and line breaks.
		String message = dlg_mess1 + ":\n" + dlg_mess2 + ".\n" + dlg_mess3
				+ ".\n" + dlg_mess4 + "\n" + dlg_mess5 + ".";
		ListSelectionDialog listSelectionDialog = new ListSelectionDialog(
				shell, modifiedDesignLinks.toArray(), contentProvider,
				labelProvider, message);
		listSelectionDialog.setInitialSelections(modifiedDesignLinks.toArray());
		listSelectionDialog.setTitle(getString(EXIT_TITLE));
		listSelectionDialog.open();
		if (listSelectionDialog.getReturnCode() == ListSelectionDialog.OK) {
			for (int i = 0; i < listSelectionDialog.getResult().length; i++) {
				designLinksToBeSaved
						.add((IDesignLink) listSelectionDialog.getResult()[i]);
			}
		} else {
			goOn = false;
		}
		return designLinksToBeSaved;
	}

	/**
	 * Returns the modified links that were not chosen for saving, matched by equals. For modified
	 * A, B and C with only A saved, the result is B and C.
	 */
	private static List<IDesignLink> getDesignsToBeReset(
			List<IDesignLink> modifiedDesignLinks,
			List<IDesignLink> designLinksToBeSaved) {
		List designLinksToBeReset = new ArrayList();
		for (int i = 0; i < modifiedDesignLinks.size(); i++) {
			IDesignLink modDesign = (IDesignLink) modifiedDesignLinks.get(i);
			if (!designLinksToBeSaved.contains(modDesign)) {
				designLinksToBeReset.add(modDesign);
			}
		}
		return designLinksToBeReset;
	}

	public static boolean manageClosing(Map<String, IControler> controlers,
			IDesignView ourIDesignView) {
		goOn = true;
		List modifiedDesignLinks = determineAndReturnModifiedDesigns(
				controlers, ourIDesignView);
		display(modifiedDesignLinks);
		// With nothing modified, the view closes without showing a dialog.
		if (modifiedDesignLinks.size() == 0)
			return (goOn = true);
		List designLinksToBeSaved = getListOfDesignsToBeSaved(modifiedDesignLinks);
		display(designLinksToBeSaved);
		// Save the selected designs
		if (goOn) {
			for (int i = 0; i < designLinksToBeSaved.size(); i++) {
				IDesignLink designLink = (IDesignLink) designLinksToBeSaved
						.get(i);
				try {
					designLink.getDesign().save();
				} catch (Exception e) {
					Util.rethrow(e);
				}
			}
			// Discard the changes of the modified designs that were not saved
			List designLinksToBeReset = getDesignsToBeReset(
					modifiedDesignLinks, designLinksToBeSaved);
			display(designLinksToBeReset);
			for (int i = 0; i < designLinksToBeReset.size(); i++) {
				IDesignLink designLink = (IDesignLink) designLinksToBeReset
						.get(i);
				// Runs after the save loop, so the chosen designs are saved before the others are
				// reset.
				designLink.discardNonGeneratedChanges();
			}
		}
		return goOn;
	}

	private static String getString(String key) {
		String keyPrefix = DesignViewClosingManager.class.getSimpleName() + ".";
		return PdpPlugin.getString(keyPrefix + key);
	}

}
