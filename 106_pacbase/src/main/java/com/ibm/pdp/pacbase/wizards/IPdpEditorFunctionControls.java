package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.pacbase.INodeLoader;

/**
 * Function controls of a wizard opened from the PDP editor: besides the checks of
 * IFunctionControls, they give the functions loaded from the edited COBOL and the pattern of the
 * edited file.
 */
public interface IPdpEditorFunctionControls extends IFunctionControls {

	public INodeLoader getNodeLoader();

	public IPattern getPacPattern();
}
