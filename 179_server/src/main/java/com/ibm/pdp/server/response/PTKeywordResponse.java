package com.ibm.pdp.server.response;

/**
 * This class models a keyword element. 
 */
public class PTKeywordResponse
{
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. All rights reserved.";
	
	/**
	 * The stream identifier.
	 */
	private String _streamID;
	
	/**
	 * The keyword name.
	 */
	private String _name;
	
	/**
	 * Get the stream identifier.
	 * 
	 * @return The stream identifier.
	 */
	public String getStreamID ()
	{
		// Null is replaced by "" and stored, so the getter never returns null.
		if (_streamID == null)
		{
			_streamID = "";
		}
		return _streamID;
	}

	/**
	 * Set the stream identifier.
	 * 
	 * @param streamID The stream identifier.
	 */
	public void setStreamID (String streamID)
	{
		this._streamID = streamID;
	}

	/**
	 * Get the keyword name.
	 * 
	 * @return The keyword name.
	 */
	public String getName ()
	{
		// The same rule applies to the name. Once read, an unset name stays "" rather than null.
		if (_name == null)
		{
			_name = "";
		}
		return _name;
	}

	/**
	 * Set the keyword name.
	 * 
	 * @param name The keyword name.
	 */
	public void setName (String name)
	{
		this._name = name;
	}
	
	/**
	 * Get a memento string that can be use in memory representation of this instance. 
	 * 
	 * @return The memento string. 
	 */
	@Override
	public String toString ()
	{
		// This goes through the getter, so an unset name yields "" rather than null and stores ""
		// in the field.
		return getName ();
	}
}
