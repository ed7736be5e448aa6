/*
 * Finds or opens the workbench editor for a model entity. getEditor locates the entity's workspace
 * file and returns an IPTEditor already open on it; otherwise it opens one using the ID from
 * getEditorIDForEntity, then brings the previously active editor back to the top. getEntityToOpen
 * turns a selected model object, such as a segment call, data call or CP line, into the radical
 * entity whose editor should open. Editor IDs come from a static map, filled on first use and
 * shared by all later calls, keyed by lowercased simple class names.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataElementFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnionFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnitFlatEditor;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.editor.BlockBaseFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogServerFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.LibraryFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.MacroFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ProgramFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ReportFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ServerFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.TextFlatEditor;
import com.ibm.pdp.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Utility methods for opening editors
 * 
 */
public class OpenEditorUtil {
	
	/**
	 * Message texts are read from Messages when the class loads; they supply the error dialog's
	 * title and the prefix of its message.
	 */
	private static String EDITOR_OPENING = Messages.OpenEditorUtil_EDITOR_OPENING;
	
	private static String FAILED_TO_OPEN_EDITOR = Messages.OpenEditorUtil_FAILED_TO_OPEN_EDITOR;
	
	/**
	 * These lowercased simple names, e.g. "dataelement", are the keys of _editorIDs;
	 * getEditorIDForEntity matches them against implementation class names once the "impl" suffix
	 * is removed.
	 */
	private static String DATA_ELEMENT = DataElement.class.getSimpleName().toLowerCase();
	
	private static String DATA_AGGREGATE = DataAggregate.class.getSimpleName().toLowerCase();
	
	private static String DATA_UNIT = DataUnit.class.getSimpleName().toLowerCase();
	
	private static String DATA_UNION = DataUnion.class.getSimpleName().toLowerCase();
	
	private static String PROGRAM = PacProgram.class.getSimpleName().toLowerCase();
	
	private static String SCREEN = PacScreen.class.getSimpleName().toLowerCase();
	
	private static String SERVER = PacServer.class.getSimpleName().toLowerCase();
	
	private static String REPORT = PacReport.class.getSimpleName().toLowerCase();
	
	private static String LIBRARY = PacLibrary.class.getSimpleName().toLowerCase();
	
	private static String DIALOG = PacDialog.class.getSimpleName().toLowerCase();
	
	private static String DIALOGSERVER = PacDialogServer.class.getSimpleName().toLowerCase();
	
	private static String BLOCKBASE = PacBlockBase.class.getSimpleName().toLowerCase();
	
	private static String MACRO = PacMacro.class.getSimpleName().toLowerCase();
	
	private static String TEXT = PacText.class.getSimpleName().toLowerCase();
	
	/**
	 * Stays null until the first getEditorIDForEntity call, which fills it; later calls reuse the
	 * same map.
	 */
	private static Map<String, String> _editorIDs = null;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - " + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Opens an editor for the given entity, or returns the already opened one.
	 * @param radicalEntity
	 * The entity to open the editor for.
	 * @param activate
	 * Whether or not to activate the editor upon opening it.
	 * @return the editor that was opened.
	 */
	public static IEditorPart getEditor(RadicalEntity radicalEntity, boolean activate) {
		// The entity's path within its own project is looked up from the workspace root, and the
		// resource found is treated as a file.
		IPath path = radicalEntity.getPath(radicalEntity.getProject());
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IResource resource = workspace.getRoot().findMember(path);
		IFile iFile  = (IFile) resource;

		IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();	
		IWorkbenchPage activeWorkbenchPage = activeWorkbenchWindow.getActivePage();
		// FileEditorInput wraps the file so the page can match an editor already open on that same
		// file.
		IEditorPart findEditor = activeWorkbenchPage.findEditor(new FileEditorInput(iFile));

		// if the editor is already open, switch to it
		if(findEditor!=null && findEditor instanceof IPTEditor){
			return findEditor;
		}
		// else open it!
		else{
			Shell shell = activeWorkbenchWindow.getShell();
			try{
				// opens the editor
				IEditorPart activeEditor = activeWorkbenchPage.getActiveEditor();
				String editorID = getEditorIDForEntity(radicalEntity);
				// With MATCH_INPUT the page reuses an editor whose input equals this file instead
				// of opening a second one.
				findEditor = activeWorkbenchPage.openEditor(new FileEditorInput(iFile), editorID, activate , IWorkbenchPage.MATCH_INPUT);
				activeWorkbenchPage.bringToTop(activeEditor);
				return findEditor;
			}catch(PartInitException e){
				// The dialog message is the failure prefix followed by the exception's own
				// message; the exception is then passed to Util.rethrow.
				MessageDialog.openError(shell, EDITOR_OPENING, FAILED_TO_OPEN_EDITOR+e.getMessage());
				Util.rethrow(e);
			}
		}
		// Reached only when the catch block finishes without throwing.
		return null;
	}

