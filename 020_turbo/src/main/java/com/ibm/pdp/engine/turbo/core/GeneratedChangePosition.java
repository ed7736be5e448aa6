package com.ibm.pdp.engine.turbo.core;

/**
 * Where a GeneratedInfoChange applies while a generated info is transformed:
 * around the opening or closing of a tag, on the text, or on the conversion mode of a tag.
 */
public enum GeneratedChangePosition {
	BEFORE_TAG_OPEN,
	AFTER_TAG_OPEN,
	BEFORE_TAG_CLOSE,
	AFTER_TAG_CLOSE,
	TEXT_CONVERT,
	TAG_CONVERT_MODE
}
