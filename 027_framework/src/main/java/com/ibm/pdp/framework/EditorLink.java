package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextChangeListener;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.annotations.PdpUpdateAnnotationAction;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IEditorLink;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.custom.CaretEvent;
import org.eclipse.swt.custom.CaretListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * A class which provides links between a document being edited and a Controller
 * Objects of this class will be notified when modifications are made to the
 * document ( Callback method documentChanged() ), and will also be notified
 * when the TextProcessor has been modified ( Callback method textChanged() )
 **/
public class EditorLink implements IEditorLink, IDocumentListener, ITextChangeListener, CaretListener
{
    /**
     * The associated Controller
     **/
    private Controller             _controler   = null;

    /**
     * The list of IEditor's associated with the Controller Each IEditor
     * represents an Eclipse Editor open on a part of the generated document
     **/
    private List<IEditor>          _editors;
    
    /**
     * The document that we listen too.
     */
    private IDocument              _document;

    /**
     * Indicate if the EditorLink should listen to document events
     * If not, it will ignores all the modifications on the document
     **/
    private boolean                _listensToDocumentEvent   = true;

    /**
     * Indicate if the EditorLink should listen to Text Changed events
     * If not, it will ignores all the text changed events
     **/
    private boolean                _listensToTextChangedEvent = true;

    /**
     * The generated code structure view associated to this Editor Link
     */
    private IGeneratedCodeStructureTreeView _structureView     = null;

    /**
     * Set when the document has changed and the delayed refresh has not run yet
     */
    public static boolean isGSVDirty = false;
    /**
     * Both delays are in milliseconds and static, so they are shared by every EditorLink. A short
     * delay requested for one editor applies to whichever document changes next.
     */
    private static final int DEFAULT_TIMER = 3500;
	private static final int SHORT_TIMER = 325;
	private static int current_timer = DEFAULT_TIMER;
    /**
     * Set the timer at a smaller value for the next delayed refresh only.
     */
    public static void setShortTimer() {
    	// Consumed by the next documentChanged, which then sets the default delay back.
    	current_timer = SHORT_TIMER;
    }
    
    // This timer handles the delayed call to the updateAnnotations method of
    // the EditorLink
    // (which is used to update the PDP annotation in the left margin of the
    // Eclipse Editor), the graying of the generated code and the refresh of the
    // structure view
    class PdpDelayedRefreshTimer implements Runnable
    {
        // declaration part
        private boolean		   isActivated = false;

        private int			 startOffset;
        private int			 stopOffset;
        
        private ITextChangeEvent event;

        // processing methods part
        boolean activate( int milliseconds )
        {
            // Returns whether a refresh was already pending. Each call schedules another run, but
            // run() acts only while isActivated is set. The first run to fire clears it, so any
            // later pending run of the same activation does nothing.
            boolean result = isActivated;
            isActivated  = true;
            // Display.getCurrent() is null off the UI thread, so calling this from another thread
            // fails here.
            Display.getCurrent().timerExec( milliseconds, this );
            return result;
        }

        /**
         * Cancels a pending refresh without unscheduling it: the scheduled run() will find
         * isActivated false and skip. Returns whether a refresh was pending.
         */
        boolean inactivate()
        { boolean result = isActivated;
            isActivated = false;
            return result;
        }

		@Override
		public void run()
        {
            // Skips runs that were cancelled by inactivate() or already served by an earlier run.
            if( isActivated == true ) {
                isActivated = false;
                try {
                    updateAnnotations();
                    for( Iterator<IEditor> editors = _editors.iterator(); editors.hasNext(); )
                        { 
                            IEditor elem = editors.next();
                            // documentChanged always sets both offsets to -1 before activating.
                            elem.grayGeneratedCode( startOffset, stopOffset );
                        }
                    if( _structureView != null ) {
                        _structureView.textChanged( event );
                    }
                } finally {
                	// In finally so the dirty flag is cleared even when a refresh step throws.
                	// Otherwise the structure view would stay marked as waiting forever.
                	isGSVDirty = false;
                }
            }
        }

        // accessors part
        public int getStartOffset()
        { return startOffset;
        }
		public void setStartOffset(int startOffset)
        { this.startOffset = startOffset;
        }
		public int getStopOffset() 
        { return stopOffset;
        }
		public void setStopOffset(int stopOffset)
        { this.stopOffset = stopOffset;
        }
        public void setEvent( ITextChangeEvent anEvent )
        { event = anEvent;
        }
    }

