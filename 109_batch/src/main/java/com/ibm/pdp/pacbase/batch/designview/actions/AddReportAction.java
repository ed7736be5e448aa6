/*
 * Lets the user pick reports from the project and attaches a call to each one to an existing CD
 * line of a report in the design view. The constructor takes the CD line from the clicked node and
 * uses its owner as the radical entity. defineCommand lists the project's reports, shows a
 * multi-selection dialog, builds one report call per chosen report, and wraps them all in a single
 * EMF AddCommand stored in _command. Nothing is assigned to _command when the dialog is cancelled
 * or nothing is chosen.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.DesignViewNode;
import com.ibm.pdp.pacbase.designview.actions.CommonAction;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMultiSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * 
 * Add Report Calls Command
 * 
 */
public class AddReportAction extends CommonAction {
	
	/**
	 * Dialog texts are read once from the message bundle when this class is loaded.
	 */
	protected static final String SELECT_REPORTS_ACTION_MSG   = BatchActionsMessages.AddReportAction_SELECT_REPORTS_ACTION_MSG;
	protected static final String SELECT_REPORTS_ACTION_TITLE = BatchActionsMessages.AddReportAction_SELECT_REPORTS_ACTION_TITLE;

	/** the current Pac design view */
	protected PdpDesignView    _view;
	/**
	 * CD line that receives the new report calls; it is set once in the constructor from the
	 * node's data.
	 */
	protected PacCDLineReport  _cdLineReport;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public AddReportAction (DesignViewNode viewNode, PdpDesignView view) {
		super(viewNode);
		_view = view;
		_cdLineReport = (PacCDLineReport) viewNode.getData();
		// The owner of the CD line serves as both the container and the radical entity for the
		// inherited action logic.
		_radicalEntity = _cdLineReport.getOwner();
	}

	@Override
	protected Object getContainer() {
		return _radicalEntity;
	}

	@Override
	protected RadicalEntity getRadicalEntity() {
		return _radicalEntity;
	}

	@Override
	protected void defineCommand() {

		// get project name
		String designFileId = _view.getController().getDesignLink().getFileId();
		// The project name limits the report lookup to the project that holds the open design
		// file.
		String prjName = PdpTool.getProjectNameFrom(designFileId);

		// get all reports
		List<IPTElement> shadowReports = ModelUtil.getAllReports(_radicalEntity, prjName);
		
		PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(_view.getSite().getShell(), shadowReports.toArray(),
			new ArrayContentProvider(),	new PacRadicalEntityLabelProvider(), SELECT_REPORTS_ACTION_TITLE, SELECT_REPORTS_ACTION_MSG,
			new PTElementViewerSorter());
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		// Cancel is tested first, so elements is only read after a non-cancel return; an empty
		// selection also builds no command.
		if (result != Window.CANCEL && elements.length != 0) {
			// The current resolving mode is saved so it can be put back once the shared report
			// resources have been loaded.
			int resolvingMode = PTEditorService.getResolvingMode();
			PTEditorService.setResolvingMode(3);	// force IMPORT
			List<PacReportCall> reportsCalls = new ArrayList<PacReportCall>(elements.length);
			for (Object elem : elements) {
				IPTElement element = (IPTElement) elem;
				PacReport refReport; 
				refReport = (PacReport) PTEditorService.getSharedResource(element.getPath());							
				// create new Report Call
				PacReportCall reportCall = PacbaseFactory.eINSTANCE.createPacReportCall();
				// The suffix is the report name after its first two characters, so a report named
				// "AB01" gives the suffix "01"; a name shorter than two characters makes substring
				// throw.
				reportCall.setSuffixInProgram(refReport.getName().substring(2));
				reportCall.setReport(refReport);
				reportsCalls.add(reportCall);
			}
			PTEditorService.setResolvingMode(resolvingMode);	// default mode
			// report calls feature of the CD line
			int featureID = 11;
			// The feature is looked up by its position in the CD line's EClass, so the index must
			// match the model's feature order.
			EStructuralFeature feature = _cdLineReport.eClass().getEStructuralFeature(featureID);
			// All calls go into one command, so they are added and undone together.
			_command = AddCommand.create(_editingDomain, _cdLineReport, feature, reportsCalls);
		}
	}
}
