/*
 * Rebuilds the workspace markers of one generated-source file from the current state of the
 * controller's text processor. The constructor captures the resource name, the processor and a
 * snapshot of its text. run first builds the line computer over that snapshot and then calls
 * refreshAnnotations. refreshAnnotations deletes the old markers of the types it is about to
 * write, adds info markers for generated segments the user changed or removed, adds one marker per
 * reported problem, and then lets the registered marker-update extensions add their own. Every
 * marker gets its attributes through formatMarker, which reads the line computer, so run's order
 * matters.
 */
package com.ibm.pdp.framework.annotations;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IMarkerUpdateExtension;
import com.ibm.pdp.framework.pattern.PdpMarkerUpdateExtensionMgr;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.HashedSet;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Action to update annotations
 */
public class PdpUpdateAnnotationAction implements IWorkspaceRunnable{

    
    /**
     * Workspace name of the file; resolved to an IFile each time annotations are refreshed.
     */
    private String _resourceName;
    /**
     * Stays null until run builds it; formatMarker uses it to turn offsets into line numbers.
     */
    private LineNumberComputingTool _lineNumberComputer = null;
    /**
     * Text taken once in the constructor; all marker offsets and line numbers are measured against
     * this snapshot, not a later text.
     */
    private CharSequence _completeText;
    /**
     * Marker type used for a generic problem whose own marker type is null, both when deleting and
     * when creating markers.
     */
    private static final String MACRO_OVERLAPPING_PROBLEM = "com.ibm.pdp.macrooverlapping.marker";
    
    /**
     * OVERRIDE, AND, LINE and DOUBLE are the words errorMessageFor puts between parameters of a
     * macro-overlap message.
     */
    public static final String OVERRIDE = Messages.PacGeneratorLabels_OVERRIDE;
    
    public static final String AND = Messages.PacGeneratorLabels_AND;

    public static final String LINE = Messages.PacGeneratorLabels_LINE;

    public static final String ON_LINE = Messages.PacGeneratorLabels_ON_LINE;

    public static final String DOUBLE = Messages.PacGeneratorLabels_DOUBLE;

    /**
     * Marker type whose message errorMessageFor builds from a numeric code in the third parameter.
     */
    private static final String DBB_GENERATE_PROBLEM = "com.ibm.pdp.pacbase.generate.marker";

    public static final String DBBGeneratorError_REFUSED = Messages
            .DBBGeneratorError_REFUSED;

    public static final String DBBbGeneratorError_1 = Messages
            .DBBGeneratorError_1;

    public static final String DBBGeneratorError_2 = Messages
            .DBBGeneratorError_2;

    public static final String DBBGeneratorError_3 = Messages
            .DBBGeneratorError_3;

    public static final String DBBGeneratorError_4 = Messages
            .DBBGeneratorError_4;

    public static final String DBBGeneratorError_5 = Messages
            .DBBGeneratorError_5;

    public static final String DBBGeneratorError_6 = Messages
            .DBBGeneratorError_6;

    public static final String DBBGeneratorError_7 = Messages
            .DBBGeneratorError_7;

    public static final String DBBGeneratorError_8 = Messages
            .DBBGeneratorError_8;

    public static final String DBBGeneratorError_9 = Messages
            .DBBGeneratorError_9;
    
    public static final String copyright = 
          "Licensed Materials - Property of Example Vendor"
        + "\n5725-H03"
        + "\n(C) Copyright Example Vendor 2010, 2020.   All rights reserved."
        + "\nUS Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted"
        + " by GSA ADP Schedule Contract with Example Vendor.";
    
    /**
     * Gives the pattern that extensions are asked about; refreshAnnotations skips the extension
     * calls when it is null.
     */
    private IController _controler;
    private ITextProcessor _textProcessor;
    

    /**
     * Constructor
     * @param controler controler
     */
    public PdpUpdateAnnotationAction(IController controler){
        // Set up parameters
        _controler = controler;
        _resourceName = controler.getResourceName();
        _textProcessor = controler.getTextProcessor();
        _completeText = controler.getTextProcessor().getText();
        
    }
    
