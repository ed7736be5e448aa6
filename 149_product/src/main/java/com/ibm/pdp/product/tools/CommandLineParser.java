/*
 * Parses a command-line argument array against a list of declared options, and builds usage text
 * from that same list. Callers register Option objects with addOption or addOptions, then call
 * parse once. Parsing fills a map keyed by each option's long name and collects the remaining
 * arguments, which getOptionValue and getLastArgs then return. validateRequired and isValid read
 * that map, so their answers only mean something after parse. The strict flag must be set before
 * parse, since it changes how unknown options and out-of-place arguments are handled.
 */
package com.ibm.pdp.product.tools;

import com.ibm.pdp.product.exception.CommandLineException;
import com.ibm.pdp.product.extension.IRppSubCommand;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CommandLineParser {
    private String name = null;
    private String syntaxe = null;

    // Input arguments
    private String[] args;
    // After the parsing of args[]
    private String[] lastArgs = null;
    // Others arguments (no options)
    private Vector<String> otherArgs = new Vector<String>();

    /**
     * Order matters here: getOption returns the first match, and both usage texts list options in
     * this order.
     */
    private List<Option> options = new ArrayList<Option>(10);
    /**
     * Maps an option's long name to a String, to Boolean.TRUE for boolean options, or to an
     * ArrayList of values for repeated ones; parse replaces it with an empty table before filling
     * it.
     */
    private Hashtable<String, Object> values = new Hashtable<String, Object>(10);

    private boolean strict = false;
    /**
     * Makes parse run at most once, so later calls keep the first result and otherArgs is never
     * filled twice.
     */
    private boolean isAlreadyParsed = false;
    /**
     * Set from outside through setValid; isValid also requires validateRequired to pass.
     */
    private boolean isValid = true;

    /**
     * Declaration of one option; no constructor takes isPrivate, so it can only be set through the
     * field, and constructors without isRequired leave it false.
     */
    public static class Option {
        // Is a Boolean option
        public boolean isBoolean = false;
        // Can be repeated
        public boolean isRepeated = false;
        // Option comments
        public String optionComments = null;
        // Option Name
        public String optionName = null;
        // Option short cut
        public String optionShortcut = null;
        // Is required option
        public boolean isRequired = false;
        // Is a private option (not shown in 'usage')
        public boolean isPrivate = false;

        public Option(String optionName, boolean isBoolean, boolean isRepeated, String optionComments, boolean isRequired) {
            this(optionName, null, isBoolean, isRepeated, optionComments, isRequired);
        }

        public Option(String optionName, boolean isBoolean, boolean isRepeated, String optionComments) {
            this(optionName, null, isBoolean, isRepeated, optionComments, false);
        }

        public Option(String optionName, String optionShortcut, boolean isBoolean, boolean isRepeated, String optionComments) {
            this(optionName, optionShortcut, isBoolean, isRepeated, optionComments, false);
        }

        public Option(String optionName, String optionShortcut, boolean isBoolean, boolean isRepeated, String optionComments,
                boolean isRequired) {
            this.optionName = optionName;
            this.optionShortcut = optionShortcut;
            this.isBoolean = isBoolean;
            this.isRepeated = isRepeated;
            this.optionComments = optionComments;
            this.isRequired = isRequired;
        }
    }

    public CommandLineParser(String name, String syntaxe, String[] args) {
        this.args = args;
        this.syntaxe = syntaxe;
        this.name = name;
    }

    public void addOptions(List<Option> options) {
        for (Option option : options) {
            addOption(option);
        }
    }

    /**
     * Values are stored under the long name only, so passing a shortcut here finds nothing; a
     * repeated option returns an ArrayList.
     */
    public Object getOptionValue(String optionName) {
        if (optionName == null)
            return null;
        return values.get(optionName);
    }

    /**
     * Matches either the long name or the shortcut; every registered option needs a non-null
     * optionName, or the equals call throws.
     */
    public Option getOption(String optionId) {
        for (Option option : options) {
            if (option.optionName.equals(optionId)
                    || (option.optionShortcut != null && option.optionShortcut.equals(optionId)))
                return option;
        }
        return null;
    }

    /**
     * Null until parse has run.
     */
    public String[] getLastArgs() {
        return lastArgs;
    }

    public void parse() throws CommandLineException {

        // If already parsed nothing to do

        if (isAlreadyParsed)
            return;

        isAlreadyParsed = true;
        int i = 0;
        values = new Hashtable<String, Object>(10);

        // Each pass consumes one argument, or two when a non-boolean option takes the following
        // argument as its value.
        while (i < args.length) {
            String curArgument = args[i];

            if (curArgument.startsWith("-")) { //$NON-NLS-1$

                // Is an option

                String valueArg = null;
                String optionName = null;

                // Drops the first two characters whatever they are, so "--port" becomes "port"; an
                // argument shorter than two characters becomes empty.
                optionName = curArgument.substring(Math.min(IRppSubCommand.OPTION_PREFIX.length(), curArgument.length()));

                Option opt = getOption(optionName);

                // In non-strict mode only the unknown option token is skipped, so for "--foo bar"
                // the word "bar" is read as a plain argument on the next pass.
                if (opt == null) {
                    if (strict) {
                        throw new CommandLineException("Unknow option: " + optionName); //$NON-NLS-1$
                    } else {
                        i++;
                        continue;
                    }
                }

                Object value = null;

                if (!opt.isBoolean) {

                    // Next argument is the value

                    if (valueArg == null) {
                        // valueArg is still null at this point, so the following argument is
                        // always taken as the value.
                        i++;
                        if (i < args.length) {
                            valueArg = args[i];
                        }
                    }

                    value = valueArg;

                    // A value starting with '-' is rejected, so values such as negative numbers
                    // cannot be passed; a non-boolean option given as the last argument also fails
                    // here.
                    if (value == null) {
                        throw new CommandLineException("Missing argument for " + optionName); //$NON-NLS-1$
                    } else if (((String) value).startsWith("-")) { //$NON-NLS-1$
                        throw new CommandLineException("Argument cannot start with '-' : " + optionName); //$NON-NLS-1$
                    }
                } else {

                    // No value for boolean option

                    value = Boolean.TRUE;
                }
                // Stored under the name as typed; setOptionValue maps it to the long name.
                setOptionValue(optionName, value);
                i++;

            } else {
                otherArgs.addElement(curArgument);
                i++;
            }
        }

        // Add argguments without option

        for (; i < args.length; i++) {
            otherArgs.addElement(args[i]);
        }
        // lastArgs holds the arguments that were neither options nor option values, in input
        // order.
        lastArgs = new String[otherArgs.size()];
        otherArgs.copyInto(lastArgs);
    }

    private void setOptionValue(String optionId, Object value) throws CommandLineException {

        // In strict mode, any plain argument seen before this option makes it fail, so plain
        // arguments have to follow all options.
        if (strict && otherArgs.size() > 0) {
            throw new CommandLineException("Additional arguments must be a last possition : " + optionId); //$NON-NLS-1$
        }

        Option opt = getOption(optionId);
        String optionName = opt.optionName;

        // Repeated options gather every value into one list, e.g. "--data a --data b" gives [a,
        // b]; a second use of a unique option throws, even when it is given once by name and once
        // by shortcut.
        if (opt.isRepeated) {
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
                throw new CommandLineException("Option " + optionName + " is unique"); //$NON-NLS-1$//$NON-NLS-2$
            }
            values.put(optionName, value);
        }
    }

    /**
     * Lists each non-private option as "--name|--shortcut - comments". When the option is required
     * or repeated, the ProductMessages labels follow in parentheses, separated by a space when
     * both apply.
     */
    public String usage() {
        String usage = ProductMessages._USAGE + ": " + syntaxe; //$NON-NLS-1$
        for (Iterator<Option> opts = options.iterator(); opts.hasNext();) {
            Option opt = opts.next();
            if (opt.isPrivate) // Skip private option
                continue;
            usage += "\n\t" + (opt.optionShortcut == null ? IRppSubCommand.OPTION_PREFIX + opt.optionName : IRppSubCommand.OPTION_PREFIX + opt.optionName + "|" + IRppSubCommand.OPTION_PREFIX + opt.optionShortcut) + " - " + opt.optionComments; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
            if (opt.isRequired || opt.isRepeated) {
                usage += " ("; //$NON-NLS-1$
                if (opt.isRequired)
                    usage += ProductMessages._REQUIRED + (opt.isRepeated ? " " : ""); //$NON-NLS-1$ //$NON-NLS-2$
                if (opt.isRepeated)
                    usage += ProductMessages._REPEATED;
                usage += ")"; //$NON-NLS-1$
            }
        }
        return usage;
    }

    /**
     * Same layout as usage, but with fixed English labels, so it does not depend on
     * ProductMessages.
     */
    public String basicUsage() {
        String usage = "Usage : " + syntaxe; //$NON-NLS-1$
        for (Iterator<Option> opts = options.iterator(); opts.hasNext();) {
            Option opt = opts.next();
            if (opt.isPrivate) // Skip private option
                continue;
            usage += "\n\t" + (opt.optionShortcut == null ? IRppSubCommand.OPTION_PREFIX + opt.optionName : IRppSubCommand.OPTION_PREFIX + opt.optionName + "|" + IRppSubCommand.OPTION_PREFIX + opt.optionShortcut) + " - " + opt.optionComments; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
            if (opt.isRequired || opt.isRepeated) {
                usage += " ("; //$NON-NLS-1$
                if (opt.isRequired)
                    usage += "required" + (opt.isRepeated ? " " : ""); //$NON-NLS-1$ //$NON-NLS-2$
                if (opt.isRepeated)
                    usage += "repeated"; //$NON-NLS-1$
                usage += ")"; //$NON-NLS-1$
            }
        }
        return usage;
    }

    /**
     * Returns false if any required option has no value under its long name or shortcut; before
     * parse the map is empty, so any required option makes this false.
     */
    public boolean validateRequired() {
        for (Iterator<Option> opts = options.iterator(); opts.hasNext();) {
            Option opt = opts.next();
            if (opt.isRequired && getOptionValue(opt.optionName) == null
                    && getOptionValue(opt.optionShortcut) == null) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        return usage() + "\n"; //$NON-NLS-1$
    }

    public String getName() {
        return name;
    }

    public boolean isStrict() {
        return strict;
    }

    /**
     * Only takes effect if called before parse, because parse runs just once.
     */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public void addOption(Option option) {
        options.add(option);
    }

    public boolean isValid() {
        if (isValid && validateRequired()) {
            return true;
        } else {
            return false;
        }
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public static final String copyright = "" + //$NON-NLS-1$
    "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

}
