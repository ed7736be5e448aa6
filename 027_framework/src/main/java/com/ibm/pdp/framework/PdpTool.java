package com.ibm.pdp.framework;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.dialogs.PdpInputDialog;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IEditorLink;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.framework.util.CharsetUtil;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.pdppath.stateid.StateIDUtil;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.DocumentProviderRegistry;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * this class contains miscellaneous convenient methods
 *
 */
public class PdpTool { 

    static final public String copyright = "Licensed Materials - Property of Example Corp.\n" +  //$NON-NLS-1$
            "0000-A00\n" + //$NON-NLS-1$
            "(C) Copyright Example Corp. 2010, 2018.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$


    /** the line separator */
    public static final String EOL = System.getProperty( "line.separator" ); //$NON-NLS-1$
    
    /** carriage return */
    private static final String CR = "\r"; //$NON-NLS-1$
    
    /** Folder delimiter */
    private static final String FOLDER_DELIMITER = "/"; //$NON-NLS-1$
    
    /** Package delimiter */
    private static final String PACKAGE_DELIMITER = "."; //$NON-NLS-1$
    
    /** name of an empty string */
    public static final String  EMPTY_STRING  = ""; //$NON-NLS-1$

    /** the id of the log view */
    private static final String logView_ID = "org.eclipse.pde.runtime.LogView"; //$NON-NLS-1$
    
    /** ID of the problems view */
    private static final String problemsView_ID = "org.eclipse.ui.views.ProblemView"; //$NON-NLS-1$

    /**
     * add PDP RPP folder to a file name<br>
     * this method is to be called on a file name :<br>
     * that starts with a project name (i.e. starts with leading '/')<br>
     * that may not contain a specific RPP folder at the beginning of the path after the project name<br>
     * this method adds the RPP folder contained in the PDP configuration (if there is)
     * 
     * @param logicalName the logical name of the resource represented as (i.e. projet name + file name under project)
     * 
     * @return the logical file name with PDP folder at the beginning (if a PDP root folder is defined)
     */
    public static String addRPPFolderToFileName(final String logicalName) {

        if(logicalName == null) {
            throw new RuntimeException("Invalid file name : null"); //$NON-NLS-1$
        }

        if(logicalName.length() == 0) {
            throw new RuntimeException("Invalid file name. Its length equals zero."); //$NON-NLS-1$
        }

        if(logicalName.charAt(0) != '/') {
            throw new RuntimeException("Invalid file name. It does not start with a '/' : " + logicalName); //$NON-NLS-1$ 
        }

        // The project name runs from index 1 up to the second '/'. "/proj" alone has no second '/'
        // and is rejected.
        final int separatorIndex = logicalName.indexOf( '/', 1 );

        if(separatorIndex == -1) {
            throw new RuntimeException("Invalid file name. It does not contain an Eclipse project : " + logicalName); //$NON-NLS-1$
        }

        final String projectName = logicalName.substring( 1, separatorIndex );

        final String rppFolder = PdpPathService.getRppRootFolder(projectName);

        if( rppFolder == null || rppFolder.length() == 0 ) {
            return logicalName;
        }

        final String fileNameTail = logicalName.substring( separatorIndex + 1 );

        // A name that already carries the RPP folder as its first folder is returned unchanged.
        if(fileNameTail.startsWith( rppFolder + FOLDER_DELIMITER ) || fileNameTail.equals( rppFolder ) ) {
            return logicalName;
        }

        // The capacity is exact: one more '/' plus the folder name. Example: with RPP folder
        // "rpp", "/proj/src/x.cbl" becomes "/proj/rpp/src/x.cbl".
        final int rppFolderLen = rppFolder.length();
        final StringBuilder sb = new StringBuilder( logicalName.length() + rppFolderLen + 1 );
        sb.append( '/' );
        sb.append( projectName );
        sb.append( '/' );
        sb.append( rppFolder );
        sb.append( '/' );
        sb.append( fileNameTail );

        return sb.toString();
    }

    /** title for dialog */
    private static final String DEL_CONFIRM_TITLE = Messages.PdpTool_DEL_CONFIRM_TITLE;

    /** message for dialog */
    private static final String DEL_CONFIRM_MESS  = Messages.PdpTool_DEL_CONFIRM_MESS;

    private static final String _DEL_SELECTED_RESOURCES_CONFIRM_MESS = 
    Messages.PdpTool_DEL_SELECTED_RESOURCES_CONFIRM_MESS;

    /**
     * ask user for deletion of file
     * 
     * @param resourceName name of resource about to be deleted
     * 
     * @return KEY pressed by user
     */
    public static int askUserDeletionConfirmation ( final String resourceName ) {

        // The buttons map to result 0 for Yes and 1 for No. The last argument makes Yes the
        // default button.
        final Shell       shell         = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

        final String[]    array         = new String[] { IDialogConstants.YES_LABEL, 
                IDialogConstants.NO_LABEL };

        final int         dialogImageType = MessageDialog.QUESTION;
        final String      mess          = DEL_CONFIRM_MESS + resourceName;
        final MessageDialog dialog        = new MessageDialog( shell,
                DEL_CONFIRM_TITLE,
                null,
                mess,
                dialogImageType,
                array,
                0 );

        final int         result        = dialog.open();

        return result;
    }

    /**
     * ask user for deletion of file
     * 
     * @return KEY pressed by user
     */
    public static int askUserDeletionConfirmation() {
        final Shell       shell         = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();   
        final String[]    array         = new String[] { IDialogConstants.YES_LABEL, 
                IDialogConstants.NO_LABEL };
        final int         dialogImageType = MessageDialog.QUESTION;
        final String      mess          = _DEL_SELECTED_RESOURCES_CONFIRM_MESS;
        // Same dialog as the single-resource version, with a fixed message for the current
        // selection.
        final MessageDialog dialog        = new MessageDialog( shell,
                DEL_CONFIRM_TITLE,
                null,
                mess,
                dialogImageType,
                array,
                0 );
        return dialog.open();
    }


    /**
     * find the active PDP editor
     * 
     * @return the PDP editor<br>
     *             null if there is none (that is active!)
     */
    public static IEditorPart findActivePdpEditor() {

        final IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if(wbWindow == null) {
            return null;
        }

        final IWorkbenchPage wbPage = wbWindow.getActivePage();

        if(wbPage == null) {
            return null;
        }

        final IEditorPart editor = wbPage.getActiveEditor();

        if( editor != null && editor instanceof IEditor ) {
            return editor;
        } 

        return null;
    }

    /**
     * find an Eclipse editor<br>
     * this method does not prevent from erroneously finding several editors and then,
     * returning the first one<br>
     * that's why Id and not file names are passed in parameters as they are unique
     * 
     * @param id the Eclipse ID of the editor to find
     * 
     * @return the Eclipse editor with the given Id<br>
     *             null if it does not exist
     */
    public static IEditorPart findEditor( final String id ) {      

        // look for the editor
        final IEditorReference[] editorRefs = findAllOpenedEditors();
        final int max = editorRefs.length;

        for( int i = 0; i < max; i++ ) {
            final IEditorReference ref = editorRefs[ i ];
            final String identificator = ref.getId();

            if( identificator != null && identificator.equals( id ) ) {
                // false means the editor is not restored, so an editor that has not been
                // materialized yet yields null.
                return ref.getEditor(false); 
            }

        }
        return null; 
    }

    /**
     * find all opened editors<br>
     * an empty array if there are none
     * 
     * @return all the opened editors
     */
    public static IEditorReference[] findAllOpenedEditors() {      
        final IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if(wbWindow == null) {
            return new IEditorReference[0]; 
        }

        final IWorkbenchPage wbPage = wbWindow.getActivePage();

        if(wbPage != null) {

            final IEditorReference[] editorRefs = wbPage.getEditorReferences();
            return editorRefs;

        } else {

            return new IEditorReference[0];

        }

    }

    /**
     * find all dirty editors<br>
     * an empty array if there are none
     * 
     * @return all the dirty editors
     */
    public static IEditorPart[] findAllDirtyEditors() {
        final IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if(wbWindow == null) {
            return new IEditorPart[0]; 
        }

        final IWorkbenchPage wbPage = wbWindow.getActivePage();

        if(wbPage != null) {

            final IEditorPart[] editorRefs = wbPage.getDirtyEditors();
            return editorRefs;

        } else {

            return new IEditorPart[0];

        }

    }

    /**
     * find all the viewes which are opened<br>
     * an empty array if there are none
     * 
     * @return all the opened views
     */
    public static IViewReference[] findAllOpenedViews() {      
        final IWorkbenchWindow wbWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if(wbWindow == null) {
            return new IViewReference[0]; 
        }

        final IWorkbenchPage wbPage = wbWindow.getActivePage();

        if(wbPage != null) {

            final IViewReference[] viewRefs = wbPage.getViewReferences();
            return viewRefs;

        } else {

            return new IViewReference[0];

        }

    }

    /**
     * find an Eclipse view
     * 
     * @param id the Eclipse ID of the view to find
     * 
     * @return the Eclipse IViewPart with the given Id<br>
     *             null if it does not exist
     */
    public static IViewPart findView( final String id ) {      

        //look for the view
        final IViewReference[] viewRefs = findAllOpenedViews();
        final int max = viewRefs.length;

        for( int i = 0; i < max; i++ ) {
            final IViewReference ref = viewRefs[ i ];
            final String ident = ref.getId();

            if( ident != null && ident.equals( id ) ) {
                // false means the view is not restored, so a view that has not been materialized
                // yet yields null.
                return ref.getView(false); 
            }

        }
        return null; 
    }

    /**
     * find an Eclipse view
     * 
     * @param id the Eclipse ID of the view to find
     * @param secondaryID the secondary Eclipse ID of the view to find
     * @return the Eclipse IViewPart with the given Id<br>
     *             null if it does not exist
     */
    public static IViewPart findView(final String id, final String secondaryID) {
        IViewPart view = null;

        //look for the view
        final IViewReference[] viewRefs = findAllOpenedViews();

        for( int i = 0; i < viewRefs.length; i++ ) {
            final IViewReference ref = viewRefs[ i ];

            // A null secondaryID never matches, because a view without a secondary id is skipped.
            if(ref.getId() != null && ref.getId().equals( id )
                    && ref.getSecondaryId() != null && ref.getSecondaryId().equals( secondaryID )) {

                view = ref.getView(false);
                return view; 
            }

        }
        return view; 
    }

