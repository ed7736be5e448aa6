package com.ibm.pdp.engine.util.geninfo;

/**
 * Tag conversion mode for {@link GeneratedInfoConverter}
 */
public enum TagConversionMode {

	/**
	 * Regular tag conversion :<br>
	 * Convert tag name, properties, sons and text
	 */
	Convert,

	/**
	 * Convert tag sons and text ; skip tag name and properties<br>
	 * This enables to remove tag, keeping it's sons
	 * 
	 * @see GeneratedInfoConverter#convertSkipTag(IGeneratedTag)
	 */
	SkipTag,

	/**
	 * Skip tag name, properties and text ; only sons are converted<br>
	 * This enables to remove tag and it's text, keeping it's sons
	 * 
	 * @see GeneratedInfoConverter#convertSkipTagAndText(IGeneratedTag)
	 */
	SkipTagAndText,

	/**
	 * Skip tag name, properties and sub tag tree ; only text is converted<br>
	 * This enables to remove tag and it's sons, keeping text
	 * 
	 * @see GeneratedInfoConverter#convertSkipTagTree(IGeneratedTag)
	 */
	SkipTagTree,

	/**
	 * Do not use neither tag name, properties, sons nor text for conversion and also skip sub tag tree<br>
	 * This enables to remove tag and it's sons
	 * 
	 * @see GeneratedInfoConverter#convertSkipTagTreeAndText(IGeneratedTag)
	 */
	SkipTagTreeAndText,

	/**
	 * Copy tag name and properties ; sons and text are converted using standard method
	 * 
	 * @see GeneratedInfoConverter#convertCopyTag(IGeneratedTag)
	 */
	CopyTag,

	/**
	 * Copy tag name and properties, as well as it's text<br>
	 * sons are converted using standard method
	 * 
	 * @see GeneratedInfoConverter#convertCopyTagAndText(IGeneratedTag)
	 */
	CopyTagAndText,

	/**
	 * Copy name and properties of tag and of it's sub tag tree ; text is converted.
	 * 
	 * @see GeneratedInfoConverter#convertCopyTagTree(IGeneratedTag)
	 */
	CopyTagTree,

	/**
	 * Do not convert name, properties, sons and text, caution: text will be copied, not converted.
	 */
	CopyTagTreeAndText
}
