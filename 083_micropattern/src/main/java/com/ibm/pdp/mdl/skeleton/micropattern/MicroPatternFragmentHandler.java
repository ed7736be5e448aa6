/*
 * Expands a micro pattern by looking up a shared micro pattern code entity, picking one of its
 * fragments by Id, and writing that fragment's source into generated tags after replacing its $
 * properties. process gets the design from the processing context or resolves it from the
 * DESIGN_PATH generation property. It then splits the micro pattern attributes into the four known
 * keys and the rest, and resolves the code entity. It fills one tag placed after the micro
 * pattern, plus one tag after each parent tag that a tag fragment names. replaceProperties does
 * the substitution, and findId supplies increasing tag suffixes from a counter kept in the
 * processing context. Missing attributes, entities or fragments are reported as error statuses on
 * the context and end processing.
 */
package com.ibm.pdp.mdl.skeleton.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.references.service.ReferenceService;
import com.ibm.pdp.skeleton.framework.SkeletonPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

public class MicroPatternFragmentHandler implements IMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright Sample Vendor Corp. 2014, 2019. " + "  All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp."; //$NON-NLS-1$

	/**
	 * Platform line separator, appended to every inserted text that does not already end with it,
	 * so inserted blocks always end a line.
	 */
	private static String EOF = System.getProperty("line.separator"); //$NON-NLS-1$
	
	/** 
	 * Micro pattern handler ID 
	 */
	private static final String ID = "RPPMPF"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getId()
	 */
	public String getId() {
		return ID;
	}
	
	/**
	 * Key of the design resource in the processing context data
	 */
	private static final String DESIGN_FILE = "DESIGN_FILE_IN_CONTEXT"; //$NON-NLS-1$
	
	/**
	 * Processing context attribute holding the last id given by this handler
	 */
	private static final String ATTRIBUTE_ID = "id"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getNamespace()
	 */
	public String getNamespace() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#init()
	 */
	public void init() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#process(com.ibm.pdp.engine.IMicroPattern, com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {

		// Get design in processing context
		Object obj = microPattern.getProcessingContext().getData(DESIGN_FILE);
		
		// When the design is not in the context data, it is resolved from DESIGN_PATH; the result
		// is only kept in the local variable, not stored back. With neither source, obj stays null
		// and process does nothing.
		if (obj == null) {
			
			// compute the design resource path
			String design = microPattern.getProcessingContext().getGenerationProperties().getProperty("DESIGN_PATH"); //$NON-NLS-1$
			if (design != null) {
				int initialResolvingMode = PTEditorService.getResolvingMode();
				// The resolving mode is global, so it is set to 3 only for this lookup and
				// restored in finally, even if getSharedResource throws.
				PTEditorService.setResolvingMode(3);
				try {
					obj = PTEditorService.getSharedResource(new Path(design));
				} finally {
					PTEditorService.setResolvingMode(initialResolvingMode);
				}
			}			
		}

		// Any other object, null included, makes process return without setting a status.
		if (obj instanceof RadicalEntity) {
			RadicalEntity source = (RadicalEntity) obj;
			
			String project = null;
			String sharedPackage = null;
			String mpFragmentCodeBlockName = null;
			String mpFragmentCodeBlockId = null;
			Map<String,String> otherAttributes = new HashMap<String,String>();
			
			// Project, Name, Package and Id are consumed here; every other attribute is kept for $
			// replacement. For example, Name="CALL" Id="01" Call="SUBPRG01" leaves otherAttributes
			// as {Call=SUBPRG01}.
			for (String key : microPattern.getAttributes().keySet()){
				if ("Project".equals(key)){
					project = microPattern.getAttribute(key);
					continue;
				}
				if ("Name".equals(key)){
					mpFragmentCodeBlockName = microPattern.getAttribute(key);
					continue;
				}
				if ("Package".equals(key)){
					sharedPackage = microPattern.getAttribute(key);
					continue;
				}
				if ("Id".equals(key)){
					mpFragmentCodeBlockId = microPattern.getAttribute(key);
					continue;
				}
				otherAttributes.put(key, microPattern.getAttribute(key));
			}
			
			// Name and Id are required, while Project and Package fall back to the design's own
			// values below.
			if (mpFragmentCodeBlockName== null || mpFragmentCodeBlockId== null){
				microPattern.getProcessingContext().setStatus(Status.ERROR, microPattern,
						SkeletonMessage._MPCODE_NAME_ID_PARAMS_NOT_FOUND,
						SkeletonMessage._MP_REVIEW_DECLARATION);
				return;
			}

			if (project == null)
				project = source.getProject();
			
			if (sharedPackage == null)
				sharedPackage = source.getPackage();
			
			int initialResolvingMode = PTEditorService.getResolvingMode();
			PTEditorService.setResolvingMode(3);
			RadicalEntity mpEntity;
			try {
				// The type argument is the lowercased simple class name, "micropatterncode". The
				// result is cast to MicroPatternCode below, so the resolved entity must be of that
				// class.
				mpEntity = PTEditorService.resolveSharedResource(project, sharedPackage, 
						mpFragmentCodeBlockName, MicroPatternCode.class.getSimpleName().toLowerCase());
			} finally {
				PTEditorService.setResolvingMode(initialResolvingMode);
			}
			
			if (mpEntity == null) {
				microPattern.getProcessingContext().setStatus(Status.ERROR, microPattern,
						SkeletonMessage.getString(SkeletonMessage._MPCODE_BLOCK_NOT_FOUND, new String[] { mpFragmentCodeBlockName }),
						SkeletonMessage._MP_REVIEW_DECLARATION);
				return;
			}
			MicroPatternCode microPatternCode = (MicroPatternCode) mpEntity;

			String blockSource = null;
			MicroPatternCodeFragment fragment = null;
			// The first fragment whose Id equals the requested one wins; each fragment Id must be
			// non-null for equals to be called.
			for( MicroPatternCodeFragment codeFragment : microPatternCode.getFragments()){
				if (codeFragment.getId().equals(mpFragmentCodeBlockId)){
					blockSource = codeFragment.getSource();
					fragment = codeFragment;
					break;
				}
			}
			
			// A null or empty fragment source skips the main tag, but the fragment's tag fragments
			// are still handled below.
			if (blockSource != null && blockSource.length() > 0) {
				// Create tag
				String tagName = "RPPMPF_" + project + '_' +  //$NON-NLS-1$
					((sharedPackage != null && sharedPackage.length() != 0) ? (sharedPackage + '_') : "") +  //$NON-NLS-1$
					microPatternCode.getName() + '_' + mpFragmentCodeBlockId +'_' +  findId( microPattern);
				// The name ends with a fresh findId value on each call. With project P01, no
				// package, code CALL, Id 01 and a first id, it is "RPPMPF_P01_CALL_01_1"; package
				// PK gives "RPPMPF_P01_PK_CALL_01_1".
				IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
				if (tag == null) {
					// A new tag has an empty range at the micro pattern's end index, so its text
					// lands right after the micro pattern.
					tag = genInfoBuilder.addTag(microPattern.getLocation().getEndIndex(),
							microPattern.getLocation().getEndIndex(), tagName);
				}
				
				// Properties are replaced before the separator is added, so a substituted value
				// that ends the text still gets a trailing line separator.
				blockSource = replaceProperties(microPattern, source, otherAttributes, blockSource);

				// Add end of line at the end of text
				if (!blockSource.endsWith(EOF)) {
					blockSource += EOF;
				}
				tag.setText(blockSource);
				tag.setProperty("mp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			if (fragment != null){
				
				// Manage the tagFragments
				for( MicroPatternTagFragment tagFragment : fragment.getTagFragments()){
					// Tag fragments without source or tag name, or whose parent tag is not in the
					// builder, are skipped silently.
					if (tagFragment.getSource() != null && tagFragment.getTagName() != null){
						
						IBuilderTag parentTag = genInfoBuilder.tagFromName(tagFragment.getTagName());
						if (parentTag != null){
							blockSource = tagFragment.getSource();
							
							String tagName = "RPPMPF_" + project + '_' + //$NON-NLS-1$
								((sharedPackage != null && sharedPackage.length() != 0) ? (sharedPackage + '_') : "") + //$NON-NLS-1$
								microPatternCode.getName() + '_' + mpFragmentCodeBlockId +'_' + 
								tagFragment.getTagName();						
							// Unique tag fragments share one name for this code and fragment, so
							// later micro patterns reuse and overwrite the same tag. Non-unique
							// ones get a findId suffix: parent "PROC" gives
							// "RPPMPF_P01_CALL_01_PROC" or "RPPMPF_P01_CALL_01_PROC_2".
							if (!tagFragment.isUnique()){
								tagName += '_' + findId( microPattern);
							}
							
							IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
							if (tag == null) {
								parentTag = genInfoBuilder.tagFromName(tagFragment.getTagName());
								// The new tag gets an empty range at the parent's end index and
								// names the parent tag as its container.
								tag = genInfoBuilder.addTag(parentTag.getEndIndex(),
										parentTag.getEndIndex(), tagName, tagFragment.getTagName());
							}
							
							blockSource = replaceProperties(microPattern, source, otherAttributes, blockSource);

							// Add end of line at the end of text
							if (!blockSource.endsWith(EOF)) {
								blockSource += EOF;
							}
							tag.setText(blockSource);
							tag.setProperty("mp", "true"); //$NON-NLS-1$ //$NON-NLS-2$							
						}	
					}	
				}
				
				// Records the code entity, with its state id, as a generation reference keyed by
				// this class's canonical name plus "_" and the code name.
				IReference reference = ReferenceService.newReference(microPatternCode.getProject(), microPatternCode.getPackage(),
						null, microPatternCode.getName(), microPatternCode.eClass().getName().toLowerCase(),
						microPatternCode.getStateId(), this.getClass().getCanonicalName() + "_" + microPatternCode.getName()); //$NON-NLS-1$
				microPattern.getProcessingContext().registerGenerationReference(reference);
				return;
			}
			
			// Reached only when no fragment has the requested Id, so the message names the Id
			// rather than the code name.
			microPattern.getProcessingContext().setStatus(Status.ERROR, microPattern,
					SkeletonMessage.getString(SkeletonMessage._MPCODE_BLOCK_NOT_FOUND, new String[] { mpFragmentCodeBlockId }),
					SkeletonMessage._MP_REVIEW_DECLARATION);
			return;		
		}
	}

	/**
	 * Replaces the $-prefixed properties in the given text by the micro pattern
	 * attributes, the source properties, the skeleton defaults and the
	 * predefined pattern properties, the first found winning.
	 */
	private String replaceProperties(IMicroPattern microPattern, RadicalEntity source,
			Map<String, String> otherAttributes, String sourceInput) {
		
		// Sources are applied in priority order: micro pattern attributes, source properties,
		// skeleton defaults, then predefined pattern properties. sourceProperties records names
		// already handled, so a later source never overrides an earlier one.
		String blockSource = sourceInput;
		Set<String> sourceProperties =  new HashSet<String>();
		
		// Replace micro pattern attributes
		List<String> keys = new ArrayList<String>(otherAttributes.keySet());
		// Only length is compared, so names of equal length keep the HashMap iteration order.
		Collections.sort(keys, new Comparator<String>() {
			public int compare(String a, String b) {
				return b.length() - a.length();
			}
		});
		for (String key : keys) {
			// Matching is literal text: longer names are replaced first so that "$A" does not
			// match the start of "$AB".
			blockSource = blockSource.replace('$' + key, otherAttributes.get(key));
			sourceProperties.add(key);
		}
		
		// Only a SourceCode design carries properties; any other design gets just the attribute
		// replacement.
		if (source instanceof SourceCode) {
			SourceCode sourceCode = (SourceCode) source;
			
			// Replace source properties
			for (SourceProperty property : sourceCode.getProperties()) {
				if (!sourceProperties.contains(property.getName())) {
					blockSource = blockSource.replace('$' + property.getName(), property.getValue());
					sourceProperties.add(property.getName());
				}
			}
			
			// Replace template properties
			if (sourceCode.getSkeleton() != null) {
				// Get the skeleton
				for (SkeletonPropertyDescription property : sourceCode.getSkeleton().getSkeletonProperties()) {
					if (!sourceProperties.contains(property.getName())) {
						blockSource = blockSource.replace(
								'$' + property.getName(), property.getDefaultValue());
						sourceProperties.add(property.getName());
					}
				}			
			}

			// Get pattern context
			if (microPattern.getProcessingContext() != null &&
					microPattern.getProcessingContext().getGeneratedInfo() != null){

				// Predefined properties depend on the generated info's "pattern" property; without
				// it, this last step is skipped.
				String pattern = microPattern.getProcessingContext().getGeneratedInfo().getProperty("pattern");
				if (pattern != null) {
					// Get extension properties
					Map<String, String> map = SkeletonPlugin.getSkeletonPredefinedPropertyExtension(pattern, sourceCode);
					for (String key : map.keySet()) {
						if (!sourceProperties.contains(key)) {
							blockSource = blockSource.replace('$' + key, map.get(key));
						}
					}
				}

			}
			
		}
		
		return blockSource;
	}

	/** 
	 * Find a (new) id used to qualify tags particular to this handler
	 */
	protected String findId(IMicroPattern microPattern) {

		// The counter lives in the processing context, so successive calls sharing a context
		// return "1", "2", "3" and so on. A stored value that is not a decimal integer makes
		// Integer.parseInt throw NumberFormatException.
		String id = microPattern.getProcessingContext().getAttribute(ATTRIBUTE_ID);
		if (id != null) {
			int lastId = Integer.parseInt(id);
			id = String.valueOf(++lastId);
		}
		else {
			id = "1";
		}
		microPattern.getProcessingContext().setAttribute(ATTRIBUTE_ID, id);
		return id;
	}
	
	public static IBuilderTag getMPCurrentTag(IMicroPattern microPattern) {
		IGenInfoBuilder giBuilder = microPattern.getProcessingContext().getGeneratedInfo().toGeneratedInfoBuilder();
		// Position of the last character of the header declaration: begin index 100 and a header
		// of length 20 give 119. The returned tag is the one enclosing that position.
		int index = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length() - 1;
		return giBuilder.includingTag(index, index);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getReferencedEntities(com.ibm.pdp.engine.IMicroPattern)
	 */
	public List<Object> getReferencedEntities(IMicroPattern microPattern) {
		
		// Only RPPMPF micro patterns reference an entity, a micropatterncode named by the Name
		// attribute, which may be null; other ids get null.
		if (ID.equals(microPattern.getId())) {
			
			String entityName = microPattern.getAttribute("Name");
			List<Object> refEntities = new ArrayList<Object>();
			ReferencedEntity re = new ReferencedEntity("micropatterncode", null, entityName, microPattern.getId());
			refEntities.add(re);
			
			return refEntities;
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getDescription()
	 */
	public String getDescription() {
		return SkeletonMessage._MPCODE_TEMPLATE;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#getTemplate()
	 */
	public String getTemplate() {
		
		// Returns a sample declaration only when the system property rppSdkDemo is exactly "true";
		// otherwise it returns "PRIVATE".
		if ("true".equals(System.getProperty("rppSdkDemo")))
			return "Project=\"P01\" Name=\"CALL\" Id=\"01\"\r\n" + 
				"*- Call=\"SUBPRG01\" Inputs=\"NUM_CLI\" Outputs=\"CONTRACT_ID\"";

		return "PRIVATE";
	}

}