    /** 
     * this method, given an offset in characters, determines the <b>line number</b> and the 
     * <b>column number</b><br>
     * the parameter is an array because there are two (and no other) pieces of information to be passed back
     * to the caller<br>
     * when the offset is before the first line start offset (or there are no line offsets),
     * the return value is {-1, -1}!!
     * @param offsets the start offsets of the lines
     * @param offset the offset in characters
     * 
     * @return a array of size two. [0] = line number. [1] = column number
     */
    public static int[] convertOffsetIntoLineAndColumn(final int[] offsets, final int offset){
        final int[] result = new int[2];

        // Binary search over ascending line start offsets. Every index above sup has a start
        // greater than offset, so when pivot is the last index still in range, the offset lies on
        // pivot's line. Both results are 1-based. Example: offsets {0, 10, 25} and offset 12 give
        // line 2, column 3.
        int inf = 0;
        int sup = offsets.length - 1;

        while( inf <= sup ) {
            final int pivot = ( inf + sup ) / 2;
            final int elem = offsets[ pivot ];
            if( elem < offset ) {
                // The next line's start bounds this line. end is the last offset that still
                // belongs to pivot's line.
                if( pivot + 1 <= sup ) {
                    final int end = offsets[ pivot + 1 ] - 1;
                    if( offset <= end ) {
                        result[ 0 ] = pivot + 1;
                        result[ 1 ] = offset - elem + 1;
                        return result;
                    } else {
                        inf = pivot + 1;
                    }
                } else {
                    // Past the last start kept in range, the column is not bounded by any line
                    // length. An offset beyond the text's end still maps to the last line, with a
                    // large column.
                    result[ 0 ] = pivot + 1;
                    result[ 1 ] = offset - elem + 1;
                    return result;
                }
            } else {
                // This branch is reached only when elem is not below offset, so the test means
                // elem equals offset, which is column 1 of that line.
                if( elem <= offset ) {
                    result[ 0 ] = pivot + 1;
                    result[ 1 ] = offset - elem + 1;
                    return result;
                } else {
                    sup = pivot - 1;
                }
            }
        }
        // This is reached when offsets is empty or offset precedes the first line start, for
        // example offsets {5} and offset 2.
        result[ 0 ] = -1;
        result[ 1 ] = -1;     
        return result;
    }

    /**
     * this method computes and stores the offsets of the beginning of all the lines<br>
     * a line ends with \n or \r. a pair can be \n-\r or \r-\n
     * 
     * @param text the text whose lines start offsets are to be returned
     * 
     * @return all the offsets of the beginning of all the lines
     */
    public static int[] computeLinesStartOffsetsV2( final String text ) {
        // Offset 0 is always present, so even an empty text yields {0}. A break counts "\r\n" and
        // "\n\r" as one delimiter and lone "\r" or "\n" as one each. A delimiter that ends the
        // text adds no start, so a trailing newline does not create an empty last line. Example:
        // "ab\r\ncd\n" gives {0, 4}, and "a\n\nb" gives {0, 2, 3}.
        final List<Integer> linesStartOffsets = new ArrayList<Integer>();
        final int textLength = text.length();
        linesStartOffsets.add( new Integer( 0 ) );

        for(int i = 0; i < textLength; i++){
            final char chr = text.charAt( i );

            if( chr == '\r' ) {

                // The pair's second character is consumed here, so it does not start another empty
                // line.
                if( i + 1 < textLength && text.charAt( i + 1 ) == '\n' ) {
                    //a CRLF sequence has been detected
                    i++;
                }

                // The next line start is recorded only when a character follows the delimiter.
                if( i + 1 < textLength ) {
                    linesStartOffsets.add( new Integer( i + 1 ) );
                }
            } else {
                if( chr == '\n' ) {

                    if( i + 1 < textLength && text.charAt( i + 1 ) == '\r' ) {
                        //a LFCR sequence has been detected
                        i++;
                    }

                    if( i + 1 < textLength ) {
                        linesStartOffsets.add( new Integer( i + 1 ) );
                    }
                }
            }
        }

        final int size = linesStartOffsets.size();
        final int[] offsets = new int[ size ];
        for( int i = 0; i < size; i++ ) {
            offsets[ i ] = linesStartOffsets.get( i ).intValue();
        }

        return offsets;
    }

    /**
     * is reference a generated document (no type, or a cbl, bms or map type)
     * 
     * @param reference the considered reference
     * 
     * @return true if it does otherwise false
     */
    private static boolean isGeneratedDocument(final IReference reference){
        final String type = reference.getType();
        if(type == null){
            return true;
        } else if ("cbl".equalsIgnoreCase( type ) 
                || 
                "bms".equalsIgnoreCase( type )
                ||
                "map".equalsIgnoreCase( type ) ){
            return true;
        } else {
            return false;
        }
    }

    /*
     * compute the logical file name of a reference: project, package folders, name, meta type and type
     */
    public static String computeLogicalFileNameOf(final IReference reference){

        final StringBuilder sb = new StringBuilder();

        // Outside logical package mode, a generated document's name starts with "//" instead of
        // "/". Example: project "P", package "a.b", name "X", meta type "m" and type "cbl" give
        // "//P/a/b/X.m.cbl".
        if(! reference.isLogicalPackageMode()){

            if(isGeneratedDocument(reference)){
                sb.append("/" );
            }

        }

        sb.append( '/' );

        final String projectName = reference.getProject();
        sb.append( projectName);

        sb.append( '/' );
        final String packageName = reference.getPackage().replace( ".", "/" ); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append( packageName);

        sb.append( '/' );

        sb.append( reference.getName() );
        sb.append( '.' );
        // The meta type segment and its '.' are written only when it is non-empty, so "X.cbl" is
        // produced without one.
        if(reference.getMetaType() != null && reference.getMetaType().length() > 0){
            sb.append( reference.getMetaType() );
            sb.append( '.' );
        }
        sb.append( reference.getType() );

        return sb.toString();

    }

    /**
     * determines the line delimiter used in a text
     * 
     * @param txt used to determine delimiter
     * 
     * @return the delimiter
     */
    public static String determineDelimiterOfV2( final CharSequence txt ) {

        return Util.determineDelimiterOfV2( txt );
    }

    /**
     * reads a file and returns the contents between the two parameters<br>
     * if either one or both beginningRow or endRow are inappropriate, like beginningRow not less or egal to endRow<br>
     * then the file is retruend in its entirety with no limited range in effect<br>
     * line numbers go from 1 to N (not from 0 to N-1)
     * 
     * @param filename the name of the file
     * @param beginningRow the beginning of range
     * @param endRow the end of the range
     * 
     * @return the portion within the given range
     */
    public static List<String> readFileContents(final String filename, final int beginningRow, final int endRow) {

        // Rows are 1-based. Example: beginningRow 3 and endRow 5 return lines 3, 4 and 5. A
        // beginningRow of 1 or less starts at the first line.
        final List<String> result = new ArrayList<String>();

        BufferedReader br   = null;
        FileReader     fr   = null;

        try{

            fr = new FileReader( filename );
            br = new BufferedReader( fr ); 

            String line = "";
            int lineCounter = 1;

            line = br.readLine();   //read the first line
            while ( line != null && lineCounter < beginningRow ){
                //advance to the beginningRow line
                line = br.readLine();
                lineCounter++;
            }

            /* determines if endRow should be use to finish reading the file
             * it's used when the its value is not willingly negative
             * or when endRow >= beginningRow 
             * otherwise, the file is read in its entirety
             */
            boolean isEndRowParameterToBeIgnored = false;

            // endRow -1, or any endRow below beginningRow, reads to the end of the file.
            if( endRow == -1 || endRow < beginningRow ){
                //read all the rest of the file
                isEndRowParameterToBeIgnored = true;
            }

            while ( (lineCounter <= endRow || isEndRowParameterToBeIgnored) 
                    &&
                    line != null
                    ){
                result.add( line );
                line = br.readLine();
                lineCounter++;
            }

        } catch(final Exception e){
            // On a read failure the lines gathered so far are returned and no exception reaches
            // the caller.
            Trace.errPrintln( "Problem reading filename : " + filename );
            e.printStackTrace();
        } finally {
            if( fr != null ) {
                try {
                    fr.close();
                } catch( final Exception e ) {
                    e.printStackTrace();
                }
            }
        }

        return result;

    }

    /**
     * read a single file, and return its contents
     * 
     * @param fileName full path to file
     * 
     * @return the contents of the file in a single String
     */
    public static String readFileContents(final String fileName){
        return com.ibm.pdp.mdl.link.design.Util.readFileContentsQuickly(fileName);
    }

    /**
     * get the entirety of the line of input document which is containg the offset given in parameter
     * 
     * @param doc the Eclipse document
     * @param offset the offset
     * 
     * @return the line
     */
    public static String getLine(final IDocument doc, final int offset) {

        // The line is rebuilt in two halves. The part before offset is collected backwards and
        // then reversed, and the part from offset onward runs up to and including its delimiter.
        // Example: in "ab\ncd\r\nef" offset 4 gives "cd\r\n".
        StringBuilder sb = new StringBuilder();
        char ch = ' ';
        int i = 0;

        try {

            for( i = offset - 1; i >= 0; i-- ) {
                ch = doc.getChar( i );

                if(ch == '\r' || ch == '\n') {
                    break;
                }

                sb.append( ch );
            }

            if(i >= 0) {
                i++;
            }

            sb = sb.reverse();
            i = offset;
            final int sup = doc.getLength();

            for( ; i < sup; i++ ) {

                ch = doc.getChar( i );

                if(ch == '\r' || ch == '\n') {
                    break;
                }

                sb.append( ch );
            }

            // i below sup means the loop stopped on a delimiter, which is kept. A "\n" after "\r"
            // is kept too, but "\n\r" keeps only the "\n".
            if(i < sup) {
                sb.append( ch );

                if(ch == '\r') {
                    if(++i < sup) {
                        ch = doc.getChar( i );

                        if(ch == '\n') {
                            sb.append( ch );
                        }
                    }
                }
            }
        } catch( final BadLocationException e ) {
            // On a bad offset the characters gathered so far are returned.
            e.printStackTrace();
        }

        return sb.toString();
    }
    
    /**
     * get the offset of the first matching line terminator.
     * @param text the String for which the line end offset is found 
     * @param offset the offset at which the line end is searched     
     * @return the character offset (inclusive) of the last character of the line
     */
    public static int getLineEndOffset(final CharSequence text, final int offset) {
    	return com.ibm.pdp.mdl.link.design.Util.getLineEndOffset(text, offset);
    }

    /**
     * get the offset of the start of the line
     * @param text the String for which the line start offset is found 
     * @param offset the offset at which the line start is searched
     */
    public static int getLineStartOffset(final CharSequence text, final int offset) {
        return com.ibm.pdp.mdl.link.design.Util.getLineStartOffset(text, offset);
    }

