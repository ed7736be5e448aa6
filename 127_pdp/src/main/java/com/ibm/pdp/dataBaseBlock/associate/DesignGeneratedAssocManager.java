/*
 * Keeps the associations between design files and the files generated from them in two in-memory
 * indexes: one keyed by design path and one keyed by generated-file path. Both are filled lazily
 * from associations.xml in the plugin state location and written back on change. addAssociation
 * appends to both indexes, notifies association listeners and saves. As a workspace resource
 * listener, resourceChanged drops associations whose design or generated file was deleted. The
 * class also supplies the explorer view with its providers, an Open With submenu and double-click
 * opening. Every accessor goes through getInstance(), so all instances share the singleton's
 * state.
 */
package com.ibm.pdp.dataBaseBlock.associate;

import com.ibm.pdp.dataBaseBlock.associate.parser.XMLAssociationParser;
import com.ibm.pdp.dataBaseBlock.associate.parser.XMLAssociationSerializer;
import com.ibm.pdp.dataBaseBlock.associate.provider.DesignGeneratedAssociateContentProvider;
import com.ibm.pdp.dataBaseBlock.associate.provider.DesignGeneratedAssociateLabelProvider;
import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.pacbase.dataBaseBlock.nls.DataBaseBlockLabels;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.Activator;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.ide.IDE;

/**
 * 
 * Singleton class DesignGeneratedAssocManager
 *
 */
public class DesignGeneratedAssocManager implements IPTAssociate, IPTActionContributor, IResourceChangeListener {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Used as the id of the Open With submenu built in menuAboutToShow.
	 */
	public static final String _ID = DesignGeneratedAssocManager.class.getName() + "_ID";

	/**
	 * Design Generated Association Manager Instance Singleton
	 */
	private static DesignGeneratedAssocManager _instance = null;

	/**
	 * Keyed by a design's element path; each association stored here is also listed under its
	 * generated file's path in _byGenFileAssociations.
	 */
	private Map<IPath, List<IPTAssociation>> _byDesignAssociations = null;
	/**
	 * Keyed by the generated file's full workspace path; it is never read from disk on its own and
	 * is rebuilt as a side effect of loading the design index.
	 */
	private Map<IPath, List<IPTAssociation>> _byGenFileAssociations = null;

	private ITreeContentProvider _contentProvider = null;
	private LabelProvider _labelProvider = null;

	/**
	 * Get Instance
	 */
	public static DesignGeneratedAssocManager getInstance() {
		// The constructor already stores itself into _instance, so this assignment keeps the same
		// object.
		if (_instance == null) {
			_instance = new DesignGeneratedAssocManager();
		}
		return _instance;
	}

	/**
	 * Constructor
	 */
	public DesignGeneratedAssocManager() {
		// Only the first instance becomes the singleton and registers for workspace changes. Later
		// instances created with new register nothing and act on the singleton's maps.
		if (_instance == null) {
			_instance = this;
			// _instance is already set at this point, so getInstance() returns this object.
			ResourcesPlugin.getWorkspace().addResourceChangeListener(getInstance());
		}
	}

	/**
	 * 
	 * Lazy loading of byDesignAssociations
	 * 
	 * @return _byDesignAssociations hashMap
	 */
	private Map<IPath, List<IPTAssociation>> getByDesignAssociations() {
		// The map is created before loadAssociations runs, so the calls back into this getter
		// during loading see a non-null map and do not reload.
		if (getInstance()._byDesignAssociations == null) {
			getInstance()._byDesignAssociations = new HashMap<IPath, List<IPTAssociation>>();
			getInstance().loadAssociations();
		}
		return getInstance()._byDesignAssociations;
	}

	/**
	 * 
	 * Lazy loading of _byGenFileAssociations
	 * 
	 * @return _byGenFileAssociations hashMap
	 */
	private Map<IPath, List<IPTAssociation>> getByGenFileAssociations() {
		// Until getByDesignAssociations has triggered the load, this map stays empty.
		// addAssociation and resourceChanged touch the design map first, so that load has already
		// happened when they reach this map.
		if (getInstance()._byGenFileAssociations == null) {
			getInstance()._byGenFileAssociations = new HashMap<IPath, List<IPTAssociation>>();
		}
		return getInstance()._byGenFileAssociations;
	}

