/*
 * Lets the user pick a screen for a screen label line. defineCommand lists the screens reachable
 * from the label's owner in the project of the edited design file and shows them sorted in a
 * single-choice filter dialog. On confirmation it loads the chosen screen as a shared resource and
 * stores an EMF SetCommand for the label in _command. GuiSetRefToScreenInCELineLabel runs this
 * action, and it enables it only for _T_LITERAL labels.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;

public class SetRefToScreenInCELineLabelAction extends SetRefInCELineLabelAction {
	
	private static String SELECT_SCREEN_ACTION_TITLE = Messages.SetRefToScreenInCELineLabelAction_SELECT_SCREEN_ACTION_TITLE;
	private static String SELECT_SCREEN_ACTION_MSG = Messages.SetRefToScreenInCELineLabelAction_SELECT_SCREEN_ACTION_MSG;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
	                                       "5724-T07\n" +
	                                       "(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" +
	                                       "US Government Users Restricted Rights - " +
	                                       "Use, duplication or disclosure restricted by GSA ADP Schedule " +
	                                       "Contract with Example Corp.";
			  
	public SetRefToScreenInCELineLabelAction(PdpDesignView view, DesignViewNode viewNode) {
		super(view, viewNode);
	  }
	  
	@Override
	protected void defineCommand() {
		String designFileId = _view.getController().getDesignLink().getFileId();
	    String prjName = PdpTool.getProjectNameFrom(designFileId);
	    List<IPTElement> screens = ModelUtil.getAllScreen(_radicalEntity, prjName);
	
	    PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(
	    	_view.getSite().getShell(),
	        screens.toArray(),
	        new ArrayContentProvider(),
	        new PacRadicalEntityLabelProvider(),
	        SELECT_SCREEN_ACTION_TITLE,
	        SELECT_SCREEN_ACTION_MSG,
	        new PTElementViewerSorter());
	
	    int result = dialog.open();
	    Object[] elements = dialog.getResult();
	    // Nothing is assigned to _command if the dialog is cancelled or returns no element.
	    if ((result != IDialogConstants.CANCEL_ID) && (elements.length != 0))
	    {
	    	IPTElement elem = (IPTElement) elements[0];
	    	int resolvingMode = PTEditorService.getResolvingMode();
	    	// The temporary resolving mode 3 stays in force for both the lookup and the design URI
	    	// comparison below, and is restored only after both.
	    	PTEditorService.setResolvingMode(3);
	    	PacScreen screen = (PacScreen) PTEditorService.getSharedResource(elem.getPath());
	    	// The design URIs are compared with equals, so a separately loaded screen that has the
	    	// same design URI as the edited entity is still matched to it.
	    	if (((Object) screen.getDesignURI()).equals(_radicalEntity.getDesignURI()))
	    	{
	    		// Selected screen is the edited entity itself: reuse its instance
	    		screen = (PacScreen) _radicalEntity;
	    	}
	    	PTEditorService.setResolvingMode(resolvingMode);
	    	    	
	    	// Position 4 in the label's EClass features is the feature that receives the screen
	    	// here, unlike position 5, which the data element action uses.
	    	int featureID = 4;
	    	EStructuralFeature feature = _ceLineLabel.eClass().getEStructuralFeature(featureID);
	    	_command = SetCommand.create(_editingDomain, _ceLineLabel, feature, screen);
	    }
	}
}
