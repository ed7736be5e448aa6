/*
 * Feeds a tree viewer with locations, folders and the elements to generate error labels for. A
 * location's children are its folders, limited to the names given to the constructor when that
 * list is not empty. A folder's children are rebuilt from the current explorer selection: each
 * selected dialog or dialog server, plus the screens or servers whose first two name characters
 * equal its name. The two constitute methods fill maps shared with getChildren, which then turns
 * them into one list sorted by project and name.
 */
package com.ibm.pdp.dialogLiberr.provider;

import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class LibErrGenerateContentProvider implements ITreeContentProvider {

	/**
	 * Folder names, each cast to String in getChildren; an empty list means every folder of the
	 * location is shown.
	 */
	private List<?> _availableFolders = new ArrayList<Object>();

	public final static String copyright = "Licensed Materials - Property of Example Software Co.\n"
			+ "5724-T07\n(C) Copyright Example Software Co. 2010, 2013. " + "  All rights reserved.\nUS "
			+ "Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Software Co.";

	/**
	 * The constructor of a content provider
	 * 
	 * @param availableFolders
	 *            The available folders to display
	 */
	public LibErrGenerateContentProvider(List<?> availableFolders) {

		_availableFolders = availableFolders;
	}

	/**
	 * Only a List input yields rows; any other input gives an empty array.
	 */
	public Object[] getElements(Object object) {

		Object[] array = new Object[0];
		if (object instanceof List<?>) {
			array = ((List<?>) object).toArray();
		}
		return array;
	}

	public Object[] getChildren(Object parent) {

		Object[] array = new Object[0];
		/*
		 * if we're asking for the children of the location, return the
		 * available folders
		 */
		if (parent instanceof IPTLocation) {
			List<IPTFolder> displayedFolders = new ArrayList<IPTFolder>();
			IPTLocation location = (IPTLocation) parent;
			/* if any filtering is defined, only display these folders */
			if (!_availableFolders.isEmpty()) {
				for (int i = 0; i < _availableFolders.size(); i++) {
					String folderName = (String) _availableFolders.get(i);
					IPTFolder shadowFolder = location.getFolder(folderName);
					displayedFolders.add(shadowFolder);
				}
			}
			/*
			 * if no filtering is defined, display all the folders of the
			 * location
			 */
			else {
				Iterator folders = location.folders();
				while (folders.hasNext()) {
					IPTFolder iptFolder = (IPTFolder) folders.next();
					displayedFolders.add(iptFolder);
				}
			}
			/* return the available folders */
			array = displayedFolders.toArray();
		}
		/* if we're asking for the children of a folder */
		else if (parent instanceof IPTFolder) {
			{
				// The result does not depend on which folder was passed; it comes from
				// PTViewService.getSelection, so every folder shows the same list.
				ArrayList<IPTElement> al = new ArrayList<IPTElement>();
				// ts keeps each project-plus-name key once and in sorted order, and hm maps that
				// key to the element shown, so the final list has no repeated keys and is ordered
				// by key.
				TreeSet<String> ts = new TreeSet<String>();
				HashMap<String, IPTElement> hm = new HashMap<String, IPTElement>();
				StringBuffer keyHm = new StringBuffer();
				// Keyed by name plus package across all selected dialogs; a null value marks a
				// duplicate that was not found in the dialog's own project.
				HashMap<String, PacScreen> hScreen = new HashMap<String, PacScreen>();
				HashMap<String, PacServer> hServer = new HashMap<String, PacServer>();

				for (Iterator<?> iterator = PTViewService.getSelection().iterator(); iterator.hasNext();) {
					IPTElement elt = (IPTElement) iterator.next();
					RadicalEntity objSelected = PTModelService.getResource(elt.getPath());
					if (objSelected instanceof PacDialog) {
						constituteScreenListForDialog(elt, objSelected, ts, hm, keyHm, hScreen);
					}
					if (objSelected instanceof PacDialogServer) {
						constituteServerListForDialog(elt, objSelected, ts, hm, keyHm, hServer);
					}
				}
				for (Iterator<PacScreen> iterator = hScreen.values().iterator(); iterator.hasNext();) {
					PacScreen screen = iterator.next();
					// Null entries are duplicates that the constitute methods could not resolve,
					// so they are left out.
					if (screen == null) {
						continue;
					}
					// The screen's project and name form the key, so screens sort in the same key
					// space as the dialogs.
					keyHm.setLength(0);
					keyHm.append(screen.getProject());
					keyHm.append(screen.getName());
					IPTElement ipte = PTViewService.getSelectedLocation().getElement(
							screen.getDesignId(screen.getProject()));
					ts.add(keyHm.toString());
					hm.put(keyHm.toString(), ipte);
				}

				for (Iterator<PacServer> iterator = hServer.values().iterator(); iterator.hasNext();) {
					PacServer server = iterator.next();
					if (server == null) {
						continue;
					}
					keyHm.setLength(0);
					keyHm.append(server.getProject());
					keyHm.append(server.getName());
					IPTElement ipte = PTViewService.getSelectedLocation().getElement(
							server.getDesignId(server.getProject()));
					ts.add(keyHm.toString());
					hm.put(keyHm.toString(), ipte);
				}

				// Walking ts rather than hm gives the children in ascending key order, e.g. key
				// "P1AB" for a dialog comes before "P1AB01" for its screen.
				for (Iterator<?> it = ts.iterator(); it.hasNext();) {
					al.add(hm.get(it.next()));
				}
				array = al.toArray();
				return array;
			}
		}
		return array;
	}

	/**
	 * Mirrors the tree levels: a folder's parent is its location, an element's parent is its
	 * folder, and anything else has none.
	 */
	public Object getParent(Object object) {

		Object parent = null;
		if (object instanceof IPTFolder) {
			IPTFolder folder = (IPTFolder) object;
			parent = folder.getLocation();
		}
		else if (object instanceof IPTElement) {
			IPTElement element = (IPTElement) object;
			parent = element.getFolder();
		}
		return parent;
	}

	/**
	 * Calls getChildren, so for a folder each check repeats the whole selection scan and model
	 * lookups.
	 */
	public boolean hasChildren(Object parent) {

		if (getChildren(parent).length > 0) {
			return true;
		}
		return false;
	}

	public void dispose() {

	// nothing to do
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	// nothing to do
	}

	/**
	 * Adds the selected dialog under the key project plus document name, then collects each
	 * pacscreen element whose first two name characters equal the dialog's name, into hScreen.
	 */
	public void constituteScreenListForDialog(IPTElement elt, RadicalEntity objSelected, TreeSet<String> ts,
			HashMap<String, IPTElement> hm, StringBuffer keyHm, HashMap<String, PacScreen> hScreen) {

		keyHm.setLength(0);
		keyHm.append(elt.getProject());
		keyHm.append(elt.getDocument().getName());
		ts.add(keyHm.toString());
		hm.put(keyHm.toString(), elt);

		PacDialog dialog = (PacDialog) objSelected;

		// Elements come from each project path that PTNature.getPaths gives for the dialog's
		// project; paths with no project in the dialog's location are skipped.
		List<IPTElement> allElementsForProjects = new ArrayList<IPTElement>();
		IPTLocation location = PTModelService.getLocation(dialog.getLocation());
		for (String path : PTNature.getPaths(dialog.getProject())) {
			IPTProject project = location.getProject(path);
			if (project != null) {
				Iterator<IPTElement> elements = project.elements();
				while (elements.hasNext()) {
					allElementsForProjects.add(elements.next());
				}
			}
		}
		Iterator iteratorN = allElementsForProjects.iterator();
		String dialogProject = dialog.getProject();
		dialog.getPackage();

		HashMap<String, String> doubleScreen = new HashMap<String, String>();
		while (iteratorN.hasNext()) {
			Object objS = iteratorN.next();
			if (!(objS instanceof IPTElement)) {
				continue;
			}
			IPTElement element = (IPTElement) objS;
			if (!element.getDocument().getType().equals("pacscreen")) {
				continue;
			}
			String project = element.getDocument().getProject();
			String pacKage = element.getDocument().getPackage();
			String nameOfScreen = element.getDocument().getName();
			String type = element.getDocument().getType();

			// Screen names shorter than two characters make substring throw
			// StringIndexOutOfBoundsException.
			if (nameOfScreen.substring(0, 2).equals(dialog.getName())) {
				if (!hScreen.containsKey(nameOfScreen.concat(pacKage))) { // si l'ecran n'est pas deja dans la liste
					PacScreen unicScreen = (PacScreen) PTModelService.getResource(project, pacKage, nameOfScreen,
							type);
					// Key example: screen AB01 in package PK is stored as "AB01PK"; the same key
					// seen again from another project is set to null and recorded in doubleScreen.
					hScreen.put(nameOfScreen.concat(pacKage), unicScreen);
				}
				else { // si l'ecran existe deja mais provient d'un autre projet
					hScreen.put(nameOfScreen.concat(pacKage), null);
					doubleScreen.put(nameOfScreen, pacKage);
				}
			}
		}
		// mise a jour de hScreen pour que l'ecran utilise soit celui du projet du dialogue en cours
		Set entries = doubleScreen.entrySet();
		// Each duplicate is fetched again from the dialog's own project; if found, it replaces the
		// null, otherwise the key stays null and getChildren skips it.
		Iterator it = entries.iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			PacScreen screenSelected = (PacScreen) PTModelService.getResource(dialogProject, entry.getValue()
					.toString(), entry.getKey().toString(), "pacscreen");
			if (screenSelected != null
					&& hScreen.containsKey(screenSelected.getName().concat(screenSelected.getPackage()))) {
				hScreen.put(screenSelected.getName().concat(screenSelected.getPackage()), screenSelected);
			}
		}
	}

	/**
	 * Same steps as constituteScreenListForDialog, applied to pacserver elements and hServer for a
	 * selected dialog server.
	 */
	public void constituteServerListForDialog(IPTElement elt, RadicalEntity objSelected, TreeSet<String> ts,
			HashMap<String, IPTElement> hm, StringBuffer keyHm, HashMap<String, PacServer> hServer) {

		keyHm.setLength(0);
		keyHm.append(elt.getProject());
		keyHm.append(elt.getDocument().getName());
		ts.add(keyHm.toString());
		hm.put(keyHm.toString(), elt);

		PacDialogServer dialog = (PacDialogServer) objSelected;

		List<IPTElement> allElementsForProjects = new ArrayList<IPTElement>();
		IPTLocation location = PTModelService.getLocation(dialog.getLocation());
		for (String path : PTNature.getPaths(dialog.getProject())) {
			IPTProject project = location.getProject(path);
			if (project != null) {
				Iterator<IPTElement> elements = project.elements();
				while (elements.hasNext()) {
					allElementsForProjects.add(elements.next());
				}
			}
		}
		Iterator iteratorN = allElementsForProjects.iterator();
		String dialogProject = dialog.getProject();
		dialog.getPackage();

		HashMap<String, String> doubleServer = new HashMap<String, String>();
		while (iteratorN.hasNext()) {
			Object objS = iteratorN.next();
			if (!(objS instanceof IPTElement)) {
				continue;
			}
			IPTElement element = (IPTElement) objS;
			if (!element.getDocument().getType().equals("pacserver")) {
				continue;
			}
			String project = element.getDocument().getProject();
			String pacKage = element.getDocument().getPackage();
			String nameOfServer = element.getDocument().getName();
			String type = element.getDocument().getType();

			// Server names shorter than two characters make substring throw
			// StringIndexOutOfBoundsException.
			if (nameOfServer.substring(0, 2).equals(dialog.getName())) {
				if (!hServer.containsKey(nameOfServer.concat(pacKage))) { // si le serveur n'est pas deja dans la liste
					PacServer unicServer = (PacServer) PTModelService.getResource(project, pacKage, nameOfServer, type);
					hServer.put(nameOfServer.concat(pacKage), unicServer);
				}
				else { // si le serveur existe deja mais provient d'un autre projet
					hServer.put(nameOfServer.concat(pacKage), null);
					doubleServer.put(nameOfServer, pacKage);
				}
			}
		}
		// mise a jour de hServer pour que le serveur utilise soit celui du projet du dialogue en cours
		Set entries = doubleServer.entrySet();
		Iterator it = entries.iterator();

		// A duplicate that is not in the dialog server's own project keeps its null value and is
		// dropped by getChildren.
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			PacServer serverSelected = (PacServer) PTModelService.getResource(dialogProject, entry.getValue().toString(),
					entry.getKey().toString(), "pacserver");
			if (serverSelected != null
					&& hServer.containsKey(serverSelected.getName().concat(serverSelected.getPackage()))) {
				hServer.put(serverSelected.getName().concat(serverSelected.getPackage()), serverSelected);
			}
		}
	}
}
