package com.ibm.pdp.framework.views;

import com.ibm.pdp.framework.PdpPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * This class defines the "Link with editor" action of the GSV.
 */
public class LinkGSVToEditorAction extends Action {
	
	/** The GSV whose editor linking is toggled */
	private GeneratedCodeStructureTreeView _view = null;
  
	/** The copyright */
  public static final String copyright = 
    "Licensed Materials - Property of IBM\n" +
    "5725-H03\n" +
    "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Constructor for LinkGSVToEditorAction
	 * 
	 * @param genView the GSV to link with the editor
	 */
	public LinkGSVToEditorAction(GeneratedCodeStructureTreeView genView) {
		// checked style
		super(Messages.GeneratedCodeStructureTreeView_LINK_EDITOR, IAction.AS_CHECK_BOX );
		_view= genView;
		setImageDescriptor(PdpPlugin.getDefault().getImageDescriptor("icons/generatednodesview/link_editor.gif"));
		// Linking starts off; setChecked does not call run, so the view is not changed here.
		setChecked(false);		
	}
	
	@Override
	public void run() {
	  // The action is a checkbox, so when run is called the checked state already holds the user's
	  // new choice, which becomes the view's linking state.
	  _view.enableLinkEditor(isChecked());
	} 
}
