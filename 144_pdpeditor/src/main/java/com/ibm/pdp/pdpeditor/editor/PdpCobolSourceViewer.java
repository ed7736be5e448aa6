/*
 * Extends the COBOL projection viewer so that copy, paste, format and deletion cooperate with a
 * Pdp controller reached through the presentation reconciler. Copy puts two flavors on the
 * clipboard: the visible text, and a Pdp text rebuilt from the controller's segments. In that Pdp
 * text, segments inside nodes carrying the mp property are dropped, and id= numbers are blanked
 * out of comment lines. Paste briefly swaps the Pdp flavor into the plain-text slot, lets the
 * parent paste it, and then restores both flavors. Format is refused over generated or reformatted
 * segments, and deleting a selection first strips mp tags from generated info.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pacbase.extension.nodesview.DeleteFunctionAction;
import com.ibm.systemz.common.jface.editor.CommonProjectionViewer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.jface.text.BlockTextSelection;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Legacy Cobol Source viewer redefined for Pacdev Cobol Editor.
 */
public class PdpCobolSourceViewer extends CommonProjectionViewer 
{
	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme 2011, 2022.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
	
	/**
	 * Marker of the identifier parameter that extractContentWithoutIdparameter blanks out of
	 * copied comment lines.
	 */
	private static String ID = "id=";
	/**
	 * Name of the segment property requested in getTextToCopy; text nodes that carry it are left
	 * out of copies.
	 */
	private static String MP = "mp";
	
	public PdpCobolSourceViewer(Composite parent, IVerticalRuler ruler, IOverviewRuler overviewRuler,
			boolean showAnnotationOverview, int styles) {
		super(parent, ruler, overviewRuler, showAnnotationOverview, styles);
	}
	
	@Override
	public IUndoManager getUndoManager() 
	{
		return super.getUndoManager();
	}
	
