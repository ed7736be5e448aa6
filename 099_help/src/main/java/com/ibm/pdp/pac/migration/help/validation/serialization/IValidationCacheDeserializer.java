package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.ValidationCache;

import java.io.InputStream;

import javax.xml.stream.XMLStreamReader;

/**
 * Reads one version of the validation cache file.
 */
public interface IValidationCacheDeserializer extends IValidationTag {

	void deserialize(ValidationCache vc, InputStream is, XMLStreamReader xmlReader);
}
