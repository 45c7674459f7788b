/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it): reads an XML attribute, or its default
 * where the element has none.
 */
package org.anddev.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static String getAttribute(final Attributes pAttributes, final String pAttributeName, final String pDefaultValue) {
		final String value = pAttributes.getValue(pAttributeName);
		return (value != null) ? value : pDefaultValue;
	}

	public static float getFloatAttribute(final Attributes pAttributes, final String pAttributeName, final float pDefaultValue) {
		final String value = pAttributes.getValue(pAttributeName);
		return (value != null) ? Float.parseFloat(value) : pDefaultValue;
	}
}
