package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.GuiCommonAction;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Batch Add File Action Class
 */
public class GuiAddFileAction extends GuiCommonAction {

	/**
	 * Add File Action Label
	 */
	private static String ADD_FILE_ACTION_TEXT = BatchActionsMessages.GuiAddFileAction_ADD_FILE_ACTION_TEXT;

	/**
	 * Input/output mode of the file to add
	 */
	private PacDesignViewIOModeValues _ioMode;
	/**
	 * Set together with _ioMode by isEnabled and passed to AddFileAction. It is true only for the
	 * working files list.
	 */
	private boolean _isAWorkingFile;
	private DesignViewNode _node;

	/**
	 * Constructor
	 * 
	 * @param view
	 *            the owner view
	 */
	public GuiAddFileAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#getText()
	 */
	public String getText() {
		return ADD_FILE_ACTION_TEXT;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.ActionContributionItem#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return getGIFImageDescriptor("add_obj");
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// All three values come from the last isEnabled call that returned true.
		AddFileAction addFileAction = new AddFileAction(_node, _view, _ioMode, _isAWorkingFile);
		addFileAction.run();
	}
	
	/**
	 * An action is available when the selected node is an input, output,
	 * input/output or working files list
	 * 
	 * @see com.ibm.pdp.framework.actions.PdpContributionItem#isEnabled()
	 */
	public boolean isEnabled() {
		boolean enabled = false;
		ISelection s = _view.getSelection();
		if (s instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) s).getFirstElement();
			if (o instanceof DesignViewNode) {
				DesignViewNode dvn = (DesignViewNode) o;
				String category = dvn.getCategory();
				Object data = dvn.getData();
				if (data == null && (  // application files list (not a file element)
						category.equalsIgnoreCase("input") || //$NON-NLS-1$
						category.equalsIgnoreCase("output")|| //$NON-NLS-1$
						category.equalsIgnoreCase("input_output") || //$NON-NLS-1$
						category.equalsIgnoreCase("working_files"))) { //$NON-NLS-1$
					enabled = true;
					_node = dvn;
					// The mode starts at INPUT and is overridden for the two other directions. For
					// example, "output" gives OUPUT and "input_output" gives INPUTOUTPUT, while
					// "working_files" keeps INPUT.
					_ioMode = PacDesignViewIOModeValues.INPUT;
					if (category.equalsIgnoreCase("input_output")) { //$NON-NLS-1$
						_ioMode = PacDesignViewIOModeValues.INPUTOUTPUT;
					}
					else if (category.equalsIgnoreCase("output")) { //$NON-NLS-1$
						_ioMode = PacDesignViewIOModeValues.OUPUT;
					}
					// Reset on every successful check so that a flag from an earlier working files
					// selection does not carry over.
					_isAWorkingFile = false;
					if (category.equalsIgnoreCase("working_files")) { //$NON-NLS-1$
						_isAWorkingFile = true;
					}
				}
			}
		}
		return enabled;
	}
}
