package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * Implementation LevelAddressLength.
 *
 */
public class LevelAddressLength extends Element implements com.ibm.pdp.maf.rpp.pac.segment.LevelAddressLength
{

	/**
	 * Holds one line's level plus its internal, input and output formats, lengths and addresses.
	 * Each field is set only by its own setter; nothing is derived or checked.
	 */
	static final public String	copyright			= "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	/**
	 * Numeric fields read 0 until set, including occurs, which has no initializer. String fields
	 * read null.
	 */
	private int					level				= 0;
	private String				name;
	private String				label;
	private int					occurs;
	private String				internalFormat;
	private String				usage;
	private int					internalLength		= 0;
	/**
	 * relLabel is separate from label, and neither setter changes the other.
	 */
	private String				relLabel;
	private int					internalAddress		= 0;
	private String				inputFormat;
	private int					inputLength			= 0;
	private int					inputAddress		= 0;
	private String				outputFormat;
	private int					outputAddress		= 0;
	private int					outputLength		= 0;

	/**
	 * {@inheritDoc}
	 */

	public int getLevel()
	{
		return level;
	}

	/**
	 * Set level
	 * 
	 * @param level
	 */
	public void setLevel(int level)
	{
		// No range check: any int, negative or zero included, is stored as given.
		this.level = level;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getName()
	{
		return name;
	}

	/**
	 * Set name
	 * 
	 * @param name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getLabel()
	{
		return label;
	}

	/**
	 * Set label
	 * 
	 * @param label
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * {@inheritDoc}
	 */

	public int getOccursDisplay()
	{
		// Read back through getOccursDisplay, while the setter is named setOccurs; both use the
		// same field.
		return occurs;
	}

	/**
	 * Set occurs
	 * 
	 * @param occurs
	 */
	public void setOccurs(int occurs)
	{
		this.occurs = occurs;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getInternalFormat()
	{
		return internalFormat;
	}

	/**
	 * Set internal format
	 * 
	 * @param internalFormat
	 */
	public void setInternalFormat(String internalFormat)
	{
		this.internalFormat = internalFormat;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getUsage()
	{
		return usage;
	}

	/**
	 * Set usage
	 * 
	 * @param usage
	 */
	public void setUsage(String usage)
	{
		this.usage = usage;
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	public int getInternalLength()
	{
		return internalLength;
	}

	/**
	 * Set internal length
	 * 
	 * @param internalLength
	 */
	public void setInternalLength(int internalLength)
	{
		this.internalLength = internalLength;
	}

	/**
	 * {@inheritDoc}
	 */

	public int getInternalAddress()
	{
		return internalAddress;
	}

	/**
	 * Set internal address
	 * 
	 * @param internalAddress
	 */
	public void setInternalAddress(int internalAddress)
	{
		this.internalAddress = internalAddress;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getInputFormat()
	{
		return inputFormat;
	}

	/**
	 * Set input format
	 * 
	 * @param inputFormat
	 */
	public void setInputFormat(String inputFormat)
	{
		this.inputFormat = inputFormat;
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	public int getInputLength()
	{
		return inputLength;
	}

	/**
	 * Set input length
	 * 
	 * @param inputLength
	 */
	public void setInputLength(int inputLength)
	{
		this.inputLength = inputLength;
	}

	/**
	 * {@inheritDoc}
	 */

	public int getInputAddress()
	{
		return inputAddress;
	}

	/**
	 * Set input address
	 * 
	 * @param inputAddress
	 */
	public void setInputAddress(int inputAddress)
	{
		this.inputAddress = inputAddress;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getOutputFormat()
	{
		return outputFormat;
	}

	/**
	 * Set output format
	 * 
	 * @param outputFormat
	 */
	public void setOutputFormat(String outputFormat)
	{
		this.outputFormat = outputFormat;
	}

	/**
	 * {@inheritDoc}
	 */

	@Override
	public int getOutputLength()
	{
		return outputLength;
	}

	/**
	 * Set output length
	 * 
	 * @param outputLength
	 */
	public void setOutputLength(int outputLength)
	{
		this.outputLength = outputLength;
	}

	/**
	 * {@inheritDoc}
	 */

	public int getOutputAddress()
	{
		return outputAddress;
	}

	/**
	 * Set output address
	 * 
	 * @param outputAddress
	 */
	public void setOutputAddress(int outputAddress)
	{
		this.outputAddress = outputAddress;
	}

	/**
	 * {@inheritDoc}
	 */

	public String getRelLabel()
	{
		return relLabel;
	}

	/**
	 * Set relative label
	 * 
	 * @param relLabel
	 */
	public void setRelLabel(String relLabel)
	{
		this.relLabel = relLabel;
	}

}
