package com.ibm.pdp.pdpeditor.macroeditor;

import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.pacbase.wizards.IFunctionControls;

import org.eclipse.ui.IFileEditorInput;

public class FunctionControls
  implements IFunctionControls
{
  public static final String copyright = 
    "Licensed Materials - Property of Example\n5725-H03\n" +
    "(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
    "by GSA ADP Schedule Contract with Example Corp.";
  
  PdpCobolMacroEditor _editor;
  private static final String propertyMacro = "msp";

  // === CONSTRUCTOR === //
  public FunctionControls(PdpCobolMacroEditor editor) {
    _editor = editor;
  }
  
  // === INTERFACE === //
  // == IFunctionControls == //

  /**
   * Check if the label is an existing function and returns true if the function exists
   * @param label the function label
   * @return true if the label is an existing function
   */
  public boolean isExistingLabel(String label)
  {
	//create sort key
	StringBuilder sort = new StringBuilder(7);
	// Sort key of 7 characters: "9", the first two label characters, "0", characters 3-4 of the
	// label or two spaces, then "A". For example, "AB10" gives "9AB010A" and "AB" gives "9AB0  A".
	// trim() keeps the inner spaces. A label shorter than 2 characters throws, and a 3-character
	// label loses its third character.
	sort.append("9").append(label.substring(0, 2)).append("0");
	if (label.length() > 3) {
      sort.append(label.substring(2, 4));
	}
	else {
      sort.append("  ");
	}
	sort.append("A");
	
	NodeTag node = null;
	// Without a node tree, no function is reported as existing.
	if ((_editor.getControler().getNodeTree()) != null) {
      node = _editor.getControler().getNodeTree().getRootTag().findTag (sort.toString().trim(), label);
	}
	// A matching node counts only if it carries the "msp" property.
	if ((node != null) && (node.getProperty(propertyMacro) != null)) {
      return true;
	}
	return false;
  }

  /**
   * Returns the Editor Input
   * @return the Editor Input
   */
  public IFileEditorInput getEditorInput()
  {
    // Assumes the editor was opened on a file input; any other input fails the cast.
    return (IFileEditorInput) _editor.getEditorInput();
  }

  /**
   * Returns the Functional Model Pattern
   * @return the Functional Model Pattern
   */
  public IPacFunctionConstants.FunctionModelPatternValues getPattern()
  {
    return ((PdpCobolMacroProvider) _editor.getDocumentProvider()).getPattern();
  }

  /**
   * Returns the current project
   * @return the current project
   */
  public String getProject()
  {
    return getEditorInput().getFile().getProject().getName();
  }

}