	private PdpDelayedRefreshTimer _pdpDelayedRefreshTimer = null;

    public static final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n(C) Copyright Example Company 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";

    /**
     * Constructor of objects of type EditorLink
     * 
     * @param aControler
     *            The controller that manages the document to be edited
     **/
    public EditorLink( Controller aControler )
    {
        _controler = aControler;
        // Registered for the lifetime of the link. It is removed only when the last editor is
        // removed.
        _controler.getTextProcessor().addTextChangeListener(this);
        _editors   = new ArrayList<IEditor>( );

        /* Instantiation of the class */
        _pdpDelayedRefreshTimer = new PdpDelayedRefreshTimer();
    }

    /**
     * This method is called to add a new Eclipse Editor to the list of already
     * opened Editor
     * 
     * @param editor
     *            The Eclipse Editor that is associated to "this" text type &
     *            pattern type
     **/
    @Override
    public void addEditor( IEditor editor )
    {
        // Only the first editor's document gets the listener and is remembered. Editors added
        // later are not listened to separately, and textChanged writes only into the first editor.
        if( _editors.size( ) == 0 ) {
            _document = editor.getDocument();
        	editor.getDocument( ).addDocumentListener( this );
        }
        _editors.add( editor );
        // Runs on every added editor so the new editor shows current markers at once.
        updateAnnotations( );

        /* If needed, open the appropriate generated structure view */
        tryToOpenGeneratedCodeStructureView();
    }
    
    /**
     * An editor has just been opened or given the focus.
     * @param editor the concerned editor
     */
    @Override
    public void editorIsTakingFocus( IEditor editor ) {
		// Notify the design link that this editor has taken the focus
		((DesignLink)(this._controler.getDesignLink())).newEditorHasTakenFocus(editor);
		
        /* If the structure view is already open, attach it to this editor */
        findGeneratedCodeStructureView();
        // Reattaches the view only when it shows another controller or editor, which avoids a
        // needless reset on each focus change. The mode value 1 is used here and 0 in
        // removeEditor.
        if (_structureView != null && (_structureView.getController() != this._controler || 
        		_structureView.getAssociatedEditor() != editor)) {
        	_structureView.setController(this._controler, editor, 1);
        }
    }
    
    /**
     * Iterator on the opened editors.
     * @return the current iterator on the opened editors.
     */
    @Override
    public Iterator<IEditor> editors()
    { return _editors.iterator();
    }

    /**
     * Opens a PdpGeneratedCodeStructure view,
     * only if it is not already open and if preference for opening says yes.
     */
    private void tryToOpenGeneratedCodeStructureView()
    {   
        /* View already open : no work to do */
        findGeneratedCodeStructureView();
        // findGeneratedCodeStructureView never clears the field, so a view already known counts as
        // open.
        if( _structureView != null )
        { return;
        }
        // The user preference can forbid opening the view. In that case the link works without a
        // structure view.
        if (! PdpFmwkPreferenceTool.isGCSViewToBeOpened()) {
            _structureView = null;
            return;
        }

        /*
         * findView could not find the view Really Open the view
         */
        PlatformUI.getWorkbench().getDisplay().syncExec( new Runnable() {
        	@Override
        	public void run() {
                // Executed through syncExec, so the caller waits until _structureView is assigned.
                // Without an active page the view is not opened.
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow( ).getActivePage( );
                if( page == null )
                {
                    _structureView = null;
                    return;
                }
                
                IViewPart viewPart = null;
                try {
					// VIEW_VISIBLE shows the view without giving it focus, so the editor keeps the
					// caret.
					viewPart = page.showView( GeneratedCodeStructureTreeView.ID , null, IWorkbenchPage.VIEW_VISIBLE );
				} catch (Exception e) {
					Util.rethrow(e);
				}
                // On failure the user gets an error dialog and _structureView keeps its previous
                // value.
                if ((viewPart == null) || ( ! (viewPart instanceof ViewPart) )) {
                	PdpTool.error(
					PlatformUI.getWorkbench().getDisplay().getActiveShell(),
					"Pattern Driven Programming",
					"Problem : Generated Code Structure View could not be opened"
				    );
                } else {
                	_structureView = (IGeneratedCodeStructureTreeView) viewPart;
                }
            }
        });

    }

