package com.ibm.pdp.mdl.cobol.editor.rdz.page.section;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.cobol.editor.CobolMessage;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.editor.page.section.MicroPatternFragmentSourceSection;
import com.ibm.systemz.cobol.editor.jface.editor.SimpleCobolSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.HorizontalRuler;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CaretEvent;
import org.eclipse.swt.custom.CaretListener;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.editors.text.EditorsUI;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * This class defines the micro pattern fragment COBOL source code page section.
 *
 */
public class MicroPatternFragmentCobolSourceSection extends
                                                  MicroPatternFragmentSourceSection
{

    /**
     * Ruler and viewer column alignment depends on this shared font. Any font change must apply to
     * both.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
                                           + "5725-H03\n" //$NON-NLS-1$
                                           + "(C) Copyright Example Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
                                           + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    // We need to keep a reference on the StyledText at the Viewer.
    private StyledText _parent    = null;

    // UI for information ruler
    private HorizontalRuler _ruler     = null;

    /**
     * Constructor.
     * 
     * @param editorData
     *            The PDT data context in which we are editing the radical object
     */
    public MicroPatternFragmentCobolSourceSection(PTEditorData editorData) {
        super(editorData);
    }

    /**
     * Returns the font ID used by the viewer.
     *
     * @return
     *            The font ID used to display text
     */
    private String getFontID() {
        return "com.ibm.systemz.cobol.editor.jface.editor.cobol.editor.font"; //$NON-NLS-1$
    }
    
    
    /**
     * Overrides the creation of source viewer. Only manages the cobol type of code.
     *
     * @param parent
     *            The parent composite.
     */
	@Override
	protected void createSourceViewer(Composite parent)
    {
    	// check type of code
    	if (!"COBOL".equals( ((MicroPatternCode) _eRadicalObject).getType())){ //$NON-NLS-1$
    		// Only COBOL fragments get the ruler, the COBOL configuration and the caret listener.
    		// Every other code type falls back to the inherited viewer.
    		super.createSourceViewer(parent);
    		return;
    	}

    	// we can manage the code            	
        // create a group
        Group previewGroup = new Group(parent, parent.getStyle());
        previewGroup.setText(CobolMessage._FRAGMENT_COBOL_SOURCE_CODE_EDITOR);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Keeps the group at least 600 pixels wide so the ruler and source lines are not squeezed.
        gridData.minimumWidth = 600;
        previewGroup.setLayoutData(gridData);
        previewGroup.setLayout(new GridLayout(1, true));

        // CREATE A HORIZONTAL RULER
        final ColorManager colorManager = new ColorManager();
        previewGroup.addDisposeListener(new DisposeListener()
        {
            public void widgetDisposed(DisposeEvent e)
            {
                colorManager.dispose();
            }
        });
        // define ruler
        _ruler = new HorizontalRuler(
        		previewGroup,
        		SWT.NONE /*no border */,
        		colorManager);
        String fontID = getFontID();
        // The ruler uses the same font as the text widget, so each ruler column sits over the
        // matching text column.
        _ruler.setFont(JFaceResources.getFont(fontID));
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 40;
        _ruler.setLayoutData(gd);
        // Create the viewer
        _configuration = new SimpleCobolSourceViewerConfiguration(colorManager);
        // set the fixed preprocessor statement region
        ((SimpleCobolSourceViewerConfiguration) _configuration).setFixedPreprocessorStatementRegion(new Region(461, 34));
        
        int style = SWT.V_SCROLL | SWT.WRAP | SWT.MULTI;
        // No vertical or overview ruler is attached. Only the horizontal ruler above shows column
        // positions.
        _sourceViewer = new SourceViewer(previewGroup, null, null, false, style);
        // Editable is set first and then withdrawn below when the editor data is read-only.
        _sourceViewer.setEditable(true);
        // Get the text widget of the viewer
        _parent = _sourceViewer.getTextWidget();
        _parent.setFont(JFaceResources.getFont(fontID));

        // use the editor background color
        Color bgc = colorManager.getColor(PreferenceConverter.getColor(EditorsUI
                .getPreferenceStore(),
                AbstractTextEditor.PREFERENCE_COLOR_BACKGROUND));
        // Takes the background from the text editor preference store so the fragment looks like
        // other text editors.
        _parent.setBackground(bgc);

        // enable or not
        if (!getEditorData().isEditable()) {
            _sourceViewer.setEditable(false);
        }

        // Keeps the ruler aligned with the viewer and updates its caret column.
        _parent.addCaretListener(new CaretListener()
        {
            // Scroll alignment runs before the column update so the ruler is already scrolled when
            // its caret column moves.
            public void caretMoved(CaretEvent caretEvent)
            {
                // Checks first whether both are aligned on the horizontal scroller.
                checkSynch();
                // Get the caret offset.
                int line = _parent.getLineAtOffset( caretEvent.caretOffset);
                int lineOffset = _parent.getOffsetAtLine( line);
                // The column is relative to the start of the caret's line. For example, caret
                // offset 25 on a line starting at offset 20 gives column 5.
                int column = caretEvent.caretOffset - lineOffset;
                // update the viewer ruler
                _ruler.setCaretColumn(column);
             }
        });

        // Adds the contextual menu of the text editor.
        super.createTextEditorMenu( _sourceViewer.getControl());
    	
    }
    
    /**
     * Is called whenever the caret is modified. We use it to check that both styled
     * text are aligned (i.e. same horizontal offset).
     */
    private void checkSynch() {
        // We have to keep them synchronized at the horizontal level.
        if (_parent.getHorizontalPixel() != _ruler.getTextWidget().getHorizontalPixel()) {
            // The ruler follows the viewer's scroll position, never the other way round. It is
            // written only when the two differ.
            _ruler.getTextWidget().setHorizontalPixel(_parent.getHorizontalPixel());
        }
    }
    
}
