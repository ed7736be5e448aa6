/*
 * Confirms and performs deletion of a function or sub-function node from the generated-code tree
 * view, choosing the case by whether the node label is longer than three characters. runAction
 * asks the user with a plain confirm, or with a toggle dialog when every non-syntactic descendant
 * carrying properties has an "mp" property. Both deletion paths first remove the generated-info
 * tags named by marker lines in the node text, then rewrite the editor text through the edit
 * tree's text processor.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.wizards.FunctionModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;

/**
 * The delete function action
 *
 */
public class DeleteFunctionAction extends FunctionAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	public DeleteFunctionAction(IGeneratedCodeStructureTreeView view) {
		super(view);
		_titleAction = Messages.DeleteSubFunction_ACTION;
	}
	
	/**
	 * Run action on the current node
	 *
	 */
	protected void runAction(ITextNode textNode){
		
		String title = " " + textNode.getLabel().toString();
		String question = "";
		
		// Labels longer than three characters are treated as sub-functions; deleteFunctionOnly
		// uses the same test.
		if (textNode.getLabel().length() > 3) {
			title = Messages.DeleteSubFunction + title;
			question = Messages.DeleteSubFunction_QUESTION;
		}
		else {
			title = Messages.DeleteFunction + title;
			question = Messages.DeleteFunction_QUESTION;
		}
				
		MessageDialogWithToggle dialogWithToggle = createDialog(textNode, title, question);

		boolean choice = false;
		boolean deleteDpdts = false;
		// Without the toggle, deleteDpdts stays false, so only deleteFunctionOnly can run.
		if (!isDeleteDependentsPossible(textNode)) {
			choice = MessageDialogWithToggle.openConfirm(_view.getTreeViewer().getTree().getShell(), title, question);
		} else { 
			int returnCode = dialogWithToggle.open();
			if (returnCode == IDialogConstants.OK_ID) {
				choice = true;
				deleteDpdts = dialogWithToggle.getToggleState();
			}
		}
		if (choice) {
			// Even with the toggle checked, a node without children falls back to
			// deleteFunctionOnly.
			if (deleteDpdts && textNode.sons().hasNext()) {
				deleteFunctionWithDependents(textNode);
			} else {
				deleteFunctionOnly(textNode);
			}
		}
	}

	/**
	 * Depth-first check that returns true for a childless node and false once a non-syntactic node
	 * has properties lacking "mp"; nodes with null properties pass and are still descended into.
	 */
	private boolean isDeleteDependentsPossible(ITextNode textNode) {
		boolean b = true;
		Iterator<ITextNode> it = textNode.sons();
		ITextNode tn= null;
		while (it.hasNext() && b) {
			tn = it.next();
			if (!tn.isSyntacticTag()) {
				if (tn.getProperties() != null ) {
					if (tn.getProperties().getProperty("mp") == null) {
						b = false;
						break;
					}
				}
			}
			// The recursive result also drives the loop condition, so a false found deeper stops
			// the scan at this level.
			b = isDeleteDependentsPossible(tn);
		}
		return b;
	}

	/**
	 * OK is the default button (index 0), and the delete-with-dependents toggle starts unchecked.
	 */
	private MessageDialogWithToggle createDialog(ITextNode textNode, String title, String question) {
		MessageDialogWithToggle dialogWithToggle = new MessageDialogWithToggle(_view.getTreeViewer().getTree()
				.getShell(), title, null, question, MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0,
				Messages.Delete_WITH_DEPENDENTS, false) {};
		return dialogWithToggle;
	}

	/**
	 * Drops the node's whole text range, children included.
	 */
	private void deleteFunctionWithDependents(ITextNode textNode) {
		setGeneratedInfo(textNode, textNode.text().toString());
		textNode.getEditTree().getTextProcessor()
		.replaceText(textNode.beginIndex(),textNode.endIndex(),"");
	}

	public static void deleteFunctionOnly(ITextNode textNode) {
		
		String fctContent = textNode.text().toString();
		setGeneratedInfo(textNode, fctContent);
		// Sub-function path: the program text is regenerated with this sub-function at level 100,
		// then the sub-function's span is cut from the result.
		if (textNode.getLabel().length() > 3) {
			// first line of the function
			String newLine = PdpTool.determineDelimiterOfV2(fctContent);
			int index = fctContent.indexOf(newLine);
			String beginningToSearch = fctContent.substring(0, index);

			// remove exit label and end label lines
			index = fctContent.lastIndexOf(newLine);
			// Steps back to the delimiter before the second-to-last line, where endToSearch
			// starts.
			index = fctContent.lastIndexOf(newLine, index-1);
			String endToSearch = fctContent.substring(index);
			// Keeps the delimiter, seven columns and the characters up to the next space; with
			// "\n" and the line "       AB-CD. X", the search starts at offset 8, finds the space
			// 6 further, and keeps 14 characters, "\n       AB-CD.".
			index = endToSearch.substring(newLine.length() + 7).indexOf(" "); 
			endToSearch = endToSearch.substring(0, index + 7 + newLine.length());

			// call merge to insert level 100 instead of DO, IT...
			FunctionUpdatesManager fum = new FunctionUpdatesManager(textNode.getEditTree());
			FunctionModel fm = new FunctionModel(false);
			// Label characters 1-2 give the function code; the rest, from position 3, gives the
			// sub-function code.
			String fct = textNode.getLabel().toString().substring(1,3);
			fm.setFunction(fct);
			fct = textNode.getLabel().toString().substring(3);
			fm.setSubFunction(fct);
			fm.setLevel("100");

			StringBuilder newText = new StringBuilder();
			newText.append(fum.changeLevelFunction(fm));

			// remove end label and exit label
			int procDivIndex = newText.indexOf("       PROCEDURE");
			newText = newText.delete(0, procDivIndex);
			int beg = newText.indexOf(beginningToSearch);
			int end = newText.indexOf(endToSearch);
			// The cut ends past the first "EXIT." after endToSearch: its five characters plus one
			// delimiter.
			end += newText.substring(end).indexOf("EXIT.");
			end = end + 5 + newLine.length();
			newText.delete(beg, end);
			// apply changes on text
			textNode.getEditTree().getTextProcessor().replaceText(procDivIndex, textNode.getEditTree().getTextProcessor().getTextLength(), newText);
		}
		else {
			// Get text to put inside the function
			String text = "";
			// Function path: children without an "mp" property are concatenated in order and
			// replace the node; "mp" children are discarded.
			if (textNode.sons().hasNext()) {
				ITextNode tn = null;
				Iterator<ITextNode> iterator = textNode.sons();
				while (iterator.hasNext()){
					tn = iterator.next();
					if ((tn.getProperties() == null) || tn.getProperties().getProperty("mp") == null) {
						text += tn.text();
					}
				}
			}
			
			// Kept text that is only whitespace is replaced by nothing.
			if (text.trim().length() > 0) {
				textNode.getEditTree().getTextProcessor().replaceText(textNode.beginIndex(), textNode.endIndex(), text);
			}
			else {
				textNode.getEditTree().getTextProcessor().replaceText(textNode.beginIndex(), textNode.endIndex(), "");
			}
		}
	}

	/**
	 * The processor's generated info is replaced only when at least one id was found, keeping the
	 * current editor text.
	 */
	private static void setGeneratedInfo(ITextNode textNode,String text) {
		ArrayList<String> ids = getIdsForMps(text);
		IGenInfoBuilder genInfo = textNode.getEditTree().getTextProcessor().getGeneratedInfo().toGeneratedInfoBuilder();
		IBuilderTag tag = null;
		for (int i=0; i< ids.size(); i++) {
			tag = genInfo.tagFromName(ids.get(i));
			if (tag != null) {
				genInfo.removeTagAndText(tag);
			}
		}
		if (ids.size()>0) {
			((ITextProcessor)textNode.getEditTree().getTextProcessor()).setGeneratedInfoKeepActualText(genInfo.getGeneratedInfo());
		}
	}

	/**
	 * Collects tag names from marker lines; "      *!AB id=12 X" yields "AB_12", the token from
	 * column 8 to the next space, "_", then the id value.
	 */
	private static ArrayList<String> getIdsForMps(String text) {
		ArrayList<String> ids = new ArrayList<String>();
		String newLine = PdpTool.determineDelimiterOfV2(text);
		String[] lines = text.split(newLine);
		String line;
		int end, beg;
		StringBuilder id;
		for (int i=0; i< lines.length; i++) {
			line = lines[i];
			if (line.startsWith("      *!") && line.indexOf("id=") > 0) {
				id = new StringBuilder();
				end = line.substring(8).indexOf(" ");
				id.append(line.substring(8, 8 + end));
				id.append("_");
				beg = line.indexOf("id=") + 3;
				end = line.substring(beg).indexOf(" ");
				// When no space follows the id value, it runs to the end of the line.
				end = (end > 0) ? beg + end : line.length();
				id.append(line.substring(beg, end));
				ids.add(id.toString());
			}
		}
		return ids;
	}
}
