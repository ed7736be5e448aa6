/*
 * Supplies icons and text colors for nodes of the generated-code structure tree. A node whose edit
 * state is Unchanged or Reformated is drawn as generated code. Any other node is drawn as specific
 * code, and gets a warning icon when the text processor reports problems inside the node's text
 * range. Elements that are not text nodes get no image and no color.
 */
package com.ibm.pdp.framework.treeturbo;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.tree.TextNodeEditState;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.PdpImageManager;

import java.util.Iterator;

import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class GeneratedCodeStrructureViewLabelProvider extends LabelProvider implements IColorProvider {

	/**
	 * May be null, in which case getImage skips the problem lookup and shows the plain specific
	 * icon.
	 */
	private ITextProcessor textProcessor;
	
	public GeneratedCodeStrructureViewLabelProvider(ITextProcessor textProcessor) {
		this.textProcessor = textProcessor;
	}
	
	public Image getImage(Object element) {
		if (element instanceof ITextNode) {
			ITextNode node = (ITextNode) element;
			if (node.getEditState() == TextNodeEditState.Unchanged || 
				node.getEditState() == TextNodeEditState.Reformated) {	
				
				return PdpImageManager.getInstance().getImage("icons/outline_generated.gif");
			} else {
				Iterator it = null;
				// Problems are searched between the node's begin and end index; a null or empty
				// iterator falls back to the plain specific icon.
				if (textProcessor != null &&
					(it = textProcessor.problems(node.beginIndex(), node.endIndex())) != null && it.hasNext()) {
					
					return PdpImageManager.getInstance().getImage("icons/outline_specific_warning2.gif");
				}
				return PdpImageManager.getInstance().getImage("icons/outline_specific.gif");
			}
		}			
		return null;
	}

	@Override
	 public Color getForeground(Object element) {
		if (element instanceof ITextNode) {
			ITextNode node = (ITextNode) element;
			if (node.getEditState() == TextNodeEditState.Unchanged || 
				node.getEditState() == TextNodeEditState.Reformated) {	
				// Only the two generated states get the generated foreground; Inserted or other
				// modified states get the default one.
				return PdpConstants.GENERATED_TA.getForeground();
			}
			return PdpConstants.DEFAULT_TA.getForeground();
		}
		return null;
	}

    @Override
    public Color getBackground(Object element) {
	   // No background is given here; the structure view sets item backgrounds itself to mark the
	   // node that matches an editor selection.
	   return null;
   }
}