    /**
     * Method that finds the view if it has already been opened i.e : it is in
     * the current perspective
     **/
    private void findGeneratedCodeStructureView( )
    {
        // Only overwrites the field when the view is found. A closed view is forgotten only
        // through generatedCodeStructureViewDisposed.
        IViewPart viewPart = PdpTool.findView( GeneratedCodeStructureTreeView.ID );
        if( viewPart instanceof IGeneratedCodeStructureTreeView ) {
            _structureView = (IGeneratedCodeStructureTreeView)viewPart;
        }
    }

    @Override
    public IController getController( )
    {
        return _controler;
    }

    /**
     * Get the number of currently open IEditor's
     * 
     * @return The number of currently open IEditor's
     **/
    @Override
    public int numberOfIEditorOpened( )
    {
        return _editors.size( );
    }

    @Override
    public void removeEditor( IEditor editor )
    {
        try {
            // When the last editor goes, both listeners are removed and the controller is
            // disposed. This also happens on the exception path before rethrowing.
            _editors.remove( editor );
            if( _editors.size( ) == 0 ) {
				if( editor != null ) {
                	// The listener was added to the first editor's document. Removing it from the
                	// closing editor's document matches only when they share that document.
                	editor.getDocument( ).removeDocumentListener( this );
				}
                _controler.getTextProcessor().removeTextChangeListener(this);
            }
            if( _structureView != null ) {
                // Mode 0 tells the view that this editor is closing. editor may be null here.
                _structureView.setController(_controler, editor, 0);
            }
            ((DesignLink)(this._controler.getDesignLink())).editorHasJustClosed(editor);
        } catch( Exception e ) {
			((ControllerFactory)ControllerFactory.getInstance()).dispose(_controler);
            Util.rethrow( e );
        }
        if( _editors.size( ) == 0 ) {
            ((ControllerFactory)ControllerFactory.getInstance()).dispose(_controler);
        }
    }
    
    /**
     * Used to remove an Editor which is not closed
     * @param editor the editor
     */
    public void removeEditorInternal( IEditor editor )
    {
        try {
            _editors.remove( editor );
            if( _editors.size( ) == 0 ) {
            	// Unlike removeEditor, there is no null check on editor. The structure view and
            	// the design link are not notified either.
            	editor.getDocument( ).removeDocumentListener( this );
                _controler.getTextProcessor().removeTextChangeListener(this);
            }
        } catch( Exception e ) {
			((ControllerFactory)ControllerFactory.getInstance()).dispose(_controler);
            Util.rethrow( e );
        }
        if( _editors.size( ) == 0 ) {
            ((ControllerFactory)ControllerFactory.getInstance()).dispose(_controler);
        }
    }

    /**
     * Gets notified when the selection has changed This callback method is
     * called, for example, when an item of the Outline (GeneratedCodeStructure
     * View) has been selected, and will therefore select and highlight the
     * corresponding section of of code in the Eclipse Editor
     * 
     * @param event
     *            This event contains all the information regarding this
     *            selected item of the Outline (i.e : characters positions of the
     *            corresponding section of code, etc ...)
     **/
    @Override
    public void selectionChanged( SelectionChangedEvent event )
    {
        // Only the first selected node is used. Its class depends on the engine version, so a node
        // of the other type makes the cast fail.
        IStructuredSelection sel = (IStructuredSelection)event.getSelection( );

        if( !sel.isEmpty() )
        {
            Iterator<?> it = sel.iterator( );
            int start      = 0;
            int stop       = 0;

            // The selected node defines a section of the text; its type
            // depends on the engine version
            if (PdpPlugin.getPdpEngineVersion().equalsIgnoreCase("V1"))
 	       	{
	        	ITextNode node = (ITextNode)it.next( );
	            start = node.beginIndex( );
	            stop  = node.endIndex( );
 	       	}
            else
            {
            	TextNode node = (TextNode)it.next( );
            	  start = node.startIndex( );
            	  stop  = node.stopIndex( );
            }
            if( event.getSource( ) instanceof IGeneratedCodeStructureTreeView )
            {
                /* Select the section in the editor associated with the view */
                IGeneratedCodeStructureTreeView igcstv = (IGeneratedCodeStructureTreeView)event.getSource( );
                IEditor editor = igcstv.getAssociatedEditor( );
                
                // TextSelection takes offset and length: for example, start 10 and stop 25 select
                // 15 characters. Selections from any other source are ignored.
                editor.getSelectionProvider().setSelection( new TextSelection(start,stop-start ) );
            }
        }

    }
    
