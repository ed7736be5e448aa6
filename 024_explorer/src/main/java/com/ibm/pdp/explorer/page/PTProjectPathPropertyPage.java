/*
 * Property page that shows a design-path project node's label and domains in two text fields and
 * lists its required projects in a tree. getProjectNode resolves the node from the page element
 * and caches it once found. The element is either a PTProjectNode itself or an IProject whose
 * nature's design path holds a single obvious node. getProjectLabel, getDomains and
 * getRequiredPaths all read through that method. The text fields must exist before setupData runs,
 * because resolving an IProject makes them read-only. OK writes the field texts back to the node,
 * and the page offers no Default or Apply.
 */
package com.ibm.pdp.explorer.page;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.provider.PTProjectPathContentProvider;
import com.ibm.pdp.explorer.view.provider.PTProjectPathLabelProvider;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Project path property page
 */
public class PTProjectPathPropertyPage extends PropertyPage {

    /** copyright */
    public static final String copyright =

    "Licensed Materials - Property of Acme\n" 
    + "5725-H03\n" 
    + "(C) Copyright Acme Corp. 2010, 2019. " 
    + "  All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure " 
    + "restricted by GSA ADP Schedule Contract with Acme Corp.";

    /** Design path tree viewer */
    private TreeViewer _trvPaths = null;
    
    /** The project */
    private PTProjectNode _projectNode = null;
    
    /** The requires path */
    private List<PTProjectNode> _requiredPaths = null;

    /** Text */
    private Text _txtProjectLabel, _txtDomains;

    /**
     * Constructor
     */
    public PTProjectPathPropertyPage() {
        // Leaves only OK and Cancel, so changes are written solely in performOk.
        noDefaultAndApplyButton();
    }

    /**
     * Create the page contents
     * @param parent the parent
     * @return the page composite
     */
    protected Control createContents(Composite parent) {

        // Composite
        Composite composite = PTWidgetTool.createComposite(parent, 2, false);
        
        // Context help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

        // Lets the page composite grow in both directions so the tree below can take the spare
        // space.
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        composite.setLayoutData(gd);

        // Row 1 - project label
        PTWidgetTool.createLabel(composite, PTPageLabel.getString(PTPageLabel._PROJECT_LABEL));
        _txtProjectLabel = PTWidgetTool.createTextField(composite, false, false);

        // Row 2 - domains
        PTWidgetTool.createLabel(composite, PTPageLabel.getString(PTPageLabel._DOMAINS));
        _txtDomains = PTWidgetTool.createTextField(composite, false, false);
        
        // Create the requires group
        createRequiresGroup(composite);

        // Runs after all widgets exist, because it writes their contents and getProjectNode may
        // mark the text fields read-only.
        setupData();

        return composite;
    }

    /**
     * Return the context ID
     * @return the context ID
     */
    private String getContextId() {
        return "com.ibm.pdp.doc.cshelp.Project_design_path";
    }

    /**
     * Create the requires group
     * @param parent the parent
     */
    private void createRequiresGroup(Composite parent) {

        // Label
        String grpLabel = "";
        grpLabel = PTPageLabel.getString(PTPageLabel._PROJECT_REQUIRED);

        // Group - Required projects
        Group group = PTWidgetTool.createGroup(parent, 2, grpLabel);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Spans both columns so the tree uses the full width under the label and domain rows.
        gridData.horizontalSpan = 2;
        group.setLayoutData(gridData);

        // Tree viewer
        _trvPaths = new TreeViewer(group, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        // Hash lookup makes the viewer map elements to tree items through equals and hashCode in a
        // table.
        _trvPaths.setUseHashlookup(true);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // A 100-pixel preferred height gives the tree a starting size, while FILL lets it grow.
        gridData.heightHint = 100;
        _trvPaths.getControl().setLayoutData(gridData);
        _trvPaths.setContentProvider(new PTProjectPathContentProvider());
        _trvPaths.setLabelProvider(new PTProjectPathLabelProvider());
    }

    /**
     * Initialize the fields
     */
    private void setupData() {
        _txtProjectLabel.setText(getProjectLabel());
        _txtDomains.setText(getDomains());
        // The input is the cached list of required nodes, and expandAll opens every level the
        // content provider reports.
        _trvPaths.setInput(getRequiredPaths());
        _trvPaths.expandAll();
    }

    /**
     * {@inheritDoc}
     */
    public boolean performOk() {
        Shell shell = this.getShell();
        
        // Busy cursor
        Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);
        // A wait cursor shows during the update; it is reset to null before being disposed, so the
        // shell is never left holding a disposed cursor.
        shell.setCursor(waitCursor);
        
        // Get project
        PTProjectNode projectNode = getProjectNode();
        // When no node resolves, nothing is written, yet OK still succeeds.
        if (projectNode != null) {
            // Modify the label and the domains
            projectNode.setLabel(_txtProjectLabel.getText(), true);
            projectNode.setDomains(_txtDomains.getText());
        }
        
        // Free mouse cursor.
        shell.setCursor(null);
        waitCursor.dispose();
        
        // Always true, so the dialog is allowed to close.
        return true;
    }
    
