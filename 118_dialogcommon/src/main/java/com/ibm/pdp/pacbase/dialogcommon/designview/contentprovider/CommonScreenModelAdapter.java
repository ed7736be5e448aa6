/*
 * Builds design-view trees for screens and dialogs. buildTreeForPacScreen and
 * buildTreeForPacDialog create a root node. When a generation header exists, they follow it to a
 * referenced entity shown under a derives-from node. They then attach attributes, common area, C&S
 * lines, W lines, macros, library and keywords. CE lines are walked in list order under a map
 * node, where category lines switch the parent of later lines, and fields, labels and complements
 * recurse into data elements and called screens. C&S lines are sorted into header, iteration and
 * footer groups, and buildTreeFor fills a C&S line's node by its runtime type, passing other
 * objects to the superclass.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.DVConstants;
import com.ibm.pdp.pacbase.designview.contentprovider.CommonBatchDialogModelAdapter;
import com.ibm.pdp.pacbase.designview.contentprovider.PacDesignViewUtil;
import com.ibm.pdp.pacbase.designview.labelprovider.ModelLabelProvider;
import com.ibm.pdp.pacbase.dialogcommon.designview.actions.GuiDialogDeleteAction;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.events.KeyEvent;

public abstract class CommonScreenModelAdapter extends CommonBatchDialogModelAdapter {

    /**
     * Fixed localized label given to every field complement node instead of a name from the model.
     */
    protected static final String COMPLEMENT = Messages.CommonScreenModelAdapter_COMPLEMENT;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    
    /**
	 * Constructor
	 * @param labelProvider
	 */
	public CommonScreenModelAdapter(ModelLabelProvider labelProvider) {
		super(labelProvider);
	}
	
	/**
	 * Process calls to GUI Dialogs
	 */
	protected void processScreenCall(PacAbstractDialog dialog, IDesignViewNode parent) {
	    // Adds one node named after the dialog with no attributes or children, so a called screen
	    // appears only as a reference.
	    createNode(dialog.getName(), dialog, parent, true);	
	}
	
	/**
	 * process CELine complements
	 */
	protected void processCELineFieldComplement(PacCELineFieldComplement complement, IDesignViewNode parent) {
		// The complement node always carries the fixed complement label; a linked screen, when
		// present, goes beneath it as a bare reference.
		IDesignViewNode node = createNode(COMPLEMENT, complement, parent, true);
		processAttributes(complement, node, true);
		if (complement.getScreen() != null) {
			processScreenCall(complement.getScreen(), node);
		}
		
	}
	
	/**
	 * Process calls to screens
	 * @param screenCall the screen call
	 * @param parent the parent node
	 */
	protected void processCELine(PacCELineScreenCall screenCall, IDesignViewNode parent) {
		// Precondition: the call must reference a screen, since getScreen() is dereferenced to
		// name the node.
		IDesignViewNode node = createNode(screenCall.getScreen().getName(), screenCall, parent, true);
		processAttributes(screenCall, node, true);
	}

	/**
	 * Process CE Line field
	 * @param field the field
	 * @param parent the parent node
	 */
	protected void processCELine(PacCELineField field, IDesignViewNode parent) {
		// Stays null for any field type outside the five handled below, so such fields add nothing
		// to the tree.
		IDesignViewNode node = null;
		PacScreenFieldTypeValues type = field.getFieldType();
		// Standard and password fields are named after their data element, which is dereferenced
		// without a check, and expand into that element's tree.
		if (type == PacScreenFieldTypeValues._STANDARD_LITERAL ||
				type == PacScreenFieldTypeValues._PASSWORD_LITERAL) {
			DataElement de = field.getDataElement();
			node = createNode(de.getName(), field, parent, true);
			processAttributes(field, node, true);
			buildTreeForDataElement(de, node);
		} else if (type == PacScreenFieldTypeValues._LI_ERR_LITERAL ||
				type == PacScreenFieldTypeValues._ERR_MSG_LITERAL) {
			DataElement de = field.getDataElement();
			// Error line and message fields may lack a data element; the node is then labelled
			// with the field type's enumeration label instead.
			if (de == null) {
				Class clazz = PacScreenFieldTypeValues.class;
				node = createNode(PacEnumerationLabel.getString(clazz, type), field, parent, true);
				processAttributes(field, node, true);
			} else {
				node = createNode(de.getName(), field, parent, true);
				processAttributes(field, node, true);
				buildTreeForDataElement(de, node);
			}
			// Complements are processed only for the two error types, each cast to
			// PacCELineFieldComplement and attached to the node built just above.
			EList<?> complements = field.getComplements();
			int complementsSize = complements.size();
			for (int i = 0; i < complementsSize; i++) {
				PacCELineFieldComplement complement = (PacCELineFieldComplement) complements.get(i);
				processCELineFieldComplement(complement, node);
			}
		} else if (type == PacScreenFieldTypeValues._PF_KEY_LITERAL) {
			// PF key fields get the type's enumeration label and attributes only, with no data
			// element subtree.
			Class clazz = PacScreenFieldTypeValues.class;
			node = createNode(PacEnumerationLabel.getString(clazz, type), field, parent, true);
			processAttributes(field, node, true);
		}
	}

	/**
	 * Process CE Line label
	 * @param ceLineLabel the label line
	 * @param parent the parent node
	 */
	protected void processCELine(PacCELineLabel ceLineLabel, IDesignViewNode parent) {
		String nameOfNode = null;
		PacScreenLabelNatureValues nature = ceLineLabel.getLabelNature();
		// Records which nature matched: 0 for L, 1 for T, 2 for O. Any other nature leaves the
		// name null and option 0, so a node is still created with nothing beneath it.
		int option = 0;
		if (nature.equals(PacScreenLabelNatureValues._L_LITERAL)) {
			nameOfNode = ceLineLabel.getLabel();
		} else if (nature.equals(PacScreenLabelNatureValues._T_LITERAL)) {
			option = 1;
			PacAbstractDialog scr = ceLineLabel.getScreen();
			if (scr != null) {
				nameOfNode = scr.getName();
			} else {
				// A T label with no screen still gets a node, named by an empty string, and option
				// 1 then adds no screen reference.
				nameOfNode = "";
			}
		} else if (nature.equals(PacScreenLabelNatureValues._O_LITERAL)) {
			option = 2;
			DataElement de = ceLineLabel.getDataElement();
			if (de != null) {
				nameOfNode = de.getName();
			} else {
				nameOfNode = "";
			}
		}
		IDesignViewNode node = createNode(nameOfNode, ceLineLabel, parent, true);
		processAttributes(ceLineLabel, node, true);
		// Second pass, run after the attributes so they come before the screen or data element
		// child. Example: an O label with data element X gives node X and then X's tree.
		if (option == 1) {
			if (ceLineLabel.getScreen() != null) {
				processScreenCall(ceLineLabel.getScreen(), node);
			}
		} else if (option == 2){
			if (ceLineLabel.getDataElement() != null) {
				buildTreeForDataElement(ceLineLabel.getDataElement(), node);
			}
		}
	}
	
    /**
	 * Build PacDialog tree structure
	 * @param aDialog the PacDialog
	 */	
	protected IDesignViewNode buildTreeForPacDialog(PacDialog aDialog) {
		// Start and end times are only used for the trace audit at the end.
		long startTime = System.currentTimeMillis();
		
		IDesignViewNode root = createNode(aDialog);
		PacDialog referencedEntity = aDialog;
		IDesignViewNode subRoot = root;
		// With a header, the tree shows it under a derives-from node, and the entity returned by
		// buildTreeForGenerationHeader, which must be a PacDialog, gets its own subRoot node.
		// Attributes and lines are then read from that entity rather than aDialog.
		PacGenerationHeader pgh = aDialog.getGenerationHeader();
		if (pgh != null) {
			IDesignViewNode dvn = createNonDataNode(aDialog.getName(), DVConstants.DERIVES_FROM, "pac_generation_header", "PacGenerationHeader", root); //$NON-NLS-1$ //$NON-NLS-2$
			referencedEntity = (PacDialog)buildTreeForGenerationHeader(pgh, dvn);
			subRoot = createNode(referencedEntity.getName(), referencedEntity, root, true);
		}
		processAttributes(referencedEntity, subRoot, true);

		
		// The common area comes from aDialog itself, whereas the C&S, W and macro lines below come
		// from referencedEntity.
		DataUnit du = aDialog.getCommonArea();
		if (du != null) {
			buildTreeForDataUnit(aDialog.getCommonArea(), subRoot);
		}
		buildTreeForCSLines(referencedEntity.getCSLines(), subRoot);		
		buildTreeForWLines(referencedEntity.getWLines(), subRoot);
		buildTreeForMacros(referencedEntity.getCPLines(), subRoot);
		// Without a header, the dialog's own generation parameter hangs off root. With one, the
		// inherited _referencedLibraryByGenerationHeader is shown under root when set; otherwise
		// the referenced entity's parameter goes under subRoot.
		if (pgh == null) {
			processPacLibrary(aDialog.getGenerationParameter(), root);
		} else {
			if (_referencedLibraryByGenerationHeader != null) {
				processPacLibrary(_referencedLibraryByGenerationHeader, root);
			} else {
			    processPacLibrary(referencedEntity.getGenerationParameter(), subRoot);
			}
		}
		// Keywords always belong to the original dialog and attach to root, not subRoot.
		processKeywords(aDialog, root, true);
		
		long endTime = System.currentTimeMillis();
		
	    if (Trace.traceOn) {
            auditTrail("CommonScreenModelAdapter", aDialog, startTime, endTime);
	    }
        return root;
	}
	

	/**
	 * Build the tree for CE Line
	 * @param aCELine the current CE Line
	 * @param currentCategory
	 */
	protected void buildTreeForCELine(PacAbstractCELine aCELine, IDesignViewNode currentCategory) {
		// Category lines and unknown CE line types fall through and produce nothing;
		// buildTreeForCELines handles categories itself.
		if (aCELine instanceof PacCELineScreenCall) {
			processCELine((PacCELineScreenCall) aCELine, currentCategory);
		} else if (aCELine instanceof PacCELineField) {
			processCELine((PacCELineField) aCELine, currentCategory);
		} else if (aCELine instanceof PacCELineLabel) {
			processCELine((PacCELineLabel) aCELine, currentCategory);
		}
	}
	
	/**
	 * Build a tree for the CE lines of a screen
	 * @param screen the screen
	 * @param parent the parent node
	 */
	protected void buildTreeForCELines(PacScreen screen, IDesignViewNode parent) {
		// Lines before the first R or Z category go under the header node. Each R or Z category
		// line adds a new sibling under the map node that receives the following lines. Example:
		// [field A, category R named X, field B] puts A under header and B under X.
		IDesignViewNode bms_map = createNonDataNode(DVConstants.BMS_MAP_ELEMENTS, "", "bmsmap", "bmsMap_study_obj", parent); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode header = createNonDataNode(DVConstants.HEADER, "", "header", null, bms_map); //$NON-NLS-1$ //$NON-NLS-2$
		EList<?> ceLines = screen.getCELines();
		int ceLinesSize = ceLines.size();
		IDesignViewNode currentCategory = header;
		for (int i = 0; i < ceLinesSize; i++) {
			PacAbstractCELine aCELine = (PacAbstractCELine) ceLines.get(i);
			if (aCELine instanceof PacCELineCategory) {
				PacCELineCategory ceLineCategory = (PacCELineCategory)aCELine;
				PacScreenCECategoryNatureValues categoryNature = ceLineCategory.getCategoryNature();
				// Categories of any other nature leave currentCategory unchanged, so their
				// following lines stay under the previous category; the R and Z branches build the
				// same node.
				if (categoryNature == PacScreenCECategoryNatureValues._R_LITERAL) {
					currentCategory = createNode(ceLineCategory.getCategoryName(), ceLineCategory, bms_map, true);
					processAttributes(ceLineCategory, currentCategory, true);
				} else if (categoryNature == PacScreenCECategoryNatureValues._Z_LITERAL) {
					currentCategory = createNode(ceLineCategory.getCategoryName(), ceLineCategory, bms_map, true);
					processAttributes(ceLineCategory, currentCategory, true);
				}
			} else if (aCELine instanceof PacCELineScreenCall) {
				processCELine((PacCELineScreenCall) aCELine, currentCategory);
			} else if (aCELine instanceof PacCELineField) {
				processCELine((PacCELineField) aCELine, currentCategory);
			} else if (aCELine instanceof PacCELineLabel) {
				processCELine((PacCELineLabel) aCELine, currentCategory);
			}
		}
	}

	
    /**
     * Process C&S line Organisation And Usage.
     * Does nothing here; subclasses may override.
     * @param abstractCSLine 
     * @param parent
     */
    protected void processCSLineOrganisationAndUsage(PacAbstractCSLine abstractCSLine, IDesignViewNode parent) {
        // doNothing 
    }
    /**
     * Process C&S line  of type PacCSLineSegmentCall.
     * @param aCSLineSegmentCall 
     * @param node
     */
    protected void processCSLine(PacCSLineSegmentCall aCSLineSegmentCall, IDesignViewNode node) {
        // Order: attributes, then the organisation-and-usage hook, then data element, segment and
        // block base subtrees, all added to the line's own node.
        processAttributes(aCSLineSegmentCall, node, true);
        processCSLineOrganisationAndUsage(aCSLineSegmentCall, node);
        
        DataElement de = aCSLineSegmentCall.getDataElement();
        
        buildTreeForDataElement(de, node);
        
        DataAggregate da = aCSLineSegmentCall.getSegment();        

        buildTreeForDataAggregate(da, node);
         
        PacBlockBase bb = aCSLineSegmentCall.getBlockBase();       

        buildTreeForBlockBase(bb, node);
    }
    
    /**
     * Process C&S line  of type PacCSLineDataElementCall.
     * @param aCSLineDECall 
     * @param node
     */
    protected void processCSLine(PacCSLineDataElementCall aCSLineDECall, IDesignViewNode node) {
        // Same sequence as for segment calls, minus the segment subtree.
        processAttributes(aCSLineDECall, node, true);
        processCSLineOrganisationAndUsage(aCSLineDECall, node);
        
        DataElement de = aCSLineDECall.getDataElement();
        
        buildTreeForDataElement(de, node);
        
     
        PacBlockBase bb = aCSLineDECall.getBlockBase();       

        buildTreeForBlockBase(bb, node);
    }
    
    /**
     * Process C&S line  of type PacCSLineLogicalViewCall.
     * Empty here; subclasses may override.
     * @param aCSLineLogicalViewCall 
     * @param node
     */
    protected void processCSLine(PacCSLineLogicalViewCall aCSLineLogicalViewCall, IDesignViewNode node) {
        // empty
    }
    
    /**
     * Process C&S line  of type PacCSLineServerCall.
     * Empty here; subclasses may override.
     * @param aCSLineServerCall 
     * @param node
     */
    protected void processCSLine(PacCSLineServerCall aCSLineServerCall, IDesignViewNode node) {
        // empty     
    }

	@Override
	public void buildTreeFor(Object object, IDesignViewNode parent) {
	    // The parent received is the line's own node, as created in buildTreeForCSLines, so
	    // processCSLine adds attributes and subtrees directly to it. Other objects go to the
	    // superclass.
	    if (object instanceof PacCSLineSegmentCall) {
		    processCSLine((PacCSLineSegmentCall) object, parent);			
		} else if (object instanceof PacCSLineDataElementCall) {
	        processCSLine((PacCSLineDataElementCall) object, parent);            
	    } else if (object instanceof PacCSLineLogicalViewCall) {
	            processCSLine((PacCSLineLogicalViewCall) object, parent);            
	    } else if (object instanceof PacCSLineServerCall) {
	            processCSLine((PacCSLineServerCall) object, parent);            
		} else {
			super.buildTreeFor(object, parent);
		}
	}
	
	/**
	 * Build a tree for the PacCSLines in an EList
	 * @param abstractCSLines the list
	 * @param parent the parent node
	 */
	protected void buildTreeForCSLines(EList<?> abstractCSLines, IDesignViewNode parent) {
		// These four grouping nodes are created even for an empty list, leaving header, iteration
		// and footer empty.
		IDesignViewNode managedFiles = createNonDataNode(DVConstants.CS_FILES, "", "managedfiles", "PacCDLineDataStructure", parent); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode header = createNonDataNode(DVConstants.HEADER, "", "header", null, managedFiles);        //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode iteration = createNonDataNode(DVConstants.ITERATION, "", "iteration", null, managedFiles); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode footer = createNonDataNode(DVConstants.FOOTER, "", "footer", null, managedFiles); //$NON-NLS-1$ //$NON-NLS-2$

		// Copying into an array lets PacDesignViewUtil.sort reorder lines for display without
		// touching the model's EList.
		int abstractCSLinesSize = abstractCSLines.size();
		PacAbstractCSLine[] csLines = new PacAbstractCSLine[abstractCSLinesSize];
		for (int i = 0; i < abstractCSLinesSize; i++) {
			csLines[i] = (PacAbstractCSLine) abstractCSLines.get(i);
		}
		PacDesignViewUtil.sort(csLines);

		// Lines start under header; the group changes only on an R line (to iteration) or a Z line
		// (to footer), so the sort order decides grouping. Example: sorted natures [none, R,
		// other, Z] land under header, iteration, iteration, footer.
		IDesignViewNode currentCategory = header;
		for (int i = 0; i < abstractCSLinesSize; i++) {
			PacAbstractCSLine aCSLine = csLines[i];
			PacScreenCategoryNatureValues categoryNature = aCSLine.getCategoryNature();
			if (categoryNature == PacScreenCategoryNatureValues._R_LITERAL) {
				currentCategory = iteration;
			} else if (categoryNature == PacScreenCategoryNatureValues._Z_LITERAL) {
				currentCategory = footer;
			}
			IDesignViewNode node = createNode(aCSLine.getSegmentCode(), aCSLine, currentCategory, true);
			// Only the segment-code node is built here, with its children set to null rather than
			// filled; buildTreeFor holds the code that adds a C&S line's content to such a node.
			node.setChildren(null);
		}
	}

	
	/**
	 * Returns the generation header for screens and dialogs. Returns null for any other entity,
	 * and for null input, since instanceof fails on null.
	 */
	protected PacGenerationHeader getGeneration(RadicalEntity radicalEntity) {
		if (radicalEntity instanceof PacScreen) {
			return ((PacScreen)radicalEntity).getGenerationHeader();
		}
		if (radicalEntity instanceof PacDialog) {
			return ((PacDialog)radicalEntity).getGenerationHeader();
		}
		return null;			
	}
	
	protected void buildTreeForDataUnit(DataUnit du, IDesignViewNode parent) {
		// Fixed common-area label, and attributes are processed with false, unlike the other nodes
		// built here.
		IDesignViewNode node = createNode(DVConstants.COMMON_AREA, du, parent, true);
		processAttributes(du, node, false);
	}

	/**
	 * Build the dialog tree structure
	 * @param dialog the dialog
	 * @param parent the parent node
	 */
	protected void buildTreeForDialog(PacDialog dialog, IDesignViewNode parent) {
		// Repeats the dialog layout of buildTreeForPacDialog under a referenced-dialog node,
		// without generation header, library, keywords or timing.
		IDesignViewNode node = createNonDataNode(DVConstants.REFERENCED_DIALOG, "", "referenced_dialog", null, parent); //$NON-NLS-1$ //$NON-NLS-2$
		IDesignViewNode dvn = createNode(dialog.getName(), dialog, node, true);
		processAttributes(dialog, dvn, true);
		
		DataUnit du = dialog.getCommonArea();
		if (du != null) {
			buildTreeForDataUnit(dialog.getCommonArea(), dvn);
		}
		buildTreeForCSLines(dialog.getCSLines(), dvn);		
		buildTreeForWLines(dialog.getWLines(), dvn);
		buildTreeForMacros(dialog.getCPLines(), dvn);
	}

	
	/**
	 * Build PacScreen tree structure
	 * @param screen the PacScreen
	 */	
	protected IDesignViewNode buildTreeForPacScreen(PacScreen screen) {
		
		// Same structure as buildTreeForPacDialog, plus the screen's dialog and its CE lines;
		// buildTreeForDialog dereferences the dialog, so a screen must have one.
		long startTime = System.currentTimeMillis();
		
		IDesignViewNode root = createNode(screen);
		PacScreen referencedEntity = screen;
		IDesignViewNode subRoot = root;
		PacGenerationHeader pgh = screen.getGenerationHeader();
		if (pgh != null) {
			IDesignViewNode dvn = createNonDataNode(screen.getName(), DVConstants.DERIVES_FROM, "pac_generation_header", "PacGenerationHeader", root); //$NON-NLS-1$ //$NON-NLS-2$
			// The entity reached through the generation header must be a PacScreen here, or the
			// cast fails.
			referencedEntity = (PacScreen)buildTreeForGenerationHeader(pgh, dvn);
			subRoot = createNode(referencedEntity.getName(), referencedEntity, root, true);
		}
		processAttributes(referencedEntity, subRoot, true);


		buildTreeForDialog(referencedEntity.getDialog(), subRoot);
		buildTreeForCELines(referencedEntity, subRoot);
		buildTreeForCSLines(referencedEntity.getCSLines(), subRoot);		
		buildTreeForWLines(referencedEntity.getWLines(), subRoot);
		buildTreeForMacros(referencedEntity.getCPLines(), subRoot);
		if (pgh == null) {
			processPacLibrary(screen.getGenerationParameter(), root);
		} else {
			if (_referencedLibraryByGenerationHeader != null) {
				processPacLibrary(_referencedLibraryByGenerationHeader, root);
			} else {
				processPacLibrary(referencedEntity.getGenerationParameter(), subRoot);
			}
		}
		processKeywords(screen, root, true);
		
		long endTime = System.currentTimeMillis();
		
	    if (Trace.traceOn) {
            auditTrail("CommonScreenModelAdapter", screen, startTime, endTime);
	    }
        return root;
	}

	/**
	 * Runs the delete action on the DEL key, otherwise delegates to the superclass.
	 */
	@Override
	public boolean handleKeyEvent(PdpDesignView designView, KeyEvent event) {
	    // Only key code 127 is consumed, running a new delete action bound to this design view;
	    // every other key goes to the superclass.
	    boolean actionProcessed = false;
		switch (event.keyCode) {
		case 127: // DEL key
			{
				actionProcessed = true;
				GuiDialogDeleteAction delAction = new GuiDialogDeleteAction(designView);
				delAction.run();
			}
		}
		if (actionProcessed) {
		    return true;
		} else {
		    return super.handleKeyEvent(designView, event);
		}
	}
}
