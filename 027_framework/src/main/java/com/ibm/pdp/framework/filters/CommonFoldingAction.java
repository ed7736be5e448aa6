/*
 * Base class for the editor folding actions. Each subclass supplies computeIndexes(). run() hands
 * those positions to the editor associated with the structure tree view, then records the action
 * on that view as the last one issued for that editor. convertList() turns a flat list of
 * begin/end offsets into Positions for subclasses that collect raw pairs.
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.Position;

public abstract class CommonFoldingAction
extends
    Action
{
    protected IGeneratedCodeStructureTreeView _gsv;
    protected boolean _collapseBlocks = true;
    
    
    public CommonFoldingAction(IGeneratedCodeStructureTreeView gsv)
    {
        super();
        this._gsv = gsv;
    } 
    protected abstract List<Position> computeIndexes();
    /**
     * Reads values as begin/end pairs at even/odd indexes and builds one Position per pair, with
     * length end-begin. For example, [0,10,25,40] gives (0,10) and (25,15). With an odd count the
     * last value is dropped, because the loop stops before sup; an empty list gives no positions.
     */
    protected List<Position> convertList(List<Integer> values) 
    {
        List<Position> positions = new ArrayList<Position>(values.size()/2);
        final int sup = values.size()-1;
        for (int i = 0; i < sup; i+=2) {
        	int x = values.get(i);
        	int y = values.get(i+1);
        	Position position = new Position(x , y - x);
        	positions.add(position);
        }
     	return positions;       
    }
    /**
     * Returns true here; a subclass may override it to change the flag that run() passes along
     * with the positions.
     */
    protected boolean areBlocksToBeCollapsed() {
    	return (true);
    }
	public void run() {

    	List<Position> positions = this.computeIndexes();
    	IEditor editor = this._gsv.getAssociatedEditor();
		editor.updatePdpFoldingRegions(positions, this.areBlocksToBeCollapsed());
		// The action is recorded only after the editor's folding regions have been updated.
		this._gsv.setLastActionIssued(editor, this);
    }
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
}
