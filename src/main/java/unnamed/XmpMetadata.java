/*
 * Declares read and write operations on an XMP property tree addressed by schema namespace and
 * property name. Arrays, structs and qualifiers are reached through extra namespace, name or index
 * arguments. Most methods declare XMPException; node lookups return u7l and the iterators return
 * h7l. Many setters come in pairs with and without an e3f options argument. Extending Cloneable
 * and redeclaring clone makes copying part of the public contract.
 */
package unnamed;

import com.adobe.xmp.XMPException;

import java.util.Calendar;

/**
 * Read and write access to an XMP property tree.
 */
public interface XmpMetadata extends Cloneable {

	void insertArrayItem(String schemaNS, String arrayName, int index, String itemValue, e3f options) throws XMPException;


	/**
	 * Declares no checked exception, like the exists checks, the removals, hasArrayItem,
	 * sortProperties, setArrayLength, setPropertyText and the packet and about getters;
	 * implementations cannot throw XMPException from any of these.
	 */
	void removeNamespace(String namespaceURI);


	u7l getPropertyNode(String namespace, String propName, String qualNS,
			String qualName) throws XMPException;


	byte[] getPropertyBytes(String schemaNS, String propName) throws XMPException;


	u7l getStructNode(String namespace, String propName, String qualNS, String qualName)
			throws XMPException;


	void setArrayItemOptions(String schemaNS, String arrayName, int index, e3f optionsObj)
			throws XMPException;


	/**
	 * Three entry points yield an h7l. iterateProperties covers the whole tree with options,
	 * iterateFromPath starts at a schema and property, and iterator takes no arguments.
	 */
	h7l iterateProperties(cga options) throws XMPException;


	boolean doesPropertyExist(String schemaNS, String propName);


	/**
	 * Takes e3f options, while setPropertyBoolean is the variant without them. The same
	 * with-and-without split holds for setPropertyLong and setLongProperty, setPropertyBytes and
	 * setBytesProperty, setPropertyDoubleWithOptions and setPropertyDouble, and
	 * setPropertyDateWithOptions and setPropertyDate.
	 */
	void setBooleanProperty(String schemaNS, String propName, boolean booleanValue, e3f options)
			throws XMPException;


	void setPropertyValue(String namespace, String propName, Object propValue) throws XMPException;


	/**
	 * Returns a primitive int, so it cannot signal absence with null, unlike getPropertyInteger,
	 * getPropertyLong, getPropertyDouble and getPropertyBoolean, whose boxed results can be null.
	 */
	int getPropertyInt(String namespace, String propName) throws XMPException;


	Calendar getPropertyDate(String schemaNamespace, String propName) throws XMPException;


	void setArrayItem(String namespace, String arrayName, int itemIndex, String itemValue, e3f options)
			throws XMPException;


	void setArrayItemValue(String namespaceURI, String arrayName, int index, String itemValue)
			throws XMPException;


	void setQualifier(String schemaNS, String propName, String qualifierNS, String qualifierName, String qualifierValue, e3f options) throws XMPException;


	u7l getArrayItemNode(String namespace, String arrayName, int itemIndex) throws XMPException;


	void setStructFieldText(String fieldNS, String fieldName,
			String composedStructFieldPath) throws XMPException;


	String getPacketHeader();


	void setStructFieldValue(String schemaNS, String arrayName, String fieldNS, String fieldName, String propValue) throws XMPException;


	void setPropertyWithOptions(String schemaNS, String propName, Object propValue, e3f optionsObj) throws XMPException;


	Integer getPropertyInteger(String schemaNS, String propName) throws XMPException;


	void setPropertyDouble(String schemaNS, String propName, double propValue)
			throws XMPException;


	/**
	 * Returns a boolean instead of throwing, so an index can be tested before setArrayItem or
	 * getArrayItemNode uses it.
	 */
	boolean hasArrayItem(String schemaNS, String arrayName, int itemIndex);


