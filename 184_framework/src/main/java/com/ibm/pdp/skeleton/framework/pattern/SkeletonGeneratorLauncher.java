package com.ibm.pdp.skeleton.framework.pattern;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
import com.ibm.pdp.skeleton.framework.SkeletonPlugin;
import com.ibm.pdp.skeleton.framework.api.SkeletonConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Generates a source code entity by substituting $ properties into its skeleton and splitting the
 * text into nested tags.
 */
public class SkeletonGeneratorLauncher implements IGeneratorLauncher, SkeletonConstants {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/** Line separator */
	private static String EOF = System.getProperty("line.separator");

	/** Line separator */
	private static String LF = "\n";

	/** The error message */
	private String errorMessage;

	/** Entities referenced by the generation */
	protected Set<RadicalEntity> references;

	@Override
	public boolean isGenerationPossible(Object design) {
		return true;
	}

	public String getName() {
		return SkeletonConstants.SOURCE_CODE_PATTERN_NAME;
	}

	@Override
	public IGenResult generate2(Object design, String designFilePath, IProgressMonitor monitor) {
		// Reset per call; each result keeps its own reference set, so earlier results are not
		// affected by later generations.
		errorMessage = null;
		references = new HashSet<>();
		IGeneratedInfo generatedInfo = generate((SourceCode) design);
		SkeletonGenResult genResult = getSkeletonGenResult(design, generatedInfo);
		genResult.setErrorMessage(errorMessage);
		return genResult;
	}

	protected SkeletonGenResult getSkeletonGenResult(Object design, IGeneratedInfo generatedInfo) {
		return new SkeletonGenResult((SourceCode) design, generatedInfo, references);
	}


	/**
	 * Generate source code from Skeleton and parameters.
	 * 
	 * @param sourceCode The reference to the SourceCode Entity
	 * @return the IGeneratedInfo reference
	 */
	public IGeneratedInfo generate(SourceCode sourceCode) {

		// the engine factory
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();

		// the information factory
		IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
		genInfoFactory = engineFactory.newGeneratedInfoFactory();

		Skeleton skeletonEntity = sourceCode.getSkeleton();
		// No skeleton: the error is recorded and the null info makes the result state 1.
		if (skeletonEntity == null) {
			errorMessage = SkeletonMessage._SOURCE_CODE_GENERATE;
			return null;
		}

		// add references
		references.add(skeletonEntity);

		IGeneratedInfo genInfo = null;
		// Root tag name, e.g. eClass SourceCode named ABC gives "SOURCECODE_ABC"; all skeleton
		// tags open inside it.
		genInfoFactory.beginTag(sourceCode.eClass().getName().toUpperCase() + '_' + sourceCode.getName());

		processSkeleton(genInfoFactory, sourceCode);

		genInfoFactory.endTag();

		genInfo = genInfoFactory.createGeneratedInfo();
		genInfo.setProperty(SkeletonConstants.PATTERN_PROP, getName());
		return genInfo;
	}

	/**
	 * Process Skeleton : replace properties, and dispatch TAG.
	 * 
	 * @param genInfoFactory The generated info factory, then the generated model
	 * @param sourceCode     The source code
	 */
	public void processSkeleton(IGeneratedInfoFactory genInfoFactory, SourceCode sourceCode) {
		// A null or empty skeleton leaves the root tag with no content.
		String source = processSkeletonParameters(sourceCode);
		if (source != null && source.length() != 0) {
			// process skeleton
			processSkeleton(genInfoFactory, source, false);
		}
	}

