/*
 * Wraps an ITableLabelProvider as a CellLabelProvider, so each cell takes its text and image from
 * the wrapped provider by column index. Tooltips use the wrapped provider's column 2 text, cut
 * down when it is long. Disposing this provider also disposes the wrapped one.
 */
package com.ibm.pdp.mdl.generic.editor.detail;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class ObjectCellLabelProvider extends CellLabelProvider {
	
	public static final String copyright = 
		"Licensed Materials - Property of Acme Systems\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Systems 2014. All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Systems."; 
	
	ITableLabelProvider _labelProvider = null;
	
	public ObjectCellLabelProvider(ITableLabelProvider labelProvider){
		this._labelProvider = labelProvider;
	}
	
	@Override
	public String getToolTipText(Object element) {
		
    	// The tooltip always shows column 2 text, whichever cell the mouse is over.
    	String text = _labelProvider.getColumnText(element, 2);
    	// Example: a 2500-character text keeps its first 2000 characters plus a newline and "...",
    	// so at most 2004 characters are shown.
    	if (text != null && text.length() > 2000) {
    		text = text.substring(0, 2000);
    		text = text + "\n...";
    	}
    	return text;
	}
	
	@Override
	public Image getToolTipImage(Object object) {
		return null;
	}
	
	@Override
	public Point getToolTipShift(Object object) {
		// The tooltip is drawn 5 pixels right of and 5 pixels below the cursor.
		return new Point(5, 5);
	}
	
	@Override
	public int getToolTipDisplayDelayTime(Object object) {
		return 500; // 0.5 sec.
	}
	
	@Override
	public int getToolTipTimeDisplayed(Object object) {
		return -1;
	}
	@Override
	public void update(ViewerCell cell) {

		// The viewer's column index is passed on unchanged, so the wrapped provider must number
		// its columns the same way.
		cell.setText(_labelProvider.getColumnText(cell.getElement(), cell.getColumnIndex()));
		cell.setImage(_labelProvider.getColumnImage(cell.getElement(), cell.getColumnIndex()));
	}
	
	public ITableLabelProvider getLabelProvider() {
		return _labelProvider;
	}

	@Override
	public void dispose() {
		// The wrapped provider holds the images, so it is disposed with this one.
		_labelProvider.dispose();
		super.dispose();
	}

}