	/**
	 * Sets a d7l and an e3f together; setPropertyOptionsOnly takes just the d7l, and
	 * getPropertyOptions reads a d7l back.
	 */
	void setPropertyOptions(String schemaNS, String propName, d7l options,
			e3f optionsObj) throws XMPException;


	Double getPropertyDouble(String schemaNS, String propName) throws XMPException;


	void setStructFieldWithOptions(String schemaNS, String structName, String fieldNS,
			String fieldName, String fieldValue, e3f optionsObj)
			throws XMPException;


	void setQualifierWithOptions(String schemaNS, String propName, e3f qualOption,
			String qualName, e3f options) throws XMPException;


	u7l getArrayNode(String schemaNS, String propName) throws XMPException;


	d7l getPropertyOptions(String schemaNS, String propName)
			throws XMPException;


	void sortProperties();


	void setArrayLength(String namespaceURI, String containerPropName, int arrayLength);


	/**
	 * Returns Object, as Object.clone does, so callers cast the copy. Declaring it in this
	 * interface makes it public on every implementation.
	 */
	Object clone();


	/**
	 * This form takes no options. setQualifier and setQualifierValueWithOptions share one
	 * signature: the same five strings plus an e3f.
	 */
	void setQualifierValue(String schemaNS, String propName, String qualifierNS,
			String qualifierName, String qualifierValue) throws XMPException;


	h7l iterateFromPath(String schemaNS, String propName, cga options)
			throws XMPException;


	void setPropertyBytes(String schemaNS, String propName, byte[] bytes, e3f optionsObj)
						throws XMPException;


	void setPropertyText(String schemaNS, String propName, String qualName, String propValue);


	void setArrayItemText(String namespace, String arrayName, int index, String itemValue)
			throws XMPException;


	boolean doesStructFieldExist(String schemaNS, String structName, String fieldNS,
			String fieldName);


	h7l iterator() throws XMPException;


	String getPacketTrailer();


	boolean doesQualifierExist(String schemaNS, String propName, String qualNS, String qualName);


	void setPropertyLong(String schemaNS, String propName, long propValue, e3f optionsObj)
			throws XMPException;


	void setPropertyOptionsOnly(String schemaNS, String propName, d7l options) throws XMPException;


	Boolean getPropertyBoolean(String schemaNS, String propName) throws XMPException;


	void setStructField(String schemaNS, String structName, String fieldNS, String fieldName,
			String fieldValue) throws XMPException;


	void setPropertyDoubleWithOptions(String schemaNS, String propName, double doubleValue,
			e3f optionsObj) throws XMPException;


	u7l findNode(String schemaNS, String propName, String qualifierNS,
			String qualifierName) throws XMPException;


	void removeProperty(String schemaNS, String propName);


	String getPropertyString(String schemaNS, String propName) throws XMPException;


	void setPropertyDate(String namespace, String propName, Calendar date) throws XMPException;


	String getAboutResource();


	Long getPropertyLong(String schemaNS, String propName) throws XMPException;


	void setLongProperty(String schemaNamespace, String propName, long longValue) throws XMPException;


	void setQualifierValueWithOptions(String schemaNS, String propName, String qualifierNS,
			String qualifierName, String qualifierValue, e3f options) throws XMPException;


	void removeQualifier(String schemaNS, String propName, String qualNS, String qualName);


	void setPropertyDateWithOptions(String schemaNS, String propName, Calendar calendarValue,
			e3f options) throws XMPException;


	void setBytesProperty(String schemaNamespace, String propName, byte[] byteValues)
			throws XMPException;


	/**
	 * Reads the tree from an a2e source; a failure surfaces as XMPException.
	 */
	void parseFromSource(a2e source) throws XMPException;


	void setPropertyInt(String schemaNamespace, String propName, int intValue) throws XMPException;


	void setPropertyBoolean(String schemaNS, String propName, boolean booleanValue) throws XMPException;

}