	/**
	 * Called on a caret move
	 * @param  paramCaretEvent : the caret event
	 */
	@Override
	public void caretMoved( CaretEvent paramCaretEvent )
	{
		// GSV refresh on caret move
		if (_structureView != null) {
			// Caret moves are forwarded only while a structure view is known.
			_structureView.caretMoved(paramCaretEvent);
		}
	}
	
    /**
     * Call back method called before any text is inserted or removed from the
     * document.
     * 
     * @param event
     *            This object encapsulates all the information regarding the
     *            modifications that will be made on the document
     **/
    public void documentAboutToBeChanged( DocumentEvent event )
    {
        // nothing to be done
    }

    /**
     * Callback method called after a text has been inserted or removed. This
     * method takes care of updating the TextProcessor after modifications have been
     * made to the document
     * 
     * @param event
     *            This object encapsulates all the informations regarding the
     *            modifications that have been made on the document
     **/
    public void documentChanged( DocumentEvent event )
    {
        // Set to false while textChanged writes into the document, so that write is not sent back
        // to the TextProcessor.
        if( _listensToDocumentEvent == false )
            { return;
            }
        
        // Marks the structure view as waiting for the delayed refresh
       	isGSVDirty = true;

        // replaceText takes a start and an end, not a length: offset 10 with length 4 gives end
        // 14.
        int    end  = event.getOffset() + event.getLength();
        String text = event.getText();
        // A null text is treated as empty, so the range is only removed.
        if( text == null ) {
            text = "";
        }
        // Stops the TextProcessor's own change event from coming back into textChanged. The flag
        // is restored on both the failure path and the success path.
        _listensToTextChangedEvent = false;
        try {
            _controler.getTextProcessor( ).replaceText( event.getOffset(), end, text );
        } catch( Exception e ) {
            _listensToTextChangedEvent = true;
            Util.rethrow( e );
        }
        _listensToTextChangedEvent = true;

        // Use of the a delayed refresh timer for annotations
        _pdpDelayedRefreshTimer.setStartOffset(-1);
        _pdpDelayedRefreshTimer.setStopOffset(-1);
        _pdpDelayedRefreshTimer.activate(current_timer);
        // The short delay is used for one change only.
        if (current_timer == SHORT_TIMER){
        	current_timer = DEFAULT_TIMER;
        }
    }

