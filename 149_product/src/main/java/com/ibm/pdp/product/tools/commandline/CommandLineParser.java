/*
 * Parses an array of command-line arguments against a list of registered option definitions,
 * collecting option values and positional arguments and building up error text. A caller
 * constructs the parser with the raw arguments, registers options with addOption or addOptions,
 * may call setStrict, and then calls parse. Results are read through getOptionValue, getValues and
 * getLastArgs, and usage renders help text from the same option list. Values are kept in one table
 * keyed by each option's full name, whether the command line used the name or the shortcut. Errors
 * from every step are appended to a single message, and the valid flag is derived from it at the
 * end of parsing.
 */
package com.ibm.pdp.product.tools.commandline;

import com.ibm.pdp.product.tools.client.RppLightweightClientMessages;
import com.ibm.pdp.product.tools.extension.IRppOption;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A simple Parser for command line options. Options are defined by an object
 * <code>Option</code>.
 * <li>Option is an object that contains, optionName, optionShortcut, comments, isRequired and isRepeated
 *
 */
public class CommandLineParser {

	/**
	 * Holds one option definition as public mutable fields. No constructor sets isLightweight, so
	 * it always starts as true.
	 */
	public static class Option implements IRppOption {
		public boolean isBoolean = false;
		public boolean isRepeated = false;
		public String optionComments = null;
		public String optionName = null;
		public String optionShortcut = null;
		public boolean isRequired = false;
		public boolean isPrivate = false;
		public boolean isLightweight = true;
		public String[] allowedValues = null;

		public Option(String optionName, boolean isBoolean, boolean isRepeated, String optionComments, boolean isRequired, String[] allowedValues) {
			// With a null shortcut, getOption can match this option only by its full name.
			this(optionName, null, isBoolean, isRepeated, optionComments, isRequired, allowedValues);
		}

		public Option(String optionName, String optionShortcut, boolean isBoolean, boolean isRepeated, String optionComments, boolean isRequired, String[] allowedValues) {
			this.optionName = optionName;
			this.optionShortcut = optionShortcut;
			this.isBoolean = isBoolean;
			this.isRepeated = isRepeated;
			this.optionComments = optionComments;
			this.isRequired = isRequired;
			this.allowedValues = allowedValues;
		}

		public Option(String optionName, String optionShortcut, boolean isBoolean, boolean isRepeated, String optionComments, boolean isRequired, String[] allowedValues, boolean isPrivate) {
			this(optionName, optionShortcut, isBoolean, isRepeated, optionComments, isRequired, allowedValues);
			this.isPrivate = isPrivate;
		}

		public boolean isBoolean() {
			return isBoolean;
		}

		public boolean isRepeated() {
			return isRepeated;
		}

		public String getOptionComments() {
			return optionComments;
		}

		public String getOptionName() {
			return optionName;
		}

		public String getOptionShortcut() {
			return optionShortcut;
		}

		public boolean isRequired() {
			return isRequired;
		}

		public boolean isPrivate() {
			return isPrivate;
		}

		public String[] getAllowedValues() {
			return allowedValues;
		}

		public boolean isLightweight() {
			return isLightweight;
		};
	}

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private String name = null;
	private String syntaxe = null;
	private String[] args;
	private String[] lastArgs = null;
	/**
	 * Arguments not starting with "-", in order. In strict mode, any entry here makes a later
	 * option fail in setOptionValue.
	 */
	private Vector<String> otherArgs = new Vector<String>();
	private List<IRppOption> options = new ArrayList<IRppOption>(10);
	/**
	 * Maps an option's full name to a String, which is "true" for boolean options, or to an
	 * ArrayList of values for repeated options.
	 */
	private Hashtable<String, Object> values = new Hashtable<String, Object>(10);
	/**
	 * When true, unknown options and options that follow a positional argument are errors.
	 */
	private boolean strict = true;
	/**
	 * Starts true. If it is false, parse returns false at once, so a failed parse must be reset
	 * with setValid(true) before parse runs again.
	 */
	private boolean isValid = true;
	private String errorMessage = null;

	public CommandLineParser(String name, String syntaxe, String[] args) {
		this.args = args;
		this.syntaxe = syntaxe;
		this.name = name;
	}

	public void addOptions(List<IRppOption> options) {
		if (options != null) {
			for (IRppOption option : options) {
				addOption(option);
			}
		}
	}

	public Object getOptionValue(String optionName) {
		if (optionName == null) {
			return null;
		}
		return values.get(optionName);
	}

