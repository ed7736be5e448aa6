/*
 * Supplies icons and text colors for `TextNode` tree items from their hidden-override,
 * user-change, reindent and warning flags; other elements get no image or color, and no background
 * is ever set. `getForeground` recomputes the parent hidden attributes before reading them.
 */
package com.ibm.pdp.framework.outline;

import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.PdpImageManager;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class PdpOutlineLabelProvider extends LabelProvider implements IColorProvider{

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object outlineModelNodeObj){
		if(outlineModelNodeObj instanceof TextNode){
			TextNode gNode = (TextNode)outlineModelNodeObj;
			// A parent of a hidden override always gets the specific icon, even when it has
			// warnings.
			if (gNode.isParentOfHiddenOverride())
				return PdpImageManager.getInstance().getImage("icons/outline_specific.gif");
			// The condition reduces to user change and not reindent. Such nodes get the specific
			// icon, or the warning variant when they have warnings; reindent-only and generated
			// nodes get the generated icon.
			if (gNode.isUserChange() && (!gNode.isUserChange() || !gNode.isReindent()))
				if (gNode.hasWarnings()) 
					return PdpImageManager.getInstance().getImage("icons/outline_specific_warning2.gif");
				else return PdpImageManager.getInstance().getImage("icons/outline_specific.gif");
			else {				
				return PdpImageManager.getInstance().getImage("icons/outline_generated.gif");
			}
		}
		return null;
	}

	public Color getForeground(Object element) {
		if (element instanceof TextNode) {
			TextNode gNode = (TextNode) element;
			gNode.refreshParentHiddenAttributes();
			if (gNode.isParentOfHiddenOverride())
				return PdpConstants.DEFAULT_TA.getForeground();
		    // Same rule as the icons: the default text color for user changes that are not
		    // reindents, and the generated color otherwise.
		    if (((TextNode)element).isUserChange() && !((TextNode)element).isReindent()) 
		    	return PdpConstants.DEFAULT_TA.getForeground();
			else
				return PdpConstants.GENERATED_TA.getForeground();
		}
		return null;
	}

	public Color getBackground(Object element) {
		return null;
	}
}
