/*
 * Quick fix that deletes blank lines carrying right-margin markers from the open editor. run
 * collects the line numbers of every right-margin marker on the marker's resource, maps each of
 * those lines to a character range in the first editor's text, and passes the ranges to fixLine
 * from the last line upward. fixLine removes a range only when columns 1 to 72 of its line are
 * blank and the kind is _REMOVE_EMPTY_LINES.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.util.Util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;

/**
 * PacbaseMarker Resolution
 */
public class PacRightMarginQuickFix implements IMarkerResolution
{

   
    /*
     * Copyright
     */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2021.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


    /**
     * The only kind this class acts on; any other kind gets a placeholder label, and fixLine then
     * removes nothing.
     */
    public static final int _REMOVE_EMPTY_LINES = 0;

    private int _kind;

    /**
     * Provides the editors whose document run edits; only the first editor is used.
     */
    private IController _controller;

    private String _label;

 

    /**
     * Create a new marker resolution
     * @param kind 
     */
    public PacRightMarginQuickFix(int kind, IController controller) {
        _kind = kind;
        _controller = controller;
        if (_kind == _REMOVE_EMPTY_LINES)
        {
            _label = Messages.REMOVE_EMPTY_LINES;
        }
        else
        {
            _label = "Unknown fix";
        }
    }


    /**
     * {@inheritDoc}
     * @see org.eclipse.ui.IMarkerResolution#getLabel()
     */
    public String getLabel()
    {
        return _label;
    }

    /**
     * {@inheritDoc}
     * @see org.eclipse.ui.IMarkerResolution#run(org.eclipse.core.resources.IMarker)
     */
    public void run(IMarker marker)
    {
        try
        {
            IResource resource = marker.getResource();
            // Depth 0 limits the search to the resource itself; all of its right-margin markers
            // are fixed together, not only the clicked one.
            IMarker[] markers = resource.findMarkers(PacRightMarginMarkerUpdateExtension.RIGHT_MARGIN_PROBLEM_MARKER, false, 0);

            // Prepare lines to fix
            Set<Integer> markerLines = new HashSet<Integer>();
            for (IMarker mark : markers)
            {
                markerLines.add((Integer) mark.getAttribute(IMarker.LINE_NUMBER));
            }

            Iterator<IEditor> iterator = _controller.getEditorLink().editors();
            if (iterator.hasNext())
            {
                IEditor editor = iterator.next();
                String text = editor.getDocument().get();
                int lineStart;
                int lineEnd = 0;
                int line = 0;

                // Fill map of lines to fix
                TreeMap<Integer, Integer[]> markerIndexes = new TreeMap<Integer, Integer[]>();
                lineStart = 0;
                for (int idx = 0; idx < text.length(); idx++)
                {
                    // Lines are counted at each newline, so they match the 1-based LINE_NUMBER set
                    // on the markers; a last line without a newline is never registered.
                    if (text.charAt(idx) == '\n')
                    {
                        lineEnd = idx;
                        line++;
                        if (markerLines.contains(line))
                        {
                            Integer[] indexes = new Integer[] { lineStart, line == 1 ? lineEnd + 1 : lineEnd };
                            markerIndexes.put(line, indexes);
                        }
                        lineStart = lineEnd;
                    }
                }
                // fix lines
                for (Integer markerLine : markerIndexes.descendingKeySet())
                {
                    Integer[] indexes = markerIndexes.get(markerLine);
                    fixLine(editor, text, indexes[0], indexes[1]);
                }
            }
        }
        catch (CoreException e)
        {
            Util.rethrow(e);
        }

    }

    private void fixLine(IEditor editor, String text, int lineStart, int lineEnd)
    {
        String toRemove = "";
        int index = -1;
        // For later lines the 73 characters cover the leading newline plus 72 columns, so only
        // columns 1 to 72 are tested and any margin text is ignored.
        String line = text.substring(lineStart, lineStart + (lineStart == 0 ? 72 : 73)).trim();

        if (line.length() == 0)
        {
            if (_kind == _REMOVE_EMPTY_LINES)
            {
                toRemove = text.substring(lineStart, lineEnd);
                index = lineStart;
            }
        }
        if (index != -1)
        {
            try {
                editor.replace(index,toRemove.length(),"");
            }
            catch (Exception e)    {
                Util.rethrow(e);
            }
        }
    }

}