    /**
     * Callback method called after an update has been made in the TextProcessor
     * regarding the edited document. This method synchronizes the document and the
	 * TextProcessor.
     * 
     * @param event
     *            This event encapsulates all the informations regarding the
     *            modifications made in the TextProcessor
     **/
    @Override
    public void textChanged( ITextChangeEvent event )
    {
        // Ignores events caused by documentChanged pushing the editor's own edit into the
        // TextProcessor.
        if( _listensToTextChangedEvent == false )
            { return;
            }

        /** Some tracing (if necessary) **/
        String CR = PdpTool.EOL;
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
        if (engineTraceLevel > 0) {
            StringBuffer traceMessage = new StringBuffer();
            traceMessage.append("---------------------------------Enter EditorLink.textChanged(ITextChangeEvent) : ").append(CR)
                    .append("\tevent.idx = ").append(event.idx()).append(CR)
                    .append("\tevent.addedText().length() = ").append(event.addedText().length()).append(CR)
                    .append("\tevent.removedText().length() = ").append(event.removedText().length()).append(CR);
            traceManager.trace(EditorLink.class, "com.ibm.pdp.framework", 1, traceMessage.toString());
        }

        /* Getting the "added" and "removed" texts */
        String addedText    = "";
        String removedText  = "";
        // A missing added or removed text counts as empty.
        if( event.addedText( ) != null )
            { addedText    = event.addedText( ).toString( ); }
        if( event.removedText( ) != null )
            { removedText  = event.removedText( ).toString( ); }

        /* Getting the length of text removed */
        int length = removedText.length( );

        /* synchronizing Editor with the calling TextProcessor */
        if (_editors != null && _editors.size() > 0 )
		{
            // Only the first editor's document is written, which is the one that has the document
            // listener.
            IEditor elem = (_editors.get(0));

            /* The document is modified below with 'replace(...)': the resulting
             * document events must not be sent back to the TextProcessor */
            _listensToDocumentEvent = false;
    		try {
                long startTime = System.currentTimeMillis();
				
                if (engineTraceLevel > 0) {
					int txtProcTextLength = _controler.getTextProcessor().getTextLength();
					int documentLength = elem.getDocument().getLength();
					String syncStatus = "Documents of the Editor and of the TextProcessor HAVE the same length !! (seem synchronized)";
					// The TextProcessor already holds the change and the document does not yet.
					// For example, a 100-character document with 5 added and 2 removed should
					// match a TextProcessor length of 103.
					if (txtProcTextLength != (documentLength + (addedText.length() - removedText.length()))) {
						syncStatus = "Documents of the Editor and of the TextProcessor don't HAVE the same length !! (seem desynchronized)";
   
					}
					StringBuffer traceString = new StringBuffer();
					traceString.append("\tdocument.length() = ").append(elem.getDocument().getLength()).append(CR)
							.append("\tlength of document in TextProcessor = ").append(txtProcTextLength).append(CR)
							.append("\t").append(syncStatus).append(CR)
							.append("\tAbout to execute document.replace().").append(CR);
					traceManager.trace(PdpResourcesMgr.class, "com.ibm.pdp.framework", 1, traceString.toString());
    		 	}

                // Must run while _listensToDocumentEvent is false, or documentChanged would replay
                // this edit into the TextProcessor.
                elem.replace(event.idx(),length,addedText);
                /** after replaced text, mark the resource as modified */
                _controler.setTextProcessorHasBeenModified(true);
                
                long endTime   = System.currentTimeMillis( );
                if (Trace.traceOn) {
                	Trace.outPrintln( "EditorLink.replaceText elapsed : " + (endTime - startTime) );
                }
            } catch( Exception e ) {
                /** restauring state in case of an exception */
                _listensToDocumentEvent = true;
                Util.rethrow( e );
            }
            /** Document events are serviced again */
            _listensToDocumentEvent = true;

            for( int i=0; i < _editors.size( ); i++ )
            {
                elem = (_editors.get(i));
                updateAnnotations( );
                // Uses the same -1 bounds that documentChanged gives the delayed refresh.
                elem.grayGeneratedCode( -1, -1 );
                elem.setDirty(); // When the document or TextProcessor has been modified, the editor should tagged dirty
            }

            // Updated at once here, unlike user edits, which reach the view through the delayed
            // refresh.
            if( _structureView != null ) {
                _structureView.textChanged( event );
            }
        }
    }

    /**
     * This method notifies the Editor that markers and annotations need to be updated.
     **/
    @Override
    public void updateAnnotations( )
    {
		IGeneratedInfo genInfo = _controler.getTextProcessor().getGeneratedInfo();
		// A "Reconcile" property of exactly "false" disables marker updates. Missing generated
		// info or a missing property leaves them on.
		String prop = (genInfo == null) ? null : genInfo.getProperty("Reconcile");
		if((prop != null) && (prop.equals("false"))){
    		return;
    	}
        /** notify the Eclipse Editor that annotations need to be updated **/
        try {
            // Locks only the marker rule of the source file instead of the whole workspace.
            // AVOID_UPDATE batches resource change notifications until the action ends.
            IWorkspaceRunnable action = new PdpUpdateAnnotationAction( _controler );
            IWorkspace workspace      = ResourcesPlugin.getWorkspace();
            IResourceRuleFactory ruleFactory = workspace.getRuleFactory();
            IFile sourceCodeFile  = PdpTool.getFile(_controler.getResourceName());
            ISchedulingRule markerRule = ruleFactory.markerRule(sourceCodeFile);
            workspace.run(action, markerRule, IWorkspace.AVOID_UPDATE, null);
        } catch( Exception e ) {
            Util.rethrow( e );
        }
    }

    /**
     * Callback method called when the Generated Code Structure View has been disposed.
	 * This method forgets the view.
     **/
    public void generatedCodeStructureViewDisposed( )
    {
        // After this, tryToOpenGeneratedCodeStructureView may look for or open the view again.
        _structureView = null;
    }
    
    /**
     * Get the Generated Source Code Window associated to this Edtitor Link
     * @return the associated view
     */
    @Override
    public IGeneratedCodeStructureTreeView getGeneratedCodeStructureView() {
    	return _structureView;
    }
    
    /**
     * We can have many editors which associated to the Controller. In order to connect the
     * listener, we need a document object. The document is the one of the first editor
     * added while no other editor was open.
     * @return the document.
     */
    public IDocument getDocument() {
    	// Null until the first editor is added. It is not cleared when editors are removed.
    	return _document;
    }
    
}
