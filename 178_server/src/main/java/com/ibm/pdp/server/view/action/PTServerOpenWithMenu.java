package com.ibm.pdp.server.view.action;

import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.server.editor.PTRemoteInputFactory;
import com.ibm.pdp.server.page.PTServerJob;
import com.ibm.pdp.server.page.PTServerPageLabel;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.internal.ide.DialogUtil;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;

/**
 * Open With sub-menu for server files
 * 
 * 
 */
@SuppressWarnings("restriction")
public class PTServerOpenWithMenu
	extends ContributionItem {

	/**
	 * Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2015." +
		"   All rights reserved.\n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or disclosure restricted by " +
		"GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Action ID
	 */
	public static final String _ID = PTServerOpenWithMenu.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * Match attributes (input and editor id)
	 */
	private static final int _MATCH_BOTH = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;

	// page in which to open editor
	private IWorkbenchPage _page;
	// server context
	private String _streamID;
	private String _componentID;
	private Document _metaDocument;

	// editor registry
	private IEditorRegistry _registry = PlatformUI.getWorkbench().getEditorRegistry();
	
	/**
	 * Cheap cache for images. Used for editor mappings (icon on bottom of shell when editor opens).
	 */
	private static Hashtable<ImageDescriptor, Image> _imageCache = new Hashtable<ImageDescriptor, Image>(11);

	/**
	 * Comparer used for sorting editors
	 */
	private static final Comparator<IEditorDescriptor> _comparer = new Comparator<IEditorDescriptor>() {
		// Collator uses the default locale, so editor labels sort by that locale's rules rather
		// than by character code. One instance is shared by every menu through the static
		// comparator.
		private Collator collator = Collator.getInstance();

		/*
		 * @see Comparator#compare(Object, Object)
		 */
		public int compare(IEditorDescriptor o1,
				IEditorDescriptor o2) {
			String s1 = o1.getLabel();
			String s2 = o2.getLabel();

			// Only labels are compared. Editors with equal labels compare as 0 and keep their
			// registry order, because Collections.sort is stable.
			return collator.compare(s1, s2);
		}
	};

	/**
	 * Constructor
	 *
	 * @param page Workbench page in which to open editor
	 * @param streamID The stream
	 * @param componentID The component
	 * @param metaDocument Document containing name, type, local and remote path
	 */
	public PTServerOpenWithMenu(IWorkbenchPage page,
			String streamID, 
			String componentID,
			Document metaDocument) {
		// Every instance uses the same contribution id.
		super(_ID);
		_page = page;
		_streamID = streamID;
		_componentID = componentID;
		_metaDocument = metaDocument;
	}

	/**
	 * Returns the type of the document, or "txt" if there is no document
	 */
	private String getFileType() {
		if (_metaDocument != null) {
			return _metaDocument.getType();
		}
		// With no document the menu behaves as if for a text file, giving "*.txt".
		return "txt"; //$NON-NLS-1$
	}

	/**
	 * Returns the name of the file (ex. *.java)
	 */
	private String getFileName() {
		// For example, type "java" gives "*.java". This pattern is what the registry matches
		// editors against and what the transient input reports as its name.
		return ("*." + getFileType()); //$NON-NLS-1$
	}


	/**
	 * Returns the image associated with an editor descriptor.
	 */
	private Image getImage(IEditorDescriptor editorDesc) {
		ImageDescriptor imageDesc = getImageDescriptor(editorDesc);
		if (imageDesc == null) {
			return null;
		}

		// The cache is static and keyed by descriptor, so each image is created once and shared by
		// all menus for the life of the class.
		Image image = _imageCache.get(imageDesc);
		if (image == null) {
			image = imageDesc.createImage();
			_imageCache.put(imageDesc, image);
		}
		return image;
	}

	/**
	 * Get the image descriptor for this editor descriptor or the generic one if one isn't
	 * defined for this object.
	 */
	private ImageDescriptor getImageDescriptor(IEditorDescriptor editorDesc) {
		ImageDescriptor imageDesc = null;
		// Without an editor descriptor, the registry's image for the file type is used.
		if (editorDesc == null) {
			imageDesc = _registry.getImageDescriptor(getFileType());
		} 
		else {
			imageDesc = editorDesc.getImageDescriptor();
		}
		// The system external editor may have no image of its own; its icon is then taken from the
		// registry for the file type.
		if (imageDesc == null && editorDesc.getId().equals(IEditorRegistry.SYSTEM_EXTERNAL_EDITOR_ID)) {
			imageDesc = _registry.getSystemExternalEditorImageDescriptor(getFileType());
		}
		return imageDesc;
	}

	
	/**
	 * Create a menu item for the specified editor.  The editor
	 * is registered to opened onto the original file supplied when this menu was constructed.
	 * 
	 * @param menu the menu to add the item to
	 * @param descriptor the descriptor used to create the item
	 * @param preferredEditor the currently preferred editor descriptor for this type
	 */
	private void createMenuItem(Menu menu, IEditorDescriptor descriptor, IEditorDescriptor preferredEditor) {

		// These are radio items, so only the preferred editor starts checked.
		MenuItem menuItem = new MenuItem(menu, SWT.RADIO);
		// check if preferred editor
		boolean isPreferredEditor = (preferredEditor != null && descriptor.getId().equals(preferredEditor.getId()));
		menuItem.setSelection(isPreferredEditor);
		menuItem.setText(descriptor.getLabel());

		Image image = getImage(descriptor);
		if (image != null) {
			menuItem.setImage(image);
		}

		Listener listener = new Listener() {
			public void handleEvent(Event event) {
				switch (event.type) {
				case SWT.Selection:
					// SWT sends Selection both to the radio item being unchecked and to the one
					// being checked. This test ensures only the newly chosen editor opens.
					if (menuItem.getSelection()) {
						asyncOpenEditor(descriptor);
					}
					break;
				}
			}
		};
		menuItem.addListener(SWT.Selection, listener);
	}
	
	/**
	 * Creates the menu items for invoking the current
	 * resource using the various editors registered for its type.
	 * <p>
	 * This implementation of this method creates menu items for only 
	 * recognized file types. 
	 */
	public void fill(Menu menu, int index) {
		// Both stay null in this method, so no item starts checked.
		IEditorDescriptor defaultEditor = null;
		IEditorDescriptor preferredEditor = null;

		// Get descriptors
		IEditorDescriptor[] editors= _registry.getEditors(getFileName(), null);
		// Honor any overrides
		editors = IDE.overrideEditorAssociations(getTransientEditorInput(), null, editors);

		//go through each editor descriptor...
		Collections.sort(Arrays.asList(editors), _comparer);

		//make sure we don't put the same editor in the menu multiple times		
		Set<IEditorDescriptor>alreadyMapped = new HashSet<IEditorDescriptor>();
		// Arrays.asList is backed by the array, so the sort above reorders editors itself and
		// items are added in label order.
		for (int i = 0; i < editors.length; i++) {
			IEditorDescriptor editor = editors[i];
			//don't put in duplicates
			if (alreadyMapped.contains(editor)) {
				// Duplicates are detected with the descriptors' equals, so each editor appears at
				// most once.
				continue;
			}
			//create the item for the menu
			createMenuItem(menu, editor, preferredEditor);
			//check to see if it's the default
			if (defaultEditor != null) {
				if (editor.getId().equals(defaultEditor.getId())) {
					// no special handling for the default editor
				}
			}
			// add editor to set of those already promoted
			alreadyMapped.add(editor);
		}
	}

	/*
	 * @see IContributionItem#isDynamic()
	 */
	public boolean isDynamic() {
		// Being dynamic, fill runs each time the menu is shown, so items follow the current
		// registry and overrides.
		return true;
	}

	/**
	 * Opens an editor on the current selection with the chosen
	 * editor descriptor.
	 * 
	 * @param editorDescriptor the descriptor used to create the item, or <code>null</code>
	 * @return the editor part opened, or <code>null</code> if no editor was opened
	 */
	protected IEditorPart openEditor(IEditorDescriptor editorDescriptor) {
		// A null descriptor opens nothing and returns null.
		if (editorDescriptor == null) {
			return null;
		}

		IEditorPart editorPart = null;
		// editor input
		IStorageEditorInput editorInput = getStorageEditorInput(new NullProgressMonitor());
		if (editorInput != null) {
			try {
				editorPart = _page.openEditor(editorInput, editorDescriptor.getId(), true, _MATCH_BOTH);
			} 
			catch (PartInitException e) {
				// A PartInitException is shown in a dialog and null is returned.
				DialogUtil.openError(_page.getWorkbenchWindow().getShell(), IDEWorkbenchMessages.OpenWithMenu_dialogTitle, e.getMessage(), e);
			}
		}

		return editorPart;
	}

	/**
	 * Opens an editor on the current selection with the chosen editor descriptor.
	 */
	private void asyncOpenEditor(final IEditorDescriptor editorDescriptor) {

		if (editorDescriptor == null) {
			return;
		}

		// check if a server task is in progress
		Job[] searchJobs = Job.getJobManager().find("RPP_FAMILY"); //$NON-NLS-1$
		if (searchJobs.length > 0) {
			PTMessageManager.handleWarning(PTServerPageLabel
					.getString(PTServerPageLabel._SERVER_TASK_IN_PROGRESS));
			// Unlike the open action, Open With does not start while a job of this family is
			// running.
			return;
		}

		// begin open editor job
		final PTServerJob searchJob = new PTServerJob(PTServerPageLabel.getString(PTServerPageLabel._OPEN_EDITOR_TASK)) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// task
				monitor.beginTask(PTServerPageLabel.getString(PTServerPageLabel._OPEN_EDITOR_TASK), IProgressMonitor.UNKNOWN);

				// editor input
				final IStorageEditorInput storageEditorInput = getStorageEditorInput(monitor);

				// editor
				if (!monitor.isCanceled() && storageEditorInput != null) {
					// The editor is opened on the UI thread; the job does not wait for it to
					// finish.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							try {
								_page.openEditor(storageEditorInput, editorDescriptor.getId(), true, _MATCH_BOTH);
							} catch (PartInitException e) {
								DialogUtil.openError(_page.getWorkbenchWindow().getShell(), IDEWorkbenchMessages.OpenWithMenu_dialogTitle, e.getMessage(), e);
							}
						}
					});
				}

				// task
				monitor.done();
				
				return (monitor.isCanceled()) ? Status.CANCEL_STATUS : Status.OK_STATUS;
			}
		};
		// interactive priority
		searchJob.setPriority(Job.INTERACTIVE);
		// user job
		searchJob.setUser(true);
		searchJob.schedule();
	}

	/**
	 * Return a dummy transient storage editor input for determining the default editor
	 * 
	 * @return Transient storage editor input
	 */
	private IStorageEditorInput getTransientEditorInput() {
		// This dummy input is only used to find editor associations. Only its name ("*.type")
		// carries information; it has no storage or adapter.
		IStorageEditorInput transientStorageEditorInput = new IStorageEditorInput() {

			public boolean exists() {
				return true;
			}

			public ImageDescriptor getImageDescriptor() {
				return null;
			}

			public String getName() {
				return getFileName();
			}

			public IPersistableElement getPersistable() {
				return null;
			}

			public String getToolTipText() {
				return getName();
			}

			public Object getAdapter(Class adapter) {
				return null;
			}

			public IStorage getStorage() throws CoreException {
				return null;
			}
		};
		return transientStorageEditorInput;
	}

	/**
	 * Return an editor input according to the stream, component and document
	 * 
	 * @param monitor Progress monitor
	 * @return The storage editor input
	 */
	private IStorageEditorInput getStorageEditorInput (IProgressMonitor monitor) {
		// server input
		PTRemoteInputFactory factory = new PTRemoteInputFactory(_streamID, _componentID, _metaDocument);
		// editor input
		IStorageEditorInput editorInput = factory.getEditorInput(null, monitor);
		// A null list of resolving paths asks the factory to resolve all paths.
		return editorInput;
	}
}