	/**
	 * Returns the corresponding option given its optionId
	 * @param optionId
	 * @return option or null if not found
	 */
	public IRppOption getOption(String optionId) {
		for (IRppOption option : options) {
			// Linear scan that returns the first registered option whose name or shortcut equals
			// the id. Names must be non-null because equals is called on them.
			if (option.getOptionName().equals(optionId) || (option.getOptionShortcut() != null && option.getOptionShortcut().equals(optionId))) {
				return option;
			}
		}
		return null;
	}

	public String[] getLastArgs() {
		return lastArgs;
	}

	/**
	 * Parses the command line. Returns true if no error occurred otherwise the errors
	 * are in the errorMessage field
	 * @return true if command line is valid
	 */
	public boolean parse() {
		if (!isValid) {
			return false;
		}
		// Stays false on every early return. It is recomputed only after the whole argument array
		// has been consumed.
		isValid = false;
		errorMessage = null;
		int i = 0;
		while (i < args.length) {
			String curArgument = args[i];
			if (curArgument.startsWith("-")) { //$NON-NLS-1$
				String valueArg = null;
				String optionName = null;
				// Strips the first two characters whatever they are, so "--lang" gives "lang".
				optionName = curArgument.substring(Math.min("--".length(), curArgument.length())); //$NON-NLS-1$

				IRppOption opt = getOption(optionName);
				if (opt == null) { // unrecognized option
					// An unknown option equal to the parser's own name is skipped even in strict
					// mode. In non-strict mode every unknown option is skipped, and a value after
					// it is then collected as a positional argument.
					if (strict && !optionName.equals(name)) {
						setErrorMessage(RppLightweightClientMessages.getString(RppLightweightClientMessages._UNKNOWN_OPTION) + ": " + optionName); //$NON-NLS-1$
						isValid = false;
						return isValid;
					}
					i++;
					continue;
				}
				Object value = null;
				if (!opt.isBoolean()) {
					if (valueArg == null) {
						// valueArg is always null here, so the value is always the next argument,
						// even one starting with "-". For example, ["--lang","fr"] consumes both
						// entries, and the i++ below then moves past "fr".
						if (++i < args.length) {
							valueArg = args[i];
						}
					}
					value = valueArg;
					if (value == null) {
						setErrorMessage(RppLightweightClientMessages.getString(RppLightweightClientMessages._MISSING_ARGUMENT) + ": " + optionName); //$NON-NLS-1$
						isValid = false;
						return isValid;
					}
					if (opt.getAllowedValues() != null && opt.getAllowedValues().length > 0) {
						boolean isValidValue = false;
						for (String allowedValue : opt.getAllowedValues()) {
							if (allowedValue.equals(value)) {
								isValidValue = true;
								break;
							}
						}
						// A value outside the list only records an error. Parsing continues, the
						// value is still stored, and the error makes isValid false at the end.
						if (!isValidValue) {
							setErrorMessage(RppLightweightClientMessages.getString(RppLightweightClientMessages._INVALID_ALLOWED_VALUE) + ": " + optionName + " - " + value); //$NON-NLS-1$
						}
					}
				} else {
					// Boolean options consume no argument and store the string "true".
					value = "true"; //$NON-NLS-1$
				}
				// Fails when a non-repeatable option appears twice or, in strict mode, when an
				// option follows a positional argument.
				if (!setOptionValue(optionName, value)) {
					isValid = false;
					return isValid;
				}
				i++;
			} else {
				otherArgs.addElement(curArgument);
				i++;
			}
		}
		for (; i < args.length; i++) {
			otherArgs.addElement(args[i]);
		}
		lastArgs = new String[otherArgs.size()];
		otherArgs.copyInto(lastArgs);
		// The message may already hold allowed-value errors recorded during the loop, which makes
		// the result false.
		isValid = getErrorMessage() == null;
		Iterator<IRppOption> opts = options.iterator();
		while (opts.hasNext()) {
			IRppOption opt = opts.next();
			if (opt.isRequired()) {
				// Values are stored under the full name, so the name lookup is the one that finds
				// them. A null shortcut yields null through the guard in getOptionValue. Each
				// missing required option adds its own error line.
				if (getOptionValue(opt.getOptionName()) == null && getOptionValue(opt.getOptionShortcut()) == null) {
					setErrorMessage(RppLightweightClientMessages.getString(RppLightweightClientMessages._REQUIRED_OPTION) + ": " + opt.getOptionName()); //$NON-NLS-1$
					isValid = false;
				}
			}
		}
		return isValid;
	}

	/**
	 * optionId must be a registered name or shortcut. The same strict and uniqueness rules apply,
	 * and the success flag is discarded.
	 */
	public void addOptionValue(String optionId, Object value) {
		setOptionValue(optionId, value);
	}