	/**
	 * returns the ID needed to call editor.
	 */
	private static String getEditorIDForEntity(RadicalEntity radicalEntity) {
		String editorID = "";
		// Example: an entity of class PacProgramImpl gives "pacprogramimpl"; indexOf("impl") is 7,
		// so the name becomes "pacprogram", which is the PROGRAM key.
		String className = radicalEntity.getClass().getSimpleName().toLowerCase();
		int iImpl = className.indexOf("impl");
		if(iImpl!=-1){
			className = className.substring(0,iImpl);
		}
		// The map is built on the first lookup, with one entry per editor kind.
		if(_editorIDs==null){
			_editorIDs = new HashMap<String, String>();
			_editorIDs.put(BLOCKBASE,BlockBaseFlatEditor._EDITOR_ID);
			_editorIDs.put(DATA_AGGREGATE,DataAggregateFlatEditor._EDITOR_ID);
			_editorIDs.put(DATA_ELEMENT,DataElementFlatEditor._EDITOR_ID);
			_editorIDs.put(DATA_UNION,DataUnionFlatEditor._EDITOR_ID);
			_editorIDs.put(DATA_UNIT,DataUnitFlatEditor._EDITOR_ID);
			_editorIDs.put(DIALOG,DialogFlatEditor._EDITOR_ID);
			_editorIDs.put(DIALOGSERVER,DialogServerFlatEditor._EDITOR_ID);
			_editorIDs.put(LIBRARY,LibraryFlatEditor._EDITOR_ID);
			_editorIDs.put(MACRO,MacroFlatEditor._EDITOR_ID);
			_editorIDs.put(PROGRAM,ProgramFlatEditor._EDITOR_ID);
			_editorIDs.put(REPORT,ReportFlatEditor._EDITOR_ID);
			_editorIDs.put(SCREEN,ScreenFlatEditor._EDITOR_ID);
			_editorIDs.put(SERVER,ServerFlatEditor._EDITOR_ID);
			_editorIDs.put(TEXT,TextFlatEditor._EDITOR_ID);
		}
		// A class name with no entry yields null, and that null becomes the editor ID passed to
		// openEditor.
		editorID = _editorIDs.get(className);
		return editorID;
	}

	/**
	 * Get the entity to open for the given object. 
	 * Handles specificity of DataCall.
	 * @param obj the object to open the editor for
	 * @return the entity to open
	 */
	public static RadicalEntity getEntityToOpen(Object obj){
		if (obj != null && obj instanceof Entity){
			RadicalEntity radicalObject = null;
			// A radical entity is its own target, so the branches below handle only non-radical
			// entities.
			if (obj instanceof RadicalEntity){
				radicalObject = (RadicalEntity) obj;
			} else if(obj instanceof PacSegmentCall){
				// A segment call opens its segment; a CP line at 631 opens its macro.
				radicalObject = ((PacSegmentCall)obj).getSegment();
			} else if (obj instanceof DataElement) {
				radicalObject = (DataElement) obj;
			} else if (obj instanceof PacCPLine){
				radicalObject = ((PacCPLine)obj).getMacro();
			} else if (obj instanceof DataUnit) {
				radicalObject = (DataUnit) obj;
			} else if (obj instanceof DataCall) { // special handling for DataCall
				DataCall dc = (DataCall) obj;
				DataDefinition ddef = dc.getDataDefinition();
				if (ddef instanceof DataElement){
					radicalObject = (DataElement) ddef;
				}else{
					if (ddef instanceof DataAggregate){
						radicalObject = (DataAggregate) ddef;
					}else{
						radicalObject = dc.getOwner();
					}
				}
			} else if (obj instanceof PacCELineField){
				radicalObject = ((PacCELineField)obj).getDataElement();
			} else { // if not radicalEntity, the radicalObject is the owner
				// Any other entity opens the radical entity that owns it.
				radicalObject = ((Entity)obj).getOwner();
				if(radicalObject == null
						&& obj instanceof PacSegmentCall){
					radicalObject = ((PacSegmentCall)obj).getSegment();
				}
			}
			return radicalObject;
		}
		// Null and non-Entity inputs give null.
		return null;
	}
}
