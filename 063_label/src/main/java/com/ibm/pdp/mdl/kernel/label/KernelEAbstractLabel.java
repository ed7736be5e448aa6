package com.ibm.pdp.mdl.kernel.label;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Properties loader helper for externalisable nls
 * 
 */
public abstract class KernelEAbstractLabel {
  
  /** Class copyright */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** local properties */
  private static Map<Class<?>, Map<Locale, Properties>> _localClassPropertiesMap = new HashMap<Class<?>, Map<Locale, Properties>>();

  /**
   * Helper method to access to the nls messages
   *
   * @param root   the properties file root
   * @param clazz  the concerned class
   * @param key    the message key
   * @param locale the locale value
   * @return the specific nls message
   */
  public static final String getString(String root, Class clazz, String key, Locale locale) {
    // Properties are cached per class, then per locale. Each pair is loaded once and later calls
    // reuse it. Because _load never returns null, a pair with no file at all caches an empty
    // Properties and is not retried.
    Properties properties = null;
    synchronized (KernelEAbstractLabel.class) {
    Map<Locale, Properties> localPropertiesMap = _localClassPropertiesMap.get(clazz);
    if (localPropertiesMap == null) {
      properties = _load(root, clazz, locale);
      localPropertiesMap = new HashMap<Locale, Properties>();
      localPropertiesMap.put(locale, properties);
      _localClassPropertiesMap.put(clazz, localPropertiesMap);
    } else {
      properties = localPropertiesMap.get(locale);
      if (properties == null) {
        properties = _load(root, clazz, locale);
        localPropertiesMap.put(locale, properties);
      }
    }
    }

    if (properties == null) {
      return key;
    }
    String result = properties.getProperty(key);
    // A missing key is reported on stderr and the key itself is returned, so a non-null key always
    // yields non-null text.
    if (result == null) {
      System.err.println("Warning: No nls message for key : "+key+" in class "+clazz.getName()+" and budle "+root+"!!!");
      return key;
    }
    return result;
  }

  /**
   * Method use to initialize the field Strings with the associated keys
   *
   * @param clazz the class
   */
  public static final void initializeMessages(final Class clazz) {
    // With a security manager present, initialize runs inside a privileged block so that
    // setAccessible can be granted.
    if (System.getSecurityManager() == null) {
      initialize(clazz);
      return;
    }
    AccessController.doPrivileged(new PrivilegedAction() {
      public Object run() {
        initialize(clazz);
        return null;
      }
    });
  }

  /**
   * Build list of properties file names from the language of the locale, followed by the default file
   *
   * @param root   properties root name
   * @param locale locale value
   * @return the list of specific variants
   */
  private static String[] buildVariants(String root, Locale locale) {
    String[] nlSuffixes = null;

    String EXTENSION = ".properties";
    if (nlSuffixes == null) {
      // Only the language is used; country and variant are ignored. For example, root "a.b.msgs"
      // with locale fr_CA gives "a/b/msgs_fr.properties" and then "a/b/msgs.properties".
      String nl = locale.getLanguage();
      ArrayList result = new ArrayList(4);
      for (;;) {
        result.add('_' + nl + EXTENSION);
        int lastSeparator = nl.lastIndexOf('_');
        if (lastSeparator == -1)
          break;
        nl = nl.substring(0, lastSeparator);
      }
      result.add(EXTENSION); //append the default
      nlSuffixes = (String[]) result.toArray(new String[result.size()]);
    }
    // Dots become slashes so the root names a class-path resource.
    root = root.replace('.', '/');
    String[] variants = new String[nlSuffixes.length];
    for (int i = 0; i < variants.length; i++)
      variants[i] = root + nlSuffixes[i];
    return variants;
  }

  /**
   * Load properties from the first variant found
   *
   * @param bundleName properties file name
   * @param clazz      the class
   * @param locale     locale value
   * @return the map of properties
   */
  private static synchronized Properties _load(String bundleName, Class clazz, Locale locale) {
    Properties properties = new Properties();
    String[] variants = buildVariants(bundleName, locale);
    InputStream input = null;
    // A null loader is the bootstrap loader, so the system class loader is asked instead.
    ClassLoader loader = clazz.getClassLoader();
    for (int i = 0; i < variants.length; i++) {
      input = null;
      if (loader == null) {
        input = ClassLoader.getSystemResourceAsStream(variants[i]);
      } else {
        input = loader.getResourceAsStream(variants[i]);
      }
      if (input != null) {
        try {
          // The first variant that loads and closes is returned, so a language file wins over the
          // default and the two are never merged. If closing fails, the next variant is loaded
          // into the same Properties.
          properties.load(input);
        } catch (IOException e) {
          //ignore
        } finally {
          if (input != null) {
            try {
              input.close();
              return properties;
            } catch (IOException e) {
              //just continue
            }
          }
        }
      }
    }
    return properties;
  }

  /**
   * Initializes all constant fields the with their name
   *
   * @param clazz the class
   */
  private static synchronized void initialize(Class clazz) {
    Field[] fields = clazz.getDeclaredFields();
    for (Field field : fields) {
      try {
        if (!field.isAccessible()) {
          field.setAccessible(true);
        }
        // Each field is set to its own name, which getString then uses as the key. With a null
        // target, only static non-final fields accept the value; all others throw and are skipped.
        field.set(null, field.getName());
      } catch (Exception e) {
        //  ignore
      }
    }
  }
}