    /**
     * Puts the symbol in front of each piece returned by PdpTool.splitsInLine and adds no
     * separator, so line breaks in the result are only those the pieces keep. The buffer size
     * allows one extra char per line.
     */
    private String addUpdateSymbolToText(char symbol, String text) {
        List<String> lines = PdpTool.splitsInLine(text);
        int size = lines.size();
        StringBuilder sb = new StringBuilder(text.length() + size);
        for (int i = 0; i < size; i++) {
            sb.append(symbol);
            sb.append(lines.get(i));
        }
        return sb.toString();
    }

    /**
     * Call the process content action refresh
     */
    protected void refreshAnnotations(){
        long startTime = System.currentTimeMillis();
        try{

            IFile file = PdpTool.getFile(_resourceName);

            // These two fixed types are cleared on every refresh so a new run does not stack
            // markers on old ones.
            file.deleteMarkers("com.ibm.pdp.reconciliationmarker",false,IResource.DEPTH_INFINITE);
            file.deleteMarkers("com.ibm.pdp.erased_generated_code_marker",false,IResource.DEPTH_INFINITE);

            // First pass over the problems only gathers the marker types to clear; the set keeps
            // each type once however many problems share it, and a null type counts as the
            // macro-overlap type. Markers of a type that no current problem uses are not deleted
            // here.
            Iterator<IProblem> errorMarkers = _textProcessor.problems();

            // Collect the distinct marker types of the generic problems
            Set<String> markersToDelete = new HashedSet<String>();
            while (errorMarkers.hasNext()) {
                IProblem pb = errorMarkers.next();
                if (pb instanceof IGenericProblem) {
                    String markerType = ((IGenericProblem) pb).getMarkerType();
                    if (markerType != null) {
                        markersToDelete.add(markerType);
                    } else {
                        markersToDelete.add(MACRO_OVERLAPPING_PROBLEM);
                    }
                }
            }

            // Delete markers and markers type
            for (String markerType : markersToDelete) {
                file.deleteMarkers(markerType, false, IResource.DEPTH_INFINITE);
            }             

            // Second pass: an info marker is made only for a segment that is modified, neither
            // inserted nor reformatted, whose user text differs from its generated text beyond
            // leading and trailing blanks, and whose formatted generated text is not empty.
            Iterator<ITextSegment> segments = _textProcessor.segments();
                                    
            while (segments.hasNext() ) {                                           
                ITextSegment ts = segments.next();                  
                if (ts.isModified()) {
                    if (!ts.isInserted()) {
                        if (!ts.isReformated()) {
                            String texte = ts.generatedText().toString();
                            String userTexte = ts.toString();
                            if (!userTexte.equals(texte)) {
                                // Texts that differ only in surrounding whitespace give no marker.
                                if ( !texte.trim().equals(userTexte.trim())) {
                                    texte =PdpTool.formatStringForAnnotation(texte);
                                    if (texte.length() > 0) {
                                        int start = ts.beginIndex();
                                        int stop = ts.endIndex();
                                        // The marker shows the generated text, not the user's:
                                        // each line is prefixed with '-' when the segment was
                                        // removed and with '*' otherwise, and both cases use the
                                        // erased-generated-code type.
                                        if (ts.isRemoved()) {
                                            IMarker marker = file.createMarker("com.ibm.pdp.erased_generated_code_marker");
                                            formatInfoMarker(marker,addUpdateSymbolToText('-', texte), start, stop, null);
                                    }
                                    else {
                                            IMarker marker = file.createMarker("com.ibm.pdp.erased_generated_code_marker");
                                            formatInfoMarker(marker,addUpdateSymbolToText('*', texte), start, stop, null);

                                    }
                                }
                                }
                            }
                        }                           
                    }
                }
            
            }
            // A fresh iterator is needed because the first pass used up the previous one.
            errorMarkers = _textProcessor.problems();

            while (errorMarkers.hasNext()) {
                IProblem pb = errorMarkers.next();
                String currentProblemString = pb.message();
                int startIndex = pb.beginIndex();
                int stopIndex = pb.endIndex();
                String id = pb.id();
            
                IMarker marker = null;
                if (pb instanceof IGenericProblem) {                                
                    String markerType = ((IGenericProblem) pb).getMarkerType();
                    if (markerType == null) {
                        markerType = MACRO_OVERLAPPING_PROBLEM;
                    }
                    // Generic problems get their own marker type; any other problem gets a
                    // reconciliation marker.
                    marker = file.createMarker(markerType);
                    // The message is built from the type of the created marker, so a problem with
                    // a null type gets a macro-overlapping message.
                    if (currentProblemString == null
                            || "".equals(currentProblemString)) {
                        currentProblemString = errorMessageFor(markerType,
                                ((IGenericProblem) pb).getParameters());
                    }
                    
                } else {
                    marker = file.createMarker("com.ibm.pdp.reconciliationmarker");
                }
                // Severity is checked in order: error, then warning, and anything else becomes
                // info.
                if (pb.isError()){
                    formatErrorMarker(marker,currentProblemString, startIndex, stopIndex,id);
                }else if (pb.isWarning()) { 
                    formatWarningMarker(marker,currentProblemString, startIndex, stopIndex,id);
                }else{  
                    formatInfoMarker(marker,currentProblemString, startIndex, stopIndex,id);
                }
            }
                
            // call of the technologies extensions.
            if (Trace.traceOn) {
                Trace.outPrintln("PdpUpdateAnnotationAction.refreshAnnotations : Now call of the technologies extensions.");
            }
            // Extensions run after all markers above are written, and each one only when it
            // accepts the controller's pattern for this file.
            List<IMarkerUpdateExtension> markerUpdateExtList
                = PdpMarkerUpdateExtensionMgr.getMarkerUpdateExtensions();
            for(int i = 0; i < markerUpdateExtList.size(); i++){
                IMarkerUpdateExtension aMarkerUpdateExt 
                    = markerUpdateExtList.get(i);
                if (_controler != null) {
                    if(aMarkerUpdateExt.canUpdateMarkers(_controler.getPattern(), file)){
                        aMarkerUpdateExt.updateMarkers(_controler, file);
                    }
                }
            }
                
            
        } catch(Exception e){
            if(Trace.traceOn){
                e.printStackTrace();
            }
            // Any failure is passed on; markers already created in this refresh stay on the file.
            Util.rethrow(e);
            
        }       
        
        long endTime = System.currentTimeMillis();
        if (Trace.traceOn) {
            Trace.outPrintln("PdpUpdateAnnotationAction.refreshAnnotations elapsed : " + (endTime - startTime));
        }
    }
    