	/**
	 * load associations method
	 */
	@SuppressWarnings("resource")
	private void loadAssociations() {
		
		IPath path = Activator.getDefault().getStateLocation();
		// The file lives in the plugin's state location, e.g. <state>/associations.xml.
		String fileName = path.toString() + "/" + "associations" + ".xml";
		
		File file = new File(fileName);
		// With no saved file, both maps stay empty and nothing is written.
		if (!file.exists()) {
			return;
		}
		boolean doesFileContainObsoleteData = false;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
			XMLAssociationParser parser = new XMLAssociationParser();
			for (DesignGeneratedAssociation dga : parser.parse(inputStream)) {
				// An entry is kept only when both its design member and its generated file still
				// exist in the workspace; otherwise it is marked obsolete and skipped.
				IResource designFile = ResourcesPlugin.getWorkspace().getRoot().findMember(dga.getElementPath());
				if (designFile != null && designFile.exists()) {
					IFile genFile = dga.getFile();
					if (genFile != null && genFile.exists()) {

						List<IPTAssociation> designAssociations = getByDesignAssociations().get(dga.getElementPath());
						if (designAssociations == null) {
							designAssociations = new ArrayList<IPTAssociation>(1);
							getByDesignAssociations().put(dga.getElementPath(), designAssociations);
						}
						designAssociations.add(dga);

						List<IPTAssociation> genFileAssociations = getByGenFileAssociations()
								.get(genFile.getFullPath());
						if (genFileAssociations == null) {
							genFileAssociations = new ArrayList<IPTAssociation>();
							getByGenFileAssociations().put(genFile.getFullPath(), genFileAssociations);
						}
						genFileAssociations.add(dga);

					} else {
						doesFileContainObsoleteData = true;
					}
				} else {
					doesFileContainObsoleteData = true;
				}
			}

			// rewrite the file without the obsolete entries
			if (doesFileContainObsoleteData) {
				// Serialization writes the in-memory design map, so the skipped entries disappear
				// from the file.
				saveAssociations();
			}

		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
			// The file can still vanish between the exists check and opening it; that case is
			// printed and rethrown.
			Util.rethrow(fnfe);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
	}

	/**
	 * add Association
	 */
	public void addAssociation(String locationName, IPath path, DesignGeneratedAssociation dga) {

		// A null or empty location or path is rejected with a RuntimeException before any map is
		// touched.
		if (locationName == null || locationName.length() == 0 || path == null || path.isEmpty()) {
			throw new RuntimeException("DesignCblgenAssocManager.addAssociation : location or design invalid.");
		}
		List<IPTAssociation> designAssociations = getByDesignAssociations().get(path);
		if (designAssociations == null) {
			designAssociations = new ArrayList<IPTAssociation>(1);
			getByDesignAssociations().put(path, designAssociations);
		}

		// check if association already exists , if not then add it in the list
		// in both lists
		if (!designAssociations.contains(dga)) {
			designAssociations.add(dga);
			// The association's generated file must be non-null here, since its full path is the
			// key.
			List<IPTAssociation> genFileAssociations = getByGenFileAssociations().get(dga.getFile().getFullPath());
			if (genFileAssociations == null) {
				genFileAssociations = new ArrayList<IPTAssociation>();
				getByGenFileAssociations().put(dga.getFile().getFullPath(), genFileAssociations);
			}
			if (!genFileAssociations.contains(dga)) {
				genFileAssociations.add(dga);
			}

			// Listeners are told about the design path before the new state is written to disk.
			PTAssociationService.getInstance().fireAssociationChangeEvent(path, this);
			saveAssociations();
		}
	}

	/**
	 * Associations serialization method
	 */
	public void saveAssociations() {
		XMLAssociationSerializer ser = new XMLAssociationSerializer();
		// Only the design-keyed map is written; the generated-file index is derived from it again
		// on the next load.
		ser.serialize(getByDesignAssociations());
	}

	/**
	 * getAssociationId
	 */
	public String getAssociationId(IPath relativePath) {
		// Always returns the empty string, whatever path is passed.
		return "";
	}

	/**
	 * getAssociation
	 */
	public IPTAssociation getAssociation(String associationId) {
		// Always returns null, whatever id is passed.
		return null;
	}