    /**
     * get the rest of the line following the offset
     * 
     * @param doc the document in which extract is to be obtained
     * @param offset starting point of the extraction
     * 
     * @return the extract <strong> containing the character at offset</strong> and all the rest up to the 
     * the first carriage return character
     */
    public static String getPartOfLineStartingAt(final IDocument doc, final int offset) {

        return PdpTool.getPartOfLineStartingAt(doc.get(), offset);
    }


    /**
     * get the rest of the line following the offset
     * 
     * @param doc the document in which extract is to be obtained
     * @param offset starting point of the extraction
     * 
     * @return the extract <strong> containing the character at offset</strong> and all the rest up to the 
     * the first carriage return character
     */
    public static String getPartOfLineStartingAt(final CharSequence doc, final int offset) {

        // The character at offset is included. An offset at or past the end gives "". The
        // delimiter ends the extract and is kept, and a "\r\n" pair is kept whole.
        final StringBuilder sb = new StringBuilder();
        char ch = ' ';

        int i = offset;
        final int sup = doc.length();

        for( ; i < sup; i++ ) {
            ch = doc.charAt( i );

            if(ch == '\r' || ch == '\n') {
                break;
            }

            sb.append( ch );
        }

        if(i < sup) {
            sb.append( ch );

            if(ch == '\r') {
                if(++i < sup) {
                    ch = doc.charAt( i );

                    if(ch == '\n') {
                        sb.append( ch );
                    }
                }
            }
        }


        return sb.toString();
    }


    /**
     * remove the path portion of a file name to only keep, the file name portion (with no path)<br>
     * <b>can return the empty string</b>
     * 
     * @param longFileName
     * 
     * @return the only file name portion of longFileName
     */
    public static String getShortFileNameOf(final String longFileName) {
        if(longFileName == null || longFileName.length() == 0){
            return "";
        }
        
        // Both '/' and '\\' count as separators, and the later one wins. Example: "/p/dir\\x.cbl"
        // gives "x.cbl". A name ending with a separator gives "".
        final int idx1 = longFileName.lastIndexOf( '/' );
        final int idx2 = longFileName.lastIndexOf( '\\' );

        int idx = -1;

        if(idx1 == -1) {
            if(idx2 == -1) {
                return longFileName;
            } else {
                idx = idx2;
            }
        } else {
            if(idx2 == -1) {
                idx = idx1;
            } else {
                idx = Math.max( idx1, idx2 );
            }
        }

        String result = "";

        if((++idx) < longFileName.length()) {
            result = longFileName.substring( idx );
        } else {
            result = "";
        }
        return result;
    }

    /**
     * get the pattern associated to a generated file (if it exists)
     * 
     * @param resourceName name of the file
     * 
     * @return the pattern
     */
    public static IPattern getPatternFor(final String resourceName) {

        final PTTraceManager traceManager = PTTraceManager.getInstance();

        final int engineTraceLevel = traceManager.getTraceLevel( "com.ibm.pdp.framework" );

        if(engineTraceLevel > 0) {
            final String message = "---------------------------------Enter getPatternFor(String resourceName) : " + 
            "\r\tresourceName = " + resourceName;
            traceManager.trace( PdpTool.class, "com.ibm.pdp.framework", 1, message );
        }

        // The "pattern" property of the controller's generated info names the pattern to look up.
        final IController controler = ControllerFactory.getInstance().getController( resourceName );
        final IGeneratedInfo igi = controler.getTextProcessor().getGeneratedInfo();

        final String patternStr = igi.getProperty( "pattern" );

        if(engineTraceLevel > 0) {
            final String message = "\tname of pattern :  "+patternStr;
            traceManager.trace( PdpResourcesMgr.class, "com.ibm.pdp.framework", 1, message );
        }

        return PdpPatternManager.getPdpPattern( patternStr );
    }

    /**
     * get the rest of the line cpreceding the offset<br>
     * the end of the line is excluded
     * 
     * @param doc the document in which extract is to be obtained
     * @param offset starting point of the extraction
     * 
     * @return the extract
     */
    public static String getPartOfLineEndingAt(final IDocument doc, final int offset) {

        return PdpTool.getPartOfLineEndingAt(doc.get(), offset);
    }

    /**
     * get the rest of the line preceding the offset<br>
     * the end of the line is excluded
     * 
     * @param doc the document in which extract is to be obtained
     * @param offset starting point of the extraction
     * 
     * @return the extract
     */
    public static String getPartOfLineEndingAt(final CharSequence doc, final int offset) {

        // The character at offset is excluded, and the scan stops at the previous "\r" or "\n"
        // without keeping it. Offset 0 gives "".
        StringBuilder sb = new StringBuilder();
        char ch = ' ';
        int i = offset - 1;

        for( ; i >= 0; i-- ) {
            ch = doc.charAt( i );

            if(ch == '\r' || ch == '\n') {
                break;
            }

            sb.append( ch );
        }

        if(i >= 0) {
            i++;
        }

        sb = sb.reverse();
        return sb.toString();
    }

    /**
     * retrieve a project from its name
     * 
     * @param projectName 
     * @return the loaded project
     * 
     * @throws CoreException
     */
    public static IProject getProject( final String projectName ) throws CoreException {
        final IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
        final IProject project = myWorkspaceRoot.getProject( projectName );

        // A closed project that exists is opened synchronously. A missing project is returned as a
        // handle that does not exist.
        if(project.exists() && ! project.isOpen() ) {
            project.open( null );
        }

        return project;
    }

    /**
     * show a dialog to choose a file
     * @param project the project contaning the suffix parameter
     * @param suffix extension of file
     */
    public static String selectFileDialog(final String project, final String suffix) {
        final org.eclipse.swt.widgets.Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();  
        final IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final FileDialog fd = new FileDialog( shell );
        final IWorkspaceRoot workspaceRoot = workspace.getRoot();
        final IProject aProject = workspaceRoot.getProject( project );
        final IResource resource = workspaceRoot.findMember( aProject.getFullPath() );
        fd.setFilterPath( resource.getLocation().toOSString());
        // The first filter shows only files with the suffix, and the second shows all files.
        fd.setFilterExtensions(new String [] {"*." + suffix, "*"   });
        fd.open();
        return fd.getFileName();
    }

    /**
     * split a file contents into lines<br>
     * the end of line is the windows delimiter 
     *
     * @param text the text contents
     * 
     * @return the list of lines end with a /r/n sequence
     */
    public static List<String> splitsInLine(final CharSequence text) {
        // The initial capacity is only a size guess of one line per 80 characters. Each returned
        // line keeps its delimiter. "\r\n" and a lone "\n" end a line, and text after the last
        // delimiter becomes the last line.
        final List<String> lines = new ArrayList<String>(text.length()/80);
        final int MAX = 100;
        final int textLength = text.length();
        StringBuilder sb = new StringBuilder(MAX);
        int i = 0;
        while( i < textLength){
            char ch = text.charAt( i );
            if (ch == '\r'){
                sb.append( ch );
                i++;
                if ( i<textLength ){
                    ch = text.charAt( i );
                    if( ch == '\n'){
                        sb.append( ch );
                        lines.add(sb.toString());
                        // Clearing with replace keeps the builder's capacity for the next line.
                        sb = sb.replace( 0, sb.length(), PdpTool.EMPTY_STRING );
                        i++;
                    }
                } else {
                    // A "\r" as the very last character closes the last line with that "\r" kept.
                    lines.add(sb.toString());
                    return lines;
                }
            } else if ( ch == '\n'){
                sb.append( ch );
                lines.add(sb.toString());
                sb = sb.replace( 0, sb.length(), PdpTool.EMPTY_STRING );
                i++;
            } else {
                sb.append( ch );
                i++;
            }

        }
        if( sb.length()>0 ){
            lines.add( sb.toString() );
        }
        return lines;

    }


    /**
     * open an Eclipse editor<br>
     * on a file<br>
     * with a specific IEditor plug-in extension<br>
     * the Eclipse editor is activated or not (a selection parameter is wrong)
     * 
     * @param fileName   the filename (with or without path in eclipse workspace)
     * @param editorId   the Eclipse id of an extension editor
     * @param activate    if true the editor window is on top of the others    
     */
    public static void openEditor(final String fileName, final String editorId, final boolean activate) {

        final IFile file = getFile(fileName);
        openEditor(file, editorId, activate);
    }

    /**
     * open an Eclipse editor<br>
     * on a file<br>
     * with a specific IEditor plug-in extension<br>
     * the Eclipse editor is activated or not (a selection parameter is wrong)
     * 
     * @param file       the file to edit
     * @param editorId   the Eclipse id of an extension editor
     * @param activate    if true the editor window is on top of the others    
     */
    public static void openEditor(final IFile file, final String editorId, final boolean activate) {
        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

        if( window == null ) {
            return;
        }

        final IWorkbenchPage page = window.getActivePage();
        // When an editor on this file is already open, nothing is done and it is not activated.
        final IEditorPart foundEditor = page.findEditor( new FileEditorInput( file ) );

        if( foundEditor == null ) {
            try {
                // The previously active editor is remembered and brought back on top after the new
                // one opens, unless the new one is activated.
                final IEditorPart activeEditor = page.getActiveEditor();
                page.openEditor( new FileEditorInput( file ), editorId, activate );

                //bring to front the formerly active editor
                if( ! activate ) {
                    page.bringToTop( activeEditor );
                }
            } catch( final PartInitException e ) {
                Util.rethrow( e );
            }
        }
    }

    /**
     * Open the visual design editor on a generated reference.
     * @param designId The design identifier.
     * @param contextProject The context project.
     */
    public static void openDesignEditorWithContext(final String designId, final String contextProject) {
        PTEditorService.openEditor(designId,contextProject);
    }

    /**
     * open an Eclipse default editor<br>
     * the Eclipse editor is activated<br>
     * with a file name input (default editor for the file type)
     * 
     * @param fileName   the filename (with or without path in eclipse workspace)
     */
    public static void openDefaultEditorWithFileName(final String fileName){

        final IFile file = getFile(fileName);
        openDefaultEditorWithFile(file);

    }

    /**
     * open an Eclipse default editor<br>
     * the Eclipse editor is activated<br>
     * with a file input (default editor for the file type)
     * 
     * @param file      the file
     */
    public static void openDefaultEditorWithFile(final IFile file) {

        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        final IWorkbenchPage page = window.getActivePage();
        final Shell shell = window.getShell();

        try {

            IDE.openEditor( page, file, true );

        } catch( final PartInitException e ) {

            MessageDialog.openError( shell, 
                    "Editor Opening", //$NON-NLS-1$ 
                    "Editor failed to open. Reason : " + e.getMessage() ); //$NON-NLS-1$

            // The user sees the error first, and it is then rethrown to the caller.
            Util.rethrow( e );
        }
    }