    private String errorMessageFor(String markerType, List<String> parameters) {
        StringBuilder sb = new StringBuilder();
        if (MACRO_OVERLAPPING_PROBLEM.equals(markerType)) {
            if (parameters.size() == 2) {
                sb.append(parameters.get(0));
                sb.append(" " +DOUBLE+ " ");
                sb.append(parameters.get(1));
            } else {
                sb.append(parameters.get(0));
                if (parameters.size() == 6) {
                    sb.append(parameters.get(5));
                }
                sb.append(" " +OVERRIDE+ " ");
                sb.append(parameters.get(1));
                sb.append(" " +LINE+ " ");
                sb.append(parameters.get(3));
                sb.append(" " +AND+ " ");
                sb.append(parameters.get(2));
                sb.append(" " +LINE+ " ");
                sb.append(parameters.get(4));
            }
        }
        // Generate problems need at least two parameters and start with "p0 (p1) : ". A code "1"
        // to "9" in p2 appends that message, "6" also adds p3 and the refused text, and an unknown
        // code adds nothing. With only two parameters the refused text is used.
        if (DBB_GENERATE_PROBLEM.equals(markerType)) {
            sb.append(parameters.get(0));
            sb.append(" (");
            sb.append(parameters.get(1));
            sb.append(") : ");
            if (parameters.size() > 2) {
                if ("1".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_1);
                if ("2".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_2);
                if ("3".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_3);
                if ("4".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_4);
                if ("5".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_5);
                if ("6".equals(parameters.get(2))) {
                    sb.append(Messages.DBBGeneratorError_6);
                    sb.append(" ");
                    sb.append(parameters.get(3));
                    sb.append(" ");
                    sb.append(Messages.DBBGeneratorError_REFUSED);
                }
                if ("7".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_7);
                if ("8".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_8);
                if ("9".equals(parameters.get(2)))
                    sb.append(Messages.DBBGeneratorError_9);
            } else {
                sb.append(Messages.DBBGeneratorError_REFUSED);
            }
        }

        return sb.toString();
    }
    
    
    /**
     * 
     * @param marker marker
     * @param message message
     * @param severity severity
     * @param start start
     * @param stop stop
     * @param id id
     */
    protected void formatMarker(IMarker marker, String message, int severity, int start, int stop, String id){
        // If the rest of the start line from start is only whitespace, the start moves past it:
        // with 3 blanks left at offset 20 the marker starts at 23. CHAR_START and the line number
        // use the moved start, while PDP_CHAR_REAL_START keeps the given one.
        try{    
            // line count starts with 0 for Eclipse
            int line = 0;
                
            // determine if start is at line begin, except for blanks
            int startModified = start; // modified start%
            String elem = PdpTool.getPartOfLineStartingAt(_completeText, start);
            boolean isWhiteSpace = true;
            int sup = elem.length();
            for (int i=0; i<sup; i++) {
                if (!UCharacter.isWhitespace(elem.charAt(i))) {
                    isWhiteSpace = false;
                    break;
                }
            }
            if (isWhiteSpace) {
                startModified += sup; 
            }
                
            // always compute line number as to modified start%
            line = _lineNumberComputer.getLineNumberOfOffset(startModified);
            // marker line numbers start at 1
            line++;           
                
            marker.setAttribute(IMarker.SEVERITY,severity);

            marker.setAttribute(IMarker.MESSAGE, message);
            
            marker.setAttribute(IMarker.CHAR_START, startModified);
            
            marker.setAttribute(IMarker.CHAR_END, stop);
                
            // Every marker written here carries the same fixed TEXT value.
            marker.setAttribute(IMarker.TEXT, "com.ibm.pdp.signature");
                                
            marker.setAttribute(IMarker.LINE_NUMBER, line);     
                
            // line number of the end
            int endLine = _lineNumberComputer.getLineNumberOfOffset(stop);
            marker.setAttribute("INFO_BLOCK_END_LINE", endLine+"");
                
            marker.setAttribute("PDP_CHAR_REAL_START", start);

            if (id != null) {
                marker.setAttribute("PDP_MARKER_ID", id);
            }
                
        } catch (Exception e){
            // Errors are only printed, so a marker can keep the attributes set before the failure
            // and the refresh goes on.
            e.printStackTrace();
            Trace.errPrintln("PdpUpdateAnnotationAction.refreshAnnotation");
        }
    }
    
