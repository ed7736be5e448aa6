/*
 * Extends the common design-view delete so batch model elements get their own delete actions.
 * executeDelete first lets the superclass try and returns if that left a _deleteAction; otherwise
 * it picks a delete action from the runtime type of the removed entity and runs it. Segment calls
 * go through getDeleteActionForSegmentCall, which chooses a CD-line or W-line variant by the
 * call's container. Data units and aggregates are not deleted directly: the nearest ancestor node
 * carrying data decides which enclosing call is deleted instead.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;
import com.ibm.pdp.pacbase.designview.actions.DeletePacSegmentCallInWLineFAction;
import com.ibm.pdp.pacbase.designview.actions.GuiDeleteCommonAction;
import com.ibm.pdp.pacbase.designview.contentprovider.VirtualPacSegmentCall;

public class GuiBatchDeleteAction extends GuiDeleteCommonAction {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public GuiBatchDeleteAction(PdpDesignView view) {
		super(view);
	}

	/**
	 * Picks the delete action for a segment call by its parent: a VirtualPacSegmentCall reports
	 * its real parent, other entities use their EMF container. A PacDataStructureCall parent gives
	 * the CD-line action, a PacWLineF parent the W-line action, and any other parent yields null,
	 * which executeDelete treats as nothing to run.
	 */
	protected DeleteCommonAction getDeleteActionForSegmentCall(
	        Entity toRemove, IDesignViewNode viewNode) {
	    Object o = null;
	    Object parent;
	    if (toRemove instanceof VirtualPacSegmentCall) {
	        VirtualPacSegmentCall vpsc = (VirtualPacSegmentCall)toRemove;
	        parent = vpsc.getRealParent();
	    } else {
	        parent = toRemove.eContainer();
	    }
        if (parent instanceof PacDataStructureCall) {
            o = new DeletePacSegmentCallInCDLineAction((PacSegmentCall) toRemove, viewNode);
        } else if (parent instanceof PacWLineF) {
            o = new DeletePacSegmentCallInWLineFAction((PacSegmentCall) toRemove, viewNode);
    	}
        return (DeleteCommonAction) o;
	}

    @Override
	protected void executeDelete(Object data, IDesignViewNode viewNode) {

		// The superclass handles the cases shared with other views; a non-null _deleteAction
		// afterwards means it already took the request, so the batch-specific dispatch below is
		// skipped.
		super.executeDelete(data, viewNode);
		if (_deleteAction != null) {
			return;
		}

		if (data instanceof Entity) {
			super.executeDelete(data, viewNode);

			DeleteCommonAction deleteAction = null;
			Entity toRemove = (Entity) data;

			if (toRemove instanceof PacCDLineDataStructure) {
				deleteAction = new DeletePacCDLineAction(
						(PacCDLineDataStructure) toRemove, viewNode);

			} else if (toRemove instanceof PacDataStructureCall) {
				deleteAction = new DeletePacDataStructureCallAction(
						(PacDataStructureCall) toRemove, viewNode);

			} else if (toRemove instanceof PacReportCall) {
				deleteAction = new DeletePacReportAction(
						(PacReportCall) toRemove, viewNode);

			} else if (toRemove instanceof PacCDLineReport) {
				deleteAction = new DeletePacReportCallLineAction(
						(PacCDLineReport) toRemove, viewNode);

			} else if (toRemove instanceof DataUnit) {
				// A data unit shown under a call is removed by deleting the whole
				// PacDataStructureCall. The loop climbs past grouping nodes that carry no data to
				// the first ancestor with data, and only a data-structure call there produces an
				// action.
				IDesignViewNode parent = viewNode.getParent();
				while (parent.getData() == null) {
					parent = parent.getParent();
				}
				if (parent != null) {
					Object obj = parent.getData();
					if (obj instanceof PacDataStructureCall) {
						deleteAction = new DeletePacDataStructureCallAction(
								(PacDataStructureCall) obj, parent);
					}
				}

			} else if (toRemove instanceof DataAggregate) {
				// Same climb for an aggregate, but the ancestor must be a PacSegmentCall, whose
				// delete action is then chosen by getDeleteActionForSegmentCall with that
				// ancestor's node.
				IDesignViewNode parent = viewNode.getParent();
				while (parent.getData() == null) {
					parent = parent.getParent();
				}
				if (parent != null) {
					Object obj = parent.getData();
					if (obj instanceof PacSegmentCall) {
						deleteAction = getDeleteActionForSegmentCall(
								(PacSegmentCall) obj, parent);
					}
				}

			} else if (toRemove instanceof PacSegmentCall) {
				deleteAction = getDeleteActionForSegmentCall(
						toRemove, viewNode);

			} else if (toRemove instanceof PacLabel) {
			    IDesignViewNode parent = viewNode.getParent();
			    // A label listed directly under the report's labels category (case-insensitive) is
			    // deleted from the report; a label shown under an edition line only has that
			    // line's reference to it removed.
			    if (parent.getCategory().equalsIgnoreCase("report_labels")) {
			        deleteAction = new DeleteLabelInReportAction(
			                (PacLabel) toRemove, viewNode);
			    } else {
				Object aData = parent.getData();
	        if (aData instanceof PacEditionLine) {
	          deleteAction = new DeleteRefToLabelInReportAction((PacLabel)toRemove, viewNode);
	        }
          }

			} else if (toRemove instanceof PacCategory) {
				deleteAction = new DeleteCategoryInReportAction(
						(PacCategory) toRemove, viewNode);

			} else if (toRemove instanceof PacStructure) {
			  IDesignViewNode parent = viewNode.getParent();
          // Structures follow the same rule as labels: under the report structures category the
          // structure itself is deleted, under an edition line only the reference to it.
          if (parent.getCategory().equalsIgnoreCase("report_structures")) {
              deleteAction = new DeleteStructureInReportAction(
                      (PacStructure) toRemove, viewNode);
          } else {
              Object aData = parent.getData();
              if (aData instanceof PacEditionLine) {
                deleteAction = new DeleteRefToStructureInReportAction(
                        (PacStructure) toRemove, viewNode);
              }
          }

			} else if (toRemove instanceof PacEditionLine) {
				deleteAction = new DeletePacEditionLineAction(
						(PacEditionLine) toRemove, viewNode);

			} else if (toRemove instanceof PacTarget) {
				deleteAction = new DeletePacTargetAction(
						(PacTarget) toRemove, viewNode);

			} else if (toRemove instanceof PacSourceLine) {
				deleteAction = new DeletePacSourceLineAction(
						(PacSourceLine) toRemove, viewNode);
			}

			// Types with no matching branch, or branches whose conditions failed, leave
			// deleteAction null and nothing is run.
			if (deleteAction != null) {
				deleteAction.run();
			}

		}

	}
}
