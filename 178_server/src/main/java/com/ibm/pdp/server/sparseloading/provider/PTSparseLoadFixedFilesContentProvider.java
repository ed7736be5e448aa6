package com.ibm.pdp.server.sparseloading.provider;

import com.ibm.pdp.server.sparseloading.job.PTFetchFixedChildrenJob;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.pdp.server.wizard.page.PTAbstractSparseLoadFilesToLoadWizardPage;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.team.internal.filesystem.ui.ImagePool;
import com.ibm.team.scm.client.IWorkspaceConnection;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * Class that provides files and components fetched at once by a single job.
 * </p>
 * 
 *
 */
public class PTSparseLoadFixedFilesContentProvider extends PTAbstractSparseLoadFilesContentProvider implements ITreeContentProvider {

	public final static String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Image of workspace */
	private Image workspaceImage;

	/** Image of Component */
	private Image componentImage;

	/** Tree viewer. */
	private TreeViewer viewer;

	/** Sparse loading page */
	private PTAbstractSparseLoadFilesToLoadWizardPage page;

	/** Job fetching component and files */
	private PTFetchFixedChildrenJob job;
	
	/** Job finished */
	private boolean jobFinished = false;

	/**
	 * Constructor
	 * 
	 * @param page
	 *            The sparse loading page, notified when the collect is finished
	 */
	public PTSparseLoadFixedFilesContentProvider(PTAbstractSparseLoadFilesToLoadWizardPage page) {
		this.page = page;
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The viewer must be a TreeViewer, or this cast fails.
		this.viewer = (TreeViewer) viewer;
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
		return (element instanceof IWorkspaceConnection)
				|| (element instanceof PTSparseLoadNode && ((PTSparseLoadNode) element)
				.hasSons());
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getParent(Object element) {
		if (element instanceof PTSparseLoadNode) {
			return ((PTSparseLoadNode) element).getParent();
		} else if (element instanceof IWorkspaceConnection) {
			return viewer.getInput();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof PTSparseLoadModel) {
			// The model.
			return new Object[] { ((PTSparseLoadModel) parentElement)
					.getWorkspaceToLoadFrom() };
		} else if (parentElement instanceof IWorkspaceConnection) {
			// Once the job has reported, the workspace returns no children here. Its children are
			// added directly by updateChildren, so a refresh does not start another fetch.
			if(jobFinished) {
				return new Object[] {};
			}
			// One job fetches the whole tree, and a placeholder is shown meanwhile. Calls made
			// before the job reports reuse the running job instead of scheduling another one.
			Object[] pending = new Object[] { PTSparseLoadWizardLabel.SparseLoadWizard_Pending };			
			// Workspace
			if (job == null) {
			job = new PTFetchFixedChildrenJob(
					(IWorkspaceConnection) parentElement,
					(PTSparseLoadModel) viewer.getInput(),
					this,
					page.isFilterExistingFilesEnable()
				);
			job.schedule();
			}
			return pending;
		} else if (parentElement instanceof PTSparseLoadNode) {
			// The component or folder
			PTSparseLoadNode node = (PTSparseLoadNode) parentElement;
			if (!node.isFolder()) {
				// Files have no children.
				return null;
			}
			return node.getSons().toArray();
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void updateChildren(final Object parentNode, final Object[] toAdd, final boolean hasMissingComponents) {
		// Set before the async update runs, so the refresh below gets an empty workspace and the
		// labels start showing counts.
		this.jobFinished = true;
		final boolean isUnix = PdpConstants.IS_UNIX_OS;
		/*
		 * --- PERFORMANCE --- No need to wait for the job to collect all Files
		 * Display async is sufficient to make the files visible
		 */
		if (toAdd != null) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if(hasMissingComponents && viewer != null && !viewer.getTree().isDisposed()) {
						MessageDialog.openWarning(viewer.getControl().getShell(), PTSparseLoadWizardLabel.SparseLoadWizard_FetchChildrenJobName_MissingComponents_Title, PTSparseLoadWizardLabel.SparseLoadWizard_FetchChildrenJobName_MissingComponents_Message);
					}
					if (viewer != null && !viewer.getTree().isDisposed()) {
						//	--- PERFORMANCE --- 
						// 	we do a viewer.refresh(parentnode) in order to "push" down all pending
						//  (otherwise this is done/updated in the other jobs)
						//  DO NOT perform refresh on unix environment due to slow performances
						if (!isUnix && parentNode instanceof IWorkspaceConnection) {
							// The refresh calls getChildren, which now returns no elements, so
							// pending entries are cleared before the real children are added.
							viewer.refresh(parentNode);
						}
						// update viewer
						viewer.add(parentNode, toAdd);
						// remove the children "computing ..." node
						viewer.remove(parentNode, new Object[] {PTSparseLoadWizardLabel.SparseLoadWizard_Pending});
						// for the initial job
						if (parentNode instanceof IWorkspaceConnection) {
							// Two levels show the components and their top-level contents. The
							// page is notified only for the workspace, which comes from the single
							// initial job.
							viewer.expandToLevel(parentNode, 2);
							page.collectFinished();
						}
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
			IWorkspaceConnection connection = (IWorkspaceConnection) element;
			String label = connection.getName();
			PTSparseLoadModel model = (PTSparseLoadModel) viewer.getInput();
			// The count is only meaningful once the job has filled the model's sons. It is the
			// total number of files over all components.
			if(jobFinished) {
				int nbOfChilds = 0;
				for (Object object : model.getSons()) {
					if(object instanceof PTSparseLoadNode) {
						PTSparseLoadNode son = (PTSparseLoadNode) object;
						nbOfChilds += getNbOfChilds(son);
					}
				}
				// For example, "ws (12)".
				label += " ("+nbOfChilds+")"; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			}
			return label;
		} else if (element instanceof PTSparseLoadNode) {
			PTSparseLoadNode node = ((PTSparseLoadNode) element);
			String label = node.getName();
			if(node.isFolder()) {
				int nbOfChilds = getNbOfChilds(node);
				label += " ("+nbOfChilds+")"; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			}
			return label;
		}
		return super.getText(element);
	}
	
	/**
	 * Get the number of files contain in a node.
	 * */
	private int getNbOfChilds(PTSparseLoadNode node) {
		// Counts files only, recursively, and folders are not counted. For example, a folder
		// holding file a and a subfolder with files b and c gives 3. Every son must be a
		// PTSparseLoadNode, or the cast fails.
		int result = 0;
		if(node.isFolder() && node.hasSons()) {
			for (Object object : node.getSons()) {
				PTSparseLoadNode son = (PTSparseLoadNode) object;
				if(!son.isFolder()) {
					result++;
				}
				result += getNbOfChilds(son);
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element) {
		if (element instanceof IWorkspaceConnection) {
			// Images made here belong to this provider and are released in dispose. Workbench
			// shared images are not disposed here.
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
		if (workspaceImage != null) {
			workspaceImage.dispose();
		}
		if (componentImage != null) {
			componentImage.dispose();
		}
	}
	
	@Override
	public void cancel() {
		// the job only exists once the workspace children were requested
		if (job != null) {
			job.cancel();
		}
	}
}
