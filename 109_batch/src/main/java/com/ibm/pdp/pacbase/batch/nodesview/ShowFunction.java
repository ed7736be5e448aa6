package com.ibm.pdp.pacbase.batch.nodesview;

import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.dialogs.FunctionDialog;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;

import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Action to create COBOL code in the view tree of the GeneratedSourceView
 * all in the same node in Edit mode (ADD_FUNCTION_BEGIN, ADD_FUNCTION_BEFORE or ADD_FUNCTION_AFTER)
 * One node by node (in mode ADD_FUNCTION)
 */
public class ShowFunction extends Action implements ProcedureLineConstants {

  /** View tree of the Generated Source View */
  GeneratedCodeStructureTreeView _view;

  /** Function code of the currently selected node in the GSV View */
  private String selectedFunctionCode = "";
  /** Sub Function code of the currently selected node in the GSV View */
  private String selectedSubFunctionCode = "";

  /** Edit mode */
  private int type;
  
  /** display only level nodes */
  private int levelToDisplay;
  
  /** Tag of the visible node -- used in labels */
  private String visibleTag;
  
  /** Detailed text in title after "Add/Correct" */
  private String detailText;
  
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"//$NON-NLS-1$
	      + "5724-T07\n"//$NON-NLS-1$
	      + "(C) Copyright Northwind Systems 2010, 2011.   All rights reserved.\n"//$NON-NLS-1$
	      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
	      + "Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	
	/** Indexes for the ADD_FUNCTION (ADD_FUNCTION_BEFORE or ADD_FUNCTION_AFTER) module (built by the Control Tree) */
	private int textNodeBeginIndex;
	private int textNodeEndIndex;
	
	/** Indicates if the after click 'normal' (type=0) is on a 00ABC or on a line according to level (ABC)*/
  private boolean subAtFirstLevel;
	
	/** Indicates if the we can forget sub-function when searching */
  private boolean forgetSubFunction;

  /**
	 * Constructor
	 * @param vw The GeneratedSourceView
	 * @param ty Edit mode
	 */
	public ShowFunction(IGeneratedCodeStructureTreeView vw, int ty) {
		super();
		// The cast requires the concrete GeneratedCodeStructureTreeView. Any other implementation
		// of the interface throws ClassCastException.
		_view = (GeneratedCodeStructureTreeView) vw;
		type = ty;
    // -1 means the indexes are not set. They reach the dialog as -1 if setTextNodeIndexes is never
    // called.
    textNodeBeginIndex = -1;
    textNodeEndIndex = -1;
    // The display level defaults to 5 unless setLevel is called.
    levelToDisplay = 5;
    visibleTag = "";
    detailText = "";
    subAtFirstLevel = false;
    forgetSubFunction = false;
	}

  public void setDetailedText(String txt) {
    detailText = txt;
  }

	public void setVisibleTag(String txt) {
	  visibleTag = txt;
  }
	  
	/**
	 * Type 3 (insert at beginning) uses a fixed label without the tag. Every other type binds
	 * visibleTag into the message placeholder.
	 */
	public String getText() {
	  if (type == 3) return BatchNodesViewMessages.ADD_FUNCTION_BEGIN;
	  String ret = getNotBeginText();
	  return NLS.bind(ret, visibleTag);
	}

	/**
	 * The label depends on the type and the sub-function code length. Length 0 means a function
	 * and length 2 a sub-function. Types 0, 1 and 2 are before, modify and after; types 5, 6 and 7
	 * ignore the code. Anything else, such as type 4 or a 1-character code, gives an empty label.
	 */
	private String getNotBeginText() {
   // selectedSubFunctionCode must not be null, or length() throws. setCodes stores its arguments
   // unchecked.
   if (type == 0 && selectedSubFunctionCode.length() == 0)  return BatchNodesViewMessages.ADD_FUNCTION_BEFORE;
   if (type == 0 && selectedSubFunctionCode.length() == 2)  return BatchNodesViewMessages.ADD_SUB_FUNCTION_BEFORE;
   if (type == 1 && selectedSubFunctionCode.length() == 0)  return BatchNodesViewMessages.MODIFY_FUNCTION;
   if (type == 1 && selectedSubFunctionCode.length() == 2)  return BatchNodesViewMessages.MODIFY_SUB_FUNCTION;
   if (type == 2 && selectedSubFunctionCode.length() == 0)  return BatchNodesViewMessages.ADD_FUNCTION_AFTER;
   if (type == 2 && selectedSubFunctionCode.length() == 2)  return BatchNodesViewMessages.ADD_SUB_FUNCTION_AFTER;
   if (type == 5)  return BatchNodesViewMessages.ADD_FUNCTION;
   if (type == 6)  return BatchNodesViewMessages.ADD_SUB_FUNCTION;
   if (type == 7)  return BatchNodesViewMessages.INSERT_SUB_FUNCTION_INSIDE;
	  return "";
	}
	  
	/**
   * level to display
   * @param l
   */
  public void setLevel(int l) {
    levelToDisplay = l;
  }
  
  /**
   * Sets the function and sub function codes of the node selected in the GeneratedSourceView
   */
  public void setCodes(String code, String subCode) {
    selectedFunctionCode = code;
    selectedSubFunctionCode = subCode;
  }

  /**
   * Define the Indexes of the TextNode of the selected node.
   * @param bi begin index
   * @param ei end index
   */
  public void setTextNodeIndexes(int bi, int ei) {
    textNodeBeginIndex = bi;
    textNodeEndIndex = ei;
  }
  
  public void setSubAtFirstLevel() {
    subAtFirstLevel = true;
  }

  public void forgetSubFunction() {
    forgetSubFunction = true;
  }
  
	/**
   * Opens the FunctionDialog and inserts the functions when the dialog is confirmed
   */
  public void run() {
    IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IWorkbenchPage wbPage = wbWindow.getActivePage();
    // With no active page, nothing opens.
    if (wbPage == null) return;
    // Type 7 (insert sub-function inside) is passed to the dialog at construction.
    FunctionDialog dialog = new FunctionDialog(_view, type == 7);
    dialog.setForBatchGenerator();
    // Types 0, 1 and 2 are relative to the selected node and pass the type as the position. All
    // other types insert at an absolute position.
    if (type != 0 && type != 1 && type != 2) dialog.setAbsoluteInsertionMode();
    else dialog.setRelativePosition(type);
    dialog.setLevel(levelToDisplay);
    if (type == 3) dialog.setAtBeginning();
    // Adding a function (type 5) from a node with a 2-character sub-function code has the same
    // effect as setSubAtFirstLevel.
    if (type == 5 && selectedSubFunctionCode.length() == 2) dialog.setSubAtFirstLevel();
    if (subAtFirstLevel) dialog.setSubAtFirstLevel();
    if (forgetSubFunction) dialog.forgetSubFunction();
    dialog.setTextNodeIndexes(textNodeBeginIndex, textNodeEndIndex);
    // Recherche des codes idéaux de substitution pour l'affichage par défaut dans la dialog
    dialog.findBestNextCodes(selectedFunctionCode, selectedSubFunctionCode);
    dialog.setDetailedTitle(detailText);
    dialog.open();
    // Insertion happens only when a position was found and the dialog returned 0 (OK). Cancel, or
    // no position, leaves the tree unchanged.
    if (dialog.isInsertionPositionFound() && dialog.getReturnCode() == 0) {
      // si Ok : on insère les fonctions dans la vue tree
      dialog.insertFunction();
    }
  }
}
