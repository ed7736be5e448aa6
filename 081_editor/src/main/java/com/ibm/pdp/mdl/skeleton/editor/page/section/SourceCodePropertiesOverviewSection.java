package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.mdl.skeleton.editor.page.SourceCodeDefinitionPage;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Source code file overview properties detail section
 * 
 * 
 */
public class SourceCodePropertiesOverviewSection
    extends PTFlatPageSection
    implements IHyperlinkListener
{
    private Composite _linkComposite;
    
    // Button
    protected Button _pbMore;
    
    /**
     * Constructor
     * 
     * @param editorData : editor data
     */
    public SourceCodePropertiesOverviewSection(PTEditorData editorData)
    {
        // synchronize() runs before the links are built, since createLinksComposite reads the
        // radical object.
        super(editorData);
        synchronize();
        setHeaderText(SkeletonMessage._SOURCE_CODE_EDIT_PROPERTIES_SECTION_HEADER);
        setDescription(SkeletonMessage._SOURCE_CODE_EDIT_PROPERTIES_SECTION_DESCRIPTION);
    }

    /**
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#createClient(org.eclipse.swt.widgets.Composite)
     */
    protected Composite createClient(Composite parent)
    {
       // Create the main composite
        _mainComposite = fWf.createComposite(parent);

        // Define layout for _mainComposite Composite
        GridLayout gridLayout = new GridLayout();
        // Links go in the first column and the More button in the second, on the same row.
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 7;
        gridLayout.horizontalSpacing = 6;
        _mainComposite.setLayout(gridLayout);

        // Create composite related to the source file definition
        createLinksComposite(_mainComposite);
        
        // Create information composite
        createButtonComposite(_mainComposite);
        
        // Paint borders
        fWf.paintBordersFor(_mainComposite);
            
        // Return _mainComposite (the main Composite)
        return _mainComposite;
    }
   
    /**
     * Create button composite
     * 
     * @param container : Composite parent
     */
    private void createButtonComposite(Composite container)
    {
        // Create composite container
        Composite buttonComposite = fWf.createComposite(container);
        // END/END with grab places the button at the bottom right of its cell.
        GridData gridData = new GridData(SWT.END, SWT.END, true, true);
        buttonComposite.setLayoutData(gridData);
        GridLayout gridLayout = new GridLayout();
        buttonComposite.setLayout(gridLayout);
        
        String label;
        // More information button
        label = PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON);
        _pbMore = fWf.createButton(buttonComposite, label, SWT.PUSH);
        addSelectionListener(_pbMore);
    }

    /**
     * Not used by this section
     * 
     * @param updateOperationSection
     */
    public void setLinkListener(IHyperlinkListener updateOperationSection)
    {
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#synchronize()
     */
    public void synchronize()
    {
        super.synchronize();
    }


    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#refresh()
     */
    public void refresh()
    {
        // Nothing is rebuilt before createClient() has created the link composite.
        if (_linkComposite != null)
        {
            // Dispose all sub-composite and refresh the overview section
            Control[] children = _linkComposite.getChildren();
            // Only the children are disposed; the link composite itself is kept and reused.
            for (int i = 0; i < children.length; i++)
            {
                children[i].dispose();
            }
            // _linkComposite is already set, so this call only adds new children and ignores the
            // container argument.
            createLinksComposite(_mainComposite);
            // reflow() resizes the section to fit the new number of links.
            reflow();
        }
    }

    /**
     * Create composite related to the source file definition
     * 
     * @param container : Composite parent
     */
    private void createLinksComposite(Composite container)
    {
        // Create composite container
        if (_linkComposite == null)
        {
            // The composite and its two-column layout are created only once.
            _linkComposite = fWf.createComposite(container);
            GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
            _linkComposite.setLayoutData(gridData);

            // Define layout for _linkComposite Composite
            GridLayout gridLayout = new GridLayout();
            gridLayout.numColumns = 2;
            _linkComposite.setLayout(gridLayout);
        }
        
        // Add existing properties, the sixth link shows "..."
        if (_eRadicalObject instanceof SourceCode)
        {
            // The counter limits the display to five name=value links plus a sixth "..." link. For
            // example, eight properties give five links and "...", and the rest are skipped.
            int i = 0;
            for (Iterator iterator = ((SourceCode) _eRadicalObject).getProperties()
                .iterator(); iterator.hasNext(); )
            {
                SourceProperty sourceProperty = (SourceProperty) iterator.next();
                // The empty label fills the first column, so each link sits in the second.
                fWf.createLabel(_linkComposite, "");

                String substring = sourceProperty.getName() + '=' + sourceProperty.getValue();
                i++;
                // The sixth property is shown as "..." but still supplies that link's tooltip and
                // data.
                if (i > 5)
                {
                    substring = "...";
                }
                LinkLabel _lblLink = fWf.createLinkLabel(_linkComposite, substring);
                fWf.turnIntoHyperlink(_lblLink, this);
                _lblLink.setToolTipText(substring + "\n" + sourceProperty.getDescription());
                _lblLink.setData(sourceProperty);
                // The loop stops after the "..." link, so at most six links are created.
                if (i > 5)
                {
                    break;
                }
            }
        }
        else
        {
            // Add at least one element
            fWf.createLabel(_linkComposite, "");
        }
        
        // layout(true) recomputes positions after children have been added or disposed.
        _linkComposite.layout(true);
    }
    
    /**
     * Called when the mouse enters a link
     * 
     * @param linkLabel : link label
     */
    public void linkEntered(Control linkLabel)
    {
        // Nothing to do
    }
    
    /**
     * Called when the mouse leaves a link
     * 
     * @param linkLabel : link label
     */
    public void linkExited(Control linkLabel)
    {
        // Nothing to do
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection#reselect()
     */
    public void reselect()
    {
        // Nothing to do
    }
    
    /**
     * Handle button selelection
     * 
     * @param e : selection event
     */
    protected void handleButtonSelected(SelectionEvent e)
    {
        if (e.widget == _pbMore)
        {
            PTFlatEditor editor = this.getPage().getEditor();
            editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
        }
    }
    
    /**
     * User click on one property link
     * 
     * @param linkLabelControl : link button clicked
     */
    public void linkActivated(Control linkLabelControl)
    {
        // Every link, including "...", opens the definition page; the clicked property is not
        // used.
        PTFlatEditor editor = this.getPage().getEditor();
        editor.setPage(SourceCodeDefinitionPage._PAGE_ID);
    }
}