    /**
     * 
     * @param marker marker
     * @param message message
     * @param start start
     * @param stop stop
     * @param id id
     */
    protected void formatWarningMarker(IMarker marker, String message, int start, int stop, String id){
        // The three format methods differ only in the severity they pass to formatMarker.
        formatMarker(marker, message, IMarker.SEVERITY_WARNING, start, stop, id);

    }
    
    /**
     * 
     * @param marker marker
     * @param message message
     * @param start start
     * @param stop stop
     * @param id id
     */
    protected void formatInfoMarker(IMarker marker, String message, int start, int stop, String id) {
        formatMarker(marker, message, IMarker.SEVERITY_INFO, start, stop, id);
    }
    
    /**
     * 
     * @param marker marker
     * @param message message
     * @param start start
     * @param stop stop
     * @param id id
     */
    protected void formatErrorMarker(IMarker marker, String message, int start, int stop, String id){
        formatMarker(marker, message, IMarker.SEVERITY_ERROR, start, stop, id);

    }
    
    
    /**
     * @param monitor the progress monitor
     */
    public void run(IProgressMonitor monitor) 
        throws CoreException {
        // Compute the line positions before refreshing the annotations
        _lineNumberComputer = new LineNumberComputingTool(_completeText);
        
        // The monitor is not used; the line computer has to exist before this call because
        // formatMarker reads it.
        refreshAnnotations();
    
    }   
}
