/*
 * Feeds a JFace tree viewer with a sparse-load model, its workspace and the component, folder and
 * file nodes below, fetching each level lazily. getChildren answers from cachedKids when it can;
 * otherwise it returns a single pending label and schedules a PTFetchComponentsJob for a workspace
 * or a PTFetchSCMChildrenJob for a folder, each given this provider. Children passed to
 * updateChildren are, on the UI thread, cached, added to the viewer in place of the pending label,
 * and reported to the page. precomputeCacheFor fills the same cache synchronously in the caller's
 * thread instead. inputChanged must run before any other call, because it sets the viewer and
 * creates the cache.
 */
package com.ibm.pdp.server.sparseloading.provider;

import com.ibm.pdp.server.sparseloading.job.PTFetchComponentsJob;
import com.ibm.pdp.server.sparseloading.job.PTFetchSCMChildrenJob;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.pdp.server.wizard.page.PTAbstractSparseLoadFilesToLoadWizardPage;
import com.ibm.team.internal.filesystem.ui.ImagePool;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Class that provides files and components in the Files to Load page,
 * fetching the children of each node lazily.
 */
public class PTSparseLoadSelectFilesContentProvider extends PTAbstractSparseLoadFilesContentProvider implements ITreeContentProvider {

	public final static String copyright = "Licensed Materials - Property of IBM\n" 
			+ "5724-T07\n" 
			+ "(C) Copyright IBM Corp. 2012.   All rights reserved.\n" 
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Image of workspace */
	private Image workspaceImage;

	/** Image of Component */
	private Image componentImage;

	/** Tree viewer. */
	private TreeViewer viewer;

	/** Cached children map */
	private Map<Object, Object[]> cachedKids;

	/** Sparse loading page */
	private PTAbstractSparseLoadFilesToLoadWizardPage page;

