/*
 * Builds an EMF add command that inserts segment call lines into the entity's CS line list. Unlike
 * the data element variant, it first resolves every project data aggregate to its shared
 * DataAggregate at shadow level. The dialog therefore lists and returns model objects directly,
 * and no resolution is needed after selection. Each chosen aggregate becomes a
 * PacCSLineSegmentCall, seeded without a template line. The lines are inserted at the position
 * given by computeInsertionPosition, under the feature from getFeatureId.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.dialogs.DataAggregateLabelProviderForDialog;
import com.ibm.pdp.pacbase.dialogs.DataAggregateSorter;
import com.ibm.pdp.pacbase.dialogs.PacListMonoSelectionFilteredDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;

/**
 * Add a CSLine Segment Call action.
 */
public class AddCSLineSegmentCallAction extends AddCSLineCommonAction
{

	// Select a DataAggregate Call
	private static String SELECT_DATAAGGREGATE_ACTION_TITLE = Messages.AddCSLineSegmentCallAction_SELECT_DATAAGGREGATE_ACTION_TITLE;
	private static String SELECT_DATAAGGREGATE_ACTION_MSG   = Messages.AddCSLineSegmentCallAction_SELECT_DATAAGGREGATE_ACTION_MSG;

	/**
	 * Constructor.
	 * 
	 * @param view the PTY model design view.
	 * @param viewNode the view node representing Elements element.
	 */
	public AddCSLineSegmentCallAction(PdpDesignView view, IDesignViewNode viewNode)
	{
		super(view, viewNode);
	}

	/**
	 * Invoked by the super.run(). Build the command to be executed.
	 */
	@Override
	protected void defineCommand()
	{
		String designFileId = super._view.getController().getDesignLink().getFileId();
		String prjName = PdpTool.getProjectNameFrom(designFileId);
		// The mode is saved here and restored right after the loop, so the dialog itself runs
		// under the caller's mode.
		int resolvingMode = PTEditorService.getResolvingMode();
	    // resolve the shared resources at shadow level
	    PTEditorService.setResolvingMode(3);
	    List<IPTElement> list = ModelUtil.getAllDataAggregates(_radicalEntity, prjName);
	    List<DataAggregate> daList = new ArrayList<DataAggregate>();
	    for (IPTElement elem : list) {
	    	// Each explorer element is resolved by its path. The list keeps the same order and
	    	// length as the source list.
	    	DataAggregate da = (DataAggregate) PTEditorService.getSharedResource(elem.getPath());
	    	daList.add(da);
	    }
	    PTEditorService.setResolvingMode(resolvingMode);
	    
		PacListMonoSelectionFilteredDialog dialog = new PacListMonoSelectionFilteredDialog(
				_view.getSite().getShell(), daList.toArray(), new ArrayContentProvider(),
				new DataAggregateLabelProviderForDialog(),
				SELECT_DATAAGGREGATE_ACTION_TITLE, SELECT_DATAAGGREGATE_ACTION_MSG,
				new DataAggregateSorter());
		int result = dialog.open();
		Object[] elements = dialog.getResult();
		// Cancel or an empty selection returns before _command is set.
		if (result == Window.CANCEL || elements.length == 0)
		{
			return;
		}

		List<PacCSLineSegmentCall> csLineSegmentsCalls = new ArrayList<PacCSLineSegmentCall>();
		for (Object elem : elements)
		{
			DataAggregate dataAggregate = (DataAggregate) elem;
			PacCSLineSegmentCall csLineSegmentCall = PacbaseFactory.eINSTANCE
					.createPacCSLineSegmentCall();
			csLineSegmentCall.setSegment(dataAggregate);
			// A null template means the new line takes only the defaults from the superclass and
			// the view node.
			setInitialValues(null, csLineSegmentCall, _viewNode);
			csLineSegmentsCalls.add(csLineSegmentCall);
		}
		// compute insertion position
		int insertionPosition = computeInsertionPosition(_viewNode);

		int featureID = getFeatureId();
		EStructuralFeature feature = _radicalEntity.eClass().getEStructuralFeature(featureID);
		// One command adds every new line at the same insertion position, in selection order.
		_command = AddCommand.create(_editingDomain, _radicalEntity, feature, csLineSegmentsCalls,
				insertionPosition);
	}

}