    /**
     * Get the project node
     * @return the project node or null
     */
    private PTProjectNode getProjectNode () {
        // The result is cached only when a node is found; a null result is worked out again on
        // each call.
        if (_projectNode == null) {
            IAdaptable adaptable = getElement();
            if (adaptable instanceof IProject) {
                IProject project = (IProject)adaptable;
                // if we selected a project we get the unique root project node (tree organization) or the unique project node of the unique layer (layer organization)
                PTNature nature = PTNature.getNature(project.getName());
                if (nature != null) {
                    PTDesignPath designPath = nature.getDesignPath();
                    // For tree organisation, take the first root node if there is one. For layer
                    // organisation, a node is taken only when there is exactly one layer holding
                    // exactly one node. For example, one layer with two nodes leaves the result
                    // null.
                    if (designPath.getOrganization().equals("tree")) {
                        if (designPath.getRootNodes().size() > 0) {
                            _projectNode = designPath.getRootNodes().get(0);
                        }
                    } 
                    else if (designPath.getOrganization().equals("layer") &&
                            designPath.getLayers().size() == 1) {
                        PTLayer layer = designPath.getLayers().get(0);
                        if (layer.getProjectNodes().size() == 1) {
                            _projectNode = layer.getProjectNodes().get(0);
                        }
                        
                    }
                } 
                // The fields become read-only for any IProject element, even when a node was
                // found, so editing is possible only when a PTProjectNode itself is the element.
                _txtProjectLabel.setEditable(false);
                _txtDomains.setEditable(false);
            }
            else if (adaptable instanceof PTProjectNode) {
                // we selected directly a project node
                _projectNode = (PTProjectNode)adaptable;
            }
        }
        return _projectNode;
    }
    
    /**
     * Get the domains
     * @return the domains
     */
    private String getDomains() {
        // Defaults to an empty string when no node resolves.
        String domains = "";
        PTProjectNode projectNode = getProjectNode();
        if (projectNode != null) {
            domains = projectNode.getDomains();
        }
        return domains;
    }
    
    /**
     * Get the label
     * @return the label
     */
    private String getProjectLabel() {
        String projectLabel = "";
        PTProjectNode projectNode = getProjectNode();
        if (projectNode != null) {
            projectLabel = projectNode.getLabel();
        }
        return projectLabel;
    }
    
    /**
     * Get the required paths
     * @return the required paths
     */
    private List<PTProjectNode> getRequiredPaths() {
        // Built once. Each required name is wrapped in a new PTProjectNode with a null second
        // argument, used here only as tree input. The list stays empty when no node resolves.
        if (_requiredPaths == null) {
            // get the required project pathes
            _requiredPaths = new ArrayList<PTProjectNode>();
            PTProjectNode projectNode = getProjectNode();
            if (projectNode != null) {
                for (String require : projectNode.getRequires()) {
                    PTProjectNode requiredNode = new PTProjectNode(require, null);
                    _requiredPaths.add(requiredNode);
                }
            }
        }
        return _requiredPaths;
    }
}
