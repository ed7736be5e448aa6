package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;
import org.eclipse.swt.widgets.Display;

/**
 * This class, on the same model than {@link GenerateAndCompare}, allows to show the 
 * compare tool between two {@link IController}.
 */
public class ComparatorForGeneration {
    
	private CompareConfiguration compConf = null;
	
	private boolean _leftEditable = false;
	
	private boolean _rightEditable = false;

	/**
	 * The constructor.
	 * 
	 * @param leftEditable : if the left part of the compare must be editable.
	 * 
	 * @param rightEditable : if the right part of the compare must be editable.
	 */
	public ComparatorForGeneration(boolean leftEditable, boolean rightEditable) {
		_leftEditable = leftEditable;
		_rightEditable = rightEditable;
		// The editability overrides read these fields each time the compare UI asks, not once at
		// creation.
		initialize();
	}
	
	/**
	 * Internal method that initialize the {@link CompareConfiguration} to create 
	 * between the both controllers.
	 */
	private void initialize() {
		// The left side is always labelled as memory code and the right as locally generated,
		// whatever element is passed.
		compConf = new CompareConfiguration() {
			public String getLeftLabel(Object element) {
				return Messages.GenerateAndCompare_Memory_code;
			}

			public String getRightLabel(Object element) {
				return Messages.GenerateAndCompare_Local_generated;
			}

			public boolean isRightEditable() {
				return _rightEditable;
			}

			public boolean isLeftEditable() {
				return _leftEditable;
			}
		};
		// The compare is two-way, with no common ancestor shown.
		compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));
	}
	
	/**
	 * A public method that allows to open the compare dialog with <code>this</code> 
	 * configuration and two given controllers.
	 * 
	 * @param originalController : the {@link IController} shown on the <i>right</i> of the compare.
	 * @param duplicatedController : the {@link IController} shown on the <i>left</i> of the compare.
	 * @return true if the user validated the compare.
	 */
	public boolean showCompareTool(IController originalController, 
                                 IController duplicatedController) {
		// The duplicated controller goes on the left and the original on the right, matching the
		// labels and the left/right editable flags.
		GenerateCompareEditorInput gcei = new GenerateCompareEditorInput(compConf, 
		    duplicatedController, originalController, true);
    // syncExec runs the dialog on the UI thread and blocks until it closes, so the flag read below
    // reflects the user's choice.
    Display.getDefault().syncExec(new Runnable() {
      @Override
      public void run() {
        CompareUI.openCompareDialog(gcei);  
      }
    });
		// False when the dialog was cancelled or closed without OK.
		return gcei.isValidatedByUser;
	}
	
	public static final String copyright = "Licensed Materials - Property of Acme\n" 
			    + "5725-H03\n"
			    + "(C) Copyright Acme Corp. 2018.   All rights reserved.\n"
			    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
}
