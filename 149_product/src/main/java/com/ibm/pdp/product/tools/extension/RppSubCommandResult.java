package com.ibm.pdp.product.tools.extension;

/**
 * The outcome of one sub command run: a numeric code, 0 for success, and a message.
 */
public class RppSubCommandResult implements IRppSubCommandResult
{
	private int code = 0;
	private String message = null;

	/**
	 * Constructor of {@link RppSubCommandResult}.
	 * @param p_code The code of the result, 0 for success
	 * @param p_message The message of the result, may be null
	 */
	public RppSubCommandResult(int p_code, String p_message)
	{
		code = p_code;
		message = p_message;
	}

	@Override
	public int getCode()
	{
		return code;
	}

	@Override
	public String getMessage()
	{
		return message;
	}
}
