package com.ibm.teampdp.jfs.commons;

/**
 * Constants shared by the JFS helpers.
 */
public interface IConstants {
}
