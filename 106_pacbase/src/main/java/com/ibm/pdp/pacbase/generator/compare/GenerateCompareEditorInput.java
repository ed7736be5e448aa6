/*
 * Feeds two controllers to the platform compare dialog as a two-way compare. prepareInput wraps
 * each controller in a new ControllerSourceInput and asks a Differencer for the difference tree,
 * with no ancestor. The OK and Cancel handlers record the user's choice in isValidatedByUser.
 * After the dialog closes, callers in this package read that field directly to decide whether to
 * continue.
 */
package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.framework.interfaces.IController;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;

/**
 * A compare editor input to run a compare tool between two {@link IController}.
 */
public class GenerateCompareEditorInput extends CompareEditorInput {
    
	private IController leftController;

	private IController rightController;
	
	/**
	 * Package-visible, starts false, and is set only by okPressed and cancelPressed.
	 * GenerateAndCompare and ComparatorForGeneration read it directly.
	 */
	boolean isValidatedByUser = false;

	public GenerateCompareEditorInput(CompareConfiguration configuration, IController leftController,
			IController rightController, boolean validation) {
		super(configuration);
		this.leftController = leftController;
		this.rightController = rightController;
    setHelpContextId("com.ibm.pdp.doc.cshelp.compare_cobol");
	}

	@Override
	protected Object prepareInput(IProgressMonitor arg0) throws InvocationTargetException, InterruptedException {
		Differencer d = new Differencer() {
			@Override
			protected boolean contentsEqual(Object o1, Object o2) {
				return super.contentsEqual(o1, o2);
			}
		};
		// The first argument false requests a two-way compare. The left input comes from
		// leftController and the right from rightController.
		return d.findDifferences(false, new NullProgressMonitor(), null, null,
				new ControllerSourceInput(leftController), new ControllerSourceInput(rightController));
	}
	
	public String getOKButtonLabel () {
	  return IDialogConstants.OK_LABEL;
	}
	
	/**
	 * Reports dirty regardless of what the user has edited.
	 */
	public boolean isDirty () {
	  return true;
	}
	
	@Override
	public boolean okPressed () {
	  // The flag is set before delegating, so callers see true whatever super.okPressed returns.
	  isValidatedByUser = true;
    return super.okPressed ();
	}
	
	/**
	 * This override only clears the flag and does not call the superclass method.
	 */
	public void cancelPressed () {
	  isValidatedByUser = false;
	}
	
	/**
   * @return true if the user validated the compare
   */
  public boolean isValidateByUser () {
    return isValidatedByUser;
  }

	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2016, 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

}