	/**
	 * Dispatch text depending on TAG.
	 * 
	 * Each TAG has an unique name. A TAG can be typed.
	 * 
	 * 
	 * @param genInfoFactory     The generated component factory (build tree).
	 * @param source             The skeleton text to dispatch
	 * @param keepTagDeclaration If true, TAG lines are kept in the text
	 */
	public void processSkeleton(IGeneratedInfoFactory genInfoFactory, String source, boolean keepTagDeclaration) {
		// Lines up to a tag line go into the innermost open tag. A tag nests under an open tag
		// when its name is that name plus "/" and more; otherwise open tags are closed until one
		// matches or none remain.
		boolean tagAdded;
		int openedTags = 0;

		// Split the skeleton content into lines
		String[] lines = source.split(EOF);

		// EOF can have different values depending on the context
		if (lines.length < 2)
			lines = source.split(LF);

		// Associate each line to a TAG, a TAG can be [type:]name
		ArrayList<String> currentTags = new ArrayList<>();

		// For all lines
		for (int i = 0; i < lines.length; i++) {
			String curentLine = lines[i];

			// if line is not TAG line, add the content of the line to a tag.
			int index = curentLine.indexOf(TAG_PREFIX);
			// general TAG (index is 0) or within comments
			if (index >= 0) {

				// The line may contains comments after the tag declaration
				// Example : TAG: (** adhoc block **)
				// Parse the line declaration, an only kept TAG: YYYYY
				String line = curentLine.substring(index + TAG_PREFIX.length()).trim();

				index = line.indexOf(' ');
				if (index >= 0) {
					line = line.substring(0, index);
				}

				tagAdded = false;

				// Check if the new tag is included in current tags
				Object[] array = currentTags.toArray();

				// New Tag : set it as current
				if (array.length == 0) {
					genInfoFactory.beginTag(line.substring(0, line.length()));

					if (keepTagDeclaration)
						// add line into current TAG
						genInfoFactory.appendText(curentLine + EOF);

					currentTags.add(line);

					// Set it as current
					tagAdded = true;
					openedTags++;
				}

				// Walks from the innermost open tag. With "DOM" open, "DOM/SUB" opens sub tag
				// "SUB" (the text after "DOM/"); "OTHER" closes "DOM" and falls through to become
				// a root.
				for (int j = array.length - 1; j >= 0; j--) {
					// check that new TAG is not a domain of an existing TAG,
					// in this case, add the new TAG as a sub tag
					if (line.startsWith((String) array[j])
							&& line.length() > ((String) array[j]).length() && line.charAt(((String) array[j])
									.substring(0, ((String) array[j]).length() - 1).length() + 1) == '/') {

						// The domain may be included in a sub tag
						// Example : TAG: DOMAIN/DOMAINE--yy
						genInfoFactory.beginTag(line.substring(((String) array[j]).length() + 1, line.length()).trim());

						if (keepTagDeclaration)
							// add line into current TAG
							genInfoFactory.appendText(curentLine + EOF);

						currentTags.add(line);
						tagAdded = true;
						openedTags++;
						break;
					} else {
						// close current TAGs
						genInfoFactory.endTag();
						currentTags.remove(j);
						openedTags--;
					}
				}

				// No open tag accepted it as a sub tag, so every open tag has been closed and this
				// becomes a new top-level tag.
				if (!tagAdded) { // add a root TAG
					genInfoFactory.beginTag(line.substring(0, line.length()).trim());
					if (keepTagDeclaration)
						// add line into current TAG
						genInfoFactory.appendText(curentLine + EOF);
					currentTags.add(line);
					openedTags++;
				}
			} else {
				// Trailing whitespace is stripped only when tag lines are dropped; lines before
				// the first tag go to the enclosing tag.
				if (!keepTagDeclaration)
					// add line into current TAG
					genInfoFactory.appendText(curentLine.replaceAll("\\s+$", "") + EOF);
				else
					genInfoFactory.appendText(curentLine + EOF);
			}
		}

		// should be unnecessary but can occur if tags are wrong
		for (int i = 0; i < openedTags; i++)
			genInfoFactory.endTag();
	}

	/**
	 * Replace the properties in the Skeleton. A property is identified by a string
	 * prefixed by $.
	 * 
	 * @param sourceCode The source code
	 * @return The associated source
	 */
	protected String processSkeletonParameters(SourceCode sourceCode) {
		// Precedence: values set on the source code, then skeleton defaults, then predefined
		// properties, each only for names not yet handled. Replacement is plain text, so a value
		// inserted earlier can itself contain $ names replaced later, and $name also matches the
		// start of $nameX.
		Set<String> sourceProperties = new HashSet<>();
		String source = sourceCode.getSkeleton().getSource();
		if (source == null)
			return null;

		// Replace Properties in sources
		for (SourceProperty property : sourceCode.getProperties()) {
			source = replaceProperty(source, property.getName(), property.getValue());
			// The name is recorded even when its value is null, so a null source value keeps its
			// default out and leaves the placeholder in the text.
			sourceProperties.add(property.getName());
		}

		// for Skeleton Properties with no value, replace with default value
		for (SkeletonPropertyDescription propertyDescription : sourceCode.getSkeleton().getSkeletonProperties())
			// not already clear
			if (!sourceProperties.contains(propertyDescription.getName())) {
				source = replaceProperty(source, propertyDescription.getName(), propertyDescription.getDefaultValue());
				sourceProperties.add(propertyDescription.getName());
			}

		// Looked up under this launcher's pattern name, plus the generic contributions.
		Map<String, String> map = SkeletonPlugin.getSkeletonPredefinedPropertyExtension(getName(), sourceCode);
		for (String key : map.keySet())
			if (!sourceProperties.contains(key))
				source = replaceProperty(source, key, map.get(key));
		return source;
	}



	/**
	 * Replace each property in source.
	 * 
	 * @param text  the content
	 * @param name  the property name
	 * @param value the value
	 * @return the resulting text
	 */
	protected String replaceProperty(String text, final String name, final String value) {
		// Null leaves the placeholder untouched; an empty value removes it.
		if (value == null)
			return text;
		return text.replace('$' + name, value);
	}

	/**
	 * The controllers and context arguments are ignored.
	 */
	public IGenResult generate2(List<IController> controllers, Object design, String designFilePath,
			IProgressMonitor monitor, IGenerationContext context) {
		return generate2(design, designFilePath, monitor);
	}

}
