/*
 * Base for micro-pattern handlers: it finds the design entity for the current generation and
 * passes it to a subclass's three-argument process. The final two-argument process sets the editor
 * service resolving mode for the whole call. It then reads a design file path from the generated
 * info or the generation properties, loads the shared entity and stamps a timestamped id
 * attribute. Finally it dispatches either the entity or its wrapping element, depending on the
 * preferred facet. Subclasses can call registerReference to record a generation reference for an
 * entity or element.
 */
package com.ibm.pdp.rpp.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;

import org.eclipse.core.runtime.Path;

public abstract class AbstractGlobalMicroPatternHandler implements IMicroPatternHandler {

	/** The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Attribute key under which process stores the id followed by the current millis, e.g. id "X"
	 * at 1000 ms gives "X_1000".
	 */
	private static final String USER_GLOBAL_ID = "GlobalId"; //$NON-NLS-1$
	private static final String UNDERSCORE = "_"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public void init() {
	}

	/**
	 * {@inheritDoc }
	 */
	public String getNamespace() {
		return null;
	}

	/**
	 * {@inheritDoc }
	 */
	public abstract String getId();

	/**
	 * Register reference in processing context
	 * 
	 * @param microPattern
	 * @param object
	 */
	public final void registerReference(IMicroPattern microPattern, Object object) {
		// Null arguments and objects of any other type are ignored without registering anything.
		if (microPattern != null && object != null &&
			(object instanceof RadicalElement || object instanceof RadicalEntity)) {
			// An element is unwrapped to its underlying entity through getWrapperObject.
			RadicalEntity entity = (object instanceof RadicalEntity) ? (RadicalEntity) object : (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) object)
					.getWrapperObject();
			if (entity != null) {
				String category = null;
				// Only user entities get a category, taken from their meta entity's name; other
				// entities register with a null category.
				if (entity instanceof UserEntity) {
					category = ((UserEntity) entity).getMetaEntity().getName();
				}
				// The last argument joins the handler's canonical class name and the entity name,
				// e.g. "a.B" and "C" give "a.B_C".
				Reference reference = new Reference(entity.getProject(), true, entity.getPackage(), category, entity.getName(), entity.eClass().getName().toLowerCase(), entity.getStateId(), null, this.getClass().getCanonicalName() + AbstractGlobalMicroPatternHandler.UNDERSCORE + entity.getName());
				microPattern.getProcessingContext().registerGenerationReference(reference);
			}
		}
	}

	/**
	 * Process the micro pattern on the AST (callback from the interpretation engine)
	 * 
	 * @param informationBuilder
	 */
	public abstract void process(IMicroPattern microPattern, IGenInfoBuilder informationBuilder, Object object);

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#process(com.ibm.pdp.engine.IMicroPattern, com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	public final void process(IMicroPattern microPattern, IGenInfoBuilder informationBuilder) {

		// !! Set resolving mode so that any sub element is solved in this mode
		int initialResolvingMode = PTEditorService.getResolvingMode();
		// The previous mode is restored in the finally block, even when a subclass's process
		// throws.
		PTEditorService.setResolvingMode(3);
		try {

		// Get the design file path
		String filePath = microPattern.getProcessingContext().getGeneratedInfo()
				.getProperty("TranscientDesignFilePath");
		RadicalEntity entity = null;
		// The transient path takes precedence, and DESIGN_PATH is read only when it is absent. If
		// neither is found, the entity stays null and the subclass receives null.
		if (filePath == null) {
			// Fall back to the DESIGN_PATH generation property
			IMicroPatternGenerationProperties generationProperties = microPattern.getProcessingContext()
					.getGenerationProperties();
			if (generationProperties != null) {
				filePath = generationProperties.getProperty("DESIGN_PATH");
				if (filePath != null) {
					entity = PTEditorService.getInstance().getSharedResource(new Path(filePath));
				}
			}
		} else {
			entity = PTEditorService.getInstance().getSharedResource(new Path(filePath));
		}
		// Set before dispatch so the subclass can read it during its own processing.
		microPattern.getAttributes().put(USER_GLOBAL_ID,
				getId() + UNDERSCORE + String.valueOf(System.currentTimeMillis()));

		// In the pacbase facet the subclass receives the model-manager element, or null when no
		// entity was found. Otherwise it receives the raw entity.
		if (PTModelManager.getPreferredFacet().equals("pacbase")) {
			RadicalElement element = null;
			if (entity != null) {
				element = MAFModelManager.getInstance().getRadicalElement(entity);
			}
			process(microPattern, informationBuilder, element);
		} else {
			process(microPattern, informationBuilder, entity);
		}
		} finally {
			// !! end of processing
			PTEditorService.setResolvingMode(initialResolvingMode);
		}
	}
}