	/**
	 * Operations are redefined in order
	 * - erase generated code,
	 * - erase tags, 
	 * - forbidden edition on reformated code 
	 * On copy the clipboard contains both the plain text and the pdp text.
	 */
	@Override
	public void doOperation(int operation)
	{
		Clipboard clipboard;
		String[] dataArray;
		Transfer[] transferArray;
		StringBuilder reformatedText;

		switch (operation) 
		{
			// Copy builds its own clipboard contents and returns, so the parent copy never runs.
			// Without a PdpPresentationReconciler, nothing is copied.
			case COPY:
				if(fPresentationReconciler instanceof PdpPresentationReconciler)
				{				
					IController controller = ((PdpPresentationReconciler)fPresentationReconciler).getController();
								
					TextSelection selection = (TextSelection)getSelectionProvider().getSelection();
					String plainText = selection.getText();
					int startIndex = selection.getOffset();
					int endIndex   = startIndex + selection.getLength();
						
					// This is null only when there is no controller, and then nothing is placed on
					// the clipboard.
					String pdpText = getTextToCopy(controller,startIndex, endIndex);
					
					if (pdpText != null) 
					{
						// For a block (column) selection the Pdp text covers whole lines, so each
						// line is cut back to the selected columns.
						if(selection instanceof BlockTextSelection)
						{
							reformatedText = new StringBuilder();
							String NEW_LINE = PdpTool.determineDelimiterOfV2(pdpText);
														
							// Only the first line of the visible selection is kept. It is used to
							// recognise whether the first Pdp line is the start of the block.
							StringTokenizer pt = new StringTokenizer(plainText,NEW_LINE);
							String line1 = "";
							if(pt.hasMoreTokens()) 
							{
								line1 = pt.nextToken();
							}
							StringTokenizer st = new StringTokenizer(pdpText,NEW_LINE);
							int startColumn = ((BlockTextSelection)selection).getStartColumn();
							int endColumn = ((BlockTextSelection)selection).getEndColumn();
							boolean isFirstLine = true;
							boolean isLastLine = false;
							while (st.hasMoreTokens()) 
							{
								String line = st.nextToken();
								// The first Pdp line gets first-line treatment only if it contains
								// the trimmed first selected line and that line is not blank.
								// Otherwise every line is cut by column.
								if(isFirstLine && (!line.trim().contains(line1.trim()) || line1.trim().length() == 0)) { isFirstLine = false; }
								if(!st.hasMoreTokens()) { isLastLine = true; }
								String reformatedLine = formatLine(line, startColumn, endColumn, isFirstLine, isLastLine);
								isFirstLine = false;
								reformatedText.append(reformatedLine).append(NEW_LINE);
							}
							pdpText = reformatedText.toString();
						}
						// SWT text transfers reject empty strings, so an empty result is replaced
						// by one space.
						if(pdpText.length() == 0) { pdpText = " "; }
					}
					if (pdpText == null)		{ break; }
						
					// Both flavors are set in one call, so a Pdp-aware paste can read the Pdp text
					// while other consumers get the plain text. The clipboard is disposed straight
					// after.
					clipboard = new Clipboard(Display.getDefault());
					dataArray = new String[]{plainText,pdpText};
					transferArray = new Transfer[]{TextTransfer.getInstance(),PdpTextTransfer.getInstance()};
					clipboard.setContents(dataArray, transferArray);
					clipboard.dispose();
				}
				return;
			
			case PASTE:
				if(fPresentationReconciler instanceof PdpPresentationReconciler)
				{
					//1- fetch value in pdpTextTransfer  
					clipboard = new Clipboard(Display.getDefault());
					String pdpText = (String)clipboard.getContents(PdpTextTransfer.getInstance());
					clipboard.dispose();
					// Without a Pdp flavor, the break hands the paste to the parent unchanged.
					if (pdpText == null) { break; }
										
					clipboard = new Clipboard(Display.getDefault());
					String plainText = (String)clipboard.getContents(TextTransfer.getInstance());
										
					// The Pdp text sits in the plain-text slot only while the parent paste reads
					// that slot. Afterwards both original flavors are put back.
					clipboard.setContents(new String[]{pdpText}, new Transfer[]{TextTransfer.getInstance()});
					//call paste of parent
					super.doOperation(operation);
					dataArray = new String[]{plainText,pdpText};
					transferArray = new Transfer[]{TextTransfer.getInstance(),PdpTextTransfer.getInstance()};
					clipboard.setContents(dataArray, transferArray);
					clipboard.dispose();
				}	
				return;
			
			case FORMAT:
			{
				// Format does nothing without a Pdp reconciler or with an empty selection.
				if(!(fPresentationReconciler instanceof PdpPresentationReconciler)) { return ; }

				IController controller = ((PdpPresentationReconciler)fPresentationReconciler).getController();

				TextSelection selection = (TextSelection)getSelectionProvider().getSelection();
				String plainText = selection.getText();
				if(plainText.length() == 0) { return ; }

				int startIndex = selection.getOffset();
				int endIndex   = startIndex + selection.getLength();
				// One generated or reformatted segment in range, or a missing controller, blocks
				// the whole format. Otherwise the break passes control to the parent format.
				if(containsGeneratedOrReformatedCode(controller,startIndex, endIndex))
				{
					return ;
				}
				//***************************************
				// see to call operation of parent 
				//***************************************
				break;
			}
			default:
				break;
		}
		//***************************************
		// operation handled by the parent viewer 
		//***************************************
		super.doOperation(operation);
		
	}

	
	/**
	 * Cuts a line of a block selection to the selected columns.
	 */
	
