/*
 * Comparator for editor sources whose constructor chooses dialog working-storage identifiers for
 * any model except "batch". Each of the three comparison overrides returns early for starred
 * actions when references or sub-functions are present, then defers to the superclass.
 */
package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.NodeTag;

import java.util.ArrayList;

/**
 * Pacbase comparator for Editor
 * 
 */
public class PacbaseEditorComparator extends PacbaseComparator {

	/**
	 * Static and shared by all instances, unlike the per-instance copy in the dialog comparator.
	 */
	static final String[] dialogWorkingIdents = { "3", "3 0", "3 00A" };

	/**
	 * Creates a new instance of Pacbase editor comparator
	 */
	public PacbaseEditorComparator() {
		super();
	}

	/**
	 * Instantiates a new Pacbase editor comparator
	 * @param model batch model
	 */
	public PacbaseEditorComparator(String model) {
		super();
		// The match is exact and case-sensitive, so "Batch" selects the dialog identifiers.
		if (!model.equals("batch")) {
			workingIdents = dialogWorkingIdents;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArrayList<NodeTag> childsOfPrevious(NodeTag insert_node, NodeTag read_node, NodeTag savePrev) {
		return null;
	}

	@Override
	public int comparePreviousLevel(PacbaseNodeTag previous_node, PacbaseNodeTag read_node,
			PacbaseNodeTag update_node) {
		String action = update_node.getProperty("action");
		if (previous_node != null && action != null && action.startsWith("*")) {
			PacbaseSort previousSort = previous_node.getPacbaseSort(this);
			PacbaseSort updateSort = update_node.getPacbaseSort(this);
			// A starred update with the same function as the previous node, a non-blank previous
			// sub-function and a ref gives 0.
			if (previousSort.getFunction().equals(updateSort.getFunction()) 
					&& previousSort.getSubFunction().trim().length() > 0 
					&& update_node.getProperty("ref") != null) {
				return 0;
			}
		}
		return super.comparePreviousLevel(previous_node, read_node, update_node);
	}

	@Override
	public int compareReadLevel(PacbaseNodeTag read_node, PacbaseNodeTag update_node) {
		String action = update_node.getProperty("action");
		if (read_node != null && action != null && action.startsWith("*")) {
			String readRef = read_node.getProperty("ref");
			String updateRef = update_node.getProperty("ref");
			// A starred update where both nodes carry a ref gives 3.
			if (readRef != null && updateRef != null) {
				return 3;
			}
		}
		return super.compareReadLevel(read_node, update_node);
	}

	@Override
	protected boolean isChildOfProcedureNode(PacbaseNodeTag node, PacbaseNodeTag childNode) {
		if (childNode != null) {
			String action = childNode.getProperty("action");
			if (action != null && action.startsWith("*")) {
				PacbaseSort nodeSort = node.getPacbaseSort(this);
				// A starred child with a ref never belongs under a node with a non-blank
				// sub-function.
				if (nodeSort.getSubFunction().trim().length() > 0 && childNode.getProperty("ref") != null) {
					return false;
				}
			}
		}
		return super.isChildOfProcedureNode(node, childNode);
	}

}
