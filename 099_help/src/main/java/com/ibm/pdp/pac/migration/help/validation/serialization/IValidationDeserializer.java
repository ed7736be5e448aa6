package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.Validation;

import java.io.InputStream;

import javax.xml.stream.XMLStreamReader;

/**
 * Reads the validation types of one version of the validation file.
 */
public interface IValidationDeserializer {

	void deserialize(Validation validation, InputStream is, XMLStreamReader xmlReader);
}