	/**
	 * Constructor
	 * 
	 * @param page
	 *            The sparse loading page, notified when children are collected
	 */
	public PTSparseLoadSelectFilesContentProvider(PTAbstractSparseLoadFilesToLoadWizardPage page) {
		this.page = page;
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		this.viewer = (TreeViewer) viewer;
		// A new input drops every cached entry, so children cached for the previous input are
		// never served for the new one.
		cachedKids = new HashMap<Object, Object[]>();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean hasChildren(Object element) {
		// Folders report children before anything is fetched, so the viewer shows an expander and
		// asks getChildren only when the user opens the node.
		return (element instanceof IWorkspaceConnection)
				|| (element instanceof PTSparseLoadNode && ((PTSparseLoadNode) element)
						.isFolder());
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getParent(Object element) {
		if (element instanceof PTSparseLoadNode) {
			return ((PTSparseLoadNode) element).getParent();
		} else if (element instanceof IWorkspaceConnection) {
			// The workspace's parent is the model that the viewer has as its input.
			return viewer.getInput();
		}
		return null;
	}

	/**
	 * Get the cache for the specified parent element.
	 */
	public Object[] getCachedKids(Object parentElement) {
		// Returns null both when nothing is cached and when null was cached for a node that is not
		// a folder.
		return cachedKids.get(parentElement);
	}

	/**
	 * Generate and cache the children in the specified parent element.
	 * 
	 * @param monitor
	 *            A progress monitor that can be used to show progress to a
	 *            user.
	 * 
	 * @exception TeamRepositoryException
	 */
	public Object[] precomputeCacheFor(Object parentElement,
			IProgressMonitor monitor) throws TeamRepositoryException {
		Object[] kids = getCachedKids(parentElement);
		if (kids != null) {
			return kids;
		}
		// Need to compute the kids.
		if (parentElement instanceof PTSparseLoadModel) {
			// The model.
			kids = new Object[] { ((PTSparseLoadModel) parentElement)
					.getWorkspaceToLoadFrom() };
		} else if (parentElement instanceof IWorkspaceConnection) {
			// Workspace
			kids = PTFetchComponentsJob.computeChildren(
					(IWorkspaceConnection) parentElement,
					(PTSparseLoadModel) viewer.getInput(), monitor);
		} else if (parentElement instanceof PTSparseLoadNode) {
			// The component or folder
			PTSparseLoadNode node = (PTSparseLoadNode) parentElement;
			if (node.isFolder()) {
				// Fetches the folder's children in the calling thread with the caller's monitor,
				// instead of scheduling a job.
				kids = PTFetchSCMChildrenJob.computeChildren(node, monitor, this);
			}
		}
		// kids can be null here, for a file node or an element of unknown type, and that null is
		// stored too.
		cachedKids.put(parentElement, kids);
		return kids;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(Object parentElement) {
		// Check if it is cached.
		Object[] fromCache = getCachedKids(parentElement);
		// A cached result is returned without scheduling a job.
		if (fromCache != null) {
			return fromCache;
		}
		// The model's single child is cheap to build, so it is not cached.
		if (parentElement instanceof PTSparseLoadModel) {
			// The model.
			return new Object[] { ((PTSparseLoadModel) parentElement)
					.getWorkspaceToLoadFrom() };
		} else if (parentElement instanceof IWorkspaceConnection) {
			// Every call that misses the cache schedules another job; the viewer shows this
			// placeholder until the children reach updateChildren.
			Object[] pending = new Object[] { PTSparseLoadWizardLabel.SparseLoadWizard_Pending };			
			// Workspace
			new PTFetchComponentsJob(
					(IWorkspaceConnection) parentElement,
					(PTSparseLoadModel) viewer.getInput(),
					this).schedule();
			return pending;
		} else if (parentElement instanceof PTSparseLoadNode) {
			// The component or folder
			PTSparseLoadNode node = (PTSparseLoadNode) parentElement;
			// Files have no children.
			if (!node.isFolder()) {
				return null;
			}
			Object[] pending = new Object[] { PTSparseLoadWizardLabel.SparseLoadWizard_Pending };			
			// folder
			new PTFetchSCMChildrenJob(
					node,
					this).schedule();
			return pending;
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateChildren(final Object parentNode, final Object[] toAdd, boolean isMissingComponent) {
		// With null children nothing happens, so the pending label stays under the parent.
		if (toAdd != null) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					// If the tree was disposed before this ran, the children are neither cached
					// nor shown.
					if (viewer != null && !viewer.getTree().isDisposed()) {
						// Caching before updating the viewer makes later getChildren calls for
						// this parent return these children instead of scheduling another fetch.
						cachedKids.put(parentNode, toAdd);
						// update viewer
						viewer.add(parentNode, toAdd);
						// remove the children pending node
						viewer.remove(parentNode, new Object[] {PTSparseLoadWizardLabel.SparseLoadWizard_Pending});
						// The page is told after every fetch, for folders as well as for the
						// workspace.
						page.collectFinished();
					}
				}
			});
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof IWorkspaceConnection) {
			// Labels here are plain names, with no file counts.
			return ((IWorkspaceConnection) element).getName();
		} else if (element instanceof PTSparseLoadNode) {
			return ((PTSparseLoadNode) element).getName();
		}

		return super.getText(element);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element) {
		if (element instanceof IWorkspaceConnection) {
			// Created once, then reused for every workspace row, and released in dispose.
			if (workspaceImage == null) {
				workspaceImage = ImagePool.WORKSPACE.createImage();
			}
			return workspaceImage;
		} else if (element instanceof PTSparseLoadNode) {
			PTSparseLoadNode node = ((PTSparseLoadNode) element);
			if (node.isComponentRoot()) {
				if (componentImage == null) {
					componentImage = ImagePool.COMPONENT.createImage();
				}
				return componentImage;
			} else if (node.isFolder()){
				// Shared workbench images are not created here, so dispose leaves them alone.
				return PlatformUI.getWorkbench().getSharedImages()
						.getImage(org.eclipse.ui.ISharedImages.IMG_OBJ_FOLDER);
			} else {
				return PlatformUI.getWorkbench().getSharedImages()
						.getImage(ISharedImages.IMG_OBJ_FILE);
			}
		}
		return super.getImage(element);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Only the two images this provider created itself are disposed.
		if (workspaceImage != null) {
			workspaceImage.dispose();
		}
		if (componentImage != null) {
			componentImage.dispose();
		}
	}
	
	/**
	 * Jobs scheduled by this provider are not tracked, so cancel stops none of them.
	 */
	@Override
	public void cancel() {
		// Nothing to cancel.
	}
}