	private String formatLine(String line, int startColumn, int endColumn, boolean isFirstLine, boolean isLastLine) 
	{
		if(isFirstLine) 
		{
			if(line.length() < (endColumn - startColumn)) { return line; }
			return line.substring(0, (endColumn - startColumn));
		}
		else 
		{
			if(isLastLine) 
			{
				if(line.length() < startColumn) { return "";	}
				return line.substring(startColumn);
			}
			else 
			{
				if(line.length() < startColumn) 			{ return ""; }
				if(line.length() < endColumn) 				{ return line.substring(startColumn); }
				else 										{ return line.substring(startColumn, endColumn); }
			}
		}
	}
	
	/**
	 * Builds the Pdp text for offsets [startIndex, endIndex) by walking the text processor's
	 * segments for the mp property, clipping the first and last segments to the range.
	 */
	private String getTextToCopy(IController controller, int startIndex, int endIndex)
	{		
		if (controller == null ){ return null; }
		
		StringBuilder result = new StringBuilder();
		Iterator<ITextSegment> segmentsIter = ((TextProcessor)controller.getTextProcessor()).segments(startIndex, endIndex, propertyNames);
		
		IEditTree editTree = controller.getTextProcessor().getEditTree();
		while(segmentsIter.hasNext())
		{
			com.ibm.pdp.engine.internal.ITextSegment segment  = (com.ibm.pdp.engine.internal.ITextSegment) segmentsIter.next();
			// The node is looked up only on the part of the segment that lies inside the
			// selection. When there is no edit tree, no segment is skipped.
			ITextNode                                textNode = editTree == null ? null : editTree.includingNode(Math.max(segment.beginIndex(),startIndex),Math.min(segment.endIndex(),endIndex));
		
			// Segments inside a node carrying the mp property are left out of the copy entirely.
			if (textNode != null && textNode.getProperties().getProperty(MP) != null){ continue; }
			
			String segmentContent = segment.toString();
			
			// The end is trimmed first so that the start offset, computed from beginIndex, still
			// applies. Example: a segment spanning 100 to 150 with endIndex 140 loses its last 10
			// characters, then with startIndex 110 loses its first 10, leaving offsets 110 to 140.
			if(segment.endIndex() > endIndex)
			{
				segmentContent = segmentContent.substring(0,(segmentContent.length()-(segment.endIndex()-endIndex)));
			}
		
			if(segment.beginIndex()  < startIndex)
			{
				segmentContent = segmentContent.substring((startIndex -segment.beginIndex()));
			}

			// Only segments containing id= are scanned line by line; all others are appended as
			// they are.
			int mpIdentifierIndex =  segmentContent.indexOf(ID);
			if (mpIdentifierIndex != -1) 
			{
				StringBuilder newContent = new StringBuilder();
				String NEW_LINE = PdpTool.determineDelimiterOfV2(segmentContent);
				
				// True while the comment lines seen so far form a block opened by a *! line.
				// Continuation lines starting with * are cleaned only while it is true.
				boolean declarationMPWitoutIDFound = false;

				// Delimiters are returned as tokens, so the original line breaks are copied back
				// unchanged.
				StringTokenizer st = new StringTokenizer(segmentContent,NEW_LINE,true);
				while(st.hasMoreTokens())
				{
					String token = st.nextToken();
					// Tokenizer delimiters are single characters, so this matches one \r or \n
					// token at a time.
					if(NEW_LINE.contains(token)) 
					{
						newContent.append(token); 
						continue;
					}
					// A line of at least 8 characters whose trimmed text starts with *! opens the
					// block, and any id= number on it is blanked.
					if( token.length() >= 8		   && 
					   (token.trim().startsWith("*!")) )
					{
						int idIndex = token.indexOf(ID);
						if(idIndex != -1)
						{
							declarationMPWitoutIDFound = true;
							
							//***************************************
							//* need to extract the id parameter    *
							//***************************************
							extractContentWithoutIdparameter(newContent, token, idIndex);
						}
						else { declarationMPWitoutIDFound = true; newContent.append(token); }
					}
					else if( token.length() >= 8												   && 
							 (token.trim().startsWith("*"))									   &&   
							  declarationMPWitoutIDFound												  )
					{
						// A * continuation line inside the block has its id= blanked. The first
						// one without id= closes the block.
						int idIndex = token.indexOf(ID);
						if(idIndex != -1)
						{
							//***************************************
							//* need to extract the id parameter    *
							//***************************************
							extractContentWithoutIdparameter(newContent, token, idIndex);
						}
						else  { declarationMPWitoutIDFound = false; newContent.append(token); }
					}
					else { newContent.append(token); }
				}
				result.append(newContent);
			}
			//***************************************
			//no need to parse MP line 
			//***************************************
			else { result.append( segmentContent);  }
		}
		
		return result.toString();
	}
	
