/*
 * Colours the segments of an editor region for JFace syntax highlighting. createPresentation asks
 * the controller's text processor for the segments of the damaged range, picks colours for each
 * segment and adds one StyleRange per segment to the presentation. Colours that
 * PdpSourceCodeEditor supplies for a segment take priority. Otherwise generated text gets the
 * preference colours, with a separate pair when the edit-tree node enclosing it carries the "mp"
 * property. The four default colours are static fields reloaded in every constructor, so all
 * instances share the values read last.
 */
package com.ibm.pdp.sourcecode.editor.reconciler;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditor;
import com.ibm.pdp.sourcecode.editor.preferences.PdpSourceCodeEditorPreferencesTool;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.editors.text.EditorsUI;

/**
 * Source code damager repairer
 *
 */
public class PdpSourceCodeDamagerRepairer extends DefaultDamagerRepairer {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp.   All rights reserved.";
	
	/* Default foreground color for generated code. */
	private static Color GEN_CODE_FOREGROUND_COLOR;
	/* Default background color for generated code. */
	private static Color GEN_CODE_BACKGROUND_COLOR;
	/* Default foreground color for mp generated code. */
	private static Color MP_CODE_FOREGROUND_COLOR;
	/* Default background color for mp generated code. */
	private static Color MP_CODE_BACKGROUND_COLOR;
	/* The controler. */
	private IController _controler;
	/* The property names. */
	private static Set<String> propertyNames;
	
	// Static initializer
	static 
	{
		// This is the only property name passed to the segments query in createPresentation. The
		// same key is looked up on edit-tree nodes to choose the mp colours.
		propertyNames = new HashSet<String>();
		propertyNames.add("mp");
	}

	/**
	 * Constructor.
	 * 
	 * @param scanner the scanner
	 * @param _controller the controller
	 */
	public PdpSourceCodeDamagerRepairer(ITokenScanner scanner, IController _controller)
	{
		super(scanner);
		this._controler = _controller;
		// Overwrites the shared static colours, so later painting by every instance uses the
		// preferences as read here.
		GEN_CODE_FOREGROUND_COLOR = PdpSourceCodeEditorPreferencesTool.getForegroundGeneratedCodeColor();
		GEN_CODE_BACKGROUND_COLOR = PdpSourceCodeEditorPreferencesTool.getBackgroundGeneratedCodeColor();
		MP_CODE_FOREGROUND_COLOR = PdpSourceCodeEditorPreferencesTool.getForegroundMpCodeColor();
		MP_CODE_BACKGROUND_COLOR = PdpSourceCodeEditorPreferencesTool.getBackgroundMpCodeColor();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void createPresentation(TextPresentation presentation, ITypedRegion region)
	{
		int beginIdx = region.getOffset();
		// The end is exclusive, so a region at offset 10 with length 5 covers 10 up to 15.
		int endIdx = region.getOffset() + region.getLength();
		// Get the segments of the region (specific MP segments)
		Iterator<ITextSegment> segmentsIter = ((TextProcessor)_controler.getTextProcessor()).segments(beginIdx, endIdx, propertyNames);
		// Go through the segments 
		String extension = _controler.getGenerationLink().getGenerationOutput().getType();
		while (segmentsIter.hasNext())
		{
			ITextSegment segment = segmentsIter.next();
			RGB foregroundColor = PdpSourceCodeEditor.getForegroundColor(_controler, extension, segment);
			RGB backgroundColor = PdpSourceCodeEditor.getBackgroundColor(_controler, extension, segment);
			// The built-in defaults apply only when neither colour is supplied. If just one is
			// supplied, the else branch runs and the other side stays null.
			if (foregroundColor == null && backgroundColor == null)
			{
				if (segment.isGenerated())
				{
					// Get the node including the segment
					IEditTree editTree = _controler.getTextProcessor().getEditTree();
					// Finds the edit-tree node that contains the whole segment. A null node, or
					// missing properties, falls back to the regular generated colours.
					ITextNode textNode = editTree.includingNode(segment.beginIndex(), segment.endIndex());
					if (textNode != null && textNode.getProperties() != null && textNode.getProperties().getProperty("mp") != null)
					{
						// Case Mp generated text node : apply mp colors
						presentation.addStyleRange(new StyleRange(segment.beginIndex(), segment.endIndex() - segment.beginIndex(), EditorsUI.getSharedTextColors().getColor(MP_CODE_FOREGROUND_COLOR.getRGB()), EditorsUI.getSharedTextColors().getColor(MP_CODE_BACKGROUND_COLOR.getRGB()), fDefaultTextAttribute.getStyle()));
					}
					else
					{
						// Case regular generated text.
						presentation.addStyleRange(new StyleRange(segment.beginIndex(), segment.endIndex() - segment.beginIndex(), EditorsUI.getSharedTextColors().getColor(GEN_CODE_FOREGROUND_COLOR.getRGB()), EditorsUI.getSharedTextColors().getColor(GEN_CODE_BACKGROUND_COLOR.getRGB()), fDefaultTextAttribute.getStyle()));
					}
				}
				else
				{
					// Null colours keep the widget's default foreground and background, but the
					// font style still comes from the default text attribute.
					presentation.addStyleRange(new StyleRange(segment.beginIndex(), segment.endIndex() - segment.beginIndex(), null, null, fDefaultTextAttribute.getStyle()));					
				}
			}
			else {
				// The length is end minus begin, so begin 20 and end 32 give 12 characters. This
				// constructor sets no font style, so supplied colours come without the default
				// attribute's style.
				presentation.addStyleRange(new StyleRange(segment.beginIndex(), segment.endIndex()-segment.beginIndex(), foregroundColor == null ? null : EditorsUI.getSharedTextColors().getColor(foregroundColor), backgroundColor == null ? null : EditorsUI.getSharedTextColors().getColor(backgroundColor)));
			}
		}
	}
}
