package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.actions.PacRadicalEntityLabelProvider;
import com.ibm.pdp.pacbase.dialogs.PTElementViewerSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * Add a CSLine ServerCall action.
 */
public class AddCSLineServerCallAction extends AddCSLineCommonAction {

	// Select a server and a DataAggregates.
	private static String	SELECT_SERVER_ACTION_TITLE			= Messages.AddCSLineServerCallAction_SELECT_SERVER_ACTION_TITLE;
	private static String	SELECT_SERVER_ACTION_MSG			= Messages.AddCSLineServerCallAction_SELECT_SERVER_ACTION_MSG;
	private static String	SELECT_DATA_AGGREGATE_ACTION_TITLE	= Messages.AddCSLineServerCallAction_SELECT_DATA_AGGREGATE_ACTION_TITLE;
	private static String	SELECT_DATA_AGGREGATE_SERVER_ACTION_MSG= Messages.AddCSLineServerCallAction_SELECT_DATA_AGGREGATE_ACTION_MSG;

	/**
	 * Constructor.
	 * 
	 * @param view The PTY model design view.
	 * @param viewNode The view node.
	 */
	public AddCSLineServerCallAction(PdpDesignView view, IDesignViewNode viewNode) {
		super(view, viewNode);
	}

	/**
	 * Invoked by the super.run(). Build the command to be executed.
	 */
	@Override
	protected void defineCommand() {
		String designFileId = _view.getController().getDesignLink().getFileId();
		String prjName = PdpTool.getProjectNameFrom(designFileId);
		List<IPTElement> servers = ModelUtil.getAllServers(_radicalEntity, prjName);
		PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(_view
				.getSite().getShell(), servers.toArray(), new ArrayContentProvider(),
				new PacRadicalEntityLabelProvider(), SELECT_SERVER_ACTION_TITLE,
				SELECT_SERVER_ACTION_MSG, new PTElementViewerSorter());
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		// Only cancelling the server choice aborts. The data aggregate choice below is optional.
		if (result == Window.CANCEL || elements.length == 0) {
			return;
		}
		List<IPTElement> dataAggregates = ModelUtil.getAllDataAggregates(_radicalEntity, prjName);
		PacListMonoSelectionFilteredDialog dialog2 = new PacListMonoSelectionFilteredDialog(_view
				.getSite().getShell(), dataAggregates.toArray(), new ArrayContentProvider(),
				new PacRadicalEntityLabelProvider(), SELECT_DATA_AGGREGATE_ACTION_TITLE,
				SELECT_DATA_AGGREGATE_SERVER_ACTION_MSG, new PTElementViewerSorter());
		// The second dialog's return code is ignored. If nothing is chosen, a server call without
		// a segment is still added.
		dialog2.open();
		Object[] elements2 = dialog2.getResult();
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3); // The shadow server

		// Only the first selected server is used.
		IPTElement shadowServer = (IPTElement) elements[0];
		PacServer ps = (PacServer) PTEditorService.getSharedResource(shadowServer.getPath());
		PacCSLineServerCall csLineServerCall = PacbaseFactory.eINSTANCE.createPacCSLineServerCall();
		csLineServerCall.setServer(ps);
		// This two-argument overload also sets the organization codes for the line type.
		setInitialValues(null, csLineServerCall);
		// The result is checked for null as well as empty before the first aggregate is read.
		if (elements2 != null && elements2.length > 0) {
			IPTElement shadowDA = (IPTElement) elements2[0];
			DataAggregate da = (DataAggregate) PTEditorService.getSharedResource(shadowDA.getPath());
			csLineServerCall.setSegment(da);
			// The segment code is taken from the aggregate's name.
			csLineServerCall.setSegmentCode(da.getName());
		}
		// The caller's mode is restored once both references are resolved.
		PTEditorService.setResolvingMode(resolvingMode);

		// compute insertion position
		int insertionPosition = computeInsertionPosition(_viewNode);

		int featureID = getFeatureId();
		EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
		// A single line is added here, not a list.
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature, csLineServerCall,
				insertionPosition);
	}

	/**
	 * Set initial values from the super class, then the organization of a CSLine of type:<br>
	 * PacCSLineLogicalViewCall:<br>
	 * &nbsp;&nbsp;Server Organization set to S for a Server Dialog<br>
	 * &nbsp;&nbsp;Client Organization set to none for a Dialog<br>
	 * PacCSLineServerCall:<br>
	 * &nbsp;&nbsp;Server Organization set to X for a Server Dialog<br>
	 * &nbsp;&nbsp;Client Organization set to X for a Dialog
	 * 
	 * @param csline A CSLine Segment Call passed to the super class, may be null.
	 * @param absCSLine A CSLine of type PacAbstractCSLine.
	 */
	protected void setInitialValues(PacCSLineSegmentCall csline, PacAbstractCSLine absCSLine) {
		// from super class set the initial values.
		super.setInitialValues(csline, absCSLine, _viewNode);
		if (absCSLine instanceof PacCSLineLogicalViewCall) {
			// The two entity tests are independent. An entity matching both types gets both
			// organizations set.
			if (_radicalEntity instanceof PacAbstractDialogServer) {
				absCSLine.getServerUsageAndOrganization().setOrganization(
						PacServerOrganizationValues._S_LITERAL);
			}
			if (_radicalEntity instanceof PacAbstractDialog) {
				absCSLine.getClientUsageAndOrganization().setOrganization(
						PacClientOrganizationValues._NONE_LITERAL);
			}
		} else if (absCSLine instanceof PacCSLineServerCall) {
			if (_radicalEntity instanceof PacAbstractDialogServer) {
				absCSLine.getServerUsageAndOrganization().setOrganization(
						PacServerOrganizationValues._X_LITERAL);
			}
			if (_radicalEntity instanceof PacAbstractDialog) {
				absCSLine.getClientUsageAndOrganization().setOrganization(
						PacClientOrganizationValues._X_LITERAL);
			}
		}
	}
}