	/**
	 * Replaces id= and the digits after it with the same number of spaces, so column positions
	 * stay the same. Example: for X id=42 Y with idIndex 2, the end index becomes 7, giving X,
	 * seven spaces, Y. When id= and its digits end the line, no padding is added and the line
	 * simply gets shorter.
	 */
	private void extractContentWithoutIdparameter(StringBuilder newContent, String token, int idIndex) 
	{
		int idParameterEndIndex = idIndex  + ID.length();
		for(int i = idParameterEndIndex; i < token.length() && Character.isDigit(token.charAt(i)); i++)
		{
			idParameterEndIndex++;
		}
		newContent.append(token.substring(0, idIndex));
		//add spaces in order to keep the length of the original line
		if(token.length() > idParameterEndIndex)
		{
			for(int i = 0; i < (idParameterEndIndex - idIndex); i++) { newContent.append(" "); }
		}
		newContent.append(token.substring(idParameterEndIndex));
	}
	
	/**
	 * Property set passed to the segments query in getTextToCopy; the static block fills it with
	 * mp only.
	 */
	private static Set<String> propertyNames = new HashSet<String>();
	static
	{
		propertyNames.add(MP);
	}
	
	/**
	 * Has effect only when the reconciler is a PdpPresentationReconciler; otherwise the new
	 * controller is ignored.
	 */
	public void updateController(IController newControler) 
	{
		if(fPresentationReconciler instanceof PdpPresentationReconciler)
		{
			((PdpPresentationReconciler)fPresentationReconciler).setController(newControler);
		}
	}

	public IController getController() 
	{
		if(fPresentationReconciler instanceof PdpPresentationReconciler)
		{
			return ((PdpPresentationReconciler)fPresentationReconciler).getController();
		}
		return null;
	}

	/**
	 * Returns true when there is no controller, so format is refused without one. Otherwise it
	 * returns true as soon as any segment in range is reformatted or generated.
	 */
	private boolean containsGeneratedOrReformatedCode(IController controller, int startIndex, int endIndex) 
	{
		if (controller == null         ) { return true; }
		Iterator<ITextSegment> segmentsIter = ((TextProcessor)controller.getTextProcessor()).segments(startIndex, endIndex);
		while(segmentsIter.hasNext())
		{
			com.ibm.pdp.engine.internal.ITextSegment segment  = (com.ibm.pdp.engine.internal.ITextSegment) segmentsIter.next();
			if (segment.isReformated() || segment.isGenerated()) { return true;}
		}
		return false;
	}

	@Override
	protected void handleVerifyEvent(VerifyEvent e) 
	{
		// An empty replacement text means the selection is being deleted. The mp tags for the
		// selected text are removed from generated info before the parent applies the deletion.
		if((e.text.length() == 0) && (fPresentationReconciler instanceof PdpPresentationReconciler))
		{
			IController controller = ((PdpPresentationReconciler)fPresentationReconciler).getController();
			TextSelection selection = (TextSelection)getSelectionProvider().getSelection();
			String plainText = selection.getText();
			if(plainText.length() != 0 && controller != null)
			{
				DeleteFunctionAction.removeMpTagsFromGeneratedInfo(controller.getTextProcessor(),plainText);
			}
		}
		super.handleVerifyEvent(e);
	}
}