    /**
     * Open the error log view
     * if the trace log view is already opened, it is only brought to top,
     * otherwise, it is opened with a neutral,
     * not active, state
     */
    public static void openErrorLog() {

        // An already open log view only gets focus, and no second instance is opened.
        IViewPart viewPart = findView( logView_ID );

        if( viewPart != null ) {

            viewPart.setFocus();  //bring it to front

            return;
        }

        final IWorkbenchPage page = 
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

        try {

            // VIEW_VISIBLE shows the view without activating it. Failures are printed only when
            // tracing is on.
            viewPart = page.showView( logView_ID, null, IWorkbenchPage.VIEW_VISIBLE );

        } catch( final Exception e ) {

            if(Trace.traceOn) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Prompts a user to enter a value.
     * 
     * @param shell The parent shell
     * @param title The title bar text
     * @param text The prompt text
     * @param initialValue The initial text value
     * @return The user input text or null if the user cancelled the operation.
     */
    public static String promptForValue(final Shell shell, 
            String title, 
            String text, 
            final String initialValue) {

        if( title == null ) {
            title = "";
        }

        if( text == null ) {
            text = "";
        }

        final InputDialog dlg = new InputDialog( shell, title, text, initialValue, null );

        if( dlg.open() != Window.OK ) {
            return null;
        }            

        return dlg.getValue();
    }

    /**
     * Prompts a user to enter a value with validation. Also forces user to type in 
     * uppercase.
     * 
     * @param shell The parent shell
     * @param title The title bar text
     * @param text The prompt text
     * @param initialValue The initial text value
     * @param maxLength Maximum length of input
     * @param validator To validate user input
     * @return The user input text or null if the user cancelled the operation.
     */
    public static String promptForValueWithValidation(final Shell shell,
            String title, 
            String text, 
            final String initialValue,
            final int maxLength,
            final IInputValidator validator) {
        if( title == null ) {
            title = "";
        }

        if( text == null ) {
            text = "";
        }

        final InputDialog dlg = new PdpInputDialog( shell, title, text, initialValue, maxLength, validator );

        if( dlg.open() != Window.OK ) {
            return null;
        }            

        // The entered value is always returned uppercased.
        return dlg.getValue().toUpperCase();
    }

    /**
     * Opens an information dialog.
     * 
     * @param shell The parent shell
     * @param title The title bar text
     * @param text The information text
     */
    public static void information(final Shell shell, 
            String title, 
            String text) {

        if( title == null ) {
            title = "";
        }

        if( text == null ) {
            text = "";
        }

        MessageDialog.openInformation( shell, title, text ); 

    }

    /**
     * Opens a warning dialog.
     * 
     * @param shell The parent shell
     * @param title The title bar text
     * @param text The warning text
     */
    public static void warning( final Shell shell, String title, String text ) {

        if( title == null ) {
            title = "";
        }

        if( text == null ) {
            text = ""; 
        }

        MessageDialog.openWarning( shell, title, text );

    }

    /**
     * Opens an error dialog.
     * 
     * @param shell The parent shell
     * @param title The title bar text
     * @param text The error text
     */
    public static void error( final Shell shell, String title, String text ) {

        if( title == null ) {
            title = "";
        }

        if( text == null ) {
            text = "";
        }

        MessageDialog.openError( shell, title, text );
    }

    /**
     * get project name from a file name<br>
     * the file name should not start with a leading '/'
     * 
     * @param fileName name of the file 
     * 
     * @return name of the project
     */
    public static String getProjectNameFrom(final String fileName) {
        // segment(0) ignores a leading '/', so "/p/x" and "p/x" both give "p". An empty path gives
        // null.
        return new Path(fileName).segment(0);
    }


    /**
     * look recursively for the generated tag corresponding to a source tag name<br>
     * the input parameter is the name of the original source tag not of a tag generated in a plugin extension
     * 
     * @param parent root or a node
     * @param tagName tag name
     * 
     * @return the associated IGeneratedTag
     */
    private static IGeneratedTag findTagInGenInfo(final IGeneratedTag parent, final String tagName){

        if(parent == null) {
            return null;
        }

        if(parent.getName().equalsIgnoreCase( tagName )) {
            return parent;
        }  

        for( final Iterator<IGeneratedTag> sons = parent.sons(); sons.hasNext(); ) {
            final IGeneratedTag aSon = sons.next();
            final IGeneratedTag aTag = PdpTool.findTagInGenInfo( aSon, tagName );
            if(aTag != null) {                         
                return aTag;
            }

        }

        return null;

    }

    /**
     * based on a tag name, return some information about that tag
     * this tag is a source tag (i.e. a tag that is not generated)
     * 
     * @param genInfo generation information
     * @param tagName tag name
     * 
     * @return the information about that particular tag
     */
    public static IGeneratedTag getTagFromTagName(final IGeneratedInfo genInfo, final String tagName){

        if(genInfo == null) {
            return null;
        }

        final IGeneratedTag result = PdpTool.findTagInGenInfo( genInfo.getRootTag(), tagName );

        return result;
    }

    /**
     * get the contents of a file
     * the file exists as a source or as a generated code
     * 
     * @param sourcefile
     * @return string containing contents
     */
    public static String getTextOfExistingGeneratedFile(IFile sourcefile){
        final long startTime = System.currentTimeMillis();
        String newTextToBeRecognized = null;

        // The requested name may differ in case from the file on disk. A case-insensitive match is
        // renamed on disk to an uppercased name with a lowercased extension.
        if(!sourcefile.exists()) {
            /* 
             * look for the file ignoring case; if found, its name is uppercased
             * and the file is refreshed
             */
            final String sourceCodeFileName = sourcefile.getFullPath().toString();
            sourcefile = PdpTool.getFile( sourceCodeFileName, true );

            if( sourcefile.exists() && uppercaseFileNameLastSegment( sourcefile ) ) {

                try {

                    // The rename went through java.io.File, outside the workspace. The handle for
                    // the requested path is taken again and refreshed so the workspace sees the
                    // file under that name.
                    sourcefile = PdpTool.getFile( sourceCodeFileName );
                    sourcefile.refreshLocal( IResource.DEPTH_ZERO, new NullProgressMonitor() );
                } catch( final Exception e ) {
                    Util.rethrow( e );
                }

            }
        }


        /*
         * read through a document provider when the workbench is running,
         * directly from the file system otherwise
         */
        if(sourcefile.exists() ) {

            // Inside the workbench the text is read through a document provider. Outside it, the
            // provider registry is not used and the file is decoded from disk.
            if(PlatformUI.isWorkbenchRunning()) {
                try {
                    final FileEditorInput editorInput =  new FileEditorInput( sourcefile );

                    final IDocumentProvider docProvider = DocumentProviderRegistry.getDefault().getDocumentProvider( editorInput );

                    // connect must come before getDocument, and disconnect releases the provider's
                    // hold on the document.
                    docProvider.connect( editorInput );        

                    final IDocument document = docProvider.getDocument( editorInput );
                    newTextToBeRecognized = document.get();

                    docProvider.disconnect( editorInput );
                } catch( final Exception e ) {
                    Util.rethrow( e );
                }

            } else {
                newTextToBeRecognized = CharsetUtil.readWorkspaceTextFile( sourcefile.getLocation().toOSString() );
            }

        } 

        final long endTime = System.currentTimeMillis();

        if(Trace.traceOn) {
            Trace.outPrintln( "PdpTool.getTextOfExistingGeneratedFile elapsed : " + ( endTime - startTime ) );
        }
        // null when no file exists under the requested name or a case-insensitive variant of it.
        return newTextToBeRecognized;
    }

    /**
     * get the contents of a file
     * the file exists as a source or as a generated code
     * 
     * @param sourceCodeFileName full path to file
     * @return string containing contents
     * 
     */
    public static String getTextOfExistingGeneratedFile(final String sourceCodeFileName){

        final IFile sourcefile = PdpTool.getFile( sourceCodeFileName );

        return getTextOfExistingGeneratedFile(sourcefile);

    }

    /**
     * requests a answer Yes or No
     * 
     * @param shell
     * @param title
     * @param text
     * 
     * @return true if Yes has been pushed
     *             false otherwise
     */
    public static boolean requestsAYesOrNoAnswer(final Shell shell, final String title, final String text) {

        String mytitle = title;
        String myText = text;

        if(mytitle == null)
            mytitle = "";
        if(myText == null)
            myText = "";

        final MessageBox msgBox = new MessageBox( shell, SWT.YES | SWT.NO );

        msgBox.setText( mytitle );
        msgBox.setMessage( myText );

        if(msgBox.open() == SWT.YES){
            return true;
        } else {
            return false;
        }

    }

    /**
     * reverse a list (structured as an iterator)
     * 
     * @param iterator a list (structured as an iterator)
     * 
     * @return the reversed list as an iterator
     */
    public static Iterator<?> reverseIterator(final Iterator<?> iterator) {

        if( iterator == null || ! iterator.hasNext() ) {
            return iterator;
        }

        Object obj = iterator.next();

        if( ! iterator.hasNext() ) {
            return iterator;
        }

        // With two or more elements the source iterator is drained, and a new iterator over a
        // reversed copy is returned. The source cannot be used afterwards.
        final List<Object> tmp = new ArrayList<Object>();
        tmp.add( obj );

        while( iterator.hasNext() ) {
            obj = iterator.next();
            tmp.add( obj );
        }

        final List<Object> result = new ArrayList<Object>();

        for( int i = tmp.size() - 1; i > -1; i-- ) {
            obj = tmp.get( i );
            result.add( obj );
        }

        return result.iterator();

    }

    /**
     * requests an answer OK or Cancel
     * 
     * @param shell
     * @param title
     * @param text
     * 
     * @return true if OK has been pushed
     *             false otherwise
     */
    public static boolean requestsAOKOrCancelAnswer(final Shell shell, final String title, final String text) {

        String mytitle = title;
        String myText = text;

        if(mytitle == null)
            mytitle = "";
        if(myText == null)
            myText = "";

        final MessageBox msgBox = new MessageBox( shell, SWT.OK | SWT.CANCEL | SWT.ICON_WARNING | SWT.APPLICATION_MODAL );

        msgBox.setText( mytitle );
        msgBox.setMessage( myText );

        if(msgBox.open() == SWT.OK){
            return true;
        } else {
            return false;
        }


    }

    /**
     * return Eclipse projects from a given nature only !
     * 
     * @param projectNature a nature like "pdppf.pfdcore.utils.pdpnature"
     *                      if projectNature is null, all projects are returned
     *                      and an empty list of projects if none are found with that nature
     * 
     * @return an array containing all the projects without order !
     */
    public static Object[] getProjects(final String projectNature){

        String nature = projectNature;

        if(projectNature == null){
            nature = "";
        } 

        final IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IWorkspaceRoot root = workspace.getRoot();
        final List<IResource> al = new ArrayList<IResource>();

        try {
            final IResource[] members = root.members();
            for (int i = 0; i < members.length; i++) {
                final IResource aRes = members[i];

                if(aRes instanceof IProject) { 
                    final IProject p = (IProject) aRes;
                    // An empty nature, like null, selects every project.
                    if( nature.equals("")){
                        al.add(aRes);
                    } else if(p.isOpen() && p.getNature( projectNature ) != null){
                        al.add(aRes);
                    }
                }
            }

            return al.toArray();

        } catch (final Exception e) {
            e.printStackTrace();
            return al.toArray();
        }
    }

    /**
     * this method returns all the PDP projects names
     * or any nature project or all projects if no nature is specified in parameter 
     * 
     * @return all the PDP projects names
     */
    public static Object[] getProjectsNames(final String projectNature){

        String nature = projectNature;

        if(projectNature == null){
            nature = "";
        }

        final List<String> al = new ArrayList<String>();

        try {

            final IWorkspace workspace = ResourcesPlugin.getWorkspace();
            final IWorkspaceRoot root = workspace.getRoot();

            final IResource[] members = root.members();
            for (int i = 0; i < members.length; i++) {
                final IResource aRes = members[i];

                if(aRes instanceof IProject) { 
                    final IProject p = (IProject) aRes;
                    // Same selection as getProjects, but names are collected. A closed project
                    // is skipped the same way.
                    if( nature.equals("")){
                        al.add(aRes.getName());
                    } else if(p.isOpen() && p.getNature( projectNature ) != null){
                        al.add(aRes.getName());
                    }
                }
            }

            return al.toArray();

        } catch (final Exception e) {
            e.printStackTrace();
            return al.toArray();
        }
    }

    /**
     * base factory for the PDP framework<br>
     * allocates the engine factory & initialize the extension manager (if not yet done)
     * 
     * @return the engine factory
     */
    public static IEngineFactory getEngineFactory(){
        final IEngineFactory engineFactory = PdpPlugin.getEngineFactory();

        // The extension manager is installed on first use only, and later calls reuse it.
        if(engineFactory.getExtensionManager() == null) {
            engineFactory.setExtensionManager( new ExtensionManager() );
        }

        return  engineFactory;
    }

    /** Obtains the file handle for the specified path
     * @param fileName The path to the file to obtain.
     * @return The file handle
     */
    public static IFile getFile(final String fileName) {
        final Path p = new Path( fileName );
        return getFile(p);
    }

    /**
     * for a file, uppercase its last segment (the extension is lowercased)
     * the segment is supposed to be delimited with the OS file separator
     * 
     * @param inputFile the file in which last segment must be kept uppercase
     * 
     * @return true if and the name is successfully transformed to uppercase<br>
     *             false otherwise
     */
    public static boolean uppercaseFileNameLastSegment(final IFile inputFile){

        // The rename acts on the file system path, so the workspace still holds the old name until
        // it is refreshed. Example: ".../x.Cbl" becomes ".../X.cbl". The extension keeps its dot
        // and is lowercased.
        final File file = inputFile.getLocation().toFile();
        final String chemin = file.getAbsolutePath();

        String separateur = "/";
        // Any backslash in the absolute path selects "\\" as the separator, otherwise "/".
        if(chemin.indexOf( "\\") != -1){
            separateur = "\\";
        }

        final int lastSeparateurIdx = chemin.lastIndexOf(separateur);

        final String prefixe = chemin.substring( 0, lastSeparateurIdx );
        final String dernierSegment = chemin.substring( lastSeparateurIdx + 1 );

        String extension = "";
        final int posDuPoint = dernierSegment.lastIndexOf( '.' );
        if(posDuPoint != -1){
            extension = dernierSegment.substring( posDuPoint ).toLowerCase();
        }

        String name = dernierSegment;

        if(posDuPoint != -1){
            name = dernierSegment.substring( 0, posDuPoint );
        }  

        name = name.toUpperCase();

        final StringBuilder sb = new StringBuilder( chemin.length() );
        sb.append( prefixe );
        sb.append( separateur );
        sb.append( name );

        if(! "".equalsIgnoreCase( extension )){
            sb.append( extension );
        }

        final String newName = sb.toString();

        final File newFile = new File(newName);

        final boolean operationReussie = file.renameTo( newFile );

        // A failed rename is logged and reported as false and never thrown, so callers must check
        // the result.
        if(! operationReussie){

            // Echec de l'operation de renommage
            final String mess = 
                NLS.bind(Messages.PdpTool_RENAME_TO_UPPERCASE_FAILED, chemin);

            final RuntimeException ex =
                new RuntimeException(mess);

            logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", mess, ex);
        }

        return operationReussie;
    }

    /**
     * Obtains the file, optionally ignoring the case of its name
     * 
     * @param fileName The path to the file to obtain. the file name can be lowercase or uppercase
     * @param ignoreCase ignore case of actual name of the file<br>
     *                   if this argument is true, the file name case will be ignored and the
     *                   matching file name could have a different case than this file name parameter
     * 
     * @return The file handle for fileName
     */
    public static IFile getFile(final String fileName, final boolean ignoreCase) {

        if(! ignoreCase) {
            return getFile(fileName);
        } 

        return PdpTool.getFile( new Path( fileName ), ignoreCase );
    }

    /**
     * Obtains the file, optionally ignoring the case of its name<br>
     * the downside is a performance
     * 
     * @param filePath The path to the file to obtain. 
     *                     the file name can be lowercase or uppercase
     * @param ignoreCase ignore case of actual name of the file<br>
     *                   if this argument is true, the file name case will be ignored and the
     *                   matching file name could have a different case than the one provided 
     *                   in the filePath
     * 
     * @return The file handle for fileName; when no member matches, the handle for filePath itself
     */
    public static IFile getFile(final IPath filePath, final boolean ignoreCase) {

        /*
         * this algorithm is not very fast
         */

        final long startTime = System.currentTimeMillis();

        // A single-segment path names a project, which has no folder to list, so only deeper paths
        // are searched by member scan.
        if( ignoreCase && filePath.segmentCount() > 1 ) {

            final IPath directoryPath = filePath.removeLastSegments( 1 );
            IResource[] members = null;

            try {
                // a file at the top of a project is listed from the project itself
                final IContainer      folder    = directoryPath.segmentCount() == 1
                        ? ResourcesPlugin.getWorkspace().getRoot().getProject( directoryPath.segment( 0 ) )
                        : ResourcesPlugin.getWorkspace().getRoot().getFolder( directoryPath );

                // A missing parent folder leaves nothing to match, so the exact-case handle is
                // returned.
                if( ! folder.exists() ) {
                    return PdpTool.getFile( filePath );
                }

                members = folder.members();
            } catch( final Exception e ) {
                Util.rethrow( e );
            }

            IFile result = null;
            final String fileName = filePath.toString();
            final int len = members.length;

            for( int i = 0; i < len; i++ ) {
                final IResource elem = members[ i ];

                if( elem instanceof IFile ) {

                    // The whole path is compared ignoring case and the first match wins. A folder
                    // with many members makes this scan slow.
                    if( elem.getFullPath().toString().equalsIgnoreCase( fileName ) ) {
                        result = (IFile)elem;
                        break;
                    }

                }
            }

            final long endTime = System.currentTimeMillis();

            if(Trace.traceOn) {
                Trace.outPrintln( "PdpTool.getFile(" + filePath.toString() + ", " + ignoreCase + 
                    ") : elapsed = " + (endTime - startTime) );
            }

            if(result != null) {

                return result;

            } 

            // Without a match the exact-case handle is returned, and it may not exist.
            return PdpTool.getFile( filePath );
        }

        return PdpTool.getFile( filePath );
    }

    /**
     * Obtains the file from a path
     * 
     * @param filePath a full path to a file, starting with the project name
     *                     
     * @return The file handle for fileName
     */
    public static IFile getFile(final IPath filePath) {
        IFile file = null;
        try {
            // The workspace root accepts only paths with at least a project and a file segment.
            // Other paths fail here, and the failure is rethrown.
            file = ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
        } catch (final Exception e) {
            if(Trace.traceOn){
                Trace.outPrintln( "PdpTool. Failed to get/allocate file:" + filePath.toString() );
            }
            Util.rethrow( e );           
        }
        return file;
    }

    /**
     * delete a resource on hard disk<br>
     * the name of the resource should be in the logical name format i.e. starting with a project name, etc...
     * 
     * @param fileName the logical name of the resource
     */
    public static void deleteResource(final String fileName){
        IFile file = null;

        try {
            file = PdpTool.getFile(fileName);
            file.delete( true, new NullProgressMonitor() );
        } catch (final Exception e) {
            Util.rethrow( e );
        }


    }

    /**
     * get java system property java.io.tmpdir
     * 
     * @return the temporary directory
     */
    public static String getJavaTmpDir(){
        return System.getProperty( "java.io.tmpdir" );
    }

    /**
     * compares two colors<br>
     * return true if the first color and the second are rigourously equal<br>
     * false otherwise
     * 
     * @param color1 first color
     * @param color2 second color
     * 
     * @return true if the two colors are rigourously equal
     *         false otherwise
     */
    public static boolean areColorsEqual(final RGB color1, final RGB color2){

        // Components are compared exactly, with no tolerance.
        if (color1.blue == color2.blue &&
                color1.green == color2.green &&
                color1.red == color2.red){
            return true;
        }

        return false;

    }

    /**
     * get the absolute location of the Eclipse workspace
     * 
     * @return the absolute location of the workspace
     */
    public static String getWorkspaceLocation() {

        return ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();

    }


    /**
     * count the numbers of occurrences of the "\r\n" sequence <br>
     * at the beginning of a chunk of text (i.e. at its beginning)<br>
     * 
     * @param aText the text which "\r\n"sequence must be counted at its beginning
     * 
     * @return the number of occurrences      
     */
    public static int countCarriageReturnAtBeginningOf(final String aText){
        // lg stops the scan one short of the end, so each pass can read a character and the one
        // after it. Example: "\r\n\r\nx" gives 2, and a string shorter than two characters gives
        // 0.
        int numberOfOcc = 0;
        boolean encore = true;
        final int lg = aText.length() - 1;
        int cpt = 0;

        while(encore && cpt < lg){

            char c = aText.charAt( cpt );
            cpt++;
            char c1 = aText.charAt( cpt );
            if(c == '\r' && c1 == '\n'){
                numberOfOcc++;
                cpt++;
            } else {
                encore = false;
            }

        }

        return numberOfOcc;
    }

    /**
     * count the numbers of occurrences of the "\r\n" sequence <br>
     * at the end of a chunk of text (i.e. at its end)<br>
     * 
     * @param aText the text
     * 
     * @return the number of occurrences      
     */
    public static int countCarriageReturnAtEndOf(final String aText){
        // The scan runs backwards and reads pairs as "\n" preceded by "\r". Example: "ab\r\n"
        // gives 1. cpt never reaches 0 before reading, so charAt(-1) is never called.
        int numberOfOcc = 0;
        boolean encore = true;
        int cpt = aText.length() - 1;

        while(encore && cpt > 0){

            char c = aText.charAt( cpt );
            cpt--;
            char c1 = aText.charAt( cpt );
            if(c == '\n' && c1 == '\r'){
                numberOfOcc++;
                cpt--;
            } else {
                encore = false;
            }
        }

        return numberOfOcc;
    }


    /**
     * does a file exist<br>
     * 
     * @param fileName the relative name (starting with project name and ending with file name) of a file
     * 
     * @return true if and only if a file with the given name exists 
     *             otherwise false is returned
     */
    public static boolean doesFileExist(final String fileName){

        boolean doesExist = false;
        // Get the root of the workspace
        final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

        doesExist = root.exists(new Path(fileName));

        return doesExist;
    }


    /**
     * get the suffix from a file name (i.e. characters just after the dot)
     * 
     * @param fileName the name of the file whose suffix is to be returned
     * 
     * @return the suffix or nothing if there is no dot before the end of file name or just after a directory
     */
    public static String getSuffixFromFileName(final String fileName) {

        // A dot counts only after the last '/'. Example: "/p/a.b/c" gives "", and "/p/x." gives
        // "".
        final int idx1 = fileName.lastIndexOf( '/' );
        final int idx2 = fileName.lastIndexOf( '.' );

        if(idx2 > idx1){
            /* 
             * there is perhaps a suffix ...
             * ... but oh! the suffix might also be missing !
             */
            return fileName.substring( idx2 + 1 );
        } else {
            return "";
        }
    }
    
    /**
     * File String without extension. Could be dot.. inside directories 
     * @param fileNameString A file String Name
     * @return return all the string before the last dot. Typically, the file string name without any extension
     */
    public static String removeExtension(final String fileNameString) {
        // The last dot is taken wherever it is, even inside a folder name. Example: "/p/a.b/c"
        // gives "/p/a".
        if ( fileNameString==null || fileNameString.length()==0 ) return ""; //$NON-NLS-1$
        final int idx = fileNameString.lastIndexOf( '.' );
        if ( idx != -1 ) {
            return fileNameString.substring( 0, idx );
        } else {
            return fileNameString;
        }
    }

    /**
     * replace the suffix, e.g "html" in a file name.<br>
     * Assumption is made that a "." precedes the suffix.
     * 
     * @param fileName the full path name of the file
     * @param newSuffix the new suffix, e.g. "html"
     * 
     * @return the new file name
     */
    public static String replaceSuffixInFileName(final String fileName, 
            final String newSuffix) {


        // The suffix after the last dot is replaced, and the dot is kept. Example: "/p/x.cbl" with
        // "pdp" gives "/p/x.pdp". A name without a dot after its last '/' is returned unchanged,
        // with no dot added.
        final int idx1 = fileName.lastIndexOf( '/' );
        final int idx2 = fileName.lastIndexOf( '.' );

        if(idx2 > idx1){
            /* 
             * there is perhaps a suffix ...
             * ... but oh! the suffix might also be missing !
             */
            return fileName.substring( 0, ( idx2 + 1 ) ) + newSuffix;
        } else {
            return fileName;
        }
    }

    /**
     * method is used to create a selection dialog and return the list of selected object(s)
     * using Eclipse list selection dialog
     *  
     * @param title The title of the selection dialog
     * 
     * @param input A list of objects to select from
     * 
     * @param contentProvider An interface to indicate valid input to the input which should
     *        be an array and should only contain the elements the user should select from.
     *        
     * @param labelProvider An optional label converter for the list of input. 
     *        If no converter is provided, it uses the toString method on each input object.
     *         
     * @param msg The text message in the selection dialog
     * 
     * @return A list of the selected elements
     *           or the empty list otherwise
     */
    public static List<String> createSelectionDialogAndReturnSelectedSubList(
            String title, 
            final List<String> input, 
            IStructuredContentProvider contentProvider, 
            final ILabelProvider labelProvider, 
            String msg){

        final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        final Shell shell = activeWindow.getShell();
        final List<String> listToReturn = new ArrayList<String>();

        if(contentProvider == null) {
            contentProvider = new ArrayContentProvider();
        }

        if((title == null) || (title.length() == 0)) {
            title = "Title";
        }

        if((msg == null) || (msg.length() == 0)) {
            msg = "Should be more of a description here";
        }

        final ListSelectionDialog dialog = new ListSelectionDialog(shell, 
                input.toArray(), 
                contentProvider,
                labelProvider, 
                msg);

        dialog.setTitle( title );
        dialog.open();

        // Only an OK close returns the selection. Cancel returns an empty list.
        if(dialog.getReturnCode() == IDialogConstants.OK_ID){

            for(int i = 0; i < dialog.getResult().length; i++){
                // The cast holds only while input contains Strings and the content provider
                // returns them unchanged.
                final String obj = (String) dialog.getResult()[i];
                listToReturn.add( obj );
            }
        }

        return listToReturn;
    }

    /**
     * is the string given in parameter, numeric
     * 
     * @param s the string to be tested
     * 
     * @return true if the string is only composed of digits,
     *             false otherwise
     */
    public static boolean  isStringNumeric(final String s){

        if(s == null){
            return false;
        }

        final int len = s.length();

        if(len == 0){
            return false;
        }

        for (int i = 0; i < len; i++) {

            // Character.isDigit also accepts non-ASCII Unicode digits. A sign or decimal point
            // makes the result false.
            if (Character.isDigit( s.charAt( i ) ) == false)
                return false;
        }
        return true;

    }

    /**
     * check if a string is null, empty or full of spaces
     * 
     * @param str the string to check
     * 
     * @return true if the string is null or empty or full of spaces
     *             false otherwise
     */
    public static boolean isEmpty(final String str) {

        if(str == null){
            return true;    //empty string
        }

        // The empty string is also reported as empty, since the loop never runs.
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            if(UCharacter.isWhitespace(str.charAt(i)) == false)
                return false;
        }

        return true;
    }

    /**
     * determines if a file is valid, i.e. its name is not empty and it exists in the workspace
     * 
     * @param resourceName the logical name of the resource
     * 
     * @return true if the file name is valid and the file exists
     *         false otherwize
     */
    public static boolean isFileValid(final String resourceName){

        boolean isFileOK = false;

        if(resourceName == null || resourceName.length() == 0){
            return false;
        } 

        try {
            // grab file from its name
            final IFile file = PdpTool.getFile(resourceName);

            // test of existence
            isFileOK = file.exists();

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return isFileOK;
    }

    /**
     * log-error
     * 
     * @param plugin the PDP or the PAC or any other log-able plugin
     * @param pluginID the plugin name in a cleaned up String
     * @param mess the message to be logged
     * @param exc the exception to be logged
     */
    public static void logErr(final Plugin plugin, final String pluginID, 
            final String mess, final Throwable exc) {        
        final Status status = new Status( IStatus.ERROR,
                pluginID,
                0,
                mess,
                exc );
        plugin.getLog().log( status );
    }

    /**
     * log-error
     * 
     * @param plugin the PDP or the PAC or any other log-able plugin
     * @param pluginID the plugin name in a cleaned up String
     * @param mess the message to be logged
     */
    public static void logErr(final Plugin plugin, final String pluginID, final String mess) {        
        final Status status = new Status( IStatus.ERROR,
                pluginID,
                mess);
        plugin.getLog().log( status );
    }

    /**
     * compare dates of two files <br>
     * 
     * @param f1 the name of the first file
     * @param f2 the name of the second file
     * 
     * @return 0 if the file dates are equal
     *         -1 if f1's date is less than f2's date<br>
     *          1 if f1's date is greater than f2's date<br>
     */
    public static int compareFileDates(final String f1, final String f2){

        // Local timestamps of the workspace files are compared, not their contents.
        final long d1 = PdpTool.getFile( f1 ).getLocalTimeStamp();

        final long d2 = PdpTool.getFile( f2 ).getLocalTimeStamp();

        if (d1 == d2){
            return 0;
        } else if (d1 < d2) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * compute the source file location from a source file location<br>
     * the pdpSourceFilelocation is the location to the corresponding pfd file within the workspace,
     * under the pdp-source subfolder of the project to which the source code file belongs to<br>
     * the sourcecodeLocation is the location to the source code within the workspace
     * 
     * @param pdpSourceFilelocation the location to the corresponding pfd file within the workspace
     * .
     * @return sourcecodeLocation Computed location of PFD file.
     */
    public static String computeSourceFileLocationFromPdpFileLocation(final String pdpSourceFilelocation) {
        return PdpPathService.computeSourceFileLocationFromPdpFileLocation(pdpSourceFilelocation);
    }

    /**
     * Computes a  stateId of a file
     * 
     * @param fileName logical name of the file
     * 
     * @return  computed stateId
     */
    public static String computeStateIdOfFile(String fileName) {

        IFile file = PdpTool.getFile( fileName );

        return computeStateIdOfFile(file);
    }
    /**
     * Computes a  stateId of a file from its path
     * 
     * @param filePath path of the file
     * 
     * @return  computed stateId
     */
    public static String computeStateIdOfFile(IPath filePath) {

        IFile file = PdpTool.getFile( filePath );

        return computeStateIdOfFile(file);
    }
    /**
     * Computes a  stateId of a file
     * 
     * @param file File whose stateId is calculated
     * 
     * @return  computed stateId
     */
    public static String computeStateIdOfFile(IFile file) {
        IController controler = ControllerFactory.getInstance().getController(
                file.getFullPath().toString());
        if (controler == null) {
            return ""; //$NON-NLS-1$
        }

        IEditorLink editorLink = controler.getEditorLink();

        String str = null;

        Iterator<IEditor> editors = editorLink.editors();

        // Get text from editor or file and compute stateId
        if (editors.hasNext()) {
            str = editors.next().getDocument().get();
        } else {
            str = StateIDUtil.readFileContentsWithIFile(file);
        }
        return StateIDUtil.computeStateIdOfString(str);
    }

    /**
     * Compute the PDP directory and/or file name from the associated source code.
     * 
     * @param sourceFileLocation The source code location.
     * @return the PDP location.
     */
    public static String computePdpFileLocationFromSourceFileLocation(final String sourceFileLocation){
        return PdpPathService.computePdpFileLocationFromSourceFileLocation(sourceFileLocation);
    }

    /**
     * check if two list are equal <br>
     * equality means the two lists must have the same size and their elements must be equal two by two
     * 
     * @param list1 a list of Strings
     * @param list2 a list of Strings
     * 
     * @return true if list1 is equal to list2 <br>
     *             false otherwise
     */
    public static boolean equal(final List<String> list1, final List<String> list2) {


        final int size1 = list1.size();
        final int size2 = list2.size();

        if(size1 != size2) {
            return false;
        }

        for( int i = 0; i < size1; i++ ) {

            if( ! list1.get( i ).equals( list2.get( i ) ) ) {
                return false;
            }

        }        

        return true;
    }

    /**
     * compare if two list are equal<br>
     * comparison will ignore characters case<br>
     * the two lists are sorted<br>
     * and elements are compared two by two
     * 
     * @param l1 a list of Strings
     * @param l2 a list of Strings
     * 
     * @return true if the two list contains the same elements<br>
     *             false otherwise 
     */
    public static boolean areListsEqual(final List<String> l1, final List<String> l2) {

        final int size = l1.size();

        if(size != l2.size()) {
            return false;
        } 

        // Both argument lists are sorted in place, so callers see their order changed.
        Collections.sort( l1 );
        Collections.sort( l2 );

        for( int i = 0; i < size; i++ ) {
            if( ! l1.get( i ).equalsIgnoreCase( l2.get( i ) ) ) {
                return false;
            }
        }

        return true;
    }

    /**
     * compare if two sets are equal<br>
     * comparison will ignore characters case<br>
     * the two sets are copied into lists which are then compared
     * 
     * @param s1 a set of String
     * @param s2 a set of String
     * 
     * @return true if the two set contains the same elements<br>
     *             false otherwise 
     */
    public static boolean areListsEqual(final Set<String> s1, final Set<String> s2) {

        final int size = s1.size();

        if(size != s2.size()) {
            return false;
        } 

        // The sets are copied into lists so the sorting done by areListsEqual never touches the
        // caller's sets.
        final List<String> l1 = new ArrayList<String>( s1 );
        final List<String> l2 = new ArrayList<String>( s2 );

        return areListsEqual( l1, l2 );
    }

    /**
     * computes the differences between two sorted sets of Strings<br>
     * the two sets contents (not their size) may differ<br>
     * note that the comparison between the two lists is case sensitive
     * that is if two elements of the list differ only
     * by the file name extension, they are considered different
     * 
     * @param oldSet the old SetList
     * @param newset the new SetList
     * @param subtracted the list to be filled with elements in oldList but no longer in newList
     * @param added the list to be filled with the added elements to newList but that were not in oldList
     */
    public static void compares(
            final SortedSet<String> oldSet, 
            final SortedSet<String> newset,
            final List<String> subtracted, 
            final List<String> added) {

        final Iterator<String> oldIterator = oldSet.iterator();
        final Iterator<String> newIterator = newset.iterator();

        // This is a merge walk over two sets that must both iterate in natural String order, since
        // elements are matched with compareTo. cf1 and cf2 mark which side moves forward on the
        // next pass, and null stands for an exhausted side. Example: old {a, c} and new {b, c} put
        // "a" into subtracted and "b" into added, and "c" is matched and skipped. Results are
        // appended, so both output lists are never cleared here.
        boolean cf1 = oldIterator.hasNext();    //advance the first list 
        boolean cf2 = newIterator.hasNext();    //advance the second list

        String elem1 = null;
        String elem2 = null;

        while(cf1 || cf2){

            // Only the side whose flag is set gets a new element. The other side keeps its current
            // element so it can be compared again against the next one.
            if(cf1) {

                // advance the first list is necessary
                if(oldIterator.hasNext()){

                    elem1 = oldIterator.next();

                } else {

                    elem1 = null;

                }

            }

            if(cf2) { 

                // advance the second list is necessary
                if(newIterator.hasNext()){

                    elem2 = newIterator.next();

                } else {

                    elem2 = null;

                }

            }

            // stop the loop if the two list elements are set to null
            // i.e. the two list have reached their end
            if(elem1 == null && elem2 == null) {
                break;
            }

            // Once the old side is exhausted, every remaining new element is an addition. cf1
            // stays false, so elem1 stays null until the loop ends.
            if(elem1 == null) {
                /*
                 * the end of the first list is encountered
                 * what is remaining in the second list is added
                 */
                added.add( elem2 );
                cf2 = true;
                cf1 = false;
                continue;
            }

            if(elem2 == null) {
                /*
                 * the end of the second list is encountered
                 * what is remaining in the first list is subtracted
                 */
                subtracted.add( elem1 );
                cf1 = true;
                cf2 = false;
                continue;
            }

            // This comparison is case sensitive, so "A.cbl" and "a.cbl" count as different
            // elements.
            final int cmp = elem1.compareTo( elem2 );

            if(cmp == 0) {

                // On equal elements both sides move forward and nothing is recorded.
                cf1 = true;         //the elements have the same location
                cf2 = true;
                continue;

            } else if (cmp < 0){

                subtracted.add( elem1 );    /*
                                             * the element is no longer in the second list
                                             */
                cf1 = true;
                cf2 = false;
                continue;

            } else /*cmp > 0*/ {

                added.add( elem2 );         /*
                                             * an element has been added to the second list
                                             */
                cf1 = false;
                cf2 = true;
                continue;

            }

        }

    }

    /**
     * remove PDP RPP folder from a file name
     * 
     * @param physicalName name of file
     * 
     * @return the transformed file name (if string does not contain a PDP folder, then the first string
     *         without any modification is returned instead)
     */
    public static String removeRPPFolderFromFileName(final String physicalName) {

        if(physicalName == null) {
            throw new RuntimeException("Invalid file name : null"); //$NON-NLS-1$
        }

        if(physicalName.length() == 0) {
            throw new RuntimeException("Invalid file name. Its length equals zero."); //$NON-NLS-1$
        }

        if(physicalName.charAt(0) != '/') {
            throw new RuntimeException("Invalid file name. It does not start with a '/' : " + physicalName); //$NON-NLS-1$ 
        }

        // Same validation as addRPPFolderToFileName, so both methods reject the same inputs with
        // the same messages.
        final int separatorIndex = physicalName.indexOf( '/', 1 );

        if(separatorIndex == -1) {
            throw new RuntimeException("Invalid file name. It does not contain an Eclipse project : " + physicalName); //$NON-NLS-1$
        }

        final String projectName = physicalName.substring( 1, separatorIndex );
        final String rppFolder = PdpPathService.getRppRootFolder(projectName);

        if( rppFolder == null || rppFolder.length() == 0 ) {
            return physicalName;
        }

        final String fileNameTail = physicalName.substring( separatorIndex + 1 );

        if(! fileNameTail.startsWith( rppFolder + FOLDER_DELIMITER ) && ! fileNameTail.equals( rppFolder ) ) {
            return physicalName;
        }

        final int len = rppFolder.length();
        // The remainder starts with the '/' that followed the RPP folder, and it replaces the '/'
        // after the project. Example: with RPP folder "rpp", "/proj/rpp/src/x.cbl" becomes
        // "/proj/src/x.cbl". The capacity below is exactly that length.
        final String remainder = fileNameTail.substring( len );
        final StringBuilder sb = new StringBuilder( physicalName.length() - len - 1 );
        sb.append( '/' );
        sb.append( projectName );
        sb.append( remainder );

        return sb.toString();
    }
    /**
     * computes the differences between two lists of Strings<br>
     * a list can be sorted and divided into subparts without loosing the information about each element location
     * comparison is case sensitive
     * 
     * @param oldList the old list
     * @param newList the new list
     * @param subtracted the list with elements in oldList but no longer in newList
     * @param added the list with the added elements to newList but that were not in oldList
     */
    public static void comparesLists(final List<String> oldList,
            final List<String> newList,
            final List<String> subtracted, 
            final List<String> added) {

        // Both caller lists are sorted in place, so the caller sees their order changed. The
        // TreeSet copies drop duplicates, so an element repeated in one list is reported at most
        // once.
        Collections.sort( oldList );
        final SortedSet<String> oldSet = new TreeSet<String>( oldList );
        Collections.sort( newList );
        final SortedSet<String> newSet = new TreeSet<String>( newList );

        PdpTool.compares( oldSet, newSet, subtracted, added );

    }

    /**
     * transform a name-only pattern into a name and extension pattern<br>
     * example, transform * into .* and ? into .
     * @param userPattern only provided a pattern composed only of the name without extension    
     * @return userPattern the resulting file name filter pattern
     */
    public static String transformUserPatternIntoRegex(final String userPattern) {

        // '*' becomes ".*" and '?' becomes ".". Every other character is copied as is, so regex
        // metacharacters in the pattern keep their regex meaning. The trailing ".*" accepts any
        // extension. Example: "AB*?" gives "AB.*..*".
        if(userPattern == null || userPattern.length() == 0){
            return ".*"; //$NON-NLS-1$
        }

        final StringBuilder sb = new StringBuilder(userPattern.length());

        for (int i = 0; i < userPattern.length(); i++) {

            final char ch = userPattern.charAt( i );

            if(ch == '*'){
                sb.append( '.' );
                sb.append( '*' );

            } else if(ch == '?'){
                sb.append( '.' );

            } else {
                sb.append( ch );
            }

        }

        sb.append(".*"); //$NON-NLS-1$

        return sb.toString();
    }

    /**
     * prepend current eclipse workspace absolute location before a relative file name
     * 
     * @param relativeFileName a partial file name starting from its Eclipse project two down its name !
     * 
     * @return a full path name
     */
    public static String computeFullPathNameOf(final String relativeFileName){
        // The workspace location has no trailing '/', so the relative name must start with '/'.
        // Example: "/ws" and "/p/x.cbl" give "/ws/p/x.cbl".
        return PdpTool.getWorkspaceLocation() + relativeFileName;
    }


    /**
     * treatment adapted to this String in order to display it in an 
     * annotation (truncation if too long, removal of a leading \r\n)
     */
    public static String formatStringForAnnotation(final String texte){

        String result;
        result=texte;

        char c1;
        char c2;

        // Long texts are cut to 1996 characters plus "...", so the result is at most 1999
        // characters.
        if (texte.length()>1999){
            result=texte.substring( 0,1996 )+"...";
        }


        if ((result.trim()).length()==0){
            return "";
        }  

        // Only one leading "\r\n" is removed. A text that is only "\r\n" was already returned as
        // "" by the blank test.
        if ( result.length()>2 ) {
            c1=result.charAt( 0 );
            c2 =result.charAt( 1 );
            if ( (c1=='\r')&&(c2=='\n') ) return result.substring( 2 );
        }

        return result;
    }


    /**
     * write the contents of a file<br>
     * file is physically overwritten<br>
     * if the file does not exist it is created
     * 
     * @param contents contents to be written in the file
     * @param fileName name of the file to write contents in
     */
    public static  void writeEclipseFileContents( final String contents, final String fileName ) {

        try {
            final IFile file = PdpTool.getFile( fileName );
            // The bytes are encoded with the file's charset. For a new file, that is the charset
            // its parent would give it.
            final InputStream source = new ByteArrayInputStream( contents.getBytes( file.getCharset() ) );

            if( file.exists() ) {
                // FORCE overwrites the contents even when the workspace is out of sync with the
                // disk.
                file.setContents( source, IResource.FORCE, null );
            } else {
                PdpTool.createParentFolders( file.getParent() );
                file.create( source, IResource.FORCE, null );
            }

        } catch( final CoreException e ) {
            Util.rethrow( e );
        } catch( final UnsupportedEncodingException e ) {
            Util.rethrow( e );
        }

    }

    /**
     * write file contents into a file of the file system,
     * using the platform default charset.
     * 
     * @param contents contents to be written
     * @param fileName full path name of file to write into
     */
    public static void writeFileContents(final String contents, final String fileName) {

        try {

            final File fichier = new File(fileName);

            // FileWriter encodes with the platform default charset and replaces any existing
            // content.
            final FileWriter fw = new FileWriter(fichier);

            try {
                fw.write(contents);
            } finally {
                fw.close();
            }

        } catch (final Exception e) {
            Util.rethrow( e );
        }

    }


    /**
     * Manual check that prints the number of lines found in a sample text with "\r\n" delimiters.
     */
    public static void main(final String args[]){

        final String text = "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms\r\n" + 
        "kdfqsdf mqsjdfmkqsjlksqd jlksq jflksqdjf lksqd jlqjfd\r\n" + 
        "mlkjslkqsfhqldsfhsqfd\r\n" + 
        "qmfkjkjdms";

        System.out.print(splitTextIntoLines(text).size());

    }


    /**
     * create folders if they do not exist.
     * A project must already exist.
     * 
     * @param container the container to create, e.g. src/utl/com/rts
     * 
     * @return true if the folder has been correctly created
     *         false otherwise
     */
    public static boolean createParentFolders(final IContainer container)  {

        // Recursion climbs to the first existing ancestor, and folders are then created from the
        // top down. A missing project cannot be created here, so the result is false.
        final boolean exists = container.exists();

        if(exists) {
            return true;
        }

        if (container instanceof IProject) {
            return false;
        } 

        final boolean ok = PdpTool.createParentFolders(container.getParent());

        if(ok && container instanceof IFolder) {

            try {

                ((IFolder)container).create(true, true, null);
                return true;

            } catch (Exception e) {

                return false;
            }

        } 

        return false;

    }

    /**
     * <b>do not put an interactive function in this method!</b>
     * 
     * @param tagName the name of the tag to check
     * @param model the PAC model or null if the PDP model is involved
     * 
     * @return true if the tag is:
     *             <ul><li>ROOT</li><li>ENVIRONMENTDIV</li><li>DATADIV</li><li>FILESEC</li><li>WORKING-SECTION</li><li>a tag ending with -FN or -BODY when a model is given</li></ul>otherwise return false.
     */
    public static boolean isFilteredTagName(final String tagName, final String model) {

        // Only "ROOT" is matched ignoring case. The other names must match exactly, so "datadiv"
        // is not filtered.
        if(tagName.toUpperCase().equals("ROOT") || // //$NON-NLS-1$
                tagName.equals("ENVIRONMENTDIV") || // //$NON-NLS-1$
                tagName.equals("DATADIV") || // //$NON-NLS-1$
                tagName.equals("FILESEC") || // //$NON-NLS-1$
                tagName.equals("WORKING-SECTION")) { // //$NON-NLS-1$
            return true;
        }

        // Names ending in "-FN" or "-BODY" are filtered only when a model is given.
        if( tagName.endsWith("-FN") ||  //$NON-NLS-1$
                tagName.endsWith("-BODY")){ //$NON-NLS-1$

            if(model == null){
                return false;
            } 

            return true;

        }

        return false;
    }

    /**
     * returns all the PDP files in the Eclipse workspace
     * @param monitor for monitoring interrupts
     * 
     * @return all the files whose extension ends with "pdp"
     *         or an empty list if there are none (or none accessible)
     */
    public static List<IFile> findAllPDPFiles(final IProgressMonitor monitor) {

        final List<IFile> pdpFiles = new ArrayList<IFile>();

        try {

            final IResource[] resources = ResourcesPlugin.getWorkspace().getRoot().members();

            if(resources.length > 0) {
                for( final IResource resource : resources ) {

                    addAllPdpFiles(resource, pdpFiles, monitor);

                    // Cancellation is checked after each top-level resource and at each resource
                    // during the walk. A cancelled run returns the files found so far.
                    if(monitor != null && monitor.isCanceled()) {
                        break;
                    }

                }
            }

        } catch( final CoreException e ) {
            Util.rethrow( e );
        }

        return pdpFiles;
    }

    /**
     * add all the PDP files to a list
     * 
     * @param resource can be a container or a file
     * @param pdpFiles the list to fill
     * @param progress for monitoring possible interruption
     * 
     * @throws CoreException
     */
    private static void addAllPdpFiles(final IResource resource, 
            final List<IFile> pdpFiles, 
            final IProgressMonitor progress) 
    throws CoreException {

        if(progress != null && progress.isCanceled()) {
            return;
        }

        // Containers are walked recursively. Closed projects are skipped because their members
        // cannot be listed.
        if(resource instanceof IContainer) {

            if(resource instanceof IProject) {

                final IProject proj = (IProject)resource;

                if(! proj.isOpen()) {
                    return;
                }

            }

            final IResource[] members = ((IContainer)resource).members();

            for( final IResource aRes : members ) {
                addAllPdpFiles( aRes, pdpFiles, progress );
            }

            return;
        } 

        if(resource instanceof IFile) {

            final IFile file = (IFile)resource;
            final String fileExtension = file.getFileExtension();

            // A suffix test, so any extension ending in "pdp" is collected.
            if(fileExtension != null && fileExtension.endsWith( "pdp" ) ) { //$NON-NLS-1$
                pdpFiles.add( file );
            }            

        }

    }

    /**
     * Reads the entirety of file. This file is unformated and may contain 
     * delimiters that can vary from one line to another 
     * @param filename The name of the file to read
     * @param charset the charset (could be utf-8 with BOM=on or off, iso-8859-1, br530.ddf,...)
     * @return the file content, decoded with the workspace charset
     */
    public static String readFileContents(final String filename, final String charset) {
        try {

            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            final FileInputStream inputStream = new FileInputStream(filename);

            // The file is copied in 32 KB chunks and decoded once with the workspace charset. Any
            // failure is rethrown wrapped in a RuntimeException.
            final byte[] bytes = new byte[32768];

            try {
                for (int count = inputStream.read(bytes, 0, bytes.length); 
                count != -1; 
                count = inputStream.read(bytes, 0, bytes.length)) {
                    outputStream.write(bytes, 0, count);                
                }
            } finally {
                inputStream.close();
            }

            return  outputStream.toString(CharsetUtil.getWorkspaceCharset());    

        } catch (final Exception e){
            throw new RuntimeException(e);
        }
    }   

    /**
     * @return workspace folder path if instance location URL if not null.
     * Otherwise returns 'null' value.
     */
    public static String getWorkspaceFolder(){
        final Location instanceLoc = Platform.getInstanceLocation();
        if(instanceLoc.getURL() == null) {
            return null;
        }
        if ( PdpConstants.IS_WINDOWS_OS ) {
            // On Windows the URL path has a '/' before the drive letter. Example: "/C:/ws/"
            // becomes "C:/ws/".
            return instanceLoc.getURL().getPath().substring(1);
        } else {
            return instanceLoc.getURL().getPath();
        }
    }

    /**
     * Splits text into lines using various delimiters as pacbase ones.
     * 
     * @param text Input text to split
     * 
     * @return a list of [lineNumber = splittedLine]
     */
    public static List<String> splitTextIntoLines(final String text) {
        return Util.splitTextIntoLines(text);
    }
    
    /**
     * Splits text into lines using various delimiters as pacbase ones.
     * 
     * @param text Input text to split
     * 
     * @return the text lines
     */
    public static String[] splitTextIntoArrayLines(final String text) {
        final List<String> result = splitTextIntoLines(text);
        
        return result.toArray(new String[result.size()]);
    }

    /**
     * Get all controllers with generated document designPath from super link reference and with pattern name.
     * 
     * @param designPath the path of design file
     * @param pattern the name object of pattern
     * @return List of IController
     */
    public static List<IController> getControllersFromDesignPath(String designPath, IPattern pattern) {
        
        List<IController> list = new ArrayList<IController>();
        List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(designPath, pattern);
        if(super_refs == null || super_refs.size() == 0){
            return list;
        }
        
        String uri = null;
        
        // Add to controller list
        for (GenerationManager.SuperRef superRef : super_refs) {
            uri  = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
            if (uri == null) {
                continue;
            }
            int idx = uri.lastIndexOf ('.');
            if (idx < 0){
                continue;
            }
            
            // refresh file
            IFile generatedFile = PdpTool.getFile(uri);
            // The file is refreshed first so exists() reflects the disk after generation outside
            // the workspace.
            if (!generatedFile.isSynchronized(IResource.DEPTH_ZERO)){
                try {
                    generatedFile.refreshLocal(IResource.DEPTH_ZERO, null);
                } catch (CoreException e) {
                    Util.rethrow(e);
                }
            }
            if (!generatedFile.exists()) {
                continue;
            }
            // skip generated files whose design file does not exist
            String pdpLocation = computePdpFileLocationFromSourceFileLocation(uri);
            IFile pdpFile = PdpTool.getFile(pdpLocation);
            if (!pdpFile.exists()) {
                continue;
            }
            
            IController controler = ControllerFactory.getInstance().getController(designPath, pattern.getName(), uri);
            list.add(controler);
        }

        return list;
    }

}