	private boolean setOptionValue(String optionId, Object value) {
		// For example, ["file.txt","--lang","fr"] in strict mode fails here at "lang" with the
		// additional-parameter error.
		if (strict && otherArgs.size() > 0) {
			setErrorMessage(RppLightweightClientMessages.getString(RppLightweightClientMessages._ADDITIONAL_PARAM) + ": " + optionId); //$NON-NLS-1$
			return false;
		}
		IRppOption opt = getOption(optionId);
		String optionName = opt.getOptionName();
		// The first occurrence creates the list and later ones append to it, so "--inc a --inc b"
		// stores [a, b].
		if (opt.isRepeated()) {
			if (values.get(optionName) == null) {
				ArrayList<Object> opts = new ArrayList<Object>(10);
				opts.add(value);
				values.put(optionName, opts);
			} else {
				ArrayList<Object> opts = (ArrayList<Object>) values.get(optionName);
				opts.add(value);
			}
		} else {
			if (values.get(optionName) != null) {
				setErrorMessage(RppLightweightClientMessages.getString(RppLightweightClientMessages._UNIQUE_OPTION) + ": " + optionName); //$NON-NLS-1$
				return false;
			}
			values.put(optionName, value);
		}
		return true;
	}

	public String usage(boolean displayErrors) {
		String usage = RppLightweightClientMessages.getString(RppLightweightClientMessages._USAGE) + " : " + getSyntaxe(); //$NON-NLS-1$
		Iterator<IRppOption> opts = getOptions().iterator();
		while (opts.hasNext()) {
			IRppOption opt = opts.next();
			// Private options are listed only when the system property rppShowAllCommandLine is
			// exactly "true".
			if (!opt.isPrivate() || "true".equals(System.getProperty("rppShowAllCommandLine"))) { //$NON-NLS-1$ //$NON-NLS-2$
				usage += "\n\t" + (opt.getOptionShortcut() == null ? ("--" + opt.getOptionName()) : ("--" + opt.getOptionName() + "|" + "--" + opt.getOptionShortcut())) + " - " + opt.getOptionComments(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				if (opt.getAllowedValues() != null && opt.getAllowedValues().length > 0) {
					usage += " ["; //$NON-NLS-1$
					for (int i = 0; i < opt.getAllowedValues().length; i++) {
						String value = opt.getAllowedValues()[i];
						usage += value;
						if (i < opt.getAllowedValues().length - 1) {
							usage += "|"; //$NON-NLS-1$
						}
					}
					// Allowed values {"a","b"} produce " [a|b]" after the option's comment text.
					usage = usage.trim() + "]"; //$NON-NLS-1$
				}

				// Appends a localized suffix such as " (required repeated)", with the separating
				// space added only when both flags are set.
				if (opt.isRequired() || opt.isRepeated()) {
					usage += " ("; //$NON-NLS-1$
					if (opt.isRequired()) {
						usage += RppLightweightClientMessages.getString(RppLightweightClientMessages._REQUIRED) + (opt.isRepeated() ? " " : ""); //$NON-NLS-1$ //$NON-NLS-2$
					}
					if (opt.isRepeated()) {
						usage += RppLightweightClientMessages.getString(RppLightweightClientMessages._REPEATED);
					}
					usage += ")"; //$NON-NLS-1$
				}
			}
		}
		if (getErrorMessage() != null) {
			// Stored errors are shown only on request. toString passes false, so it never includes
			// them.
			if (displayErrors) {
				usage += "\n" + getErrorMessage(); //$NON-NLS-1$
			}
		}
		return usage;
	}

	public String toString() {
		return usage(false) + "\n"; //$NON-NLS-1$
	}

	public String getName() {
		return name;
	}

	public void addOption(IRppOption option) {
		options.add(option);
	}

	public boolean isValid() {
		return isValid;
	}

	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		// Successive errors are joined with newlines and never replace earlier ones.
		if (this.errorMessage == null) {
			this.errorMessage = errorMessage;
		} else {
			this.errorMessage += "\n" + errorMessage; //$NON-NLS-1$
		}
	}

	public List<IRppOption> getOptions() {
		return options;
	}

	public String getSyntaxe() {
		return syntaxe;
	}

	public boolean isStrict() {
		return strict;
	}

	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	public Map<String, List<String>> getValues() {
		// Builds a new map on each call. Single values are wrapped in one-element lists, and a
		// repeated option's stored list is put in as that same list object.
		Hashtable<String, List<String>> hashtable = new Hashtable<String, List<String>>();
		if (values != null) {
			for (String key : values.keySet()) {
				Object value = values.get(key);
				if (value instanceof List<?>) {
					hashtable.put(key, (List<String>) value);
				} else {
					ArrayList<String> list = new ArrayList<String>();
					list.add((String) value);
					hashtable.put(key, list);
				}
			}
		}
		return hashtable;
	}
}
