/*
 * Supplies tree content, labels and images for the fixed part of the sparse load wizard. The
 * viewer input is a PTSparseLoadModel whose only child is the workspace connection. Expanding the
 * connection schedules a PTFetchFixedChildrenJob and shows a pending placeholder. The job calls
 * back updateChildren, which sets jobFinished and, on the UI thread, replaces the placeholder with
 * the fetched nodes. From then on, the labels of the connection and of folders show file counts
 * computed recursively. inputChanged must run before getChildren, getParent or getText, since
 * these read viewer.getInput().
 */
package com.ibm.pdp.server.sparseloading.provider;

import com.ibm.pdp.server.sparseloading.job.PTFetchFixedChildrenJob;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.pdp.server.wizard.page.PTAbstractSparseLoadFilesToLoadWizardPage;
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
 * A content provider for the sparse load wizard fixed part
 * 
 */
public class PTSparseLoadFixedFilesContentProvider extends PTAbstractSparseLoadFilesContentProvider implements ITreeContentProvider {

    /**
	 * the copyright
	 */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n"
            + "5724-T07\n"
            + "(C) Copyright Example Corp. 2012.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * nodes images
     */
    private Image workspaceImage;
    /**
     * Both this image and workspaceImage are created lazily in getImage and released in dispose;
     * the provider owns them, unlike the shared workbench images.
     */
    private Image componentImage;
    
    /**
     * The tree viewer
     */
    private TreeViewer viewer;
    
    /**
     * The right wizard page
     */
    private PTAbstractSparseLoadFilesToLoadWizardPage page;
    
    /**
     * The fetch fixed children job
     */
    private PTFetchFixedChildrenJob job;
    
    /**
     * Boolean to trigger the display of number of files to load
     */
    private boolean jobFinished = false;
    
