/*
 * Opens the selected search file, or the file that owns a selected detail, in its registered
 * editor, and for a detail selects the matched text range. The current file, detail, offset and
 * editor input are kept between runs. They are cleared by reset whenever a different file is
 * chosen, which forces a new editor input. Both run methods record the selection and then call
 * showDetails, which opens or reuses the editor and selects or clears the range.
 */
package com.ibm.pdp.pac.server.action;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.server.model.PacServerSearchInFile;
import com.ibm.pdp.pac.server.result.PacServerSearchInResult;
import com.ibm.pdp.server.common.IPTServerConstants;
import com.ibm.pdp.server.editor.PTRemoteInputFactory;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.texteditor.ITextEditor;

public class PacServerShowDetailsAction extends PTViewAction implements IPTServerConstants
{

	public static final String				copyright	= "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
																+ "5725-H03\n" //$NON-NLS-1$
																+ "(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n" //$NON-NLS-1$
																+ "US Government Users Restricted Rights - Use, duplication or disclosure" //$NON-NLS-1$
																+ " restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String				_ID			= PacServerShowDetailsAction.class.getName() + "_ID"; //$NON-NLS-1$

	private PacServerSearchInFile			_file;
	private PacSearchInDetail				_detail;
	/**
	 * -1 means no offset chosen. It never matches a real key of the detail's offset map.
	 */
	private int								_offset		= -1;

	private IPTStorageEditorInput	_editorInput;

	public PacServerShowDetailsAction(IPTView view)
	{
		super(view);
		setText(PTViewLabel.getString(PTViewLabel._OPEN));
		setToolTipText(getText());
	}

	public void run()
	{
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		IStructuredSelection selection = _view.getStructuredSelection();

		// Multiple or empty selections do nothing apart from setting and then restoring the wait
		// cursor.
		if (selection.size() == 1)
		{
			Object selectedObject = selection.getFirstElement();
			if (selectedObject instanceof PacServerSearchInFile)
			{
				// Choosing the same file again keeps the stored detail and offset, so the editor
				// reselects the last detail range.
				if (getFile() != selectedObject)
				{
					reset();
					_file = (PacServerSearchInFile) selectedObject;
				}
				if (getFile() != null)
				{
					showDetails();
				}
				_view.getTreeViewer().getControl().setFocus();
			}
			else if (selectedObject instanceof PacSearchInDetail)
			{
				PacSearchInDetail detail = (PacSearchInDetail) selectedObject;
				// The first key of the detail's sorted offsets, its lowest start offset, is used.
				// The detail must hold at least one offset.
				int offset = detail.getOffsets().firstKey();

				// The chosen detail and offset are also stored on the result shown in the view,
				// whenever that input is a server search result.
				if (_view.getInput() instanceof PacServerSearchInResult)
				{
					PacServerSearchInResult searchResult = (PacServerSearchInResult) _view.getInput();
					searchResult.setMatchDetail(detail);
					searchResult.setMatchOffset(detail.getOffsets().firstKey());
				}
				run(detail, offset);
			}
		}
		shell.setCursor(null);
	}
	
	public void run(PacSearchInDetail detail, int offset)
	{
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// A detail from a different file clears the cached state, including the editor input,
		// before the new file is stored.
		if (getFile() != detail.getParent())
		{
			reset();
			_file = (PacServerSearchInFile)detail.getParent();
		}
		_detail	= detail;
		_offset	= offset;
		if (getFile() != null)
		{
			showDetails();
		}
		_view.getTreeViewer().getControl().setFocus();
		
		shell.setCursor(null);
	}

	private void showDetails()
	{
		Document	metaDocument	= getFile().getDocument();
		String		streamID		= getFile().getProject().getStreamID();
		String		componentID		= getFile().getProject().getComponentID();

		IWorkbenchWindow	workbench	= PTExplorerPlugin.getActiveWorkbenchWindow();
		String				editorID	= PTExplorerPlugin.getDefault().getEditorID(metaDocument.getType());

		// The editor input is built once per file and reused. If it cannot be built, nothing is
		// opened and no error is shown.
		if (_editorInput == null)
		{
			PTRemoteInputFactory remoteInputFactory = new PTRemoteInputFactory(streamID, componentID, metaDocument);
			_editorInput = remoteInputFactory.getEditorInput(null, new NullProgressMonitor());
			if (_editorInput == null)
			{
				return;
			}
		}
		IWorkbenchPage	page		= workbench.getActivePage();
		IEditorPart		editor		= null;
		try
		{
			boolean	activate	= true;
			// Matching on both input and editor id brings an editor already open on this file to
			// the front instead of opening a second one.
			int		matchFlags	= IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;

			editor = page.openEditor(_editorInput, editorID, activate, matchFlags);

			if (editor instanceof ITextEditor)
			{
				ITextEditor	textEditor	= (ITextEditor)editor;
				// Offsets map each start to an end. For example, the entry 120 to 135 selects 15
				// characters starting at 120.
				if (getDetail() != null && getDetail().getOffsets().containsKey(getOffset()))
				{
					int	beginOffset	= getOffset();
					int	endOffset	= getDetail().getOffsets().get(beginOffset);
					textEditor.selectAndReveal(beginOffset, endOffset - beginOffset);
				}
				else
				{
					// With no usable detail, the highlight range is set to an empty range at 0.
					textEditor.setHighlightRange(0, 0, true);
				}
			}
		}
		catch (Throwable e)
		{
			// Any failure while opening or selecting is passed to the message manager together
			// with the editor, which may still be null.
			PTMessageManager.handleError(editor, e, true);
		}

	}

	private PacServerSearchInFile getFile()
	{
		return _file;
	}

	private PacSearchInDetail getDetail()
	{
		return _detail;
	}

	private int getOffset()
	{
		return _offset;
	}

	/**
	 * Only this method clears the cached editor input, so a new one is built only after the
	 * selected file changes.
	 */
	private void reset()
	{
		_file		= null;
		_detail		= null;
		_offset		= -1;
		_editorInput	= null;
	}
}
