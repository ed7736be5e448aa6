package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.design.ModelUtil;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

/**
 * Pacbase Micro-pattern generation.
 */
public class MicroPatternGeneration implements IMicroPatternGenerationExtension {

	public static final java.lang.String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Ltd. 2011, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$

	/**
	 * Resolving mode to restore at the end of the generation
	 */
	int currentMode;

	/** Data holds the set of in-memory inserted entities */
	public static final String IN_MEMRORY_ENTITIES = "inMemoryEntities"; //$NON-NLS-1$

	/**
	 * Get the generation entry point from the processing context
	 * @param context
	 * @return the design entity, or null
	 */
	protected RadicalEntity getGenerationEntryPoint(IMicroPatternProcessingContext context) {
		// Stays null when there are no generation properties, no DESIGN_PATH property, or no
		// shared entity at that path, so callers must cope with a null entry point.
		RadicalEntity result = null;
		if (context.getGenerationProperties() != null) {
			String design = context.getGenerationProperties().getProperty("DESIGN_PATH"); //$NON-NLS-1$
			if (design != null) {
				// The property value is read as a workspace path; the cast below assumes any
				// entity found there is a RadicalEntity.
				EObject obj = ModelUtil.getSharedRadicalEntity(new Path(design));
				if (obj != null) {
					result = (RadicalEntity) obj;
				}
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternGenerationExtension#start(com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 */
	public void start(IMicroPatternProcessingContext context) {
		// change the resolving mode during generation
		currentMode = PTEditorService.getResolvingMode();
		// The previous mode is kept in currentMode so end() can set it back, which means start and
		// end must run on the same instance.
		PTEditorService.setResolvingMode(3);

		// Without generation properties none of these context entries is stored, and end() later
		// finds no set to clear.
		if (context.getGenerationProperties() != null) {

			// Store the design file in context
			RadicalEntity re = getGenerationEntryPoint(context);
			context.setData("DESIGN_FILE_IN_CONTEXT", re); //$NON-NLS-1$

			// store the Breakdate Option in context
			context.setData("BREAKDATE_OPTION", SearchBreakdateOption(re)); //$NON-NLS-1$

			// compute Alphanumeric delimiter and store it in context
			context.setAttribute("ALPHANUMERIC_DELIMITER", re == null ? "'" : searchAlphanumericDelimiterFor(re)); //$NON-NLS-1$ //$NON-NLS-2$

			// compute Generated Skeleton Language and store it in context
			context.setData("SKELETON", AbstractCommonMicroPatternHandler.SearchGeneratedSkeletonLanguageFor(re, null)); //$NON-NLS-1$

			// store the set of in-memory inserted entities
			context.setData(IN_MEMRORY_ENTITIES, new HashSet<RadicalEntity>());
		}
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternGenerationExtension#end(com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 */
	public void end(IMicroPatternProcessingContext context) {
		// clear in-memory inserted entities
		@SuppressWarnings("unchecked")
		HashSet<RadicalEntity> list = (HashSet<RadicalEntity>) context.getData(IN_MEMRORY_ENTITIES);
		// Null when start() stored nothing because the generation properties were absent.
		if (list != null) {
			list.clear();
		}

		// set back the resolving mode
		PTEditorService.setResolvingMode(currentMode);
	}

	/**
	 * Compute Alphanumeric delimiter from generation properties
	 * @param re the Design file
	 * @return Alphanumeric delimiter
	 */
	private String searchAlphanumericDelimiterFor(RadicalEntity re) {
		// The single quote is kept as the default for every entity kind not handled in the switch.
		String result = "'"; //$NON-NLS-1$
		// Only these three classifier IDs read the delimiter from their generation parameter
		// library.
		switch (re.eClass().getClassifierID()) {
			case 38: {
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				result = p.getGenerationParameter().getAlphanumericDelimiter();
			}
				break;
			case 98: {
				PacServerWrapper p = new PacServerWrapper((PacServer) re);
				result = p.getGenerationParameter().getAlphanumericDelimiter();
			}
				break;
			case 68: {
				PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
				result = p.getGenerationParameter().getAlphanumericDelimiter();
			}
				break;
		}
		return result;
	}

	/**
	 * Compute BreakDate Option<br>The instruction <b>O BREAKDATE=YES</b> defined on References levels have priority
	 * @param re the Design file
	 * @return Breakdate option
	 */
	private boolean SearchBreakdateOption(RadicalEntity re) {
		PacLibrary lib = null;
		if (re == null) {
			return false;
		}
		// The search order is the entity's own GO lines, then the dialog's lines for two kinds,
		// then the library's lines. The first matching O line decides the result.
		switch (re.eClass().getClassifierID()) {
			case 38: {
				PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
				lib = p.getGenerationParameter();
				for (Iterator<?> it = p.getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					// The description is trimmed and matched as a substring, so any O line
					// containing BREAKDATE=YES counts. For this kind only, an explicit
					// BREAKDATE=NO stops the search and overrides a YES in the library.
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					} else if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=NO")) { //$NON-NLS-1$ //$NON-NLS-2$
						return false;
					}
				}
			}
				break;

			// Here only YES is looked for, so a NO line on the dialog is ignored and the library
			// can still turn the option on.
			case 70: {
				PacDialogWrapper p = new PacDialogWrapper((PacDialog) re);
				lib = p.getGenerationParameter();
				for (Iterator<?> it = p.getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
			}
				break;
			case 96: {
				PacDialogServer p = (PacDialogServer) re;
				lib = p.getGenerationParameter();
				for (Iterator<?> it = p.getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
			}
				break;
			case 98: {
				PacServerWrapper p = new PacServerWrapper((PacServer) re);
				lib = p.getGenerationParameter();
				for (Iterator<?> it = p.getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
				// A YES on the owning dialog also applies to the server.
				for (Iterator<?> it = p.getDialog().getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
			}
				break;

			case 68: {
				PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
				lib = p.getGenerationParameter();
				for (Iterator<?> it = p.getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
				for (Iterator<?> it = p.getDialog().getGOLines().iterator(); it.hasNext();) {
					PacGLineImpl pgl = (PacGLineImpl) it.next();
					if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
						return true;
					}
				}
			}
				break;
		}

		// Classifier IDs not handled in the switch leave lib null and get false.
		if (lib == null) {
			return false;
		}

		// The library-level YES is reached only when the entity's lines returned nothing.
		for (Iterator<?> it = lib.getGOLines().iterator(); it.hasNext();) {
			PacGLineImpl pgl = (PacGLineImpl) it.next();
			if (pgl.getLineType().equals("O") && pgl.getDescription().trim().contains("BREAKDATE=YES")) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
		}

		return false;
	}

}