	/**
	 * hasAssociations
	 */
	public boolean hasAssociations(String designId) {
		// A design with no entry (null) or an empty list counts as having no associations.
		List<IPTAssociation> associations = getAssociations(designId);
		if (associations != null && associations.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * getAssociations
	 */
	public List<IPTAssociation> getAssociations(String designId) {

		// The design id is turned into a path with PTModelService.getPath; the lookup returns null
		// when no association is stored for it.
		IPath path = PTModelService.getPath(designId);

		return getByDesignAssociations().get(path);
	}

	/**
	 * Return the content provider of the view
	 * 
	 * @return the content provider of the view
	 */
	public ITreeContentProvider getContentProvider() {
		// Created once and then shared through the singleton, as the label provider is below.
		if (getInstance()._contentProvider == null) {
			getInstance()._contentProvider = new DesignGeneratedAssociateContentProvider();
		}
		return getInstance()._contentProvider;
	}

	/**
	 * Label Provider
	 */
	public LabelProvider getLabelProvider() {
		if (getInstance()._labelProvider == null) {
			getInstance()._labelProvider = new DesignGeneratedAssociateLabelProvider();
		}
		return getInstance()._labelProvider;
	}

	/**
	 * Menu manager - menu about to show
	 */
	public void menuAboutToShow(IMenuManager menu) {
		// The separator is added even when the selection does not lead to an Open With entry.
		menu.add(new Separator());
		IStructuredSelection selection = PTViewService.getSelection();
		// The submenu is offered only for exactly one selected element.
		if (selection.size() > 1 || selection.isEmpty()) {
			return;
		}
		Object o = selection.getFirstElement();
		if (o instanceof DesignGeneratedAssociation) {

			IFile resourceFileF = ((DesignGeneratedAssociation) o).getFile(); // IFile

			IMenuManager subMenuOpenWith = new MenuManager(DataBaseBlockLabels._OPEN_WITH, _ID);
			IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
			// OpenWithMenu lists the editors available for the generated file of the selected
			// association.
			subMenuOpenWith.add(new OpenWithMenu(page, resourceFileF));
			menu.add(subMenuOpenWith);
		}
	}

	/**
	 * Double click
	 */
	public void doubleClick(DoubleClickEvent event) {

		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// Only the first selected element is considered, and only an association opens anything.
		Object object = selection.getFirstElement();
		if (object instanceof DesignGeneratedAssociation) {

			IFile file = ((DesignGeneratedAssociation) object).getFile(); // IFile

			IWorkbenchPage page = PTExplorerPlugin.getActivePage();
			try {
				// Opens the generated file in its default editor; a PartInitException is passed to
				// Util.rethrow.
				IDE.openEditor(page, file);
			} catch (PartInitException e) {
				Util.rethrow(e);
			}

		}
	}

	/**
	 * Key Pressed
	 */
	public void keyPressed(KeyEvent event) {

	}

	/**
	 * Key Released
	 */
	public void keyReleased(KeyEvent event) {

	}

	/**
	 * Tree expanded
	 */
	public void treeExpanded(TreeExpansionEvent event) {

	}

	/**
	 * Tree collapsed
	 */
	public void treeCollapsed(TreeExpansionEvent event) {

	}

	/**
	 * Drops the associations of removed design or generated files
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// The file is re-saved only when the number of design keys changes. For example, deleting
		// a design file that has an entry removes its key, so the count drops and the file is
		// saved.
		int initialSize = getByDesignAssociations().size();
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {

			public boolean visit(IResourceDelta delta) throws CoreException {
				// Only removed files are handled; other delta kinds and folders fall through to
				// keep visiting.
				if (delta.getKind() == IResourceDelta.REMOVED && delta.getResource().getType() == IResource.FILE) {
					IPath removedPath = ((IFile) delta.getResource()).getFullPath();
					// When a design file is removed, its whole list is dropped and each of its
					// associations is removed from the list of its generated file. Those lists
					// stay in the map even when they become empty.
					if (getByDesignAssociations().containsKey(removedPath)) {
						List<IPTAssociation> designAssociations = getByDesignAssociations().remove(removedPath);
						for (IPTAssociation designAssociation : designAssociations) {
							DesignGeneratedAssociation dga = (DesignGeneratedAssociation) designAssociation;
							List<IPTAssociation> genFileAssociations = getByGenFileAssociations()
									.get(dga.getFile().getFullPath());
							if (genFileAssociations != null) {
								genFileAssociations.remove(dga);
							}
						}
						// Returning true keeps the visitor walking the rest of the delta tree.
						return true;
					}
					if (getByGenFileAssociations().containsKey(removedPath)) {
						// When a generated file is removed, each of its associations is taken out
						// of its design's list, and a design key whose list becomes empty is
						// dropped.
						List<IPTAssociation> genFileAssociations = getByGenFileAssociations().remove(removedPath);
						for (IPTAssociation genFileAssociation : genFileAssociations) {
							DesignGeneratedAssociation dga = (DesignGeneratedAssociation) genFileAssociation;
							List<IPTAssociation> designAssociations = getByDesignAssociations().get(dga
									.getElementPath());
							if (designAssociations != null) {
								designAssociations.remove(dga);
								if (designAssociations.size() == 0) {
									getByDesignAssociations().remove(dga.getElementPath());
								}
							}
						}
						return true;
					}
				}
				return true;
			}
		};

		try {
			// Some resource change events carry no delta, so there is nothing to visit for them.
			if (event.getDelta() != null) {
				event.getDelta().accept(visitor);
			}
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}
		if (getByDesignAssociations().size() != initialSize) {
			saveAssociations();
		}
	}

}
