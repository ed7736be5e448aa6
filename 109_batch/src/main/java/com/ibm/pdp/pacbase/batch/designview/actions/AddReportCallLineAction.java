/*
 * Lets the user pick reports and, for each one, creates a whole new CD line that calls it, added
 * to the radical entity shown in the design view. The constructor climbs from the clicked node to
 * the node that holds the radical entity. defineCommand lists the project's reports, shows a
 * multi-selection dialog, and for each choice builds a CD line with its common description and one
 * report call. All the new lines are wrapped in a single EMF AddCommand in _command; a cancelled
 * or empty selection leaves it unset.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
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
 * Add Report Command
 * 
 */
public class AddReportCallLineAction extends CommonAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Dialog texts are read once from the message bundle when the class loads.
	 */
	protected static final String SELECT_REPORTS_CALL_LINE_ACTION_MSG = BatchActionsMessages.AddReportCallLineAction_SELECT_REPORTS_CALL_LINE_ACTION_MSG;
	protected static final String SELECT_REPORTS_CALL_LINE_ACTION_TITLE = BatchActionsMessages.AddReportCallLineAction_SELECT_REPORTS_CALL_LINE_ACTION_TITLE;

	/** the current Pac design view */
	protected PdpDesignView _view;

	/**
	 * Constructor
	 */
	public AddReportCallLineAction(IDesignViewNode viewNode, PdpDesignView view) {
		super(viewNode);
		_view = view;

		IDesignViewNode radEntityNode = null;
		// A node of category "reports", in any letter case, sits directly under the entity node;
		// any other node is taken to be one level deeper, so its grandparent is used.
		if (viewNode.getCategory().equalsIgnoreCase("reports")) {//$NON-NLS-1$
			radEntityNode = viewNode.getParent();
		} else {
			radEntityNode = viewNode.getParent().getParent();
		}

		// The chosen node's data must be a RadicalEntity or this cast throws.
		_radicalEntity = (RadicalEntity) radEntityNode.getData();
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
		String prjName = PdpTool.getProjectNameFrom(designFileId);

		// get all reports
		List<IPTElement> shadowReports = ModelUtil.getAllReports(_radicalEntity, prjName);

		PacListMultiSelectionFilteredDialog dialog = new PacListMultiSelectionFilteredDialog(_view.getSite().getShell(),
				shadowReports.toArray(), new ArrayContentProvider(), new PacRadicalEntityLabelProvider(),
				SELECT_REPORTS_CALL_LINE_ACTION_TITLE, SELECT_REPORTS_CALL_LINE_ACTION_MSG, new PTElementViewerSorter());

		int result = dialog.open();
		Object[] elements = dialog.getResult();

		// Cancel is tested first, so elements is only read after a non-cancel return.
		if (result != Window.CANCEL && elements.length != 0) {

			// The mode is saved so the shared-resource loads below run in the forced mode and the
			// previous mode is restored afterwards.
			int resolvingMode = PTEditorService.getResolvingMode();
			PTEditorService.setResolvingMode(3); // force IMPORT

			List<PacCDLineReport> cdLineReports = new ArrayList<PacCDLineReport>(elements.length);

			for (Object elem : elements) {

				IPTElement element = (IPTElement) elem;
				PacReport refReport = (PacReport) PTEditorService.getSharedResource(element.getPath());

				// CD Line
				PacCDLineReport cdLineReport = PacbaseFactory.eINSTANCE.createPacCDLineReport();
				// Every new CD line gets the same fixed access, IO and usage values; only the
				// names depend on the chosen report.
				cdLineReport.setAccessMode(PacAccessModeValues._S_LITERAL);
				// The first two characters of the report name become the external name and, below,
				// the code in program, and the rest becomes the call suffix: "XY01" gives "XY" and
				// "01". A name shorter than two characters makes substring throw.
				cdLineReport.setExternalName(refReport.getName().substring(0, 2));
				cdLineReport.setIOMode(PacIOModeValues._O_LITERAL);
				cdLineReport.setUsage(PacUsageValues._I_LITERAL);

				// Common Line Description
				PacCommonLineDescription commonDesc = PacbaseFactory.eINSTANCE.createPacCommonLineDescription();
				commonDesc.setCodeInProgram(refReport.getName().substring(0, 2));
				commonDesc.setOrganization(PacOrganizationValues._S_LITERAL);
				// Organization and block mode are also fixed for every line.
				commonDesc.setBlockMode(PacBlockModeValues._F_LITERAL);
				cdLineReport.setCommonDescription(commonDesc);

				// Report Call
				PacReportCall reportCall = PacbaseFactory.eINSTANCE.createPacReportCall();
				reportCall.setSuffixInProgram(refReport.getName().substring(2));
				reportCall.setReport(refReport);
				// Each CD line carries exactly one report call, to the report it was built for.
				cdLineReport.getReportCalls().add(reportCall);

				cdLineReports.add(cdLineReport);

			}
			PTEditorService.setResolvingMode(resolvingMode); // default mode

			// CD line reports feature of the radical entity
			int featureID = 24;
			// The feature is found by its position in the entity's EClass, so the index must
			// follow the model's feature order.
			EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);

			// One command adds all the lines, so they are added and undone as a unit.
			_command = AddCommand.create(_editingDomain, _radicalEntity, feature, cdLineReports);
		}
	}
}