	/**
	 * Constructor
	 * 
     * @param page the right wizard page
	 */
	public PTSparseLoadFixedFilesContentProvider(PTAbstractSparseLoadFilesToLoadWizardPage page) {
        // The page supplies the existing-files filter flag for the job and receives
        // collectFinished once the connection is filled.
        this.page = page;
    }

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	    // Any viewer other than a TreeViewer fails this cast with ClassCastException.
	    this.viewer = (TreeViewer) viewer;
    }

	public Object[] getElements(Object inputElement) {
	    return getChildren(inputElement);
    }

	public boolean hasChildren(Object element) {
	    // The connection always reports children before anything is fetched, so the tree shows an
	    // expander whose opening triggers the fetch.
	    if (element instanceof IWorkspaceConnection || (element instanceof PTSparseLoadNode && ((PTSparseLoadNode) element).hasSons())) {
	        return true;
        }
        return false;
    }

    public Object getParent(Object element) {
    	if (element instanceof PTSparseLoadNode) {
    		PTSparseLoadNode node = (PTSparseLoadNode) element;
    		return (node).getParent();
    	} else if (element instanceof IWorkspaceConnection) {
            // The connection hangs directly under the viewer input, the model.
            return viewer.getInput();
        }
        return null;
    }

	public Object[] getChildren(Object parentElement) {
		Object[] result;
	    if (parentElement instanceof PTSparseLoadModel) {
	    	return new Object[] {((PTSparseLoadModel) parentElement).getWorkspaceToLoadFrom()};
	    } else if (parentElement instanceof IWorkspaceConnection) {
	    	// After the job has finished, the connection contributes nothing here; its nodes
	    	// reached the tree through viewer.add in updateChildren.
	    	if (jobFinished) {
	    		return new Object[0];
	    	}
	    	
	    	// pending job for fetching fixed parts
	    	Object[] pending = new Object[] {PTSparseLoadWizardLabel.SparseLoadWizard_Pending};
	    	
	    	// Each expansion before the job finishes schedules a new job and overwrites the field,
	    	// so cancel reaches only the latest one.
	    	job = new PTFetchFixedChildrenJob((IWorkspaceConnection) parentElement, (PTSparseLoadModel) viewer.getInput(), this,
	    			page.isFilterExistingFilesEnable());
	    	job.schedule();
			return pending;
	    } else if (parentElement instanceof PTSparseLoadNode) {
	    	PTSparseLoadNode node = (PTSparseLoadNode) parentElement;
	    	// Files have no children, so null is returned for them.
	    	if (!node.isFolder()) {
	    		return null;
	    	}
	    	result = node.getSons().toArray();
	    	return result;
		} 
	    return null;
    }
    
    /**
     * @{inheritDoc}
     * @see com.ibm.pdp.server.sparseloading.provider.PTAbstractSparseLoadFilesContentProvider#updateChildren(java.lang.Object, java.lang.Object[], boolean)
     */
    @Override
	public void updateChildren(final Object parentNode, final Object[] toAdd, final boolean hasMissingComponents) {
    	// Set before the UI update, so later getText calls on the connection append a count even
    	// when toAdd is null.
    	jobFinished = true;
    	// On Linux the connection is not refreshed before the new nodes are added.
    	final boolean isLinux = System.getProperty("os.name").equals("Linux");
    	if (toAdd != null) {
    		// The job runs off the UI thread, and SWT widgets may only be touched on the display
    		// thread, hence asyncExec.
    		Display.getDefault().asyncExec(new Runnable() {
    			@Override
    			public void run() {
    			    if (hasMissingComponents && viewer != null && !viewer.getTree().isDisposed()) {
                        MessageDialog.openWarning(viewer.getControl().getShell(),
                                PTSparseLoadWizardLabel.SparseLoadWizard_FetchChildrenJobName_MissingComponents_Title,
                                PTSparseLoadWizardLabel.SparseLoadWizard_FetchChildrenJobName_MissingComponents_Message);
                    }
    				if (viewer != null && !viewer.getTree().isDisposed()) {
    					if (!isLinux && parentNode instanceof IWorkspaceConnection) {
    						viewer.refresh(parentNode);
    					}
    					// The fetched nodes are added first, then the pending placeholder is
    					// removed from the same parent.
    					viewer.add(parentNode, toAdd);
    					viewer.remove(parentNode, new Object[] {PTSparseLoadWizardLabel.SparseLoadWizard_Pending});
    					if (parentNode instanceof IWorkspaceConnection) {
    						// The connection is expanded two levels deep, and the page is told
    						// that collection is complete.
    						viewer.expandToLevel(parentNode, 2);
    						page.collectFinished();
    					}
    				}
    			}
    		});
    	}
	}
    
    @Override
	public String getText(Object element) {
        if (element instanceof IWorkspaceConnection) {
            IWorkspaceConnection connection = (IWorkspaceConnection) element;
            String label = connection.getName();
            PTSparseLoadModel model = (PTSparseLoadModel) viewer.getInput();
            // Each top-level son contributes the files found below it through getNbOfChilds.
            if (jobFinished) {
            	int nbOfChilds = 0;
            	for (Object object : model.getSons()) {
            		if (object instanceof PTSparseLoadNode) {
            			PTSparseLoadNode son = (PTSparseLoadNode) object;
            			nbOfChilds += getNbOfChilds(son);
            		}
            	}
            	label += (" (" + nbOfChilds + ")");
            }
            return label;
        } else if (element instanceof PTSparseLoadNode) {
            PTSparseLoadNode node = (PTSparseLoadNode) element;
            String label = node.getName();
            if (node.isFolder()) {
            	int nbOfChilds = getNbOfChilds(node);
            	label += " (" + nbOfChilds + ")";
            }
            return label;
        }
        return super.getText(element);
    }

    /**
     * Counts the files below a node, recursively
     */
    private int getNbOfChilds(PTSparseLoadNode node) {
    	// A folder A holding file f1 and folder B with files f2 and f3 counts 1 for f1, 0 for B
    	// itself and 2 from B's recursion, giving the label "A (3)".
    	int result = 0;
    	if (node.isFolder() && node.hasSons()) {
    		for (Object object : node.getSons()) {
    			// Every son is assumed to be a PTSparseLoadNode.
    			PTSparseLoadNode son = (PTSparseLoadNode) object;
    			if (!son.isFolder()) {
    				result++;
    			}
    			result += getNbOfChilds(son);
    		}
    		return result;
    	}
    	return result;
    }
    
    @Override
	public Image getImage(Object element) {
    	if (element instanceof IWorkspaceConnection) {
    		if (workspaceImage == null) {
    			workspaceImage = ImagePool.WORKSPACE.createImage();
    		}
			return workspaceImage;
    	} else if (element instanceof PTSparseLoadNode) {
    		PTSparseLoadNode node = (PTSparseLoadNode) element;
    		if (node.isComponentRoot()) {
    			if (componentImage == null) {
    				componentImage = ImagePool.COMPONENT.createImage();
				}
    			return componentImage;
    		} else if (node.isFolder()) {
        		// Shared images belong to the workbench and are not disposed here.
        		return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
        	} else {
        		return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
        	}
    	}
		return super.getImage(element);
	}
    
	@Override
    public void dispose() {
	    super.dispose();
	    // Only images this provider created are disposed.
	    if (workspaceImage != null) {
	    	workspaceImage.dispose();
	    }
	    if (componentImage != null) {
	    	componentImage.dispose();
	    }
    }

    @Override
    public void cancel() {
    	// Nothing is cancelled if no fetch was ever scheduled.
    	if (job != null) {
    		job.cancel();
    	}
    }
}
