package com.ibm.pdp.product.exception;

/**
 * Thrown by the command line parser when the arguments do not match its options.
 */
public class CommandLineException extends Exception {

    private static final long serialVersionUID = 1L;

    public CommandLineException(String message) {
        super(message);
    }
}
