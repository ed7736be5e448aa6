/*
 * Deletes the selected design view element with the delete action that fits its model type. The
 * superclass gets the first chance; only if it chose no action does this class select one, store
 * it in _deleteAction and run it. Segment calls are deleted this way only when they sit in a
 * PacWLineF. A data aggregate leads to the delete of the segment call found in its nearest
 * ancestor that carries data. Data units and data elements are handled only when their parent node
 * holds a dialog or a CS line.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;
import com.ibm.pdp.pacbase.designview.actions.DeletePacSegmentCallInWLineFAction;
import com.ibm.pdp.pacbase.designview.actions.GuiDeleteCommonAction;
import com.ibm.pdp.pacbase.designview.contentprovider.VirtualPacSegmentCall;

public class GuiDialogDeleteAction extends GuiDeleteCommonAction {

	public GuiDialogDeleteAction(final PdpDesignView view) {
		super(view);
	}

	/**
	 * Returns null when the segment call's container is not a PacWLineF, so no delete action is
	 * run for it.
	 */
	protected DeleteCommonAction getDeleteActionForSegmentCall(final Entity toRemove, final IDesignViewNode viewNode) {
		DeletePacSegmentCallInWLineFAction action = null;
		Object parent;
		// A virtual segment call is only a view wrapper, so its real parent stands in for the
		// model container.
		if (toRemove instanceof VirtualPacSegmentCall) {
			VirtualPacSegmentCall vpsc = (VirtualPacSegmentCall) toRemove;
			parent = vpsc.getRealParent();
		} else {
			parent = toRemove.eContainer();
		}
		if (parent instanceof PacWLineF) {
			action = new DeletePacSegmentCallInWLineFAction((PacSegmentCall) toRemove, viewNode);
		}
		return action;
	}

	@Override
	protected void executeDelete(final Object data, final IDesignViewNode viewNode) {
		// Runs the superclass logic first; it may set _deleteAction and perform the delete itself.
		super.executeDelete(data, viewNode);
		// A non-null action means the superclass already handled this element, so a second delete
		// must not run.
		if (_deleteAction != null) {
			return;
		}
		if (data instanceof Entity) {
			Entity toRemove = (Entity) data;
			// The aggregate itself is not removed: the delete targets the segment call that holds
			// it, found by climbing the view tree.
			if (toRemove instanceof DataAggregate) {
				IDesignViewNode parent = viewNode.getParent();
				// Skips view-only nodes that carry no data, e.g. grouping folders between the
				// aggregate and its segment call.
				while (parent.getData() == null) {
					parent = parent.getParent();
				}
				if (parent != null) {
					Object obj = parent.getData();
					if (obj instanceof PacSegmentCall) {
						// The ancestor node is passed, not the aggregate's node, so the delete
						// refers to the segment call's own entry in the view.
						_deleteAction = getDeleteActionForSegmentCall((PacSegmentCall) obj, parent);
					}
				}
			} else {
				if (toRemove instanceof PacSegmentCall) {
					_deleteAction = getDeleteActionForSegmentCall(toRemove, viewNode);
				} else if (toRemove instanceof PacCELineCategory) {
					_deleteAction = new DeletePacCELineCategoryAction((PacCELineCategory) toRemove, viewNode);
				} else if (toRemove instanceof PacCELineField) {
					_deleteAction = new DeletePacCELineFieldAction((PacCELineField) toRemove, viewNode);
				} else if (toRemove instanceof PacCELineLabel) {
					_deleteAction = new DeletePacCELineLabelAction((PacCELineLabel) toRemove, viewNode);
				} else if (toRemove instanceof PacCELineScreenCall) {
					_deleteAction = new DeletePacCELineScreenCallAction((PacCELineScreenCall) toRemove, viewNode);
				} else if (toRemove instanceof PacCSLineDataElementCall) {
					_deleteAction = new DeletePacCSLineDataElementCallAction((PacCSLineDataElementCall) toRemove,
							viewNode);
				} else if (toRemove instanceof PacCSLineSegmentCall) {
					_deleteAction = new DeletePacCSLineSegmentCallAction((PacCSLineSegmentCall) toRemove, viewNode);
				} else if (toRemove instanceof PacCSLineServerCall) {
					_deleteAction = new DeletePacCSLineServerCallAction((PacCSLineServerCall) toRemove, viewNode);
				} else if (toRemove instanceof DataUnit) {
					IDesignViewNode parent = viewNode.getParent();
					Object parentData = parent.getData();
					if (parentData instanceof PacDialog) {
						_deleteAction = new DeletePacDialogCommareaAction((DataUnit) toRemove, viewNode,
								(PacDialog) parentData);
					}
				} else if (toRemove instanceof DataElement) {
					IDesignViewNode parent = viewNode.getParent();
					Object parentData = parent.getData();
					if (parentData instanceof PacAbstractCSLine) {
						_deleteAction = new DeleteRefToDataElementInCSLine((DataElement) toRemove, viewNode,
								(PacAbstractCSLine) parentData);
					}
				}
			}
			// Null when no branch matched, e.g. an unhandled entity type, in which case the call
			// has no effect.
			if (_deleteAction != null) {
				_deleteAction.run();
			}
		}
	}
}
